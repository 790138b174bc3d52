/*
 * Full-size overlay that shows an image and a message for one of three page states: empty, error
 * or no network. Each state's text and drawable live in two sparse arrays that init fills with
 * defaults. setStateMsg and setStateImg replace entries, and setState copies the current entry
 * into the inflated layout. Tapping the layout either switches to the no-network state or passes
 * the tap on to the reload listener.
 */
package ph.com.TelbeBex.www.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.databinding.LayoutCustomDataStateBinding;
import ph.com.TelbeBex.www.utils.NetUtil;

/**
 * 自定义加载空白处理页面
 *
 */

public class CustomStateView extends FrameLayout {

    @IntDef(value = {DATA_EMPTY, DATA_ERROR, DATA_NO_NETWORK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateType { }



    /**
     * 页面状态
     * 1.页面无数据{@link #DATA_EMPTY}</br>
     * 2.页面错误{@link #DATA_ERROR}</br>
     * 3.页面()无网络{@link #DATA_NO_NETWORK}</br>
     */
    public int mState = DATA_ERROR;

    public static final int DATA_EMPTY = 1;
    public static final int DATA_ERROR = 2;
    public static final int DATA_NO_NETWORK = 3;

    /**
     * Message and drawable lookups keyed by the state constants; init fills all three keys, so
     * setState always finds an entry for a valid state.
     */
    private final SparseArray<String> array = new SparseArray<>();
    private final SparseIntArray arrayImg = new SparseIntArray();
    private View.OnClickListener listener;//重新加载监听
    private LayoutCustomDataStateBinding binding;


    public CustomStateView(Context context) {
        this(context, null);
    }

    public CustomStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 初始化相关
     */
    private void init(Context context) {
        array.put(DATA_EMPTY, context.getString(R.string.data_load_empty));
        array.put(DATA_ERROR, context.getString(R.string.data_load_error));
        array.put(DATA_NO_NETWORK, context.getString(R.string.data_load_no_network));

        arrayImg.put(DATA_EMPTY, R.drawable.ic_custom_state_error);
        arrayImg.put(DATA_ERROR, R.drawable.ic_custom_state_error);
        arrayImg.put(DATA_NO_NETWORK, R.drawable.ic_custom_state_error);

        // Inflated and attached as this view's child, so the binding is ready before any setState
        // call.
        binding = LayoutCustomDataStateBinding.inflate(LayoutInflater.from(context),CustomStateView.this,true);
        binding.childLayout.setOnClickListener(v -> {      //添加监听
            // In the empty state a tap does nothing. In the error or no-network state it first
            // rechecks connectivity, and only when connected does it call the reload listener,
            // which may be null.
            if (mState != DATA_EMPTY) {  //如果没有数据就不再有点击加载事件
                if (!NetUtil.getInstance().isConnected()){    //判断网络然后设置他的状态
                    setState(DATA_NO_NETWORK);
                    return;
                }
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**页面点击事件**/
    public void setOnReloadListener(View.OnClickListener listener) {
        this.listener = listener;
    }
    /** 设置各种状态下页面显示情况**/
    public void setState(@StateType int state) {
        this.mState = state;

        // Any other value is still stored in mState but leaves the shown image and text unchanged.
        if (state == DATA_EMPTY || state == DATA_ERROR || state == DATA_NO_NETWORK) {
            binding.image.setImageResource(arrayImg.get(state));
            binding.content.setText(array.get(state));
        }
    }

    /**显示**/
    public void show() {
        setFocusable(true);
        setVisibility(VISIBLE);
    }

    /**隐藏**/
    public void hide() {
        setVisibility(GONE);
    }

    /**设置状态并展示**/
    public void setStateAndShow(@StateType int state) {
        setState(state);
        show();
    }

    /**空白的时候显示的内容**/
    public void setEmptyMsg(String msg) {
        setStateMsg(DATA_EMPTY, msg);
    }

    /**
     * Only updates the lookup; the shown text changes at the next setState call for that state.
     */
    public void setStateMsg(@StateType int state, String msg) {
        array.put(state, msg);
    }

    /**空白的时候显示的显示图片**/
    public void setEmptyImg(@DrawableRes int iamgeRes) {
        setStateImg(DATA_EMPTY, iamgeRes);
    }
    /**
     * 设置页面显示图片
     */
    public void setStateImg(@StateType int state, @DrawableRes int iamgeRes) {
        arrayImg.put(state, iamgeRes);
    }

    /** 是否是错误状态**/
    public boolean isErrorStatus() {
        // True only while the view is visible in the error or no-network state; a hidden view or
        // the empty state gives false.
        return getVisibility() == VISIBLE && mState != DATA_EMPTY;
    }

    /**获取状态**/
    public int getState() {
        return this.mState;
    }

}
