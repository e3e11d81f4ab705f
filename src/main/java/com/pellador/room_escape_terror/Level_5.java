/*
 * Level 5 plays LostLevel's door scene unchanged; LostLevelTest reaches it seventh in play order.
 */
package com.pellador.room_escape_terror;

/**
 * Stands in for the lost level 5: a room whose open door leads on.
 */
public class Level_5 extends LostLevel {

	public Level_5(MyGame game, float levelWidth, float levelHeight) {
		super(game, levelWidth, levelHeight);
	}
}
