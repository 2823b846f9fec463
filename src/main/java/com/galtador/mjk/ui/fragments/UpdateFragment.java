/*
 * initEventAndData pushes the header below the status bar, makes the back arrow pop the fragment,
 * then writes the version label a single time; nothing here updates the label afterwards.
 */
package com.galtador.mjk.ui.fragments;

import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtador.mjk.R;
import com.galtador.mjk.base.SimpleFragment;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.widgt.HeaderView;

/**
 * Version page: shows the installed version name read from the PackageManager.
 */
public class UpdateFragment extends SimpleFragment {
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.tv_version)
    TextView tv_version;

    public static UpdateFragment newInstance() {
        return new UpdateFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update;
    }

    @Override
    protected void initEventAndData() {
        initStatusBar();
        header.setLeftListener(v -> pop());
        String version;
        try {
            // Flag 0 asks for no extra package details, since only versionName is read;
            // NameNotFoundException is caught and leads to the unknown label.
            version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        // A null versionName from a found package also shows the unknown label.
        tv_version.setText("当前版本：" + (version == null ? "未知" : version));
    }

    private void initStatusBar() {
        // The header gets a top margin of MainActivity's statusBarHeight1 only above API 22. The
        // casts require the fragment to be hosted by MainActivity and the header to sit in a
        // LinearLayout, or they throw ClassCastException.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) header.getLayoutParams();
            lp.setMargins(0, ((MainActivity) mActivity).statusBarHeight1, 0, 0);
            header.setLayoutParams(lp);
        }
    }
}
