// Stand-in for Tencent X5 (TBS) SDK's com.tencent.smtt.sdk.WebChromeClient (not obtainable here): a platform
// WebChromeClient whose callbacks are handed on to the X5-typed ones the app overrides; those default to the
// platform's behaviour.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient extends android.webkit.WebChromeClient {
    /** What the page asked of the file chooser, as the platform gave it. */
    public static class FileChooserParams {
        final android.webkit.WebChromeClient.FileChooserParams base;

        FileChooserParams(android.webkit.WebChromeClient.FileChooserParams base) {
            this.base = base;
        }
    }

    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    /** By default no chooser is shown (false), as the platform does. */
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return false;
    }

    @Override
    public final void onProgressChanged(android.webkit.WebView view, int newProgress) {
        onProgressChanged((WebView) view, newProgress);
    }

    @Override
    public final boolean onShowFileChooser(android.webkit.WebView view,
                                           final android.webkit.ValueCallback<Uri[]> filePathCallback,
                                           android.webkit.WebChromeClient.FileChooserParams params) {
        return onShowFileChooser((WebView) view, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                filePathCallback.onReceiveValue(value);
            }
        }, new FileChooserParams(params));
    }
}
