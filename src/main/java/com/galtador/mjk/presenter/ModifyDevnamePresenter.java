/*
 * Renames an IoT device through DataManager.set_dev_nickname. When a response arrives, it tells
 * the view and posts two RxBus events, so other subscribers can refresh the device list and the
 * name they show.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.base.RxPresenter;
import com.galtador.mjk.base.contract.ModifyDevnameContract;
import com.galtador.mjk.component.RxBus;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.model.entity.ApiResEntity;
import com.galtador.mjk.model.events.RefreshDevListEvent;
import com.galtador.mjk.model.events.RefreshDevNameEvent;
import com.galtador.mjk.util.RxUtil;
import com.galtador.mjk.widgt.IoTCommonSubscriber;

import javax.inject.Inject;

public class ModifyDevnamePresenter extends RxPresenter<ModifyDevnameContract.View> implements ModifyDevnameContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public ModifyDevnamePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void set_dev_nickname(String iotId, String nickName) {
        addSubscribe(mDataManager.set_dev_nickname(iotId, nickName)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity entity) {
                        // The base IoTCommonSubscriber onNext runs before the success callback and
                        // the events.
                        super.onNext(entity);
                        mView.setNickNameSuccess();
                        // The list event carries true. The name event carries nickName, captured
                        // from the method argument, so listeners get the new name without another
                        // request.
                        RxBus.getDefault().post(new RefreshDevListEvent(true));
                        RxBus.getDefault().post(new RefreshDevNameEvent(nickName));
                    }
                })
        );
    }
}
