/*
 * Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview.listener) in this build,
 * because that library isn't served here; only the members the app calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * 自定义布局被加载后回调,用于绑定布局里的按钮等
 */
public interface CustomListener {

    void customLayout(View v);
}
