/*
 * Handles the main screen's Aliyun IoT login and token refresh. iotLogin and refreshIotToken call
 * LoginBusiness and send both outcomes into aliyunLogin. After a one-second delay, aliyunLogin
 * either tells the view that IoT login is ready or shows a message. refreshToken renews the app
 * token through DataManager, updates the view, then starts iotLogin. init listens on the RxBus for
 * ConnectMobileEvent and forwards each event to the view.
 */
package com.galtador.mjk.presenter;

import android.os.Handler;
import android.util.Log;

import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.IRefreshSessionCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.galtador.mjk.base.RxPresenter;
import com.galtador.mjk.base.contract.MainContract;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.model.bean.UserBean;
import com.galtador.mjk.model.events.ConnectMobileEvent;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.util.RxUtil;
import com.galtador.mjk.widgt.CommonSubscriber;
import com.galtador.mjk.widgt.IoTCommonSubscriber;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {
    private DataManager mDataManager;

    /**
     * Holds the UserBean from the latest token refresh.
     */
    private UserBean mData;

    @Inject
    public MainPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void iotLogin() {
        // The loading dialog is shown only when it is not already showing, so a dialog opened by
        // an earlier step is kept.
        if (!mView.isLoadingDialogShowing()) {
            mView.showLoadingDialog();
        }
        LoginBusiness.login(new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                //初始化iot
                aliyunLogin(true, null);
            }

            @Override
            public void onLoginFailed(int i, String s) {
                aliyunLogin(false, s);
            }
        });
    }

    /**
     * isLoginSuccess decides the branch taken in onNext. showMsg is read only on failure, which is
     * why success callers pass null.
     */
    public void aliyunLogin(boolean isLoginSuccess, String showMsg) {
        // The Handler is bound to the calling thread's Looper and runs the body 1000 ms later.
        new Handler().postDelayed(() -> {

            addSubscribe(
                    RxUtil.createData(isLoginSuccess)
                            .compose(RxUtil.rxSchedulerHelper())
                            .subscribeWith(new IoTCommonSubscriber<Object>(mView) {
                                @Override
                                public void onNext(Object data) {
                                    super.onNext(data);
                                    // data is the value emitted by RxUtil.createData and is cast
                                    // to boolean, so it must be a Boolean.
                                    if ((boolean) data) {
                                        // The view is checked for null before the init callback
                                        // runs.
                                        if (mView != null) {
                                            mView.iotLoginInitListener();
                                            Log.e("aliyunLogin","2");
                                        }
                                    } else {
                                        DialogUtil.show(showMsg);
                                    }
                                }
                            })
            );
        }, 1000);
    }


    @Override
    public void refreshToken(String OldToken) {
        addSubscribe(
                mDataManager.refreshToken(OldToken)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleHNResult())
                        .subscribeWith(new CommonSubscriber<UserBean>(mView) {
                            @Override
                            public void onNext(UserBean data) {
                                mData = data;
                                mView.refreshToken(mData);
                                // IoT login starts only after the view has received the refreshed
                                // user.
                                iotLogin();
                            }
                        })
        );
    }

    @Override
    public void refreshIotToken() {
        if (!mView.isLoadingDialogShowing()) {
            mView.showLoadingDialog();
        }
        // The refresh callback gives no reason on failure, so the fixed text "onRefreshFailed" is
        // shown.
        LoginBusiness.refreshSession(true, new IRefreshSessionCallback() {
            @Override
            public void onRefreshSuccess() {
                aliyunLogin(true, null);
            }

            @Override
            public void onRefreshFailed() {
                aliyunLogin(false, "onRefreshFailed");
            }
        });

    }



    @Override
    public void init() {
        // Registered through addRxBusSubscribe, so each ConnectMobileEvent calls connectMobile on
        // the view.
        addRxBusSubscribe(ConnectMobileEvent.class, (event) -> {
            mView.connectMobile();
        });
    }

}
