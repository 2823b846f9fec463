/*
 * Logs the user out on two fronts: the IoT account session through LoginBusiness and the app's own
 * server session through DataManager. The local view logout always happens, right after the server
 * request is built. The server request itself is only subscribed when a mobile number is known.
 */
package com.galtador.mjk.presenter;

import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.galtador.mjk.base.RxPresenter;
import com.galtador.mjk.base.contract.SettingContract;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.model.http.response.GaltadorHttpNoDataResponse;
import com.galtador.mjk.util.RxUtil;
import com.galtador.mjk.widgt.CommonSubscriber;

import javax.inject.Inject;

import io.reactivex.Flowable;

public class SettingPresenter extends RxPresenter<SettingContract.View>
        implements SettingContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public SettingPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void logout(String mobile) {
        // Both callbacks are empty, so the SDK logout result never affects the app-side steps that
        // follow it.
        LoginBusiness.logout(new ILogoutCallback() {
            @Override
            public void onLogoutSuccess() {
                //账户登出成功，无需处理
            }
            @Override
            public void onLogoutFailed(int i, String s) {
                //账户登出失败，无需处理
            }
        });

        // The request is built first: it reads the token that the view's logout then clears.
        Flowable<GaltadorHttpNoDataResponse<String>> request = mDataManager.logout();
        mView.logout();

        // A null or empty mobile ends here. The view has already logged out, but the request built
        // above is never subscribed.
        if (mobile == null || mobile.equals("")) {
            return;
        }

        addSubscribe(request
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHNNoDataResult())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String data) {
                        mView.dismissLoadingDialog();
                    }

                })

        );
    }
}
