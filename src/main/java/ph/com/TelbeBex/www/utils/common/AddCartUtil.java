/*
 * Plays an add-to-cart animation in which a flying view travels from a tapped view to a target
 * point, after which the cart view pulses. A caller first calls preAdd with the source view, which
 * builds and places the flying view at once and returns a key, then later calls onAdd with that
 * key to start the flight. Each AddCartBean fixes its target when it is built, from endPosition as
 * it stands at that time, so setEndPosition only affects later preAdd calls. The map keyed by
 * random UUID strings links the two calls.
 */
package ph.com.TelbeBex.www.utils.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ph.com.TelbeBex.www.databinding.LayoutAddCartAnimBinding;
import ph.com.TelbeBex.www.utils.DisplayUtil;
import ph.com.TelbeBex.www.view.common.AddCartAnimationView;

public class AddCartUtil {
    private final Map<String, AddCartBean> map = new HashMap<>();
    private final View cartView;
    /**
     * Holds window coordinates of the cart's top-left corner when a cart view is given, and
     * otherwise a point at the horizontal middle of the screen's bottom edge.
     */
    private int[] endPosition = new int[2];
    private AnimatorSet animatorSet = null;

    public AddCartUtil(Activity activity) {
        cartView = null;
        // A null activity counts as portrait. In landscape, the screen width and height values
        // swap roles.
        boolean orient = activity == null || activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (orient) {
            endPosition[0] = DisplayUtil.getScreenWidth() / 2;
            endPosition[1] = DisplayUtil.getScreenHeight();
        } else {
            endPosition[0] = DisplayUtil.getScreenHeight() / 2;
            endPosition[1] = DisplayUtil.getScreenWidth();
        }
    }

    public AddCartUtil(View cartView) {
        this.cartView = cartView;
        if (cartView != null) {
            cartView.getLocationInWindow(endPosition);
            // The pulse scales the cart to 1.2 times its size and back on both axes over 400 ms.
            // endListener starts it each time a flying view arrives.
            animatorSet = new AnimatorSet();
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(cartView, "scaleX", 1.0F, 1.2F, 1.0F);
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(cartView, "scaleY", 1.0F, 1.2F, 1.0F);
            animatorSet.play(objectAnimatorX).with(objectAnimatorY);
            animatorSet.setDuration(400);
        } else {
            endPosition[0] = DisplayUtil.getScreenWidth() / 2;
            endPosition[1] = DisplayUtil.getScreenHeight();
        }
    }

    /**
     * The array is stored by reference rather than copied. Beans that already exist keep the
     * target they computed.
     */
    public void setEndPosition(int[] endPosition) {
        this.endPosition = endPosition;
    }

    /**
     * The flying view is inflated and added to the layout here, before onAdd, and stays until
     * onAdd makes it visible and moves it.
     */
    public String preAdd(View view) {
        AddCartBean cartBean = new AddCartBean(view);
        String key = UUID.randomUUID().toString();
        map.put(key, cartBean);
        return key;
    }

    public void onAdd(String key) {
        // An unknown key, including one from another instance, does nothing.
        AddCartBean cartBean = map.get(key);
        if (cartBean != null) {
            cartBean.start();
        }
    }

    // Pulses the cart view once the flying item has arrived
    private final AddCartAnimationView.EndAnimationListener endListener = () -> {
        // Only the View constructor sets animatorSet, so an instance built from an Activity never
        // pulses.
        if (animatorSet != null) {
            animatorSet.start();
        }
    };

    public class AddCartBean {
        public AddCartAnimationView animView;
        public int[] startPosition;
        public PointF startF;
        public PointF endF;

        public AddCartBean(View view) {
            startPosition = new int[2];
            view.getLocationInWindow(startPosition);
            ViewGroup animViewParent = view.getRootView().findViewById(android.R.id.content);
            // With attachToRoot set to true, the flying view is added to the activity's content
            // frame, so it can be placed in window coordinates there.
            LayoutAddCartAnimBinding addBinding = LayoutAddCartAnimBinding.inflate(LayoutInflater.from(view.getContext()), animViewParent, true);
            animView = addBinding.getRoot();
            animView.setEndAnimationListener(endListener);
            animView.setX(startPosition[0]);
            animView.setY(startPosition[1]);
            startF = new PointF(startPosition[0], startPosition[1]);

            endF = new PointF();
            // Subtracting half the source view's size shifts the target by that amount. For a
            // 60x60 item the end point moves by 30 on each axis.
            endF.x = endPosition[0] - view.getWidth() / 2f;
            endF.y = endPosition[1] - view.getHeight() / 2f;
            // getLocationInWindow gives the cart's top-left corner, so adding half its size aims
            // at its centre. For example, a cart at (900, 100) sized 80x80 with a 60x60 item gives
            // endF (910, 110).
            if (cartView != null) {
                endF.x += cartView.getWidth() / 2f;
                endF.y += cartView.getHeight() / 2f;
            }

            animView.setStartPosition(startF);
            animView.setEndPosition(endF);
        }

        public void start() {
            if (animView != null) {
                animView.setVisibility(View.VISIBLE);
                animView.startBezierAnimation();
            }
        }
    }
}
