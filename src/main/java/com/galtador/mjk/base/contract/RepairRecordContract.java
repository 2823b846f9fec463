/*
 * Presenter and view pair for the paged repair record list, which delivers lists of RepairBean to
 * the view, with separate fail callbacks for refresh and load-more.
 */
package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;
import com.galtador.mjk.model.bean.RepairBean;

import java.util.List;

public interface RepairRecordContract {

    public interface Presenter extends BasePresenter<View> {
        void loadMoreData(int page);

        void refreshList();
    }

    public interface View extends BaseView {
        void loadMoreData(List<RepairBean> list);

        void loadMoreDataFail();

        void refreshList(List<RepairBean> list);

        void refreshListFail();
    }
}
