/*
 * Controls one Activity window's status bar: transparency with content drawn underneath,
 * background color, and light or dark icons. The static helpers size and color a placeholder View
 * that stands in for the status bar area, and both paths set icon color through setDarkFont.
 */
package ph.com.TelbeBex.www.utils.window;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.core.view.WindowInsetsControllerCompat;

import ph.com.TelbeBex.www.utils.ContextUtil;
import ph.com.TelbeBex.www.utils.DisplayUtil;

/**
 * 状态栏:占位View高度、背景色、状态栏文字颜色
 */
public class StatusBarUtil {

    private final Window window;

    public StatusBarUtil(Activity activity) {
        this.window = activity.getWindow();
    }

    /**
     * 状态栏透明,内容延伸到状态栏下
     */
    public void transparent() {
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // ORs in the layout flags so earlier system UI flags stay set, and the content then lays
        // out behind the status bar.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * 状态栏背景色
     */
    public void setColor(@ColorInt int color) {
        window.setStatusBarColor(color);
    }

    /**
     * 状态栏文字/图标是否用深色
     */
    public void changeDark(boolean darkFont) {
        setDarkFont(window, darkFont);
    }

    /**
     * 状态栏占位View的高度设为状态栏高度
     */
    public static void setStatusBarBgViewHeight(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The view must already have layout params, as it does when inflated inside a parent;
        // DisplayUtil supplies the height in pixels.
        lp.height = DisplayUtil.getStatusHeight(view.getContext());
        view.setLayoutParams(lp);
    }

    /**
     * 设置状态栏占位View的背景色及状态栏文字颜色
     *
     * @param darkFont true 深色文字/图标(浅色状态栏),false 浅色文字/图标
     */
    public static void setStatusBarBgColor(View view, @ColorInt int color, boolean darkFont) {
        view.setBackgroundColor(color);
        // The window is reached through the Activity that ContextUtil resolves from the view's
        // context.
        Activity activity = ContextUtil.getActivity(view.getContext());
        setDarkFont(activity.getWindow(), darkFont);
    }

    private static void setDarkFont(Window window, boolean darkFont) {
        new WindowInsetsControllerCompat(window, window.getDecorView())
                .setAppearanceLightStatusBars(darkFont);
    }
}
