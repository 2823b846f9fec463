/*
 * Drives the device list: binding a device by QR text or serial, loading product info, fetching
 * paged lists of bound devices, and opening one device's data, all through DataManager. Every
 * request is scheduled by RxUtil.rxSchedulerHelper into an IoTCommonSubscriber bound to the view.
 * The two list loads use addSubscribeWithOutDialog; the other requests use addSubscribe. A bind
 * reply, or a RefreshDevListEvent with its flag set, triggers refreshList, which always asks for
 * page 1. initRxBusSubscribe must be called before bus events can trigger that refresh.
 */
package com.galtador.mjk.presenter;

import com.alibaba.fastjson.JSON;
import com.galtador.mjk.app.Constants;
import com.galtador.mjk.base.RxPresenter;
import com.galtador.mjk.base.contract.DeviceContract;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.model.bean.ProductBean;
import com.galtador.mjk.model.dto.AccountDevDTO;
import com.galtador.mjk.model.entity.ApiResEntity;
import com.galtador.mjk.model.events.RefreshDevListEvent;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.util.RxUtil;
import com.galtador.mjk.widgt.IoTCommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class DevicePresenter extends RxPresenter<DeviceContract.View> implements DeviceContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public DevicePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void bindByQr(String qrOrSn) {
        addSubscribe(mDataManager.bind_by_qr(qrOrSn).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity apiResEntity) {
                        super.onNext(apiResEntity);
                        // After a bind reply, the whole list is requested again from page 1 rather
                        // than patched locally.
                        refreshList();
                    }
                }));
    }

    @Override
    public void getProductInfo() {
        addSubscribe(mDataManager.get_by_appkey().compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity apiResEntity) {
                        super.onNext(apiResEntity);
                        // A null payload leaves the view untouched. Otherwise fastjson parses the
                        // payload's toString() as an array of ProductBean, so a two-object JSON
                        // array becomes a list of two beans.
                        if (apiResEntity.getIoTData() != null) {
                            List<ProductBean> result = JSON.parseArray(apiResEntity.getIoTData().toString(), ProductBean.class);
                            mView.toProductList(result);
                        }
                    }
                }));
    }

    @Override
    public void refreshList() {
        addSubscribeWithOutDialog(mDataManager.list_bind_account(1, Constants.pageSize).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity apiResEntity) {
                        // Unlike the other handlers, the list handlers skip super.onNext and check
                        // isSuccess themselves. On success the raw payload goes to the view. On
                        // failure the server message is shown in a dialog and the view's fail
                        // callback is called.
                        if (apiResEntity.isSuccess()) {
                            mView.refreshList(apiResEntity.getIoTData());
                        } else {
                            DialogUtil.show(apiResEntity.getMsg());
                            mView.refreshListFail();
                        }
                    }
                }));
    }

    @Override
    public void loadMoreData(int pageIndex) {
        // pageIndex is sent exactly as given, with the same Constants.pageSize that refreshList
        // uses, so the caller must track which page comes next.
        addSubscribeWithOutDialog(mDataManager.list_bind_account(pageIndex, Constants.pageSize).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity apiResEntity) {
                        if (apiResEntity.isSuccess()) {
                            mView.loadMoreData(apiResEntity.getIoTData());
                        } else {
                            DialogUtil.show(apiResEntity.getMsg());
                            mView.loadMoreDataFail();
                        }
                    }
                }));
    }

    @Override
    public void getDeviceData(AccountDevDTO accountDevDTO) {
        // Only the iot id is sent, but the handler captures the whole accountDevDTO and passes it
        // to the view together with the fetched data.
        addSubscribe(mDataManager.dev_get(accountDevDTO.getIotId()).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity apiResEntity) {
                        super.onNext(apiResEntity);
                        mView.toDeviceFragment(accountDevDTO, apiResEntity.getIoTData());
                    }
                }));
    }

    @Override
    public void initRxBusSubscribe() {
        addRxBusSubscribe(RefreshDevListEvent.class,(event)->{
            // An event whose flag is false is ignored, so posting a RefreshDevListEvent alone does
            // not force a reload.
            if (event != null && event.isRefreshDevList()){
                refreshList();
            }
        });
    }
}
