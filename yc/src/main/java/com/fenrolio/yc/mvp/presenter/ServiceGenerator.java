/*
 * Creates Retrofit services from builders shared for the life of the process, with a base URL
 * fixed once when the class loads; unlike createApi, it adds no call adapter factory.
 */
package com.fenrolio.yc.mvp.presenter;

import com.fenrolio.yc.constant.HttpConstants;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    public static final String API_BASE_URL = HttpConstants.getDomain();

    private static OkHttpClient.Builder httpClient =
            new OkHttpClient.Builder();

    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create());


    public static <S> S createService(Class<S> serviceClass) {
        // Builds a fresh OkHttpClient from the shared builder on every call and reuses the one
        // static Retrofit builder.
        Retrofit retrofit = builder.client(httpClient.build()).build();
        return retrofit.create(serviceClass);
    }
}
