/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind.view) in this build, because that
 * library isn't served here. A plain vertical list drawing of the adapter's items with the
 * selected one centred and highlighted; a tap or a drag moves the selection. Only the members
 * the app and the other stand-ins call.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    /**
     * 分割线样式:FILL 为整行宽度
     */
    public enum DividerType {
        /**
         * Only FILL exists in this stub; the library's DividerType also offers WRAP.
         */
        FILL
    }

    private static final int SELECTED_COLOR = 0xFF2A2A2A;
    private static final int NORMAL_COLOR = 0xFFA8A8A8;
    private static final int DIVIDER_COLOR = 0xFFD5D5D5;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final float textPadding;
    private final int touchSlop;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private int visibleCount = 7;
    private boolean alphaGradient;
    private boolean cyclic;
    private DividerType dividerType = DividerType.FILL;

    /** 拖动中的位移(像素),向下为正 */
    private float dragOffset;
    private float downY;
    private float lastY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(DIVIDER_COLOR);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        itemHeight = textSize * 2.2f;
        textPadding = textSize / 2;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = clamp(currentItem);
        dragOffset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 可见条数;偶数时加一,让选中项居中
     */
    public void setItemsVisibleCount(int visibleCount) {
        // Here the count is the number of rows drawn, whereas the library's WheelView adds two
        // more rows to the odd count for the partly shown first and last items.
        this.visibleCount = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
        invalidate();
    }

    /**
     * 离选中项越远的条目越透明
     */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /**
     * 是否首尾相接循环滚动
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = itemsCount();
        if (count == 0) {
            return Math.max(0, index);
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight * visibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (dividerType == DividerType.FILL) {
            float top = centerY - itemHeight / 2;
            float bottom = centerY + itemHeight / 2;
            canvas.drawLine(0, top, getWidth(), top, dividerPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);
        }
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // 当前显示位置(含拖动位移),按它画出上下各 half 条
        float position = currentItem - dragOffset / itemHeight;
        int half = visibleCount / 2;
        float textWidth = Math.max(0, getWidth() - textPadding * 2);
        float baselineShift = -(textPaint.ascent() + textPaint.descent()) / 2;
        for (int k = (int) Math.floor(position) - half; k <= (int) Math.ceil(position) + half; k++) {
            int index = cyclic ? Math.floorMod(k, count) : k;
            if (index < 0 || index >= count) {
                continue;
            }
            float distance = Math.abs(k - position);
            boolean selected = distance < 0.5f;
            textPaint.setColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            textPaint.setFakeBoldText(selected);
            if (alphaGradient) {
                textPaint.setAlpha((int) (255 * Math.max(0.1f, 1f - distance / (half + 1))));
            }
            CharSequence text = TextUtils.ellipsize(textOf(index), textPaint, textWidth,
                    TextUtils.TruncateAt.END);
            float y = centerY + (k - position) * itemHeight + baselineShift;
            canvas.drawText(text, 0, text.length(), centerX, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemsCount();
        if (count == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    dragOffset += event.getY() - lastY;
                    if (!cyclic) {
                        // 不循环时不能拖过首尾
                        dragOffset = Math.max((currentItem - (count - 1)) * itemHeight,
                                Math.min(dragOffset, currentItem * itemHeight));
                    }
                    invalidate();
                }
                lastY = event.getY();
                return true;
            // The selection settles at once when the finger lifts, with no fling or easing, and
            // the listener is told straight away; the library's WheelView keeps scrolling after a
            // fling and eases onto the row before it calls its OnItemSelectedListener.
            case MotionEvent.ACTION_UP:
                int target;
                if (dragging) {
                    target = currentItem - Math.round(dragOffset / itemHeight);
                } else {
                    // 点击:选中被点的那一行
                    target = currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    performClick();
                }
                dragOffset = 0;
                select(cyclic ? Math.floorMod(target, count) : clamp(target));
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int index) {
        invalidate();
        currentItem = index;
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }
}
