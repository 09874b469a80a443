/*
 * Implements all three TextWatcher callbacks as no-ops so an anonymous subclass can override only
 * the one it needs. The class is abstract, so it must be subclassed even when nothing is
 * overridden.
 */
package com.quatalio.agentport.base.bean;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入监听基类（三个回调都不做事）：子类只重写需要的那个，一般是 afterTextChanged
 */
public abstract class BaseTextWatcher implements TextWatcher {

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
