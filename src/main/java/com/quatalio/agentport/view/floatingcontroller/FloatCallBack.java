/*
 * Declares show, hide and head-image URL operations for a floating controller.
 */
package com.quatalio.agentport.view.floatingcontroller;

public interface FloatCallBack {
    void show();

    void hide();

    void setHeadURL(String url);
}
