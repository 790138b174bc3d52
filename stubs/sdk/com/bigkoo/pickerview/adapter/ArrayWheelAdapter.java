/*
 * Stand-in for Android-PickerView's ArrayWheelAdapter (com.bigkoo.pickerview.adapter) in this
 * build, because that library isn't served here; only the members the app calls.
 */
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * 以 List 为数据源的 WheelAdapter;list 为 null 时没有条目
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }
}
