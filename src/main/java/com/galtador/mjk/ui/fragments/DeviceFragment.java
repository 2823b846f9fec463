/*
 * Shows the account's bound devices in a pull-to-refresh list with load-more paging, and routes
 * taps to a device detail page, a product list or QR-code binding. The presenter fetches data and
 * calls back refreshList, loadMoreData or their Fail variants; each response's "data" array is
 * parsed into AccountDevDTO rows, and each row is mirrored into a DeviceBean for the adapter.
 * apk_list and deviceList are filled together, so one list position indexes both. While the
 * fragment is resumed, a connectivity subscription triggers a refresh whenever the network reports
 * connected and both login checks pass. Every navigation step goes through the parent
 * SupportFragment resolved in onAttach.
 */
package com.galtador.mjk.ui.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.galtador.mjk.R;
import com.galtador.mjk.app.App;
import com.galtador.mjk.base.BaseFragment;
import com.galtador.mjk.base.contract.DeviceContract;
import com.galtador.mjk.model.bean.DeviceBean;
import com.galtador.mjk.model.bean.ProductBean;
import com.galtador.mjk.model.dto.AccountDevDTO;
import com.galtador.mjk.presenter.DevicePresenter;
import com.galtador.mjk.ui.activitys.CaptureActivity;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.ui.adapters.DevListAdapter;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.widgt.SwipeRefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * @Description : 设备列表主页面
 */
public class DeviceFragment extends BaseFragment<DevicePresenter> implements DeviceContract.View {
    @BindView(R.id.srl)
    SwipeRefreshView mSwipeRefreshView;
    @BindView(R.id.lv)
    ListView listView;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    /**
     * Connectivity subscription opened in onResume and disposed in onPause, so it lives only while
     * the fragment is resumed.
     */
    private Disposable disposable;

    /**
     * Request code shared by the camera permission request and the CaptureActivity launch;
     * onRequestPermissionsResult matches on it.
     */
    final int CAMERA_OK = 200;

    protected SupportFragment parentFragment;
    private DevListAdapter mAdapter;

    /**
     * Display rows for the adapter, kept index-aligned with deviceList so that a tapped position
     * selects the matching AccountDevDTO.
     */
    private List<DeviceBean> apk_list = new ArrayList<>();
    private List<AccountDevDTO> deviceList = new ArrayList<>();

    /**
     * Last page loaded. A refresh resets it to 1 and load-more asks for pageNo + 1. For example,
     * after a refresh a pull-up asks for page 2; if page 2 has rows, pageNo becomes 2, but an
     * empty page leaves it at 1, so the next pull asks for page 2 again.
     */
    private int pageNo = 1;
    /**
     * Blocks overlapping load-more requests. It is set before the request, and loadMoreData and
     * loadMoreDataFail clear it.
     */
    private boolean isLoading;
    /**
     * Last scanned device number, kept in a field so the confirm button handler of the scan dialog
     * can read it.
     */
    private String deviceNum;

