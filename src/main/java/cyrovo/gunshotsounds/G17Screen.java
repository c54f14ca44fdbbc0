/*
 * Shows the G17 picture on a fixed 480x800 view and plays its shot sound when the player taps
 * below the top bar or in the gap between the top buttons. Game calls render(delta), which runs
 * update for touch and BACK handling before draw paints the frame. The return button hands a new
 * Menu1 to the Game. The exit button and the BACK key first show the interstitial through the
 * listener, if one was given, and then quit.
 */
package cyrovo.gunshotsounds;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class G17Screen implements Screen, ApplicationListener{

	float time =0;
	float time2 =0;
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher; 
	Rectangle shoot1Bounds; 
	Rectangle shoot2Bounds; 
	Rectangle returnBounds; 
	Rectangle exitBounds; 
	Vector3 touchPoint;
	GunShotSounds.DialogListener callback; 
	
	public G17Screen (Game game,GunShotSounds.DialogListener callback) {
		this.game = game; 
		// The camera is fixed at 480x800 world units and centred on the view, so the world origin
		// is bottom-left and every rectangle and draw position in this class uses these
		// coordinates.
		guiCam = new OrthographicCamera (480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		shoot1Bounds = new Rectangle(0, 0, 480, 704); 
		// This is the top band between the return button (x 32 to 96) and the exit button (x 384
		// to 448), which also start at y 704.
		shoot2Bounds = new Rectangle(96, 704, 288, 96); 	
		returnBounds = new Rectangle(32, 704, 64, 64); 
		exitBounds = new Rectangle (384, 704, 64, 64); 
		touchPoint = new Vector3();
		this.callback=callback; 
		// This lets the Android back key reach isKeyPressed in handleInput instead of leaving the
		// activity.
		Gdx.input.setCatchBackKey(true);

	}
	
	public void update (float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// unproject turns the window position, whose y grows downward, into world coordinates;
			// in a 480x800 window a tap 50 pixels from the top lands at world y 750, inside the
			// top bar.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(returnBounds, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new Menu1(game,callback));
			}
			if (OverlapTester.pointInRectangle(shoot1Bounds, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.g17sound);
				}
			if (OverlapTester.pointInRectangle(shoot2Bounds, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.g17sound);
				}
			if (OverlapTester.pointInRectangle(exitBounds, touchPoint.x, touchPoint.y)) {
				if (callback != null) callback.showOfferwall2();
				Gdx.app.exit();
			
				}
		
		}
	}

	private void handleInput (float delta) {
		time += delta;
		// time also grows in draw, so it rises by about twice delta per frame; at 60 frames per
		// second it passes 0.5 after about 16 frames, and BACK is ignored until then.
		if (time > 0.5f && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			if (callback != null) callback.showOfferwall2();
			Gdx.app.exit();
		}
	}

	public void draw (float delta) {
		GLCommon gl = Gdx.gl; 
		time += delta;
		time2 += delta;
		gl.glClearColor (1, 1, 1, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(Assets.background, 0, 0);
		batcher.draw(Assets.backgroundoverlay, 16, 16);		
		batcher.draw(Assets.g17, 112, 320);	
		batcher.draw(Assets.returnbutton, 32, 704);
		batcher.draw(Assets.exitbutton, 384, 704);
		batcher.end();
		if (time2 > 1) {
			time2 = 0;
		}
	}
	
	@Override
	public void render (float delta) {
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
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		batcher.dispose();
	}

	@Override
	public void create() {
	}

	@Override
	public void render() {
	}

}
