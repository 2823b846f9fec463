/*
 * Submits an installation request (address, contact, telephone and appointment time) through
 * DataManager. The request is sent through rxSchedulerHelper and handleHNNoDataResult, so the
 * subscriber receives the server's message string.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.base.RxPresenter;
import com.galtador.mjk.base.contract.InstallAddContract;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.util.RxUtil;
import com.galtador.mjk.widgt.CommonSubscriber;

import javax.inject.Inject;

public class InstallAddPresenter extends RxPresenter<InstallAddContract.View> implements InstallAddContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public InstallAddPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void commitInstall(String address,String contact, String telephone, String appointment_time) {
        // The four strings are passed to commitInstall without any local check, so empty or
        // malformed values go straight through. On a reply the loading dialog is closed and the
        // message is shown, with no further view callback.
        addSubscribe(mDataManager.commitInstall(address,contact,telephone,appointment_time)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHNNoDataResult())//统一处理返回的数据
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String message) {
                        mView.dismissLoadingDialog();
                        mView.showErrorMsg(message);
                    }
                }));
    }

}
