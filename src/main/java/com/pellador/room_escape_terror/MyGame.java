/*
 * Holds global game state and switches libGDX screens. create sets up sounds and the menu, then
 * shows the splash. Menu and level-select listeners call goToSelectLevel and playGame, and
 * gotoNextLevel moves on to the next position. levelIndex is a play-order position that loadLevel
 * maps to a concrete level screen, and highlevelPlayed is the furthest position reached.
 * Persistence, sharing, ads and exit are abstract hooks that a platform subclass supplies.
 */
package com.pellador.room_escape_terror;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Stage;

public abstract class MyGame extends Game{

	LevelSelectScreen scrLevelSelect;
	MainMenuScreen scrMainMenu;
	LevelScreen scrActualLvl;	
	InfoScreen scrInfo;
	SoundManager sfxManager;
	/**
	 * Virtual size passed to every screen and used by the menu to centre its instructions panel.
	 */
	float width = 1280, height = 854;
	boolean gameIsRunning,soundIsAvailable,isNextLevel;
	public int levelIndex,Splashcontador,highlevelPlayed,actualNumber;
	private String levelGraphicsFolderName;
	public Music staticTv;
	
	@Override
	public void create() {
		loadCurrentLevel();
		// A stored value of 0 is raised to 1 so that position 1 always counts as reached.
		if (highlevelPlayed == 0)
			highlevelPlayed = 1;
		
		isNextLevel = false;
		
		// Ruta de graficos
		levelGraphicsFolderName="gfx/levels/";
		
		// Configuracion de sonidos
		sfxManager = new SoundManager();
		sfxManager.addSound("nextlevel", "mp3");
		sfxManager.addMusic("genericBkg", "mp3", true);
		sfxManager.addMusic("halloweenBkg", "mp3", true);
		staticTv = Gdx.audio.newMusic(Gdx.files.internal("sfx/introtv.ogg"));
		
		gameIsRunning = false;
		soundIsAvailable = true;
		
		// The menu is built once and kept so gotoNextLevel can return to it; setting the splash
		// right after makes Game call the menu's hide, which detaches its input.
		scrMainMenu = new MainMenuScreen(this,width,height);
		setScreen(scrMainMenu);
		
		setScreen(new Splash(this,width,height));
	}
	
	public void goToSelectLevel() {
		
		// Any current level is disposed here, so the next playGame builds a fresh one for
		// levelIndex.
		if(scrActualLvl != null){
			scrActualLvl.clear();
			scrActualLvl.dispose();
			scrActualLvl = null;
			isNextLevel = false;
		}
		
		// The select screen is always rebuilt rather than reused.
		if(scrLevelSelect != null){
			scrLevelSelect.clear();
			scrLevelSelect.dispose();
			scrLevelSelect = null;
		}
		
		scrLevelSelect = new LevelSelectScreen(this, width, height);
		setScreen(scrLevelSelect);

	}
	
	public void goNewGame(){
	}
	
	public void playGame() {
		gameIsRunning = true;
		if (soundIsAvailable) {
			if(!sfxManager.getMusic("halloweenBkg").isPlaying()){
				sfxManager.getMusic("halloweenBkg").play();
			}
		}
		// There are three cases. After gotoNextLevel the old level is disposed and levelIndex is
		// rebuilt; with no level loaded, one is built; otherwise the existing level screen is
		// shown again as it was.
		if(isNextLevel) {
			scrActualLvl.dispose();
			loadLevel(levelIndex);
			isNextLevel=false;
		} else if (scrActualLvl == null)
			loadLevel(levelIndex);
		setScreen(scrActualLvl);
	}

	public void gotoNextLevel() {
		
		isNextLevel=true;

		// Only finishing the highest reached level unlocks the next one, up to level 12. Replaying
		// an earlier level does not.
		if(levelIndex == highlevelPlayed && highlevelPlayed < 12)
			highlevelPlayed++;
		
		levelIndex++;
		
		saveCurrentLevel();
		
		if(soundIsAvailable) 
			sfxManager.getSound("nextlevel").play();

		// Example: levelIndex 3 becomes 4; if getLastLevel returns 3, updateScoreLevel(4) is
		// called, otherwise it is skipped.
		if(levelIndex > getLastLevel())
			updateScoreLevel(levelIndex);
		
		showAdmobOnNextLevel();	
		
		// There are 12 levels. Past 12 it shows the menu, and isNextLevel stays true until Play or
		// level select.
		if (levelIndex > 12) {
			setScreen(scrMainMenu);
		} else{
			playGame();
		}
	}
	
	public void loadLevel(int levelIndex) {
		
		// Maps play order to level classes, not by number: position 1 loads Level_9 and position 9
		// loads Level_1, and actualNumber holds the chosen class's number. Any other index,
		// including 13, falls back to Level_12 and logs a message.
		switch (levelIndex) {
    		case 1: 
    			actualNumber = 9;
    			scrActualLvl = new Level_9(this,width,height);
    			break;
    		case 2: 
    			actualNumber = 8;
    			scrActualLvl = new Level_8(this,width,height);
    			break;
    		case 3: 
    			actualNumber = 10;
    			scrActualLvl = new Level_10(this,width,height);
    			break;
    		case 4: 
    			actualNumber = 7;
    			scrActualLvl = new Level_7(this,width,height);
    			break;
    		case 5:
    			actualNumber = 4;
    			scrActualLvl = new Level_4(this,width,height);
    			break;
    		case 6: 
    			actualNumber = 6;		
    			scrActualLvl = new Level_6(this,width,height);
    			break;
    		case 7: 
    			actualNumber = 5;
    			scrActualLvl = new Level_5(this,width,height);
    			break;
    		case 8: 
    			actualNumber = 3;
    			scrActualLvl = new Level_3(this,width,height);
    			break;
    		case 9: 
    			actualNumber = 1;	
    			scrActualLvl = new Level_1(this,width,height);
    			break;
    		case 10: 
    			actualNumber = 2;
    			scrActualLvl = new Level_2(this,width,height);
    			break;
    		case 11: 
    			actualNumber = 11;
    			scrActualLvl = new Level_11(this,width,height);
    			break;
    		case 12: 
    			actualNumber = 12;
    			scrActualLvl = new Level_12(this,width,height);
    			break;
    		default: 
    			actualNumber = 12;
    			scrActualLvl = new Level_12(this, width, height);
    			Gdx.app.log("Mensaje", "Ya no hay mas niveles");
    			break;
    		}
	}
	
	/**
	 * Abstract platform hooks; the ones called here handle saved progress, scores, sharing,
	 * rating, ads, the reset prompt and exit.
	 */
	public abstract void loadCurrentLevel();
	public abstract void saveCurrentLevel();
	public abstract int  getLastLevel();
	public abstract void updateScoreLevel(int levelIndex);
	public abstract void shareOnFacebook();
	public abstract void rateUs();
	public abstract void loadMoreLevelsGameBanner(Stage LevelSelectScreenStage);
	public abstract void moreGames();
	public abstract void getFacebookRanking();
	public abstract void inviteFriends();
	public abstract void watchVideo();
	public abstract void playWalkthrought ();
	public abstract void likeUs();	
	public abstract void endGame();	
	public abstract void showAdmobOnNextLevel();	
	public abstract void gameResetAlert();
	public String getLevelGraphicsFolderName(){
		return levelGraphicsFolderName;
	}
}
