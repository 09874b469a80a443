// Stands in for com.dhh.websocket.Config of RxWebSocket 2.x (not served): the web socket settings: OkHttp client, reconnect interval, log switch and tag.
package com.dhh.websocket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class Config {

    OkHttpClient client;
    long reconnectInterval = 1;
    TimeUnit reconnectIntervalTimeUnit = TimeUnit.SECONDS;
    boolean showLog;
    String logTag = "RxWebSocket";

    private Config() {
    }

    public static class Builder {
        private final Config config = new Config();

        public Builder setShowLog(boolean showLog, String logTag) {
            config.showLog = showLog;
            config.logTag = logTag;
            return this;
        }

        public Builder setClient(OkHttpClient client) {
            config.client = client;
            return this;
        }

        public Builder setReconnectInterval(long reconnectInterval, TimeUnit unit) {
            config.reconnectInterval = reconnectInterval;
            config.reconnectIntervalTimeUnit = unit;
            return this;
        }

        public Config build() {
            return config;
        }
    }
}
