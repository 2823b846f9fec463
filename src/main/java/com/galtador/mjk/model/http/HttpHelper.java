package com.galtador.mjk.model.http;

import com.galtador.mjk.model.bean.FeelslikeBean;
import com.galtador.mjk.model.bean.InstallBean;
import com.galtador.mjk.model.bean.RepairBean;
import com.galtador.mjk.model.bean.UserBean;
import com.galtador.mjk.model.http.response.GaltadorHttpNoDataResponse;
import com.galtador.mjk.model.http.response.GaltadorHttpResponse;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Backend calls exposed as Flowables. Calls that return a payload use GaltadorHttpResponse, and the
 * rest use GaltadorHttpNoDataResponse. commitpsw takes the phone, the new password and the SMS code,
 * while modifyPsw takes the old and new passwords. The list queries take only a page number.
 */
public interface HttpHelper {

    //<editor-fold desc="登录/忘记密码">
    //登录
    Flowable<GaltadorHttpResponse<UserBean>> login(String loginName, String password);

    //刷新token接口
    Flowable<GaltadorHttpResponse<UserBean>>refreshToken(String token);

    //注销用户
    Flowable<GaltadorHttpNoDataResponse<String>> logout();

    //获取验证码
    Flowable<GaltadorHttpNoDataResponse<String>> getCaptcha(String mobile);

    //找回密码
    Flowable<GaltadorHttpNoDataResponse<String>> findpsw(String mobile);

    //修改登录密码
    Flowable<GaltadorHttpNoDataResponse<String>> commitpsw(String phoneNumber, String passWord, String captcha);

    //修改登录密码
    Flowable<GaltadorHttpNoDataResponse<String>> modifyPsw(String oldPassword, String newPassword);


    //签到接口
    Flowable<GaltadorHttpNoDataResponse<String>> sign(String phoneNumber,String passWord,String captcha);

    //获取天气接口
    Flowable<GaltadorHttpResponse<FeelslikeBean>> getWeatherTemp(String adcode,String province,String city,String district,String latitude,String longitude);

    //获取保养纪录列表
    Flowable<GaltadorHttpResponse<List<InstallBean>>> findInstallByPage(int page);

    //提交保养纪录
    Flowable<GaltadorHttpNoDataResponse<String>> commitInstall(String address, String name, String phoneNumber, String installTime);

    //获取维修纪录列表
    Flowable<GaltadorHttpResponse<List<RepairBean>>> findRepairByPage(int page);

    //提交维修纪录
    Flowable<GaltadorHttpNoDataResponse<String>> commitRepair(String name, String phoneNumber, String address, String question, String path);


}
