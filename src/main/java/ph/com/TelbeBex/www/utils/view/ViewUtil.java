/*
 * Sets visibility on any number of views in one call and adds a strike-through to a TextView.
 */
package ph.com.TelbeBex.www.utils.view;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

/**
 * View显示隐藏等常用操作
 */
public class ViewUtil {

    public static void show(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    /**
     * 隐藏(GONE)
     */
    public static void hide(View... views) {
        setVisibility(View.GONE, views);
    }

    /**
     * @param show true显示,false隐藏(GONE)
     */
    public static void showHide(boolean show, View... views) {
        setVisibility(show ? View.VISIBLE : View.GONE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        // Null entries in the varargs are skipped, so callers can pass views that may not exist in
        // a given layout.
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * 文字加删除线(原价)
     */
    public static void addTextViewStrikeThur(TextView textView) {
        // ORs the flags into the current ones, so existing paint flags such as underline stay set.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
