/*
 * Plays the MP5 sound when the weapon area is tapped and sends the two top-bar buttons to Menu1 or
 * to app exit. update converts each new touch into 480 by 800 camera units and tests it against
 * four rectangles, and draw shows the background, the overlay and the weapon image. The back key,
 * after a short delay, shows the callback's offer wall and exits.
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

/**
 * Screen callbacks drive it; the ApplicationListener methods are empty.
 */
public class Mp5Screen implements Screen, ApplicationListener {

	float time = 0;
	float time2 = 0;

	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle shoot1Bounds;
	Rectangle shoot2Bounds;
	Rectangle returnBounds;
	Rectangle exitBounds;
	Vector3 touchPoint;

	GunShotSounds.DialogListener callback;

	public Mp5Screen(Game game, GunShotSounds.DialogListener callback) {
		this.game = game;

		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);

		// Mp5-screen

		batcher = new SpriteBatch();

		// Covers the full width from y 0 to 704, everything below the top bar.
		shoot1Bounds = new Rectangle(0, 0, 480, 704);
		// Fills the top bar between return (x 32..96) and exit (x 384..448), from y 704 to 800, so
		// almost any tap outside the two buttons fires the sound.
		shoot2Bounds = new Rectangle(96, 704, 288, 96);

		returnBounds = new Rectangle(32, 704, 64, 64);
		exitBounds = new Rectangle(384, 704, 64, 64);

		touchPoint = new Vector3();
		this.callback = callback;
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);

		// justTouched means one sound per tap; holding does not repeat it.
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			if (OverlapTester.pointInRectangle(returnBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				// Return goes back to Menu1, the page holding this tile, not to Splash.
				game.setScreen(new Menu1(game, callback));
			}

			if (OverlapTester.pointInRectangle(shoot1Bounds, touchPoint.x,
					touchPoint.y)) {
				// Each tap starts its own playback through Assets.playSound.
				Assets.playSound(Assets.mp5sound);
			}

			if (OverlapTester.pointInRectangle(shoot2Bounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.mp5sound);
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
		time += delta;

		// The back key is acted on only after time passes 0.5; draw also adds delta, so the wait
		// is about 0.25 s at a steady frame rate.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
			if (callback != null) callback.showOfferwall2();
			Gdx.app.exit();
		}
	}

	public void draw(float delta) {

		GLCommon gl = Gdx.gl;
		time += delta;
		time2 += delta;

		gl.glClearColor(1, 1, 1, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(Assets.background, 0, 0);
		batcher.draw(Assets.backgroundoverlay, 16, 16);
		// The weapon image is drawn at (16,320), inside the shoot1 area, so tapping the picture
		// fires the sound.
		batcher.draw(Assets.mp5, 16, 320);
		batcher.draw(Assets.returnbutton, 32, 704);
		batcher.draw(Assets.exitbutton, 384, 704);
		batcher.end();

		if (time2 > 1) {
			time2 = 0;
		}

	}

	@Override
	public void render(float delta) {
		// Input runs before drawing, so a switch to Menu1 still finishes drawing this frame.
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

	/**
	 * Releases the SpriteBatch.
	 */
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

	@Override
	public void resume() {
	}

	@Override
	public void pause() {
	}
}
