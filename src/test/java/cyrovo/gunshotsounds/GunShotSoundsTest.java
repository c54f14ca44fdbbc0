/*
 * Runs the whole game on the desktop libGDX backend without a GL context. It fills the Gdx statics
 * once with reflective proxies, and the tests steer those proxies through static fields. Each test
 * starts from a deleted preferences file and a new GunShotSounds. It then uses tap to render two
 * frames, the second with a touch, and checks the current screen, the sounds recorded in played
 * and the listener method names recorded in calls. The statics and recording lists are shared by
 * every test, so start and tapAndClear reset them, and each assertion sees only what its own tap
 * produced.
 */
package cyrovo.gunshotsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFileHandle;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * Drives GunShotSounds as the desktop start does, with a 480x800 window that has no GL behind it:
 * real assets and preferences, a fake input to touch, and sounds and callbacks that are recorded.
 */
public class GunShotSoundsTest {
	/**
	 * Directory that holds the preferences files; it is null only before the first test, so it
	 * also marks whether the Gdx statics have been set up.
	 */
	static File home;
	/**
	 * Read and written by the proxies: touched answers justTouched, backDown makes isKeyPressed
	 * true for Keys.BACK only, and exited is set when the game calls exit.
	 */
	static boolean touched, backDown, exited;
	/**
	 * Values returned by getX and getY, with y counted downward from the top as Input reports it;
	 * tap converts from world coordinates.
	 */
	static int touchX, touchY;
	/**
	 * Every Sound on which play was called, in call order, so two plays of one sound appear as two
	 * entries.
	 */
	static final List<Sound> played = new ArrayList<Sound>();
	/**
	 * Names of the DialogListener methods the game called, in call order.
	 */
	static final List<String> calls = new ArrayList<String>();

	/** The centres of Menu1's nine weapon buttons and of Menu2's eight. */
	static final int[][] MENU1_BUTTONS = { { 112, 528 }, { 240, 528 }, { 368, 528 }, { 112, 400 }, { 240, 400 },
			{ 368, 400 }, { 112, 272 }, { 240, 272 }, { 368, 272 } };
	/**
	 * Menu2's third row has two buttons set between the columns above, e.g. 176 lies midway
	 * between 112 and 240.
	 */
	static final int[][] MENU2_BUTTONS = { { 112, 528 }, { 240, 528 }, { 368, 528 }, { 112, 400 }, { 240, 400 },
			{ 368, 400 }, { 176, 272 }, { 304, 272 } };

	/**
	 * Replaced by each start, so a test that calls start again gets a new game built from the
	 * stored preferences.
	 */
	GunShotSounds game;

