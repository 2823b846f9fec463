/*
 * Drives the control screen for one wall-mounted gas boiler. It binds the layout's views, turns
 * taps and temperature-dial gestures into presenter commands, and redraws indicators when the
 * presenter calls back through the contract's View methods. The device comes in as a serialized
 * AccountDevDTO argument, read once the enter animation ends, and the presenter is then
 * initialised with its ids. A single-thread scheduler polls online status every five seconds, and
 * an AMap location fix feeds the weather lookup for the outside-temperature label. Two flags
 * shared by the dial listeners and the setter callbacks stop device data from overwriting a dial
 * mid-drag.
 */
package com.galtador.mjk.ui.fragments;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.alertview.AlertView;
import com.galtador.mjk.R;
import com.galtador.mjk.base.BaseFragment;
import com.galtador.mjk.base.contract.WallMounterGasBoilerContract;
import com.galtador.mjk.model.dto.AccountDevDTO;
import com.galtador.mjk.presenter.WallMounterGasBoilerPresenter;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.widgt.HeaderView;
import com.galtador.mjk.widgt.LocationDialog;
import com.galtador.mjk.widgt.TemperatureViewHor;
import com.galtador.mjk.widgt.TemperatureViewSimple;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportFragment;

public class WallMounterGasBoilerFragment extends BaseFragment<WallMounterGasBoilerPresenter>
        implements WallMounterGasBoilerContract.View {
    /**
     * Request code checked in onRequestPermissionsResult; a permission result carrying any other
     * code is ignored there.
     */
    final int LOCATION_OK = 200;

    /**
     * Returns a fragment with no arguments. The caller must attach a Bundle holding a serializable
     * "AccountDevDTO" before it is shown, because onEnterAnimationEnd reads it without a null
     * check.
     */
    public static WallMounterGasBoilerFragment newInstance() {
        return new WallMounterGasBoilerFragment();
    }

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.iv_beijing)
    ImageView iv_beijing;
    @BindView(R.id.img_power_onoff)
    ImageView img_power_onoff;
    @BindView(R.id.img_win)
    ImageView img_win;
    @BindView(R.id.img_sum)
    ImageView img_sum;
    @BindView(R.id.ll_eco)
    LinearLayout ll_eco;
    @BindView(R.id.tv_eco)
    TextView tv_eco;
    @BindView(R.id.img_weiyu)
    ImageView img_weiyu;
    @BindView(R.id.img_cainuan)
    ImageView img_cainuan;
    @BindView(R.id.img_fangdong)
    ImageView img_fangdong;
    @BindView(R.id.img_error)
    ImageView img_error;

    @BindView(R.id.tv_cainuan_current_water_temp)
    TextView tv_cainuan_current_water_temp;
    @BindView(R.id.tv_weiyu_current_water_temp)
    TextView tv_weiyu_current_water_temp;
    @BindView(R.id.temp_view_weiyu)
    TemperatureViewHor temp_view_weiyu;
    @BindView(R.id.temp_view_cainuan)
    TemperatureViewHor temp_view_cainuan;
    @BindView(R.id.temp_view_simple_weiyu)
    TemperatureViewSimple mTempViewSimpleWeiyu;
    @BindView(R.id.temp_view_simple_cainuan)
    TemperatureViewSimple mTempViewSimpleCainuan;
    @BindView(R.id.img_timer)
    ImageView img_timer;
    @BindView(R.id.img_xunhuan)
    ImageView img_xunhuan;
    @BindView(R.id.tv_weiyu_water_flow)
    TextView tv_weiyu_water_flow;
    @BindView(R.id.tv_weiyu_fire)
    TextView tv_weiyu_fire;
    @BindView(R.id.tv_cainuan_fire)
    TextView tv_cainuan_fire;
    @BindView(R.id.tv_cainuan_outside_temp)
    TextView tv_cainuan_outside_temp;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;

    @BindView(R.id.riv_wy_fire)
    RoundedImageView riv_wy_fire;
    @BindView(R.id.riv_cn_fire)
    RoundedImageView riv_cn_fire;

    @BindView(R.id.iv_xuanze)
    ImageView iv_xuanze;

    @BindView(R.id.ll_cainuan)
    LinearLayout ll_cainuan;
    @BindView(R.id.ll_weiyu)
    LinearLayout ll_weiyu;
    @BindView(R.id.ll_weiyu_bottom)
    LinearLayout mLlWeiyuBottom;
    @BindView(R.id.iv_weiyu_bottom)
    ImageView iv_weiyu_bottom;
    @BindView(R.id.tv_weiyu)
    TextView mTvWeiyu;
    @BindView(R.id.ll_cainuan_bottom)
    LinearLayout mLlCainuanBottom;
    @BindView(R.id.iv_cainuan_bottom)
    ImageView iv_cainuan_bottom;
    @BindView(R.id.tv_cainuan)
    TextView mTvCainuan;
    /**
     * Only asks the presenter to toggle power; the icon changes only when the presenter later
     * calls powerSwitchState.
     */
    @OnClick(R.id.img_power_onoff)
    public void onClickPowerSwitch() {
        mPresenter.powerSwitch();
    }

    /**
     * 拖动温度控件时暂停按设备数据刷新设定温度
     */
    private boolean isRefreshWeiyuTemp = true;
    /**
     * Heating-dial counterpart of the bath flag above. The dial sets it through isRefreshUI, and
     * setSettingHeatingTemperature skips redrawing while it is false.
     */
    private boolean isRefreshCainuanTemp = true;

    //心跳
    private ScheduledExecutorService heartBeatService;

    /**
     * Null until onEnterAnimationEnd sets it; the info dialog later passes it on unchanged to
     * CurrencyFragment.
     */
    private AccountDevDTO accountDevDTO;

    //定位
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Mirrors the "isFirst" key in the "city" preferences. init loads it, and isPosition clears it
     * and persists false after the permission dialog has been shown once.
     */
    private boolean isFirst = true;

    private Vibrator mVibrator;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wall_gas;
    }

    /**
     * Runs setup in a fixed order. init comes first because it sets the status-bar margin, the
     * preferences and the vibrator used later. Then come the heartbeat, the event subscription,
     * back navigation and the dial listeners. Last, both dials are drawn at 30 until device data
     * arrives.
     */
    @Override
    protected void initEventAndData() {
        init();
        iv_xuanze.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        //心跳
        heartBeatService = Executors.newSingleThreadScheduledExecutor();
        // The fixed delay counts from the end of each run, so a slow status query never overlaps
        // the next one. The first run starts at once on the scheduler's own thread, not the main
        // thread. Under the executor contract, an exception thrown by a run suppresses all later
        // runs.
        heartBeatService.scheduleWithFixedDelay(
                () -> mPresenter.getOnLineStatus(),
                0L, 5000L, TimeUnit.MILLISECONDS);
        //接收rxEvent
        mPresenter.initRxBusSubscribe();
        header.setLeftListener(view -> pop());
        //fragment套scrollview嵌套,控件滑动冲突
        temp_view_weiyu.setConflictSV(scroll_view);
        // On drag finish the dial reports its final value as curAngle, which becomes the new bath
        // set point. The isRefreshUI callback lets the dial pause device-driven redraws during the
        // drag.
        temp_view_weiyu.setTouchFinishListener(new
                                                       TemperatureViewHor.TouchFinishListener() {
                                                           @Override
                                                           public void onFinish(int curAngle) {
                                                               mPresenter.settingBathTemperature(curAngle);
                                                           }

                                                           @Override
                                                           public void onTouchWarn() {
                                                               viberateWarn();
                                                           }

                                                           @Override
                                                           public void isRefreshUI(boolean isRefresh) {
                                                               isRefreshWeiyuTemp = isRefresh;
                                                           }
                                                       });
        // Both step callbacks forward the value the simple view reports, unchanged, so add and
        // reduce end in the same presenter call.
        mTempViewSimpleWeiyu.setOnTemperatureSimpleListener(
                new TemperatureViewSimple.TemperatureSimpleListener() {
                    @Override
                    public void reduce(int temp) {
                        mPresenter.settingBathTemperature(temp);
                    }

                    @Override
                    public void add(int temp) {
                        mPresenter.settingBathTemperature(temp);
                    }
                });
        temp_view_cainuan.setConflictSV(scroll_view);
        // Same wiring as the bath dial, but results go to the heating set point and the heating
        // refresh flag.
        temp_view_cainuan.setTouchFinishListener(new
                                                         TemperatureViewHor.TouchFinishListener() {
                                                             @Override
                                                             public void onFinish(int curAngle) {
                                                                 mPresenter.settingHeatingTemperature(curAngle);
                                                             }

                                                             @Override
                                                             public void onTouchWarn() {
                                                                 viberateWarn();
                                                             }

                                                             @Override
                                                             public void isRefreshUI(boolean isRefresh) {
                                                                 isRefreshCainuanTemp = isRefresh;
                                                             }
                                                         });
        mTempViewSimpleCainuan.setOnTemperatureSimpleListener(
                new TemperatureViewSimple.TemperatureSimpleListener() {
                    @Override
                    public void reduce(int temp) {
                        mPresenter.settingHeatingTemperature(temp);

                    }

                    @Override
                    public void add(int temp) {
                        mPresenter.settingHeatingTemperature(temp);

                    }
                });
        // Both refresh flags are still true here, so these calls draw the default 30 on both dial
        // styles.
        setSettingBathTemprature(30);
        setSettingHeatingTemperature(30);
    }

    /**
     * Runs after the enter transition, so device work starts only once the animation is over. The
     * title uses the nickname and falls back to the product name when the nickname is null or
     * empty.
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        accountDevDTO = (AccountDevDTO) getArguments().getSerializable("AccountDevDTO");
        if (!TextUtils.isEmpty(accountDevDTO.getNickName())) {
            header.setTitle(accountDevDTO.getNickName());
        } else {
            header.setTitle(accountDevDTO.getProductName());
        }
        // The presenter gets the device's iotId and name before the model request and the
        // immediate status query that follow.
        mPresenter.init(accountDevDTO.getIotId(), accountDevDTO.getDeviceName());
        mPresenter.initTsl();
        mPresenter.getOnLineStatus();
        // Depends on sp and isFirst, which init set earlier during initEventAndData.
        isPosition();
    }

    //初始化状态栏高度、本地配置与震动
    protected void init() {
        initStatusBar();
        sp = getActivity().getSharedPreferences("city", Context.MODE_PRIVATE);
        isFirst = sp.getBoolean("isFirst", true);
        // getSystemService can return null when there is no vibrator service; viberateWarn checks
        // for that and then only shows the text.
        mVibrator = (Vibrator) mActivity.getSystemService(Service.VIBRATOR_SERVICE);
    }

    /**
     * Always shows the burn warning, then vibrates if a vibrator exists. The pattern's first entry
     * is the initial delay, so the phone waits 300 ms, vibrates 300 ms and pauses 300 ms. Repeat
     * index -1 plays the pattern once. API 26 and above use a VibrationEffect; older versions use
     * the long[] overload.
     */
    private void viberateWarn() {
        DialogUtil.show("温度过高，请小心烫伤");
        if (mVibrator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVibrator.vibrate(VibrationEffect.createWaveform(new long[]{300, 300, 300}, -1));
        } else {
            mVibrator.vibrate(new long[]{300, 300, 300}, -1);
        }
    }

    private void initStatusBar() {
        // Above API 22 the root is pushed down by the status-bar height stored on the host. This
        // assumes the host is MainActivity and the root's parent is a RelativeLayout; otherwise a
        // cast throws ClassCastException.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_root.getLayoutParams();
            layoutParams.setMargins(0, ((MainActivity) mActivity).statusBarHeight1, 0, 0);
            ll_root.setLayoutParams(layoutParams);
        }
    }

    public SharedPreferences sp;

    /**
     * From API 23, location is a runtime permission. Without it, the explanatory dialog appears
     * only on the first visit, and the flag is saved with apply so later visits just show a
     * no-permission text in the outside-temperature label. With the permission, or below API 23,
     * location starts at once.
     */
    private void isPosition() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (isFirst) {
                    LocationDialog locationDialog = new LocationDialog();
                    locationDialog.show(getFragmentManager(), "locationDialog");
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isFirst", false);
                    isFirst = false;
                    editor.apply();
                } else {
                    tv_cainuan_outside_temp.setText("未获取定位权限");
                }
            } else {
                initLocation();
            }
        } else {
            initLocation();
        }
    }

    /**
     * Stops any earlier client before replacing it, so repeated calls, such as one after a
     * permission grant, don't leave two clients reporting to the listener. The new client asks for
     * a high-accuracy fix with the sign-in purpose and the once-latest option.
     */
    private void initLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        mLocationClient = new AMapLocationClient(getActivity());
        //注册监听函数
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocationLatest(true);
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
            // Stopping just before starting clears any request the client already had, so each
            // call begins a fresh one.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    /**
     * Error code 0 marks a successful fix. A null or failed result is dropped, so the
     * outside-temperature label keeps its current text. Latitude and longitude reach the presenter
     * as decimal strings.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            //定位成功后获取当地天气温度
            if (location != null && location.getErrorCode() == 0) {
                mPresenter.getWeatherTemp(location.getAdCode(), location.getProvince(),
                        location.getCity(), location.getDistrict(),
                        String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            }
        }
    };

    /**
     * 模式
     */
    @OnClick(R.id.tv_cainuan)
    public void onClickCainuamBottom() {
        // Heating opens only when the presenter holds device data and that data reports winter
        // mode. Before the first data arrives, or in summer, the tabs stay as they are and a toast
        // explains why.
        if (mPresenter.getDataBean() == null || !mPresenter.getDataBean().isWinSumMode()) {
            DialogUtil.show("夏季模式下不能使用采暖");
            return;
        }
        // Marks heating selected on the tab's container, icon and label, hides the bath panel,
        // switches the background, then asks the presenter for the heating temperature.
        mLlWeiyuBottom.setSelected(false);
        iv_weiyu_bottom.setSelected(false);
        mTvWeiyu.setSelected(false);
        mLlCainuanBottom.setSelected(true);
        iv_cainuan_bottom.setSelected(true);
        mTvCainuan.setSelected(true);
        ll_cainuan.setVisibility(View.VISIBLE);
        ll_weiyu.setVisibility(View.GONE);
        iv_beijing.setSelected(true);
        mPresenter.getCaiNuanTemp();
    }

    /**
     * Mirror of the heating tab, but with no mode check and no data request.
     */
    @OnClick(R.id.tv_weiyu)
    public void onClickWeiyuBottom() {
        mLlCainuanBottom.setSelected(false);
        iv_cainuan_bottom.setSelected(false);
        mTvCainuan.setSelected(false);
        mLlWeiyuBottom.setSelected(true);
        iv_weiyu_bottom.setSelected(true);
        mTvWeiyu.setSelected(true);
        ll_cainuan.setVisibility(View.GONE);
        ll_weiyu.setVisibility(View.VISIBLE);
        iv_beijing.setSelected(false);
    }

    //错误
    @OnClick(R.id.img_error)
    public void imgErrorOnClick() {
        mPresenter.getErrorMsg();
    }

    //计时
    @OnClick(R.id.img_timer)
    public void imgTimerOnClick() {
        mPresenter.getTimerVals();
    }

    //冬季
    @OnClick(R.id.img_win)
    public void onClickWinMode() {
        // Both season buttons call the same presenter toggle, so this guard makes a tap on the
        // already-active season do nothing instead of flipping to the other one.
        if (!img_win.isSelected()) {
            mPresenter.winSumMode();
        }
    }

    //夏季
    @OnClick(R.id.img_sum)
    public void onClickSumMode() {
        if (!img_sum.isSelected()) {
            mPresenter.winSumMode();
        }
    }

    //eco模式
    @OnClick(R.id.ll_eco)
    public void onClickEco() {
        mPresenter.setEco();
    }

    //开关机状态
    @Override
    public void powerSwitchState(boolean isOn) {
        if (isOn) {
            img_power_onoff.setSelected(true);
        } else {
            img_power_onoff.setSelected(false);
        }
    }

    //冬夏季模式
    @Override
    public void winSumState(boolean isWin) {
        // Besides setting the two season icons, this opens the matching tab. Winter goes through
        // onClickCainuamBottom, which still checks the presenter's data and may show its toast
        // instead.
        if (isWin) {
            img_win.setSelected(true);
            img_sum.setSelected(false);
            onClickCainuamBottom();
        } else {
            img_win.setSelected(false);
            img_sum.setSelected(true);
            onClickWeiyuBottom();
        }
    }

    //eco是否开启
    @Override
    public void ecoState(boolean isOn) {
        if (isOn) {
            ll_eco.setSelected(true);
            tv_eco.setTextColor(ContextCompat.getColor(mContext, R.color.eco_green));
        } else {
            ll_eco.setSelected(false);
            tv_eco.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    //是否卫浴输出
    @Override
    public void weiyuState(boolean isOn) {
        if (isOn) {
            img_weiyu.setSelected(true);
        } else {
            img_weiyu.setSelected(false);
        }
    }

    //是否采暖输出
    @Override
    public void cainuanState(boolean isOn) {
        if (isOn) {
            img_cainuan.setSelected(true);
        } else {
            img_cainuan.setSelected(false);
        }
    }

    //是否防冻
    @Override
    public void fangdongState(boolean isOn) {
        if (isOn) {
            img_fangdong.setSelected(true);
        } else {
            img_fangdong.setSelected(false);
        }
    }

    //是否故障
    @Override
    public void error(boolean isErr) {
        if (isErr) {
            img_error.setSelected(true);
        } else {
            img_error.setSelected(false);
        }
    }

    //采暖水温度
    @Override
    public void setHeatingTemperature(String temp) {
        tv_cainuan_current_water_temp.setText(temp);
    }

    //卫浴水温度
    @Override
    public void setBathTemperature(String temp) {
        tv_weiyu_current_water_temp.setText(temp);
    }

    /**
     * Skipped while the user drags the bath dial, so a device report can't move the pointer under
     * the finger. Once the flag is true again, the next report redraws both dial styles.
     */
    @Override
    public void setSettingBathTemprature(int angle) {
        if(isRefreshWeiyuTemp){
            temp_view_weiyu.isOutSideSetProgress(angle);
            mTempViewSimpleWeiyu.setTemperatureNum(angle);
        }
    }

    @Override
    public void setSettingHeatingTemperature(int angle) {
        if(isRefreshCainuanTemp){
            temp_view_cainuan.isOutSideSetProgress(angle);
            mTempViewSimpleCainuan.setTemperatureNum(angle);
        }
    }

    //计时器
    @Override
    public void timerState(boolean isState) {
        if (isState) {
            img_timer.setSelected(true);
        } else {
            img_timer.setSelected(false);
        }
    }

    /**
     * The presenter's timer values reach the dialog under the "vals" key. On confirm, the edited
     * array is applied to all days.
     */
    @Override
    public void showTimerDialog(int[] vals) {
        TimerSettingDialogFragment dialog = new TimerSettingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putIntArray("vals", vals);
        dialog.setArguments(bundle);
        dialog.setConfireLisenter(timerVals -> {
            mPresenter.setTimerForAllDays(timerVals);
        });
        dialog.show(getFragmentManager(), "dialog");
    }

    //设备信息与刷新弹出框
    @OnClick(R.id.iv_xuanze)
    public void xuanzeOnClick() {
        // The info entry opens CurrencyFragment with this device's DTO, but only when no instance
        // is already in the stack, so repeated taps don't push duplicates. The refresh entry asks
        // the presenter to reload.
        InfoDialogFragment dialog = new InfoDialogFragment();
        dialog.setOnClickLisenter(new InfoDialogFragment.OnClickLisenter() {
            @Override
            public void info() {
                if (findFragment(CurrencyFragment.class) == null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("AccountDevDTO", accountDevDTO);
                    SupportFragment fragment = CurrencyFragment.newInstance();
                    fragment.setArguments(bundle);
                    start(fragment);
                }
            }

            @Override
            public void refresh() {
                mPresenter.refreshData();
            }
        });
        dialog.show(getFragmentManager(), "infoDialog");
    }

    //地暖散热状态
    @Override
    public void dinuanSanreState(boolean isState) {
        temp_view_cainuan.setGongNuanView(isState);
        mTempViewSimpleCainuan.setGongNuanView(isState);
    }

    //故障提醒内容
    @Override
    public void showGuZhangErrorMsg(String msg) {
        // AlertView's cancel button is the reset action here: only a tap reporting CANCELPOSITION
        // triggers manualReset, while the confirm button just closes the alert.
        new AlertView("故障提醒", msg, "故障复位", new String[]{"确定"}, null, getActivity(),
                AlertView.Style.Alert, (o, position) -> {
            if (position == AlertView.CANCELPOSITION) {
                mPresenter.manualReset();
            }
        }).show();
    }

    @Override
    public void showVoltageErrorMsg(String msg) {
        // Same alert without a reset button. The listener is empty, so closing it sends nothing to
        // the device.
        new AlertView("故障提醒", msg, null, new String[]{"确定"}, null, getActivity(),
                AlertView.Style.Alert, (o, position) -> {
        }).show();
    }

    //热水循环
    @Override
    public void reshuixunhuanState(boolean isState) {
        if (isState) {
            img_xunhuan.setSelected(true);
        } else {
            img_xunhuan.setSelected(false);
        }
    }

    //水流量
    @Override
    public void setWaterFlow(String num) {
        tv_weiyu_water_flow.setText(num);
    }

    //火焰大小
    @Override
    public void setCurrentFireLevel(String num) {
        // num must be a decimal integer string, or Integer.valueOf throws NumberFormatException.
        // Above 50, both flame images show as burning: "51" selects them, "50" does not. Each
        // label shows the value with a percent sign, e.g. "51%".
        if (Integer.valueOf(num) > 50) {
            //燃烧
            riv_cn_fire.setSelected(true);
            riv_wy_fire.setSelected(true);
        } else {
            //未燃烧
            riv_cn_fire.setSelected(false);
            riv_wy_fire.setSelected(false);
        }
        tv_weiyu_fire.setText(num + "%");
        tv_cainuan_fire.setText(num + "%");
    }

   //天气温度
    @Override
    public void setWeatherTemp(String num) {
        tv_cainuan_outside_temp.setText(num + "℃");
    }

    //软关机
    @Override
    public void close() {
        // Returns every indicator to its off state and every text to a placeholder. The dials are
        // set to 30 directly, ignoring the drag flags that the two set-point setters honour.
        img_power_onoff.setSelected(false);
        img_win.setSelected(false);
        img_sum.setSelected(false);
        img_weiyu.setSelected(false);
        img_cainuan.setSelected(false);
        img_fangdong.setSelected(false);
        img_error.setSelected(false);
        tv_cainuan_current_water_temp.setText("--");
        tv_weiyu_current_water_temp.setText("--");
        temp_view_cainuan.setGongNuanView(true);
        mTempViewSimpleCainuan.setGongNuanView(true);
        temp_view_weiyu.isOutSideSetProgress(30);
        mTempViewSimpleWeiyu.setTemperatureNum(30);
        temp_view_cainuan.isOutSideSetProgress(30);
        mTempViewSimpleCainuan.setTemperatureNum(30);
        img_timer.setSelected(false);
        img_xunhuan.setSelected(false);
        tv_weiyu_water_flow.setText("0");
        tv_weiyu_fire.setText("--%");
        tv_cainuan_fire.setText("--%");
        tv_cainuan_outside_temp.setText("--℃");
    }

    @Override
    public void modifyTitle(String name) {
        // Lets the presenter replace the nickname- or product-based title set on entry.
        header.setTitle(name);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only on request code 200, and only when the first result is a grant; a denial
        // leaves the label as it was.
        if (requestCode == LOCATION_OK) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocation();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // shutdown blocks new heartbeat runs, though one already running may finish. Views are
        // unbound last, after polling and location have stopped.
        super.onDestroyView();
        if (heartBeatService != null && !heartBeatService.isShutdown()) {
            heartBeatService.shutdown();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        unbinder.unbind();
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated views and click handlers to the view inflated by the base class; the
        // Unbinder is kept so onDestroyView can release them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
