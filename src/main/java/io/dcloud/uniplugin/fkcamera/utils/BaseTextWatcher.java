/*
 * Empty TextWatcher: all three callbacks do nothing, so a subclass overrides only what it needs
 * and the rest stay silent.
 */
package io.dcloud.uniplugin.fkcamera.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入监听的基类：只需覆盖关心的回调（多数只覆盖 afterTextChanged）
 */
public class BaseTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
