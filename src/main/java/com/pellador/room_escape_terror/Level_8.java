/*
 * Level 8 plays LostLevel's door scene unchanged; LostLevelTest reaches it second in play order.
 */
package com.pellador.room_escape_terror;

/**
 * Stands in for the lost level 8: a room whose open door leads on.
 */
public class Level_8 extends LostLevel {

	public Level_8(MyGame game, float levelWidth, float levelHeight) {
		super(game, levelWidth, levelHeight);
	}
}
