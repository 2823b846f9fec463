/*
 * Presenter and view pair for login by account and password; the view receives the resulting
 * UserBean or navigates to password recovery or sign-up.
 */
package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;
import com.galtador.mjk.model.bean.UserBean;

public interface LoginContract {

    public interface Presenter extends BasePresenter<View> {
        void login(String account, String password);
    }

    public interface View extends BaseView {
        void login(UserBean userBean);

        void toFindPsw();

        void toSignUp();
    }
}
