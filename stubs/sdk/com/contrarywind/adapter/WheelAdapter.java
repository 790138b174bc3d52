/*
 * Stand-in for Android-PickerView's WheelAdapter (com.contrarywind.adapter) in this build, because
 * that library isn't served here; only the members the app and the other stand-ins call.
 */
package com.contrarywind.adapter;

/**
 * WheelView 的数据源
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
