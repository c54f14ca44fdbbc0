package cyrovo.gunshotsounds;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Persistent flags; the fields keep their defaults until load() runs.
 */
public class Settings {
    static Preferences prefs;
    static {
        // Runs on first use of the class, so Gdx.app must exist by then.
        prefs = Gdx.app.getPreferences(".oatlabs_gunshotsounds");

    }
   public static boolean use1 = true;
 public static boolean use2 =false;
 public static boolean liked =false;
 public static boolean rated =false;


    public static void load() {
        use1 = prefs.getBoolean("use1", true);
        use2 = prefs.getBoolean("use2", false);
        liked = prefs.getBoolean("liked", false);
        rated = prefs.getBoolean("rated", false);


    }
    
    public static void setUse1(boolean foo) {
        use1 = foo;
    	 // Each setter flushes at once so the value is stored even if the app exits right after.
    	 prefs.putBoolean("use1", foo);
    	prefs.flush();
    
    
    }
    public static void setUse2(boolean foo) {
        use2 = foo;
    	 prefs.putBoolean("use2", foo);
    	prefs.flush();
    
    }
    public static void setLiked(boolean foo) {
        liked = foo;
    	 prefs.putBoolean("liked", foo);
    	prefs.flush();
    
    }
    public static void setRated(boolean foo) {
        rated = foo;
    	prefs.putBoolean("rated", foo);
    	prefs.flush();
    
    }
    

}
