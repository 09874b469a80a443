package com.quatalio.agentport.base.userinterface;

/**
 * 下载/请求结果回调：content arrives as a raw string; onError carries no detail.
 * (Java interface so Kotlin implementers may take the content as String or String?)
 */
public interface HttpRequest {
    void onComplete(String content);

    void onError();
}
