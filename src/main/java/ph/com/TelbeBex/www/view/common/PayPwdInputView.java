/*
 * Password entry box for a fixed number of digits that draws its own layout instead of showing the
 * typed text. Vertical divider lines split the width into maxCount equal cells, and one filled dot
 * is drawn for each entered character. onSizeChanged computes the cell width and dot centers,
 * onTextChanged stores the length and redraws, and onDraw paints the dividers and then the dots.
 * Copy, cut and select menus, the cursor and long press are all turned off.
 */
package ph.com.TelbeBex.www.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

import ph.com.TelbeBex.www.R;

/**
 * Describe：自定义密码输入框，暂时只定义了方框输入，具体样式直接修改
 *
 */

public class PayPwdInputView extends AppCompatEditText {

    private Paint circlePaint;//圆圈画笔
    private Paint rectPaint;//方框画笔
    private Paint rectFocusedPaint;//获取焦点方框画笔
    private int height;//控件高度
    private int width;//控件宽度
    private int textLength = 0;//密码长度
    private int maxCount = 6;//最多输入几位
    private float startX;//水平方向开始坐标
    private float startY;//垂直方向开始坐标
    private int divideLineWidth = 2;//分割线宽度
    private Paint divideLinePaint;//分割线画笔
    private int divideLineWStartX;//分割线水平方向开始坐标

    private int divideLineColor = Color.GRAY;//分割线颜色
    private int focusedColor = Color.BLUE;//获得焦点时方框颜色
    private final RectF rectF = new RectF();//矩形区域
    private int rectAngle = 0;//每个方框边角的角度，默认成直角
    private int rectWidth = 0;//每个方框的宽度

    private int circleColor = Color.BLACK;//原点颜色,默认黑色
    private int radius = 10;//圆点半径


    /**
     * Only this two-argument constructor exists, so the view must be built with an AttributeSet,
     * as happens when it is inflated from XML.
     */
    public PayPwdInputView(Context context,AttributeSet attrs) {
        super(context,attrs);
        getAtt(context,attrs);
        initPaint();

        //屏蔽，剪切，全选功能
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false here stops the selection action mode from starting, so no copy,
                // cut or select-all menu appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });


        //禁用
        setCursorVisible(false);
        setLongClickable(false);
    }

    /**
     * 获取自定义属性
     * @param context 上下文
     * @param attrs 属性集
     */
    private void getAtt(Context context,AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayPwdInputView);
        // Attributes are read by raw index into the PayPwdInputView styleable array, so these
        // numbers must match that array's order. Each value falls back to the field default when
        // it is not set.
        maxCount = typedArray.getInt(4,maxCount);
        circleColor = typedArray.getColor(0,circleColor);
        radius = typedArray.getDimensionPixelOffset(1,radius);
        divideLineWidth = typedArray.getDimensionPixelSize(3,divideLineWidth);
        divideLineColor = typedArray.getColor(2,divideLineColor);
        rectAngle = typedArray.getDimensionPixelOffset(5,rectAngle);
        rectWidth = typedArray.getDimensionPixelOffset(7,rectWidth);
        focusedColor = typedArray.getColor(6,focusedColor);
        typedArray.recycle();
    }

    /**
     * 初始化画笔并设置相关值
     */
    private void initPaint(){
        // The dot paint has a 1 px stroke, and its FILL style makes drawCircle fill the whole
        // radius.
        circlePaint = getPaint(1, Paint.Style.FILL,circleColor);
        rectPaint = getPaint(divideLineWidth, Paint.Style.STROKE,divideLineColor);
        rectFocusedPaint = getPaint(rectWidth, Paint.Style.STROKE,focusedColor);
        divideLinePaint =getPaint(divideLineWidth,Paint.Style.FILL,divideLineColor);
    }

    /**
     * 获取画笔
     * @param strokeWidth 画笔大小
     * @param style 画笔风格
     * @param color 画笔颜色
     * @return 画笔对象
     */
    private Paint getPaint(float strokeWidth,Paint.Style style,int color){
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;//控件高度
        width = w;//控件宽度

        // Cell boundaries come from integer division, and maxCount must be positive or this
        // throws. Example: width 300 and maxCount 6 give dividers every 50 px and startX 25, so
        // the dots sit at 25, 75, 125 and so on.
        divideLineWStartX = width/maxCount;
        startX = (width *1.0f/maxCount * 1)/2;//宽度除于密码个数，这样得到每个区域，然后每个区域中间位置就是这个值
        startY = height/2f;//中间位置

        rectF.set(0,0,w,h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawRect(canvas);
        drawPsdCircle(canvas);
    }

    /**
     * 绘制分割线
     * @param canvas 画布
     */
    private void drawRect(Canvas canvas){
        // Draws maxCount-1 inner dividers; the outer edges get none.
        for (int i = 0; i < maxCount-1; i++) {
            canvas.drawLine(divideLineWStartX*(i+1),0,divideLineWStartX*(i+1),height,divideLinePaint);
        }
    }

    /**
     * 绘制密码圆点
     * @param canvas 画布
     */
    private void drawPsdCircle(Canvas canvas){
        for (int i = 0; i < textLength; i++) {
            // Dot i is centered at startX*(2i+1), which is the middle of cell i.
            canvas.drawCircle(startX + i*2*startX, startY, radius, circlePaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The length is taken from the whole new text, so deletions shrink the dot count too.
        textLength = text.toString().length();
        invalidate();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        invalidate();
    }

    /**
     * 清除密码
     */
    public void cleanPsd(){
        // Clearing goes through setText, so onTextChanged resets the dot count to zero and
        // redraws.
        setText("");//内容置空
    }

    @Override
    public boolean isSuggestionsEnabled() {//如果不重写该方法，长按editext仍会获得剪切，复制，选中等字样 禁止长按
        return false;
    }
}
