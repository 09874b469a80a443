package com.quatalio.agentport.base.bean;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入监听基类：子类只实现 afterTextChanged
 */
public abstract class BaseTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public abstract void afterTextChanged(Editable s);
}
