/*
 * Sends a repair request through DataManager and shows the reply text. The request carries a name,
 * phone number, address, description and one photo. RxUtil's no-data result transformer turns the
 * response into a String message for the subscriber.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.base.RxPresenter;
import com.galtador.mjk.base.contract.RepairAddContract;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.util.RxUtil;
import com.galtador.mjk.widgt.CommonSubscriber;

import javax.inject.Inject;

public class RepairAddPresenter extends RxPresenter<RepairAddContract.View> implements RepairAddContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public RepairAddPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void commitRepair(String name,
                             String phoneNum,
                             String address,
                             String desc,
                             String photo1) {
        addSubscribe(mDataManager.commitRepair(name, phoneNum, address, desc, photo1)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHNNoDataResult())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String msg) {
                        // The dialog is closed before the message is shown, and the returned text
                        // goes to the view through showErrorMsg.
                        mView.dismissLoadingDialog();
                        mView.showErrorMsg(msg);
                    }
                })
        );
    }
}
