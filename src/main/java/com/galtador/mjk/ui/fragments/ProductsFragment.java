/*
 * Shows the product types passed in the arguments and opens SmartConfigWifiFragment for the tapped
 * one, passing along its productKey. The list is copied into the adapter, and the tap handler
 * reads the item back from the adapter so that positions match what is shown.
 */
package com.galtador.mjk.ui.fragments;

import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.galtador.mjk.R;
import com.galtador.mjk.base.SimpleFragment;
import com.galtador.mjk.model.bean.ProductBean;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.ui.adapters.ProductAdapter;
import com.galtador.mjk.widgt.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Product types that can be added (argument "json", a List of ProductBean). Tapping one starts the
 * Wi-Fi setup for its productKey.
 */
public class ProductsFragment extends SimpleFragment {
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.lv_products)
    ListView lv_products;

    public static ProductsFragment newInstance() {
        return new ProductsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_products;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initEventAndData() {
        initStatusBar();
        header.setLeftListener(v -> pop());

        // A missing "json" argument gives an empty list instead of null; getArguments() itself
        // must be non-null.
        List<ProductBean> products = (List<ProductBean>) getArguments().getSerializable("json");
        ProductAdapter adapter = new ProductAdapter(mContext,
                products == null ? new ArrayList<>() : new ArrayList<>(products));
        lv_products.setAdapter(adapter);
        lv_products.setOnItemClickListener((parent, view, position, id) -> {
            // Skips the tap if a setup page is already on the stack, so quick repeated taps do not
            // start two.
            if (findFragment(SmartConfigWifiFragment.class) == null) {
                Bundle bundle = new Bundle();
                bundle.putString("productKey", adapter.getApk_list().get(position).getProductKey());
                SmartConfigWifiFragment fragment = SmartConfigWifiFragment.newInstance();
                fragment.setArguments(bundle);
                start(fragment);
            }
        });
    }

    private void initStatusBar() {
        // Applies only on API 23 and above; it needs a MainActivity host and a LinearLayout parent
        // for header.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) header.getLayoutParams();
            lp.setMargins(0, ((MainActivity) mActivity).statusBarHeight1, 0, 0);
            header.setLayoutParams(lp);
        }
    }
}
