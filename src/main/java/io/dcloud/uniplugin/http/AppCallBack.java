package io.dcloud.uniplugin.http;

/**
 * The plug-in's name for com.quatalio.baselibrary.network.AppCallBack: every callback is empty, so
 * subclasses override only the ones they need.
 */
public abstract class AppCallBack<T> extends com.quatalio.baselibrary.network.AppCallBack<T> {
}
