/*
 * Level 9 plays LostLevel's door scene unchanged; it comes first, so a new player's Play opens it.
 */
package com.pellador.room_escape_terror;

/**
 * Stands in for the lost level 9: a room whose open door leads on.
 */
public class Level_9 extends LostLevel {

	public Level_9(MyGame game, float levelWidth, float levelHeight) {
		super(game, levelWidth, levelHeight);
	}
}
