/*
 * Loads the repair-record list in pages for its view. Refresh and load-more share one chain:
 * findRepairByPage, RxUtil's scheduler and list-result transformers, then CommonSubscriber. On
 * success the list goes to the view, and errors go to a matching view fail callback. Subscriptions
 * are registered through addSubscribeNoLoading, inherited from RxPresenter.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.base.RxPresenter;
import com.galtador.mjk.base.contract.RepairRecordContract;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.model.bean.RepairBean;
import com.galtador.mjk.util.RxUtil;
import com.galtador.mjk.widgt.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * 维修记录
 */

public class RepairRecordPresenter extends RxPresenter<RepairRecordContract.View> implements RepairRecordContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public RepairRecordPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }


    @Override
    public void refreshList() {
        // Refresh always asks for page 0 and hands the result to refreshList.
        addSubscribeNoLoading(
                mDataManager.findRepairByPage(0)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleHNListResult())
                        .subscribeWith(new CommonSubscriber<List<RepairBean>>(mView) {
                            @Override
                            public void onNext(List<RepairBean> data) {
                                mView.refreshList(data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first, so CommonSubscriber's own error
                                // handling still happens. Then the view is told the refresh
                                // failed.
                                super.onError(e);
                                mView.refreshListFail();
                            }
                        })
        );
    }

    @Override
    public void loadMoreData(int page) {
        // The caller supplies the page number, and it is passed on unchanged.
        addSubscribeNoLoading(
                mDataManager.findRepairByPage(page)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleHNListResult())
                        .subscribeWith(new CommonSubscriber<List<RepairBean>>(mView) {
                            @Override
                            public void onNext(List<RepairBean> data) {
                                mView.loadMoreData(data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // As with refresh, the base error handling runs before
                                // loadMoreDataFail.
                                super.onError(e);
                                mView.loadMoreDataFail();
                            }
                        })
        );
    }
}
