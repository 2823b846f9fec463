/*
 * Edits a device's name. The current nickname is prefilled from the arguments, and the save tap
 * trims and checks the text, hides the keyboard and hands iotId with the new name to the
 * presenter. The presenter's success callback then pops the page.
 */
package com.galtador.mjk.ui.fragments;

import android.content.Context;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtador.mjk.R;
import com.galtador.mjk.base.BaseFragment;
import com.galtador.mjk.base.contract.ModifyDevnameContract;
import com.galtador.mjk.presenter.ModifyDevnamePresenter;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.widgt.HeaderView;

/**
 * Renames a device (arguments "iotId" and "nickname"); the page closes once the cloud accepts the
 * new name.
 */
public class ModifyDevnameFragment extends BaseFragment<ModifyDevnamePresenter> implements ModifyDevnameContract.View {
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.et_devname)
    EditText et_devname;

    private String iotId;

    public static ModifyDevnameFragment newInstance() {
        return new ModifyDevnameFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_devname;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initStatusBar();
        header.setLeftListener(v -> pop());
        // getArguments() must be non-null, since both keys are read from it directly; iotId is
        // kept for the later save call.
        iotId = getArguments().getString("iotId");
        String nickname = getArguments().getString("nickname");
        if (nickname != null) {
            et_devname.setText(nickname);
            // Puts the cursor after the prefilled name, for example at index 4 for "Lamp", so
            // typing appends.
            et_devname.setSelection(nickname.length());
        }
    }

    @OnClick(R.id.btn_save)
    public void saveOnClick() {
        // The text is trimmed first, so "  Lamp " is saved as "Lamp" and a name of only spaces
        // counts as empty.
        String name = et_devname.getText().toString().trim();
        if (name.length() == 0) {
            DialogUtil.show("设备名称不能为空");
            return;
        }
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        mPresenter.set_dev_nickname(iotId, name);
    }

    @Override
    public void setNickNameSuccess() {
        pop();
    }

    private void initStatusBar() {
        // This runs only on API 23 and above, where the header gets a top margin equal to
        // MainActivity's status bar height; the host must be MainActivity and the header's parent
        // a LinearLayout, or the casts fail.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) header.getLayoutParams();
            lp.setMargins(0, ((MainActivity) mActivity).statusBarHeight1, 0, 0);
            header.setLayoutParams(lp);
        }
    }
}
