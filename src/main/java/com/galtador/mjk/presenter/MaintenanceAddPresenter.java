/*
 * Submits a maintenance request through DataManager and shows the server's reply text. The request
 * carries a name, phone number, address, description and one photo. The chain uses RxUtil's
 * no-data result transformer, so the subscriber receives a String and not a bean.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.base.RxPresenter;
import com.galtador.mjk.base.contract.MaintenanceAddContract;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.util.RxUtil;
import com.galtador.mjk.widgt.CommonSubscriber;

import javax.inject.Inject;

public class MaintenanceAddPresenter extends RxPresenter<MaintenanceAddContract.View> implements MaintenanceAddContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public MaintenanceAddPresenter(DataManager dataManager) {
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
                        // The loading dialog is dismissed first. Then the returned text is shown
                        // through showErrorMsg.
                        mView.dismissLoadingDialog();
                        mView.showErrorMsg(msg);
                    }
                })
        );
    }
}
