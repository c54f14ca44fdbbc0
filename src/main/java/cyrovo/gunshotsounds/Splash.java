/*
 * Shows a start screen with a blinking prompt and an exit button on a 480 by 800 camera. Tapping
 * almost anywhere else plays a click, asks the optional callback for the offerwall, and picks the
 * next screen from the Settings flags. The exit button or a back press shows the second offerwall
 * and ends the app. render calls update for input, then draw, where time2 drives the blink.
 */
package cyrovo.gunshotsounds;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class Splash implements Screen,ApplicationListener {
	Game game;
	  
	 
	OrthographicCamera guiCam;
	SpriteBatch batcher;    
	Rectangle continueBounds;
	Rectangle continue2Bounds;
Rectangle exitBounds;
Vector3 touchPoint;
	  float time=0;
	  float time2=0;

	  
	    	GunShotSounds.DialogListener callback;

	public Splash(Game game,GunShotSounds.DialogListener callback) {
		this.game = game;
		
	

		guiCam = new OrthographicCamera(480, 800);
		
		guiCam.position.set(480 / 2, 800 / 2, 0);

		batcher = new SpriteBatch();
		// The two continue areas cover the whole screen except the top band right of x 384, where
		// the exit button sits.
		continueBounds = new Rectangle(0, 0, 480, 700);
		continue2Bounds = new Rectangle(0, 700, 384, 100);
		exitBounds = new Rectangle(384, 704, 64, 64);

		touchPoint = new Vector3();
		this.callback = callback;
		  Gdx.input.setCatchBackKey(true);

	}

	public void update(float deltaTime) {
	    handleInput(deltaTime);


		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

		
			if (OverlapTester.pointInRectangle(continueBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				
				if (callback != null) {
					callback.showOfferwall();
				}
				
				// With use2 set, the Rate screen shows until both liked and rated are true, and
				// then Menu1 opens. With only use1 set, use2 is stored as true and Menu1 opens, so
				// the next tap through here goes to Rate. If both are false, the tap plays the
				// click and offerwall but no screen change happens.
				if(Settings.use2){
				  if (!Settings.liked)game.setScreen(new Rate(game,callback));
	                else   if (!Settings.rated)game.setScreen(new Rate(game,callback));
	                else game.setScreen(new Menu1(game,callback));
				}
				else if (Settings.use1){
				        // use2 is false in this branch, so negating it stores and persists true.
				        Settings.setUse2(!Settings.use2);
	                game.setScreen(new Menu1(game,callback));}
			

			}
			// The same routing as for continueBounds, applied to the top strip left of the exit
			// button.
			if (OverlapTester.pointInRectangle(continue2Bounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				
				if (callback != null) {
					callback.showOfferwall();
				}
				
			       if(Settings.use2){
	                    if (!Settings.liked)game.setScreen(new Rate(game,callback));
	                    else   if (!Settings.rated)game.setScreen(new Rate(game,callback));
	                    else game.setScreen(new Menu1(game,callback));
	                }
	                else if (Settings.use1){
	                   // As above, use2 is false here, so this stores true.
	                   Settings.setUse2(!Settings.use2);
	                   game.setScreen(new Menu1(game,callback));
	                }
			

			}
			// exitBounds sits right of continue2Bounds, so apart from their shared edge at x 384
			// an exit tap does not also trigger a continue area.
			if (OverlapTester.pointInRectangle(exitBounds, touchPoint.x,
					touchPoint.y)) {
			
				if (callback != null) {
					callback.showOfferwall2();
				}
				
				
				Gdx.app.exit();
			
			}
		}
	}
	private void handleInput(float delta) {
	  
	    time+=delta;

	    // draw also adds delta to time, so at 60 frames per second this guard opens after about a
	    // quarter second rather than half.
	    if (time>0.5&&Gdx.input.isKeyPressed(Keys.BACK)) {
	        if (callback != null) callback.showOfferwall2();
                Gdx.app.exit();
	    }
    }

	public void draw(float delta) {
		GLCommon gl = Gdx.gl;
		time+=delta; 
		time2+=delta; 

		gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(Assets.background, 0, 0);
		// blink the start prompt: visible for the first half of each second
		if (time2<0.5)batcher.draw(Assets.presstostart, 16, 351);
		
		batcher.draw(Assets.exitbutton, 384,  704);

		batcher.end();
	      
	        // Wrapping time2 after one second makes the prompt blink once per second.
	        if (time2>1){
			time2=0;
		
		}

	}

	@Override
	public void render(float delta) {
		// update may already have replaced this screen, yet draw still runs for this frame.
		update(delta);
		draw(delta);
	        


	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
	       

	}

	@Override
	public void hide() {

	}

	@Override
	public void resume() {


	}

	@Override
	public void dispose() {
		// Only the batch belongs to this screen. Textures are taken from Assets.
		batcher.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void create() {

	}

	@Override
	public void render() {

	}

}
