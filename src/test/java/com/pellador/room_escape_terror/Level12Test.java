/*
 * Plays Level_12 by taps, covering scene navigation, the menu and back key, picking up and using
 * an item, and the full route to the exit door. The scene behind the main one is reached with the
 * left arrow, and items are selected by tapping their inventory slot.
 */
package com.pellador.room_escape_terror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;

public class Level12Test extends GdxTest {

	Level_12 lvl;

	private void play() {
		lvl = (Level_12) playLevel(12);
	}

	private void taps(float x, float y, int times) {
		for (int i = 0; i < times; i++) tap(x, y);
	}

	@Test
	public void sceneNavigation() {
		play();
		tap(577, 671); // ganchos
		assertNotNull(lvl.ganchos.getStage());
		assertNull(lvl.principal.getStage());
		assertTrue(lvl.btnBackScreen.isVisible());
		assertFalse(lvl.btnGoParallelLeft.isVisible());
		assertFalse(lvl.btnGoParallelRigth.isVisible());
		back();
		assertNotNull(lvl.principal.getStage());
		assertFalse(lvl.btnBackScreen.isVisible());
		assertTrue(lvl.btnGoParallelLeft.isVisible());
		tap(126, 110); // left
		assertNotNull(lvl.posterior.getStage());
		assertFalse(lvl.btnGoParallelLeft.isVisible());
		assertTrue(lvl.btnGoParallelRigth.isVisible());
		tap(1029, 110); // right
		assertNotNull(lvl.principal.getStage());

		tap(804, 477); // paloBarril, its stick not taken
		// The stick that has not been caught shows in its scene while that scene is on screen and
		// leaves with it.
		assertNotNull(lvl.palo.getCatchable().getStage());
		back();
		assertNull(lvl.palo.getCatchable().getStage());
	}

	@Test
	public void menuAndBackKeyLeaveTheLevelAndPlayResumesIt() {
		play();
		tap(1179, 110); // menu
		assertSame(game.scrMainMenu, game.getScreen());
		tap(850, 275); // play
		// Play brings back the same level object, not a new one.
		assertSame(lvl, game.getScreen());
		lvl.keyUp(Keys.BACK);
		assertSame(game.scrMainMenu, game.getScreen());
	}

	@Test
	public void inventory() {
		play();
		tap(804, 477);
		tap(642, 444); // the stick
		assertTrue(lvl.palo.isCaptured());
		assertNotNull(lvl.palo.getStage());
		// 565 is slot 2 by Item.inSlot: 797 - 116 * 2.
		assertEquals(1129, lvl.palo.getX(), 0);
		assertEquals(565, lvl.palo.getY(), 0);
		back();
		tap(804, 477);
		// Once the stick is captured, it is gone from its scene on a later visit.
		assertNull(lvl.palo.getCatchable().getStage());
		back();

		tap(126, 110);
		tap(196, 602); // poster
		tap(1179, 615); // select the stick
		assertTrue(lvl.palo.isChecked());
		tap(672, 625); // the key on the poster
		// Using the stick removes it from the inventory and unchecks it, yet it still reads as
		// captured.
		assertNull(lvl.palo.getStage());
		assertFalse(lvl.palo.isChecked());
		assertTrue(lvl.palo.isCaptured());
		assertNotNull(lvl.llaveAzul.getStage());
	}

	@Test
	public void playedToTheOpenDoor() {
		play();
		// Behind: the hooks 0,1,0,1,1,0 give the skull; the leaves 5,3,2,7 give the knife.
		tap(126, 110);
		tap(497, 516);
		// Hook 0 is at x 555 and hook 1 at x 751.
		for (int i : new int[] {0, 1, 0, 1, 1, 0}) tap(555 + 196 * i, 438);
		tap(531, 416);
		assertTrue(lvl.craneo.isCaptured());
		back();
		tap(684, 440);
		int[] hojas = {5, 3, 2, 7};
		// Row i lies at y 677 - 108 * i: five taps at 677, three at 569, two at 461 and seven at
		// 353.
		for (int i = 0; i < 4; i++) taps(306, 677 - 108 * i, hojas[i]);
		tap(637, 439);
		tap(461, 396);
		assertTrue(lvl.cuchillo.isCaptured());
		back();
		back();
		tap(1029, 110);

		// The eye box 2,1,0,2,1,0 gives the eye.
		tap(187, 348);
		// Button i lies at 346 + 200 * i, 536 + 3 * i, so button 2 is at 746,542.
		for (int i : new int[] {2, 1, 0, 2, 1, 0}) tap(346 + 200 * i, 536 + 3 * i);
		tap(549, 421);
		assertTrue(lvl.ojo.isCaptured());
		back();
		back();

		// The poster letters s,a,a,c and A,S,T,X give the chainsaw.
		tap(907, 337);
		taps(111, 507, 2);
		taps(638, 507, 1);
		taps(901, 507, 1);
		taps(1031, 507, 3);
		taps(243, 507, 3);
		taps(371, 507, 4);
		taps(768, 507, 2);
		tap(535, 480);
		assertTrue(lvl.motoSierra.isCaptured());
		back();

		// The tokens: knife top, eye right, skull bottom, chainsaw left; then the master key.
		tap(361, 343);
		// Each token is placed by selecting its inventory slot, at y 499, 383, 731 and 267 for
		// slots 3, 4, 1 and 5, then tapping its place.
		tap(1179, 499);
		tap(574, 697);
		tap(1179, 383);
		tap(759, 496);
		tap(1179, 731);
		tap(574, 313);
		tap(1179, 267);
		tap(385, 496);
		tap(562, 497);
		tap(416, 300);
		assertTrue(lvl.llaveMaestra.isCaptured());
		back();
		back();

		// The master key in the door opens it.
		tap(523, 500);
		tap(1179, 615);
		tap(639, 473);
		assertNull(lvl.llaveMaestra.getStage());
		back();
		tap(561, 466);
		// After level 12 the game moves levelIndex to 13 and returns to the main menu.
		assertEquals(13, game.levelIndex);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}
}
