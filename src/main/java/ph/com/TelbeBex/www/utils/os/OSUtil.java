/*
 * Identifies the vendor Android build (EMUI, HarmonyOS, MIUI, Flyme, ColorOS, Funtouch and others)
 * from system properties and reflection on vendor classes. It reports notch presence and notch
 * size, and applies vendor-specific notch and status-bar settings to a caller's Window.
 * buildDeviceVersion probes properties in a fixed priority order. Most detection getters run once
 * during class initialization and store their result in a static final field; the init flag, set
 * last, then makes each of them return that field. The window setters catch reflection failures,
 * logging most of them, instead of throwing.
 */
package ph.com.TelbeBex.www.utils.os;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import ph.com.TelbeBex.www.FreshContext;
import ph.com.TelbeBex.www.utils.DisplayUtil;
import ph.com.TelbeBex.www.utils.LogUtil;
import ph.com.TelbeBex.www.utils.MathUtil;

/**
 * OS属性获取(兼容方案)
 */
public class OSUtil {

    /**
     * Flag passed to the vendor addHwFlags/clearHwFlags calls in setEmUiNotch.
     */
    public static final int FLAG_NOTCH_SUPPORT = 0x00010000;

    private static final String HARMONY_OS = "harmony";
    private static final String KEY_VERSION_OPPO = "ro.build.version.opporom";
    private static final String KEY_VERSION_VIVO = "ro.vivo.os.version";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_EMUI_VERSION_NAME = "ro.build.version.emui";
    private static final String KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    private static final String KEY_DISPLAY = "ro.build.display.id";

    /**
     * Computed during class initialization, independently of the init guard below;
     * getDeviceVersion rebuilds it only while it is empty.
     */
    private static String deviceVersion = buildDeviceVersion();

    public static String getDeviceVersion() {
        if (TextUtils.isEmpty(deviceVersion)) {
            deviceVersion = buildDeviceVersion();
        }
        return deviceVersion;
    }

    /**
     * Checks vendor properties in priority order and returns a label built from the first
     * non-empty one, so a device reporting both an EMUI and a MIUI property is labeled EMUI. For
     * example, no EMUI property and a MIUI version name of "V12" gives "XiaoMi/MIUI/V12". When
     * nothing matches, the fingerprint and rom id are joined with "/".
     */
    public static String buildDeviceVersion() {
        String nubiaRomName;
        String emui = getSystemProperty(KEY_EMUI_VERSION_NAME);
        if (!TextUtils.isEmpty(emui)) {
            return "HuaWei/EMOTION/" + emui;
        }
        String miUi = getSystemProperty(KEY_MIUI_VERSION_NAME);
        if (!TextUtils.isEmpty(miUi)) {
            return "XiaoMi/MIUI/" + miUi;
        }
        String oppo = getSystemProperty(KEY_VERSION_OPPO);
        if (!TextUtils.isEmpty(oppo)) {
            return "oppo/COLOROS/" + oppo;
        }
        String vivo = getSystemProperty("ro.vivo.os.build.display.id");
        if (!TextUtils.isEmpty(vivo)) {
            return "vivo/FUNTOUCH/" + vivo;
        }
        String zte = getSystemProperty("ro.build.nubia.rom.name");
        if (!TextUtils.isEmpty(zte)) {
            // The Nubia label appends the rom code after an underscore.
            nubiaRomName = "Zte/NUBIA/" + zte + "_" + getSystemProperty("ro.build.nubia.rom.code");
            return nubiaRomName;
        }
        // Meizu is recognized by its model property but labeled with the generic display id rather
        // than a Flyme version property.
        if (!TextUtils.isEmpty(getSystemProperty("ro.meizu.product.model"))) {
            return "Meizu/FLYME/" + getSystemProperty("ro.build.display.id");
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.lenovo.series"))) {
            return "Lenovo/VIBE/" + getSystemProperty("ro.build.version.incremental");
        }
        // The htc, tcl and amigo branches place the matched property between the label and a
        // second, generic build property.
        String aa = getSystemProperty("ro.aa.romver");
        if (!TextUtils.isEmpty(aa)) {
            return "htc/" + aa + "/" + getSystemProperty("ro.build.description");
        }
        String lewa = getSystemProperty("ro.lewa.version");
        if (!TextUtils.isEmpty(lewa)) {
            return "tcl/" + lewa + "/" + getSystemProperty("ro.build.display.id");
        }
        String gn = getSystemProperty("ro.gn.gnromvernumber");
        if (!TextUtils.isEmpty(gn)) {
            return "amigo/" + gn + "/" + getSystemProperty("ro.build.display.id");
        }
        String style = getSystemProperty("ro.build.tyd.kbstyle_version");
        if (!TextUtils.isEmpty(style)) {
            return "dido/" + style;
        }
        return getSystemProperty("ro.build.fingerprint") + "/" + getSystemProperty("ro.build.rom.id");
    }

