/*
 * Collects the Wi-Fi name and password for device setup and then opens SmartConfigFragment with
 * them. initEventAndData registers a WLANListener whose connect callback fills the name field with
 * the current SSID. When that SSID is empty and fine-location permission is missing, the callback
 * asks for the permission, and onRequestPermissionsResult reads the SSID again. The submit button
 * checks the password, then the name, and passes both with the arguments' productKey in a Bundle.
 */
package com.galtador.mjk.ui.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.galtador.mjk.R;
import com.galtador.mjk.base.SimpleFragment;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.ui.listeners.WLANListener;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.widgt.HeaderView;

import me.yokeyword.fragmentation.SupportFragment;

public class SmartConfigWifiFragment extends SimpleFragment {

    @BindView(R.id.header)
    HeaderView header;
    private WLANListener listener;
    @BindView(R.id.smartconfig_wifi_et_psw)
    EditText smartconfig_wifi_et_psw;
    @BindView(R.id.smartconfig_wifi_et_wifi)
    EditText smartconfig_wifi_et_wifi;

    /**
     * Request code shared by requestPermissions in the connect callback and the switch in
     * onRequestPermissionsResult.
     */
    final int LOCATION_OK = 201;

    /**
     * Holds the last SSID read from the system; submit reads the text field instead, so a name
     * typed by hand wins.
     */
    private String ssid;
    private String productKey;

    public SmartConfigWifiFragment() {
    }

    public static SmartConfigWifiFragment newInstance() {
        return new SmartConfigWifiFragment();
    }

    @OnClick(R.id.btn_submit)
    public void submitOnClick() {
       final String ssid = smartconfig_wifi_et_wifi.getText().toString();
       final String psw =smartconfig_wifi_et_psw.getText().toString();
       // The password rule is checked first, so with both fields empty only the password prompt
       // appears; a three-character password is rejected.
       if (null!=psw&& psw.length()>=4) {
           if(ssid.equals("")){
               DialogUtil.show("请输入WI-FI名称");
           }else {
               // If a SmartConfigFragment is already on the stack, the tap starts nothing.
               SupportFragment smartConfigFragment= findFragment(SmartConfigFragment.class);
               if(smartConfigFragment==null){
                   smartConfigFragment=SmartConfigFragment.newInstance();
                   Bundle bundle=new Bundle();
                   bundle.putString("ssid",ssid);
                   bundle.putString("psw",psw);
                   bundle.putString("productKey",productKey);
                   smartConfigFragment.setArguments(bundle);
                   start(smartConfigFragment);
               }
           }
       }else {
           DialogUtil.show("请输入WI-FI密码");
       }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smartconfig_wifi;
    }

    @Override
    protected void initEventAndData() {
        listener = new WLANListener(getActivity());
        listener.register(new WLANListener.WLANStateListener() {
            @Override
            public void onStateCONNECTED() {
                ssid = AddDeviceBiz.getInstance().getCurrentSsid(getActivity());
                smartconfig_wifi_et_wifi.setText(ssid);
                // Permission is requested only when the SSID came back empty and fine location is
                // not granted; if permission is held, an empty SSID just leaves the field blank.
                if(ssid.equals("")&&ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED){
                    requestPermissions(
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},LOCATION_OK);
                }
            }

            @Override
            public void onStateDISCONNECTED() {
                smartconfig_wifi_et_wifi.setText("");
            }
        });
        Bundle extras=getArguments();
        // Precondition: the caller must set arguments before this fragment is shown, because they
        // are dereferenced here without a check.
        productKey=extras.getString("productKey");
        initStatusBar();
        header.setLeftListener(view -> pop());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener.unregister();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case LOCATION_OK:
                // An interrupted request delivers an empty grantResults, which is handled the same
                // as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ssid = AddDeviceBiz.getInstance().getCurrentSsid(getActivity());
                    // Permission alone may not yield an SSID, so an empty result asks the user to
                    // turn on location in settings.
                    if(!ssid.equals("")){
                        smartconfig_wifi_et_wifi.setText(ssid);
                    }else{
                        DialogUtil.show("请打开设置开启定位服务！");
                    }
                } else {
                    DialogUtil.show("请开启定位服务或手动输入WI-FI名称！");
                }
                break;
        }
    }

    private void initStatusBar(){
        // Only on API 23 and above is the header pushed down by the status bar height. This needs
        // the host to be MainActivity and the header's parent to be a LinearLayout, or the casts
        // throw.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP_MR1){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) header.getLayoutParams();
            params.setMargins(0, ((MainActivity) mActivity).statusBarHeight1,0,0);
            header.setLayoutParams(params);
        }
    }
}
