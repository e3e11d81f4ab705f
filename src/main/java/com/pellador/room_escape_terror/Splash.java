/*
 * Shows an animated static-TV intro with a title image, then switches to the main menu after a
 * fixed number of rendered frames. The constructor builds four flickering static layers and starts
 * the game's shared TV sound. Each render call advances and draws the stage and increments a frame
 * counter stored on the game object. endSplash pauses the sound, resets that counter, frees this
 * stage's textures and changes screens. show and hide attach or detach this stage as the input
 * processor.
 */
package com.pellador.room_escape_terror;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class Splash extends Stage implements Screen {

    private MyActor staticScreens[];
    private MyActor title;
    private MyGame game;
    MainMenuScreen mainMenu;

    public Splash(MyGame game, float w, float h) {
        super(w, h, false);
        this.game = game;
        // Resets the shared counter so the frame count for this splash starts at zero.
        game.Splashcontador = 0;
        staticScreens = new MyActor[4];
        for( int i = 0; i < staticScreens.length; i++ ) {
            staticScreens[i] = new MyActor(new Texture(Gdx.files.internal("gfx/intro/static"+ i + ".png")));
            // Each layer starts fully transparent, so only its fade-in action makes it visible.
            staticScreens[i].setColor(staticScreens[i].getColor().r, staticScreens[i].getColor().g, staticScreens[i].getColor().b, 0f);
            // Layer i waits i*0.1s, flashes in over 0.01s, holds 0.1s, then fades out over 0.1s,
            // and repeats. Layer 3, for example, first appears after 0.3s, so the four layers show
            // one after another.
            staticScreens[i].addAction(forever(sequence(
                    delay(i * 0.1f),
                    fadeIn(0.01f),
                    delay(0.1f),
                    fadeOut(0.1f))));
            addActor(staticScreens[i]);
        }

        title = new MyActor(new Texture(Gdx.files.internal("gfx/intro/title.png")));
        title.setPosition(210, game.height / 2f - title.getHeight() / 2);
        addActor(title);
        
        
        if( game.soundIsAvailable && !game.staticTv.isPlaying() ) {
            game.staticTv.play();
        }
    }
    
    public void render(float delta) {

        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        act(delta);
        draw();
        game.Splashcontador++;
        
        // The limit counts frames, not seconds: at 60 frames per second, 150 frames is about 2.5
        // seconds.
        if( game.Splashcontador >= 150 ) {
           endSplash();
        }
    }
    
    public void endSplash() {
          game.staticTv.pause();
          game.Splashcontador = 0;
          if( mainMenu == null ) {
              mainMenu = new MainMenuScreen(game, game.width, game.height);
          }
          // dispose runs before setScreen, so this stage's textures are already freed when the
          // menu takes over, and this stage must not be drawn again.
          dispose();
          game.setScreen(mainMenu);
    
    }

    public void resize(int width, int height) {
        this.setViewport(this.getWidth(), this.getHeight(), false);
    }

    public void show() {
        resume();
    }

    public void hide() {
        pause();
    }

    public void pause() {
        Gdx.input.setInputProcessor(null);
    }

    public void resume() {
        Gdx.input.setInputProcessor(this);
    }

    /**
     * Frees the textures made in the constructor: one per static layer plus the title.
     */
    public void dispose() {
        super.dispose();
        for( MyActor staticScreen : staticScreens ) {
            staticScreen.getTexture().dispose();
        }
        title.getTexture().dispose();
    }
}
