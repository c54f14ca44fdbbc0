/*
 * Builds GunSoundsAndroid under Robolectric and checks what its start-up sets up: the progress
 * dialog, a full-screen window, the layout of game view and bottom banner, and the ad and tracking
 * objects. It reads their state through static fields and reflection. The second test calls the
 * DialogListener methods directly and checks the intents they start and the ads they show.
 */
package cyrovo.gunshotsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.MobileCore;

/**
 * Starts GunSoundsAndroid as Android does. GL never starts here, so the game's create() does not
 * run; finish() is never called, since the backend would wait for the GL thread.
 */
@RunWith(RobolectricTestRunner.class)
public class GunSoundsAndroidTest {
	static {
		// A device loads libgdx from the APK; nothing here runs native code, and this machine's
		// kind may have no libGDX 0.9.9 natives.
		GdxNativesLoader.disableNativesLoading = true;
	}

	@Test
	public void startShowsProgressGameViewAndBannerFullScreen() {
		// setup drives the activity from creation to a resumed, visible state, so the dialog,
		// views and ads exist afterwards.
		ActivityController<GunSoundsAndroid> controller = Robolectric.buildActivity(GunSoundsAndroid.class).setup();
		GunSoundsAndroid activity = controller.get();

		Dialog pd = ShadowDialog.getLatestDialog();
		assertTrue(pd instanceof ProgressDialog);
		assertTrue(pd.isShowing());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		// The first child of the content view is the layout the activity set.
		RelativeLayout layout = (RelativeLayout)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, layout.getChildCount());
		// The game view comes first and the banner second, so the banner is drawn over it, pinned
		// to the bottom.
		assertSame(((AndroidGraphics)activity.getGraphics()).getView(), layout.getChildAt(0));
		AdView banner = (AdView)layout.getChildAt(1);
		assertSame(AdSize.SMART_BANNER, banner.getAdSize());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)banner.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

		// The interstitial is loaded during start-up, so it is ready for the first showOfferwall2.
		assertTrue(((InterstitialAd)ReflectionHelpers.getField(activity, "interstitial")).isLoaded());
		assertSame(activity, MobileCore.activity);
		// Tracking holds the activity from its start; after pause and stop it is cleared.
		assertSame(activity, EasyTracker.getInstance(activity).activity);
		controller.pause().stop();
		assertNull(EasyTracker.getInstance(activity).activity);
	}

	@Test
	public void callbacksOpenPagesShowAdsAndCloseTheDialog() throws Exception {
		final GunSoundsAndroid activity = Robolectric.buildActivity(GunSoundsAndroid.class).setup().get();

		// No app resolves the fb: page URI yet, so facebook falls back to opening the web page.
		activity.facebook();
		assertEquals(Uri.parse("https://www.facebook.com/examplepage/000000000000000"),
				shadowOf(activity).getNextStartedActivity().getData());
		Intent fb = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
		// Once the package manager resolves the fb: intent, facebook opens that intent instead.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(fb, new ResolveInfo());
		activity.facebook();
		assertEquals(fb.getData(), shadowOf(activity).getNextStartedActivity().getData());

		activity.score();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://details?id=cyrovo.gunshotsounds"), market.getData());

		// The counter is static and shared across tests, so the check compares against its value
		// before the call.
		int shown = MobileCore.interstitialsShown;
		activity.showOfferwall();
		assertEquals(shown + 1, MobileCore.interstitialsShown);

		// The game calls this from its render thread; the ad is shown on the UI thread.
		InterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitial");
		Thread render = new Thread(activity::showOfferwall2);
		render.start();
		render.join();
		assertTrue(interstitial.isLoaded());
		// The interstitial stays loaded until the main looper runs the posted task, which shows
		// that showOfferwall2 posts to the UI thread rather than showing the ad at once.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(interstitial.isLoaded());

		// dismissPd hides the progress dialog that start-up showed.
		activity.dismissPd();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
