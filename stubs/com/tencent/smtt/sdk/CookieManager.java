// Stand-in for Tencent X5 (TBS) SDK's com.tencent.smtt.sdk.CookieManager (not obtainable here): hands on to android.webkit.CookieManager.
package com.tencent.smtt.sdk;

/**
 * One lazily made wrapper; the singular removal calls pass a null callback, so nothing reports
 * when removal finishes.
 */
public class CookieManager {
    private static CookieManager instance;
    private final android.webkit.CookieManager base;

    private CookieManager(android.webkit.CookieManager base) {
        this.base = base;
    }

    public static synchronized CookieManager getInstance() {
        if (instance == null) instance = new CookieManager(android.webkit.CookieManager.getInstance());
        return instance;
    }

    public void setAcceptCookie(boolean accept) {
        base.setAcceptCookie(accept);
    }

    public void setCookie(String url, String value) {
        base.setCookie(url, value);
    }

    public void removeSessionCookies(ValueCallback<Boolean> callback) {
        base.removeSessionCookies(callback);
    }

    @SuppressWarnings("deprecation")
    public void removeSessionCookie() {
        base.removeSessionCookies(null);
    }

    @SuppressWarnings("deprecation")
    public void removeAllCookie() {
        base.removeAllCookies(null);
    }

    public void flush() {
        base.flush();
    }
}
