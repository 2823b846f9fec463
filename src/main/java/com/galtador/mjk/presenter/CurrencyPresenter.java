/*
 * Presenter that acts on one device, identified by its serial string sn. It sends share-QR and
 * unbind requests through DataManager and turns each reply into a view navigation. It also
 * forwards device-rename events from the Rx bus to the view. Each request is scheduled by
 * RxUtil.rxSchedulerHelper, consumed by an IoTCommonSubscriber bound to the view, and handed to
 * addSubscribe from RxPresenter. Rename events reach the view only after initRxBusSubscribe has
 * been called.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.base.RxPresenter;
import com.galtador.mjk.base.contract.CurrencyContract;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.model.entity.ApiResEntity;
import com.galtador.mjk.model.events.RefreshDevNameEvent;
import com.galtador.mjk.util.RxUtil;
import com.galtador.mjk.widgt.IoTCommonSubscriber;

import javax.inject.Inject;

public class CurrencyPresenter extends RxPresenter<CurrencyContract.View> implements CurrencyContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public CurrencyPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void share_qr(String sn) {
        addSubscribe(mDataManager.share_qr(sn).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity apiResEntity) {
                        // super.onNext runs first so the shared subscriber handling takes place
                        // before navigation. The payload from getIoTData is then passed to the
                        // share-QR screen unchanged.
                        super.onNext(apiResEntity);
                        mView.toShareQrFragment(apiResEntity.getIoTData());
                    }
                }));
    }

    @Override
    public void unbindDev(String sn) {
        addSubscribe(mDataManager.unbind_dev(sn).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity apiResEntity) {
                        super.onNext(apiResEntity);
                        mView.popToMainFragment();
                    }
                }));
    }

    @Override
    public void initRxBusSubscribe() {
        addRxBusSubscribe(RefreshDevNameEvent.class,(event)->{
            // Both the event and its remark name are checked for null, so an event without a new
            // name leaves the displayed name untouched.
            if (event != null && event.getRemark_name() != null){
                mView.changeDevName(event.getRemark_name());
            }
        });
    }
}
