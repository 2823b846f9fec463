package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;

public interface ResetpswContract {

    public interface Presenter extends BasePresenter<View> {
        /**
         * Three Strings in a fixed order: old, new, confirmation. Swapping them compiles silently.
         */
        void resetPsw(String oldPsw, String newPsw, String confirmPsw);
    }

    public interface View extends BaseView {
        void resetPswSuccess();
    }
}
