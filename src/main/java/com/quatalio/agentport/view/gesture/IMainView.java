package com.quatalio.agentport.view.gesture;

/**
 * 用户手势访问页面提示接口
 */
public interface IMainView {
    /**
     * 显示提示语
     */
    void showTipsView();
}
