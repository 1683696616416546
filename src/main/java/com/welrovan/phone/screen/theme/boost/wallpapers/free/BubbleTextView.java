package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;
import android.widget.Toast;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.categoryDb;

import java.util.ArrayList;

public class BubbleTextView extends TextView {
    static final float PADDING_V = 3.0f;
    /**
     * Shadow settings for draw: the LARGE values are used by init and by the first, unclipped
     * pass, which offsets the shadow 2px downward; the SMALL values are used only by the second,
     * clipped pass, which keeps the shadow centred under the text.
     */
    private static final int SHADOW_LARGE_COLOUR = 0xdd000000;
    private static final float SHADOW_LARGE_RADIUS = 4.0f;
    private static final float SHADOW_SMALL_RADIUS = 1.75f;
    private static final float SHADOW_Y_OFFSET = 2.0f;
    private static final int SHADOW_SMALL_COLOUR = 0xcc000000;
    static boolean isIconChanged;
    /**
     * Shared by every instance: one Theme per preloader style id, built on first use by
     * getPreloaderTheme and never removed. getPreloaderTheme only ever asks for two style ids,
     * which matches the initial capacity.
     */
    private static SparseArray<Resources.Theme> sPreloaderThemes = new SparseArray<Resources.Theme>(2);
    /**
     * Read from the styled attributes once. When true, the view takes over drawing its own
     * background and applies the custom text shadows in draw; when false, draw defers entirely to
     * TextView.
     */
    private final boolean mCustomShadowsEnabled;
    /**
     * The background captured at construction when custom shadows are on, otherwise null. The
     * view's own background is cleared, so draw paints this drawable itself, setFrame and draw
     * keep its size in step, and verifyDrawable accepts it for invalidation.
     */
    private final Drawable mBackground;
    Typeface custom_font;
    /**
     * Snapshots of three MyPref switches taken in the constructor: whether the label size offset,
     * the chosen text colour and the chosen font are applied.
     */
    boolean isTextColor, isTextChanged, isFontStyle;
    float listTextSize;
    /**
     * chosenTextColor becomes the label colour in both bind calls when isTextColor is set;
     * fontStyle selects one of the bundled font assets in onFinishInflate.
     */
    int chosenTextColor, fontStyle;
    ShortcutInfo boundShortcutInfo;
    Bitmap appIconBitmap;
    /**
     * The last icon drawable built by applyFromShortcutInfo; most of its branches assign here and
     * then install it as the top compound drawable.
     */
    FastBitmapDrawable iconDrawable;
    Context ctx;
    /**
     * Refreshed from the grid's all-apps icon size on each applyFromApplicationInfo call.
     */
    int defaultIconSize;
    /**
     * Package names compared with the bound item's package. Index i here goes with
     * drawableIcon[i], the bundled icon, and iconNames[i], the drawable name looked up in the
     * theme package. The three arrays must keep the same length and order, and adding a package
     * means adding entries at the same position in all three. Some names appear more than once;
     * because the matching loops never stop at a hit, the icon from the last matching index is the
     * one kept.
     */
    String pkgs[] = new String[]{
            "com.google.android.youtube",
            "com.google.android.googlequicksearchbox",
            "com.android.browser",
            "android.soundrecorder",
            "com.android.providers.downloads.ui",
            "com.android.vending",
            "com.android.contacts",
            "com.android.mms",
            "com.android.stk",
            "com.google.android.gm",
            "com.android.calendar",
            "com.google.android.music",
            "com.android.fileexplorer",
            "com.google.android.apps.docs",
            "com.google.android.apps.maps",
            "com.sec.android.app.camera",
            "com.android.chrome",
            "com.google.android.videos",
            "com.android.settings",
            "com.google.android.talk",
            "com.android.deskclock",
            "com.android.thememanager",
            "com.sec.android.gallery3d",
            "com.android.camera",
            "com.whatsapp",
            "com.linkedin.android",
            "com.facebook.orca",
            "com.facebook.katana",
            "net.one97.paytm",
            "com.twitter.android",
            "com.lenovo.anyshare.gps",
            "com.mxtech.videoplayer.ad",
            "com.snapchat.android",
            "com.instagram.android",
            "com.ubercab",
            "com.yahoo.mobile.client.android.mail",
            "in.startv.hotstar",
            "com.bsb.hike",
            "com.facebook.lite",
            "com.truecaller",
            "com.imo.android.imoim",
            "com.commsource.beautyplus",
            "com.picsart.studio",
            "com.google.android.apps.tachyon",
            "com.flipkart.android&hl",
            "in.amazon.mShop.android.shopping",
            "com.android.email",
            "com.sonyericsson.conversations",
            "com.android.htcdialer",
            "com.sec.android.app.dialertab",
            "com.sonyericsson.android.socialphonebook",
            "com.android.alarmclock",
            "com.htc.android.worldclock",
            "com.sec.android.app.clockpackage",
            "com.google.android.deskclock",
            "com.android.deskclock",
            "com.android.calculator2",
            "com.sec.android.app.calculator",
            "com.google.android.browser",
            "com.google.android.apps.plus",
            "com.htc.android.mail",
            "com.google.android.email",
            "com.motorola.Camera",
            "com.sec.android.app.camera",
            "com.google.android.camera",
            "com.sonyericsson.android.camera",
            "com.android.gallery3d",
            "com.google.android.calendar",
            "com.htc.calendar",
            "com.lgl.calendar",
            "com.sec.android.app.latin.launcher.calendar",
            "com.sonyericsson.calendar",
            "com.cooliris.media",
            "com.htc.album",
            "com.google.android.gallery3d",
            "com.google.android.music",
            "com.android.music",
            "com.htc.music",
            "com.sec.android.app.music",
            "com.estrongs.android.pop",
            "com.jrummy.list.tmobile.themes",
            "com.htc.android.mail",
            "com.evenwell.gallery",
            "com.mediatek.camera",
            "com.flayvr.flayvr",
            "com.google.android.dialer",
            "com.google.android.apps.messaging",
            "com.google.android.apps.docs",
            "com.google.android.apps.plus",
            "com.google.android.contacts",
            "com.google.android.calculator",
            "com.google.android.apps.photos",
            "com.google.android.calendar",
            "com.google.android.GoogleCamera",
            "com.adobe.reader",
            "com.myairtelapp",
            "com.amazon.avod.thirdpartyclient",
            "com.domobile.applock",
            "com.appstar.callrecorder",
            "com.bt.bms",
            "com.byjus.thelearningapp",
            "com.intsig.camscanner",
            "com.king.candycrushsaga",
            "com.cricbuzz.android",
            "com.eterno",
            "com.mobilemotion.dubsmash",
            "com.freecharge.android",
            "com.goibibo",
            "com.google.android.play.games",
            "com.google.android.apps.translate",
            "cris.org.in.prs.ima",
            "com.jio.myjio",
            "com.makemytrip",
            "com.microsoft.office.word",
            "com.mobikwik_new",
            "com.microsoft.office.excel",
            "com.microsoft.office.powerpoint",
            "com.olacabs.customer",
            "com.opera.browser",
            "com.microsoft.office.outlook",
            "com.phonepe.app",
            "com.infraware.office.link",
            "in.mohalla.sharechat",
            "com.skype.raider",
            "in.swiggy.android",
            "com.outfit7.mytalkingtomfree",
            "org.telegram.messenger",
            "com.imangi.templerun",
            "com.google.android.apps.nbu.paisa.user",
            "com.UCMobile.intl",
            "org.videolan.vlc",
            "sun.way2sms.hyd.com",
            "com.cyberlink.youperfect",
            "com.application.zomato"
    };
    /**
     * Bundled icons, one for each pkgs entry at the same index. These are used when no theme is
     * installed or when the theme lookup throws. Several entries repeat because different packages
     * share one icon.
     */
    int[] drawableIcon = new int[]{
            R.drawable.youtube,
            R.drawable.google,
            R.drawable.browser,
            R.drawable.recorder,
            R.drawable.downloads,
            R.drawable.playstore,
            R.drawable.phone,
            R.drawable.message,
            R.drawable.simtoolkit,
            R.drawable.gmail,
            R.drawable.calender,
            R.drawable.googleplaymusic,
            R.drawable.explorer,
            R.drawable.drive,
            R.drawable.maps,
            R.drawable.camera,
            R.drawable.chrome,
            R.drawable.googleplaymovies,
            R.drawable.settings,
            R.drawable.hangout,
            R.drawable.clock,
            R.drawable.themes,
            R.drawable.gallery,
            R.drawable.camera,
            R.drawable.whatsapp,
            R.drawable.linkedin,
            R.drawable.messenger,
            R.drawable.fb,
            R.drawable.paytm,
            R.drawable.twitter,
            R.drawable.shareit,
            R.drawable.mxplayer,
            R.drawable.snapchat,
            R.drawable.instagram,
            R.drawable.uber,
            R.drawable.yahoomail,
            R.drawable.hotstar,
            R.drawable.hike,
            R.drawable.fblite,
            R.drawable.truecaller,
            R.drawable.imo,
            R.drawable.beautyplus,
            R.drawable.picsart,
            R.drawable.googleduo,
            R.drawable.flipkart,
            R.drawable.amazon,
            R.drawable.mail,
            R.drawable.message,
            R.drawable.phone,
            R.drawable.phone,
            R.drawable.phone,
            R.drawable.clock,
            R.drawable.clock,
            R.drawable.clock,
            R.drawable.clock,
            R.drawable.clock,
            R.drawable.calc,
            R.drawable.calc,
            R.drawable.browser,
            R.drawable.googleplus,
            R.drawable.mail,
            R.drawable.mail,
            R.drawable.camera,
            R.drawable.camera,
            R.drawable.camera,
            R.drawable.camera,
            R.drawable.camera,
            R.drawable.calender,
            R.drawable.calender,
            R.drawable.calender,
            R.drawable.calender,
            R.drawable.calender,
            R.drawable.gallery,
            R.drawable.gallery,
            R.drawable.gallery,
            R.drawable.googleplaymusic,
            R.drawable.googleplaymusic,
            R.drawable.googleplaymusic,
            R.drawable.googleplaymusic,
            R.drawable.explorer,
            R.drawable.themes,
            R.drawable.mail,
            R.drawable.gallery,
            R.drawable.camera,
            R.drawable.gallery,
            R.drawable.phone,
            R.drawable.message,
            R.drawable.drive,
            R.drawable.googleplus,
            R.drawable.phone,
            R.drawable.calc,
            R.drawable.photos,
            R.drawable.calender,
            R.drawable.camera,
            R.drawable.pdf,
            R.drawable.airtel,
            R.drawable.amazonprimevideo,
            R.drawable.applock,
            R.drawable.automaticcallrecorder,
            R.drawable.bookmyshow,
            R.drawable.byzus,
            R.drawable.camscanner,
            R.drawable.candycrush,
            R.drawable.cricbuzz,
            R.drawable.dailyhunt,
            R.drawable.dubsmash,
            R.drawable.freecharge,
            R.drawable.goibibo,
            R.drawable.googleplaygames,
            R.drawable.googletranslator,
            R.drawable.irctc,
            R.drawable.jio,
            R.drawable.makemytrip,
            R.drawable.msword,
            R.drawable.mobiwiki,
            R.drawable.msexcel,
            R.drawable.mspowerpoint,
            R.drawable.ola,
            R.drawable.opera,
            R.drawable.msoutlook,
            R.drawable.phonepe,
            R.drawable.polaris,
            R.drawable.sharechat,
            R.drawable.skype,
            R.drawable.swiggy,
            R.drawable.talkingtom,
            R.drawable.telegram,
            R.drawable.templerun,
            R.drawable.tez,
            R.drawable.ucbrowser,
            R.drawable.vlcmediaplayer,
            R.drawable.way2sms,
            R.drawable.youcam,
            R.drawable.zomato
    };
    /**
     * Drawable names passed to getIdentifier in the theme package, one for each pkgs entry at the
     * same index. They use the same names as the drawableIcon entries, so a theme supplies its
     * replacements under matching names.
     */
    String[] iconNames = {
            "youtube",
            "google",
            "browser",
            "recorder",
            "downloads",
            "playstore",
            "phone",
            "message",
            "simtoolkit",
            "gmail",
            "calender",
            "googleplaymusic",
            "explorer",
            "drive",
            "maps",
            "camera",
            "chrome",
            "googleplaymovies",
            "settings",
            "hangout",
            "clock",
            "themes",
            "gallery",
            "camera",
            "whatsapp",
            "linkedin",
            "messenger",
            "fb",
            "paytm",
            "twitter",
            "shareit",
            "mxplayer",
            "snapchat",
            "instagram",
            "uber",
            "yahoomail",
            "hotstar",
            "hike",
            "fblite",
            "truecaller",
            "imo",
            "beautyplus",
            "picsart",
            "googleduo",
            "flipkart",
            "amazon",
            "mail",
            "message",
            "phone",
            "phone",
            "phone",
            "clock",
            "clock",
            "clock",
            "clock",
            "clock",
            "calc",
            "calc",
            "browser",
            "googleplus",
            "mail",
            "mail",
            "camera",
            "camera",
            "camera",
            "camera",
            "camera",
            "calender",
            "calender",
            "calender",
            "calender",
            "calender",
            "gallery",
            "gallery",
            "gallery",
            "googleplaymusic",
            "googleplaymusic",
            "googleplaymusic",
            "googleplaymusic",
            "explorer",
            "themes",
            "mail",
            "gallery",
            "camera",
            "gallery",
            "phone",
            "message",
            "drive",
            "googleplus",
            "phone",
            "calc",
            "photos",
            "calender",
            "camera",
            "pdf",
            "airtel",
            "amazonprimevideo",
            "applock",
            "automaticcallrecorder",
            "bookmyshow",
            "byzus",
            "camscanner",
            "candycrush",
            "cricbuzz",
            "dailyhunt",
            "dubsmash",
            "freecharge",
            "goibibo",
            "googleplaygames",
            "googletranslator",
            "irctc",
            "jio",
            "makemytrip",
            "msword",
            "mobiwiki",
            "msexcel",
            "mspowerpoint",
            "ola",
            "opera",
            "msoutlook",
            "phonepe",
            "polaris",
            "sharechat",
            "skype",
            "swiggy",
            "talkingtom",
            "telegram",
            "templerun",
            "tez",
            "ucbrowser",
            "vlcmediaplayer",
            "way2sms",
            "youcam",
            "zomato"
    };
    /**
     * Posts the delayed long-press check on touch down and cancels it on up, cancel, a move out of
     * range, or cancelLongPress.
     */
    private CheckLongPressHelper mLongPressHelper;
    /**
     * Touch slop in pixels, read in onAttachedToWindow and passed as the tolerance to
     * Utilities.pointInView during moves.
     */
    private float mSlop;
    private HolographicOutlineHelper mOutlineHelper;
    /**
     * Outline bitmap that the parent CellLayout draws while the icon stays pressed. It is created
     * lazily on touch down or on a handled key down, and dropped on key up, on an up or cancel
     * that leaves the view unpressed, and when stay-pressed is turned off.
     */
    private Bitmap mPressedBackground;
    /**
     * When true, the icon keeps its pressed look after the touch ends; updateIconState ORs it with
     * the real pressed state.
     */
    private boolean mStayPressed;
    /**
     * Only written by setTextVisibility, so it reads false until that method is first called, even
     * while the label is drawn.
     */
    private boolean mIsTextVisible;
    /**
     * The last colour given to either setTextColor override, kept so setTextVisibility can restore
     * the label after hiding it with a transparent colour.
     */
    private int mTextColor;
    /**
     * Set by setFrame when any edge moves and cleared by draw after it resizes mBackground, so the
     * background is resized once per layout change rather than on every frame.
     */
    private boolean mBackgroundSizeChanged;
    /**
     * Raised only while super.onKeyUp runs, so the setPressed calls it makes do not refresh the
     * icon state midway.
     */
    private boolean mIgnorePressedStateChange;
    /**
     * Top drawable set by applyFromApplicationInfo and by the theme-backdrop branch of
     * applyFromShortcutInfo. Because it is a field, a value from an earlier bind stays until it is
     * overwritten.
     */
    Drawable topDrawable;
    SharedPreferences pref;

