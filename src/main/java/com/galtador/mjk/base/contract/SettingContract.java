/*
 * Presenter and view pair for logging out with the given token; the view is told when logout
 * completes.
 */
package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;

public interface SettingContract {

    public interface Presenter extends BasePresenter<View> {
        void logout(String token);
    }

    public interface View extends BaseView {
        void logout();
    }
}
