/*
 * Presenter and view pair for password recovery: request a captcha for a mobile number, then
 * submit the new password with its confirmation and the captcha.
 */
package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;

public interface FindPswContract {

    public interface Presenter extends BasePresenter<View> {
        void findPsw(String mobile, String psw, String confirmPsw, String captcha);

        void getCaptcha(String mobile);
    }

    public interface View extends BaseView {
        void findPsw();

        void getCaptcha();
    }
}
