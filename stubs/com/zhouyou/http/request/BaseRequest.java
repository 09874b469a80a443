// Stands in for com.zhouyou.http.request.BaseRequest of RxEasyHttp 2.1 (not served): what Get/Post/Download requests share: URL, parameters, headers, the OkHttp call, parsing with Gson and handing the result to the caller on the main thread.
package com.zhouyou.http.request;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.utils.TypeResolver;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {

    private static final Gson GSON = new Gson();

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public BaseRequest(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return (R) this;
    }

    public R params(Map<String, String> map) {
        params.put(map);
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    /** The OkHttp request for this method, URL, parameters, body and headers. */
    protected abstract Request buildRequest();

    /** A full http(s) URL as it is, otherwise resolved against EasyHttp's base URL. */
    protected HttpUrl resolveUrl() {
        HttpUrl full = HttpUrl.parse(url);
        if (full != null) return full;
        String base = EasyHttp.getBaseUrl();
        HttpUrl baseUrl = base == null ? null : HttpUrl.parse(base);
        HttpUrl resolved = baseUrl == null ? null : baseUrl.resolve(url);
        if (resolved == null) {
            throw new IllegalArgumentException("bad url: " + url + " (base url " + base + ")");
        }
        return resolved;
    }

    /** The URL with the parameters added as its query. */
    protected HttpUrl urlWithQuery() {
        HttpUrl.Builder builder = resolveUrl().newBuilder();
        for (Map.Entry<String, String> entry : params.getUrlParamsMap().entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    protected Request.Builder requestBuilder(HttpUrl httpUrl) {
        Request.Builder builder = new Request.Builder().url(httpUrl);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    /** Sends the request when subscribed: emits the response, closes nothing (the subscriber must). A failure or non-2xx answer ends in ApiException. */
    protected Observable<Response> responseObservable() {
        return Observable.create(new ObservableOnSubscribe<Response>() {
            @Override
            public void subscribe(ObservableEmitter<Response> emitter) {
                try {
                    // Each request is made exactly once: this stub never retries a failed call,
                    // while RxEasyHttp retries failed requests by default.
                    final Call call = EasyHttp.getOkHttpClient().newCall(buildRequest());
                    emitter.setCancellable(new Cancellable() {
                        @Override
                        public void cancel() {
                            call.cancel();
                        }
                    });
                    Response response = call.execute();
                    if (!response.isSuccessful()) {
                        response.close();
                        String message = response.message();
                        throw new ApiException(response.code(),
                                message == null || message.isEmpty() ? "HTTP " + response.code() : message);
                    }
                    emitter.onNext(response);
                    emitter.onComplete();
                } catch (Throwable e) {
                    emitter.tryOnError(ApiException.handleException(e));
                }
            }
        });
    }

    /** The response body as text ("" when there is none). */
    protected Observable<String> bodyObservable() {
        return responseObservable().map(new Function<Response, String>() {
            @Override
            public String apply(Response response) throws Exception {
                try {
                    ResponseBody body = response.body();
                    return body == null ? "" : body.string();
                } finally {
                    response.close();
                }
            }
        });
    }

    private static boolean isText(Type type) {
        return type == String.class || type == Object.class || type == CharSequence.class;
    }

    /**
     * Text types get the body as it is. Otherwise without an envelope the body is parsed as type;
     * with one it is parsed as envelope&lt;type&gt;, a failing envelope ends in ApiException(code, msg)
     * and its data is the result.
     */
    private static Object parse(String body, Type type, Class<?> envelope) throws ApiException {
        if (isText(type)) return body;
        if (envelope == null) return GSON.fromJson(body, type);
        Type envelopeType = envelope.getTypeParameters().length == 1
                ? TypeToken.getParameterized(envelope, type).getType() : envelope;
        ApiResult<?> result = GSON.fromJson(body, envelopeType);
        if (result == null) {
            throw new ApiException(ApiException.ERROR.PARSE_ERROR, "empty response");
        }
        if (!result.isOk()) {
            throw new ApiException(result.getCode(), result.getMsg());
        }
        return result.getData();
    }

    private <T> Observable<T> observe(final Type type, final Class<?> envelope) {
        return bodyObservable().map(new Function<String, T>() {
            @Override
            public T apply(String body) throws Exception {
                Object value = parse(body, type, envelope);
                if (value == null) {
                    throw new ApiException(ApiException.ERROR.PARSE_ERROR, "no data in response");
                }
                return (T) value;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public <T> Observable<T> execute(Class<T> clazz) {
        return observe(clazz, null);
    }

    public <T> Observable<T> execute(Type type) {
        return observe(type, null);
    }

    public <T> Observable<T> execute(CallClazzProxy<? extends ApiResult<T>, T> proxy) {
        return observe(proxy.getType(), proxy.getEnvelopeClass());
    }

    public <T> Disposable execute(CallBack<T> callBack) {
        return call(callBack, TypeResolver.argumentOf(callBack.getClass(), CallBack.class, 0), null);
    }

    public <T> Disposable execute(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        return call(proxy.getCallBack(), proxy.getType(), proxy.getEnvelopeClass());
    }

    /** Runs r now on the main thread, or queues it there from any other thread. */
    protected static void onMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(r);
        }
    }

    /** onStart, then the request on an io thread; onSuccess or onError and then onCompleted on the main thread. */
    private <T> Disposable call(final CallBack<T> callBack, final Type type, final Class<?> envelope) {
        DisposableObserver<Object[]> observer = new DisposableObserver<Object[]>() {
            @Override
            public void onNext(Object[] value) {
                callBack.onSuccess((T) value[0]);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(ApiException.handleException(e));
                callBack.onCompleted();
            }

            @Override
            public void onComplete() {
                callBack.onCompleted();
            }
        };
        if (callBack instanceof ProgressDialogCallBack) {
            ((ProgressDialogCallBack<T>) callBack).subscription(observer);
        }
        onMainThread(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        bodyObservable().map(new Function<String, Object[]>() {
            @Override
            public Object[] apply(String body) throws Exception {
                return new Object[]{parse(body, type, envelope)};
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observer;
    }
}
