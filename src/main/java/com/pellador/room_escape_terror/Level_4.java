/*
 * Level 4 plays LostLevel's door scene unchanged; LostLevelTest reaches it fifth in play order.
 */
package com.pellador.room_escape_terror;

/**
 * Stands in for the lost level 4: a room whose open door leads on.
 */
public class Level_4 extends LostLevel {

	public Level_4(MyGame game, float levelWidth, float levelHeight) {
		super(game, levelWidth, levelHeight);
	}
}
