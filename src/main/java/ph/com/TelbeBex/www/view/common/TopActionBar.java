/*
 * A top bar built on RelativeLayout that shows a title and three tappable content slots (left,
 * right and second right), each holding an image and a text. Construction inflates the bound
 * layout, wires slot clicks, then reads styled XML attributes once to set the background, title,
 * title colour and each slot's content. Callers then reach a slot through its area constant:
 * getArea maps the constant to the slot's binding, and the show, set and update methods change
 * that slot's content and visibility. Clicks on a slot, or on the title once setTitleCanClick is
 * called, go to one optional ViewClickListener together with the area constant.
 */
package ph.com.TelbeBex.www.view.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.databinding.LayoutTopActionBarBinding;
import ph.com.TelbeBex.www.databinding.LayoutTopActionBarContentBinding;

/**
 * @Description: 自定义ActionBar
 */

public class TopActionBar extends RelativeLayout {

    /**
     * The codes skip 4, and CENTER_AREA has no slot binding, so getArea returns null for it and
     * every area-based setter ignores it; it only tags title clicks.
     */
    public static final int LEFT_AREA = 1;//左部位置
    public static final int CENTER_AREA = 2;//中间位置
    public static final int RIGHT2_AREA = 3;//右二位置(中间偏右的位置)
    public static final int RIGHT_AREA = 5;//右边位置

    /**
     * Assigned first thing in init; every other member reads the title and slot views through it.
     */
    private LayoutTopActionBarBinding binding;

    /**
     * These three fields are filled only from XML attributes and applied once in init; the title
     * setters later change the view directly, not these fields.
     */
    private ColorStateList titleColor;//标题字体颜色
    private Drawable background;//背景
    private String title;//标题内容

    /**
     * Stays null until setViewClickListener is called; each perform method checks it, so clicks
     * before that are dropped.
     */
    private ViewClickListener clickListener;//点击事件监听

    public TopActionBar(Context context) {
        this(context, null);
    }

