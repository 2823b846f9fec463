/*
 * Shows a small transparent dialog with a refresh row and an info row, anchored to the top-right
 * of the screen. A tap on either row calls the matching method on an optional listener and then
 * dismisses the dialog. Views are bound when the view is created and unbound when it is destroyed.
 */
package com.galtador.mjk.ui.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galtador.mjk.R;

public class InfoDialogFragment extends MyDialogFragment {
    @BindView(R.id.ll_refresh)
    LinearLayout ll_refresh;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    private Unbinder unbinder;
    private int prePosition=0;
    /**
     * Optional; when it is null, a tap only dismisses the dialog.
     */
    private OnClickLisenter onClickLisenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_info,container);
        unbinder = ButterKnife.bind(this, view);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    /**
     * Only the gravity is applied: right|top pins the window to the top-right corner. The window's
     * width and height are left as they are.
     */
    public void setSize() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        p.gravity= Gravity.RIGHT|Gravity.TOP;
        dialogWindow.setAttributes(p);
    }


    @OnClick(R.id.ll_refresh)
    public void refreshOnClick(){
        // The listener is called before dismiss(), so its work starts while the dialog is still
        // showing.
        if(onClickLisenter !=null){
            onClickLisenter.refresh();
        }
        dismiss();
    }
    @OnClick(R.id.ll_info)
    public void infoOnClick(){
        if(onClickLisenter !=null){
            onClickLisenter.info();
        }
        dismiss();
    }

    public void setOnClickLisenter(OnClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    public interface OnClickLisenter{
        public void refresh();
        public void info();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, after the dialog's window exists, so the top-right placement
        // is applied again each time the dialog is shown.
        setSize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran, which is why it is checked before
        // unbinding.
        if (unbinder != null)
            unbinder.unbind();
    }
}