    public static DeviceFragment newInstance() {
        return new DeviceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Navigation later calls findFragment and start on parentFragment, so a fragment without a
        // parent pops itself right away.
        parentFragment = (SupportFragment) getParentFragment();
        if (parentFragment == null) {
            pop();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStatusBar();
        listInit();
        // Runs after listInit, so the adapter and the list views already exist when presenter
        // events arrive.
        mPresenter.initRxBusSubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        disposable = ReactiveNetwork.observeNetworkConnectivity(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectivity -> {
                    if (connectivity.state() == NetworkInfo.State.CONNECTED) {
                        // The app's own login flag and the IoT SDK's login state must both be true
                        // before a refresh is requested.
                        if (App.getInstance().isLogin() && LoginBusiness.isLogin()) {
                            mPresenter.refreshList();
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing here stops refreshes while paused; onResume builds a new subscription each
        // time.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    private void initStatusBar() {
        // On API 23 and above, the root gets a top margin equal to the status bar height. This
        // requires a MainActivity host and LinearLayout params on rl_root, otherwise the casts
        // throw.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_root.getLayoutParams();
            layoutParams.setMargins(0, ((MainActivity) mActivity).statusBarHeight1, 0, 0);
            rl_root.setLayoutParams(layoutParams);
        }
    }

    private void listInit() {
        // The adapter starts with the empty initial list; refreshList later passes it replacement
        // lists through setApk_list.
        mAdapter = new DevListAdapter(mContext, apk_list);
        listView.setDivider(null);
        listView.setAdapter(mAdapter);
        mSwipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mSwipeRefreshView.setColorSchemeResources(R.color.colorAccent, android.R.color.holo_blue_bright, R.color.colorPrimaryDark,
                android.R.color.holo_orange_dark, android.R.color.holo_red_dark, android.R.color.holo_purple);
        mSwipeRefreshView.setItemCount(0);
        mSwipeRefreshView.measure(0, 0);
        mSwipeRefreshView.setRefreshing(false);

        initEvent();

        listView.setOnItemClickListener((parent, view, position, id) -> {
            // A detail page opens only if no WallMounterGasBoilerFragment is already in the
            // parent's stack. The presenter fetches the device's data and answers through
            // toDeviceFragment.
            SupportFragment fragment = parentFragment.findFragment(WallMounterGasBoilerFragment.class);
            if (fragment == null) {
                AccountDevDTO dto = deviceList.get(position);
                mPresenter.getDeviceData(dto);
            }
        });
    }

    private void initEvent() {
        mSwipeRefreshView.setOnRefreshListener(() -> mPresenter.refreshList());
        mSwipeRefreshView.setOnLoadMoreListener(() -> {
            if (!isLoading) {
                isLoading = true;
                // Asks for the page after the last one loaded; see pageNo.
                mPresenter.loadMoreData(pageNo + 1);
            }
        });
    }

    @OnClick(R.id.device_im_add)
    @Override
    public void toAddType() {
        // isQuickClick drops rapid repeat taps; the presenter answers through toProductList.
        if (!isQuickClick())
            mPresenter.getProductInfo();
    }

    @OnClick(R.id.iv_code_scan)
    public void codeScanOnClick() {
        // Runtime permission is checked only on API 23 and above; on older versions the camera
        // opens directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //申请CAMERA权限
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        CAMERA_OK);
            } else {
                openCamera();
            }
        } else
            openCamera();
    }

    private void openCamera() {
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), CAMERA_OK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-empty "deviceNum" extra produces the bind confirmation dialog; a null intent
        // or an empty value does nothing.
        if (data != null) {
            deviceNum = data.getStringExtra("deviceNum");

            if (deviceNum != null && deviceNum.length() > 0) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                dialog.setTitle("扫码成功");
                dialog.setMessage("是否绑定该设备？");
                dialog.setPositiveButton("确定", (dialog1, which) -> {
                    if (!isQuickClick())
                        mPresenter.bindByQr(deviceNum);
                });
                dialog.setNegativeButton("取消", (dialog12, which) -> {
                });
                dialog.show();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults can be empty when the request is interrupted. Only the first result is read
        // because only CAMERA was requested.
        if (requestCode == CAMERA_OK && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        }
    }

    @Override
    public void refreshList(Object response) {
        // The spinner is stopped first, whatever the parsed result turns out to be.
        if (mSwipeRefreshView.isRefreshing()) {
            mSwipeRefreshView.setRefreshing(false);
        }
        JSONObject jsonObjects = JSONObject.parseObject(response.toString());
        JSONArray jsonArray = jsonObjects.getJSONArray("data");
        List<AccountDevDTO> array = JSONObject.parseArray(jsonArray.toJSONString(), AccountDevDTO.class);

        // An empty result hides the list and shows the placeholder, and pageNo is left unchanged.
        if (array == null || array.size() == 0) {
            listView.setVisibility(View.GONE);
            ll_null.setVisibility(View.VISIBLE);
        } else {
            // Fresh lists replace the old ones, so a refresh drops every page loaded earlier. The
            // adapter receives the new reference below.
            apk_list = new ArrayList<>();
            deviceList = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                AccountDevDTO device = array.get(i);
                DeviceBean apk = new DeviceBean();
                String nickName = device.getNickName();
                // The label prefers a non-empty nickname and otherwise uses the product name; a
                // null or "" nickname shows the product name.
                if (nickName != null && nickName.length() > 0) {
                    apk.setName(nickName);
                } else {
                    apk.setName(device.getProductName());
                }
                apk.setIotId(device.getIotId());
                apk.setDisplayname(device.getProductName());

                apk.setStatus(device.getStatus());
                apk.setDeviceName(device.getDeviceName());
                apk.setProductKey(device.getProductKey());
                apk.setImgUrl(device.getProductImage());
                // Status codes 3, 1, 8 and 0 map to offline, online, disabled and not activated.
                // Any other code leaves the state text unset.
                if (device.getStatus() == 3) {
                    apk.setState("设备离线");//3
                } else if (device.getStatus() == 1) {
                    apk.setState("设备在线");//1
                } else if (device.getStatus() == 8) {
                    apk.setState("设备被禁用");//8
                } else if (device.getStatus() == 0) {
                    apk.setState("设备未激活");//0
                }

                apk_list.add(apk);
                deviceList.add(device);
            }

            ll_null.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

            if (mAdapter != null) {
                mAdapter.setApk_list(apk_list);
                mAdapter.notifyDataSetChanged();
            }

            // A refresh returns the first page, so paging restarts from 1.
            pageNo = 1;
        }

    }

