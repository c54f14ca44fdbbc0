/*
 * Shows the Lee-Enfield picture and plays its shot sound for taps on the picture area or the top
 * strip between the buttons. render(delta) calls update, which checks the BACK key and any new
 * touch, and then draw, which repaints the whole screen. The return button puts a new Menu2 on the
 * Game. The exit button and the BACK key show the interstitial when a listener is present and then
 * end the app.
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

public class LeeenfieldScreen implements Screen, ApplicationListener{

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
	
	public LeeenfieldScreen (Game game,GunShotSounds.DialogListener callback) {
		this.game = game; 
		guiCam = new OrthographicCamera (480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Shot area: the full 480 width up to y 704, where the top bar begins.
		shoot1Bounds = new Rectangle(0, 0, 480, 704); 
		// A second shot area, x 96 to 384 in the top bar, sits between the two 64x64 buttons
		// defined next.
		shoot2Bounds = new Rectangle(96, 704, 288, 96); 	
		returnBounds = new Rectangle(32, 704, 64, 64); 
		exitBounds = new Rectangle (384, 704, 64, 64); 
		touchPoint = new Vector3();
		this.callback=callback; 
		Gdx.input.setCatchBackKey(true);

	}
	
	public void update (float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// touchPoint is reused for every tap; unproject overwrites it with world coordinates
			// before any bounds test.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(returnBounds, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.click);
				// The next frame belongs to Menu2, but this screen still finishes this render,
				// including draw, before GunShotSounds disposes it.
				game.setScreen(new Menu2(game,callback));
			}
			if (OverlapTester.pointInRectangle(shoot1Bounds, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.leeenfieldsound);
				}
			if (OverlapTester.pointInRectangle(shoot2Bounds, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.leeenfieldsound);
				}
			if (OverlapTester.pointInRectangle(exitBounds, touchPoint.x, touchPoint.y)) {
				if (callback != null) callback.showOfferwall2();
				Gdx.app.exit();
			
				}
		
		}
	}

	private void handleInput (float delta) {
		time += delta;
		// BACK is only acted on once time exceeds 0.5; because draw adds delta too, that takes
		// about 16 frames at 60 frames per second.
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
		batcher.draw(Assets.leeenfield, 16, 320);			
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
		// This frees the batch's GPU resources; nothing else here holds native resources, since
		// the textures come from Assets.
		batcher.dispose();
	}

	@Override
	public void create() {
		
	}

	@Override
	public void render() {
		
	}
}
