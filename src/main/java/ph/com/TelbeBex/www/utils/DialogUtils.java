/*
 * Sizes dialog windows against the screen, each dimension capped by a maximum, and finds a
 * window's content root.
 */
package ph.com.TelbeBex.www.utils;

import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 弹窗窗口设置
 */
public class DialogUtils {

    /**
     * 弹窗的内容根布局(android.R.id.content),用于inflate时生成LayoutParams
     */
    public static ViewGroup getRootGroup(Window window) {
        return window.findViewById(android.R.id.content);
    }

    /**
     * 宽度 = 屏幕宽度 - 左右边距,且不超过maxWidth
     *
     * @param margin 左右边距之和
     */
    public static void setWidth(Window window, int margin, int maxWidth) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: screen width 1080, margin 80 and maxWidth 900 give min(1000, 900) = 900. The
        // new params only apply through setAttributes below.
        lp.width = Math.min(DisplayUtil.getScreenWidth() - margin, maxWidth);
        window.setAttributes(lp);
    }

    /**
     * 高度 = 屏幕高度 - 上下边距,且不超过maxHeight
     *
     * @param margin 上下边距之和
     */
    public static void setHeight(Window window, int margin, int maxHeight) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // Same rule as the width: screen height 1920, margin 200 and maxHeight 1500 give min(1720,
        // 1500) = 1500.
        lp.height = Math.min(DisplayUtil.getScreenHeight() - margin, maxHeight);
        window.setAttributes(lp);
    }
}