    @Override
    public void refreshListFail() {
        if (mSwipeRefreshView.isRefreshing()) {
            mSwipeRefreshView.setRefreshing(false);
        }
        // On failure the placeholder is shown instead of the list, and the stored lists are kept.
        ll_null.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    @Override
    public void loadMoreData(Object response) {
        // The guard and the footer spinner are cleared before parsing, so the next pull-up can
        // start.
        isLoading = false;
        mSwipeRefreshView.setLoading(false);

        JSONObject jsonObjects = JSONObject.parseObject(response.toString());
        JSONArray jsonArray = jsonObjects.getJSONArray("data");
        List<AccountDevDTO> array = JSONObject.parseArray(jsonArray.toJSONString(), AccountDevDTO.class);

        // An empty page only shows a "no more devices" message; pageNo stays where it was.
        if (array == null || array.size() == 0) {
            DialogUtil.show("没有更多的设备了");
        } else {
            // Rows are appended to the existing lists, keeping the two lists index-aligned.
            for (int i = 0; i < array.size(); i++) {
                AccountDevDTO device = array.get(i);
                DeviceBean apk = new DeviceBean();
                String nickName = device.getNickName();
                if (nickName != null && nickName.length() > 0) {
                    apk.setName(nickName);
                } else {
                    apk.setName(device.getProductName());
                }
                apk.setIotId(device.getIotId());
                apk.setDisplayname(device.getProductName());

                apk.setStatus(device.getStatus());
                apk.setDeviceName(device.getDeviceName());
                apk.setProductKey(device.getProductKey());
                apk.setImgUrl(device.getProductImage());
               
                if (device.getStatus() == 3) {
                    apk.setState("设备离线");//3
                } else if (device.getStatus() == 1) {
                    apk.setState("设备在线");//1
                } else if (device.getStatus() == 8) {
                    apk.setState("设备被禁用");//8
                } else if (device.getStatus() == 0) {
                    apk.setState("设备未激活");//0
                }

                apk_list.add(apk);
                deviceList.add(device);
            }

            if (mAdapter != null) {
                mAdapter.setApk_list(apk_list);
                mAdapter.notifyDataSetChanged();
            }

            // pageNo advances only after a non-empty page, so it always names the last page that
            // returned rows.
            pageNo += 1;
        }
    }

    @Override
    public void loadMoreDataFail() {
        // Failure only unlocks loading; pageNo stays the same, so the next pull retries the same
        // page.
        isLoading = false;
        mSwipeRefreshView.setLoading(false);
    }

    @Override
    public void toDeviceFragment(AccountDevDTO dto, Object obj) {
        Bundle bundle = new Bundle();
        bundle.putString("json", obj.toString());
        bundle.putSerializable("AccountDevDTO", dto);
        SupportFragment fragment = parentFragment.findFragment(WallMounterGasBoilerFragment.class);
        if (fragment == null) {
            fragment = WallMounterGasBoilerFragment.newInstance();
            fragment.setArguments(bundle);
            parentFragment.start(fragment);
        }
    }

    @Override
    public void toProductList(List<ProductBean> products) {
        SupportFragment fragment = parentFragment.findFragment(ProductsFragment.class);
        if (fragment == null) {
            fragment = ProductsFragment.newInstance();

            Bundle bundle = new Bundle();
            bundle.putSerializable("json", (Serializable) products);

            fragment.setArguments(bundle);
            parentFragment.start(fragment);
        }
    }
}
