/*
 * Builds an inventory button from a level picture and, for catchable items, a second actor with
 * the same picture for a scene to show. Tapping that actor puts the button on the level stage and
 * marks it captured. Because ImageButton toggles on tap, isChecked then tells the level whether
 * the item is selected.
 */
package com.pellador.room_escape_terror;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * An inventory item. A tap toggles its checked state, which the levels read as selected.
 */
public class Item extends ImageButton {

	private LevelScreen level;
	private MyActor catchable;
	private boolean captured;

	public Item(String name, boolean isPng, LevelScreen level, boolean unused, boolean isCatchable) {
		super(new ImageButton.ImageButtonStyle());
		this.level = level;
		Texture texture = level.getLevelSurface(name, isPng);
		TextureRegionDrawable picture = new TextureRegionDrawable(new TextureRegion(texture));
		getStyle().imageUp = picture;
		getStyle().imageChecked = level.skin.newDrawable(picture, Color.DARK_GRAY);
		// Re-applying the style lets the button pick up imageUp before its preferred size is read
		// on the next line.
		setStyle(getStyle());
		setSize(getPrefWidth(), getPrefHeight());

		if (isCatchable) {
			// The same picture in a scene; a tap takes it to the inventory.
			catchable = new MyActor(texture);
			catchable.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y){
					catchable.remove();
					addToInventory();
				}
			});
		}
	}

	/**
	 * Slots 1 to 5 run down the right of the scene.
	 */
	public void inSlot(int slot) {
		// Slot 1 sits at y 681 and slot 5 at y 217, each 116 lower; Level12Test finds the stick at
		// y 565, which is slot 2.
		setPosition(1129, 797 - 116 * slot);
	}

	public MyActor getCatchable() {
		return catchable;
	}

	public void addToInventory() {
		level.addActor(this);
		captured = true;
	}

	public boolean isCaptured() {
		return captured;
	}

	/**
	 * Used up: it leaves the inventory and is no longer selected.
	 */
	@Override
	public boolean remove() {
		// captured is left true, so an item that has been used still reads as captured.
		setChecked(false);
		return super.remove();
	}
}
