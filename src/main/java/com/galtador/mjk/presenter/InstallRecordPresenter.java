/*
 * Loads the install-record list page by page for its view. Both methods run the same chain: fetch
 * a page through DataManager, apply RxUtil's scheduler and list-result transformers, then hand the
 * list to the view. They differ only in the page requested and in which view callback gets the
 * data. Subscriptions are registered with addSubscribeNoLoading, inherited from RxPresenter.
 */
package com.galtador.mjk.presenter;

import com.galtador.mjk.base.RxPresenter;
import com.galtador.mjk.base.contract.InstallRecordContract;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.model.bean.InstallBean;
import com.galtador.mjk.util.RxUtil;
import com.galtador.mjk.widgt.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * 安装记录
 */

public class InstallRecordPresenter extends RxPresenter<InstallRecordContract.View> implements InstallRecordContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public InstallRecordPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }


    @Override
    public void refreshList() {
        // Refresh always requests page 0, and the result goes to the view through refreshList.
        addSubscribeNoLoading(
                mDataManager.findInstallByPage(0)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleHNListResult())
                        .subscribeWith(new CommonSubscriber<List<InstallBean>>(mView) {
                            @Override
                            public void onNext(List<InstallBean> data) {
                                mView.refreshList(data);
                            }

                        })
        );
    }

    @Override
    public void loadMoreData(int page) {
        // page is passed unchanged to findInstallByPage, so the caller tracks which page comes
        // next. Errors are left to CommonSubscriber's own handling.
        addSubscribeNoLoading(
                mDataManager.findInstallByPage(page)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleHNListResult())
                        .subscribeWith(new CommonSubscriber<List<InstallBean>>(mView) {
                            @Override
                            public void onNext(List<InstallBean> data) {
                                mView.loadMoreData(data);
                            }
                        })
        );
    }
}
