/*
 * A RecyclerView that lets a vertical linear list swipe an item left to reveal a side view by
 * scrolling the item's own content. dispatchTouchEvent records the down point and touched item,
 * and on the first move past touch slop it locks the gesture as horizontal (isSide) or vertical.
 * onInterceptTouchEvent then takes horizontal moves away from children, and onTouchEvent scrolls
 * the item within 0 to the side width and settles it open or closed on release. A Scroller
 * animates the settle through computeScroll. While a side view is open, a down on another item
 * closes it and swallows the rest of that gesture.
 */
package ph.com.TelbeBex.www.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ph.com.TelbeBex.www.utils.DisplayUtil;

public class SwipeRevealRecyclerView extends RecyclerView {

    private static final int INVALID_POINTER_ID = -1;
    private final int mTouchSlop;
    private final SwipeRevealHelper helper;
    /**
     * Read once at construction; onInterceptTouchEvent compares the event x against it to tell
     * whether an up lands over the side view.
     */
    private int mScreenWidth = DisplayUtil.getScreenWidth();
    private float mDownX, mDownY;
    /**
     * True only with a vertical LinearLayoutManager; when false, all three touch overrides simply
     * defer to RecyclerView.
     */
    private boolean canSide = false;
    private Scroller scroller;
    //设置滑动距离时的动画执行时长
    private int animDuration = 200;
    /**
     * Set when a down closes an open side view; every later event is consumed until that gesture's
     * UP or CANCEL.
     */
    private boolean isCancelTouch = false;
    private int mActivePointerId = INVALID_POINTER_ID;
    /**
     * isLockStatus: direction already decided for this gesture; isSide: horizontal swipe owns the
     * gesture; disAllow: parent already told not to intercept; hasCancel: RecyclerView already got
     * its synthetic cancel.
     */
    private boolean isLockStatus = false, isSide = false, disAllow = false, hasCancel = false;
    /**
     * Adapter position under the last down, or NO_POSITION.
     */
    private int mPointPosition;
    /**
     * The item view being scrolled; scrollX 0 is closed and mSideWidth is fully open.
     */
    private ViewGroup mPointChild;
    private int mSideWidth;
    /**
     * Whether the side view is open or animating open.
     */
    private boolean isSideShow;

