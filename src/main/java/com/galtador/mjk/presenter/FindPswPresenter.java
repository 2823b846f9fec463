/*
 * Handles password recovery in two steps. getCaptcha requests a verification code for a phone
 * number, and findPsw then submits the mobile number, the new password and that code. Both methods
 * check their input locally first: on the first failed check they show a dialog and return without
 * sending any request. Valid input is sent through rxSchedulerHelper and then
 * handleHNNoDataResult, so the subscriber receives a plain message string.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.base.RxPresenter;
import com.galtador.mjk.base.contract.FindPswContract;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.util.RegexUtils;
import com.galtador.mjk.util.RxUtil;
import com.galtador.mjk.widgt.CommonSubscriber;

import javax.inject.Inject;

public class FindPswPresenter extends RxPresenter<FindPswContract.View> implements FindPswContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public FindPswPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getCaptcha(String phone) {
        if (!RegexUtils.checkMobile(phone)){
            DialogUtil.show("手机格式错误");
            return;
        }
        addSubscribe(mDataManager.findpsw(phone)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHNNoDataResult())//统一处理返回的数据
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String message) {
                        // The loading dialog is closed before the returned message is shown
                        // through showErrorMsg. getCaptcha is then called so the view can react to
                        // the sent code.
                        mView.dismissLoadingDialog();
                        mView.showErrorMsg(message);
                        mView.getCaptcha();
                    }
                }));
    }

    @Override
    public void findPsw(String mobile, String password, String rPassword, String code) {
        if (!RegexUtils.checkMobile(mobile)){
            DialogUtil.show("手机格式错误");
            return;
        }
        // The checks run in this order, so a bad phone number is reported before a bad code. The
        // code must be exactly 6 characters, so "12345" fails, and a null code throws
        // NullPointerException at length().
        if (code.length() != 6){
            DialogUtil.show("验证码格式错误");
            return;
        }
        // Both length bounds are inclusive: 6 and 16 characters pass, while 5 and 17 fail.
        // rPassword is compared only after the length check has passed.
        if (password.length() < 6 || password.length() > 16){
            DialogUtil.show("密码长度应为6到16位");
            return;
        }
        if (!password.equals(rPassword)){
            DialogUtil.show("重复密码不一致");
            return;
        }
        addSubscribe(mDataManager.commitpsw(mobile,password,code)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHNNoDataResult())//统一处理返回的数据
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String message) {
                        mView.dismissLoadingDialog();
                        mView.showErrorMsg(message);
                        mView.findPsw();
                    }
                }));
    }

}
