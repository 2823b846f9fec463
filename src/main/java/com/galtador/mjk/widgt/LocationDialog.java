/*
 * A location prompt dialog: it inflates dialog_location, binds three controls and routes their
 * clicks through one onClick. The settings row opens the system Settings screen and leaves the
 * dialog open; the "next time" row and the delete icon both close it. Each time the dialog starts,
 * its window is centred. dismiss releases the view bindings after closing, so the bound fields are
 * null from then on.
 */
package com.galtador.mjk.widgt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galtador.mjk.R;
import com.galtador.mjk.ui.fragments.MyDialogFragment;

public class LocationDialog extends MyDialogFragment implements View.OnClickListener {


    Context context;

    @BindView(R.id.lay_open_setting)
    LinearLayout lay_open_setting;
    @BindView(R.id.lay_next_time)
    LinearLayout lay_next_time;
    @BindView(R.id.img_delete)
    ImageView img_delete;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for info_dialog to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.info_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container plays no part in the root's layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_location, null);
        unbinder = ButterKnife.bind(this, view);
        lay_open_setting.setOnClickListener(this);
        lay_next_time.setOnClickListener(this);
        img_delete.setOnClickListener(this);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done in onStart because the dialog window exists and is about to be shown by
        // then.
        setSize();
    }

    public void setSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        Window dialogWindow = getDialog().getWindow();
        // These are the attributes of dialogWindow; only the gravity is changed before they are
        // written back.
        WindowManager.LayoutParams mParams = getDialog().getWindow().getAttributes();
        mParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(mParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_open_setting:
                // ACTION_SETTINGS opens the general system settings; the dialog is not dismissed
                // here.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_SETTINGS);
                startActivity(intent);
                break;
            case R.id.lay_next_time:
                dismiss();
                break;
            case R.id.img_delete:
                dismiss();
                break;

        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinding after super.dismiss nulls the bound views, so no click handling should touch
        // them afterwards.
        unbinder.unbind();
    }
}
