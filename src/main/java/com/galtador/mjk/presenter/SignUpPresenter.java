/*
 * Drives sign-up: requests an SMS captcha for a mobile number and submits the registration. Each
 * step first runs local format checks that stop with an error dialog before any network call.
 * Results from the server are shown to the user as a message and then passed on to the matching
 * view callback.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.base.RxPresenter;
import com.galtador.mjk.base.contract.SignUpContract;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.model.bean.UserBean;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.util.RegexUtils;
import com.galtador.mjk.util.RxUtil;
import com.galtador.mjk.widgt.CommonSubscriber;

import javax.inject.Inject;

public class SignUpPresenter extends RxPresenter<SignUpContract.View>
        implements SignUpContract.Presenter {

    private DataManager mDataManager;
    private UserBean mData;

    @Inject
    public SignUpPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getCaptcha(String mobile) {
        if(!RegexUtils.checkMobile(mobile)) {
            DialogUtil.show("手机格式错误");
            return;
        }
        addSubscribe(mDataManager.getCaptcha(mobile)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHNNoDataResult())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String s) {
                        mView.dismissLoadingDialog();
                        mView.showErrorMsg(s);
                        mView.getCaptcha();
                    }


                })
        );
    }

    @Override
    public void sign(String mobile, String psw, String captcha) {
        if(!RegexUtils.checkMobile(mobile)) {
            DialogUtil.show("手机格式错误");
            return;
        }
        // Checks run in the order mobile, captcha, password, and only the first failure is shown.
        // captcha and psw must not be null, since length() is called on them.
        if (captcha.length() != 6) {
            DialogUtil.show("验证码格式错误");
            return;
        }
        // The bounds are inclusive: a 6 or 16 character password passes, while 5 or 17 characters
        // is rejected.
        if (psw.length() < 6 || psw.length() > 16) {
            DialogUtil.show("密码长度应为6到16位");
            return;
        }
        addSubscribe(mDataManager.sign(mobile, psw, captcha)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHNNoDataResult())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String s) {
                        // The string from the server is shown via showErrorMsg even on success,
                        // before sign() notifies the view.
                        mView.dismissLoadingDialog();
                        mView.showErrorMsg(s);
                        mView.sign();
                    }


                })
        );
    }
}
