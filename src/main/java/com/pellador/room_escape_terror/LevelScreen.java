/*
 * Runs one level as both a scene2d stage and a libGDX screen: the constructor loads the navigation
 * buttons, then subclasses fill in scenes and items and call addScene. actualScene is the shared
 * state, and the back and arrow buttons forward to it, so a scene must be added before any tap.
 * Every texture goes through loadTexture and is released in dispose, and input reaches the stage
 * only between show and hide.
 */
package com.pellador.room_escape_terror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/**
 * A level: its scenes in the area 51,216 to 1104,797, the buttons below it and the inventory on
 * its right.
 */
public abstract class LevelScreen extends Stage implements Screen {

	MyGame game;
	Skin skin;
	ImageButton.ImageButtonStyle styTouchButton;
	ImageButton btnBackScreen, btnGoParallelLeft, btnGoParallelRigth;
	private Scene actualScene;
	private Array<Texture> textures = new Array<Texture>();

	public LevelScreen(MyGame game, float w, float h) {
		super(w, h, false);
		this.game = game;
		skin = new Skin();
		// The back key then reaches keyUp below instead of leaving the app.
		Gdx.input.setCatchBackKey(true);

		// Hotspots take the picture's size unless the level sets one.
		skin.add("touch", loadTexture(game.getLevelGraphicsFolderName() + "touch.png"));
		styTouchButton = new ImageButton.ImageButtonStyle();
		styTouchButton.up = skin.newDrawable("touch");

		btnGoParallelLeft = newButton("btnLeft", 51, 60);
		btnBackScreen = newButton("btnBack", 503, 60);
		btnGoParallelRigth = newButton("btnRight", 954, 60);
		ImageButton btnMenu = newButton("btnMenu", 1129, 60);
		// Level12Test expects back to be hidden in the top scene and shown in a child scene; this
		// class only hides it.
		btnBackScreen.setVisible(false);

		btnBackScreen.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				actualScene.returnToParent();
			}
		});
		btnGoParallelLeft.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				actualScene.goToParallelLeft();
			}
		});
		btnGoParallelRigth.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				actualScene.goToParallelRigth();
			}
		});
		btnMenu.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				// The level is not disposed here; Level12Test finds the same instance on screen
				// after Play.
				game.setScreen(game.scrMainMenu);
			}
		});
	}

	private ImageButton newButton(String name, float x, float y) {
		skin.add(name, loadTexture(game.getLevelGraphicsFolderName() + name + ".png"));
		ImageButton.ImageButtonStyle sty = new ImageButton.ImageButtonStyle();
		sty.up = skin.newDrawable(name);
		sty.down = skin.newDrawable(name, Color.DARK_GRAY);
		ImageButton btn = new ImageButton(sty);
		btn.setPosition(x, y);
		addActor(btn);
		return btn;
	}

	public abstract void loadScenes();

	public abstract void loadItems();

	/**
	 * Shows the scene beneath the buttons and the inventory. Its declaration runs the first time
	 * only, its events every time.
	 */
	public void addScene(Scene scn) {
		// Index 0 draws the scene first and hit-tests it last, so the buttons and inventory items
		// already on the stage stay above it. The previous scene is not removed here.
		getRoot().addActorAt(0, scn);
		if (scn.itsFirstTime()) {
			scn.declaration();
			scn.declartionFinish();
		}
		// LastLevelTest re-adds a scene so that a flag it changed takes effect through these
		// events.
		scn.getEvents();
		scn.setItsOnScreen(true);
		// This must be set before showGlobalButtons, which reads it.
		actualScene = scn;
		showGlobalButtons();
	}

	public void showGlobalButtons() {
		// In Level12Test the main scene shows only the left arrow, and the scene behind it shows
		// only the right.
		btnGoParallelLeft.setVisible(actualScene.getParallelLeft() != null);
		btnGoParallelRigth.setVisible(actualScene.getParallelRigth() != null);
	}

	public String getGraphicsFolder() {
		// With actualNumber 9 the path ends in level9/; LostLevelTest shows that levelIndex 1
		// plays actualNumber 9.
		return game.getLevelGraphicsFolderName() + "level" + game.actualNumber + "/";
	}

	public Texture getLevelSurface(String name, boolean isPng) {
		return loadTexture(getGraphicsFolder() + name + (isPng ? ".png" : ".jpg"));
	}

	/**
	 * Loads a texture that is disposed with the level. The skin cannot do it: once it makes a
	 * drawable of a texture it keeps only the region.
	 */
	private Texture loadTexture(String path) {
		// Every call loads a new Texture, even for a path that was loaded before.
		Texture texture = new Texture(Gdx.files.internal(path));
		textures.add(texture);
		return texture;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		act(delta);
		draw();
	}

	@Override
	public void resize(int width, int height) {
		// The window size is ignored: the stage keeps its own width and height, so the positions
		// that levels and tests use stay fixed.
		setViewport(getWidth(), getHeight(), false);
	}

	@Override
	public void show() {
		resume();
	}

	@Override
	public void hide() {
		pause();
	}

	@Override
	public void pause() {
		// With no processor set, no input is handled while the level is hidden or paused.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void resume() {
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void dispose() {
		super.dispose();
		skin.dispose();
		for (Texture texture : textures) texture.dispose();
	}

	@Override
	public boolean keyUp(int keycode) {
		if (keycode == Keys.BACK) game.setScreen(game.scrMainMenu);
		return false;
	}
}
