/*
 * Implements HttpHelper by turning plain arguments into OkHttp request bodies and handing them to
 * one of two injected Retrofit interfaces, returning their Flowable unchanged. Most calls put
 * their fields in a HashMap and serialize it with fastjson into a UTF-8 JSON body. commitInstall
 * sends a url-encoded form, commitRepair sends a multipart form with an image, and getCaptcha and
 * findpsw pass the phone straight through as a query value. Where a session token is needed, it is
 * read from App.getInstance().getSessionID() while the body is built, so the value current at call
 * time is sent, not the value at subscription.
 */
package com.galtador.mjk.model.http;

import com.alibaba.fastjson.JSONObject;
import com.galtador.mjk.app.App;
import com.galtador.mjk.model.bean.FeelslikeBean;
import com.galtador.mjk.model.bean.InstallBean;
import com.galtador.mjk.model.bean.RepairBean;
import com.galtador.mjk.model.bean.UserBean;
import com.galtador.mjk.model.http.api.GaltadorApis;
import com.galtador.mjk.model.http.api.WeatherTempApis;
import com.galtador.mjk.model.http.response.GaltadorHttpNoDataResponse;
import com.galtador.mjk.model.http.response.GaltadorHttpResponse;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 类的功能描述：具体的http请求实现方法
 */

public class RetrofitHelper implements HttpHelper {

    /**
     * Account and order calls go through mGaltadorApis; only getWeatherTemp uses mWeatherTempApis,
     * which points at a different host.
     */
    private GaltadorApis mGaltadorApis;
    private WeatherTempApis mWeatherTempApis;

    /**
     * The injector supplies both interfaces; RetrofitHelper_Factory calls this constructor with
     * them.
     */
    @Inject
    public RetrofitHelper(GaltadorApis mGaltadorApis, WeatherTempApis mWeatherTempApis) {
        this.mGaltadorApis = mGaltadorApis;
        this.mWeatherTempApis = mWeatherTempApis;
    }

    /**
     * The phone number goes under the key "loginName", not "phone" as in sign and commitpsw, so
     * the body is {"loginName":…,"password":…}.
     */
    @Override
    public Flowable<GaltadorHttpResponse<UserBean>> login(String phoneNumber, String passWord) {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("loginName",phoneNumber);
        params.put("password",passWord);
        String paramJson = JSONObject.toJSONString(params);
        // Every JSON method in this class builds its body with this same media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),paramJson);
        return mGaltadorApis.login(body);
    }

