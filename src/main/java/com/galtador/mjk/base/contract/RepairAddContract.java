/*
 * Presenter and view pair for submitting a repair request with name, mobile, address, description
 * and photo path; on success the view returns to the record list.
 */
package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;

public interface RepairAddContract {

    public interface Presenter extends BasePresenter<View> {
        void commitRepair(String name, String mobile, String address, String description, String photoPath);
    }

    public interface View extends BaseView {
        void backToRecord();
    }
}
