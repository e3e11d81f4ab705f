/*
 * Builds a level-select menu as a scene2d Stage that also serves as a Screen. It lays out twelve
 * level buttons in a grid, each with a locked-image button on top, plus a back button and a tile
 * that starts a new game. Clicking a level stores its 1-based number in game.levelIndex and calls
 * playGame. Each time the screen is shown, resume hands input to the stage and hides the lock
 * overlays of levels already reached, while hide and pause clear the input processor.
 */
package com.pellador.room_escape_terror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class LevelSelectScreen extends Stage implements Screen
{
	MyGame game;
	TextureAtlas atlas,nuevos;
	Texture backTexture;
	Skin skin;
	MyActor background;
	ImageButton.ImageButtonStyle styBackButton;
	ImageButton backButton;
	ImageButton.ImageButtonStyle styNormalLevel[];
	ImageButton.ImageButtonStyle styBlockedLevel[];
	/**
	 * Index i holds level i+1, and blockedLevel[i] is the overlay placed exactly over btnLevel[i].
	 */
	ImageButton btnLevel[];
	ImageButton blockedLevel[];
	TextButton.TextButtonStyle styEspecialLevel,styExtraLevel;
	
	public  LevelSelectScreen(MyGame game,float w,float h)
	{
		super(w,h,false);		//viewport width, height, keepAspectRatio
		this.game=game;
		styNormalLevel=new ImageButton.ImageButtonStyle[12];
		styBlockedLevel=new ImageButton.ImageButtonStyle[12];
		btnLevel=new ImageButton[12];
		blockedLevel=new ImageButton[12];
		// Lets the device back key reach keyUp instead of leaving the app.
		Gdx.input.setCatchBackKey(true);
		
		atlas=new TextureAtlas(Gdx.files.internal("gfx/selectlevel/selectLevelElements.txt"));
		skin=new Skin();
		skin.add("buttonsfnt",new BitmapFont(Gdx.files.internal("fnt/menufont.fnt"),Gdx.files.internal("fnt/menufont.png"),false));
		skin.addRegions(atlas);
		nuevos=new TextureAtlas(Gdx.files.internal("gfx/selectlevel/nuevos.txt"));
		skin.addRegions(nuevos);
		
		background=new MyActor(new Texture(Gdx.files.internal("gfx/mainmenu/mainBackground.png")));
		
		backTexture=new Texture(Gdx.files.internal("gfx/selectlevel/back.png"));
		backTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		skin.add("back",backTexture);
		styBackButton=new ImageButton.ImageButtonStyle();
		styBackButton.up=skin.newDrawable("back");
		styBackButton.down=skin.newDrawable("back",Color.DARK_GRAY);
		backButton=new ImageButton(styBackButton);
		
		
		for(int i=0;i<btnLevel.length;i++)
		{
			styNormalLevel[i]=new ImageButton.ImageButtonStyle();
			styNormalLevel[i].up=skin.newDrawable("level"+(i+1));
			styNormalLevel[i].down=skin.newDrawable("level"+(i+1),Color.DARK_GRAY);
			btnLevel[i]=new ImageButton(styNormalLevel[i]);
			
			// A final per-iteration copy, so each listener keeps its own 1-based level number
			// rather than the loop variable.
			final int k=i+1;
			
			btnLevel[i].addListener(new ClickListener()
			{
				public void clicked(InputEvent event,float x,float y)
				{
					game.levelIndex=k;
					game.playGame();
				}
			});
		}
		for(int i=0;i<blockedLevel.length;i++)
		{
			styBlockedLevel[i]=new ImageButton.ImageButtonStyle();
			styBlockedLevel[i].up=skin.newDrawable("blockedlevel"+(i+1));
			blockedLevel[i]=new ImageButton(styBlockedLevel[i]);
		}
		backButton.addListener(new ClickListener()
		{
			public void clicked(InputEvent event,float x,float y)
			{
				game.setScreen(game.scrMainMenu);
			}
		});
		
		backButton.setPosition(0f,120f);
		
		addActor(background);
		addActor(backButton);
		// Row j, column i maps to index j*4+i; for example j=1, i=2 gives index 6 (level 7) at
		// x=10+420=430 and y=650-210=440.
		for(int j=0;j<3;j++)
			for(int i=0;i<4;i++)
			{
				btnLevel[(j*4)+i].setPosition(0f+(i*210)+10,650f-(j*210));
				btnLevel[(j*4)+i].setSize(200f,200f);
			}
		for(int i=0;i<blockedLevel.length;i++)
		{
			blockedLevel[i].setSize(200f,200f);
			// The overlay copies its level button's position, so the grid loop above must run
			// first.
			blockedLevel[i].setPosition(btnLevel[i].getX(),btnLevel[i].getY());
		}
		
		// Level 1 starts unlocked regardless of progress.
		blockedLevel[0].setVisible(false);
		
		for(int i=0;i<btnLevel.length;i++)
		{
			// Each overlay is added right after its level, so it is drawn above that button and
			// hit-tested before it.
			addActor(btnLevel[i]);
			addActor(blockedLevel[i]);
		}
		
		 game.loadMoreLevelsGameBanner(this);
		 
		 Texture tex=new Texture(Gdx.files.internal("new.png"));
		 tex.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		 skin.add("new",tex);
		 GameSurface nuevo=new GameSurface(tex,900,390);
		 nuevo.setSize(300,300);
		 nuevo.addListener(new ClickListener()
		{
			public void clicked(InputEvent event,float x,float y)
			{
				super.clicked(event,x,y);
				game.goNewGame();
			}
		});
		 
		 addActor(nuevo);
	}
	
	@Override
	public void render(float delta)
	{
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		act(delta);
		draw();
	}
	
	@Override
	public void resize(int width,int height)
	{
		// Keeps the stage's virtual size from construction rather than adopting the window's pixel
		// size.
		setViewport(getWidth(),getHeight(),false);
	}
	
	@Override
	public void show()
	{
		 
		// Input is taken and the lock state is refreshed on every show, not just once in the
		// constructor.
		resume();
	}
	
	@Override
	public void hide()
	{
		pause();
		
		
	}
	
	@Override
	public void pause()
	{
		 
		Gdx.input.setInputProcessor(null);
	}
	
	@Override
	public void resume()
	{
		 
		Gdx.input.setInputProcessor(this);
		
		// Unlocks the first highlevelPlayed levels; for example, with 3 the overlays of levels 1
		// to 3 are hidden.
		for(int i=0;i<game.highlevelPlayed;i++)
			blockedLevel[i].setVisible(false);
	}
	
	@Override
	public void dispose()
	{
		super.dispose();
		skin.dispose();
		atlas.dispose();
		nuevos.dispose();
		// The skin keeps only the region it made of this texture, so the texture is disposed here.
		backTexture.dispose();
		background.getTexture().dispose();
	}
	
	public boolean keyUp(int keycode)
	{
		if(keycode==Keys.BACK)
		{
			game.setScreen(game.scrMainMenu);
		}
		// Returning false leaves the key event unmarked as handled, even after switching screens.
		return false;
	}
}
