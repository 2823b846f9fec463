/*
 * Password change screen: the submit click checks the three fields locally and, only if they pass,
 * sends the session id with the first and second fields' text to the presenter, which reports back
 * through resetPswSuccess. The header is pushed below the status bar once the view exists, and the
 * header's left button pops the fragment.
 */
package com.galtador.mjk.ui.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtador.mjk.R;
import com.galtador.mjk.app.App;
import com.galtador.mjk.base.BaseFragment;
import com.galtador.mjk.base.contract.ResetpswContract;
import com.galtador.mjk.presenter.ResetpswPresenter;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.util.SnackbarUtil;
import com.galtador.mjk.widgt.HeaderView;

public class ResetpswFragment extends BaseFragment<ResetpswPresenter> implements ResetpswContract.View {
    public static ResetpswFragment newInstance() {
        return new ResetpswFragment();
    }

    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.ed_psw)
    EditText ed_psw;
    @BindView(R.id.repsw_et_psw)
    EditText repsw_et_psw;
    @BindView(R.id.repsw_et_confirm_psw)
    EditText repsw_et_confirm_psw;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStatusBar();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modifypsw;
    }

    @Override
    protected void initEventAndData() {
        header.setLeftListener(view -> pop());
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) header.getLayoutParams();
            /**
             * 将 控件和状态栏 间隔出一段状态栏距离
             */
            lp.setMargins(0, ((MainActivity) mActivity).statusBarHeight1, 0, 0);
            header.setLayoutParams(lp);

        }
    }


    @OnClick(R.id.btn_submit)
    public void repswOnClick(){
        String ed_str = ed_psw.getText().toString();
        String repsw_str = repsw_et_psw.getText().toString();
        String confirm_str = repsw_et_confirm_psw.getText().toString();
        // Each field must be 6 to 16 characters long. The checks run in order and stop at the
        // first failure with a 'password must be 6 to 16 characters' dialog. Example: "abc12" (5
        // characters) fails, a 16-character value passes, and 17 characters fail.
        if (ed_str == null || ed_str.length() < 6 || ed_str.length() > 16){
            DialogUtil.show("密码长度应为6到16位");
            return;
        }
        if(repsw_str == null || repsw_str.length() <6||repsw_str.length()>16){
            DialogUtil.show("密码长度应为6到16位");
            return;
        }
        if(confirm_str == null || confirm_str.length() <6||confirm_str.length()>16){
            DialogUtil.show("密码长度应为6到16位");
            return;
        }
        // Only the second and third fields must match; the first field is sent as its own value
        // and is not compared with them.
        if(!confirm_str.equals(repsw_str)){
            DialogUtil.show("确认密码不一致");
            return;
        }
        // The confirm value is not sent, because at this point it equals repsw_str.
        mPresenter.resetPsw(App.getInstance().getSessionID(),ed_str,repsw_str);
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);


    }

    /**
     * Shows a 'changed successfully' snackbar on the fragment's root view; the fields keep their
     * text.
     */
    @Override
    public void resetPswSuccess() {
        SnackbarUtil.show(mView, "修改成功");
    }
}
