/*
 * Full-screen loading overlay that inflates a centered layout. The layout's width and height can
 * be set from XML attributes or later through setCenterLayoutParams. show and hide only toggle
 * this container's visibility.
 */
package ph.com.TelbeBex.www.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.databinding.LayoutLoadingBinding;

/**
 * 全屏loading
 *
 */
public class LoadingView  extends FrameLayout {

    private final LayoutLoadingBinding binding;//bind view
    private final FrameLayout.LayoutParams centerLayoutParams;//中部布局对象

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = LayoutLoadingBinding.inflate(LayoutInflater.from(context), this, true);
        // Keeps the root's own params object, so later size changes edit it in place. The cast
        // needs FrameLayout params, which holds because the root was inflated into this
        // FrameLayout.
        centerLayoutParams = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();

        if (attrs != null) {
            TypedArray types = context.obtainStyledAttributes(attrs,R.styleable.LoadingView);
            if (types.hasValue(R.styleable.LoadingView_centerLayoutWidth)) {//如果设置了中部布局宽度
                // getLayoutDimension also accepts match_parent and wrap_content. The name string
                // appears only in the error raised when the value is missing, and hasValue rules
                // that out.
                centerLayoutParams.width = types.getLayoutDimension(R.styleable.LoadingView_centerLayoutWidth, "loading_width");
            }
            if (types.hasValue(R.styleable.LoadingView_centerLayoutHeight)) {////如果设置了中部布局高度
                centerLayoutParams.height = types.getLayoutDimension(R.styleable.LoadingView_centerLayoutHeight, "loading_height");
            }
            types.recycle();//及时释放掉TypedArray类型内容
            binding.getRoot().setLayoutParams(centerLayoutParams);/** 改变中心布局位置**/
        }
    }

    /**
     * 设置中部布局宽高
     * @param width  宽度
     * @param height 高度
     */
    public void setCenterLayoutParams(int width, int height){
        // Values are pixels or the MATCH_PARENT and WRAP_CONTENT constants; setLayoutParams is
        // called again so that the new size triggers a relayout.
        centerLayoutParams.width = width;
        centerLayoutParams.height = height;
        binding.getRoot().setLayoutParams(centerLayoutParams);
    }

    /**
     * 显示
     */
    public void show(){
        setVisibility(VISIBLE);
    }

    /**
     * 隐藏
     */
    public void hide(){
        setVisibility(GONE);
    }


    public LayoutLoadingBinding getBinding() {
        return binding;
    }
}
