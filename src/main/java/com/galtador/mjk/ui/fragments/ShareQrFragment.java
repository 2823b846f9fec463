/*
 * Shows a QR code for the string stored in the fragment's arguments under "qrKey", beneath a
 * header whose back button pops the fragment. initEventAndData runs after the views are bound. It
 * renders the bitmap with ZXingUtils into img_qr. Callers must therefore set arguments that
 * contain that key before the fragment is shown.
 */
package com.galtador.mjk.ui.fragments;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.galtador.mjk.R;
import com.galtador.mjk.base.SimpleFragment;
import com.galtador.mjk.camera.utils.ZXingUtils;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.widgt.HeaderView;

public class ShareQrFragment extends SimpleFragment {
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.img_qr)
    ImageView img_qr;

    public static ShareQrFragment newInstance() {
        return new ShareQrFragment();
    }


    @Override
    protected void initEventAndData() {

        initStatusBar();

        Bitmap bitmap = ZXingUtils.createQRImage(getArguments().getString("qrKey"));
        img_qr.setImageBitmap(bitmap);

        header.setLeftListener(v -> {
            pop();
        });

    }

    private void initStatusBar() {
        // Above API 22, the header is pushed down by the status bar height that MainActivity
        // exposes, so this fragment must be hosted by MainActivity or the cast fails.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) header.getLayoutParams();
            llp.setMargins(0, ((MainActivity) mActivity).statusBarHeight1, 0, 0);
            header.setLayoutParams(llp);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_qr;
    }
}
