/*
 * Draws Assets.m16 on a fixed 480 by 800 view and plays Assets.m16sound when the lower area or the
 * top centre strip is tapped. Each frame, render runs update, which reads touches and the back
 * key, and then draw. Return swaps in Menu2, while exit or back calls showOfferwall2 on the
 * callback if one is set and then ends the app.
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

public class M16Screen implements Screen, ApplicationListener {
    /**
     * Seconds counted since the screen was built; the back key is ignored until this passes 0.5.
     */
    float time = 0;
    float time2 = 0;
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    /**
     * Hit areas are in camera units: shoot1 covers everything below y 704, and the strip from y
     * 704 to 800 holds return (x 32 to 96), shoot2 (96 to 384) and exit (384 to 448).
     */
    Rectangle shoot1Bounds, shoot2Bounds;
    Rectangle returnBounds;
    Rectangle exitBounds;
    Vector3 touchPoint;
    GunShotSounds.DialogListener callback;

    public M16Screen(Game game, GunShotSounds.DialogListener callback) {
        this.game = game;
        // Centring a 480 by 800 camera on (240, 400) shows 0..480 by 0..800 with y up, whatever
        // the real screen size.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher =new SpriteBatch();
        shoot1Bounds = new Rectangle(0, 0, 480, 704);
        shoot2Bounds = new Rectangle(96, 704, 288, 96);
        returnBounds = new Rectangle(32, 704, 64, 64);
        exitBounds = new Rectangle(384, 704, 64, 64);
        touchPoint = new Vector3();
        this.callback = callback;
        // Catching BACK keeps the platform from acting on it, so handleInput can handle it.
        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime) {
        handleInput(deltaTime);
        if (Gdx.input.justTouched()) {
            // unproject turns screen pixels with y down into camera units; a tap at the screen's
            // top left comes out near (0, 800), inside no area.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(returnBounds, touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.click);
				game.setScreen(new Menu2(game, callback));
            }
            if (OverlapTester.pointInRectangle(shoot1Bounds, touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.m16sound);
            }
            if (OverlapTester.pointInRectangle(shoot2Bounds, touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.m16sound);
            }
            if (OverlapTester.pointInRectangle(exitBounds, touchPoint.x, touchPoint.y)) {
				if(callback!=null){
				callback.showOfferwall2();}
                Gdx.app.exit();
            }
        }

    }
	private void handleInput(float delta){
	time+=delta;
	if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
		if(callback!=null){
		callback.showOfferwall2();}
		Gdx.app.exit();
	}
	}

    public void draw(float delta) {
        GLCommon gl=Gdx.gl;
        time+=delta;
        time2 += delta;

        gl.glClearColor(1, 1, 1, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        batcher.enableBlending();
        /////////////////////////////// BEGIN BATCH//
        batcher.begin();
        // DRAW WORLD //
        batcher.draw(Assets.background, 0, 0);
        batcher.draw(Assets.backgroundoverlay, 16, 16);
        batcher.draw(Assets.m16, 16, 320);

        // GUI
        batcher.draw(Assets.returnbutton, 32, 704);
        batcher.draw(Assets.exitbutton, 384, 704);
        ////////////////////////////END BATCH//
        batcher.end();

        if (time2 > 1) {
            time2 = 0;
        }
    }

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

    @Override
    public void pause() {
    }

    @Override
    public void create() {
    }

    /**
     * Only the SpriteBatch is released here; the shared Assets are not touched.
     */
    @Override
    public void dispose() {
        batcher.dispose();
    }

    @Override
    public void render() {
    }

    @Override
    public void resume() {
    }

}