    /**
     * A view created in code passes no attributes, so custom shadows take the default of true.
     */
    public BubbleTextView(Context context) {
        this(context, null, 0);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters here: the styled attributes must be read before the background is
     * captured, and init runs last because it checks mCustomShadowsEnabled. Preference defaults
     * when nothing is stored: size offset 5.0, colour 0, font style 0, and all three switches off.
     */
    public BubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Text preferences are read once, here. A later preference change reaches only views
        // created after it.
        pref = getContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        ctx = context;
        // Index 0 of the BubbleTextView styleable is the custom-shadow switch, defaulting to true;
        // the TypedArray is recycled as soon as that one value is read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleTextView, defStyle, 0);
        isTextChanged = pref.getBoolean("isSizeChanged", false);
        isTextColor = pref.getBoolean("isTextColorChanged", false);
        isFontStyle = pref.getBoolean("isfontChanged", false);
        listTextSize = pref.getFloat("ListText", 5.0f);
        chosenTextColor = pref.getInt("TextColor", 0);
        fontStyle = pref.getInt("fontStyle", 0);
        mCustomShadowsEnabled = a.getBoolean(0, true);
        a.recycle();
        if (mCustomShadowsEnabled) {
            // Draw the background itself as the parent drawable draws the background requested
            // through mBackground (aka android:background).
            mBackground = getBackground();
            // Clearing the view's own background stops View from drawing it a second time under
            // the copy that draw paints.
            setBackground(null);
        } else {
            mBackground = null;
        }
        init();
    }
    /**
     * Returns a new bitmap with the size and config of firstImage, with firstImage drawn at the
     * origin and img centred on it. The offsets use integer division: a 192x192 backdrop with a
     * 144x144 icon gives (192-144)/2 = 24 on both axes. An img larger than the backdrop gets
     * negative offsets and is cropped at the result's edges.
     */
    private Bitmap createSingleImageFromMultipleImages(Bitmap firstImage, Bitmap img) {
        Bitmap result = Bitmap.createBitmap(firstImage.getWidth(), firstImage.getHeight(), firstImage.getConfig());
        Canvas canvas = new Canvas(result);
        int widthoff = (canvas.getWidth() - img.getWidth()) / 2;
        int heightoff = (canvas.getHeight() - img.getHeight()) / 2;
        canvas.drawBitmap(firstImage, 0f, 0f, null);
        canvas.drawBitmap(img, widthoff, heightoff, null);
        return result;
    }
    /**
     * Builds a folder preview: the backdrop plus up to four of the given icons, each scaled to a
     * third of the backdrop's width and height, laid out in a two-by-two grid. Only the first four
     * are drawn, although any others are still scaled. With an empty list nothing is drawn, not
     * even the backdrop, and a blank bitmap of the backdrop's size comes back; every caller checks
     * that the list is non-empty first.
     */
    private Bitmap createSingleImageFromMultipleImages(Bitmap firstImage, ArrayList<Bitmap> list) {
        ArrayList<Bitmap> arrayList = new ArrayList<>();
        Bitmap result = Bitmap.createBitmap(firstImage.getWidth(), firstImage.getHeight(), firstImage.getConfig());
        Canvas canvas = new Canvas(result);
        int width = firstImage.getWidth() / 3;
        int height = firstImage.getHeight() / 3;
        for (int i = 0; i < list.size(); i++)
            arrayList.add(i, Bitmap.createScaledBitmap(list.get(i), width, height, false));
        // Grid positions: the left column and top row sit at 20px, and the right column and bottom
        // row at half the width plus 5. With a 192px-wide backdrop the thumbnails are 64x64 and
        // sit at 20 and 101, so the right column ends at 165. The bottom row also uses the width,
        // so the layout assumes a square backdrop.
        if (arrayList.size() >= 4) {
            canvas.drawBitmap(firstImage, 0f, 0f, null);
            canvas.drawBitmap(arrayList.get(0), 20f, 20f, null);
            canvas.drawBitmap(arrayList.get(1), ((firstImage.getWidth() / 2)) + 5, 20f, null);
            canvas.drawBitmap(arrayList.get(2), 20f, ((firstImage.getWidth() / 2)) + 5, null);
            canvas.drawBitmap(arrayList.get(3), ((firstImage.getWidth() / 2)) + 5, ((firstImage.getWidth() / 2)) + 5, null);
        } else if (arrayList.size() == 3) {
            canvas.drawBitmap(firstImage, 0f, 0f, null);
            canvas.drawBitmap(arrayList.get(0), 20f, 20f, null);
            canvas.drawBitmap(arrayList.get(1), ((firstImage.getWidth() / 2)) + 5, 20f, null);
            canvas.drawBitmap(arrayList.get(2), 20f, ((firstImage.getWidth() / 2)) + 5, null);
        } else if (arrayList.size() == 2) {
            canvas.drawBitmap(firstImage, 0f, 0f, null);
            canvas.drawBitmap(arrayList.get(0), 20f, 20f, null);
            canvas.drawBitmap(arrayList.get(1), ((firstImage.getWidth() / 2)) + 5, 20f, null);
        } else if (arrayList.size() == 1) {
            canvas.drawBitmap(firstImage, 0f, 0f, null);
            canvas.drawBitmap(arrayList.get(0), 20f, 20f, null);
        }
        return result;
    }

