/*
 * Presenter and view pair for sign-up: fetch a captcha for a mobile number, then register with
 * mobile, password and captcha.
 */
package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;

public interface SignUpContract {

    public interface Presenter extends BasePresenter<View> {
        void getCaptcha(String mobile);

        void sign(String mobile, String password, String captcha);
    }

    public interface View extends BaseView {
        void getCaptcha();

        void sign();
    }
}
