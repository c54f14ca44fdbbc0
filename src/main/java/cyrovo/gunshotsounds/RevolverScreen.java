/*
 * Shows a revolver image on a 480 by 800 virtual screen and plays the revolver sound when the
 * lower area or the strip between the top buttons is tapped. render calls update, which handles
 * the back key and new taps, and then draw, which paints the fixed layout. Return opens Menu2.
 * Exit or back asks the optional callback for the second offerwall and ends the app.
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

public class RevolverScreen implements Screen,ApplicationListener {
    Game game;


    OrthographicCamera guiCam;
    SpriteBatch batcher;    
    Rectangle shoot1Bounds;
    Rectangle shoot2Bounds;
    Rectangle returnBounds;
    Rectangle exitBounds;
    Vector3 touchPoint;
   float time=0;
   float time2=0;

   
    	GunShotSounds.DialogListener callback;

    public RevolverScreen(Game game,GunShotSounds.DialogListener callback) {
        this.game = game;
        
  


        // The viewport is 480 by 800 world units. Centring it at (240, 400) makes it span 0..480
        // by 0..800 with y up, which is the space every rectangle below uses.
        guiCam = new OrthographicCamera(480, 800);
      
        guiCam.position.set(480 / 2, 800 / 2, 0);

        batcher = new SpriteBatch();
        // Everything below y 704 fires the gun. So does the 288-wide strip between the return
        // button at x 32 and the exit button at x 384, and draw places both buttons at these same
        // corners.
        shoot1Bounds = new Rectangle(0, 0, 480, 704);
        shoot2Bounds = new Rectangle(96, 704, 288, 96);
        returnBounds = new Rectangle(32, 704, 64, 64);
        exitBounds = new Rectangle(384, 704, 64, 64);
        touchPoint = new Vector3();
        this.callback = callback;
        // Lets the back key reach handleInput instead of being handled by the system.
        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime) {
    	handleInput(deltaTime);


        if (Gdx.input.justTouched()) {
            // unproject maps the screen pixel, whose y grows downward, into camera space.
            // touchPoint is reused for every tap.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
                    0));

           
            // Each test is its own if, so the remaining rectangles are still checked after this
            // one switches to Menu2.
            if (OverlapTester.pointInRectangle(returnBounds, touchPoint.x,
                    touchPoint.y)) {
                Assets.playSound(Assets.click);
                game.setScreen(new Menu2(game, callback));

            }

            if (OverlapTester.pointInRectangle(shoot1Bounds, touchPoint.x,
                    touchPoint.y)) {
                Assets.playSound(Assets.revolversound);

            }
            if (OverlapTester.pointInRectangle(shoot2Bounds, touchPoint.x,
                    touchPoint.y)) {
                Assets.playSound(Assets.revolversound);

            }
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

	    // draw also adds delta to time, so each frame adds it twice. At 60 frames per second time
	    // passes 0.5 after about 15 frames, a quarter second after the screen starts, and only
	    // then can BACK exit.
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
        batcher.draw(Assets.backgroundoverlay, 16,  16);
        batcher.draw(Assets.revolver, 112,  320);
       
        batcher.draw(Assets.returnbutton, 32,  704);
        batcher.draw(Assets.exitbutton, 384,  704);

        batcher.end();
      
        if (time2>1){
        	time2=0;
        
        }

    }

    @Override
    public void render(float delta) {
        // Input runs first, so after update switches screens this screen still draws once more.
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