    /**
     * Same composition as the two-bitmap createSingleImageFromMultipleImages: a bitmap of the
     * backdrop's size with img centred on it. The bind calls use this method to place an app icon
     * on the iconbgall backdrop.
     */
    private Bitmap createSingleImageFromMultipleImages2(Bitmap firstImage, Bitmap img) {
        Bitmap result = Bitmap.createBitmap(firstImage.getWidth(), firstImage.getHeight(), firstImage.getConfig());
        Canvas canvas = new Canvas(result);
        int widthoff = (canvas.getWidth() - img.getWidth()) / 2;
        int heightoff = (canvas.getHeight() - img.getHeight()) / 2;
        canvas.drawBitmap(firstImage, 0f, 0f, null);
        canvas.drawBitmap(img, widthoff, heightoff, null);
        return result;
    }

    /**
     * Chooses the folder preloader style when the tag is a ShortcutInfo whose container is 0 or
     * above, and the plain style otherwise. It then returns the cached Theme for that style,
     * creating and caching it on the first request. Because the cache is static, each theme is
     * built from the Resources of whichever view asks first.
     */
    private Resources.Theme getPreloaderTheme() {
        final int themeId;
        Object tag = getTag();
        if (tag != null && tag instanceof ShortcutInfo && ((ShortcutInfo) tag).container >= 0) {
            themeId = R.style.PreloadIcon_Folder;
        } else {
            themeId = R.style.PreloadIcon;
        }
        Resources.Theme theme = sPreloaderThemes.get(themeId);
        if (theme == null) {
            theme = getResources().newTheme();
            theme.applyStyle(themeId, true);
            sPreloaderThemes.put(themeId, theme);
        }
        return theme;
    }

    /**
     * Called once from the constructor, after mCustomShadowsEnabled is known. The initial shadow
     * layer matches the first pass in draw, so text drawn through any other path still carries the
     * large shadow.
     */
    private void init() {
        mLongPressHelper = new CheckLongPressHelper(this);
        mOutlineHelper = HolographicOutlineHelper.obtain(getContext());

        if (mCustomShadowsEnabled) {
            setShadowLayer(SHADOW_LARGE_RADIUS, 0.0f, SHADOW_Y_OFFSET, SHADOW_LARGE_COLOUR);
        }
    }

