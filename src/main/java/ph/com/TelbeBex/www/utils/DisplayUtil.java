/*
 * Caches display metrics in one eagerly created instance and converts between dp, sp and pixels.
 * Each static getter forwards to a private method on that instance. That method reads the platform
 * value on first use and stores it in a field whose starting value (0, -1 or null) marks it as
 * unread. Sizes come from system resources, the default display or EGL. init() fills several
 * fields up front, but the caching getters also fill their own field on demand, so calling init()
 * first is not required.
 */
package ph.com.TelbeBex.www.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import ph.com.TelbeBex.www.FreshContext;

public class DisplayUtil {
    private final static DisplayUtil INSTANCE = new DisplayUtil();
    private float density = 0;//屏幕密度，0.75/1.0/1.5
    private float scaledDensity = 0;//文字缩放密度
    private int densityDpi = 0;//屏幕密度DPI（120/160/240）
    private int screenWidth = 0;//屏幕宽
    private int screenHeight = 0;//屏幕高
    private int realW = 0;
    private int realH = 0;
    /**
     * Starts at -1, but the check is <= 0, so a height of 0 is read again on every call.
     */
    private int navigationBarHeight = -1;
    /**
     * Stays -1 until computed; once computed it is at least 2048.
     */
    private int maxTextureSize = -1;
    private int statusHeight = 0;
    private Boolean isPad = null;
    /**
     * Null until a default display is found; both the real width and the real height are derived
     * from it.
     */
    private Point realSize = null;
    /**
     * -1 marks a value as unread, so a stored minimum of 0 is kept rather than read again.
     */
    private int brightnessMax = -1;
    private int brightnessMin = -1;

    private DisplayUtil() {
    }

    public static DisplayUtil getInstance() {
        return INSTANCE;
    }

    public static void init() {
        getInstance().initData();
    }

    /**
     * Fills the screen size, density, text scale, status bar and navigation bar fields;
     * densityDpi, the real size, texture size, tablet flag and brightness are left to their own
     * getters.
     */
    private void initData() {
        screenHeight();
        screenHeight();
        density();
        scaledDensity();
        statusHeight(FreshContext.getContext());
        navigationBarHeight();
    }

    public static int getScreenWidth() {
        return getInstance().screenWidth();
    }

    private int screenWidth() {
        if (screenWidth <= 0) {
            initWH();
        }
        return screenWidth;
    }

    public static int getScreenHeight() {
        return getInstance().screenHeight();
    }

    /**
     * Sorts the two metrics so screenWidth is always the short side and screenHeight the long
     * side, whatever the rotation at the first call; for example, landscape metrics of 2340x1080
     * give width 1080 and height 2340.
     */
    private void initWH() {
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        screenWidth = Math.min(width, height);
        screenHeight = Math.max(width, height);
    }

    private int screenHeight() {
        if (screenHeight <= 0) {
            initWH();
        }
        return screenHeight;
    }

    public static float getDensity() {
        return getInstance().density();
    }

    private float density() {
        if (this.density <= 0) {
            this.density = Resources.getSystem().getDisplayMetrics().density;
        }

        return density;
    }

    public static int getDensityDpi() {
        return getInstance().densityDpi();
    }

    private int densityDpi() {
        if (this.densityDpi <= 0) {
            this.densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        }
        return densityDpi;
    }

    public static float getScaledDensity() {
        return getInstance().scaledDensity();
    }

    private float scaledDensity() {
        if (this.scaledDensity <= 0) {
            this.scaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
        }
        return this.scaledDensity;
    }

    /**
     * Adds 0.5 before truncating so positive values round to nearest: 10.3dp at density 2.0 is
     * 20.6 + 0.5 = 21.1, giving 21.
     */
    public static int dp2px(float dp) {
        return (int) (dp * getDensity() + 0.5f);
    }

    /**
     * The 0.5 offset stays in the float result, so 10dp at density 2.0 returns 20.5, not 20.
     */
    public static float dp2pxf(float dp) {
        return dp * getDensity() + 0.5f;
    }

