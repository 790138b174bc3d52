/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view) in this build,
 * because that library isn't served here. A small linked two-column options picker on the app's
 * own layout; only the members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

// The library's own layout ids (options1..3) are merged into the app's R, as in a normal build.
import ph.com.TelbeBex.www.R;

/**
 * 条件选择器:第一列变化时第二列换成对应的子列表
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private final boolean isDialog;
    private final ViewGroup rootView;
    private final FrameLayout contentContainer;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private Dialog dialog;
    private List<List<T>> options2Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener, int layoutRes,
                             CustomListener customListener, boolean isDialog,
                             boolean outSideCancelable) {
        this.context = context;
        this.selectListener = selectListener;
        this.isDialog = isDialog;

        FrameLayout root = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setBackgroundColor(Color.WHITE);
        // 容器贴底;对话框模式下左右留边
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        if (isDialog) {
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            params.leftMargin = margin;
            params.rightMargin = margin;
        } else {
            root.setBackgroundColor(0x60000000);
        }
        root.addView(contentContainer, params);
        rootView = root;
        // 吃掉容器上的点击,只让外部区域触发关闭
        contentContainer.setClickable(true);
        if (outSideCancelable) {
            root.setOnClickListener(v -> dismiss());
        }

        View layout = LayoutInflater.from(context).inflate(layoutRes, contentContainer, true);
        wheel1 = layout.findViewById(R.id.options1);
        wheel2 = layout.findViewById(R.id.options2);
        wheel3 = layout.findViewById(R.id.options3);
        wheel1.setOnItemSelectedListener(this::showOptions2);
        if (customListener != null) {
            customListener.customLayout(layout);
        }

        if (isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(outSideCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * 两列联动的数据:options2Items.get(i) 是第一列第 i 项的子列表
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheel1.setCurrentItem(0);
        // With options2Items null this call throws a NullPointerException, whereas the library's
        // setPicker accepts a null second list and then shows only the first column.
        showOptions2(0);
        wheel3.setVisibility(View.GONE);
    }

    private void showOptions2(int index) {
        wheel2.setCurrentItem(0);
        wheel2.setAdapter(new ArrayWheelAdapter<>(options2Items.get(index)));
    }

    /**
     * 把当前各列选中的下标交给 OnOptionsSelectListener
     */
    public void returnData() {
        // The listener gets null as its fourth argument here, where the library passes the view
        // that was clicked, and this stub has no null check on the listener as the library has.
        selectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(),
                wheel3.getCurrentItem(), null);
    }

    public void show() {
        if (isDialog) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            content.addView(rootView);
        }
    }

    public void dismiss() {
        if (isDialog) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * 对话框模式下的 Dialog,否则为 null
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * 放选择器布局的容器,其 LayoutParams 为 FrameLayout.LayoutParams
     */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
