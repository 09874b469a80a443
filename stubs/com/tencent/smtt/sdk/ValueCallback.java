// Stand-in for Tencent X5 (TBS) SDK's com.tencent.smtt.sdk.ValueCallback (not obtainable here): the platform's callback under the X5 name.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
    @Override
    void onReceiveValue(T value);
}
