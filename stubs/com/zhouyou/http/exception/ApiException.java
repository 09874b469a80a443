// Stands in for com.zhouyou.http.exception.ApiException of RxEasyHttp 2.1 (not served): the failure handed to the callbacks' onError, with a code and a message.
package com.zhouyou.http.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ApiException extends Exception {

    /** Codes for failures that carry no HTTP status or server code of their own. */
    public static final class ERROR {
        public static final int UNKNOWN = 1000;
        public static final int PARSE_ERROR = 1001;
        public static final int NETWORK_ERROR = 1002;
        public static final int TIMEOUT_ERROR = 1003;
    }

    private final int code;

    public ApiException(Throwable cause, int code) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Wraps any failure of a request: an ApiException stays as it is, the others get a code by their kind. */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(ERROR.TIMEOUT_ERROR, "连接超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(ERROR.NETWORK_ERROR, "网络连接失败");
        }
        if (e instanceof JsonParseException) {
            return new ApiException(e, ERROR.PARSE_ERROR);
        }
        if (e instanceof IOException) {
            return new ApiException(e, ERROR.NETWORK_ERROR);
        }
        return new ApiException(e, ERROR.UNKNOWN);
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", message=" + getMessage() + "}";
    }
}
