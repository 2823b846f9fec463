/*
 * Presenter and view pair for the paged install record list, which delivers lists of InstallBean
 * to the view, with separate fail callbacks for refresh and load-more.
 */
package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;
import com.galtador.mjk.model.bean.InstallBean;

import java.util.List;

public interface InstallRecordContract {

    public interface Presenter extends BasePresenter<View> {
        /**
         * page chooses which page to fetch.
         */
        void loadMoreData(int page);

        void refreshList();
    }

    public interface View extends BaseView {
        void loadMoreData(List<InstallBean> list);

        void loadMoreDataFail();

        void refreshList(List<InstallBean> list);

        void refreshListFail();
    }
}
