/*
 * Loads textures and sounds into public static fields that the screens read directly. load reads
 * four images from internal storage and sets linear filtering on each. It then cuts named regions
 * out of them by pixel rectangle and loads the sound clips. Until load runs, all these fields are
 * null. playSound plays a given clip at full volume.
 */
package cyrovo.gunshotsounds;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
    /**
     * First sheet, holding the full-screen background, the overlay and the small UI buttons. It
     * must be at least 960 pixels wide and 896 tall for the regions cut from it.
     */
    public static Texture atlas1;

    public static TextureRegion background;
    public static TextureRegion backgroundoverlay;

    public static TextureRegion presstostart;
    public static TextureRegion returnbutton;
    public static TextureRegion backbutton;
    public static TextureRegion nextbutton;
    public static TextureRegion exitbutton;
    public static TextureRegion share;

    /**
     * Second sheet, holding the 128x128 buttons and most weapon pictures; its regions reach x 1024
     * and y 960.
     */
    public static Texture atlas2;

    public static TextureRegion button1;
    public static TextureRegion button2;
    public static TextureRegion button3;
    public static TextureRegion button4;
    public static TextureRegion button5;
    public static TextureRegion button6;
    public static TextureRegion button7;
    public static TextureRegion button8;
    public static TextureRegion button9;
    public static TextureRegion button10;
    public static TextureRegion button11;
    public static TextureRegion button12;
    public static TextureRegion button13;
    public static TextureRegion button14;
    public static TextureRegion button15;
    public static TextureRegion button16;
    public static TextureRegion button17;

    public static TextureRegion leeenfield;
    public static TextureRegion spaz12;
    public static TextureRegion grenadelauncher;
    public static TextureRegion scar;

    public static TextureRegion m1911;
    public static TextureRegion m9;
    public static TextureRegion g17;
    public static TextureRegion revolver;

    public static TextureRegion m4;
    public static TextureRegion ak47;

    /**
     * Third sheet, holding seven more weapon pictures, two per 192-pixel row.
     */
    public static Texture atlas3;

    public static TextureRegion ak74;
    public static TextureRegion g36c;
    public static TextureRegion m16;
    public static TextureRegion m240;
    public static TextureRegion mp5;
    public static TextureRegion svd;
    public static TextureRegion dmr;

    public static Texture rate;
    public static TextureRegion ratescreen;
    public static TextureRegion dark1;
    public static TextureRegion dark2;

    /**
     * Reads the image from the packaged internal assets and uploads it as a Texture, which holds
     * GPU memory until it is disposed.
     */
    public static Texture loadTexture(String file) {
        return new Texture(Gdx.files.internal(file));
    }

    public static void load() {
        atlas1 = loadTexture("data/atlas1.png");
        // Linear filtering smooths the regions when the 480x800 camera is scaled to a different
        // screen size.
        atlas1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // TextureRegion takes x, y, width and height in pixels, with y measured down from the
        // image's top edge; this region spans the full 480x800 camera view.
        background = new TextureRegion(atlas1, 0, 0, 480, 800);
        backgroundoverlay = new TextureRegion(atlas1, 512, 0, 448, 768);

        presstostart = new TextureRegion(atlas1, 256, 832, 448, 64);
        returnbutton = new TextureRegion(atlas1, 0, 832, 64, 64);
        backbutton = new TextureRegion(atlas1, 128, 832, 64, 64);
        nextbutton = new TextureRegion(atlas1, 64, 832, 64, 64);
        exitbutton = new TextureRegion(atlas1, 192, 832, 64, 64);
        share = new TextureRegion(atlas1, 702, 832, 192, 64);

        atlas2 = loadTexture("data/atlas2.png");
        atlas2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // The 17 buttons sit in a grid of 128-pixel cells, eight per row. buttonN starts at x =
        // ((N-1) % 8) × 128 and y = ((N-1) / 8) × 128, so button10 is at (128, 128) and button17
        // at (0, 256).
        button1 = new TextureRegion(atlas2, 0, 0, 128, 128);
        button2 = new TextureRegion(atlas2, 128, 0, 128, 128);
        button3 = new TextureRegion(atlas2, 256, 0, 128, 128);
        button4 = new TextureRegion(atlas2, 384, 0, 128, 128);
        button5 = new TextureRegion(atlas2, 512, 0, 128, 128);
        button6 = new TextureRegion(atlas2, 640, 0, 128, 128);
        button7 = new TextureRegion(atlas2, 768, 0, 128, 128);
        button8 = new TextureRegion(atlas2, 896, 0, 128, 128);
        button9 = new TextureRegion(atlas2, 0, 128, 128, 128);
        button10 = new TextureRegion(atlas2, 128, 128, 128, 128);
        button11 = new TextureRegion(atlas2, 256, 128, 128, 128);
        button12 = new TextureRegion(atlas2, 384, 128, 128, 128);
        button13 = new TextureRegion(atlas2, 512, 128, 128, 128);
        button14 = new TextureRegion(atlas2, 640, 128, 128, 128);
        button15 = new TextureRegion(atlas2, 768, 128, 128, 128);
        button16 = new TextureRegion(atlas2, 896, 128, 128, 128);
        button17 = new TextureRegion(atlas2, 0, 256, 128, 128);

        // These pictures are 448 wide. The row starts at x 128, just after button17, so spaz12
        // follows at 128 + 448 = 576.
        leeenfield = new TextureRegion(atlas2, 128, 256, 448, 128);
        spaz12 = new TextureRegion(atlas2, 576, 256, 448, 128);
        grenadelauncher = new TextureRegion(atlas2, 0, 384, 448, 192);
        scar = new TextureRegion(atlas2, 512, 384, 448, 192);

        // Four 256-wide pictures fill the 1024-pixel row at y 576.
        m1911 = new TextureRegion(atlas2, 0, 576, 256, 192);
        m9 = new TextureRegion(atlas2, 256, 576, 256, 192);
        g17 = new TextureRegion(atlas2, 512, 576, 256, 192);
        revolver = new TextureRegion(atlas2, 768, 576, 256, 192);

        m4 = new TextureRegion(atlas2, 0, 768, 448, 192);
        ak47 = new TextureRegion(atlas2, 512, 768, 448, 192);

        atlas3 = loadTexture("data/atlas3.png");
        atlas3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        ak74 = new TextureRegion(atlas3, 0, 0, 448, 192);
        g36c = new TextureRegion(atlas3, 512, 0, 448, 192);
        m16 = new TextureRegion(atlas3, 0, 192, 448, 192);
        m240 = new TextureRegion(atlas3, 512, 192, 448, 192);
        mp5 = new TextureRegion(atlas3, 0, 384, 448, 192);
        svd = new TextureRegion(atlas3, 512, 384, 448, 192);
        dmr = new TextureRegion(atlas3, 0, 576, 448, 192);

        // A separate sheet for the ratescreen region, a full 480x800 image, plus two smaller
        // regions.
        rate = loadTexture("data/rate.png");
        rate.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        ratescreen = new TextureRegion(rate, 0, 0, 480, 800);
        dark1 = new TextureRegion(rate, 512, 0, 126, 140);
        dark2 = new TextureRegion(rate, 512, 170, 259, 74);

        // A Sound is loaded fully into memory for short, quick playback; click is an mp3 and the
        // rest are ogg files.
        click = Gdx.audio.newSound(Gdx.files.internal("data/click.mp3"));
        error = Gdx.audio.newSound(Gdx.files.internal("data/error.ogg"));
        ak74sound = Gdx.audio.newSound(Gdx.files.internal("data/ak74.ogg"));
        ak47sound = Gdx.audio.newSound(Gdx.files.internal("data/ak47.ogg"));
        dmrsound = Gdx.audio.newSound(Gdx.files.internal("data/dmr.ogg"));
        g17sound = Gdx.audio.newSound(Gdx.files.internal("data/g17.ogg"));
        g36csound = Gdx.audio.newSound(Gdx.files.internal("data/g36c.ogg"));
        grenadelaunchersound = Gdx.audio.newSound(Gdx.files.internal("data/grenadelauncher.ogg"));
        leeenfieldsound = Gdx.audio.newSound(Gdx.files.internal("data/leeenfield.ogg"));
        m16sound = Gdx.audio.newSound(Gdx.files.internal("data/m16.ogg"));
        m1911sound = Gdx.audio.newSound(Gdx.files.internal("data/m1911.ogg"));
        m240sound = Gdx.audio.newSound(Gdx.files.internal("data/m240.ogg"));
        m4sound = Gdx.audio.newSound(Gdx.files.internal("data/m4.ogg"));
        m9sound = Gdx.audio.newSound(Gdx.files.internal("data/m9.ogg"));
        mp5sound = Gdx.audio.newSound(Gdx.files.internal("data/mp5.ogg"));
        revolversound = Gdx.audio.newSound(Gdx.files.internal("data/revolver.ogg"));
        scarsound = Gdx.audio.newSound(Gdx.files.internal("data/scar.ogg"));
        spaz12sound = Gdx.audio.newSound(Gdx.files.internal("data/spaz12.ogg"));
        svdsound = Gdx.audio.newSound(Gdx.files.internal("data/svd.ogg"));
    }

    /**
     * Declared after load, but as ordinary static fields, so load can still assign them; they stay
     * null until it runs.
     */
    public static Sound click, error, ak74sound, ak47sound, dmrsound, g17sound, g36csound, grenadelaunchersound, leeenfieldsound, m16sound, m1911sound, m240sound, m4sound, m9sound, mp5sound, revolversound, scarsound, spaz12sound, svdsound;

    /**
     * Plays at volume 1, the maximum, and each call starts a new overlapping instance, so rapid
     * taps stack shots. Calling it before load, or with null, throws NullPointerException.
     */
    public static void playSound(Sound sound) {
        sound.play(1);
    }

}
