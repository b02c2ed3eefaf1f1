/*
 * Builds the OkHttp client and the Retrofit instance that produce the laoShanApi proxy, all inside
 * the package-private constructor, which ApiFactory calls once.
 */
package com.belnolio.laoshan.net;

import com.belnolio.laoshan.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiRetrofit {

    private static final int DEFAULT_TIMEOUT = 10;
    public laoShanApi mLaoShanApi;
    //服务器地址
    public static final String LAOSHAN_BASE_URL = System.getProperty("laoshan.server", "http://203.0.113.10:8081/");

    public laoShanApi getLaoShanApiService() {
        return mLaoShanApi;
    }

    ApiRetrofit() {

        OkHttpClient.Builder okhttp_builder_SmartPark = new OkHttpClient.Builder();
        // Only the connect timeout is set, to 10 seconds, so read and write timeouts keep OkHttp's
        // defaults. Each request and response also passes through LoggingInterceptor.
        okhttp_builder_SmartPark.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        okhttp_builder_SmartPark.addInterceptor(new LoggingInterceptor());
        Retrofit retrofit_SmartPark = new Retrofit.Builder()
                .client(okhttp_builder_SmartPark.build())
                .baseUrl(LAOSHAN_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mLaoShanApi = retrofit_SmartPark.create(laoShanApi.class);
    }

}