    /**
     * Index 1 of getCompoundDrawables is the top drawable. Only a FastBitmapDrawable receives the
     * pressed flag, which is the real pressed state or the forced one from setStayPressed; any
     * other top drawable, such as a PreloadIconDrawable wrapper, is left unchanged.
     */
    private void updateIconState() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable top = drawables[1];
        if (top instanceof FastBitmapDrawable) {
            ((FastBitmapDrawable) top).setPressed(isPressed() || mStayPressed);
        }
    }

    /**
     * Binds an all-apps entry. The icon is chosen in this order: a pkgs match (the theme drawable
     * named in iconNames, else the bundled drawableIcon), the dialer class name, two fixed class
     * names with bundled icons, and finally the entry's own iconBitmap centred on an iconbgall
     * backdrop taken from the theme or from this app. Every drawable is bounded to the grid's
     * all-apps icon size. The label, description, text colour and tag are set afterwards.
     */
    public void applyFromApplicationInfo(AppInfo info) {
        // The device profile supplies both the icon bounds and the gap between icon and label for
        // every branch below.
        DeviceProfile grid = LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile();
        defaultIconSize = grid.allAppsIconSizePx;
        boolean isChange = false;

        // The scan visits every entry without breaking, so a later matching index overrides an
        // earlier one. The top drawable is reapplied on each pass with whatever topDrawable holds
        // at that moment.
        for (int i = 0; i < pkgs.length; i++) {
            if (info.componentName.getPackageName().equals(pkgs[i])) {
                if (Launcher.isThemeInstalled) {
                    try {
                        // getResourcesForApplication throws when the theme package is missing.
                        // When the theme lacks the name, getIdentifier returns 0 and getDrawable
                        // then throws. Both failures land in the catch, which uses the bundled
                        // icon at the same index.
                        Resources res = ctx.getPackageManager().getResourcesForApplication(Launcher.themePkgName);
                        int drawableResourceId = res.getIdentifier(iconNames[i],
                                "drawable", Launcher.themePkgName);
                        topDrawable = res.getDrawable(drawableResourceId);
                        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws a
                        // drawable at its current bounds, so every branch sets them explicitly to
                        // the grid's icon size.
                        topDrawable.setBounds(0, 0, grid.allAppsIconSizePx, grid.allAppsIconSizePx);

                        isChange = true;

                    } catch (Exception e) {
                        topDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), drawableIcon[i]));
                        topDrawable.setBounds(0, 0, grid.allAppsIconSizePx, grid.allAppsIconSizePx);
                        isChange = true;

                    }
                } else {
                    topDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), drawableIcon[i]));
                    topDrawable.setBounds(0, 0, grid.allAppsIconSizePx, grid.allAppsIconSizePx);

                    isChange = true;
                }

            }
            // This is matched on the activity class, not the package, so that dialer activity gets
            // the bundled phone icon whatever package it ships in.
            if (info.componentName.getClassName().equals("com.android.contacts.activities.TwelveKeyDialer")) {
                topDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.phone));
                topDrawable.setBounds(0, 0, grid.allAppsIconSizePx, grid.allAppsIconSizePx);
                isChange = true;
            }
            setCompoundDrawables(null, topDrawable, null, null);
            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
        }
        // Reached only when neither a pkgs match nor the dialer class set an icon during the scan.
        if (!isChange) {
            Bitmap themeDrawable = null;
            // Two entries with fixed bundled icons are tried before the generic backdrop path;
            // their class names must match exactly, case included.
            if (info.componentName.getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.themes.Themesmain")) {
                themeDrawable = BitmapFactory.decodeResource(getResources(), R.drawable.theme1);
                topDrawable = Utilities.createIconDrawable(themeDrawable);
                topDrawable.setBounds(0, 0, grid.allAppsIconSizePx, grid.allAppsIconSizePx);
                setCompoundDrawables(null, topDrawable, null, null);
                setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
            } else if (info.componentName.getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.wall_papers.WallpapersOnline")) {
                themeDrawable = BitmapFactory.decodeResource(getResources(), R.drawable.wallpapers_icon);
                topDrawable = Utilities.createIconDrawable(themeDrawable);
                topDrawable.setBounds(0, 0, grid.allAppsIconSizePx, grid.allAppsIconSizePx);
                setCompoundDrawables(null, topDrawable, null, null);
                setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
            } else {
                if (Launcher.isThemeInstalled) {
                    PackageManager packageManager = ctx.getPackageManager();
                    try {
                        Resources resources = packageManager.getResourcesForApplication(Launcher.themePkgName);
                        // The theme's "iconbgall" backdrop gets the app icon centred on it. A
                        // missing theme or backdrop leads to the bundled backdrop below.
                        int bg = resources.getIdentifier("iconbgall", "drawable", Launcher.themePkgName);
                        Bitmap bgIcon = BitmapFactory.decodeResource(resources, bg);

                        Bitmap mergeIcon = createSingleImageFromMultipleImages2(bgIcon, info.iconBitmap);
                        // The theme composition is wrapped directly in a BitmapDrawable that uses
                        // the theme's Resources, while the fallbacks go through
                        // Utilities.createIconDrawable.
                        topDrawable = new BitmapDrawable(resources, mergeIcon);
                        topDrawable.setBounds(0, 0, grid.allAppsIconSizePx, grid.allAppsIconSizePx);
                        setCompoundDrawables(null, topDrawable, null, null);
                        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                    } catch (Exception e) {
                        e.printStackTrace();
                        themeDrawable = createSingleImageFromMultipleImages2(BitmapFactory.decodeResource(getResources(), R.drawable.iconbgall), info.iconBitmap);

                        topDrawable = Utilities.createIconDrawable(themeDrawable);
                        topDrawable.setBounds(0, 0, grid.allAppsIconSizePx, grid.allAppsIconSizePx);
                        setCompoundDrawables(null, topDrawable, null, null);
                        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                    }
                } else {
                    themeDrawable = createSingleImageFromMultipleImages2(BitmapFactory.decodeResource(getResources(), R.drawable.iconbgall), info.iconBitmap);

                    topDrawable = Utilities.createIconDrawable(themeDrawable);
                    topDrawable.setBounds(0, 0, grid.allAppsIconSizePx, grid.allAppsIconSizePx);
                    setCompoundDrawables(null, topDrawable, null, null);
                    setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                }
            }
        }

        // Two class names get fixed labels; every other entry shows its own title.
        CharSequence title = "";
        if (info.componentName.getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.themes.Themesmain")) {
            title = "Themes";
        } else if (info.componentName.getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.AdsActivity")) {
            title = "AdsActivity";
        } else {
            title = info.title;
        }
        setText(title);
        if (info.contentDescription != null) {
            setContentDescription(info.contentDescription);
        }
        // Goes through the overridden setTextColor, so a later setTextVisibility(true) restores
        // this colour: white unless the colour preference is switched on.
        setTextColor(isTextColor ? chosenTextColor : Color.parseColor("#ffffff"));
        // The overridden setTag requires an ItemInfo. An AppInfo tag leaves applyState with
        // nothing to do, because that method only acts on ShortcutInfo tags.
        setTag(info);
    }

    /**
     * Convenience overload for a bind that does not report a change of promise state.
     */
    public void applyFromShortcutInfo(ShortcutInfo info, IconCache iconCache,
                                      boolean setDefaultPadding) {
        applyFromShortcutInfo(info, iconCache, setDefaultPadding, false);
    }

    /**
     * Binds a ShortcutInfo. The icon is chosen in this order: a pkgs match (the theme drawable by
     * name, else the bundled one), the dialer class, a chain of exact class-name checks with their
     * own icons, and finally the shortcut's icon b centred on an iconbgall backdrop. After the
     * label, colour and tag are set, a promise item, or any item whose state change the caller
     * reports, gets its progress applied through applyState.
     */
    public void applyFromShortcutInfo(ShortcutInfo info, IconCache iconCache,
                                      boolean setDefaultPadding, boolean promiseStateChanged) {
        // Fetched before any branch runs, although only the final backdrop branch uses it.
        Bitmap b = info.getIcon(iconCache);
        // boundShortcutInfo keeps the last bound shortcut.
        boundShortcutInfo = info;
        LauncherAppState app = LauncherAppState.getInstance();
        PackageManager packageManager = ctx.getPackageManager();
        boolean isChange = false;
        // Loaded once up front. When the theme package is missing this stays null, so each theme
        // lookup below throws on resources and drops into the bundled fallback of its branch.
        Resources resources = null;
        try {
            resources = packageManager.getResourcesForApplication(Launcher.themePkgName);
        } catch (Exception e) {
        }
        DeviceProfile grid = app.getDynamicGrid().getDeviceProfile();

        // Same scan as in applyFromApplicationInfo, but the result goes to iconDrawable, and
        // padding is applied here only when setDefaultPadding is true.
        for (int i = 0; i < pkgs.length; i++) {
            if (info.getTargetComponent().getPackageName().equals(pkgs[i])) {

                if (Launcher.isThemeInstalled) {
                    try {
                        int drawableResourceId = resources.getIdentifier(iconNames[i],
                                "drawable", Launcher.themePkgName);
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(resources, drawableResourceId));


                        isChange = true;

                    } catch (Exception e) {
                        Toast.makeText(ctx, "Work exception", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), drawableIcon[i]));
                        isChange = true;

                    }
                } else {
                    iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), drawableIcon[i]));
                    isChange = true;

                }

            }
            if (info.getTargetComponent().getClassName().equals("com.android.contacts.activities.TwelveKeyDialer")) {
                iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.phone));
                isChange = true;
            }
            setCompoundDrawables(null, iconDrawable, null, null);
            if (setDefaultPadding) {
                setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
            }

        }

        // Most branches below follow one pattern: with a theme installed, try the theme drawable
        // with a fixed name and use a bundled drawable in the catch; without a theme, use the
        // bundled drawable directly.
        if (!isChange) {

            if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.themes.Themesmain")) {
                if (Launcher.isThemeInstalled) {
                    try {
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(resources,
                                resources.getIdentifier("theme1",
                                        "drawable", Launcher.themePkgName)));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    } catch (Exception e) {
                        Toast.makeText(ctx, "Wal exception", Toast.LENGTH_LONG).show();
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.theme1));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }
                } else {
                    iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.theme1));
                    setCompoundDrawables(null, iconDrawable, null, null);
                    if (setDefaultPadding) {
                        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                    }
                }

            } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.AdsActivity")) {

                // No theme lookup is made for this entry; the bundled drawable is always used.
                iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.images));
                setCompoundDrawables(null, iconDrawable, null, null);
                if (setDefaultPadding) {
                    setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                }

            } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner.Cleaner")) {

                // As with the previous entry, the bundled drawable is always used, whether or not
                // a theme is installed.
                iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.clean));
                setCompoundDrawables(null, iconDrawable, null, null);
                if (setDefaultPadding) {
                    setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                }

            } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.game.Game_Activity")) {

                if (Launcher.isThemeInstalled) {
                    try {
                        // Here the name looked up in the theme differs from the name of the
                        // bundled fallback drawable.
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(resources,
                                resources.getIdentifier("spinicon",
                                        "drawable", Launcher.themePkgName)));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    } catch (Exception e) {
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.spinwin));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }
                } else {
                    iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.spinwin));
                    setCompoundDrawables(null, iconDrawable, null, null);
                    if (setDefaultPadding) {
                        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                    }
                }

            } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.RecommendedApps")) {

                if (Launcher.isThemeInstalled) {
                    try {
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(resources,
                                resources.getIdentifier("recommapps_icon",
                                        "drawable", Launcher.themePkgName)));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    } catch (Exception e) {
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.recommapps_icon));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }
                } else {
                    iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.recommapps_icon));
                    setCompoundDrawables(null, iconDrawable, null, null);
                    if (setDefaultPadding) {
                        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                    }
                }

            } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.AD_ShortCut_Activity")) {

                if (Launcher.isThemeInstalled) {
                    try {
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(resources,
                                resources.getIdentifier("giftbox",
                                        "drawable", Launcher.themePkgName)));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    } catch (Exception e) {
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.giftbox));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }
                } else {
                    iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.giftbox));
                    setCompoundDrawables(null, iconDrawable, null, null);
                    if (setDefaultPadding) {
                        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                    }
                }

            } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery.MainActivity")) {

                if (Launcher.isThemeInstalled) {
                    try {
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(resources,
                                resources.getIdentifier("appdiscovery",
                                        "drawable", Launcher.themePkgName)));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    } catch (Exception e) {
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.appdiscovery));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }
                } else {
                    iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.appdiscovery));
                    setCompoundDrawables(null, iconDrawable, null, null);
                    if (setDefaultPadding) {
                        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                    }
                }


            } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.wall_papers.WallpapersOnline")) {

                if (Launcher.isThemeInstalled) {
                    try {
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(resources,
                                resources.getIdentifier("wallpapers",
                                        "drawable", Launcher.themePkgName)));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    } catch (Exception e) {
                        Toast.makeText(ctx, "Wal exception", Toast.LENGTH_LONG).show();
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.wallpapers));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }
                } else {
                    iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.wallpapers));
                    setCompoundDrawables(null, iconDrawable, null, null);
                    if (setDefaultPadding) {
                        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                    }
                }
            } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.TemClass")) {

                if (Launcher.isThemeInstalled) {
                    try {
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(resources,
                                resources.getIdentifier("categories",
                                        "drawable", Launcher.themePkgName)));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    } catch (Exception e) {
                        Toast.makeText(ctx, "Wal exception", Toast.LENGTH_LONG).show();
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.categories));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }
                } else {
                    iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.categories));
                    setCompoundDrawables(null, iconDrawable, null, null);
                    if (setDefaultPadding) {
                        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                    }
                }
            } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.Music")) {

                // This category entry prefers a live preview: the icons of installed apps stored
                // under the category name in categoryDb, tiled on the app's own folder_back even
                // when a theme is installed. Only when geticons returns nothing is a single
                // drawable used, from the theme when one is installed.
                if (Launcher.isThemeInstalled) {
                    try {
                        Bitmap folderPreview;
                        // geticons swallows its own failures and returns an empty list, so an
                        // empty result, not an exception, is what selects the single icon.
                        ArrayList<Bitmap> icons = geticons("Music & Audio");
                        if (icons.size() > 0) {
                            folderPreview = createSingleImageFromMultipleImages(BitmapFactory.decodeResource(getResources(), R.drawable.folder_back), icons);
                            iconDrawable = Utilities.createIconDrawable(folderPreview);
                            setCompoundDrawables(null, iconDrawable, null, null);
                            if (setDefaultPadding) {
                                setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                            }
                        } else {
                            iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(resources,
                                    resources.getIdentifier("shopping",
                                            "drawable", Launcher.themePkgName)));
                            setCompoundDrawables(null, iconDrawable, null, null);
                            if (setDefaultPadding) {
                                setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                            }
                        }

                    } catch (Exception e) {
                        Toast.makeText(ctx, "Wal exception", Toast.LENGTH_LONG).show();
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.shopping));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }
                } else {

                    ArrayList<Bitmap> icons = geticons("Music & Audio");
                    if (icons.size() > 0) {
                        Bitmap folderPreview = createSingleImageFromMultipleImages(BitmapFactory.decodeResource(getResources(), R.drawable.folder_back), icons);

                        iconDrawable = Utilities.createIconDrawable(folderPreview);
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    } else {
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.shopping));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }
                }
            } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.AddActivity")) {

                if (Launcher.isThemeInstalled) {
                    try {
                        Bitmap folderPreview;
                        // Same preview-or-icon choice as the previous category entry, using the
                        // stored category name Games.
                        ArrayList<Bitmap> icons = geticons("Games");
                        if (icons.size() > 0) {
                            folderPreview = createSingleImageFromMultipleImages(BitmapFactory.decodeResource(getResources(), R.drawable.folder_back), icons);
                            iconDrawable = Utilities.createIconDrawable(folderPreview);
                            setCompoundDrawables(null, iconDrawable, null, null);
                            if (setDefaultPadding) {
                                setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                            }
                        } else {
                            iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(resources,
                                    resources.getIdentifier("games",
                                            "drawable", Launcher.themePkgName)));
                            setCompoundDrawables(null, iconDrawable, null, null);
                            if (setDefaultPadding) {
                                setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                            }
                        }


                    } catch (Exception e) {
                        Toast.makeText(ctx, "Wal exception", Toast.LENGTH_LONG).show();
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.games));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }
                } else {
                    ArrayList<Bitmap> icons = geticons("Games");
                    if (icons.size() > 0) {
                        Bitmap folderPreview = createSingleImageFromMultipleImages(BitmapFactory.decodeResource(getResources(), R.drawable.folder_back), icons);

                        iconDrawable = Utilities.createIconDrawable(folderPreview);
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    } else {
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.games));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }
                }
            } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.Shopping")) {

                if (Launcher.isThemeInstalled) {
                    try {
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(resources,
                                resources.getIdentifier("shopping",
                                        "drawable", Launcher.themePkgName)));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    } catch (Exception e) {
                        Toast.makeText(ctx, "Wal exception", Toast.LENGTH_LONG).show();
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.shopping));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }
                } else {
                    iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.shopping));
                    setCompoundDrawables(null, iconDrawable, null, null);
                    if (setDefaultPadding) {
                        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                    }
                }
            } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.Tools")) {

                if (Launcher.isThemeInstalled) {
                    try {
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(resources,
                                resources.getIdentifier("tools",
                                        "drawable", Launcher.themePkgName)));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    } catch (Exception e) {
                        Toast.makeText(ctx, "Wal exception", Toast.LENGTH_LONG).show();
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.tools));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }
                } else {
                    iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.tools));
                    setCompoundDrawables(null, iconDrawable, null, null);
                    if (setDefaultPadding) {
                        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                    }
                }
            } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.Lifestyle")) {

                if (Launcher.isThemeInstalled) {
                    try {
                        Bitmap folderPreview;
                        // geticons compares category names without regard to case, so a stored
                        // value only has to match these letters.
                        ArrayList<Bitmap> icons = geticons("Lifestyle");
                        if (icons.size() > 0) {
                            folderPreview = createSingleImageFromMultipleImages(BitmapFactory.decodeResource(getResources(), R.drawable.folder_back), icons);

                            iconDrawable = Utilities.createIconDrawable(folderPreview);
                            setCompoundDrawables(null, iconDrawable, null, null);
                            if (setDefaultPadding) {
                                setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                            }
                        } else {
                            iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(resources,
                                    resources.getIdentifier("lifestyle",
                                            "drawable", Launcher.themePkgName)));
                            setCompoundDrawables(null, iconDrawable, null, null);
                            if (setDefaultPadding) {
                                setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                            }
                        }


                    } catch (Exception e) {
                        Toast.makeText(ctx, "Wal exception", Toast.LENGTH_LONG).show();
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.lifestyle));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }
                } else {
                    ArrayList<Bitmap> icons = geticons("Lifestyle");
                    if (icons.size() > 0) {
                        Bitmap folderPreview = createSingleImageFromMultipleImages(BitmapFactory.decodeResource(getResources(), R.drawable.folder_back), icons);

                        iconDrawable = Utilities.createIconDrawable(folderPreview);
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    } else {
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.lifestyle));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }
                }
            } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.Photography")) {

                if (Launcher.isThemeInstalled) {
                    try {
                        Bitmap folderPreview;
                        ArrayList<Bitmap> icons = geticons("Photography");
                        if (icons.size() > 0) {
                            folderPreview = createSingleImageFromMultipleImages(BitmapFactory.decodeResource(getResources(), R.drawable.folder_back), icons);

                            iconDrawable = Utilities.createIconDrawable(folderPreview);
                            setCompoundDrawables(null, iconDrawable, null, null);
                            if (setDefaultPadding) {
                                setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                            }
                        } else {
                            iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(resources,
                                    resources.getIdentifier("photography",
                                            "drawable", Launcher.themePkgName)));
                            setCompoundDrawables(null, iconDrawable, null, null);
                            if (setDefaultPadding) {
                                setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                            }
                        }


                    } catch (Exception e) {
                        Toast.makeText(ctx, "Wal exception", Toast.LENGTH_LONG).show();
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.photography));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }
                } else {
                    ArrayList<Bitmap> icons = geticons("Photography");
                    if (icons.size() > 0) {
                        Bitmap folderPreview = createSingleImageFromMultipleImages(BitmapFactory.decodeResource(getResources(), R.drawable.folder_back), icons);

                        iconDrawable = Utilities.createIconDrawable(folderPreview);
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    } else {
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.photography));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }
                }
            } else if (info.getTargetComponent().getClassName().equals("com.android.contacts.activities.TwelveKeyDialer")) {
                iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.phone));
                setCompoundDrawables(null, iconDrawable, null, null);
                if (setDefaultPadding) {
                    setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                }
            } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner.SettingsActivity")) {

                if (Launcher.isThemeInstalled) {
                    try {
                        geticons("Lifestyle");
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(resources,
                                resources.getIdentifier("settings1",
                                        "drawable", Launcher.themePkgName)));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }


                    } catch (Exception e) {
                        Toast.makeText(ctx, "Wal exception", Toast.LENGTH_LONG).show();
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.settings1));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }
                } else {
                    ArrayList<Bitmap> icons = geticons("settings1");
                    if (icons.size() > 0) {
                        Bitmap folderPreview = createSingleImageFromMultipleImages(BitmapFactory.decodeResource(getResources(), R.drawable.folder_back), icons);
                        iconDrawable = Utilities.createIconDrawable(folderPreview);
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    } else {
                        iconDrawable = Utilities.createIconDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.settings1));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }

                    }
                }
            } else {
                // Generic case for any other target. With a theme, the theme's iconbgall backdrop
                // gets b centred on it, the result goes to topDrawable with explicit bounds, and
                // the padding is set regardless of setDefaultPadding. Without a theme, or on
                // failure, the bundled iconbgall is used and the result goes to iconDrawable
                // instead.
                if (Launcher.isThemeInstalled) {

                    try {
                        Resources res = packageManager.getResourcesForApplication(Launcher.themePkgName);
                        int bg = res.getIdentifier("iconbgall", "drawable", Launcher.themePkgName);
                        Bitmap bgIcon = BitmapFactory.decodeResource(res, bg);

                        // createSingleImageFromMultipleImages2 reads the backdrop's size, so a
                        // null decode from a zero identifier throws here and takes the catch.
                        Bitmap mergeIcon = createSingleImageFromMultipleImages2(bgIcon, b);
                        topDrawable = new BitmapDrawable(res, mergeIcon);
                        topDrawable.setBounds(0, 0, grid.allAppsIconSizePx, grid.allAppsIconSizePx);
                        setCompoundDrawables(null, topDrawable, null, null);
                        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                    } catch (Exception e) {
                        // no such theme, or a theme without a backdrop
                        e.printStackTrace();
                        iconDrawable = Utilities.createIconDrawable(createSingleImageFromMultipleImages2(BitmapFactory.decodeResource(getResources(), R.drawable.iconbgall), b));
                        setCompoundDrawables(null, iconDrawable, null, null);
                        if (setDefaultPadding) {
                            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                        }
                    }


                } else {
                    iconDrawable = Utilities.createIconDrawable(createSingleImageFromMultipleImages2(BitmapFactory.decodeResource(getResources(), R.drawable.iconbgall), b));
                    setCompoundDrawables(null, iconDrawable, null, null);
                    if (setDefaultPadding) {
                        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                    }
                }
            }
        }

        // Only the launcher's own entries get a fixed label; everything else keeps its title
        CharSequence title = null;
        // The item's description is applied first; a fixed label below replaces it with
        // "Launcher".
        if (info.contentDescription != null) {
            setContentDescription(info.contentDescription);
        }
        // Exact class-name matches give fixed labels. The list follows the icon branches above,
        // except for the dialer, which keeps its own title.
        if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.themes.Themesmain")) {
            title = "My Themes";
        } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.AdsActivity")) {
            title = "AdsActivity";
        } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner.Cleaner")) {
            title = "Cleaner";
        } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.game.Game_Activity")) {
            title = "Spin & Win";
        } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.RecommendedApps")) {
            title = "Recommended Apps";
        } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.AD_ShortCut_Activity")) {
            title = "Lucky Box";
        } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery.MainActivity")) {
            title = "Discovery";
        } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.wall_papers.WallpapersOnline")) {
            title = "WallPapers";
        } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.TemClass")) {
            title = "Social";
        } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.Music")) {
            title = "Shopping";
        } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.AddActivity")) {
            title = "Games";
        } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.Shopping")) {
            title = "Shopping";
        } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.Tools")) {
            title = "Tools";
        } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.Lifestyle")) {
            title = "LifeStyle";
        } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.Photography")) {
            title = "Photography";
        } else if (info.getTargetComponent().getClassName().equals("com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner.SettingsActivity")) {
            title = "Launcher Settings";
        }


        // A null title means no fixed label matched, so the shortcut's own title is shown.
        if (title != null) {
            setText(title);
            setContentDescription("Launcher");
        } else {
            setText(info.title);
        }
        // Applied in every case, so the padding ends up set even when setDefaultPadding is false.
        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
        setTextColor(isTextColor ? chosenTextColor : Color.parseColor("#ffffff"));

        setTag(info);

        // A promise item always gets its progress drawn. A finished item gets it only when the
        // caller reports a state change, which also lets applyState run the finish animation.
        if (promiseStateChanged || info.isPromise()) {
            applyState(promiseStateChanged);
        }
    }

    /**
     * Acts only when the tag is a ShortcutInfo. The level is 100 for an installed item; for a
     * promise it is getInstallProgress() when status flag 4 is set, and 0 otherwise. For example,
     * a promise reporting 40 with the flag gives level 40, and without the flag gives 0. The first
     * call wraps the top drawable in a PreloadIconDrawable and keeps the other three sides; later
     * calls reuse that wrapper and only move its level.
     */
    public void applyState(boolean promiseStateChanged) {
        if (getTag() instanceof ShortcutInfo) {
            ShortcutInfo info = (ShortcutInfo) getTag();
            int progressLevel;
            if (info.isPromise()) {
                progressLevel = info.hasStatusFlag(4) ?
                        info.getInstallProgress() : 0;
            } else {
                progressLevel = 100;
            }

            Drawable[] drawables = getCompoundDrawables();
            Drawable top = drawables[1];
            // Nothing happens while there is no top icon, so applyState must follow a bind that
            // set one.
            if (top != null) {
                PreloadIconDrawable preloadDrawable;
                if (top instanceof PreloadIconDrawable) {
                    preloadDrawable = (PreloadIconDrawable) top;
                } else {
                    preloadDrawable = new PreloadIconDrawable(top, getPreloaderTheme());
                    setCompoundDrawables(drawables[0], preloadDrawable, drawables[2], drawables[3]);
                }

                preloadDrawable.setLevel(progressLevel);
                // The finish animation runs only on a reported state change, not on every refresh
                // of the level.
                if (promiseStateChanged) {
                    preloadDrawable.maybePerformFinishedAnimation();
                }
            }
        }
    }

    /**
     * Cancels both the framework's pending long press and the helper's own check posted on touch
     * down.
     */
    @Override
    public void cancelLongPress() {
        super.cancelLongPress();

        mLongPressHelper.cancelLongPress();
    }

    /**
     * Clears the pressed and the stay-pressed state.
     */
    void clearPressedBackground() {
        setPressed(false);
        setStayPressed(false);
    }

    /**
     * Returns the resource drawableid centred on the bundled iconbgall backdrop, as a new
     * BitmapDrawable; both bitmaps are decoded again on every call.
     */
    public Drawable convertMultiImage(int drawableid) {
        Bitmap merged = createSingleImageFromMultipleImages(BitmapFactory.decodeResource(getResources(),
                R.drawable.iconbgall), BitmapFactory.decodeResource(getResources(), drawableid));
        Drawable drawable = new BitmapDrawable(getResources(), merged);

        return drawable;
    }

    /**
     * With custom shadows off, TextView draws normally. Otherwise the held background is drawn
     * first, resized only after a frame change and shifted by the scroll offset so it stays put
     * relative to the view. The text is then drawn once when the label is hidden, or twice with
     * two shadows when it is visible.
     */
    @Override
    public void draw(Canvas canvas) {
        if (!mCustomShadowsEnabled) {
            super.draw(canvas);
            return;
        }
        final Drawable background = mBackground;
        if (background != null) {
            final int scrollX = getScrollX();
            final int scrollY = getScrollY();
            if (mBackgroundSizeChanged) {
                background.setBounds(0, 0, getRight() - getLeft(), getBottom() - getTop());
                mBackgroundSizeChanged = false;
            }
            // The bitwise OR is zero only when both scroll offsets are zero, which skips the pair
            // of translations in the usual case.
            if ((scrollX | scrollY) == 0) {
                background.draw(canvas);
            } else {
                canvas.translate(scrollX, scrollY);
                background.draw(canvas);
                canvas.translate(-scrollX, -scrollY);
            }
        }

        // If text is transparent, don't draw any shadow
        if (getCurrentTextColor() == getResources().getColor(android.R.color.transparent)) {
            // setTextVisibility hides the label by making its colour transparent, and clearing the
            // shadow here keeps a hidden label from leaving a shadow behind.
            getPaint().clearShadowLayer();
            super.draw(canvas);
            return;
        }

        // We enhance the shadow by drawing the shadow twice
        getPaint().setShadowLayer(SHADOW_LARGE_RADIUS, 0.0f, SHADOW_Y_OFFSET, SHADOW_LARGE_COLOUR);
        super.draw(canvas);
        // The second pass is clipped to the area below the extended top padding. For a TextView
        // that padding includes the top compound drawable and its gap, so the icon is not drawn
        // twice and only the label gets the small, tight shadow. save and restore confine the clip
        // to this pass.
        canvas.save(Canvas.CLIP_SAVE_FLAG);
        canvas.clipRect(getScrollX(), getScrollY() + getExtendedPaddingTop(),
                getScrollX() + getWidth(),
                getScrollY() + getHeight(), Region.Op.INTERSECT);
        getPaint().setShadowLayer(SHADOW_SMALL_RADIUS, 0.0f, 0.0f, SHADOW_SMALL_COLOUR);
        super.draw(canvas);
        canvas.restore();
    }

    /**
     * Reads every row of categoryDb and, in row order, collects the current launcher icon of each
     * app stored under the given category, compared without regard to case. Any exception ends the
     * scan and returns whatever was collected so far, so a package that is no longer installed, or
     * an icon that is not a BitmapDrawable, stops the scan at that row. It never returns null.
     */
    public ArrayList<Bitmap> geticons(String category) {
        ArrayList<Bitmap> iconsList = new ArrayList<Bitmap>();
        categoryDb db = null;
        Cursor cur = null;
        try {
            db = new categoryDb(getContext());
            cur = db.selectall();
            // selectall leaves the cursor on its first row; step back so the loop reads it too.
            cur.moveToPosition(-1);
            if (cur.getCount() > 0) {
                while (cur.moveToNext()) {
                    String catname = cur.getString(cur.getColumnIndex("category"));
                    String appname = cur.getString(cur.getColumnIndex("appackage"));
                    if (catname.equalsIgnoreCase(category)) {
                        PackageManager pm = ctx.getPackageManager();
                        // Throws if the package is no longer installed
                        pm.getApplicationInfo(appname, 0);
                        Drawable icon = pm.getApplicationIcon(appname);
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
                        Bitmap bitmap = bitmapDrawable.getBitmap();
                        iconsList.add(bitmap);
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            if (cur != null) cur.close();
            if (db != null) db.close();
        }
        return iconsList;
    }

    public boolean isTextVisible() {
        return mIsTextVisible;
    }

    /**
     * Registers the view as the background's callback so the background's invalidations reach this
     * view, since View no longer holds it. The preloader theme is applied again because the cached
     * theme chosen depends on the current tag's container.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mBackground != null) mBackground.setCallback(this);

        // Re-apply the preloader theme to a pending icon
        Drawable drawable = getCompoundDrawables()[1];
        if (drawable instanceof PreloadIconDrawable) {
            ((PreloadIconDrawable) drawable).applyTheme(getPreloaderTheme());
        }

        // Get the touch slop distance
        mSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Removes the callback so the background no longer refers to a view that has left the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mBackground != null) mBackground.setCallback(null);
    }

    /**
     * The framework calls onFinishInflate only for views inflated from XML, so the
     * preference-based size and font reach only those views; one built with new keeps TextView's
     * defaults.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Text size is in px: the grid size, plus the stored ListText offset when isSizeChanged is
        // set. Example: a 36px grid size with the default offset 5 gives 41px. listTextSize holds
        // the sum afterwards.
        DeviceProfile grid = LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile();
        float size;
        if (isTextChanged) {
            listTextSize = grid.allAppsIconTextSizePx + listTextSize;
            size = listTextSize;
        } else {
            size = grid.allAppsIconTextSizePx;
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

        // The font changes only when the font switch is on. Styles 1 to 4 each load a bundled
        // asset, while 0 or any other value keeps the current typeface. The asset is loaded again
        // for every view that inflates.
        if (isFontStyle) {
            if (fontStyle == 0) {
            } else if (fontStyle == 1) {
                custom_font = Typeface.createFromAsset(ctx.getAssets(),
                        "fonts/Traffolight.otf");
                setTypeface(custom_font);
            } else if (fontStyle == 2) {
                custom_font = Typeface.createFromAsset(ctx.getAssets(),
                        "fonts/NovaSquare.ttf");
                setTypeface(custom_font);
            } else if (fontStyle == 3) {
                custom_font = Typeface.createFromAsset(ctx.getAssets(),
                        "fonts/Playball.ttf");
                setTypeface(custom_font);
            } else if (fontStyle == 4) {
                custom_font = Typeface.createFromAsset(ctx.getAssets(),
                        "fonts/Raleway-Bold.ttf");
                setTypeface(custom_font);
            }

        }
    }

    /**
     * A key press the superclass handles also creates the pressed outline ahead of time, as touch
     * down does, so setStayPressed can show it at once.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (super.onKeyDown(keyCode, event)) {
            if (mPressedBackground == null) {
                mPressedBackground = mOutlineHelper.createMediumDropShadow(this);
            }

            return true;
        }

        return false;
    }

    /**
     * The flag stops the superclass's own setPressed(false) from refreshing the icon. The outline
     * is then dropped and the icon state refreshed once, after the superclass has finished.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        mIgnorePressedStateChange = true;
        final boolean result = super.onKeyUp(keyCode, event);
        mPressedBackground = null;
        mIgnorePressedStateChange = false;
        updateIconState();
        return result;
    }

    @Override
    protected boolean onSetAlpha(int alpha) {
        // Report the alpha as handled so it is not applied to the view
        return true;
    }

    /**
     * The superclass handles the event first, so the pressed state it sets is already in place
     * when the outline is kept or dropped below. The value returned is always the superclass's
     * result.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final boolean result = super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // So that the pressed outline is visible immediately on setStayPressed(),
                // we pre-create it on touch.
                if (mPressedBackground == null) {
                    mPressedBackground = mOutlineHelper.createMediumDropShadow(this);
                }
                // The long press is detected by the helper's delayed check. Up, cancel, a move
                // beyond the slop, or cancelLongPress all withdraw it.
                mLongPressHelper.postCheckForLongPress();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // If we've touched down and up on an item, and it's still not "pressed", then
                // destroy the pressed outline
                if (!isPressed()) {
                    mPressedBackground = null;
                }
                mLongPressHelper.cancelLongPress();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!Utilities.pointInView(this, event.getX(), event.getY(), mSlop)) {
                    // Cancel check for long press, since the user has dragged beyond the
                    // view bounds.
                    mLongPressHelper.cancelLongPress();
                }
                break;
        }

        return result;
    }

    /**
     * Runs on every layout pass; only a real change in some edge marks the background for resizing
     * in draw.
     */
    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        if (getLeft() != left || getRight() != right || getTop() != top || getBottom() != bottom) {
            mBackgroundSizeChanged = true;
        }
        return super.setFrame(left, top, right, bottom);
    }

    /**
     * Every pressed change refreshes the icon's pressed look, except while onKeyUp is inside its
     * call to the superclass.
     */
    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (!mIgnorePressedStateChange) {
            updateIconState();
        }
    }

    /**
     * Sets whether the pressed state should be forced true
     *
     * @param stayPressed true if the pressed state should be forced true
     */
    void setStayPressed(boolean stayPressed) {
        mStayPressed = stayPressed;
        // Turning stay-pressed off drops the outline, so the parent below receives null and stops
        // drawing it.
        if (!stayPressed) {
            mPressedBackground = null;
        }
        // Applies only inside a ShortcutAndWidgetContainer, whose own parent must then be a
        // CellLayout, or the cast throws. The CellLayout is told which icon is pressed and is
        // given the outline, or null, together with the outline's shadow padding.
        if (getParent() instanceof ShortcutAndWidgetContainer) {
            ((CellLayout) getParent().getParent()).setPressedIcon(BubbleTextView.this,
                    mPressedBackground, mOutlineHelper.shadowBitmapPadding);
        }
        updateIconState();
    }

    @Override
    public void setTag(Object tag) {
        // Any non-null tag must be an ItemInfo, or the cast throws ClassCastException before the
        // tag is stored; it also passes through LauncherModel.checkItemInfo first. A null tag
        // skips both.
        if (tag != null) {
            LauncherModel.checkItemInfo((ItemInfo) tag);
        }
        super.setTag(tag);
    }

    @Override
    public void setTextColor(int color) {
        // Records the colour before applying it, so mTextColor always matches the last colour
        // requested through this method.
        mTextColor = color;
        super.setTextColor(color);
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        // Only the list's default colour is remembered, so a label hidden and then shown through
        // setTextVisibility gets that single colour rather than the state list.
        mTextColor = colors.getDefaultColor();
        super.setTextColor(colors);
    }

    /**
     * Shows the label in the stored text color or hides it by making it transparent.
     *
     * @param visible true to show the label
     */
    public void setTextVisibility(boolean visible) {
        Resources res = getResources();
        // Calls the superclass directly so the transparent colour is never recorded in mTextColor,
        // which lets the next show restore the remembered colour.
        super.setTextColor(visible ? mTextColor : res.getColor(android.R.color.transparent));
        mIsTextVisible = visible;
    }

    /**
     * mBackground is not the view's registered background, so it has to be accepted here for its
     * invalidation and scheduling callbacks to take effect.
     */
    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == mBackground || super.verifyDrawable(who);
    }
}
