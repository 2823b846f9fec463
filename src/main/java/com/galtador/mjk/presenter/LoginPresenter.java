/*
 * Checks login input on the device and, if both checks pass, sends the login request through
 * DataManager. The returned UserBean is passed to the view, and then the loading dialog is closed.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.base.RxPresenter;
import com.galtador.mjk.base.contract.LoginContract;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.model.bean.UserBean;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.util.RegexUtils;
import com.galtador.mjk.util.RxUtil;
import com.galtador.mjk.widgt.CommonSubscriber;

import javax.inject.Inject;

/**
 * 登录
 */

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {
    private DataManager mDataManager;

    /**
     * Holds the user returned by the last successful login; it is only set in onNext.
     */
    private UserBean mData;

    @Inject
    public LoginPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void login(String phone, String password) {
        // Validation stops at the first failing check and shows a dialog, so no request is sent
        // for bad input.
        if (!RegexUtils.checkMobile(phone)) {
            DialogUtil.show("手机格式错误");
            return;
        }

        // Passwords of 6 to 16 characters are accepted: 5 characters fails and 16 passes. password
        // must not be null, since length() is called on it.
        if (password.length() > 16 || password.length() < 6) {
            DialogUtil.show("密码格式错误");
            return;
        }

        addSubscribe(
                mDataManager.login(phone, password)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleHNResult())
                        .subscribeWith(new CommonSubscriber<UserBean>(mView) {
                            @Override
                            public void onNext(UserBean data) {
                                // The view receives the user before the loading dialog is
                                // dismissed.
                                mData = data;
                                mView.login(mData);
                                mView.dismissLoadingDialog();
                            }
                        })
        );
    }

}