    /**
     * Takes no argument; the only field is the session token, so logout depends on a session ID
     * already being held by App.
     */
    @Override
    public Flowable<GaltadorHttpNoDataResponse<String>> logout() {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("token",App.getInstance().getSessionID());
        String paramJson = JSONObject.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),paramJson);
        return mGaltadorApis.logout(body);
    }

    /**
     * Unlike logout, the token comes from the caller instead of App's session.
     */
    @Override
    public Flowable<GaltadorHttpResponse<UserBean>> refreshToken(String token) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("token",token);
        String paramJson = JSONObject.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),paramJson);
        return mGaltadorApis.refreshToken(body);
    }

    /**
     * Sent as a GET with the number as the "phone" query value; no body is built.
     */
    @Override
    public Flowable<GaltadorHttpNoDataResponse<String>> getCaptcha(String phoneNumber) {
        return mGaltadorApis.getCaptcha(phoneNumber);
    }

    /**
     * Uses the same three keys as commitpsw, so the two bodies have the same shape and only the
     * endpoint differs.
     */
    @Override
    public Flowable<GaltadorHttpNoDataResponse<String>> sign(String phoneNumber, String passWord, String captcha) {
        Map<String,Object> rmap = new HashMap<String,Object>();
        rmap.put("phone",phoneNumber);
        rmap.put("password",passWord);
        rmap.put("captcha",captcha);
        String paramJson = JSONObject.toJSONString(rmap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),paramJson);
        return mGaltadorApis.sign(body);
    }

    @Override
    public Flowable<GaltadorHttpNoDataResponse<String>> findpsw(String phoneNumber) {
        return mGaltadorApis.findpsw(phoneNumber);
    }

    /**
     * Same body as sign (phone, password, captcha), sent to the commit-password endpoint.
     */
    @Override
    public Flowable<GaltadorHttpNoDataResponse<String>> commitpsw(String phoneNumber, String passWord, String captcha) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("phone",phoneNumber);
        map.put("password",passWord);
        map.put("captcha",captcha);
        String paramJson = JSONObject.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),paramJson);
        return mGaltadorApis.commitpsw(body);
    }

    /**
     * The old password goes under "password" and the new one under "newpsw", together with the
     * session token.
     */
    @Override
    public Flowable<GaltadorHttpNoDataResponse<String>> modifyPsw(String oldPassWord, String newPassWord) {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("token",App.getInstance().getSessionID());
        params.put("password",oldPassWord);
        params.put("newpsw",newPassWord);
        String paramJson = JSONObject.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),paramJson);
        return mGaltadorApis.modifyPsw(body);
    }

    /**
     * currentPage is written as a JSON number, e.g. 2 gives "page":2; no range check is done here,
     * so 0 or a negative page is sent as is.
     */
    @Override
    public Flowable<GaltadorHttpResponse<List<InstallBean>>> findInstallByPage(int currentPage) {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("token",App.getInstance().getSessionID());
        params.put("page",currentPage);
        String paramJson = JSONObject.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),paramJson);
        return mGaltadorApis.findInstallByPage(body);
    }

    /**
     * Built exactly like findInstallByPage; only the endpoint and the element type of the returned
     * list differ.
     */
    @Override
    public Flowable<GaltadorHttpResponse<List<RepairBean>>> findRepairByPage(int currentPage) {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("token",App.getInstance().getSessionID());
        params.put("page",currentPage);
        String paramJson = JSONObject.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),paramJson);
        return mGaltadorApis.findRepairByPage(body);
    }

    /**
     * Sends a url-encoded form rather than JSON, so the server receives these install-prefixed
     * fields as form parameters.
     */
    @Override
    public Flowable<GaltadorHttpNoDataResponse<String>> commitInstall(String address, String name, String phoneNumber, String installTime) {
        RequestBody body = new FormBody.Builder()
                .add("token",App.getInstance().getSessionID())
                .add("installAddress",address)
                .add("installName",name).add("installMobile",phoneNumber).add("installInstallTime",installTime)
                .build();
        return mGaltadorApis.commitInstall(body);
    }

    @Override
    public Flowable<GaltadorHttpNoDataResponse<String>> commitRepair(String name, String phoneNumber, String address, String question, String path) {
        // The file is not checked here; the body reads it only when the request is written, so a
        // missing or unreadable file fails then, not at this line.
        File file = new File(path); // path 是图片文件的完整路径，而不是文件夹
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody image = RequestBody.create(MediaType.parse("image/*"),file);
        // The part is named "file" and carries only the last path segment as its filename, e.g.
        // "/sdcard/pics/a.jpg" gives "a.jpg".
        mbody.addFormDataPart("file", file.getName(),image);

        // Text fields follow the file part; parts are sent in the order they are added.
        mbody.addFormDataPart("token",App.getInstance().getSessionID());
        mbody.addFormDataPart("repairName",name);
        mbody.addFormDataPart("repairMobile",phoneNumber);
        mbody.addFormDataPart("repairAddress",address);
        mbody.addFormDataPart("repairQuestion",question);

        return mGaltadorApis.commitRepair(mbody.build());
    }

    /**
     * The only call that goes through mWeatherTempApis; all six location values are sent as
     * strings exactly as given.
     */
    @Override
    public Flowable<GaltadorHttpResponse<FeelslikeBean>> getWeatherTemp(String adcode, String province, String city, String district, String latitude, String longitude) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("adcode",adcode);
        map.put("province",province);
        map.put("city",city);
        map.put("district",district);
        map.put("latitude",latitude);
        map.put("longitude",longitude);
        String paramJson = JSONObject.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),paramJson);
        return mWeatherTempApis.getWeatherTemp(body);
    }
}
