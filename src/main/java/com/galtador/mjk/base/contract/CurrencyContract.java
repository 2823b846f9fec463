/*
 * Presenter and view pair for the per-device screen: the presenter handles sharing by QR and
 * unbinding a device by iotId, and the view moves between the related screens or shows a new
 * device name.
 */
package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;

public interface CurrencyContract {

    public interface Presenter extends BasePresenter<View> {
        void initRxBusSubscribe();

        void share_qr(String iotId);

        void unbindDev(String iotId);
    }

    public interface View extends BaseView {
        void changeDevName(String name);

        void popToMainFragment();

        void toModifyDevnameFragment();

        /**
         * The share data is passed as an untyped Object.
         */
        void toShareQrFragment(Object data);

        void toUserManageFragment();
    }
}
