// Stands in for com.dhh.websocket.RxWebSocket of RxWebSocket 2.x (not served): web sockets as RxJava streams over OkHttp's WebSocket: one shared connection per URL while someone listens, events on the main thread, reconnects after failures, send by URL.
package com.dhh.websocket;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class RxWebSocket {

    private static volatile Config config = new Config.Builder().build();
    private static OkHttpClient defaultClient;
    private static final Map<String, Observable<WebSocketInfo>> observables = new HashMap<>();
    private static final Map<String, WebSocket> openSockets = new ConcurrentHashMap<>();

    private RxWebSocket() {
    }

    public static void setConfig(Config newConfig) {
        config = newConfig;
    }

    static void log(String message) {
        Config c = config;
        if (c.showLog) {
            Log.d(c.logTag, message);
        }
    }

    private static synchronized OkHttpClient client() {
        if (config.client != null) return config.client;
        if (defaultClient == null) defaultClient = new OkHttpClient();
        return defaultClient;
    }

    /** The events of url's web socket; the connection opens with the first subscriber and closes when the last one disposes. */
    public static synchronized Observable<WebSocketInfo> get(final String url) {
        Observable<WebSocketInfo> observable = observables.get(url);
        if (observable == null) {
            observable = Observable.create(new Connection(url))
                    .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Observable<Throwable> errors) {
                            return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                                @Override
                                public ObservableSource<?> apply(Throwable e) {
                                    if (!(e instanceof IOException)) return Observable.error(e);
                                    Config c = config;
                                    return Observable.timer(c.reconnectInterval, c.reconnectIntervalTimeUnit);
                                }
                            });
                        }
                    })
                    .doFinally(new Action() {
                        @Override
                        public void run() {
                            synchronized (RxWebSocket.class) {
                                observables.remove(url);
                            }
                        }
                    })
                    .share()
                    .observeOn(AndroidSchedulers.mainThread());
            observables.put(url, observable);
        }
        return observable;
    }

    /** Sends text over url's open web socket; false when it isn't open. */
    public static boolean send(String url, String msg) {
        WebSocket webSocket = openSockets.get(url);
        if (webSocket == null) {
            log("send failed, not open: " + url);
            return false;
        }
        return webSocket.send(msg);
    }

    /** Closes every open web socket (used by RxLifecycle when the app's last activity is gone). */
    public static void closeAll() {
        List<WebSocket> sockets = new ArrayList<>(openSockets.values());
        for (WebSocket webSocket : sockets) {
            webSocket.close(1000, null);
        }
    }

    private static final class Connection implements ObservableOnSubscribe<WebSocketInfo> {
        private final String url;

        Connection(String url) {
            this.url = url;
        }

        @Override
        public void subscribe(ObservableEmitter<WebSocketInfo> source) {
            // OkHttp may call back from its reader and writer threads
            final ObservableEmitter<WebSocketInfo> emitter = source.serialize();
            Request request = new Request.Builder().url(url).build();
            final WebSocket webSocket = client().newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    openSockets.put(url, webSocket);
                    emitter.onNext(WebSocketInfo.open(webSocket));
                }

                // Only text frames become events here: binary frames fall to WebSocketListener's
                // default, empty onMessage(ByteString) and are dropped, whereas the library passes
                // ByteString messages on to subscribers.
                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    emitter.onNext(WebSocketInfo.message(webSocket, text));
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    webSocket.close(1000, null);
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    openSockets.remove(url, webSocket);
                    log("closed " + url + " " + code + " " + reason);
                    emitter.onNext(WebSocketInfo.close());
                    emitter.onComplete();
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    openSockets.remove(url, webSocket);
                    log("failure " + url + " " + t);
                    if (t instanceof IOException && !emitter.isDisposed()) {
                        emitter.onNext(WebSocketInfo.reconnect());
                    }
                    emitter.tryOnError(t);
                }
            });
            emitter.setCancellable(new Cancellable() {
                @Override
                public void cancel() {
                    openSockets.remove(url, webSocket);
                    if (!webSocket.close(1000, null)) {
                        webSocket.cancel();
                    }
                }
            });
        }
    }
}
