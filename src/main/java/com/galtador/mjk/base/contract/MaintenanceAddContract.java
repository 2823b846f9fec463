package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;

public interface MaintenanceAddContract {

    public interface Presenter extends BasePresenter<View> {
        /**
         * The argument order is devName, contact, mobile, address, description. All are Strings,
         * so swapped arguments still compile.
         */
        void commitRepair(String devName, String contact, String mobile, String address, String description);
    }

    public interface View extends BaseView {
        void backToRecord();
    }
}
