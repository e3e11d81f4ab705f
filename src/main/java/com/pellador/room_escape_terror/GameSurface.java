/*
 * Places one picture at a given point as a MyActor and lets level code swap in another texture
 * later, while the actor's position and listeners stay as they were.
 */
package com.pellador.room_escape_terror;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A picture placed at (x, y) whose texture can be swapped.
 */
public class GameSurface extends MyActor {

	public GameSurface(Texture texture, float x, float y){
		super(texture);
		setPosition(x, y);
	}

	public void setRegion(Texture texture){
		setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
	}
}
