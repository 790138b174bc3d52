/*
 * Single-line, horizontally scrolling text view whose overflow handling can switch between a
 * repeating marquee and truncation with an end ellipsis.
 */
package ph.com.TelbeBex.www.business.main.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With Integer.MAX_VALUE the marquee repeats practically without limit.
        setMarqueeRepeatLimit(Integer.MAX_VALUE);
        setSingleLine();
        setHorizontallyScrolling(true);
    }

    /**
     * TextView only animates a marquee while it is focused or selected, so always reporting focus
     * keeps it scrolling without actually taking focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    public void changeMarquee(boolean isScroll) {
        if (isScroll) {
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
        } else {
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
