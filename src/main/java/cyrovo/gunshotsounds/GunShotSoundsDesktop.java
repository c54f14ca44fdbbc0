/*
 * Starts the game in a 480x800 desktop window with a null listener, so screens skip callbacks.
 */
package cyrovo.gunshotsounds;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

public class GunShotSoundsDesktop {
	public static void main(String[] argv) {
		new LwjglApplication(new GunShotSounds(null), "Gun Shot Sounds", 480, 800, false);
	}

}
