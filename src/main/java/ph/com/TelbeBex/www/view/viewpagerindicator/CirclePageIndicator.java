/*
 * Draws one dot per ViewPager page and a highlighted dot that slides between them as the pager
 * scrolls. setViewPager registers this view as the page listener; onPageScrolled supplies the page
 * and fraction that onDraw uses to place the highlight, and onPageSelected applies only when no
 * scroll is in progress. The page count is read from the adapter on every measure and draw, and
 * taps on the left or right third turn the page.
 */
package ph.com.TelbeBex.www.view.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.utils.DisplayUtil;

/**
 * ViewPager圆点指示器
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius and gap are converted from dp once, when the view is constructed.
     */
    private final float radius = DisplayUtil.dp2pxf(4f);
    private final float gap = DisplayUtil.dp2pxf(8f);
    private final int normalColor;
    private final int selectedColor;

    private ViewPager viewPager;
    private int currentPage;
    private float pageOffset;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalColor = ContextCompat.getColor(context, R.color.color_999999);
        selectedColor = ContextCompat.getColor(context, R.color.color_ff3333);
    }

    /**
     * 绑定ViewPager，需先设置adapter
     */
    public void setViewPager(@NonNull ViewPager view) {
        // Unregisters from the previous pager so two pagers never drive the same indicator.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = view.getCurrentItem();
        pageOffset = 0f;
        // Relayout because the page count, and so the width, can change with the new pager.
        requestLayout();
        invalidate();
    }

    private int getCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        // With no pager or no adapter the count is 0, which measures to padding only and draws
        // nothing.
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Example: 3 pages with a 4dp radius and 8dp gap give 3*8 + 2*8 = 40dp plus padding;
        // resolveSize lets an exact or smaller parent size win.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * gap);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float step = 2 * radius + gap;
        float totalWidth = count * 2 * radius + (count - 1) * gap;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // startX is the center of the first dot, with the whole row centered in the space between
        // the paddings.
        float startX = getPaddingLeft() + (contentWidth - totalWidth) / 2f + radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        paint.setColor(normalColor);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * step, cy, radius, paint);
        }
        paint.setColor(selectedColor);
        // Drawn after the grey dots so it covers them; with page 1 and offset 0.5 its center is
        // 1.5 steps from the first dot, halfway between the second and third.
        canvas.drawCircle(startX + (currentPage + pageOffset) * step, cy, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left of the visible edge and positionOffset the 0 to 1
        // fraction toward the next page.
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // During a scroll onPageScrolled already moves the dot; applying the selected page
        // mid-scroll would jump the dot ahead of the motion.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            pageOffset = 0f;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    /**
     * 点击指示器左侧翻到上一页，右侧翻到下一页
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The width is split in thirds: at 90px, x below 30 goes back, above 60 goes forward,
            // and the middle does nothing; the first and last pages go no further.
            float third = getWidth() / 3f;
            int count = viewPager.getAdapter().getCount();
            int page = viewPager.getCurrentItem();
            if (event.getX() < third && page > 0) {
                viewPager.setCurrentItem(page - 1);
            } else if (event.getX() > getWidth() - third && page < count - 1) {
                viewPager.setCurrentItem(page + 1);
            }
        }
        // Every event is consumed so that the later ACTION_UP reaches this view.
        return true;
    }
}
