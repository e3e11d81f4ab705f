/*
 * Level 6 plays LostLevel's door scene unchanged; LostLevelTest reaches it sixth in play order.
 */
package com.pellador.room_escape_terror;

/**
 * Stands in for the lost level 6: a room whose open door leads on.
 */
public class Level_6 extends LostLevel {

	public Level_6(MyGame game, float levelWidth, float levelHeight) {
		super(game, levelWidth, levelHeight);
	}
}
