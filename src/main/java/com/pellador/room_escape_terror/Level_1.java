/*
 * Level 1 plays LostLevel's door scene unchanged; LostLevelTest reaches it ninth in play order.
 */
package com.pellador.room_escape_terror;

/**
 * Stands in for the lost level 1: a room whose open door leads on.
 */
public class Level_1 extends LostLevel {

	public Level_1(MyGame game, float levelWidth, float levelHeight) {
		super(game, levelWidth, levelHeight);
	}
}
