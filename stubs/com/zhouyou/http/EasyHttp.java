// Stands in for com.zhouyou.http.EasyHttp of RxEasyHttp 2.1 (not served): the global settings (base URL, timeouts, interceptors, log) and the request factories; requests run on the served OkHttp 3 client, which honours the JVM proxy settings.
package com.zhouyou.http;

import android.app.Application;
import android.util.Log;

import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class EasyHttp {

    private static Application sContext;
    private static volatile EasyHttp singleton;

    private final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    private OkHttpClient okHttpClient;
    private String baseUrl;

    private EasyHttp() {
    }

    public static EasyHttp getInstance() {
        if (singleton == null) {
            synchronized (EasyHttp.class) {
                if (singleton == null) {
                    singleton = new EasyHttp();
                }
            }
        }
        return singleton;
    }

    public static void init(Application app) {
        sContext = app;
    }

    /** The Application given to init (null before init). */
    public static Application getContext() {
        // Before init this stub returns null, unlike RxEasyHttp, whose getContext throws an
        // ExceptionInInitializerError until init has been called.
        return sContext;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public static String getBaseUrl() {
        return getInstance().baseUrl;
    }

    /** With isPrintException true, each request and its answer are logged under tag. */
    public EasyHttp debug(String tag, boolean isPrintException) {
        if (isPrintException) {
            addInterceptor(new LogInterceptor(tag));
        }
        return this;
    }

    public EasyHttp setReadTimeOut(long readTimeOut) {
        synchronized (this) {
            okHttpClientBuilder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            okHttpClient = null;
        }
        return this;
    }

    public EasyHttp setWriteTimeOut(long writeTimeout) {
        synchronized (this) {
            okHttpClientBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            okHttpClient = null;
        }
        return this;
    }

    public EasyHttp setConnectTimeout(long connectTimeout) {
        synchronized (this) {
            okHttpClientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            okHttpClient = null;
        }
        return this;
    }

    public EasyHttp addInterceptor(Interceptor interceptor) {
        synchronized (this) {
            okHttpClientBuilder.addInterceptor(interceptor);
            okHttpClient = null;
        }
        return this;
    }

    /** The client built from the settings so far (rebuilt after a setting changes). */
    public static OkHttpClient getOkHttpClient() {
        EasyHttp http = getInstance();
        synchronized (http) {
            if (http.okHttpClient == null) {
                http.okHttpClient = http.okHttpClientBuilder.build();
            }
            return http.okHttpClient;
        }
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    public static void cancelSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private static final class LogInterceptor implements Interceptor {
        private final String tag;

        LogInterceptor(String tag) {
            this.tag = tag;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Log.d(tag, "--> " + request.method() + " " + request.url());
            long start = System.nanoTime();
            try {
                Response response = chain.proceed(request);
                Log.d(tag, "<-- " + response.code() + " " + request.url() + " ("
                        + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
                return response;
            } catch (IOException e) {
                Log.d(tag, "<-- HTTP FAILED: " + request.url() + " " + e);
                throw e;
            }
        }
    }
}
