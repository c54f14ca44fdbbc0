/*
 * Holds four boolean flags in static fields and mirrors them in a libGDX Preferences store. Each
 * setter saves its new value at once, and load reads them back using the same defaults as the
 * field initializers.
 */
package cyrovo.gunshotsounds;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {
    static Preferences prefs;
    static {
        // Runs on first use of the class, so Gdx.app must already exist by then.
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
    
    public static void setUse1(boolean value) {
        use1 = value;
    	 prefs.putBoolean("use1", value);
    	// flush writes the change to storage immediately.
    	prefs.flush();
    
    
    }
    public static void setUse2(boolean value) {
        use2 = value;
    	 prefs.putBoolean("use2", value);
    	prefs.flush();
    
    }
    public static void setLiked(boolean value) {
        liked = value;
    	 prefs.putBoolean("liked", value);
    	prefs.flush();
    
    }
    public static void setRated(boolean value) {
        rated = value;
    	prefs.putBoolean("rated", value);
    	prefs.flush();
    
    }
    

}
