/*
 * Shows the first page of a two-page menu of nine tiles on a 480 by 800 camera and turns taps into
 * sounds or screen changes. render(float) runs update and then draw each frame. update checks the
 * back key through handleInput, converts a new touch into camera space, and tests it against
 * bounds rectangles whose positions repeat the coordinates used in draw. Tiles open their own
 * screens, next opens Menu2, return opens Splash and back only plays the error sound. Exit, or the
 * back key, asks the callback to show an offer wall before quitting, and the game and callback are
 * passed on to every screen this one creates.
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
 * Implements both Screen and ApplicationListener, but only render(float) and dispose do any work.
 */
public class Menu1 implements Screen, ApplicationListener {

	/**
	 * Seconds since this screen was created, used to hold off the back key; handleInput and draw
	 * both add delta, so it rises by twice the frame time.
	 */
	float time = 0;
	float time2 = 0;

	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle nextBounds;
	Rectangle backBounds;
	Rectangle buttononeBounds;
	Rectangle buttontwoBounds;
	Rectangle buttonthreeBounds;
	Rectangle buttonfourBounds;
	Rectangle buttonfiveBounds;
	Rectangle buttonsixBounds;
	Rectangle buttonsevenBounds;
	Rectangle buttoneightBounds;
	Rectangle buttonnineBounds;
	Rectangle returnBounds;
	Rectangle exitBounds;
	Vector3 touchPoint;

	/**
	 * May be null: every call on it is guarded, and it is passed on unchanged to each screen
	 * opened from here.
	 */
	GunShotSounds.DialogListener callback;

	public Menu1(Game game, GunShotSounds.DialogListener callback) {
		this.game = game;

		// Sizes the view in world units, not pixels; centring at (240,400) puts the origin at the
		// bottom-left, so x runs 0..480 and y 0..800 on any display.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);

		// Menu-screen (1 of 2)

		batcher = new SpriteBatch();

		// Top-bar buttons are 64 square at y 704..768; back spans x 176..240 and next 240..304, so
		// the two meet edge to edge.
		nextBounds = new Rectangle(240, 704, 64, 64);
		backBounds = new Rectangle(176, 704, 64, 64);
		// Three-by-three grid of 128-unit tiles: columns start at 48, 176 and 304 (48 + 3*128 =
		// 432, leaving 48 on each side) and rows at 464, 336 and 208. They must stay equal to the
		// draw coordinates or taps miss the images.
		buttononeBounds = new Rectangle(48, 464, 128, 128);
		buttontwoBounds = new Rectangle(176, 464, 128, 128);
		buttonthreeBounds = new Rectangle(304, 464, 128, 128);
		buttonfourBounds = new Rectangle(48, 336, 128, 128);
		buttonfiveBounds = new Rectangle(176, 336, 128, 128);
		buttonsixBounds = new Rectangle(304, 336, 128, 128);
		buttonsevenBounds = new Rectangle(48, 208, 128, 128);
		buttoneightBounds = new Rectangle(176, 208, 128, 128);
		buttonnineBounds = new Rectangle(304, 208, 128, 128);
		returnBounds = new Rectangle(32, 704, 64, 64);
		exitBounds = new Rectangle(384, 704, 64, 64);

		touchPoint = new Vector3();
		this.callback = callback;
		// Stops the back key from reaching the system, so handleInput can treat it as exit
		// instead.
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);

		// justTouched is true only on the frame a touch begins, so a held finger does not repeat
		// sounds or screen changes.
		if (Gdx.input.justTouched()) {
			// Turns the window pixel position, whose y grows downward, into camera units with y
			// growing upward, matching the bounds rectangles.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			// The tests are separate ifs, not else-if, so every rectangle is still checked against
			// the same point after an earlier hit has called setScreen.
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new Menu2(game, callback));
			}
			// This is the first page, so back has nowhere to go and only gives error feedback.
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.error);
			}

			if (OverlapTester.pointInRectangle(returnBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new Splash(game, callback));
			}

			if (OverlapTester.pointInRectangle(buttononeBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new M9Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(buttontwoBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new Ak47Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(buttonthreeBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new Spaz12Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(buttonfourBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new Mp5Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(buttonfiveBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new M1911Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(buttonsixBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new M4Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(buttonsevenBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new DmrScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(buttoneightBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new GrenadelauncherScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(buttonnineBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new G17Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(exitBounds, touchPoint.x,
					touchPoint.y)) {

				// With no callback the app exits without the offer wall.
				if (callback != null) {
					callback.showOfferwall2();
				}
				Gdx.app.exit();
			}

		}

	}

	/**
	 * Exits on the back key once time passes 0.5. At 60 fps, delta is about 0.0167 and time gains
	 * about 0.033 per frame, so the guard clears after about 15 frames, roughly 0.25 s.
	 */
	private void handleInput(float delta) {
		time += delta;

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
		// Refreshes the combined matrix before the batch takes it as its projection.
		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);
		batcher.enableBlending();
		batcher.begin();
		// Images are drawn in order, each later one on top: the full background, the overlay inset
		// by 16, then each tile at the corner of its bounds.
		batcher.draw(Assets.background, 0, 0);
		batcher.draw(Assets.backgroundoverlay, 16, 16);
		batcher.draw(Assets.button1, 48, 464);
		batcher.draw(Assets.button2, 176, 464);
		batcher.draw(Assets.button3, 304, 464);
		batcher.draw(Assets.button4, 48, 336);
		batcher.draw(Assets.button5, 176, 336);
		batcher.draw(Assets.button6, 304, 336);
		batcher.draw(Assets.button7, 48, 208);
		batcher.draw(Assets.button8, 176, 208);
		batcher.draw(Assets.button9, 304, 208);
		batcher.draw(Assets.backbutton, 176, 704);
		batcher.draw(Assets.nextbutton, 240, 704);
		batcher.draw(Assets.returnbutton, 32, 704);
		batcher.draw(Assets.exitbutton, 384, 704);

		batcher.end();

		if (time2 > 1) {
			time2 = 0;
		}


	}

	/**
	 * Handles input before drawing, so even after update calls setScreen this instance still
	 * finishes drawing the current frame.
	 */
	@Override
	public void render(float delta) {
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
	 * Frees the batch's GPU resources; after this the screen cannot draw again.
	 */
	@Override
	public void dispose() {
		batcher.dispose();
	}

	/**
	 * The ApplicationListener callbacks from here on are empty.
	 */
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
