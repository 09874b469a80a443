// Stands in for com.bigkoo.pickerview.listener.OnOptionsSelectListener (Android-PickerView 4.1): given the indices picked on the option wheels when the picker is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