    public TopActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs once per instance whichever constructor
     * is used.
     */
    public TopActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context,attrs);
    }

    /**
     * 初始化相关
     * @param context 上下文
     * @param attrs 属性集
     */
    private void init(Context context, AttributeSet attrs) {
        // Passing this as the parent attaches the inflated views directly to the bar; it must come
        // before any step that touches binding.
        binding = LayoutTopActionBarBinding.inflate(LayoutInflater.from(context),this);

        setId(R.id.id_top_action_bar);//设置id
        // Width fills the parent and height comes from the top_action_bar_height dimension, in
        // pixels.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getResources()
                .getDimensionPixelSize(R.dimen.top_action_bar_height)));//设置布局参数


        // Slot clicks are wired whether or not a slot ends up visible, so a slot shown later by
        // showButtonImage or showButtonText is already clickable.
        initArea(LEFT_AREA);
        initArea(RIGHT_AREA);
        initArea(RIGHT2_AREA);

        // When built from code with no attributes, the fields stay null, giving a white background
        // and the layout's own title text.
        if (attrs != null) {
            TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.TopActionBar);
            background = loadDrawable(types, R.styleable.TopActionBar_background);//背景
            title = types.getString(R.styleable.TopActionBar_title);//标题内容

            titleColor = types.getColorStateList(R.styleable.TopActionBar_titleColor);

            // Each slot gets its own image, text and text-colour attributes; a slot with neither
            // image nor text is hidden by initImageAndText.
            initImageAndText(loadDrawable(types, R.styleable.TopActionBar_leftImg),
                    types.getString(R.styleable.TopActionBar_leftText),
                    types.getColorStateList(R.styleable.TopActionBar_leftTextColor),
                    LEFT_AREA);

            initImageAndText(loadDrawable(types, R.styleable.TopActionBar_rightImg),
                    types.getString(R.styleable.TopActionBar_rightText),
                    types.getColorStateList(R.styleable.TopActionBar_rightTextColor),
                    RIGHT_AREA);

            initImageAndText(loadDrawable(types, R.styleable.TopActionBar_right2Img),
                    types.getString(R.styleable.TopActionBar_right2Text),
                    types.getColorStateList(6),
                    RIGHT2_AREA);

            // Every attribute read happens above this line, because the array must not be used
            // after it is recycled.
            types.recycle();
        }

        if (background == null) {//如果没有设置背景，则设置成白色
            setBackgroundResource(R.color.white);
        } else {
            setBackground(background);
        }

        // A missing or empty title attribute leaves whatever text the layout already has.
        if (!TextUtils.isEmpty(title)) {//如果有设置标题
            binding.actionBarTitle.setText(title);
        }

        if (titleColor != null) {//如果有设置标题颜色
            binding.actionBarTitle.setTextColor(titleColor);
        }
    }

    /**
     * 通过属性获取资源值
     * @param types TypeArray
     * @param index 属性对应attr到attr里面找找
     * @return 可绘制对象
     */
    @Nullable
    private Drawable loadDrawable(TypedArray types, int index) {
        // -1 marks an attribute with no resource. For example, leftImg set to a drawable yields
        // its id and the loaded drawable, while an absent leftImg yields -1 and null.
        int id = types.getResourceId(index, -1);
        if (id != -1) {//如果能找到对应属性
            return AppCompatResources.getDrawable(getContext(), id);
        } else {
            return null;
        }
    }

    /**
     * 初始化视图图片与文本内容
     * @param image 图片
     * @param text 文字
     * @param color 字体颜色
     * @param area 区域
     */
    private void initImageAndText(Drawable image, String text, ColorStateList color, int area) {
        // Unknown codes, CENTER_AREA included, give null and the call does nothing.
        LayoutTopActionBarContentBinding inside = getArea(area);
        if (null == inside)
            return;
        // The visible branch only fills in what is present and never hides the image or text view,
        // so a missing part keeps the visibility it has in the layout.
        if (image == null && TextUtils.isEmpty(text)) { /**如果图片和内容都没有，则隐藏**/
            inside.getRoot().setVisibility(GONE);
        } else {
            inside.getRoot().setVisibility(VISIBLE);
            if (image != null) { /**如果占位图片有值，则数据赋值并显示**/
                inside.contentImage.setImageDrawable(image);
                inside.contentImage.setVisibility(VISIBLE);
            }

            if (!TextUtils.isEmpty(text)) { /** 如果内容有值，则赋值并显示**/
                inside.contentText.setText(text);
                inside.contentText.setVisibility(VISIBLE);
                if (color != null) {//如果字体色值有就赋值
                    inside.contentText.setTextColor(color);
                }
            }
        }
    }


    /**
     * Calling this again for the same area replaces the slot's click listener with an equivalent
     * one.
     */
    public void initArea(int area) {
        LayoutTopActionBarContentBinding layout = getArea(area);
        if (null == layout) {
            return;
        }

        layout.getRoot().setOnClickListener(v -> onLayoutClicked(area));
    }

    /**
     * 获取位置视图绑定对象
     * @param area 位置
     * @return 视图绑定对象
     */
    public LayoutTopActionBarContentBinding getArea(int area) {
        // Codes without a case fall through to default and return null, which every caller checks.
        LayoutTopActionBarContentBinding component = null;
        switch (area) {
            case LEFT_AREA:
                component = binding.leftLayout;
                break;
            case RIGHT_AREA:
                component = binding.rightLayout;
                break;
            case RIGHT2_AREA:
                component = binding.rightLayout2;
                break;
            default:
                break;
        }
        return component;
    }

    /**
     * 显示位置区域
     * @param area 位置
     * @param show 是否显示
     */
    public void showArea(int area, boolean show) {
        LayoutTopActionBarContentBinding component = getArea(area);
        if (null == component)
            return;
        if (show) {
            // Only the slot's root changes here; the image and text views keep their own
            // visibility.
            component.getRoot().setVisibility(VISIBLE);
        } else {
            component.getRoot().setVisibility(GONE);
        }
    }


    public void showButtonImage(@DrawableRes int imageRes, int area) {
        // A tint of 0 means the current tint is left unchanged.
        showButtonImage(imageRes, 0, area);
    }


    public void showButtonImage(@DrawableRes int imageRes, @ColorRes int tintColor,
                                int area) {
        LayoutTopActionBarContentBinding component = getArea(area);
        if (null == component)
            return;
        // A zero resource hides only the image view, never the slot root; for example,
        // showButtonImage(0, RIGHT_AREA) on a slot that showed only an image leaves an empty
        // visible slot until setState(RIGHT_AREA) is called.
        if (imageRes != 0) {
            component.getRoot().setVisibility(VISIBLE);
            component.contentImage.setVisibility(VISIBLE);
            component.contentImage.setImageResource(imageRes);
            if (tintColor != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(getContext(), tintColor);
                ImageViewCompat.setImageTintList(component.contentImage, colorStateList);
            }
        } else {
            component.contentImage.setVisibility(GONE);
        }
    }

    /**
     * Keeps the text view's current colour; empty text hides only the text view, as with images
     * above.
     */
    public void setButtonText(String text, int area) {
        LayoutTopActionBarContentBinding component = getArea(area);
        if (null == component)
            return;
        if (!TextUtils.isEmpty(text)) {
            component.getRoot().setVisibility(VISIBLE);
            component.contentText.setText(text);
            component.contentText.setVisibility(VISIBLE);
        } else {
            component.contentText.setVisibility(GONE);
        }
    }

    public void showButtonText(String text, int area) {
        // Defaults the text colour to the color_333333 resource.
        showButtonText(text, area, R.color.color_333333);
    }


    public void showButtonText(String text, int area, @ColorRes int textColor) {
        // Resolves the colour resource into a ColorStateList, so state-dependent colours such as
        // an enabled or disabled variant carry over.
        showButtonText(text, area, ContextCompat.getColorStateList(getContext(), textColor));
    }

    public void showButtonText(String text, int area, ColorStateList textColor) {
        LayoutTopActionBarContentBinding component = getArea(area);
        if (null == component)
            return;
        if (!TextUtils.isEmpty(text)) {
            component.getRoot().setVisibility(VISIBLE);
            component.contentText.setText(text);
            component.contentText.setTextColor(textColor);
            component.contentText.setVisibility(VISIBLE);
        } else {
            component.contentText.setVisibility(GONE);
        }
    }

    /**
     * Recomputes the slot root's visibility from its children: visible if the image or the text is
     * visible, otherwise gone. Use it after a call that hid only one child.
     */
    public void setState(int area) {
        LayoutTopActionBarContentBinding component = getArea(area);
        if (null == component)
            return;

        if (component.contentImage.getVisibility() == VISIBLE
                || component.contentText.getVisibility() == VISIBLE) {
            component.getRoot().setVisibility(VISIBLE);
        } else {
            component.getRoot().setVisibility(GONE);
        }
    }




    public void setButtonEnable(int area, boolean enable) {
        LayoutTopActionBarContentBinding component = getArea(area);
        if (null != component) {
            // The text, the image and the root all take the state, so colour lists keyed on
            // enabled state follow it; a disabled root also stops performing clicks, so
            // onLayoutClicked is not reached.
            component.contentText.setEnabled(enable);
            component.contentImage.setEnabled(enable);
            component.getRoot().setEnabled(enable);
        }
    }

    /**
     * 更新按钮文本内容
     * @param text 内容
     * @param area 位置
     */
    public void updateButtonText(String text, int area) {
        LayoutTopActionBarContentBinding components = getArea(area);
        if (components == null) {
            return;
        }
        // Unlike setButtonText, this changes no visibility, and empty or null text is set as
        // given.
        components.contentText.setText(text);
    }

    /**
     * 获取文本视图
     * @return 视图对象
     */
    public TextView getTitleView() {
        return binding.actionBarTitle;
    }


    public String getTitle() {
        // Reads the live view text, which reflects later setTitle calls, not the title field from
        // init.
        return binding.actionBarTitle.getText().toString();
    }

    public void setTitle(CharSequence title) {
        binding.actionBarTitle.setText(title);
    }

    public void setTitle(@StringRes int resId) {
        binding.actionBarTitle.setText(resId);
    }
    public void setTitle(@StringRes int resid,@ColorRes int colorId) {
        binding.actionBarTitle.setText(resid);
        // The colour resource becomes a ColorStateList, matching how titleColor is applied in
        // init.
        binding.actionBarTitle.setTextColor(ContextCompat.getColorStateList(getContext(),colorId));
    }

    public void setTitleCanClick(){
        // Title clicks report CENTER_AREA; without this call the title has no listener from this
        // class.
        binding.actionBarTitle.setOnClickListener(this::performTitleClick);
    }


    /**
     * Returns null for codes without a slot, so callers must check before use.
     */
    public ImageView getImage(int area) {
        LayoutTopActionBarContentBinding contentBinding = getArea(area);
        if (contentBinding == null){
            return null;
        }
        return contentBinding.contentImage;
    }


    public TextView getTextView(int area) {
        LayoutTopActionBarContentBinding contentBinding = getArea(area);
        if (contentBinding == null){
            return null;
        }
        return contentBinding.contentText;
    }


    public ViewClickListener getViewClickListener() {
        return this.clickListener;
    }

    public void setViewClickListener(ViewClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 位置视图点击
     * @param area 位置
     */
    private void onLayoutClicked(int area) {
        // The view passed on is the slot root, the same view that carries the click listener set
        // in initArea.
        switch (area) {
            case LEFT_AREA:
                performLeftButtonClick(binding.leftLayout.getRoot());
                break;
            case RIGHT_AREA:
                performRightButtonClick(binding.rightLayout.getRoot());
                break;
            case RIGHT2_AREA:
                performRightButton2Click(binding.rightLayout2.getRoot());
                break;
            default:
                break;
        }
    }

    /**
     * Each perform method reads clickListener at click time, so the listener can be set or swapped
     * after the listeners are wired.
     */
    private void performTitleClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(CENTER_AREA,v);
        }
    }

    private void performLeftButtonClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(LEFT_AREA,v);
        }
    }

    private void performRightButton2Click(View v) {
        if (clickListener != null) {
            clickListener.onClick(RIGHT2_AREA,v);
        }
    }

    private void performRightButtonClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(RIGHT_AREA,v);
        }
    }

    /**
     * 位置点击事件监听接口
     */
    public interface ViewClickListener {
        /**
         * The area is one of the constants above; v is the slot root or, for CENTER_AREA, the
         * title view.
         */
        void onClick(int area, View v);
    }

}
