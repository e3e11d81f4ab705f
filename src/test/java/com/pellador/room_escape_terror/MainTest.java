/*
 * Tests the game from start-up: the splash timing, progress kept across game objects, a reset, and
 * the buttons of the main menu and level select.
 */
package com.pellador.room_escape_terror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

public class MainTest extends GdxTest {

	@Test
	public void splashGivesWayToMenuAfter150Frames() {
		game = start();
		// After 149 frames the splash still shows; the 150th frame switches to the menu.
		for (int i = 0; i < 149; i++) game.render();
		assertTrue(game.getScreen() instanceof Splash);
		game.render();
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	@Test
	public void progressIsSavedAndLoadedBack() {
		game = start();
		game.playGame();
		tap(561, 466); // level 1's door
		// A second game object reads levelIndex 2 from the flushed file and plays Level_8, the
		// second in play order.
		Main again = start();
		assertEquals(2, again.levelIndex);
		assertEquals(2, again.highlevelPlayed);
		again.playGame();
		assertTrue(again.getScreen() instanceof Level_8);
	}

	@Test
	public void resetOpensOnlyLevel1AndPlayStartsIt() {
		game = start();
		game.levelIndex = game.highlevelPlayed = 6;
		game.playGame();
		// The menu stage is tapped directly while the level is still the shown screen.
		tap(game.scrMainMenu, 200, 675); // reset
		game.goToSelectLevel();
		assertFalse(game.scrLevelSelect.blockedLevel[0].isVisible());
		assertTrue(game.scrLevelSelect.blockedLevel[1].isVisible());
		assertEquals(1, savedPrefs().getInteger("highlevelPlayed"));
		game.setScreen(game.scrMainMenu);
		tap(850, 275); // play
		assertTrue(game.getScreen() instanceof Level_9);
	}

	@Test
	public void menuButtons() {
		game = start();
		MainMenuScreen menu = game.scrMainMenu;
		game.setScreen(menu);
		tap(menu, 850, 275); // play
		assertTrue(game.getScreen() instanceof Level_9);
		game.setScreen(menu);
		tap(menu, 550, 675); // levels
		assertSame(game.scrLevelSelect, game.getScreen());

		game.setScreen(menu);
		// The music is started by hand so that the sound button can be seen to stop it.
		game.sfxManager.getMusic("halloweenBkg").play();
		tap(menu, 1230, 800); // sound
		assertFalse(game.soundIsAvailable);
		assertFalse(game.sfxManager.getMusic("halloweenBkg").isPlaying());
		tap(menu, 1230, 800);
		assertTrue(game.soundIsAvailable);

		tap(menu, 550, 275); // instructions
		menu.act(0);
		tap(menu, 550, 675); // levels, ignored while the board shows
		assertSame(menu, game.getScreen());
		tap(menu, 390, 227); // the board's back button
		// The levels button works again only after the menu has been advanced by a second.
		menu.act(1);
		menu.act(0);
		tap(menu, 550, 675);
		assertSame(game.scrLevelSelect, game.getScreen());

		menu.keyUp(Keys.BACK);
		// Gdx.app is a mock, so the exit call is recorded rather than run.
		verify(Gdx.app).exit();
	}

	@Test
	public void levelSelect() {
		game = start();
		game.goToSelectLevel();
		LevelSelectScreen select = game.scrLevelSelect;
		// A locked level ignores the tap, and the select screen stays shown.
		tap(select, 320, 750); // level 2, locked
		assertSame(select, game.getScreen());
		tap(select, 100, 170); // back
		assertSame(game.scrMainMenu, game.getScreen());
		game.setScreen(select);
		select.keyUp(Keys.BACK);
		assertSame(game.scrMainMenu, game.getScreen());
		game.setScreen(select);
		tap(select, 110, 750); // level 1
		assertTrue(game.getScreen() instanceof Level_9);
	}
}
