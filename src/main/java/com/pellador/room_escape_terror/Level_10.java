/*
 * Level 10 plays LostLevel's door scene unchanged; LostLevelTest reaches it third in play order.
 */
package com.pellador.room_escape_terror;

/**
 * Stands in for the lost level 10: a room whose open door leads on.
 */
public class Level_10 extends LostLevel {

	public Level_10(MyGame game, float levelWidth, float levelHeight) {
		super(game, levelWidth, levelHeight);
	}
}
