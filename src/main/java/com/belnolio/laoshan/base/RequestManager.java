/*
 * Blocking HTTP requests of the older screens (call it off the main thread). The url is usually a
 * path from R.string and is resolved against the server setting (ApiRetrofit.LAOSHAN_BASE_URL).
 * Each request (type 0 from every caller) is a GET with the params as query; the answer text comes back, or null on any failure.
 */
package com.belnolio.laoshan.base;

import android.util.Log;

import com.belnolio.laoshan.net.ApiRetrofit;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestManager {

    private static final String TAG = "RequestManager";
    private static RequestManager sInstance;
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private RequestManager() {
    }

    public static synchronized RequestManager getInstance() {
        if (sInstance == null) {
            sInstance = new RequestManager();
        }
        return sInstance;
    }

    public String requestSyn(String url, int type, HashMap<String, String> params) {
        HttpUrl base = HttpUrl.parse(ApiRetrofit.LAOSHAN_BASE_URL);
        HttpUrl httpUrl = base == null ? null : base.resolve(url);
        if (httpUrl == null) {
            Log.e(TAG, "bad url " + url);
            return null;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        try (Response response = mClient.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                Log.e(TAG, "request failed " + response.code() + " " + request.url());
                return null;
            }
            return response.body().string();
        } catch (Exception e) {
            Log.e(TAG, "request failed " + request.url(), e);
            return null;
        }
    }
}
