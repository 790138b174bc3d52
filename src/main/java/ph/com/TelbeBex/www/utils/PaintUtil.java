/*
 * Measures how many pixels a string takes when drawn with a TextView's own paint, so that view's
 * text size and typeface apply.
 */
package ph.com.TelbeBex.www.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 文字测量
 */
public class PaintUtil {

    /**
     * 文字按TextView的画笔绘制时的宽度(px)
     */
    public static float measureLength(TextView textView, String text) {
        // Null or empty text returns 0 without touching the paint.
        if (TextUtils.isEmpty(text)) return 0;
        return textView.getPaint().measureText(text);
    }
}
