/*
 * Plays the last level's door, then checks that every level is open in level select and that a
 * chosen level plays.
 */
package com.pellador.room_escape_terror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LastLevelTest extends GdxTest {

	@Test
	public void afterTheLastLevelLevelsOpensAndAnyLevelPlays() {
		game = start();
		game.levelIndex = game.highlevelPlayed = 12;
		game.playGame();
		Level_12 lvl = (Level_12) game.getScreen();
		// Re-adding the scene runs its events again with the key flag already set.
		lvl.llaveEnPuerta = true;
		lvl.addScene(lvl.principal);
		tap(561, 466); // the open door
		assertEquals(12, game.highlevelPlayed);

		tap(550, 675); // levels
		for (int i = 0; i < 12; i++)
			assertFalse(game.scrLevelSelect.blockedLevel[i].isVisible());
		// The third slot plays Level_10, which is third in play order.
		tap(530, 750); // level 3
		assertTrue(game.getScreen() instanceof Level_10);
		assertEquals(10, game.actualNumber);
	}
}
