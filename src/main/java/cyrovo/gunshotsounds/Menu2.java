/*
 * Shows the second menu page with eight tiles: six in the same two rows as Menu1 and two centred
 * in the bottom row. Its update and draw work like Menu1's: a new touch is unprojected into 480 by
 * 800 camera units and tested against each bounds rectangle. Tiles open their screens, back
 * returns to Menu1, return opens Splash, and next only plays the error sound because this is the
 * last page. Exit and the back key both show the offer wall through the callback, if there is one,
 * and then quit.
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
 * Only render(float) and dispose do work; the other interface methods are empty.
 */
public class Menu2 implements Screen, ApplicationListener {

	/**
	 * Starts at zero for each new instance, so the back-key delay restarts every time this page is
	 * opened.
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

	Rectangle returnBounds;
	Rectangle exitBounds;
	Vector3 touchPoint;

	/**
	 * Nullable; it is handed unchanged to Menu1, Splash and each tile screen.
	 */
	GunShotSounds.DialogListener callback;

	public Menu2(Game game, GunShotSounds.DialogListener callback) {
		this.game = game;

		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);

		// Menu-Screen (2 of 2)

		batcher = new SpriteBatch();

		nextBounds = new Rectangle(240, 704, 64, 64);
		backBounds = new Rectangle(176, 704, 64, 64);
		// The first six tiles use the same grid as Menu1: columns at 48, 176 and 304, rows at 464
		// and 336, 128 units square.
		buttononeBounds = new Rectangle(48, 464, 128, 128);
		buttontwoBounds = new Rectangle(176, 464, 128, 128);
		buttonthreeBounds = new Rectangle(304, 464, 128, 128);
		buttonfourBounds = new Rectangle(48, 336, 128, 128);
		buttonfiveBounds = new Rectangle(176, 336, 128, 128);
		buttonsixBounds = new Rectangle(304, 336, 128, 128);
		// The last two tiles are centred: 112 + 2*128 = 368, leaving 112 on each side of the
		// 480-wide view. Draw uses the same x values, 112 and 240.
		buttonsevenBounds = new Rectangle(112, 208, 128, 128);
		buttoneightBounds = new Rectangle(240, 208, 128, 128);

		returnBounds = new Rectangle(32, 704, 64, 64);
		exitBounds = new Rectangle(384, 704, 64, 64);

		touchPoint = new Vector3();
		this.callback = callback;
		// Keeps the back key inside the app so handleInput can act on it.
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);

		// Fires once per new touch; the point is converted from window pixels to camera units
		// before testing.
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			// This is the last page, so next only plays the error sound.
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.error);

			}
			// Back builds a new Menu1 rather than reusing an earlier one, so that page starts
			// again with its timers at zero.
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new Menu1(game, callback));
			}

			if (OverlapTester.pointInRectangle(returnBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new Splash(game, callback));
			}

			// Each rectangle is tested separately against the same point, with no else, even after
			// a hit has already switched screens.
			if (OverlapTester.pointInRectangle(buttononeBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new G36cScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(buttontwoBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new RevolverScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(buttonthreeBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new LeeenfieldScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(buttonfourBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new SvdScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(buttonfiveBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new ScarScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(buttonsixBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new M240Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(buttonsevenBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new M16Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(buttoneightBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.playSound(Assets.click);
				game.setScreen(new Ak74Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(exitBounds, touchPoint.x,
					touchPoint.y)) {

				// Without a callback the app exits directly.
				if (callback != null) {
					callback.showOfferwall2();
				}
				Gdx.app.exit();
			}
		}

	}

	/**
	 * Ignores the back key until time passes 0.5; because draw also adds delta, that takes about
	 * half as long in real time.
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
		// Clears to white so any area not covered by the background shows white.
		gl.glClearColor(1, 1, 1, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);
		batcher.enableBlending();
		// begin must come after the projection matrix is set, and every draw call must fall
		// between begin and end.
		batcher.begin();
		batcher.draw(Assets.background, 0, 0);
		batcher.draw(Assets.backgroundoverlay, 16, 16);
		batcher.draw(Assets.button10, 48, 464);
		batcher.draw(Assets.button11, 176, 464);
		batcher.draw(Assets.button12, 304, 464);
		batcher.draw(Assets.button13, 48, 336);
		batcher.draw(Assets.button14, 176, 336);
		batcher.draw(Assets.button15, 304, 336);
		// The bottom-row tiles are drawn at 112 and 240, matching buttonsevenBounds and
		// buttoneightBounds.
		batcher.draw(Assets.button16, 112, 208);
		batcher.draw(Assets.button17, 240, 208);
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
	 * Runs input first and then drawing on every frame this Screen is active.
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
	 * Frees the batch; nothing else here holds native resources.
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
