/*
 * Weapon page for ak74sound: render first handles touches and the back key, then draws the
 * background, overlay, ak74 picture and two buttons. guiCam maps touch points into a 480x800
 * world, where they are matched against rectangles. The large body and the top middle strip play
 * the sound, and the top-left button goes back to Menu2. The top-right button or the back key
 * calls showOfferwall2 when a callback is present, then exits. Assets statics must already be
 * loaded.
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

public class Ak74Screen implements Screen, ApplicationListener {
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

    public Ak74Screen(Game game, GunShotSounds.DialogListener callback) {
        this.game = game;
        // The fixed 480x800 viewport centred on (240, 400) gives world coordinates from 0 to 480
        // and 0 to 800, with y up, on any screen size.
        this.guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(240, 400, 0);
        this.batcher = new SpriteBatch();
        shoot1Bounds = new Rectangle(0, 0, 480, 704);
        shoot2Bounds = new Rectangle(96, 704, 288, 96);
        returnBounds = new Rectangle(32, 704, 64, 64);
        exitBounds = new Rectangle(384, 704, 64, 64);
        touchPoint = new Vector3();
        this.callback = callback;
        // Catching the back key stops Android from handling it itself, so handleInput can poll it.
        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime) {
        handleInput(deltaTime);
        if (Gdx.input.justTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // The checks are not chained with else, so one tap tests every rectangle. Their
            // interiors do not overlap, so a tap inside one of them triggers just that one.
            if (OverlapTester.pointInRectangle(returnBounds, touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.click);
                game.setScreen(new Menu2(game, callback));
            }
            if (OverlapTester.pointInRectangle(shoot1Bounds, touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.ak74sound);
            }
            if (OverlapTester.pointInRectangle(shoot2Bounds, touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.ak74sound);
            }
            if (OverlapTester.pointInRectangle(exitBounds, touchPoint.x, touchPoint.y)) {
                if (callback != null) callback.showOfferwall2();
                Gdx.app.exit();
            }
        }
    }

    private void handleInput(float delta) {
        time += delta;
        // This is polled key state, held back until time exceeds 0.5. Since draw also adds delta
        // to time, that is about a quarter second of rendering.
        if (time > 0.5) if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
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
        batcher.draw(Assets.ak74, 16, 320);
        batcher.draw(Assets.returnbutton, 32, 704);
        batcher.draw(Assets.exitbutton, 384, 704);
        batcher.end();
        // Keeps time2 cycling between 0 and just over one second.
        if (time2 > 1f) {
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
    public void resume() {
    }

    @Override
    public void dispose() {
        // Disposes only the batcher; the textures and sounds stay in the Assets statics.
        batcher.dispose();
    }

    @Override
    public void create() {
    }

    @Override
    public void render() {
    }
}
