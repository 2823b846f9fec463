/*
 * Puts a device onto Wi-Fi and binds it to the account. The arguments supply productKey, ssid and
 * psw. When both Wi-Fi values are non-blank, the fragment sets AddDeviceBiz to broadcast
 * provisioning and starts it. The SDK listener sends the Wi-Fi credentials on the first prepare
 * callback. On success it fetches a device token from LocalDeviceMgr and asks the presenter to
 * bind. The presenter answers with smartConfigOk, which posts a device-list refresh and returns to
 * MainFragment. Three labels track the stages while an image animates, and onDestroyView stops the
 * add-device process.
 */
package com.galtador.mjk.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.add.IAddDeviceListener;
import com.aliyun.alink.business.devicecenter.api.add.ProvisionStatus;
import com.aliyun.alink.business.devicecenter.api.discovery.IOnDeviceTokenGetListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.galtador.mjk.R;
import com.galtador.mjk.base.BaseFragment;
import com.galtador.mjk.base.contract.SmartConfigContract;
import com.galtador.mjk.component.RxBus;
import com.galtador.mjk.model.events.RefreshDevListEvent;
import com.galtador.mjk.presenter.SmartConfigPresenter;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.util.SnackbarUtil;
import com.galtador.mjk.widgt.HeaderView;

/**
 * 一键配置  设备联网
 */
public class SmartConfigFragment extends BaseFragment<SmartConfigPresenter> implements SmartConfigContract.View {
    @BindView(R.id.header)
    HeaderView header;

    /**
     * Loaded and started at the end of initEventAndData, whether or not provisioning began.
     */
    private Animation animation;

    @BindView(R.id.img_radar)
    ImageView img_radar;

    @BindView(R.id.tv_msg1)
    TextView tv_msg1;
    @BindView(R.id.tv_msg2)
    TextView tv_msg2;
    @BindView(R.id.tv_msg3)
    TextView tv_msg3;

    /**
     * Read from the arguments once in initEventAndData and later used by the SDK callbacks.
     */
    private String productKey;
    private String ssid;
    private String psw;

    public static SmartConfigFragment newInstance() {
        return new SmartConfigFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smartconfig;
    }

    @Override
    protected void initEventAndData() {

        initStatusBar();

        header.setLeftListener(v -> {
            pop();
        });

        Bundle bundle = getArguments();
        // Without arguments there is nothing to provision, so the screen closes at once and the
        // animation is never started.
        if (bundle == null) {

            pop();
            return;
        }

        productKey = getArguments().getString("productKey");


        String ssid_ = getArguments().getString("ssid");
        // A blank value becomes an empty string; otherwise the untrimmed argument is kept. So "  "
        // becomes "", while " ab " is sent as " ab ".
        ssid = TextUtils.isEmpty(ssid_.trim()) ? "" : getArguments().getString("ssid");

        String psw_ = getArguments().getString("psw");
        psw = TextUtils.isEmpty(psw_.trim()) ? "" : getArguments().getString("psw");



        // Provisioning needs both values to be non-blank; if either is blank, the fragment only
        // shows the animation and the back button.
        if (!TextUtils.isEmpty(ssid.trim()) && !TextUtils.isEmpty(psw.trim())) {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.productKey = productKey;
            // The device and the SDK provisioning mode are both set to the same broadcast link
            // type before connectDev starts adding.
            deviceInfo.linkType = "ForceAliLinkTypeBroadcast";    //配网模式
            AddDeviceBiz.getInstance().setDevice(deviceInfo);

            AddDeviceBiz.getInstance().setAliProvisionMode("ForceAliLinkTypeBroadcast");
            connectDev();
        }

        // A LinearInterpolator keeps the animation's rate constant, with no easing.
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.img_animation);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        img_radar.startAnimation(animation);
    }

    private void connectDev() {

        // Uses the same AddDeviceBiz instance configured in initEventAndData; the callbacks update
        // the labels and, on success, move on to fetching the token and binding.
        AddDeviceBiz.getInstance().startAddDevice(getActivity(), new IAddDeviceListener() {
            @Override
            public void onPreCheck(boolean passed, DCErrorCode error) {
            }

            @Override
            public void onProvisionStatus(ProvisionStatus provisionStatus) {
            }

            @Override
            public void onProvisionPrepare(int retryedTimes) {
                //设备准备配网，传入Wi-Fi信息
                if (retryedTimes == 1) {
                    // The credentials are sent only when retryedTimes is 1; any other retry count
                    // changes nothing here.
                    AddDeviceBiz.getInstance().toggleProvision(ssid, psw, 60);

                    // Stage labels read searching, then fetching info, then binding; later
                    // callbacks rewrite them as each stage completes.
                    tv_msg1.setText("搜索设备中");
                    tv_msg2.setText("获取设备信息");
                    tv_msg3.setText("绑定设备");

                }
            }

            @Override
            public void onProvisioning() {
                //SDK正在配网
                Log.e("dc_onProvisioning", "onProvisioning");
            }

            @Override
            public void onProvisionedResult(boolean isSuccess, DeviceInfo deviceInfo, DCErrorCode error) {
                if (isSuccess) {  //配网成功，获取deviceToken后去绑定

                    tv_msg1.setText("搜索设备完成");
                    tv_msg2.setText("获取设备中");
                    tv_msg3.setText("绑定设备");

                    // Uses the productKey and deviceName reported by the SDK for the provisioned
                    // device, not the productKey taken from the arguments.
                    LocalDeviceMgr.getInstance().getDeviceToken(mActivity, deviceInfo.productKey, deviceInfo.deviceName, 60 * 1000, new IOnDeviceTokenGetListener() {
                        @Override
                        public void onSuccess(String deviceToken) {

                            // The token has arrived and binding is the last stage; the bind result
                            // comes back through smartConfigOk.
                            tv_msg1.setText("搜索设备完成");
                            tv_msg2.setText("获取设备完成");
                            tv_msg3.setText("绑定设备中");

                            //去绑定
                            mPresenter.devBind(deviceInfo.deviceName, deviceInfo.productKey, deviceToken);
                        }

                        @Override
                        public void onFail(String s) {
                            // A failed token fetch shows the SDK's message and leaves the labels
                            // at the fetching stage.
                            DialogUtil.show(s);
                        }
                    });

                } else {
                    // Error code "617" gets the timeout prompt that asks the user to retry; any
                    // other code shows both the SDK message and the code.
                    if (error.code.equals("617")) {

                        DialogUtil.show("配网超时，请再试一次");

                    } else {
                        DialogUtil.show("信息：" + error.msg + " , " + "错误代码：" + error.code);
                    }
                }
            }
        });
    }



    private void initStatusBar() {
        // Above API 22, the header is shifted below the status bar using MainActivity's stored
        // height, so the host must be MainActivity.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) header.getLayoutParams();
            llp.setMargins(0, ((MainActivity) mActivity).statusBarHeight1, 0, 0);
            header.setLayoutParams(llp);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void smartConfigOk() {

        tv_msg1.setText("搜索设备完成");
        tv_msg2.setText("获取设备完成");
        tv_msg3.setText("绑定设备完成");

        // Announces on RxBus that the device list should be refreshed before this screen is left.
        RxBus.getDefault().post(new RefreshDevListEvent(true));

        SnackbarUtil.show(mView, "设备绑定成功");

        // Passing false keeps MainFragment on the stack, so it becomes the visible screen.
        popTo(MainFragment.class, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the add-device process started in connectDev once the screen's views go away.
        AddDeviceBiz.getInstance().stopAddDevice();
    }
}
