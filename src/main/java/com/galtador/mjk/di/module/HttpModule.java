/*
 * Builds the networking graph: one OkHttpClient with a 50 MiB disk cache and an interceptor that
 * reacts to connectivity, two Retrofit instances told apart by the @GaltadorUrl and
 * @WeatherTempUrl qualifiers, the API interface each one creates, and an IoT SDK client. Base URLs
 * come from system properties, with built-in defaults. Both Retrofit providers take the singleton
 * OkHttpClient, so its cache and timeouts apply to both.
 */
package com.galtador.mjk.di.module;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.galtador.mjk.app.Constants;
import com.galtador.mjk.di.qualifier.GaltadorUrl;
import com.galtador.mjk.di.qualifier.WeatherTempUrl;
import com.galtador.mjk.model.http.api.GaltadorApis;
import com.galtador.mjk.model.http.api.WeatherTempApis;
import com.galtador.mjk.util.SystemUtil;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

@Module
public  class  HttpModule {


    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient provideClient(OkHttpClient.Builder builder) {

        File cacheFile = new File(Constants.PATH_CACHE);
        // 1024 * 1024 * 50 = 52,428,800 bytes, a 50 MiB cap on the disk cache in the
        // Constants.PATH_CACHE directory.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);

        // Added twice below. As an application interceptor it runs before the cache, so an offline
        // request gets FORCE_CACHE and is answered from stored data, or with a 504 when nothing is
        // stored. As a network interceptor it runs only when a request actually goes out, and it
        // rewrites the response headers before the cache stores them.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();

                if (!SystemUtil.isNetworkConnected()) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }

                Response response = chain.proceed(request);

                // Connectivity is read again here, so the header branch follows the state after
                // the call, not before it.
                if (SystemUtil.isNetworkConnected()) {

                    response = response.newBuilder()
                            .header("Cache-Control", "public, max-age=0")
                            .removeHeader("Pragma")
                            .build();

                } else {

                    // 4 * 7 * 24 * 60 * 60 = 2,419,200 seconds, the four weeks of staleness
                    // accepted while offline.
                    int maxTime = 4 * 7 * 24 * 60 * 60;
                    response = response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxTime)
                            .removeHeader("Pragma")
                            .build();
                }
                return response;
            }
        };
        //只在网络请求条件下才启用拦截器设置
        builder.addNetworkInterceptor(interceptor);
        //断网情况下打开缓存
        builder.addInterceptor(interceptor);
        builder.cache(cache);

        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);

        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    @GaltadorUrl
    @Singleton
    @Provides
    Retrofit provideGaltadorRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // The mjk.backend system property overrides the built-in base URL. Retrofit rejects a base
        // URL that does not end in a slash.
        return createRetrofit(builder, client, System.getProperty("mjk.backend", "https://boiler-service.example/mag/user/"));
    }

    @WeatherTempUrl
    @Singleton
    @Provides
    Retrofit proviceWeatherTempRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, System.getProperty("mjk.weather", "http://weather-service.example/user/"));
    }


    //生成HenengService
    @Singleton
    @Provides
    GaltadorApis provideGaltadorService(@GaltadorUrl Retrofit retrofit) {
        return retrofit.create(GaltadorApis.class);
    }

    //生成WeatherTempApi
    @Singleton
    @Provides
    WeatherTempApis provideWeatherTempService(@WeatherTempUrl Retrofit retrofit) {
        return retrofit.create(WeatherTempApis.class);
    }

    //生成IotApi
    @Singleton
    @Provides
    IoTAPIClient provideIotAPIClient() {
        return new IoTAPIClientFactory().getClient();
    }

    /**
     * Adds RxJava 2 call adapters, so API methods can return RxJava types, and a fastjson
     * converter for request and response bodies.
     */
    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String baseUrl) {
        return builder.baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
    }
}
