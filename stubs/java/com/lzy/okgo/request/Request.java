// Stand-in for OkGo's GetRequest/PostRequest: tag, form fields, and an asynchronous call through
// OkHttp 3. When the system property "okgo.server" is set (e.g. http://localhost:8090), every
// request goes to that base instead of the scheme and host of its URL, keeping path and query.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class Request<T> {
    private static final OkHttpClient sClient = new OkHttpClient();

    private final String mMethod;
    private final String mUrl;
    private Object mTag;
    private final FormBody.Builder mForm = new FormBody.Builder();

    public Request(String method, String url) {
        mMethod = method;
        mUrl = url;
    }

    public Request<T> tag(Object tag) {
        mTag = tag;
        return this;
    }

    /** A form field of the POST body. */
    public Request<T> params(String key, String value) {
        mForm.add(key, value);
        return this;
    }

    public void execute(final StringCallback callback) {
        String url = mUrl;
        String server = System.getProperty("okgo.server");
        if (server != null) {
            HttpUrl parsed = HttpUrl.get(mUrl);
            String query = parsed.encodedQuery();
            url = server.replaceAll("/+$", "") + parsed.encodedPath() + (query == null ? "" : "?" + query);
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(mTag);
        if ("POST".equals(mMethod)) {
            builder.post(mForm.build());
        }
        sClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final String body = response.body().string();
                response.close();
                deliver(callback, body, response.isSuccessful());
            }
        });
    }

    private static void deliver(final StringCallback callback, String body, final boolean success) {
        final com.lzy.okgo.model.Response<String> response = new com.lzy.okgo.model.Response<>(body);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
