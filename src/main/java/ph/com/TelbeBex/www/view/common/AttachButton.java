/*
 * Makes an image view draggable inside its parent and slides it to the nearer left or right edge
 * on release. onTouchEvent tracks raw screen coordinates between events, enters drag mode once the
 * touch slop is passed, moves the view with setX and setY clamped to the parent, and calls
 * attachToEdge on up or cancel. Until a drag starts, events go to the normal image view handling,
 * so taps still click.
 */
package ph.com.TelbeBex.www.view.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖拽的悬浮按钮，松手后吸附到左右边缘
 */
public class AttachButton extends AppCompatImageView {

    private final int touchSlop;
    private float lastRawX;
    private float lastRawY;
    private boolean isDrag;

    public AttachButton(Context context) {
        this(context, null);
    }

    public AttachButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                lastRawX = rawX;
                lastRawY = rawY;
                // Stops a scrolling parent from taking over the gesture, and the call below
                // cancels a running snap animation so it does not fight the new drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                animate().cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = rawX - lastRawX;
                float dy = rawY - lastRawY;
                // lastRawX and lastRawY are not updated before the slop is passed, so the first
                // drag step includes all movement since the down event and the view catches up
                // with the finger.
                if (!isDrag && Math.hypot(dx, dy) >= touchSlop) {
                    isDrag = true;
                    //开始拖拽，取消按下/长按状态
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    // A cancel sent to the base handling clears the pressed state and any pending
                    // long press, so no click fires on release.
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (isDrag) {
                    View parent = (View) getParent();
                    // Clamped to 0 through parent width minus own width; if the view is wider than
                    // its parent, the limit becomes 0.
                    setX(clamp(getX() + dx, parent.getWidth() - getWidth()));
                    setY(clamp(getY() + dy, parent.getHeight() - getHeight()));
                    lastRawX = rawX;
                    lastRawY = rawY;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (isDrag) {
                    attachToEdge();
                }
                break;
            default:
                break;
        }
        // While dragging, every event is consumed here; otherwise the base view decides, which
        // keeps click handling.
        return isDrag || super.onTouchEvent(event);
    }

    /**
     * 吸附到最近的左右边缘
     */
    private void attachToEdge() {
        View parent = (View) getParent();
        // Compares centers: with a 1080px parent and a 100px button at x=600, its center 650 is
        // past 540, so it moves to 980.
        float targetX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        // Only x is animated; y stays where the drag left it.
        animate().x(targetX).setDuration(200).start();
    }

    private static float clamp(float value, float max) {
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }
}
