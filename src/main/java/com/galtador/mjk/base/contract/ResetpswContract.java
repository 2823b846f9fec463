package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;

public interface ResetpswContract {

    public interface Presenter extends BasePresenter<View> {
        /**
         * Three Strings in a fixed order: token, old, new. Swapping them compiles silently.
         */
        void resetPsw(String token, String oldPsw, String newPsw);
    }

    public interface View extends BaseView {
        void resetPswSuccess();
    }
}
