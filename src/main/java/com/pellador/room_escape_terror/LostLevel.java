/*
 * Builds a level with a single scene holding an open-door picture; a tap on the door asks the game
 * for the next level, and the level adds no items.
 */
package com.pellador.room_escape_terror;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Stands in for a lost level (1 to 10): one scene whose open door leads to the next level.
 */
public abstract class LostLevel extends LevelScreen {

	Scene principal;

	public LostLevel(MyGame game, float levelWidth, float levelHeight) {
		// loadScenes must run before addScene, because principal is null until then.
		super(game, levelWidth, levelHeight);
		loadScenes();
		loadItems();
		addScene(principal);
	}

	@Override
	public void loadScenes() {
		principal = new Scene("Principal", this) {
			@Override
			public void declaration() {
				// The picture's corner is at 461,316, and the tests tap 561,466, which lies inside
				// it.
				GameSurface puertaAbierta = new GameSurface(getLevelSurface("PuertaAbierta", false), 461, 316);
				puertaAbierta.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						game.gotoNextLevel();
					}
				});
				addActor(puertaAbierta);
			}
		};
	}

	@Override
	public void loadItems() {
	}
}
