/*
 * Presenter and view pair for renaming a device, given its iotId and the new nickname, with a
 * success callback to the view.
 */
package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;

public interface ModifyDevnameContract {

    public interface Presenter extends BasePresenter<View> {
        void set_dev_nickname(String iotId, String nickName);
    }

    public interface View extends BaseView {
        void setNickNameSuccess();
    }
}
