/*
 * Presenter and view pair for the device list: refresh and paged loading, QR binding, product info
 * and opening a device. Each load request has a success callback and a fail callback on the view.
 */
package com.galtador.mjk.base.contract;

import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;
import com.galtador.mjk.model.bean.ProductBean;
import com.galtador.mjk.model.dto.AccountDevDTO;

import java.util.List;

public interface DeviceContract {

    public interface Presenter extends BasePresenter<View> {
        void bindByQr(String qrCode);

        void getDeviceData(AccountDevDTO accountDevDTO);

        void getProductInfo();

        void initRxBusSubscribe();

        /**
         * page picks which page to load; refreshList reloads from the start.
         */
        void loadMoreData(int page);

        void refreshList();
    }

    public interface View extends BaseView {
        /**
         * List results are passed as an untyped Object, unlike the product list, which is typed.
         */
        void loadMoreData(Object data);

        void loadMoreDataFail();

        void refreshList(Object data);

        void refreshListFail();

        void toAddType();

        void toDeviceFragment(AccountDevDTO accountDevDTO, Object data);

        void toProductList(List<ProductBean> list);
    }
}
