/*
 * Builds two Retrofit clients, once per process, that share a setup: Gson conversion and an OkHttp
 * client that signs each request with SignInterceptor. They differ only in the base URL taken from
 * AppConfig. getInstance creates the single factory lazily on its first call, and createService
 * uses AppConfig.getVersion to choose which client builds the requested service interface.
 */
package com.cydedor.ljx.visaclient.api;

import okhttp3.OkHttpClient;

import com.cydedor.ljx.visaclient.base.AppConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceFactory {
    private static ApiServiceFactory instance;
    private Retrofit primaryRetrofit;
    private Retrofit secondaryRetrofit;

    private ApiServiceFactory() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(AppConfig.getApiUrl())
                .client(createClient())
                .addConverterFactory(GsonConverterFactory.create());

        primaryRetrofit = builder.build();

        builder = new Retrofit.Builder()
                .baseUrl(AppConfig.getBackupApiUrl())
                .client(createClient())
                .addConverterFactory(GsonConverterFactory.create());

        secondaryRetrofit = builder.build();
    }

    public static ApiServiceFactory getInstance() {
        if (instance == null)
            instance = new ApiServiceFactory();
        return instance;
    }

    /**
     * Called once per Retrofit instance, so each one gets its own OkHttpClient and its own
     * SignInterceptor.
     */
    private static OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new SignInterceptor());
        return builder.build();
    }

    public <T> T createService(Class<T> clazz) {
        // Version 1 selects the primary URL; any other value, such as 0 or 2, selects the backup
        // URL.
        return (AppConfig.getVersion() != 1
                ? secondaryRetrofit : primaryRetrofit).create(clazz);
    }
}
