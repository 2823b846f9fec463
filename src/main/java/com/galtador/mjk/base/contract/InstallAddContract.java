/*
 * Presenter and view pair for submitting an install request with address, name, mobile and install
 * time; on success the view returns to the record list.
 */
package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;

public interface InstallAddContract {

    public interface Presenter extends BasePresenter<View> {
        void commitInstall(String address, String name, String mobile, String installTime);
    }

    public interface View extends BaseView {
        void backToRecord();
    }
}
