package com.galtador.mjk.model.http.api;

import com.galtador.mjk.model.bean.FeelslikeBean;
import com.galtador.mjk.model.http.response.GaltadorHttpResponse;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * This uses a separate host but the same GaltadorHttpResponse wrapper as the account calls.
 */
public interface WeatherTempApis {

    String HOST = "https://weather.example/user/";

    //获取服务器定位的体感温度完整信息
    @POST("getWeatherTemp.action")
    Flowable<GaltadorHttpResponse<FeelslikeBean>> getWeatherTemp(@Body RequestBody requestBody);
}
