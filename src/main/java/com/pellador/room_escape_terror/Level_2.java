/*
 * Level 2 plays LostLevel's door scene unchanged; it is last in play order, and its door leads to
 * Level_11.
 */
package com.pellador.room_escape_terror;

/**
 * Stands in for the lost level 2: a room whose open door leads on.
 */
public class Level_2 extends LostLevel {

	public Level_2(MyGame game, float levelWidth, float levelHeight) {
		super(game, levelWidth, levelHeight);
	}
}
