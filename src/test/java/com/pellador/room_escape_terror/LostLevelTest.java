/*
 * Checks that levels 1 to 10 play in a fixed order and that each door saves progress, and that
 * replaying an earlier level leaves the highest level reached unchanged.
 */
package com.pellador.room_escape_terror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LostLevelTest extends GdxTest {

	@Test
	public void levels1To10PlayInOrderToLevel11() {
		game = start();
		game.playGame();
		// levelIndex 1 plays actualNumber 9, index 2 plays 8, and so on down the list.
		int[] order = {9, 8, 10, 7, 4, 6, 5, 3, 1, 2};
		for (int i = 0; i < 10; i++) {
			assertEquals(order[i], game.actualNumber);
			assertEquals("Level_" + order[i], game.getScreen().getClass().getSimpleName());
			tap(561, 466); // the open door
		}
		assertTrue(game.getScreen() instanceof Level_11);
		assertEquals(11, game.highlevelPlayed);
		assertEquals(11, savedPrefs().getInteger("highlevelPlayed"));
		assertEquals(11, savedPrefs().getInteger("levelIndex"));
	}

	@Test
	public void replayingAnEarlierLevelOpensNoOther() {
		game = start();
		game.levelIndex = game.highlevelPlayed = 5;
		game.goToSelectLevel();
		// Level 2's button sits 210 to the right of level 1's at 110,750.
		tap(320, 750); // level 2
		tap(561, 466);
		assertEquals(3, game.levelIndex);
		assertEquals(5, game.highlevelPlayed);
	}
}
