/*
 * Plays Level_11 through taps alone: a box code, a flashlight, four letters, a master key and a
 * dial, checking each reward on the way. Scenes, arrows and inventory slots are reached by stage
 * points, which tap converts to screen input.
 */
package com.pellador.room_escape_terror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Level11Test extends GdxTest {

	Level_11 lvl;

	private void play() {
		lvl = (Level_11) playLevel(11);
	}

	/** Taps box button i (0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right). */
	private void cajaButtons(int... code) {
		// i % 2 picks the column and i / 2 the row, so button 3 is tapped at 765,465.
		for (int i : code) tap(459 + 306 * (i % 2), 601 - 136 * (i / 2));
	}

	@Test
	public void wrongBoxCodeIsRefused() {
		play();
		tap(960, 362); // mesa
		tap(508, 452); // caja
		cajaButtons(0, 3, 0, 1, 2, 2);
		// Six wrong presses leave the closed box shown and keep the open one off the stage.
		assertNotNull(lvl.caja.getStage());
		assertNull(lvl.cajaAbierta.getStage());
		back();
		tap(508, 452); // a new visit starts a new sequence
		cajaButtons(0, 3, 0, 1, 2, 1);
		assertNotNull(lvl.cajaAbierta.getStage());
	}

	@Test
	public void compassNeedsEachLetterOnce() {
		play();
		String[] letras = lvl.codigoLetras;
		lvl.combinacionLetras = new String[] {letras[0], letras[0], letras[2], letras[3]};
		lvl.llaveMaestra.addToInventory();
		// 1179,731 is 50 into inventory slot 1, whose corner is at 1129,681.
		tap(1179, 731);
		tap(126, 110);
		tap(1041, 556);
		tap(566, 448); // the keyhole
		// With a letter repeated, the key stays in the inventory; once all four letters are
		// distinct, it is used up.
		assertNotNull(lvl.llaveMaestra.getStage());
		lvl.combinacionLetras[1] = letras[1];
		tap(566, 448);
		assertNull(lvl.llaveMaestra.getStage());
	}

	@Test
	public void playedToTheOpenDoor() {
		play();
		// The box on the table: buttons 0,3,0,1,2,1, then letter N and the master key.
		tap(960, 362);
		tap(508, 452);
		cajaButtons(0, 3, 0, 1, 2, 1);
		assertNotNull(lvl.cajaAbierta.getStage());
		tap(350, 430);
		tap(717, 444);
		assertTrue(lvl.llaveMaestra.isCaptured());
		back();
		back();

		// The photograph: corners 2,0,2,1,1,3, the flashlight, then letter E behind the panel.
		tap(375, 609);
		int[][] esquinas = {{415, 699}, {691, 706}, {421, 276}, {696, 276}};
		for (int i : new int[] {2, 0, 2, 1, 1, 3}) tap(esquinas[i][0], esquinas[i][1]);
		tap(515, 311);
		assertTrue(lvl.linterna.isCaptured());
		tap(548, 598);
		tap(522, 544);
		back();
		back();

		// The cardboard box, lit by the selected flashlight: letter W.
		tap(1179, 615);
		tap(196, 280);
		tap(299, 546);
		tap(687, 511);
		assertNotNull(lvl.cajaCartonClave.getStage());
		tap(702, 482);
		back();
		back();
		tap(1179, 615);

		// The room on the left: arrows 2,1,2,2,1 give the handle; the armchair box gives S.
		tap(126, 110);
		assertNotNull(lvl.sala.getStage());
		tap(690, 439);
		int[] flechas = {278, 556, 791};
		// Arrow 2 is tapped at x 791 and arrow 1 at x 556.
		for (int i : new int[] {2, 1, 2, 2, 1}) tap(flechas[i], 447);
		tap(525, 347);
		assertTrue(lvl.manija.isCaptured());
		back();
		tap(441, 386);
		tap(603, 422);
		tap(923, 503);
		back();
		back();

		// The compass with the master key shows the year.
		tap(1041, 556);
		tap(1179, 731);
		tap(566, 448);
		// Using the key both unchecks it and takes it off the stage.
		assertFalse(lvl.llaveMaestra.isChecked());
		assertNull(lvl.llaveMaestra.getStage());
		back();
		tap(1029, 110);

		// The door: the handle, then the dial 1989.
		tap(579, 526);
		tap(1179, 499);
		tap(460, 441);
		assertNull(lvl.manija.getStage());
		int[] dial = {1, 9, 8, 9};
		for (int d = 0; d < 4; d++)
			for (int t = 0; t < dial[d]; t++) tap(685 + 116 * d, 489);
		assertTrue(lvl.codigoFinalCorrecto);
		back();
		tap(575, 437);
		// levelIndex moves from 11 to 12, and Level_12 is shown.
		assertEquals(12, game.levelIndex);
		assertTrue(game.getScreen() instanceof Level_12);
	}
}
