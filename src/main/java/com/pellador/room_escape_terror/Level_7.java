/*
 * Level 7 plays LostLevel's door scene unchanged; LostLevelTest reaches it fourth in play order.
 */
package com.pellador.room_escape_terror;

/**
 * Stands in for the lost level 7: a room whose open door leads on.
 */
public class Level_7 extends LostLevel {

	public Level_7(MyGame game, float levelWidth, float levelHeight) {
		super(game, levelWidth, levelHeight);
	}
}
