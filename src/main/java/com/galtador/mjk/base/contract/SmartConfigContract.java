package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;

public interface SmartConfigContract {

    public interface Presenter extends BasePresenter<View> {
        /**
         * Binds the device named by deviceName and productKey, using the given token.
         */
        void devBind(String deviceName, String productKey, String token);
    }

    public interface View extends BaseView {
        void smartConfigOk();
    }
}
