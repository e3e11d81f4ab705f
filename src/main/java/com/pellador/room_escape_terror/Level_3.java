/*
 * Level 3 plays LostLevel's door scene unchanged; LostLevelTest reaches it eighth in play order.
 */
package com.pellador.room_escape_terror;

/**
 * Stands in for the lost level 3: a room whose open door leads on.
 */
public class Level_3 extends LostLevel {

	public Level_3(MyGame game, float levelWidth, float levelHeight) {
		super(game, levelWidth, levelHeight);
	}
}
