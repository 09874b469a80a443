// Stands in for com.dhh.websocket.WebSocketSubscriber of RxWebSocket 2.x (not served): the observer of RxWebSocket.get, split into onOpen/onMessage/onReconnect/onClose/onError. One instance may subscribe again after dispose (or replace its earlier subscription).
package com.dhh.websocket;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.WebSocket;

public abstract class WebSocketSubscriber implements Observer<WebSocketInfo>, Disposable {

    private Disposable disposable;

    @Override
    public final void onSubscribe(Disposable d) {
        Disposable previous = disposable;
        disposable = d;
        if (previous != null && !previous.isDisposed()) {
            previous.dispose();
        }
    }

    @Override
    public final void onNext(WebSocketInfo info) {
        if (info.isOnOpen()) {
            onOpen(info.getWebSocket());
        } else if (info.isOnReconnect()) {
            onReconnect();
        } else if (info.isOnClose()) {
            onClose();
        } else if (info.getStringMsg() != null) {
            onMessage(info.getStringMsg());
        }
    }

    /** The connection is open; webSocket can send. */
    protected void onOpen(WebSocket webSocket) {
        RxWebSocket.log("open " + webSocket.request().url());
    }

    protected abstract void onMessage(String text);

    /** The connection failed and is tried again after the configured interval. */
    protected void onReconnect() {
        RxWebSocket.log("reconnect");
    }

    /** The server closed the connection. */
    protected void onClose() {
        RxWebSocket.log("close");
    }

    @Override
    public void onError(Throwable e) {
        disposable = null;
        RxWebSocket.log("error " + e);
    }

    @Override
    public void onComplete() {
        disposable = null;
    }

    /** Closes this subscriber's connection (the socket itself closes when no one listens to it). */
    @Override
    public void dispose() {
        Disposable d = disposable;
        disposable = null;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposable == null || disposable.isDisposed();
    }
}
