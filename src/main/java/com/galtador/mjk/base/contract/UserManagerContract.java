/*
 * Presenter and view pair for the paged list of users of one device, identified by iotId, with
 * removal of a single user.
 */
package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;

public interface UserManagerContract {

    public interface Presenter extends BasePresenter<View> {
        /**
         * position is the list index passed back through notifyDataChanged once the user is
         * removed.
         */
        void deleteUser(String iotId, String identityId, int position);

        void loadMoreData(String iotId, int page);

        void refreshList(String iotId);
    }

    public interface View extends BaseView {
        void loadMoreData(Object data);

        void loadMoreDataFail();

        void notifyDataChanged(int position);

        void refreshList(Object data);

        void refreshListFail();
    }
}
