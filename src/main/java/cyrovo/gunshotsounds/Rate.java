/*
 * Offers a like button and a review button that each act only once, with the state stored in
 * Settings. On the first use, a button plays the click sound, calls facebook or score on the
 * callback if there is one, records the flag and returns to Menu1. Once a flag is set, that button
 * only plays the error sound, and draw covers it with a dark image. The exit rectangle goes back
 * to Menu1 instead of quitting, while the back key shows the other offer wall, showOfferwall, and
 * exits.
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
 * Only render(float) and dispose do work; the ApplicationListener methods are empty.
 */
public class Rate implements Screen, ApplicationListener {

	float time = 0;
	float time2 = 0;

	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle likeBounds;
	Rectangle reviewBounds;
	Rectangle exitBounds;
	Vector3 touchPoint;

	GunShotSounds.DialogListener callback;

	public Rate(Game game, GunShotSounds.DialogListener callback) {
		this.game = game;

		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);

		// Rate-screen

		batcher = new SpriteBatch();

		// Camera-unit rectangles that must line up with the ratescreen image drawn at the origin;
		// the like square sits near the middle, the review bar below it and exit in the upper
		// right.
		likeBounds = new Rectangle(170, 400, 114, 114);
		reviewBounds = new Rectangle(84, 285, 284, 72);
		exitBounds = new Rectangle(344, 538, 86, 72);

		touchPoint = new Vector3();
		this.callback = callback;
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);

		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			if (OverlapTester.pointInRectangle(likeBounds, touchPoint.x,
					touchPoint.y)) {
				// If liked is already set, the like button gives only error feedback.
				if (Settings.liked) {
					Assets.playSound(Assets.error);
				} else {
					Assets.playSound(Assets.click);
					

					if (callback != null) {
						callback.facebook();
					}
					// This branch runs only while liked is false, so the toggle always stores
					// true.
					Settings.setLiked(!Settings.liked);
					// Leaving right away means the dimmed button is seen only on a later visit.
					this.game.setScreen(new Menu1(game, callback));
				}
			}

			if (OverlapTester.pointInRectangle(reviewBounds, touchPoint.x,
					touchPoint.y)) {
				if (Settings.rated) {
					Assets.playSound(Assets.error);
				} else {
					Assets.playSound(Assets.click);
					if (callback != null) {
						callback.score();
					}
					// Also runs only while rated is false, so the toggle always stores true.
					Settings.setRated(!Settings.rated);
					this.game.setScreen(new Menu1(game, callback));
				}
			}

			if (OverlapTester.pointInRectangle(exitBounds, touchPoint.x,
					touchPoint.y)) {
				// Switches to Menu1 before playing the click; the sound still plays because
				// playback does not depend on the current screen.
				game.setScreen(new Menu1(game, callback));
				Assets.playSound(Assets.click);

			}

		}

	}

	private void handleInput(float delta) {
		time += delta;

		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
			// Unlike the other screens here, this calls showOfferwall rather than showOfferwall2
			// before exiting.
			if (callback != null) callback.showOfferwall();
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
		// ratescreen is drawn at the origin, so its layout must match the bounds rectangles.
		batcher.draw(Assets.ratescreen, 0, 0);

		// Drawn after ratescreen so it covers the like button once the flag is set; Settings is
		// read every frame, so the change shows at once.
		if (Settings.liked) {
			batcher.draw(Assets.dark1, 162, 376);
		}

		// Same for the review button at (98,272), just behind reviewBounds at (84,285).
		if (Settings.rated) {
			batcher.draw(Assets.dark2, 98, 272);
		}

		batcher.end();

	}

	@Override
	public void render(float delta) {

		// Input is handled before drawing, as on the other screens.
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