    /*****************************************  FangZhuang  ********************************************************/

    private static final boolean isMiUi = isMiUi();
    /**
     * Static initializers run in textual order, and each one calls its getter while init is still
     * false, so the getter does the real probe. Branching on init rather than on these fields
     * matters because a field read before its own initializer ran would still hold false or null.
     */
    private static final boolean isMiUi6Later = isMiUi6Later();
    private static final boolean hasMiUiNotch = hasMiUiNotch();
    /**
     * The context is fetched during class initialization. hasOppoNotch calls getPackageManager on
     * it outside a try block on OPPO devices at O or later, so the context has to be usable before
     * OSUtil is first referenced.
     */
    private static final int[] MiuiNotchWH = getMiUiNotch(FreshContext.getContext());
    private static final boolean isEmUi = isEmUi();
    private static final boolean isEmUi3_0 = isEmUi3_0();
    private static final boolean isEmUi3_1 = isEmUi3_1();
    private static final boolean hasEmUiNotch = hasEmUiNotch();
    private static final int[] EmUiNotchWH = getEmUiNotchSize();
    private static final boolean isHarmony = isHarmonyOS();
    private static final boolean isFlyMeOS = isFlyMeOS();
    private static final boolean isFlyMeOS4Later = isFlyMeOS4Later();
    private static final boolean isFlyMeOS5 = isFlyMeOS5();
    private static final boolean hasFlyMeNotch = hasFlyMeNotch();
    private static final int[] FlyMeNotchWH = getFlyMeNotch(FreshContext.getContext());
    private static final boolean isOppo = isOppoOs();
    private static final boolean isColorOS3 = isColorOS3();
    private static final boolean hasOppoNotch = hasOppoNotch(FreshContext.getContext());
    private static final int[] OppoNotchWH = getOppoNotchWH(FreshContext.getContext());
    private static final boolean isVivo = isVivoOs();
    /**
     * Kept as a Field so setVivoStatusBarDark can write it directly; it is null when LayoutParams
     * has no such public field.
     */
    private static final Field VivoStatusBarField = vivoStatusBarField();
    private static final boolean vivoSupportDarkFont = vivoSupportDarkFont();
    private static final boolean hasVivoNotch = hasViVoNotch();
    private static final int[] VivoNotchWH = getVivoNotchWH();
    /**
     * Blank final read by every guarded getter: its default false during class initialization
     * sends those getters to probe, and the later true sends them to the cache.
     */
    private static final boolean init;

    // 上面的缓存字段全部计算完成后才启用缓存
    static {
        init = true;
    }

    /*****************************************  HarmonyAPP  ********************************************************/

