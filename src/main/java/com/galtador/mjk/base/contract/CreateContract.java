/*
 * Presenter and view pair with no members beyond those inherited from BasePresenter and BaseView.
 */
package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;

public interface CreateContract {

    public interface Presenter extends BasePresenter<View> {
    }

    public interface View extends BaseView {
    }
}
