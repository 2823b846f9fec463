/*
 * Gates entry to FirstActivity behind a one-time confirmation. The "dialog" key in the "login"
 * preferences stays "0" until the user confirms in ConcealDialogUtil or in its follow-up
 * ConcealSecondDialogUtil, and either confirmation stores "1". After that, each launch skips the
 * dialogs and opens FirstActivity 1500 ms later through a single-thread scheduler. Declining twice
 * lets the user either open DialogConcealActivity or exit by declining again within 2 seconds.
 */
package com.galtador.mjk.ui.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.widget.Toast;

import butterknife.OnClick;

import com.galtador.mjk.R;
import com.galtador.mjk.base.SimpleActivity;
import com.galtador.mjk.util.ConcealDialogUtil;
import com.galtador.mjk.util.ConcealSecondDialogUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeCompat;

public class TestActivity extends SimpleActivity {
    /**
     * Time of the last "no" on the second dialog. It starts at 0, so the first press always
     * exceeds the 2000 ms gap and only shows the toast.
     */
    private long firstTime = 0;
    /**
     * Created only by countdown and shut down in onDestroy, so a pending jump is dropped if the
     * activity goes away first.
     */
    private ScheduledExecutorService heartBeatService;
    private SharedPreferences sp;

    @Override
    protected int getLayout() {
        return R.layout.activity_test;
    }

    @Override
    protected void initEventAndData() {
        sp = getSharedPreferences("login", MODE_PRIVATE);
        initDialog();
    }

    private void countdown() {
        heartBeatService = Executors.newSingleThreadScheduledExecutor();
        heartBeatService.schedule(() -> onClickKaiqi(),

                1500, TimeUnit.MILLISECONDS);
    }

    private void initDialog() {
        // The default "0" means no confirmation has been stored yet; any other stored value goes
        // straight to the countdown.
        if (sp.getString("dialog", "0").equals(String.valueOf(0))) {
            final ConcealDialogUtil concealDialogUtil = new ConcealDialogUtil(mContext);
            concealDialogUtil.show();
            concealDialogUtil.setMyOnclickListener(new ConcealDialogUtil.MyOnclickListener() {
                @Override
                public void onYesClick() {
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("dialog", "1");
                    // commit writes synchronously, so the flag is on disk before this activity
                    // finishes.
                    edit.commit();
                    concealDialogUtil.dismiss();
                    onClickKaiqi();
                }

                @Override
                public void onNoClick() {
                    if (concealDialogUtil != null) {
                        concealDialogUtil.dismiss();
                        final ConcealSecondDialogUtil concealSecondDialogUtil = new ConcealSecondDialogUtil(mContext);
                        concealSecondDialogUtil.show();
                        concealSecondDialogUtil.setMyOnclickListener(new ConcealSecondDialogUtil.MySecondOnclickListener() {

                            @Override
                            public void onSecondYesClick() {
                                // Confirming here also stores "1", so the dialogs are not shown on
                                // the next launch.
                                SharedPreferences.Editor edit = sp.edit();
                                edit.putString("dialog", "1");
                                edit.commit();
                                concealSecondDialogUtil.dismiss();
                                Intent intent = new Intent(mContext, DialogConcealActivity.class);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void onSecondNoClick() {
                                long secondTime = System.currentTimeMillis();
                                if (secondTime - firstTime > 2000) {//如果两次按键时间间隔大于2秒，则不退出
                                    Toast.makeText(mContext, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                                    firstTime = secondTime;//更新firstTime
                                } else {//两次按键小于2秒时，退出应用
                                    mContext.finish();
                                }
                            }

                        });
                    }

                }
            });

        } else {
            // Already confirmed: jumps to FirstActivity after 1500 ms without showing a dialog.
            countdown();
        }

    }

    /**
     * 开启：进入FirstActivity
     */
    @OnClick(R.id.tv_kaiqi)
    public void onClickKaiqi() {
        Intent intent = new Intent(this, FirstActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so pressing back in FirstActivity does not return here.
        finish();
    }


    /**
     * 跳过：进入FirstActivity
     */
    @OnClick(R.id.tv_tiaoguo)
    public void onClickTiaoguo() {
        // Behaves exactly like onClickKaiqi; both views lead to FirstActivity.
        Intent intent = new Intent(this, FirstActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // heartBeatService is null when the dialog path was taken instead of the countdown.
        if (heartBeatService != null && !heartBeatService.isShutdown()) {
            heartBeatService.shutdownNow();
        }
    }

    @Override
    public Resources getResources() {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }
}
