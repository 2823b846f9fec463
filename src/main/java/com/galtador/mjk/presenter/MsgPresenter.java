/*
 * Pages through and deletes messages with DataManager's msg_query and msg_delete. Each response is
 * an ApiResEntity checked with isSuccess. On success, the IoT data or the deleted position goes to
 * the view. Otherwise the entity's message is shown in a dialog, and for the list calls the view's
 * matching fail callback runs. Subscriptions use addSubscribeWithOutDialog.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.base.RxPresenter;
import com.galtador.mjk.base.contract.MsgContract;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.model.entity.ApiResEntity;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.util.RxUtil;
import com.galtador.mjk.widgt.IoTCommonSubscriber;

import javax.inject.Inject;

public class MsgPresenter extends RxPresenter<MsgContract.View> implements MsgContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public MsgPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }


    @Override
    public void refreshList() {
        // Refresh always requests page 1, and its data goes to refreshList.
        addSubscribeWithOutDialog(
                mDataManager.msg_query(1)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                            @Override
                            public void onNext(ApiResEntity entity) {
                                // A non-success response still arrives in onNext, so failure is
                                // detected here and not in onError.
                                if (entity.isSuccess()) {
                                    mView.refreshList(entity.getIoTData());
                                } else {
                                    DialogUtil.show(entity.getMsg());
                                    mView.refreshListFail();
                                }
                            }
                        })
        );
    }

    @Override
    public void loadMoreData(int page) {
        // page goes straight to msg_query. On failure, loadMoreDataFail lets the view react to the
        // failed page.
        addSubscribeWithOutDialog(
                mDataManager.msg_query(page)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                            @Override
                            public void onNext(ApiResEntity entity) {
                                if (entity.isSuccess()) {
                                    mView.loadMoreData(entity.getIoTData());
                                } else {
                                    DialogUtil.show(entity.getMsg());
                                    mView.loadMoreDataFail();
                                }
                            }
                        })
        );
    }

    /**
     * 删除消息
     */
    @Override
    public void deleteMsg(long id, final int pos) {
        // Only id is sent to the server. pos is kept for the callback, so the view can update the
        // row at that position after a successful delete. On failure only the dialog is shown, and
        // the view is not told.
        addSubscribeWithOutDialog(
                mDataManager.msg_delete(id)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                            @Override
                            public void onNext(ApiResEntity entity) {
                                if (entity.isSuccess()) {
                                    mView.notifyDataChanged(pos);
                                } else {
                                    DialogUtil.show(entity.getMsg());
                                }
                            }
                        })
        );
    }

}
