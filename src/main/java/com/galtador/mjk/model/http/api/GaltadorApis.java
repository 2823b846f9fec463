/*
 * Declares the account, password and order endpoints as Retrofit methods whose relative paths end
 * in ".action". Two calls are GETs that take the phone as a query value; the rest are POSTs whose
 * body the caller builds. Replies come back as GaltadorHttpResponse holding data, or
 * GaltadorHttpNoDataResponse.
 */
package com.galtador.mjk.model.http.api;

import com.galtador.mjk.model.bean.InstallBean;
import com.galtador.mjk.model.bean.RepairBean;
import com.galtador.mjk.model.bean.UserBean;
import com.galtador.mjk.model.http.response.GaltadorHttpNoDataResponse;
import com.galtador.mjk.model.http.response.GaltadorHttpResponse;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GaltadorApis {

    /**
     * The trailing slash matters if this is used as the base URL: relative paths without a leading
     * slash resolve under the last path segment, so dropping it would lose that segment.
     */
    String HOST = "https://backend.example/mag/user/";
    //登录
    @POST("login.action")
    Flowable<GaltadorHttpResponse<UserBean>> login(@Body RequestBody requestBody);

    //退出登录
    @POST("logout.action")
    Flowable<GaltadorHttpNoDataResponse<String>> logout(@Body RequestBody requestBody);

    //token刷新
    @POST("refreshToken.action")
    Flowable<GaltadorHttpResponse<UserBean>> refreshToken(@Body RequestBody requestBody);

    //获取验证码
    @GET("getCaptcha.action")
    Flowable<GaltadorHttpNoDataResponse<String>> getCaptcha(@Query("phone") String phone);

    //注册
    @POST("sign.action")
    Flowable<GaltadorHttpNoDataResponse<String>> sign(@Body RequestBody requestBody);

    //忘记密码验证
    @GET("findpsw.action")
    Flowable<GaltadorHttpNoDataResponse<String>> findpsw(@Query("phone") String phone);

    //提交密码修改
    @POST("commitpsw.action")
    Flowable<GaltadorHttpNoDataResponse<String>> commitpsw(@Body RequestBody requestBody);

    //修改密码
    @POST("modifyPsw.action")
    Flowable<GaltadorHttpNoDataResponse<String>> modifyPsw(@Body RequestBody requestBody);

    //分页查询安装信息
    @POST("findInstallByPage.action")
    Flowable<GaltadorHttpResponse<List<InstallBean>>> findInstallByPage(@Body RequestBody requestBody);

    //分页查询维修信息
    @POST("findRepairByPage.action")
    Flowable<GaltadorHttpResponse<List<RepairBean>>> findRepairByPage(@Body RequestBody requestBody);

    //提交安装信息
    @POST("commitInstall.action")
    Flowable<GaltadorHttpNoDataResponse<String>> commitInstall(@Body RequestBody requestBody);

    //提交维修信息
    @POST("commitRepair.action")
    Flowable<GaltadorHttpNoDataResponse<String>> commitRepair(@Body RequestBody requestBody);
}
