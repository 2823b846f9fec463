package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;

public interface MaintenanceAddContract {

    public interface Presenter extends BasePresenter<View> {
        /**
         * The argument order is name, mobile, address, description, photoPath. All are Strings,
         * so swapped arguments still compile.
         */
        void commitRepair(String name, String mobile, String address, String description, String photoPath);
    }

    public interface View extends BaseView {
        void backToRecord();
    }
}
