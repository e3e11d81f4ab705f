/*
 * Builds and runs the main menu as a scene2d Stage that is also a libGDX Screen. The constructor
 * loads the menu atlases, font and textures into one Skin and makes an image-button style for each
 * button. It wires click listeners that call back into MyGame, then positions and adds the actors.
 * An instructions panel, made of a board and a back button, starts transparent and off to the
 * right; the info button centres it and fades it in. While the panel is up, the
 * IsinstructionVisible flag makes the play, level, sound, reset, share, rate, like and info
 * listeners ignore clicks. Input reaches the stage only between show and hide.
 */
package com.pellador.room_escape_terror;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class MainMenuScreen extends Stage implements Screen {
	
		/**
		 * Owning game; the listeners call its navigation, sound and platform hooks and read its
		 * virtual width and height.
		 */
		private MyGame game;
		
		/**
		 * Both atlases are kept so dispose can free them; their regions are registered into the
		 * skin so button drawables can be looked up by region name.
		 */
		private TextureAtlas atlas;
		private TextureAtlas atlas2;
		private Skin skin;
		
		private MyActor background;
		
		/**
		 * Each style uses the plain region for up and the same region tinted dark gray for down as
		 * pressed feedback. The sound style uses checked instead, so that button toggles between
		 * the soundOn and soundOff images, and the board style has only an up image.
		 */
		private ImageButton.ImageButtonStyle	styPlayGame,
												styLevelSelect,
												styInfo,
												stySound,
												styInstructionBoard,
												styBackButton,
												styResetButton,
												styFacebookButton,
												styRateUsButton,
												styLikeUsButton;
		
		private ImageButton btnPlayGame,
							btnLevelSelect,
							btnInfo,
							btnSound,
							resetButton,
							facebookButton,
							rateUsButton,
							likeUsButton,
							instructionBoard,
							backButton;
		

		/**
		 * Set when the info button starts the panel fade-in and cleared when back is clicked; the
		 * gated listeners check it so buttons under the panel cannot fire.
		 */
		boolean IsinstructionVisible; 


		public MainMenuScreen(MyGame game, float w, float h) {
		
			// Fixed virtual size w by h with keepAspectRatio false; resize keeps this size rather
			// than the window's.
			super(w, h, false);
			this.game = game;
			IsinstructionVisible=false;

			// Lets the Android back key reach keyUp instead of being handled by the system.
			Gdx.input.setCatchBackKey(true);
			atlas = new TextureAtlas(Gdx.files.internal("gfx/mainmenu/mainmenu.txt"));
			atlas2 = new TextureAtlas(Gdx.files.internal("gfx/mainmenu/instructions.txt"));
			skin = new Skin();

			// Registering the font and textures in the skin means skin.dispose frees them along
			// with it.
			skin.add("buttonsfnt", new BitmapFont(Gdx.files.internal("fnt/menufont.fnt"),Gdx.files.internal("fnt/menufont.png"), false));		
			skin.addRegions(atlas);
			skin.addRegions(atlas2);
			
			skin.add("shareFacebook",new Texture(Gdx.files.internal("gfx/mainmenu/shareFacebook.png")));
			
			background = new MyActor(new Texture(Gdx.files.internal("gfx/mainmenu/mainBackground.png")));

			styPlayGame = new ImageButton.ImageButtonStyle();
			styPlayGame.up = skin.newDrawable("play");
			styPlayGame.down = skin.newDrawable("play", Color.DARK_GRAY);

			styLevelSelect = new ImageButton.ImageButtonStyle();
			styLevelSelect.up = skin.newDrawable("levels");
			styLevelSelect.down = skin.newDrawable("levels", Color.DARK_GRAY);
			
			styInfo = new ImageButton.ImageButtonStyle();
			styInfo.up = skin.newDrawable("instruction");
			styInfo.down = skin.newDrawable("instruction", Color.DARK_GRAY);

			stySound = new ImageButton.ImageButtonStyle();
			stySound.up = skin.newDrawable("soundOn");
			stySound.checked = skin.newDrawable("soundOff");

			styInstructionBoard = new ImageButton.ImageButtonStyle();
			styInstructionBoard.up = skin.newDrawable("letra");
			
			styBackButton = new ImageButton.ImageButtonStyle();
			styBackButton.up = skin.newDrawable("btnBack");
			styBackButton.down = skin.newDrawable("btnBack", Color.DARK_GRAY);
			
			styResetButton = new ImageButton.ImageButtonStyle();
			styResetButton.up = skin.newDrawable("reset");
			styResetButton.down = skin.newDrawable("reset", Color.DARK_GRAY);
			
			styFacebookButton = new ImageButton.ImageButtonStyle();
			styFacebookButton.up = skin.newDrawable("share");
			styFacebookButton.down = skin.newDrawable("share", Color.DARK_GRAY);
			
			styRateUsButton = new ImageButton.ImageButtonStyle();
			styRateUsButton.up = skin.newDrawable("rateus");
			styRateUsButton.down = skin.newDrawable("rateus", Color.DARK_GRAY);
			
			styLikeUsButton = new ImageButton.ImageButtonStyle();
			styLikeUsButton.up = skin.newDrawable("likeus");
			styLikeUsButton.down = skin.newDrawable("likeus", Color.DARK_GRAY);

			btnPlayGame = new ImageButton(styPlayGame);
			btnLevelSelect = new ImageButton(styLevelSelect);
			btnInfo = new ImageButton(styInfo);
			btnSound = new ImageButton(stySound);
			resetButton = new ImageButton (styResetButton);
			facebookButton = new ImageButton (styFacebookButton);
			rateUsButton = new ImageButton(styRateUsButton);
			likeUsButton = new ImageButton(styLikeUsButton);
			instructionBoard = new ImageButton(styInstructionBoard);
			backButton = new ImageButton (styBackButton);
			
			//call the play  game state
			btnPlayGame.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y){
					
					if (IsinstructionVisible == false)
						game.playGame();
				}
			});

			btnInfo.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y){
					if (IsinstructionVisible == false){
						// Jumps the board straight to the screen centre, then fades it in over one
						// second; with width 1280 and a 400-wide board, x = 640 - 200 = 440. The
						// back button gets the same target, so it sits at the board's lower-left
						// origin.
						instructionBoard.addAction(sequence(moveTo(game.width/2-instructionBoard.getWidth()/2,game.height/2-instructionBoard.getHeight()/2), fadeIn(1))); // instruction
						backButton.addAction(sequence(moveTo(game.width/2-instructionBoard.getWidth()/2,game.height/2-instructionBoard.getHeight()/2), fadeIn(1))); // instruction
						IsinstructionVisible = true;
					}
				}
			});
			
			backButton.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y){  // regresar
					// Fades out first and only then moves to (game.width, game.height), past the
					// top-right corner, so the transparent panel no longer sits over the menu
					// buttons; the flag clears at once, before the fade ends.
					instructionBoard.addAction(sequence( fadeOut(1), moveTo(game.width,game.height))); // instruction
					backButton.addAction(sequence( fadeOut(1), moveTo(game.width,game.height))); // instruction

					IsinstructionVisible = false;
				}
			});

			btnLevelSelect.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y){
					if (IsinstructionVisible == false)
					game.goToSelectLevel();
				}
			});

			btnSound.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y){
					if (IsinstructionVisible == false){
						// ImageButton's own listener toggles checked before this one runs, so
						// checked here means the button now shows soundOff. Muting stops both
						// background tracks; unmuting only plays the next-level sound, and
						// halloweenBkg starts again when playGame next runs with sound available.
						if(btnSound.isChecked()){
							game.soundIsAvailable = false;
							if (game.sfxManager.getMusic("genericBkg").isPlaying())
								game.sfxManager.getMusic("genericBkg").stop();
							
							if (game.sfxManager.getMusic("halloweenBkg").isPlaying())
								game.sfxManager.getMusic("halloweenBkg").stop();
						}else{
							game.soundIsAvailable = true;
							game.sfxManager.getSound("nextlevel").play();
						}	
					}
				}
			});
			
			resetButton.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y){
					if (IsinstructionVisible == false)
					game.gameResetAlert();
				}
			});
			
			likeUsButton.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y){
					if (IsinstructionVisible == false)
					game.likeUs();
				}
			});
			rateUsButton.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y){
					if (IsinstructionVisible == false)
					game.rateUs();
				}
			});
			
			facebookButton.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y){
					if (IsinstructionVisible == false)
					game.shareOnFacebook();
				}
			});
		

			
			// Positions are in the virtual 1280 by 854 coordinates that MyGame passes in.
			btnPlayGame.setPosition(700, 200);		
			resetButton.setPosition(50, 600);
			btnLevelSelect.setPosition(400, 600);		
			rateUsButton.setPosition(50, 400);
			likeUsButton.setPosition(400, 400);
			facebookButton.setPosition(50, 200);
			btnInfo.setPosition(400, 200);		
			btnSound.setPosition(1180, 750);		
			// Starts the board one full screen width right of its centred spot, so it is off
			// screen until the info button moves it.
			instructionBoard.setPosition(game.width/2-instructionBoard.getWidth()/2 + game.width, game.height/2-instructionBoard.getHeight()/2);
			
			backButton.setPosition(instructionBoard.getX(),  instructionBoard.getY());

			// Keeps the tint's RGB and sets alpha to 0, so fadeIn animates from fully transparent
			// to opaque.
			instructionBoard.setColor(instructionBoard.getColor().r,instructionBoard.getColor().g,instructionBoard.getColor().b,0);
			backButton.setColor(backButton.getColor().r,backButton.getColor().g,backButton.getColor().b,0);

			// Add order is draw order: later actors draw on top and are hit first. So the board
			// and back button cover the menu buttons, and the back button takes clicks over the
			// board.
			addActor(background);
			addActor(btnLevelSelect);
			addActor(btnPlayGame);
			addActor(btnSound);	
			addActor(btnInfo);
			addActor(resetButton);
			addActor(facebookButton);
			addActor(likeUsButton);
			addActor(rateUsButton);
			addActor(instructionBoard);
			addActor(backButton);
			// Platform ad hook, called on each construction of the menu.
			game.showAdmobOnNextLevel();	
			

			// Linear filtering smooths the texture when it is scaled to the 200 by 200 size set
			// below; adding it to the skin lets skin.dispose free it.
			Texture tex = new Texture(Gdx.files.internal("new.png"));
						tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			skin.add("new", tex);
			 
			GameSurface nuevo = new GameSurface(tex, 884, 620);
					
			 
			nuevo.setSize(200, 200);
			// Unlike the menu buttons, this listener does not check IsinstructionVisible.
			nuevo.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y){
					super.clicked(event, x, y);
					game.goNewGame();
					
				}
			});
			
			addActor(nuevo);
		
		}
		
		
		@Override
		public void render(float delta) {
			// Clears only the colour buffer, then advances actions by delta before drawing, so
			// fades and moves show their new state in the same frame.
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			
			this.act(delta);
			this.draw();
		}

		@Override
		public void resize(int width, int height) {
			// Resets the viewport to the stage's own virtual size instead of the window size
			// passed in, so layout stays in 1280 by 854 coordinates stretched to the window.
			this.setViewport(this.getWidth(), this.getHeight(), false);
		}

		/**
		 * Game.setScreen calls show on the new screen and hide on the old one, so input is
		 * attached and detached as screens change.
		 */
		@Override
		public void show() {
			this.resume();
		}

		@Override
		public void hide() {
			this.pause();
		}

		@Override
		public void pause() {
			// Clearing the processor stops the hidden menu from taking touches meant for the next
			// screen.
			Gdx.input.setInputProcessor(null);
		}

		@Override
		public void resume() {
			Gdx.input.setInputProcessor(this);
		}


		@Override
		public boolean keyUp(int keycode) {
			// The back key ends the game through the platform hook; returning false reports the
			// key as unhandled.
			if(keycode == Keys.BACK) game.endGame();
			return false;
		}

		@Override
		public void dispose() {
			// The stage frees its own resources and the skin frees the font and textures added to
			// it. The atlases and the background texture are freed separately, because the skin
			// holds only the atlas regions and never held the background.
			super.dispose();
			skin.dispose();
			atlas.dispose();
			atlas2.dispose();
			background.getTexture().dispose();
		}

}
