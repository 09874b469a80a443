// Stands in for com.contrarywind.adapter.WheelAdapter (WheelView 4.1): the items a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
