// Stands in for com.bigkoo.pickerview.listener.OnTimeSelectChangeListener (Android-PickerView 4.1): given the date each time a time wheel settles.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
