/*
 * Hosts the game on Android and acts as its DialogListener, turning calls from the screens into
 * ads, a progress dialog, and store and Facebook links. onCreate sets up MobileCore, preloads an
 * AdMob interstitial, shows a blank progress dialog and lays out the game view with a banner
 * pinned to the bottom. The dialog stays up until the game calls dismissPd after loading settings
 * and assets, and showOfferwall2 later shows the preloaded interstitial.
 */
package cyrovo.gunshotsounds;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.MobileCore;

import java.util.List;

public class GunSoundsAndroid extends AndroidApplication implements GunShotSounds.DialogListener{
		private AdView adView;
	 	private InterstitialAd interstitial;
	    protected Handler handler;
	    ProgressDialog pd;

	    
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                // MobileCore is set up before super.onCreate, in debug log mode and for
                // interstitials only; showOfferwall depends on this.
                MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);

        		super.onCreate(savedInstanceState);
                // The interstitial is loaded early because showOfferwall2 only calls show; in this
                // class it is loaded only here.
                loadNewAd();
	    	    pd = ProgressDialog.show(this, ""
	    			     ,"");
                RelativeLayout layout = new RelativeLayout(this);
                // requestWindowFeature must come before the setContentView call at the end of this
                // method, or Android throws.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
        		getWindow().setFlags(
        		WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        		// Passing this makes the activity the listener that GunShotSounds hands to its
        		// screens.
        		View gameView = initializeForView(new GunShotSounds(this), false);				

                					// create the ad view
                	    adView = new AdView(this);

                	    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                	    adView.setAdSize(AdSize.SMART_BANNER);

                	    adView.loadAd(new AdRequest.Builder().build());
                	    // The game view is added first and the banner second, so the banner is
                	    // drawn over the bottom of the game view rather than shrinking it.
                	    layout.addView(gameView);  
                	    // add the ad view here
                	    RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                	    RelativeLayout.LayoutParams.MATCH_PARENT, 
                	    RelativeLayout.LayoutParams.WRAP_CONTENT); 
                	    adParams.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
                	    layout.addView(adView, adParams)    ;

                	    setContentView(layout);
        }
        public void loadNewAd()
        {
        	    // create the interstitial ad
        	    interstitial = new InterstitialAd(this);
        	    interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        	    // begin loading your interstitial
        	    interstitial.loadAd(new AdRequest.Builder().build());

        }
        @Override
        public void onStart()
        {
        	super.onStart();
        	    EasyTracker.getInstance(this).activityStart(this);
 
        }
        @Override 
        public void onStop(){
        	super.onStop();
        	    EasyTracker.getInstance(this).activityStop(this);  
 
        	}  
        @Override public void dismissPd(){
        	pd.dismiss();
        }
        @Override public void facebook(){
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
            facebookIntent.setData(Uri.parse("fb://page/000000000000000"));

            // The package manager is asked which activities can open the fb link, and an empty
            // list triggers the web fallback.
            List<ResolveInfo> activities = getPackageManager().queryIntentActivities(facebookIntent, PackageManager.MATCH_DEFAULT_ONLY);

            // no app handles the fb:// link, open the web page instead
            if (activities.size() == 0) {
            	 facebookIntent.setData(Uri.parse("https://www.facebook.com/examplepage/000000000000000"));
            }

            	startActivity(facebookIntent);
        }
        @Override public void score(){
            Intent rate = new Intent(Intent.ACTION_VIEW);
            // This opens this package's store page through the market scheme.
            rate.setData(Uri.parse("market://details?id=" + "cyrovo.gunshotsounds"));
            startActivity(rate);

        }

        @Override public void showOfferwall(){
        	MobileCore.showInterstitial(this, null);

        }


    	@Override 
    	public void showOfferwall2(){
        			// Screens call this from the libGDX render thread, and the ad object must be
        			// used on the Android main thread, so the show call is posted there.
        			runOnUiThread(new Runnable() {
        				@Override public void run() {
        	    interstitial.show();

        				}
        			});	

    	}


}
