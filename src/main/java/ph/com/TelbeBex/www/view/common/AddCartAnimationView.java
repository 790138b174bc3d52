/*
 * Text view that flies from a start point to an end point along a quadratic Bézier curve, for the
 * add-to-cart effect. Callers set both positions and then call startBezierAnimation. A
 * ValueAnimator feeds points from BezierEvaluator into onAnimationUpdate, which moves the view on
 * each frame. When the run ends, the view removes itself from its parent and then notifies the
 * EndAnimationListener, if one is set.
 */
package ph.com.TelbeBex.www.view.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * 添加商品至购物车时用到的动画动态view， 使用属性动画实现
 */

public class AddCartAnimationView extends AppCompatTextView
        implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Both points are in the parent's coordinates, since onAnimationUpdate passes the animated
     * values straight to setX and setY.
     */
    protected PointF startF;//开始位置
    protected PointF endF ;//结束位置
    public static final int VIEW_SIZE = 20;//view的宽高
    private EndAnimationListener mListener;//动画结束监听接口

    public interface EndAnimationListener{
        void onEndAnimationListener();
    }

    public AddCartAnimationView(Context context) {
        this(context, null);
    }

    public AddCartAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddCartAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setStartPosition(PointF startP) {
        startF = startP;
    }

    public void setEndPosition(PointF endP) {
        endF = endP;
    }


    public void startBezierAnimation() {
        // Does nothing unless both positions were set first. The control point takes the end's x
        // and the start's y, so the path first bends out toward the end column and then rises or
        // drops to the end point.
        if (startF == null || endF == null)
            return;

        //首先要定义贝塞尔曲线的第三个点(就是两个点，不变Y就好变X)：
        PointF pointC = new PointF(endF.x, startF.y);

        //第二个参数就是TypeEvaluator
        //第三个参数和第四个参数就是我们的起始点和结束点
        ValueAnimator anim = ValueAnimator.ofObject(new BezierEvaluator(pointC), startF, endF);
        anim.addUpdateListener(this);
        anim.setDuration(400);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    // Removal needs a ViewGroup parent; if the view is already detached, the
                    // listener is not called either.
                    ViewGroup mParent = (ViewGroup) getParent();
                    if (mParent == null)
                        return;
                    mParent.removeView(AddCartAnimationView.this);// 动画结束，移除该view
                    if (mListener != null)
                        mListener.onEndAnimationListener();
                }catch (Exception e){
                    // Any failure while removing the view or inside the listener is reported to
                    // Bugly instead of crashing.
                    CrashReport.postCatchedException(e);
                }
            }
        });
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        PointF point = (PointF) animation.getAnimatedValue();
        setX(point.x);
        setY(point.y);
    }

    public void setEndAnimationListener(EndAnimationListener listener){
        mListener = listener;
    }



    /**
     * 贝塞尔曲线公式估值器
     */
    public static class BezierEvaluator implements TypeEvaluator<PointF> {
        private final PointF pointCur;
        private final PointF mControlPoint;



        public BezierEvaluator(PointF controlPoint) {
            mControlPoint = controlPoint;
            pointCur = new PointF();
        }

        /**
         * Returns the same pointCur object on every call, so a caller must copy it to keep a
         * point, and each coordinate is cut down to a whole number. Example with start (0,0),
         * control (100,0) and end (100,200) at t=0.5: x = 0 + 50 + 25 = 75 and y = 0 + 0 + 50 =
         * 50.
         */
        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {
//        根据贝塞尔曲线公式：  曲线上的点=(1﹣t)的二次方*起点+2t*(1-t)*控制点+t的二次方*终点。其中t∈[0, 1]
            pointCur.x = (int) (startValue.x * (1 - t) * (1 - t) + 2 * t * (1 - t) * mControlPoint.x + t * t * endValue.x);
            pointCur.y = (int) (startValue.y * (1 - t) * (1 - t) + 2 * t * (1 - t) * mControlPoint.y + t * t * endValue.y);
            return pointCur;
        }

    }
}
