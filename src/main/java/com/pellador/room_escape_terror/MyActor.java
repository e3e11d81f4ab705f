/*
 * Shows a texture as a scene2d Image and gives back that texture, read from its drawable.
 */
package com.pellador.room_escape_terror;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A picture on the stage, drawn at its position with its colour's alpha.
 */
public class MyActor extends Image {

	public MyActor(Texture texture){
		super(texture);
	}

	/** The texture shown, so the screen that loaded it can dispose it. */
	public Texture getTexture(){
		// The cast holds while the drawable was made from a texture, as both the constructor and
		// GameSurface.setRegion make it.
		return ((TextureRegionDrawable)getDrawable()).getRegion().getTexture();
	}
}
