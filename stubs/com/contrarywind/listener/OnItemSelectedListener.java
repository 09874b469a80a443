// Stands in for com.contrarywind.listener.OnItemSelectedListener (WheelView 4.1): told the index a WheelView settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
