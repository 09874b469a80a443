// Stands in for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView 4.1): given the custom layout a picker was built with, to wire its own views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
