/*
 * Stand-in for Android-PickerView's OnItemSelectedListener (com.contrarywind.listener) in this
 * build, because that library isn't served here; only the members the app calls.
 */
package com.contrarywind.listener;

/**
 * WheelView 选中项被用户改变时回调
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
