/*
 * Binds a device to the user's account by sending its device name, product key and token through
 * DataManager's dev_bind, then tells the smart-config view the binding is done.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.base.RxPresenter;
import com.galtador.mjk.base.contract.SmartConfigContract;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.model.entity.ApiResEntity;
import com.galtador.mjk.util.RxUtil;
import com.galtador.mjk.widgt.IoTCommonSubscriber;

import javax.inject.Inject;

public class SmartConfigPresenter extends RxPresenter<SmartConfigContract.View>
        implements SmartConfigContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public SmartConfigPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void devBind(String deviceName, String productKey, String token) {
        addSubscribe(mDataManager.dev_bind(deviceName, productKey, token)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity data) {
                        // The inherited onNext runs first. smartConfigOk follows for every emitted
                        // ApiResEntity, since isSuccess is not checked here.
                        super.onNext(data);
                        mView.smartConfigOk();
                    }
                }));
    }
}
