// Stands in for com.zhouyou.http.request.DownloadRequest of RxEasyHttp 2.1 (not served): a GET whose body is saved to savePath/saveName, with progress and the saved path handed to DownloadProgressCallBack on the main thread.
package com.zhouyou.http.request;

import android.app.Application;
import android.os.Environment;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest extends BaseRequest<DownloadRequest> {

    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected Request buildRequest() {
        return requestBuilder(urlWithQuery()).get().build();
    }

    /** savePath/saveName; without a name the URL's last segment, without a path the app's download folder. */
    private File targetFile() {
        String name = saveName;
        if (name == null || name.isEmpty()) {
            List<String> segments = resolveUrl().pathSegments();
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (name.isEmpty()) name = "download_" + System.currentTimeMillis();
        }
        File dir;
        if (savePath != null && !savePath.isEmpty()) {
            dir = new File(savePath);
        } else {
            Application app = EasyHttp.getContext();
            File external = app == null ? null : app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            dir = external != null ? external : app != null ? app.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        }
        return new File(dir, name);
    }

    /** Progress events are {bytesRead, contentLength, done(1/0)}. */
    private Observable<long[]> save(final Response response, final File target) {
        return Observable.create(new ObservableOnSubscribe<long[]>() {
            @Override
            public void subscribe(ObservableEmitter<long[]> emitter) {
                ResponseBody body = response.body();
                try {
                    if (body == null) throw new IOException("empty response");
                    long total = body.contentLength();
                    File dir = target.getParentFile();
                    if (dir != null && !dir.exists() && !dir.mkdirs()) {
                        throw new IOException("can't create " + dir);
                    }
                    long read = 0;
                    long lastReport = 0;
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(target);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            if (emitter.isDisposed()) throw new IOException("Canceled");
                            out.write(buffer, 0, n);
                            read += n;
                            long now = System.currentTimeMillis();
                            if (now - lastReport >= 100) {
                                lastReport = now;
                                emitter.onNext(new long[]{read, total, 0});
                            }
                        }
                        out.flush();
                    } finally {
                        out.close();
                    }
                    emitter.onNext(new long[]{read, total < 0 ? read : total, 1});
                    emitter.onComplete();
                } catch (Throwable e) {
                    target.delete();
                    emitter.tryOnError(ApiException.handleException(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    public <T> Disposable execute(final DownloadProgressCallBack<T> callBack) {
        final File target = targetFile();
        DisposableObserver<long[]> observer = new DisposableObserver<long[]>() {
            @Override
            public void onNext(long[] progress) {
                // a zero length has no progress to tell (callers divide by it)
                if (progress[1] != 0) {
                    callBack.update(progress[0], progress[1], progress[2] == 1);
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(ApiException.handleException(e));
            }

            @Override
            public void onComplete() {
                callBack.onComplete(target.getAbsolutePath());
            }
        };
        onMainThread(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        responseObservable().flatMap(new Function<Response, ObservableSource<long[]>>() {
            @Override
            public ObservableSource<long[]> apply(Response response) {
                return save(response, target);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observer;
    }
}