    public static boolean isHarmonyOS() {
        if (init) {
            return isHarmony;
        }
        Class<?> harmonyClass;
        try {
            // Reports HarmonyOS only when the vendor BuildEx class loads, its class loader exists
            // and has no parent, and its static getOsBrand returns "harmony". Any reflection
            // failure is logged and counts as not Harmony.
            harmonyClass = Class.forName("com.huawei.system.BuildEx");
            Method method = harmonyClass.getMethod("getOsBrand");
            ClassLoader loader = harmonyClass.getClassLoader();
            System.out.println("classLoader: " + loader);
            if (null != loader && null == loader.getParent()) {
                return HARMONY_OS.equals(method.invoke(harmonyClass));
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return false;
    }

    public static String harmonyOSInfo() {
        // Not cached: it re-reads the platform version property on each call and prefixes "harmony
        // ", e.g. "harmony 2.0.0" for a version of "2.0.0".
        String harmonyOSVersion = getSystemProperty("hw_sc.build.platform.version");
        return "harmony " + harmonyOSVersion;
    }

    /*****************************************  MIUI  ********************************************************/

    /**
     * 小米系统
     */
    public static boolean isMiUi() {
        if (init) {
            return isMiUi;
        }
        // A non-empty MIUI version name or a non-empty version code is enough on its own.
        return !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME))
                || !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_CODE));
    }

    /**
     * 小米系统6.0及之后
     */
    public static boolean isMiUi6Later() {
        if (init) {
            return isMiUi6Later;
        }
        String versionName = getSystemProperty(KEY_MIUI_VERSION_NAME);
        // Strips every v or V before parsing, so "V12" becomes "12" and passes the >= 6 test,
        // while "V5" gives 5 and fails.
        return !TextUtils.isEmpty(versionName) && MathUtil.parseInt(versionName.replaceAll("[vV]", "")) >= 6;
    }

    /**
     * 支持小米刘海屏
     */
    public static boolean hasMiUiNotch() {
        if (init) {
            return hasMiUiNotch;
        }
        // Below Android O, or when not on MIUI, the result is false without reading ro.miui.notch.
        // Otherwise a value of 1 means a notch, with 0 as the read default.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isMiUi() ? false : SystemProperties.getInt("ro.miui.notch", 0) == 1;
    }

    /**
     * insets(WH)
     */
    public static int[] getMiUiNotch(Context context) {
        if (init) {
            return MiuiNotchWH;
        }
        // Width and height in pixels, taken from the platform dimens notch_width and notch_height.
        // Each stays 0 when its resource id is not found, and both stay 0 without a MIUI notch.
        int[] ret = new int[]{0, 0};
        if (!hasMiUiNotch()) {
            return ret;
        }
        try {
            int resourceId = context.getResources().getIdentifier("notch_width", "dimen", "android");
            if (resourceId > 0) {
                ret[0] = context.getResources().getDimensionPixelSize(resourceId);
            }
            resourceId = context.getResources().getIdentifier("notch_height", "dimen", "android");
            if (resourceId > 0) {
                ret[1] = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return ret;
    }

    /**
     * 是否隐藏缺口（显示黑边）
     */
    public static void setMiUiNotch(Window window, boolean top, boolean bottom) {
        try {
            Method method = Window.class.getMethod("addExtraFlags", int.class);
            // Builds the flag word from the two booleans: top only gives 0x300, bottom only 0x500,
            // both 0x700 and neither 0. The zero value is still passed to addExtraFlags.
            int value = 0;
            if (top || bottom) {
                value |= top ? 0x100 | 0x200 : 0x100;
                if (bottom) {
                    value |= 0x400;
                }
            }
            method.invoke(window, value);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * MIUI set dark
     */
    public static void setMiUiStatusBarDark(Window window, int mode) {
        try {
            Class<?> layoutParamsCls = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The flag values are read at run time from the MIUI LayoutParams class rather than
            // hard-coded; for a static field, getInt ignores its object argument.
            int EXTRA_FLAG_STATUS_BAR_TRANSPARENT = layoutParamsCls.getField("EXTRA_FLAG_STATUS_BAR_TRANSPARENT").getInt(layoutParamsCls);
            int EXTRA_FLAG_STATUS_BAR_DARK_MODE = layoutParamsCls.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsCls);
            Method method = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // Mode 0 passes the transparent flag, 1 passes transparent and dark combined, and 2
            // passes the dark flag, each as both arguments. Any other mode passes 0 followed by
            // the dark flag. Failures, including a missing MIUI class on other vendors, are
            // swallowed without logging.
            if (mode == 0) {
                method.invoke(window, EXTRA_FLAG_STATUS_BAR_TRANSPARENT, EXTRA_FLAG_STATUS_BAR_TRANSPARENT);
            } else if (mode == 1) {
                method.invoke(window, EXTRA_FLAG_STATUS_BAR_TRANSPARENT | EXTRA_FLAG_STATUS_BAR_DARK_MODE, EXTRA_FLAG_STATUS_BAR_TRANSPARENT | EXTRA_FLAG_STATUS_BAR_DARK_MODE);
            } else if (mode == 2) {
                method.invoke(window, EXTRA_FLAG_STATUS_BAR_DARK_MODE, EXTRA_FLAG_STATUS_BAR_DARK_MODE);
            } else {
                method.invoke(window, 0, EXTRA_FLAG_STATUS_BAR_DARK_MODE);
            }
        } catch (Exception e) {
        }
    }

    /*****************************************  EMUI  ********************************************************/

    /**
     * 华为EMUI系统
     */
    public static boolean isEmUi() {
        if (init) {
            return isEmUi;
        }
        // True if either the EMUI version name or the EMUI API level property is present.
        return !TextUtils.isEmpty(getSystemProperty(KEY_EMUI_VERSION_NAME))
                || !TextUtils.isEmpty(getSystemProperty(KEY_EMUI_API_LEVEL));
    }

    public static boolean isEmUi3_1() {
        if (init) {
            return isEmUi3_1;
        }
        String versionName = getSystemProperty(KEY_EMUI_VERSION_NAME);
        // Matches a version name exactly equal to "EmotionUI 3" or one containing "EmotionUI_3.1";
        // isEmUi3_0 checks the separate "EmotionUI_3.0" marker.
        return !TextUtils.isEmpty(versionName) && (TextUtils.equals("EmotionUI 3", versionName) || versionName.contains("EmotionUI_3.1"));
    }

    public static boolean isEmUi3_0() {
        if (init) {
            return isEmUi3_0;
        }
        String versionName = getSystemProperty(KEY_EMUI_VERSION_NAME);
        return !TextUtils.isEmpty(versionName) && versionName.contains("EmotionUI_3.0");
    }

    /**
     * 支持华为刘海屏
     */
    public static boolean hasEmUiNotch() {
        if (init) {
            return hasEmUiNotch;
        }
        boolean ret = false;
        // Level 26 is Android O; older builds and non-EMUI devices skip the reflective call.
        if (Build.VERSION.SDK_INT < 26 || !isEmUi()) {
            return false;
        }
        try {
            Class<?> HwNotchSizeUtil = Class.forName("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // hasNotchInScreen is invoked as a static method, so the class object passed as
            // receiver is ignored. A missing class or method is logged and leaves ret false.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return ret;
    }

    /**
     * insets(WH)
     */
    public static int[] getEmUiNotchSize() {
        if (init) {
            return EmUiNotchWH;
        }
        int[] ret = new int[]{0, 0};
        if (!hasEmUiNotch()) {
            return ret;
        }
        try {
            Class<?> HwNotchSizeUtil = Class.forName("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            // The array is taken as returned by the vendor call; if the call throws, ret keeps the
            // zero pair set above.
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return ret;
    }

    /**
     * 是否隐藏缺口（显示黑边）
     */
    public static void setEmUiNotch(Window window, boolean notch) {
        if (null == window) {
            return;
        }
        // A Huawei LayoutParamsEx is constructed from the window's current LayoutParams. notch
        // then selects addHwFlags or clearHwFlags, which is called with FLAG_NOTCH_SUPPORT.
        WindowManager.LayoutParams attrs = window.getAttributes();
        try {
            Class<?> layoutParamsEx = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsEx.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExInstance = con.newInstance(attrs);
            Method method;
            if (notch) {
                method = layoutParamsEx.getMethod("addHwFlags", int.class);
            } else {
                method = layoutParamsEx.getMethod("clearHwFlags", int.class);
            }
            method.invoke(layoutParamsExInstance, FLAG_NOTCH_SUPPORT);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /*****************************************  FlyMe  ********************************************************/

    /**
     * 魅族OS
     */
    public static boolean isFlyMeOS() {
        if (init) {
            return isFlyMeOS;
        }
        // Meizu is detected by "flyme" appearing, ignoring case, in the build display id.
        String display = getSystemProperty(KEY_DISPLAY);
        if (!TextUtils.isEmpty(display)) {
            return display.toLowerCase().contains("flyme");
        }
        return false;
    }

    public static boolean isFlyMeOS4Later() {
        if (init) {
            return isFlyMeOS4Later;
        }
        return getFlyMeOSVersion() >= 4;
    }

    public static boolean isFlyMeOS5() {
        if (init) {
            return isFlyMeOS5;
        }
        return getFlyMeOSVersion() == 5;
    }

    /**
     * Uncached helper shared by isFlyMeOS4Later and isFlyMeOS5; returns 0 when the device is not
     * Flyme or the display id is empty.
     */
    private static int getFlyMeOSVersion() {
        if (isFlyMeOS()) {
            String display = getSystemProperty(KEY_DISPLAY);
            if (!TextUtils.isEmpty(display)) {
                // Takes one digit from the display id: the character at index 9 when the
                // lowercased id contains "os", else the one at index 6. For example, "Flyme OS
                // 5.1" gives "5" from index 9, and "Flyme 6.2" gives "6" from index 6.
                return MathUtil.parseInt(display.toLowerCase().contains("os") ? display.substring(9, 10) : display.substring(6, 7));
            }
        }
        return 0;
    }

    public static boolean hasFlyMeNotch() {
        if (init) {
            return hasFlyMeNotch;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isFlyMeOS()) {
            return false;
        }
        try {
            // Reads the static IS_FRINGE_DEVICE flag of the Flyme feature class through
            // getDeclaredField; any failure is logged and treated as no notch.
            Class<?> features = Class.forName("flyme.config.FlymeFeature");
            Field marvinNotch = features.getDeclaredField("IS_FRINGE_DEVICE");
            return (boolean) marvinNotch.get(null);
        } catch (Exception e) {
            LogUtil.e(e);
            return false;
        }
    }

    /**
     * insets(WH)
     */
    public static int[] getFlyMeNotch(Context context) {
        if (init) {
            return FlyMeNotchWH;
        }
        // Same lookup as the MIUI variant, but with the fringe_width and fringe_height dimen
        // names.
        int[] ret = new int[]{0, 0};
        if (!hasFlyMeNotch()) {
            return ret;
        }
        try {
            int resourceId = context.getResources().getIdentifier("fringe_width", "dimen", "android");
            if (resourceId > 0) {
                ret[0] = context.getResources().getDimensionPixelSize(resourceId);
            }
            resourceId = context.getResources().getIdentifier("fringe_height", "dimen", "android");
            if (resourceId > 0) {
                ret[1] = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return ret;
    }

    /**
     * 是否隐藏缺口（显示黑边）
     */
    public static void setFlyMeNotch(Window window, boolean notch) {
        try {
            View view = window.getDecorView();
            if (notch) {
                // Sets or clears bit 0x80 of the decor view's system UI visibility, leaving every
                // other bit as it was.
                view.setSystemUiVisibility(view.getSystemUiVisibility() | 0x80);
            } else {
                view.setSystemUiVisibility(view.getSystemUiVisibility() & ~0x80);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /*****************************************  OPPO  ********************************************************/

    /**
     * oppo
     */
    public static boolean isOppoOs() {
        if (init) {
            return isOppo;
        }
        return !TextUtils.isEmpty(getSystemProperty(KEY_VERSION_OPPO));
    }

    public static boolean isColorOS3() {
        if (init) {
            return isColorOS3;
        }
        String device = getSystemProperty(KEY_VERSION_OPPO);
        if (!TextUtils.isEmpty(device)) {
            try {
                // Removes v or V and parses the first remaining character, so "V5.2" gives 5 and
                // passes >= 3; a non-digit first character fails parsing and returns false.
                return Integer.parseInt(device.replaceAll("[vV]", "").substring(0, 1)) >= 3;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    public static boolean hasOppoNotch(Context context) {
        if (init) {
            return hasOppoNotch;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isOppoOs()) {
            return false;
        }
        // Answered from the package manager's system feature list rather than from a property.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * insets(WH)
     */
    public static int[] getOppoNotchWH(Context context) {
        if (init) {
            return OppoNotchWH;
        }
        if (hasOppoNotch(context)) {
            // The same fixed width and height pair is returned for every OPPO notch, not a
            // measured value.
            return new int[]{324, 80};
        }
        return new int[]{0, 0};
    }

    /********************************************  VIVO  ********************************************************/

    public static boolean isVivoOs() {
        if (init) {
            return isVivo;
        }
        return !TextUtils.isEmpty(getSystemProperty(KEY_VERSION_VIVO));
    }

    private static Field vivoStatusBarField() {
        if (init) {
            return VivoStatusBarField;
        }
        try {
            // Looks up the public statusbarIconColor field on LayoutParams; vivoSupportDarkFont
            // reports false when this lookup fails.
            return WindowManager.LayoutParams.class.getField("statusbarIconColor");
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean vivoSupportDarkFont() {
        if (init) {
            return vivoSupportDarkFont;
        }
        return vivoStatusBarField() != null;
    }

    public static void setVivoStatusBarDark(Window window, boolean dark) {
        Field field;
        // Reads the cached Field directly and does nothing when it is null. The value written is
        // an opaque black or opaque white ARGB int, and setAttributes pushes the edited params
        // back to the window.
        if ((field = VivoStatusBarField) != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            try {
                field.set(params, dark ? 0xFF000000 : 0xFFFFFFFF);
                window.setAttributes(params);
            } catch (IllegalAccessException e) {
                LogUtil.e(e);
            }
        }
    }

    public static boolean hasViVoNotch() {
        if (init) {
            return hasVivoNotch;
        }
        boolean ret = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isVivoOs()) {
            return false;
        }
        try {
            Class<?> ftFeature = Class.forName("android.util.FtFeature");
            Method method = ftFeature.getMethod("isFeatureSupport", int.class);
            // NOTCH_IN_SCREEN_VIVO is declared below, but as a constant expression it is already
            // usable while this runs during class initialization.
            ret = (boolean) method.invoke(ftFeature, NOTCH_IN_SCREEN_VIVO);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return ret;
    }

    public static final int NOTCH_IN_SCREEN_VIVO = 0x00000020;//is Notch in screen

    /**
     * insets(WH)
     */
    public static int[] getVivoNotchWH() {
        if (init) {
            return VivoNotchWH;
        }
        int[] ret = new int[]{0, 0};
        if (hasViVoNotch()) {
            // 100 by 27 dp, converted to pixels through DisplayUtil.dp2px; without a vivo notch,
            // ret stays at the zero pair.
            ret[0] = DisplayUtil.dp2px(100);
            ret[1] = DisplayUtil.dp2px(27);
        }
        return ret;
    }

    /*****************************************  Common Util  ********************************************************/

    private static String getSystemProperty(String property) {
        // Every property lookup in this class goes through here with an empty-string default.
        return SystemProperties.get(property, "");
    }
}
