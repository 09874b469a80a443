/*
 * Callback with a single method that takes an int; what the value reports is left to callers and
 * implementers.
 */
package com.quatalio.baselibrary.utils;

public interface MessageConnectCallBack {
    void Connect(int text);
}
