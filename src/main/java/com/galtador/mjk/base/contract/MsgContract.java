/*
 * Presenter and view pair for the paged message list, with deleting a single message.
 */
package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;

public interface MsgContract {

    public interface Presenter extends BasePresenter<View> {
        /**
         * position is the list index to update in the view after deletion, passed back through
         * notifyDataChanged.
         */
        void deleteMsg(long msgId, int position);

        void loadMoreData(int page);

        void refreshList();
    }

    public interface View extends BaseView {
        void loadMoreData(Object data);

        void loadMoreDataFail();

        void notifyDataChanged(int position);

        void refreshList(Object data);

        void refreshListFail();
    }
}