    /**
     * Inverse of dp2px with the same rounding: 31px at density 2.0 is 15.5 + 0.5 = 16.
     */
    public static int px2dp(float px) {
        return (int) (px / getDensity() + 0.5f);
    }

    /**
     * Uses scaledDensity, which includes the user's font scale, so sp sizes grow with that
     * setting.
     */
    public static int sp2px(float sp) {
        return (int) (sp * getScaledDensity() + 0.5f);
    }

    public static float sp2pxf(float sp) {
        return sp * getScaledDensity() + 0.5f;
    }

    public static int px2sp(float px) {
        return (int) (px / getScaledDensity() + 0.5f);
    }

    public static int getNavigationBarHeight() {
        return getInstance().navigationBarHeight();
    }

    /**
     * Looks up the framework dimen by name in system resources and converts it to pixels.
     */
    private int navigationBarHeight() {
        if (navigationBarHeight <= 0) {
            Resources resources = Resources.getSystem();
            int navigationBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            navigationBarHeight = resources.getDimensionPixelSize(navigationBarId);
        }
        return navigationBarHeight;
    }

    public static int getStatusHeight(Context context) {
        return getInstance().statusHeight(context);
    }

    /**
     * Uses the caller's context resources rather than the system ones; if the id is missing or the
     * read throws, the field stays 0 and the lookup runs again on the next call.
     */
    private int statusHeight(Context context) {
        if (statusHeight == 0) {
            try {
                int itemId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (itemId > 0) {
                    statusHeight = context.getResources().getDimensionPixelSize(itemId);
                }
            } catch (Exception e) {
                LogUtil.d("getStatusHeight", "Exception:" + e.getMessage());
            }
        }
        return statusHeight;
    }

    public static int getMaxTextureSize() {
        return getInstance().maxTextureSize();
    }

    /**
     * The first eglGetConfigs call only counts configs and the second fills the array. The largest
     * EGL_MAX_PBUFFER_WIDTH among them is kept, and the display is terminated afterwards. The
     * result is raised to at least 2048: a query giving 0 or 1024 yields 2048, while 4096 stays
     * 4096.
     */
    private int maxTextureSize() {
        if (maxTextureSize <= 0) {
            EGL10 egl = (EGL10)EGLContext.getEGL();
            EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            egl.eglInitialize(display, version);
            int[] totalConfigurations = new int[1];
            egl.eglGetConfigs(display, null, 0, totalConfigurations);
            EGLConfig[] configurationsList = new EGLConfig[totalConfigurations[0]];
            egl.eglGetConfigs(display, configurationsList, totalConfigurations[0], totalConfigurations);
            int[] textureSize = new int[1];
            int maximumTextureSize = 0;
            for (int i = 0; i < totalConfigurations[0]; i++) {
                egl.eglGetConfigAttrib(display, configurationsList[i], EGL10.EGL_MAX_PBUFFER_WIDTH, textureSize);
                if (maximumTextureSize < textureSize[0]) {
                    maximumTextureSize = textureSize[0];
                }
            }
            egl.eglTerminate(display);
            maxTextureSize = Math.max(maximumTextureSize, 2048);
        }
        return maxTextureSize;
    }

    public static boolean isPad() {
        return getInstance().innerIsPad();
    }

