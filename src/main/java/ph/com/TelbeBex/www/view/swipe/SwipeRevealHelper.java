/*
 * Finds an item's hidden side view and reports how far the item must scroll to reveal it. The view
 * is looked up by the id from the SwipeReveal attributes, or else taken as the parent's second
 * child.
 */
package ph.com.TelbeBex.www.view.swipe;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ph.com.TelbeBex.www.R;

public class SwipeRevealHelper {

    /**
     * -1 means no id was given, which makes getSideWidth fall back to child index 1.
     */
    private int sideViewId = -1;

    SwipeRevealHelper() {
    }

    void loadFromAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.SwipeReveal);
            // Index 0 is the first attribute of the SwipeReveal styleable; the default -1 keeps
            // the fallback.
            sideViewId = styled.getResourceId(0, -1);
            styled.recycle();
        }
    }

    /**
     * 取得侧栏view的宽度
     *
     * @param parentView parent
     */
    public int getSideWidth(ViewGroup parentView) {
        View sideView;
        if (sideViewId != -1) {
            sideView = parentView.findViewById(sideViewId);
        } else {
            sideView = parentView.getChildAt(1);
        }

        if (sideView == null) {
            return 0;
        }
        int width = sideView.getLayoutParams().width;
        // An explicit layout width is used as is; negative constants such as MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2) fall back to the measured width, which is 0 before measure.
        return width >= 0 ? width : sideView.getMeasuredWidth();
    }
}
