/*
 * Loads the paged list of users bound to a device, identified by iotId, and removes a user from
 * it. Each request returns an ApiResEntity whose isSuccess flag picks between the view's success
 * callback and an error dialog plus a failure callback. List loads use addSubscribeWithOutDialog,
 * while the delete goes through addSubscribe.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.base.RxPresenter;
import com.galtador.mjk.base.contract.UserManagerContract;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.model.entity.ApiResEntity;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.util.RxUtil;
import com.galtador.mjk.widgt.IoTCommonSubscriber;

import javax.inject.Inject;

public class UserManagePresenter extends RxPresenter<UserManagerContract.View>
        implements UserManagerContract.Presenter {

    private DataManager mDataManager;


    @Inject
    public UserManagePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void refreshList(String iotId) {
        // A refresh always asks for page 1. loadMoreData leaves the page number to the caller, for
        // example page 2 after the first refresh.
        addSubscribeWithOutDialog(mDataManager.list_bind_dev(iotId, 1)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity data) {
                        // Unlike deleteUser, this handler does not call super.onNext, so the
                        // result is handled only by the branches below.
                        if (data.isSuccess()) {
                            mView.refreshList(data.getIoTData());
                        } else {
                            DialogUtil.show(data.getMsg());
                            mView.refreshListFail();
                        }

                    }
                })
        );

    }

    @Override
    public void loadMoreData(String iotId, int page) {
        addSubscribeWithOutDialog(mDataManager.list_bind_dev(iotId, page)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity data) {
                        if (data.isSuccess()) {
                            mView.loadMoreData(data.getIoTData());
                        } else {
                            DialogUtil.show(data.getMsg());
                            mView.loadMoreDataFail();
                        }

                    }
                })
        );


    }

    @Override
    public void deleteUser(String iotId, String userId, int pos) {
        addSubscribe(mDataManager.unbind_dev_manager(iotId, userId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity data) {
                        // The inherited handler runs first. Then pos, captured from the call,
                        // tells the view which row to update when the unbind succeeded; a failure
                        // only shows the message and leaves the list as it was.
                        super.onNext(data);

                        if (data.isSuccess()) {
                            mView.notifyDataChanged(pos);
                        } else {
                            DialogUtil.show(data.getMsg());
                        }

                    }
                })
        );
    }
}
