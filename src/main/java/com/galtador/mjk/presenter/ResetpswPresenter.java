/*
 * Sends a password change request through DataManager and reports success to the reset-password
 * view. The call runs as an Rx stream registered with the inherited addSubscribe. Only the onNext
 * path is handled here; other outcomes are left to CommonSubscriber.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.base.RxPresenter;
import com.galtador.mjk.base.contract.ResetpswContract;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.util.RxUtil;
import com.galtador.mjk.widgt.CommonSubscriber;

import javax.inject.Inject;

public class ResetpswPresenter extends RxPresenter<ResetpswContract.View>
        implements ResetpswContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public ResetpswPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void resetPsw(String token, String oldPsw, String newPsw) {
        // The token argument is not part of this request. Only the old and new passwords are
        // sent.
        addSubscribe(mDataManager.modifyPsw(oldPsw, newPsw)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHNNoDataResult())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String data) {
                        // Runs once per value emitted after handleHNNoDataResult. The dialog is
                        // closed first, then the view is told the change succeeded.
                        mView.dismissLoadingDialog();
                        mView.resetPswSuccess();
                    }

                })
        );


    }
}