    /**
     * Masks screenLayout down to its size class; large and xlarge both count, small and normal
     * don't.
     */
    private boolean innerIsPad() {
        if (isPad == null) {
            isPad = (Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }
        return isPad;
    }

    public static int getRealW() {
        return getInstance().getRealWidth(FreshContext.getContext());
    }

    public static int getRealW(Context context) {
        return getInstance().getRealWidth(context);
    }

    /**
     * Takes the shorter side of the real size so the result doesn't depend on rotation; a real
     * size of 2400x1080 gives 1080. It is cached after the first call, so contexts passed later
     * are ignored.
     */
    public int getRealWidth(Context context) {
        if (realW == 0) {
            Point point = getRealScreenSize(context);
            realW = Math.min(point.x, point.y);
        }
        return realW;
    }

    public static int getRealH() {
        return getInstance().getRealHeight(FreshContext.getContext());
    }

    /**
     * Real long side minus the status and navigation bar heights, for example 2400 - 80 - 130 =
     * 2190. The real height is read through FreshContext, and the status bar through the given
     * context.
     */
    public static int getShowH(Context context) {
        return getRealH()
            - DisplayUtil.getStatusHeight(context)
            - DisplayUtil.getNavigationBarHeight();
    }

    public static int getRealH(Context context) {
        return getInstance().getRealHeight(context);
    }

    public int getRealHeight(Context context) {
        if (realH == 0) {
            Point point = getRealScreenSize(context);
            realH = Math.max(point.x, point.y);
        }
        return realH;
    }

    public static Point getRealScreenSize(Context context) {
        return getInstance().realScreenSize(context);
    }

    /**
     * If no default display is found, realSize stays null and the lookup is retried on the next
     * call.
     */
    private Point realScreenSize(Context context) {
        if (realSize == null) {
            WindowManager window = getWindowManager(context);
            Display display = null;
            if (window != null) {
                display = window.getDefaultDisplay();
            }
            if (display != null) {
                realSize = new Point();
                //使用getRealSize，可以得到屏幕的绝对宽高
                display.getRealSize(realSize);
            }
        }
        return realSize;
    }

    /**
     * Any exception while getting the Activity's window manager, including one from a null
     * Activity, falls back to the context's WINDOW_SERVICE.
     */
    private WindowManager getWindowManager(Context context) {
        try {
            Activity activity = ContextUtil.getActivity(context);
            return activity.getWindowManager();
        }catch (Exception e) {
            return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
    }

    public static int getMinBrightness() {
        return getInstance().minBrightness();
    }

    private int minBrightness() {
        if (brightnessMin == -1) {
            brightnessMin = getBrightnessMin();
        }
        return brightnessMin;
    }

    /**
     * Tries config_screenBrightnessSettingMinimum, then config_screenBrightnessDim if that name
     * isn't defined; returns 0 when neither exists or the read throws.
     */
    private int getBrightnessMin() {//获取屏幕最小亮度
        int minimumBacklight = 0;
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("config_screenBrightnessSettingMinimum", "integer", "android");
        if (id == 0) {
            id = system.getIdentifier("config_screenBrightnessDim", "integer", "android");
        }
        if (id != 0) {
            try {
                minimumBacklight = system.getInteger(id);
            } catch (Exception e) {
                // 读取失败时使用默认值
            }
        }
        return minimumBacklight;
    }

    public static int getMaxBrightness() {
        return getInstance().maxBrightness();
    }

    private int maxBrightness() {
        if (brightnessMax == -1) {
            brightnessMax = getBrightnessMax();
        }
        return brightnessMax;
    }

    /**
     * Returns the framework's config_screenBrightnessSettingMaximum, or 255 if it isn't defined or
     * can't be read.
     */
    private int getBrightnessMax() {//获取屏幕最大亮度
        int maximumBacklight = 255;
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
        if (id != 0) {
            try {
                maximumBacklight = system.getInteger(id);
            } catch (Exception e) {
                // 读取失败时使用默认值
            }
        }
        return maximumBacklight;
    }

    /**
     * Not cached: reads the current configuration on each call, giving one of Configuration's
     * ORIENTATION constants.
     */
    public static int getOrientation(Context context) {
        return context.getResources()
            .getConfiguration().orientation;
    }

    /**
     * Off tablets the result is fixed at 3. On tablets it is derived from width, spacing and
     * lineNum using integer division, so lineNum must be non-zero there.
     */
    public static int caleTaskLineNum(int lineNum, int spaceInPx, int width) {
        int taskLineNum;
        if (DisplayUtil.isPad()) {
            int barSpaceInPx = spaceInPx * 2;
            int m = (width - barSpaceInPx) / lineNum - 1;
            taskLineNum = (width - (spaceInPx * m)) / lineNum;
        } else {
            taskLineNum = 3;
        }
        return taskLineNum;
    }
}
