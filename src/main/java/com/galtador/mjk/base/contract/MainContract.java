/*
 * Presenter and view pair for the main screen, covering start-up, the IoT login, and refreshing
 * both the app token and the IoT token. The view gets the refreshed UserBean back.
 */
package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;
import com.galtador.mjk.model.bean.UserBean;

public interface MainContract {

    public interface Presenter extends BasePresenter<View> {
        void init();

        void iotLogin();

        void refreshIotToken();

        void refreshToken(String token);
    }

    public interface View extends BaseView {
        void connectMobile();

        void iotLoginInitListener();

        void refreshToken(UserBean userBean);
    }
}
