/*
 * Handles touches on a TextView's spannable text. A down or up inside a ClickableSpan is consumed
 * and the span is clicked on up; anywhere else the selection is cleared and the base
 * LinkMovementMethod handles the event.
 */
package ph.com.TelbeBex.www.view.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 只响应ClickableSpan点击的LinkMovementMethod，不保留选中高亮
 */
public class ClickableLinkMovementMethod extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts view coordinates to layout coordinates by removing padding and adding the
            // scroll offset.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            // getOffsetForHorizontal snaps to the nearest character, so taps beyond a line's drawn
            // text are excluded here to avoid hitting a link that ends the line.
            if (x >= layout.getLineLeft(line) && x <= layout.getLineRight(line)) {
                int off = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                if (links.length > 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget);
                    }
                    // A down on a link is consumed without clicking; only the up triggers the
                    // first span found at that offset.
                    return true;
                }
            }
            Selection.removeSelection(buffer);
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