    public SwipeRevealRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRevealRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Reads any layout manager present at this point; setLayoutManager re-evaluates it later.
        initCanSide();
        helper = new SwipeRevealHelper();
        helper.loadFromAttributes(context, attrs);
        //禁用过度滚动效果
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Moves shorter than this density-scaled distance are not classified as swipes.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * 判断Recyclerview的方向,只有垂直方向才能侧滑
     */
    private void initCanSide() {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            canSide = ((LinearLayoutManager) getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL;
        } else {
            canSide = false;
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        initCanSide();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!canSide) {
            return super.dispatchTouchEvent(ev);
        }

        final int action = ev.getActionMasked();
        // Eats the whole gesture after a down closed a side view, so no click or scroll reaches
        // the list.
        if (isCancelTouch) {
            //如果之前 已经侧开了
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                isCancelTouch = false;
            }
            return true;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //上手势指针ID
                mActivePointerId = ev.getPointerId(0);

                mDownX = ev.getX();
                mDownY = ev.getY();

                // Maps the down point to the adapter position of the child under it.
                mPointPosition = pointToPosition(mDownX, ev.getY());
                if (mPointPosition != NO_POSITION) {
                    // An open side view plus a down on a different item closes it and consumes the
                    // gesture.
                    if (isSideShow) {
                        View newPointView = getLayoutManager().findViewByPosition(mPointPosition);
                        if (!mPointChild.equals(newPointView)) {
                            turnNormal();
                            isCancelTouch = true;
                            return true;
                        }
                    }

                    //判断点击的位置是否为item
                    if (positionIsItem()) {
                        View pointChildView = getLayoutManager().findViewByPosition(mPointPosition);
                        // Non-ViewGroup items leave mPointChild and mSideWidth as they were.
                        if (!(pointChildView instanceof ViewGroup)) {
                            break;
                        }
                        mPointChild = (ViewGroup) pointChildView;
                        // Measured on each down because items may have side views of different
                        // widths.
                        mSideWidth = helper.getSideWidth(mPointChild);
                    }
                } else { //down的时候  不在item内部
                    if (isSideShow) {
                        turnNormal();
                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                //判断滑动的位置是否为item
                if (positionIsItem()) {
                    // The direction is decided once per gesture; isLockStatus blocks re-evaluation
                    // until UP or CANCEL.
                    if (!isLockStatus && mActivePointerId != INVALID_POINTER_ID) {
                        final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                        if (pointerIndex == -1) {
                            break;
                        }
                        float x = ev.getX(pointerIndex);
                        float y = ev.getY(pointerIndex);
                        //取绝对值
                        float dx = Math.abs(x - mDownX);
                        float dy = Math.abs(y - mDownY);
                        // Example: down at x 300, move to 270 with a y change of 5 and slop 8: dx
                        // 30 beats dy and slop, and the move is leftward, so isSide is true unless
                        // the item is already fully open. A rightward move counts only if
                        // something is scrolled open.
                        if (dx > dy && dx > mTouchSlop) {
                            if (x < mDownX) {
                                isSide = mPointChild.getScrollX() < mSideWidth;
                            } else {
                                isSide = mPointChild.getScrollX() > 0;
                            }
                            isLockStatus = true;
                        } else if (dy > dx && dy > mTouchSlop) {
                            isSide = false;
                            isLockStatus = true;
                            if (isSideShow) {
                                turnNormal();
                            }
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // Only the lock is released here; onTouchEvent resets the remaining gesture state.
                isLockStatus = false;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
        }

        return super.dispatchTouchEvent(ev);

    }

    /**
     * When the tracked finger lifts, tracking moves to the other pointer (index 1 if index 0
     * lifted, else 0), and mDownX is reset to its x so the next move delta does not jump.
     */
    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = ev.getActionIndex();
        final int pointerId = ev.getPointerId(pointerIndex);

        if (pointerId == mActivePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            mActivePointerId = ev.getPointerId(newPointerIndex);
            if (mActivePointerId != INVALID_POINTER_ID) {
                mDownX = ev.getX(newPointerIndex);
            }
        }
    }

    private int pointToPosition(float x, float y) {
        View view = findChildViewUnder(x, y);
        if (view == null) {
            return NO_POSITION;
        }
        return getChildAdapterPosition(view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSide) {
            return super.onInterceptTouchEvent(ev);
        }

        if (isCancelTouch) {  //如果之前 已经侧开了,拦截事件
            return true;
        }

        final int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Once a horizontal swipe is locked, moves are taken from the children so the item
                // does not treat the drag as a press.
                if (isSide) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (positionIsItem()) {
                    if (isSideShow && mActivePointerId != INVALID_POINTER_ID) {
                        float x;
                        final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                        if (pointerIndex == -1) {
                            break;
                        }
                        x = ev.getX(pointerIndex);
                        // Example: screen 1080 and side width 200 make any x above 880 count as
                        // touching the side view.
                        boolean isTouchSide = x > mScreenWidth - mSideWidth;

                        // A tap that never moved, outside the side view, only closes it; a
                        // synthetic cancel resets the touch state and the up is intercepted so the
                        // child gets no click.
                        if (x == mDownX && !isTouchSide) {

                            turnNormal();
                            MotionEvent ev1 = MotionEvent.obtain(ev);
                            ev1.setAction(MotionEvent.ACTION_CANCEL
                                    | (ev.getActionIndex() << 8));
                            onTouchEvent(ev1);
                            return true;
                        }
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSide) {
            return super.onTouchEvent(ev);
        }

        if (isCancelTouch) {  //如果之前 已经侧开了,拦截事件
            return true;
        }

        final int action = ev.getActionMasked();
        // Only gestures locked horizontally on a valid item are handled here.
        if (isSide && positionIsItem()) {
            if (!disAllow) {
                requestDisallowInterceptTouchEvent(true);
                disAllow = true;
            }
            requestDisallowInterceptTouchEvent(true);

            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    // The first horizontal move sends RecyclerView one synthetic cancel so its own
                    // drag tracking stops; hasCancel keeps this to once.
                    if (!hasCancel) {
                        MotionEvent ev1 = MotionEvent.obtain(ev);
                        ev1.setAction(MotionEvent.ACTION_CANCEL
                                | (ev.getActionIndex() << 8));
                        super.onTouchEvent(ev1);
                        hasCancel = true;
                    }
                    if (mActivePointerId == INVALID_POINTER_ID) {
                        break;
                    }
                    final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                    if (pointerIndex == -1) {
                        break;
                    }
                    final float eventX = ev.getX(pointerIndex);
                    // mDownX is updated on each move, so dx is the step since the last move; ceil
                    // rounds -3.4 to -3 and 3.4 to 4.
                    int dx = (int) Math.ceil(eventX - mDownX);
                    mDownX = eventX;
                    int oldScrollX = mPointChild.getScrollX();
                    // Example: scrollX 50 and dx 80 scroll back by only 50, clamping at closed.
                    if (dx > 0) {//右滑
                        if (oldScrollX > 0) {
                            if (dx < oldScrollX) {
                                mPointChild.scrollBy(-dx, 0);
                            } else {
                                mPointChild.scrollBy(-oldScrollX, 0);
                            }
                        }
                    } else if (dx < 0) {//左滑
                        // Example: width 200, scrollX 150 and dx -80: 80 is not below 50, so it
                        // scrolls by 50 and stops at fully open.
                        if (oldScrollX < mSideWidth) {
                            if (-dx < (mSideWidth - oldScrollX)) {  //不超过侧栏区域
                                mPointChild.scrollBy(-dx, 0);
                            } else {
                                mPointChild.scrollBy(mSideWidth - oldScrollX, 0);
                            }
                        }
                    }
                    // Consumed moves never reach RecyclerView, so the list does not scroll during
                    // a swipe.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    //超出一半,全部显示出来
                    int currentScrollX = mPointChild.getScrollX();
                    // Integer half: width 200 snaps open at scrollX 100 or more and closes below
                    // that.
                    if (currentScrollX >= (mSideWidth / 2)) {
                        scrollShowSide();
                    } else {
                        turnNormal();
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    onSecondaryPointerUp(ev);
                    break;
            }
        }

        // Runs at every gesture end, including gestures that were never locked horizontally.
        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE) {
            isSide = false;
            isLockStatus = false;
            mActivePointerId = INVALID_POINTER_ID;
            disAllow = false;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 判断点击的位置是否为item
     */
    private boolean positionIsItem() {
        if (getAdapter() == null) {
            return false;
        }

        final int position = mPointPosition;
        // A position outside 0 to itemCount-1, such as NO_POSITION, is not an item.
        return (position >= 0) && (position < getAdapter().getItemCount());
    }

    @Override
    public void computeScroll() {
        // Each frame moves the item to the Scroller's current offset and asks for another redraw
        // until the animation ends.
        if (scroller.computeScrollOffset()) {  //返回true,表示动画还没结束
            // 让item根据当前的滚动偏移量进行滚动
            if (mPointChild != null) {
                mPointChild.scrollTo(scroller.getCurrX(), scroller.getCurrY());

                postInvalidate();
            }
        }
    }

    //显示侧边栏
    public void scrollShowSide() {
        // The flag is set before the null check, so it records the request even with no item.
        isSideShow = true;

        if (mPointChild == null)
            return;

        //根据当前滑动的距离和总距离的比率 来设置 动画可执行的时间
        float tempF = Math.abs(mSideWidth - mPointChild.getScrollX()) / (mSideWidth / 2.0f);
        float duration = animDuration * tempF;

        int dx = mSideWidth - mPointChild.getScrollX();
        if (dx == 0) {
            return;
        }
        scroller.startScroll(mPointChild.getScrollX(), 0, dx, 0, (int) Math.abs(duration));
        postInvalidate();
    }

    public void turnNormal() {
        isSideShow = false;

        if (mPointChild == null)
            return;

        //根据当前滑动的距离和总距离的比率 来设置 动画可执行的时间
        float tempF = mPointChild.getScrollX() / (mSideWidth / 2.0f);
        float duration = animDuration * tempF;

        int dx = -mPointChild.getScrollX();
        if (dx == 0) {
            return;
        }
        scroller.startScroll(mPointChild.getScrollX(), 0, dx, 0, (int) Math.abs(duration));
        postInvalidate();
    }

    /**
     * Public closer that does nothing unless a side view is marked open.
     */
    public void changeToNormal() {
        if (isSideShow) {
            turnNormal();
        }
    }
}
