/*
 * Switches one Activity or Dialog window into immersive full screen and back. fullScreen records
 * the current system UI flags and, on API 28 and later, the display cutout mode, then applies
 * FLAG_FULLSCREEN and the immersive flags; clearFullScreen puts back exactly those saved values.
 * isFull makes both calls idempotent, so a second fullScreen does not overwrite the saved state
 * with full-screen values. Instances come from Builder.
 */
package ph.com.TelbeBex.www.utils.window;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 窗口全屏(隐藏状态栏、导航栏,内容延伸到刘海区域),可恢复
 */
public class WindowFullScreenUtil {

    /**
     * Hides the status and navigation bars and lays content out as if they were absent;
     * IMMERSIVE_STICKY lets a swipe show the bars briefly without leaving this mode.
     */
    private final static int FULL_SCREEN_UI = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private final Window window;
    /** 内容是否延伸到刘海区域 */
    private final boolean fitsNotch;
    /** 全屏前的状态,用于恢复 */
    private int oldUiVisibility;
    private int oldCutoutMode;
    /**
     * Guards both directions; the saved fields hold valid values only while this is true.
     */
    private boolean isFull = false;

    private WindowFullScreenUtil(Window window, boolean fitsNotch) {
        this.window = window;
        this.fitsNotch = fitsNotch;
    }

    public void fullScreen() {
        if (isFull) return;
        View decorView = window.getDecorView();
        oldUiVisibility = decorView.getSystemUiVisibility();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // layoutInDisplayCutoutMode exists only from API 28 (P); below that, or with fitsNotch
        // false, the cutout mode is neither changed nor restored.
        if (fitsNotch && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            oldCutoutMode = lp.layoutInDisplayCutoutMode;
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        // Replaces rather than ORs the flags; the value saved above is what clearFullScreen puts
        // back.
        decorView.setSystemUiVisibility(FULL_SCREEN_UI);
        isFull = true;
    }

    public void clearFullScreen() {
        if (!isFull) return;
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (fitsNotch && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = oldCutoutMode;
            window.setAttributes(lp);
        }
        window.getDecorView().setSystemUiVisibility(oldUiVisibility);
        isFull = false;
    }

    public static class Builder {
        private final Window window;
        /**
         * Defaults to extending into the cutout area unless fitsNotch(false) is called.
         */
        private boolean fitsNotch = true;

        public Builder(Activity activity) {
            this.window = activity.getWindow();
        }

        public Builder(Dialog dialog) {
            this.window = dialog.getWindow();
        }

        public Builder fitsNotch(boolean fitsNotch) {
            this.fitsNotch = fitsNotch;
            return this;
        }

        public WindowFullScreenUtil build() {
            return new WindowFullScreenUtil(window, fitsNotch);
        }
    }
}
