/*
 * Stand-in for Android-PickerView's IPickerViewData (com.contrarywind.interfaces) in this build,
 * because that library isn't served here; only the members the app implements.
 */
package com.contrarywind.interfaces;

/**
 * 条目在 WheelView 上显示的文字
 */
public interface IPickerViewData {

    String getPickerViewText();
}