	/**
	 * Builds a dynamic proxy of an interface. equals and hashCode go by identity, so assertSame
	 * and list equality can tell proxies apart, and every other call goes to answers. A null
	 * answer from a non-void method becomes false, 0f, 0L or an Integer 0 by return type, so an
	 * unanswered primitive query does not fail on unboxing; reference returns stay null.
	 */
	static <T> T fake(Class<T> type, java.lang.reflect.InvocationHandler answers) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, m, args) -> {
			if (m.getName().equals("equals")) return proxy == args[0];
			if (m.getName().equals("hashCode")) return System.identityHashCode(proxy);
			Object answer = answers.invoke(proxy, m, args);
			// A non-null answer is passed through; void methods return whatever the handler gave.
			if (answer != null || m.getReturnType() == void.class) return answer;
			Class<?> r = m.getReturnType();
			if (r == boolean.class) return false;
			if (r == float.class) return 0f;
			if (r == long.class) return 0L;
			return r.isPrimitive() ? (Object)0 : null;
		}));
	}

	/**
	 * Opens home/.prefs/name as an absolute file; a new Preferences object reads that file again,
	 * so callers see what was written to disk.
	 */
	static Preferences prefs(String name) {
		return new LwjglPreferences(new LwjglFileHandle(new File(home, ".prefs/" + name), FileType.Absolute));
	}

	@Before
	public void startFresh() throws Exception {
		// The Gdx statics are set only once per run; later tests reuse them and only reset the
		// recorded state.
		if (home == null) {
			// Loads libGDX's native libraries before any backend class is used.
			GdxNativesLoader.load();
			home = Files.createTempDirectory("home").toFile();
			Gdx.files = new LwjglFiles();
			// getPreferences returns file-backed preferences under home, so settings survive a new
			// start within one test.
			Gdx.app = fake(Application.class, (p, m, a) -> {
				switch (m.getName()) {
				case "getType": return Application.ApplicationType.Desktop;
				case "getPreferences": return prefs((String)a[0]);
				case "exit": exited = true; return null;
				default: return null;
				}
			});
			Gdx.graphics = fake(Graphics.class, (p, m, a) -> {
				switch (m.getName()) {
				case "getWidth": return 480;
				case "getHeight": return 800;
				case "getDeltaTime": return 1 / 60f;
				default: return null;
				}
			});
			// Both GL fields point to one proxy that ignores every call, so drawing does nothing
			// and queries answer 0 or false.
			Gdx.gl = Gdx.gl10 = fake(GL10.class, (p, m, a) -> null);
			Gdx.input = fake(Input.class, (p, m, a) -> {
				switch (m.getName()) {
				case "justTouched": return touched;
				case "getX": return touchX;
				case "getY": return touchY;
				// Reports a key as pressed only while backDown is set and only for Keys.BACK.
				case "isKeyPressed": return backDown && (Integer)a[0] == Keys.BACK;
				default: return null;
				}
			});
			// Each newSound call returns a new Sound proxy, so every asset is a distinct object;
			// play records that proxy in played.
			Gdx.audio = fake(Audio.class, (p, m, a) -> m.getName().equals("newSound") ? fake(Sound.class, (s, sm, sa) -> {
				if (sm.getName().equals("play")) played.add((Sound)s);
				return null;
			}) : null);
		}
		// Deleting the game's preferences file makes each test start as a first run.
		new File(home, ".prefs/.oatlabs_gunshotsounds").delete();
		start();
	}

	/** A start of the program: the preferences are read from their file again. */
	void start() {
		// Settings reads its values through this object, so getting a new one re-reads the file as
		// a restart would.
		Settings.prefs = Gdx.app.getPreferences(".oatlabs_gunshotsounds");
		game = new GunShotSounds(fake(GunShotSounds.DialogListener.class, (p, m, a) -> {
			calls.add(m.getName());
			return null;
		}));
		game.create();
		// Drops what create recorded; exited and backDown are static and would otherwise carry
		// over from the previous test or start.
		calls.clear();
		played.clear();
		exited = false;
		backDown = false;
	}

	/**
	 * A frame, then one with a tap at world point (x, y) of the 480x800 view, y pointing up. A
	 * screen's camera is set up by its first draw, so taps count from its second frame on.
	 */
	void tap(int x, int y) {
		game.render();
		touchX = x;
		// Flips y from the world's upward axis to the screen's downward one over 800 rows, e.g.
		// world y 736 becomes screen y 63.
		touchY = 799 - y;
		// Set only after the first render, which lets a newly set screen set up its camera without
		// seeing the touch.
		touched = true;
		game.render();
		// Cleared so the next render, including the first frame of the next tap, sees no touch.
		touched = false;
	}

	Screen tapAndClear(int x, int y) {
		calls.clear();
		played.clear();
		tap(x, y);
		return game.getScreen();
	}

	/**
	 * Reads the key from a fresh copy of the file, so it checks what was written to disk; a
	 * missing key reads as false.
	 */
	boolean stored(String key) {
		return prefs(".oatlabs_gunshotsounds").getBoolean(key, false);
	}

	@Test
	public void splashFirstTapStoresUse2AndOpensMenu1() {
		assertTrue(game.getScreen() instanceof Splash);
		String meshes = Mesh.getManagedStatus();
		assertTrue(tapAndClear(240, 400) instanceof Menu1);
		// the replaced Splash freed its batch's mesh
		assertEquals(meshes, Mesh.getManagedStatus());
		assertEquals(Arrays.asList(Assets.click), played);
		assertEquals(Arrays.asList("showOfferwall"), calls);
		assertTrue(Settings.use2);
		assertTrue(stored("use2"));
	}

	@Test
	public void splashOpensRateOnLaterStartsUntilLikedAndRated() {
		// With use2 stored as true, the next start counts as a later one.
		Settings.setUse2(true);
		start();
		assertTrue(tapAndClear(240, 400) instanceof Rate);
		Settings.setLiked(true);
		start();
		// the top strip left of exit acts like the rest of the screen
		assertTrue(tapAndClear(200, 750) instanceof Rate);
		assertEquals(Arrays.asList("showOfferwall"), calls);
		Settings.setRated(true);
		start();
		assertTrue(tapAndClear(200, 750) instanceof Menu1);
		assertEquals(Arrays.asList(Assets.click), played);
	}

	@Test
	public void splashExitShowsOfferwall2AndQuits() {
		// Taps the top-right exit button; the screen stays Splash and no click plays.
		assertTrue(tapAndClear(416, 736) instanceof Splash);
		assertEquals(Arrays.asList("showOfferwall2"), calls);
		assertTrue(exited);
		assertTrue(played.isEmpty());
	}

	@Test
	public void menu1OpensWeaponsMenu2AndSplash() {
		Class<?>[] weapons = { M9Screen.class, Ak47Screen.class, Spaz12Screen.class, Mp5Screen.class, M1911Screen.class,
				M4Screen.class, DmrScreen.class, GrenadelauncherScreen.class, G17Screen.class };
		for (int i = 0; i < weapons.length; i++) {
			// A new Menu1 for each weapon, since every weapon tap replaces the current screen.
			game.setScreen(new Menu1(game, game.callback));
			assertSame(weapons[i], tapAndClear(MENU1_BUTTONS[i][0], MENU1_BUTTONS[i][1]).getClass());
			assertEquals(Arrays.asList(Assets.click), played);
		}
		game.setScreen(new Menu1(game, game.callback));
		// Tapping the button of the menu already shown plays error and stays; the button at x 272
		// opens Menu2.
		assertTrue(tapAndClear(208, 736) instanceof Menu1);
		assertEquals(Arrays.asList(Assets.error), played);
		assertTrue(tapAndClear(272, 736) instanceof Menu2);
		assertEquals(Arrays.asList(Assets.click), played);
		game.setScreen(new Menu1(game, game.callback));
		assertTrue(tapAndClear(64, 736) instanceof Splash);
		game.setScreen(new Menu1(game, game.callback));
		tapAndClear(416, 736);
		assertTrue(exited);
		assertEquals(Arrays.asList("showOfferwall2"), calls);
	}

	@Test
	public void menu2OpensWeaponsMenu1AndSplash() {
		Class<?>[] weapons = { G36cScreen.class, RevolverScreen.class, LeeenfieldScreen.class, SvdScreen.class,
				ScarScreen.class, M240Screen.class, M16Screen.class, Ak74Screen.class };
		for (int i = 0; i < weapons.length; i++) {
			game.setScreen(new Menu2(game, game.callback));
			assertSame(weapons[i], tapAndClear(MENU2_BUTTONS[i][0], MENU2_BUTTONS[i][1]).getClass());
			assertEquals(Arrays.asList(Assets.click), played);
		}
		game.setScreen(new Menu2(game, game.callback));
		assertTrue(tapAndClear(272, 736) instanceof Menu2);
		assertEquals(Arrays.asList(Assets.error), played);
		assertTrue(tapAndClear(208, 736) instanceof Menu1);
		game.setScreen(new Menu2(game, game.callback));
		assertTrue(tapAndClear(64, 736) instanceof Splash);
		game.setScreen(new Menu2(game, game.callback));
		tapAndClear(416, 736);
		assertTrue(exited);
	}

	@Test
	public void weaponScreensPlayTheirSoundAndReturnToTheirMenu() {
		Sound[] sounds = { Assets.m9sound, Assets.ak47sound, Assets.spaz12sound, Assets.mp5sound, Assets.m1911sound,
				Assets.m4sound, Assets.dmrsound, Assets.grenadelaunchersound, Assets.g17sound, Assets.g36csound,
				Assets.revolversound, Assets.leeenfieldsound, Assets.svdsound, Assets.scarsound, Assets.m240sound,
				Assets.m16sound, Assets.ak74sound };
		for (int i = 0; i < sounds.length; i++) {
			// Indexes 0 to 8 are Menu1's weapons and 9 to 16 are Menu2's, e.g. i = 12 uses
			// MENU2_BUTTONS[3], matching the order of sounds.
			boolean first = i < 9;
			int[] button = first ? MENU1_BUTTONS[i] : MENU2_BUTTONS[i - 9];
			game.setScreen(first ? new Menu1(game, game.callback) : new Menu2(game, game.callback));
			String meshes = Mesh.getManagedStatus();
			Screen weapon = tapAndClear(button[0], button[1]);
			// The first tap clears the recordings and the second uses plain tap, so both plays are
			// kept and the sound appears twice.
			tapAndClear(240, 100);
			tap(240, 780);
			assertEquals(Arrays.asList(sounds[i], sounds[i]), played);
			assertSame(weapon, game.getScreen());
			// The top-left button returns to the menu the weapon came from.
			assertSame(first ? Menu1.class : Menu2.class, tapAndClear(64, 736).getClass());
			assertEquals(Arrays.asList(Assets.click), played);
			// the menu and the weapon screen each freed their batch when they were replaced
			assertEquals(meshes, Mesh.getManagedStatus());
		}
		// The loop ends on Menu2; this opens its fifth weapon, whose top-right button then quits
		// with showOfferwall2.
		tapAndClear(240, 400);
		tapAndClear(416, 736);
		assertTrue(exited);
		assertEquals(Arrays.asList("showOfferwall2"), calls);
	}

	@Test
	public void rateLikesReviewsOnceAndExitsToMenu1() {
		game.setScreen(new Rate(game, game.callback));
		String meshes = Mesh.getManagedStatus();
		// The first tap on (227, 457) calls facebook, stores liked and goes to Menu1; on a later
		// Rate the same tap plays error and stays.
		assertTrue(tapAndClear(227, 457) instanceof Menu1);
		assertEquals(meshes, Mesh.getManagedStatus());
		assertEquals(Arrays.asList(Assets.click), played);
		assertEquals(Arrays.asList("facebook"), calls);
		assertTrue(stored("liked"));
		game.setScreen(new Rate(game, game.callback));
		assertTrue(tapAndClear(227, 457) instanceof Rate);
		assertEquals(Arrays.asList(Assets.error), played);
		assertTrue(calls.isEmpty());
		// (226, 321) rates the same way through score, and (387, 574) closes Rate to Menu1 without
		// quitting.
		assertTrue(tapAndClear(226, 321) instanceof Menu1);
		assertEquals(Arrays.asList("score"), calls);
		assertTrue(stored("rated"));
		game.setScreen(new Rate(game, game.callback));
		assertTrue(tapAndClear(226, 321) instanceof Rate);
		assertEquals(Arrays.asList(Assets.error), played);
		assertTrue(tapAndClear(387, 574) instanceof Menu1);
		assertEquals(Arrays.asList(Assets.click), played);
		assertFalse(exited);
	}

	@Test
	public void settingsAreStoredAtOnceAndReadAtTheNextStart() {
		Settings.setUse1(false);
		Settings.setLiked(true);
		assertTrue(new File(home, ".prefs/.oatlabs_gunshotsounds").exists());
		assertTrue(stored("liked"));
		// Changes only the values in memory; start reads the file again, so the stored values
		// return.
		Settings.use1 = true;
		Settings.liked = false;
		start();
		assertFalse(Settings.use1);
		assertTrue(Settings.liked);
		assertFalse(Settings.rated);
		// with use1 and use2 both off a tap changes no screen
		assertTrue(tapAndClear(240, 400) instanceof Splash);
	}

	@Test
	public void backQuitsAfterAQuarterSecondAndQuittingDisposesTheScreen() {
		// with no callback, as on the desktop, Back quits all the same
		for (GunShotSounds.DialogListener callback : Arrays.asList(game.callback, null)) {
			Screen[] screens = { new Splash(game, callback), new Menu1(game, callback), new Menu2(game, callback),
					new M9Screen(game, callback), new G17Screen(game, callback), new Rate(game, callback) };
			for (Screen screen : screens) {
				game.setScreen(screen);
				exited = false;
				calls.clear();
				backDown = true;
				// Fifteen frames of 1/60 s add up to a quarter second and do not quit yet; the
				// sixteenth frame does.
				for (int frame = 0; frame < 15; frame++) game.render();
				assertFalse(exited);
				game.render();
				assertTrue(exited);
				// Rate quits through showOfferwall and the other screens through showOfferwall2;
				// with a null callback nothing is recorded.
				assertEquals(callback == null ? Arrays.asList()
						: Arrays.asList(screen instanceof Rate ? "showOfferwall" : "showOfferwall2"), calls);
			}
		}
		final boolean[] disposed = new boolean[1];
		// A proxy screen records dispose, so the test can see that game.dispose reaches the
		// current screen.
		game.setScreen(fake(Screen.class, (p, m, a) -> {
			if (m.getName().equals("dispose")) disposed[0] = true;
			return null;
		}));
		game.dispose();
		assertTrue(disposed[0]);
	}
}
