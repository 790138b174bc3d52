/*
 * Single-line text view whose text scrolls sideways as a marquee once changeMarquee(true) turns on
 * marquee ellipsizing; changeMarquee(false) cuts the text off with an ending ellipsis instead.
 */
package ph.com.TelbeBex.www.view;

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

        this.setMarqueeRepeatLimit(Integer.MAX_VALUE);
        this.setSingleLine();
        this.setHorizontallyScrolling(true);
    }

    /**
     * Always reports focus, because the TextView marquee only runs while the view counts as
     * focused or selected; this lets the text scroll without real input focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
    /**
     * 是否开启marquee效果
     * @param flag  true-开启， false-结束
     */
    public void changeMarquee(boolean flag){
        if (flag){
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }else {
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
