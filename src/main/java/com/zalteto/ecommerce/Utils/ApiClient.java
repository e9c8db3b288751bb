package com.zalteto.ecommerce.Utils;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. The server's base URL is a setting: the system property
 * "api.base.url", else a server on this machine. A new Retrofit is built when the setting changes.
 */
public class ApiClient {

    private static final String DEFAULT_BASE_URL = "http://localhost:8080/api/";
    private static Retrofit retrofit;
    private static String baseUrl;

    public static synchronized Retrofit getRetrofitInstance() {
        String url = System.getProperty("api.base.url", DEFAULT_BASE_URL);
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Retrofit picks the main thread by itself only on a Dalvik VM; the callbacks
                    // touch views, so they are posted there on every host.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
