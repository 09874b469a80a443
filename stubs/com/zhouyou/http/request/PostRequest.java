// Stands in for com.zhouyou.http.request.PostRequest of RxEasyHttp 2.1 (not served): a POST of a JSON body (upJson, parameters then go in the query), of a multipart form when files are added, else of a url-encoded form.
package com.zhouyou.http.request;

import com.zhouyou.http.body.UIProgressResponseCallBack;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest extends BaseRequest<PostRequest> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String json;
    private final List<FileParam> files = new ArrayList<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest params(String key, File file, String fileName, UIProgressResponseCallBack responseCallBack) {
        files.add(new FileParam(key, file, fileName, responseCallBack));
        return this;
    }

    @Override
    protected Request buildRequest() {
        if (json != null) {
            return requestBuilder(urlWithQuery()).post(RequestBody.create(JSON, json)).build();
        }
        RequestBody body;
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.getUrlParamsMap().entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (FileParam file : files) {
                multipart.addFormDataPart(file.key, file.fileName, file.body());
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.getUrlParamsMap().entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        }
        return requestBuilder(resolveUrl()).post(body).build();
    }

    private static final class FileParam {
        final String key;
        final File file;
        final String fileName;
        final UIProgressResponseCallBack callBack;

        FileParam(String key, File file, String fileName, UIProgressResponseCallBack callBack) {
            this.key = key;
            this.file = file;
            this.fileName = fileName == null ? file.getName() : fileName;
            this.callBack = callBack;
        }

        RequestBody body() {
            String type = URLConnection.guessContentTypeFromName(fileName);
            RequestBody body = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
            return callBack == null ? body : new ProgressBody(body, callBack);
        }
    }

    /** Counts the bytes written and reports them (at most every 100 ms, and at the end) on the main thread. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final UIProgressResponseCallBack callBack;

        ProgressBody(RequestBody delegate, UIProgressResponseCallBack callBack) {
            this.delegate = delegate;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                long lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = System.currentTimeMillis();
                    boolean done = written == total;
                    if (written > 0 && (done || now - lastReport >= 100)) {
                        lastReport = now;
                        report(written, total, done);
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }

        private void report(final long written, final long total, final boolean done) {
            onMainThread(new Runnable() {
                @Override
                public void run() {
                    callBack.onUIResponseProgress(written, total, done);
                }
            });
        }
    }
}
