/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener) in
 * this build, because that library isn't served here; only the members the app calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * 确认选择时回调各列的选中下标
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
