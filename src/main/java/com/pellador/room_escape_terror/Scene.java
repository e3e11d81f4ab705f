/*
 * Splits a level into scenes, each a scene2d Group with a background image and an optional
 * catchable actor it tracks, linked into a navigation graph. A scene can have a parent, from which
 * it is entered through a hotspot button placed in the parent, plus left and right neighbours
 * reached by the level's arrow buttons. Moving between scenes removes one group and adds the next
 * through LevelScreen.addScene, and the scene sets the visibility of the level's back and arrow
 * buttons.
 */
package com.pellador.room_escape_terror;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public abstract class Scene extends Group {
	
	private Scene scnParallelLeft,scnParallelRigth, scnParent;
	private MyActor bkgScene,catchable;
	private boolean onScreen,firstTime,returningSuperParent;
	private LevelScreen lvlScrParent;
	
	public Scene(String nameScene, LevelScreen lvlScrParent){
		this.lvlScrParent = lvlScrParent;
		// The background region is looked up as "scn" plus the scene name and placed at a fixed
		// offset.
		bkgScene = new MyActor(lvlScrParent.getLevelSurface("scn"+nameScene,false));
		bkgScene.setPosition(51,216);
		super.addActor(bkgScene);
		scnParent = null;
		onScreen = false;
		firstTime = true;
		returningSuperParent = false;

	}
	
	public void declaration(){};
	
	/**
	 * The hotspot is created inside the parent, so it exists only after this call. With isVisible
	 * false it is fully transparent black yet still clickable, since scene2d hit testing ignores
	 * alpha.
	 */
	public void addParent(Scene scnParent, float btnPosX, float btnPosY,boolean isVisible){
		this.scnParent = scnParent;
		
			ImageButton touchEventButton = new ImageButton(lvlScrParent.styTouchButton);
			
			if(isVisible)
				touchEventButton.setColor(0,0,0,1);
			else
				touchEventButton.setColor(0,0,0,0);	
			
			touchEventButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				Scene.this.scnParent.remove();
				lvlScrParent.addScene(mySelf());
				lvlScrParent.btnBackScreen.setVisible(true);
				// Entering a child hides both parallel arrows; returnToParent brings them back
				// through showGlobalButtons.
				lvlScrParent.btnGoParallelLeft.setVisible(false);
				lvlScrParent.btnGoParallelRigth.setVisible(false);
				mySelf().onScreen = true;
							
			}
		});
				
		touchEventButton.setPosition(btnPosX, btnPosY);
		this.scnParent.addActor(touchEventButton);
	}
	
	public void returnToParent(){
		
		// With setSuperParentReturn(true), back skips a level, shows the grandparent and expects a
		// parent to be set. In both branches back stays visible only when the scene shown has its
		// own parent.
		if(!returningSuperParent){
			if(scnParent != null){
				remove();
				onScreen = false;
				lvlScrParent.addScene(scnParent);
				if(scnParent.getParent() != null){
					lvlScrParent.btnBackScreen.setVisible(true);
				}else{
					lvlScrParent.btnBackScreen.setVisible(false);
				}				
				lvlScrParent.showGlobalButtons();
			}
		}else{
			if(scnParent.getParent() != null){
				remove();
				onScreen = false;
				lvlScrParent.addScene(scnParent.getParent());
				if(scnParent.getParent().getParent() != null){
					lvlScrParent.btnBackScreen.setVisible(true);
				}else{
					lvlScrParent.btnBackScreen.setVisible(false);
				}				
				lvlScrParent.showGlobalButtons();
					
				
			}
		}
		
			
		// The catchable is removed from the group on every return, so it disappears once the scene
		// is left through back.
		if(catchable != null)
		super.removeActor(catchable);
	
	}
	
	
	
	public void getEvents(){
		
	}
	
	public void addParallelLeft(Scene scnParallelLeft){
		this.scnParallelLeft = scnParallelLeft;
	}
	
	public void addParallelRigth(Scene scnParallelRigth){
		this.scnParallelRigth = scnParallelRigth;
	}
	
	/**
	 * Does nothing without a neighbour; only the arrow for the direction taken is hidden.
	 */
	public void goToParallelLeft(){
		if(scnParallelLeft != null){
			this.remove();
			lvlScrParent.btnGoParallelLeft.setVisible(false);
			lvlScrParent.addScene(scnParallelLeft);
		}
	}  
	
	public void goToParallelRigth(){
		if(scnParallelRigth != null){
			this.remove();
			lvlScrParent.btnGoParallelRigth.setVisible(false);
			lvlScrParent.addScene(scnParallelRigth);
		}
	}

	/**
	 * Overrides Actor.getParent with a covariant return, so asking a Scene for its parent yields
	 * the logical parent scene rather than the containing group.
	 */
	public Scene getParent(){
		return scnParent;
	} 
	
	public Scene getParallelLeft(){
		return scnParallelLeft;
	} 

	public Scene getParallelRigth(){
		return scnParallelRigth;
	}
	
	public void setItsOnScreen(boolean onScreen){
		this.onScreen = onScreen;
	}
	
	public boolean itsOnScreen(){
		return onScreen;
	}

	/**
	 * Gives the anonymous listener a reference to this scene.
	 */
	private Scene mySelf(){
		return this;
	}
	
	public void addCatchable(MyActor catchable, float catchablePosX, float catchablePosY){
		this.catchable = catchable;
		this.catchable.setPosition(catchablePosX, catchablePosY);
		super.addActor(this.catchable);	
	}
	
	/**
	 * True until declartionFinish is called, so callers can tell whether that call has happened
	 * yet.
	 */
	public boolean itsFirstTime(){
		return firstTime;
	}
	
	public void declartionFinish(){
		firstTime = false;
	}

	public MyActor getBackground(){
		return bkgScene;
	}

	public MyActor getCatchable(){
		return catchable;
	}

	public void setSuperParentReturn(boolean haveSuperParent){
		this.returningSuperParent = haveSuperParent;
	}

}
