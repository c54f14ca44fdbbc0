package cyrovo.gunshotsounds;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

public class GunShotSounds extends Game implements ApplicationListener {
	boolean firstTimeCreate = true;
	public DialogListener callback;
    public GunShotSounds(DialogListener callback){
	this.callback = callback;
	}
    public static interface DialogListener{
    	 public void showOfferwall();
     	public void showOfferwall2();
		public void facebook();
		public void score();
	    public void dismissPd();
	}


	@Override
	public void create() {

		// Screens draw from Assets, so loading finishes first; the Android progress dialog closes
		// only after that.
		Settings.load();
		Assets.load();
		if (callback  !=null) callback.dismissPd();
		setScreen(new Splash(this,callback));

	}

	@Override
	public void render () {
		Screen shown = getScreen();
		super.render();	
		// Game.setScreen only hides the screen it replaces, which still draws once in this render,
		// so it is disposed after that.
		if (getScreen() != shown) shown.dispose();
	}
	
		@Override
	public void dispose() {
		super.dispose();
		// Game.dispose only hides the current screen, so it is disposed here.
		getScreen().dispose();
	}

	

}
