/*
 * Starts libGDX once per JVM with a mocked application, input, graphics and GL, then drives the
 * desktop game by calling its screens and stages directly. Each test begins with the preferences
 * file deleted, so the game loads a new player's progress. Taps enter through the stage's touch
 * methods in screen coordinates, which the helpers convert from stage points.
 */
package com.pellador.room_escape_terror;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.File;
import java.nio.IntBuffer;

import org.junit.Before;
import org.junit.BeforeClass;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.backends.lwjgl.LwjglNativesLoader;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.backends.openal.OpenALAudio;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * Test harness: the real libGDX code with no display. GL is mocked, audio is real on a silent
 * device, and the preferences live under target/.
 */
public abstract class GdxTest {

	static File prefsFile = new File("target/test-prefs.xml");

	@BeforeClass
	public static void setUpGdx() {
		// Later test classes find Gdx.app already set and reuse the same mocks.
		if (Gdx.app != null) return;
		GdxNativesLoader.load();
		Gdx.files = new LwjglFiles();
		Gdx.app = mock(Application.class);
		Gdx.input = mock(Input.class);
		GL20 gl = mock(GL20.class);
		// Nonzero handles, together with the status of 1 written below, let shaders report that
		// they compiled and linked on the mocked GL.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(1280);
		when(Gdx.graphics.getHeight()).thenReturn(854);
		when(Gdx.graphics.isGL20Available()).thenReturn(true);
		when(Gdx.graphics.getGL20()).thenReturn(gl);
		LwjglNativesLoader.load();
		Gdx.audio = new OpenALAudio();
		// Any preferences name maps to the one test file, and each call reads that file afresh.
		when(Gdx.app.getPreferences(anyString())).thenAnswer(i -> new LwjglPreferences(Gdx.files.absolute(prefsFile.getAbsolutePath())));
	}

	@Before
	public void newPlayer() {
		prefsFile.delete();
	}

	/** The game as the desktop start makes it. */
	static Main start() {
		Main game = new Main();
		// No LwjglApplication runs, so tests render or act frames themselves.
		game.create();
		return game;
	}

	static Stage screen(Main game) {
		return (Stage) game.getScreen();
	}

	/** A tap at stage point (x, y), sent in screen coordinates after a frame is drawn. */
	static void tap(Stage stage, float x, float y) {
		// Drawing lays out widget groups such as buttons, so the hit test sees their current
		// bounds.
		stage.draw();
		// Screen y runs down from the top of the 854-high display, so stage y 110 becomes 743.
		int screenY = Math.round(854 - 1 - y);
		stage.touchDown(Math.round(x), screenY, 0, 0);
		stage.touchUp(Math.round(x), screenY, 0, 0);
	}

	/** The game of the test under way. */
	Main game;

	LevelScreen playLevel(int levelIndex) {
		game = start();
		game.levelIndex = levelIndex;
		game.playGame();
		return (LevelScreen) game.getScreen();
	}

	/** Taps the point on the game's shown screen. */
	void tap(float x, float y) {
		tap(screen(game), x, y);
	}

	/** The level screen's back button. */
	void back() {
		// The back button's corner is at 503,60, so 578,110 lies 75 across and 50 up inside it.
		tap(578, 110);
	}

	static LwjglPreferences savedPrefs() {
		// A fresh read of the file shows only what the game has flushed.
		return new LwjglPreferences(Gdx.files.absolute(prefsFile.getAbsolutePath()));
	}
}
