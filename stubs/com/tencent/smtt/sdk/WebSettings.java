// Stand-in for Tencent X5 (TBS) SDK's com.tencent.smtt.sdk.WebSettings (not obtainable here): hands every setting
// on to the android.webkit.WebSettings of the WebView it belongs to. The platform's method list below is written
// out because WebSettings is abstract; setAppCacheEnabled, which the platform dropped, is only recorded.
package com.tencent.smtt.sdk;

/**
 * Here this class is an android.webkit.WebSettings subclass that forwards to the platform
 * settings, while the X5 WebSettings is a class of its own that sends each setting to the settings
 * of whichever core, X5 or system, is in use.
 */
public class WebSettings extends android.webkit.WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;

    private final android.webkit.WebSettings base;
    private boolean appCacheEnabled;

    WebSettings(android.webkit.WebSettings base) {
        this.base = base;
    }

    /** The platform has no application cache any more; the choice is only kept. */
    public void setAppCacheEnabled(boolean enabled) {
        // The value is stored and never read, so it changes nothing about loading, whereas the X5
        // class passes it on to the settings of the core it wraps.
        appCacheEnabled = enabled;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setNavDump(boolean a0) {
        base.setNavDump(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getNavDump() {
        return base.getNavDump();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setSupportZoom(boolean a0) {
        base.setSupportZoom(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean supportZoom() {
        return base.supportZoom();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setMediaPlaybackRequiresUserGesture(boolean a0) {
        base.setMediaPlaybackRequiresUserGesture(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getMediaPlaybackRequiresUserGesture() {
        return base.getMediaPlaybackRequiresUserGesture();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setBuiltInZoomControls(boolean a0) {
        base.setBuiltInZoomControls(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getBuiltInZoomControls() {
        return base.getBuiltInZoomControls();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDisplayZoomControls(boolean a0) {
        base.setDisplayZoomControls(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getDisplayZoomControls() {
        return base.getDisplayZoomControls();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setAllowFileAccess(boolean a0) {
        base.setAllowFileAccess(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getAllowFileAccess() {
        return base.getAllowFileAccess();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setAllowContentAccess(boolean a0) {
        base.setAllowContentAccess(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getAllowContentAccess() {
        return base.getAllowContentAccess();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setLoadWithOverviewMode(boolean a0) {
        base.setLoadWithOverviewMode(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getLoadWithOverviewMode() {
        return base.getLoadWithOverviewMode();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setEnableSmoothTransition(boolean a0) {
        base.setEnableSmoothTransition(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean enableSmoothTransition() {
        return base.enableSmoothTransition();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUseWebViewBackgroundForOverscrollBackground(boolean a0) {
        base.setUseWebViewBackgroundForOverscrollBackground(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getUseWebViewBackgroundForOverscrollBackground() {
        return base.getUseWebViewBackgroundForOverscrollBackground();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setSaveFormData(boolean a0) {
        base.setSaveFormData(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getSaveFormData() {
        return base.getSaveFormData();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setSavePassword(boolean a0) {
        base.setSavePassword(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getSavePassword() {
        return base.getSavePassword();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setTextZoom(int a0) {
        base.setTextZoom(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getTextZoom() {
        return base.getTextZoom();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setAcceptThirdPartyCookies(boolean a0) {
        base.setAcceptThirdPartyCookies(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getAcceptThirdPartyCookies() {
        return base.getAcceptThirdPartyCookies();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDefaultZoom(android.webkit.WebSettings.ZoomDensity a0) {
        base.setDefaultZoom(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public android.webkit.WebSettings.ZoomDensity getDefaultZoom() {
        return base.getDefaultZoom();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setLightTouchEnabled(boolean a0) {
        base.setLightTouchEnabled(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getLightTouchEnabled() {
        return base.getLightTouchEnabled();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserAgent(int a0) {
        base.setUserAgent(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getUserAgent() {
        return base.getUserAgent();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUseWideViewPort(boolean a0) {
        base.setUseWideViewPort(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getUseWideViewPort() {
        return base.getUseWideViewPort();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setSupportMultipleWindows(boolean a0) {
        base.setSupportMultipleWindows(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean supportMultipleWindows() {
        return base.supportMultipleWindows();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm a0) {
        base.setLayoutAlgorithm(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public android.webkit.WebSettings.LayoutAlgorithm getLayoutAlgorithm() {
        return base.getLayoutAlgorithm();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setStandardFontFamily(java.lang.String a0) {
        base.setStandardFontFamily(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public java.lang.String getStandardFontFamily() {
        return base.getStandardFontFamily();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setFixedFontFamily(java.lang.String a0) {
        base.setFixedFontFamily(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public java.lang.String getFixedFontFamily() {
        return base.getFixedFontFamily();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setSansSerifFontFamily(java.lang.String a0) {
        base.setSansSerifFontFamily(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public java.lang.String getSansSerifFontFamily() {
        return base.getSansSerifFontFamily();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setSerifFontFamily(java.lang.String a0) {
        base.setSerifFontFamily(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public java.lang.String getSerifFontFamily() {
        return base.getSerifFontFamily();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setCursiveFontFamily(java.lang.String a0) {
        base.setCursiveFontFamily(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public java.lang.String getCursiveFontFamily() {
        return base.getCursiveFontFamily();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setFantasyFontFamily(java.lang.String a0) {
        base.setFantasyFontFamily(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public java.lang.String getFantasyFontFamily() {
        return base.getFantasyFontFamily();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setMinimumFontSize(int a0) {
        base.setMinimumFontSize(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getMinimumFontSize() {
        return base.getMinimumFontSize();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setMinimumLogicalFontSize(int a0) {
        base.setMinimumLogicalFontSize(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getMinimumLogicalFontSize() {
        return base.getMinimumLogicalFontSize();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDefaultFontSize(int a0) {
        base.setDefaultFontSize(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getDefaultFontSize() {
        return base.getDefaultFontSize();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDefaultFixedFontSize(int a0) {
        base.setDefaultFixedFontSize(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getDefaultFixedFontSize() {
        return base.getDefaultFixedFontSize();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setLoadsImagesAutomatically(boolean a0) {
        base.setLoadsImagesAutomatically(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getLoadsImagesAutomatically() {
        return base.getLoadsImagesAutomatically();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setBlockNetworkImage(boolean a0) {
        base.setBlockNetworkImage(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getBlockNetworkImage() {
        return base.getBlockNetworkImage();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setBlockNetworkLoads(boolean a0) {
        base.setBlockNetworkLoads(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getBlockNetworkLoads() {
        return base.getBlockNetworkLoads();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setJavaScriptEnabled(boolean a0) {
        base.setJavaScriptEnabled(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setAllowUniversalAccessFromFileURLs(boolean a0) {
        base.setAllowUniversalAccessFromFileURLs(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setAllowFileAccessFromFileURLs(boolean a0) {
        base.setAllowFileAccessFromFileURLs(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setPluginsEnabled(boolean a0) {
        base.setPluginsEnabled(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setPluginState(android.webkit.WebSettings.PluginState a0) {
        base.setPluginState(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDatabasePath(java.lang.String a0) {
        base.setDatabasePath(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setGeolocationDatabasePath(java.lang.String a0) {
        base.setGeolocationDatabasePath(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDatabaseEnabled(boolean a0) {
        base.setDatabaseEnabled(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDomStorageEnabled(boolean a0) {
        base.setDomStorageEnabled(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getDomStorageEnabled() {
        return base.getDomStorageEnabled();
    }

    @SuppressWarnings("deprecation")
    @Override
    public java.lang.String getDatabasePath() {
        return base.getDatabasePath();
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getDatabaseEnabled() {
        return base.getDatabaseEnabled();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setGeolocationEnabled(boolean a0) {
        base.setGeolocationEnabled(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getJavaScriptEnabled() {
        return base.getJavaScriptEnabled();
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getAllowUniversalAccessFromFileURLs() {
        return base.getAllowUniversalAccessFromFileURLs();
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getAllowFileAccessFromFileURLs() {
        return base.getAllowFileAccessFromFileURLs();
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getPluginsEnabled() {
        return base.getPluginsEnabled();
    }

    @SuppressWarnings("deprecation")
    @Override
    public android.webkit.WebSettings.PluginState getPluginState() {
        return base.getPluginState();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setJavaScriptCanOpenWindowsAutomatically(boolean a0) {
        base.setJavaScriptCanOpenWindowsAutomatically(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getJavaScriptCanOpenWindowsAutomatically() {
        return base.getJavaScriptCanOpenWindowsAutomatically();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDefaultTextEncodingName(java.lang.String a0) {
        base.setDefaultTextEncodingName(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public java.lang.String getDefaultTextEncodingName() {
        return base.getDefaultTextEncodingName();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserAgentString(java.lang.String a0) {
        base.setUserAgentString(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public java.lang.String getUserAgentString() {
        return base.getUserAgentString();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setNeedInitialFocus(boolean a0) {
        base.setNeedInitialFocus(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setRenderPriority(android.webkit.WebSettings.RenderPriority a0) {
        base.setRenderPriority(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setCacheMode(int a0) {
        base.setCacheMode(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getCacheMode() {
        return base.getCacheMode();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setMixedContentMode(int a0) {
        base.setMixedContentMode(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getMixedContentMode() {
        return base.getMixedContentMode();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setVideoOverlayForEmbeddedEncryptedVideoEnabled(boolean a0) {
        base.setVideoOverlayForEmbeddedEncryptedVideoEnabled(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getVideoOverlayForEmbeddedEncryptedVideoEnabled() {
        return base.getVideoOverlayForEmbeddedEncryptedVideoEnabled();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setOffscreenPreRaster(boolean a0) {
        base.setOffscreenPreRaster(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getOffscreenPreRaster() {
        return base.getOffscreenPreRaster();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setSafeBrowsingEnabled(boolean a0) {
        base.setSafeBrowsingEnabled(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getSafeBrowsingEnabled() {
        return base.getSafeBrowsingEnabled();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDisabledActionModeMenuItems(int a0) {
        base.setDisabledActionModeMenuItems(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getDisabledActionModeMenuItems() {
        return base.getDisabledActionModeMenuItems();
    }
}
