/*
 * Runs the game on the desktop at 1280 by 854 and keeps progress in libGDX preferences under one
 * name. loadCurrentLevel and saveCurrentLevel move levelIndex and highlevelPlayed between the
 * fields and the store, and a reset writes level 1 back and drops the current level screen. The
 * remaining platform calls only write a log line.
 */
package com.pellador.room_escape_terror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * The desktop platform. Progress and the best level reached are kept in the preferences.
 * Facebook, the app store, videos and ads are not part of this program: those calls are
 * stand-ins that only log what was asked.
 */
public class Main extends MyGame {

	private Preferences prefs;

	public static void main(String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "Room Escape";
		cfg.width = 1280;
		cfg.height = 854;
		// Pictures that are not a power of two need GL20.
		cfg.useGL20 = true;
		// With forceExit off, the backend does not call System.exit when the app ends.
		cfg.forceExit = false;
		new LwjglApplication(new Main(), cfg);
	}

	/**
	 * The preferences are fetched on first use, because Gdx.app is set only once the application
	 * runs, after this object is built.
	 */
	private Preferences prefs() {
		if (prefs == null)
			prefs = Gdx.app.getPreferences("room_escape_terror");
		return prefs;
	}

	@Override
	public void loadCurrentLevel() {
		// A new player starts at levelIndex 1 with highlevelPlayed 0.
		levelIndex = prefs().getInteger("levelIndex", 1);
		highlevelPlayed = prefs().getInteger("highlevelPlayed", 0);
	}

	@Override
	public void saveCurrentLevel() {
		prefs().putInteger("levelIndex", levelIndex);
		prefs().putInteger("highlevelPlayed", highlevelPlayed);
		// The flush writes both values to the file, so a new game object reads them back, as
		// MainTest checks.
		prefs().flush();
	}

	@Override
	public int getLastLevel() {
		// lastLevel is a separate key that only updateScoreLevel writes here; it reads 0 until
		// then.
		return prefs().getInteger("lastLevel", 0);
	}

	@Override
	public void updateScoreLevel(int levelIndex) {
		prefs().putInteger("lastLevel", levelIndex);
		prefs().flush();
	}

	/**
	 * The desktop has no alert dialog: progress is reset at once and Play starts level 1 afresh.
	 */
	@Override
	public void gameResetAlert() {
		// Level 1 stays open: after a reset, MainTest finds level 1 unlocked and level 2 locked.
		highlevelPlayed = 1;
		levelIndex = 1;
		saveCurrentLevel();
		if (scrActualLvl != null) {
			// Disposing the level screen frees its textures, so MainTest's Play then builds
			// Level_9, the first in play order.
			scrActualLvl.dispose();
			scrActualLvl = null;
		}
		isNextLevel = false;
	}

	@Override
	public void endGame() {
		Gdx.app.exit();
	}

	@Override
	public void goNewGame() {
		Gdx.app.log("Main", "new games: not part of this program");
	}

	@Override
	public void shareOnFacebook() {
		Gdx.app.log("Main", "share on Facebook: not part of this program");
	}

	@Override
	public void rateUs() {
		Gdx.app.log("Main", "rate us: not part of this program");
	}

	@Override
	public void likeUs() {
		Gdx.app.log("Main", "like us: not part of this program");
	}

	@Override
	public void moreGames() {
		Gdx.app.log("Main", "more games: not part of this program");
	}

	@Override
	public void getFacebookRanking() {
		Gdx.app.log("Main", "Facebook ranking: not part of this program");
	}

	@Override
	public void inviteFriends() {
		Gdx.app.log("Main", "invite friends: not part of this program");
	}

	@Override
	public void watchVideo() {
		Gdx.app.log("Main", "video: not part of this program");
	}

	@Override
	public void playWalkthrought() {
		Gdx.app.log("Main", "walkthrough: not part of this program");
	}

	@Override
	public void showAdmobOnNextLevel() {
		Gdx.app.log("Main", "ad: not part of this program");
	}

	@Override
	public void loadMoreLevelsGameBanner(Stage LevelSelectScreenStage) {
		Gdx.app.log("Main", "more levels banner: not part of this program");
	}
}
