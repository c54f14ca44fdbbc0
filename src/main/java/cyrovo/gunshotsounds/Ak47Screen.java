/*
 * Plays ak47sound when its weapon page is tapped and redraws that page every frame. Touches are
 * unprojected through a fixed 480x800 camera and tested against four rectangles. The body and the
 * top middle strip fire the sound, and the top-left button returns to Menu1. The top-right button,
 * like the back key, calls the optional callback and then exits. Assets.load must have run first.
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

public class Ak47Screen implements Screen, ApplicationListener {
    /**
     * Both handleInput and draw add the frame delta here, so it grows by twice the delta on each
     * rendered frame.
     */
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

    public Ak47Screen(Game game, GunShotSounds.DialogListener callback) {
        this.game = game;
        this.guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(240, 400, 0);
        this.batcher = new SpriteBatch();
        shoot1Bounds = new Rectangle(0, 0, 480, 704);
        // This is the top strip from x 96 to 384 and y 704 to 800, between the return and exit
        // buttons, so in the top band a tap fires only there.
        shoot2Bounds = new Rectangle(96, 704, 288, 96);
        returnBounds = new Rectangle(32, 704, 64, 64);
        exitBounds = new Rectangle(384, 704, 64, 64);
        touchPoint = new Vector3();
        this.callback = callback;
        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime) {
        handleInput(deltaTime);
        if (Gdx.input.justTouched()) {
            // unproject turns the top-down screen y into the camera's bottom-up y; on a 480x800
            // display a tap at screen (240, 10) maps to (240, 790), inside shoot2Bounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (OverlapTester.pointInRectangle(returnBounds, touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.click);
                game.setScreen(new Menu1(game, callback));
            }
            if (OverlapTester.pointInRectangle(shoot1Bounds, touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.ak47sound);
            }
            if (OverlapTester.pointInRectangle(shoot2Bounds, touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.ak47sound);
            }
            if (OverlapTester.pointInRectangle(exitBounds, touchPoint.x, touchPoint.y)) {
                if (callback != null) callback.showOfferwall2();
                Gdx.app.exit();
            }
        }
    }

    private void handleInput(float delta) {
        time += delta;
        // The back key is polled each frame and ignored until time passes 0.5. Because draw also
        // adds delta, that takes about 0.25 s, or 15 frames at 60 fps (15 × 2/60 = 0.5).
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
        batcher.draw(Assets.ak47, 16, 320);
        batcher.draw(Assets.returnbutton, 32, 704);
        batcher.draw(Assets.exitbutton, 384, 704);
        batcher.end();
        if (time2 > 1f) {
            time2 = 0;
        }
    }

    @Override
    public void render(float delta) {
        // Input runs before drawing, so after a switch to Menu1 this screen still draws one last
        // frame.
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
