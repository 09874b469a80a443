// Stands in for com.dhh.websocket.WebSocketInfo of RxWebSocket 2.x (not served): one event of a web socket stream: opened, a text message, reconnecting or closed.
package com.dhh.websocket;

import okhttp3.WebSocket;

public class WebSocketInfo {

    private final WebSocket webSocket;
    /**
     * Only a text payload is carried; the library's WebSocketInfo also carries a ByteString
     * message, which this stub has no field for.
     */
    private final String stringMsg;
    private final boolean onOpen;
    private final boolean onReconnect;
    private final boolean onClose;

    private WebSocketInfo(WebSocket webSocket, String stringMsg, boolean onOpen, boolean onReconnect, boolean onClose) {
        this.webSocket = webSocket;
        this.stringMsg = stringMsg;
        this.onOpen = onOpen;
        this.onReconnect = onReconnect;
        this.onClose = onClose;
    }

    static WebSocketInfo open(WebSocket webSocket) {
        return new WebSocketInfo(webSocket, null, true, false, false);
    }

    static WebSocketInfo message(WebSocket webSocket, String text) {
        return new WebSocketInfo(webSocket, text, false, false, false);
    }

    static WebSocketInfo reconnect() {
        return new WebSocketInfo(null, null, false, true, false);
    }

    static WebSocketInfo close() {
        return new WebSocketInfo(null, null, false, false, true);
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public String getStringMsg() {
        return stringMsg;
    }

    public boolean isOnOpen() {
        return onOpen;
    }

    public boolean isOnReconnect() {
        return onReconnect;
    }

    public boolean isOnClose() {
        return onClose;
    }
}
