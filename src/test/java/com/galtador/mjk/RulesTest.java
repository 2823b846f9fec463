/*
 * Checks form validation and error reporting on the app's real screens. Each refusal test fills
 * fields with type(), taps submit through refuses(), and expects a toast with no new loading
 * dialog, so no request went out. Fields are corrected one at a time, so each test also fixes the
 * order in which a form runs its checks. pause() comes before a tap that would follow the previous
 * one too soon. The last test takes a boiler offline, then resets the stub cloud to see the
 * offline, network and 401 messages.
 */
package com.galtador.mjk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.ListView;

import com.aliyun.iot.aep.sdk.apiclient.StubCloud;
import com.galtador.mjk.ui.activitys.FirstActivity;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.ui.fragments.SmartConfigFragment;
import com.galtador.mjk.ui.fragments.WallMounterGasBoilerFragment;
import com.galtador.mjk.widgt.BottomBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

/** The forms' checks and how backend and cloud refusals reach the user, on the real screens. */
public class RulesTest extends AppTest {

    @Test
    public void logInChecksThePasswordAndWithoutNetworkSaysSo() {
        Backend.addUser(PHONE, PASSWORD);
        FirstActivity first = loginScreen();
        type(first, R.id.login_username, PHONE);
        // A five-character password is refused before any request.
        type(first, R.id.login_password, "12345");
        refuses(first, R.id.login_submit, "密码格式错误");
        type(first, R.id.login_password, PASSWORD);
        // With no active network the login is sent but fails with the network toast; pause() keeps
        // the tap from being swallowed after the refused one.
        shadowOf((ConnectivityManager) first.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pause();
        click(first, R.id.login_submit);
        waitForToast("网络连接出现一些问题");
        // No next screen must have started.
        assertNull(shadowOf(first).peekNextStartedActivity());
    }

    @Test
    public void signUpChecksTheCodeThenThePassword() {
        FirstActivity first = loginScreen();
        click(first, R.id.login_register);
        type(first, R.id.register_phone_field, PHONE);
        ((CheckBox) first.findViewById(R.id.register_agreement_check)).setChecked(true);
        // A five-digit code is refused even though the password is valid, so the code is checked
        // before the password.
        type(first, R.id.register_authcode_field, "12345");
        type(first, R.id.register_password_field, PASSWORD);
        refuses(first, R.id.register_submit, "验证码格式错误");
        type(first, R.id.register_authcode_field, "123456");
        type(first, R.id.register_password_field, "12345");
        pause();
        // With a six-digit code, the five-character password now gets the length message.
        refuses(first, R.id.register_submit, "密码长度应为6到16位");
    }

    @Test
    public void changePasswordChecksLengthAndMatchThenShowsTheServersRefusal() {
        // Tab 3 is settings, which holds the change-password entry.
        MainActivity main = tab(loggedIn(), 3);
        click(main, R.id.ll_modify_psw);
        type(main, R.id.ed_psw, "12345");
        type(main, R.id.repsw_et_psw, "newpass1");
        type(main, R.id.repsw_et_confirm_psw, "newpass2");
        // The five-character old password is reported first, before the mismatch of the two new
        // ones.
        refuses(main, R.id.btn_submit, "密码长度应为6到16位");
        type(main, R.id.ed_psw, PASSWORD);
        // With a valid old password the mismatch of newpass1 and newpass2 is reported.
        refuses(main, R.id.btn_submit, "确认密码不一致");
        type(main, R.id.ed_psw, "wrongpw1");
        type(main, R.id.repsw_et_confirm_psw, "newpass1");
        // All local checks pass now, so the request goes out and the server refuses the wrong old
        // password.
        click(main, R.id.btn_submit);
        waitForToast("原密码错误");
        // Logging in with the original password still works, so the password did not change.
        logIn(loginScreen(), PHONE, PASSWORD);
    }

    @Test
    public void installRequestChecksEachFieldInTurn() {
        // Tab 2 holds the install and repair forms.
        MainActivity main = click(tab(loggedIn(), 2), R.id.ll_installation);
        // Eleven characters are one over the 10-character limit.
        type(main, R.id.et_name, "ABCDEFGHIJK");
        refuses(main, R.id.btn_commit, "姓名长度不能大于10位");
        type(main, R.id.et_name, "张三");
        // Ten digits are refused as a phone number.
        type(main, R.id.et_phone, "1380013800");
        refuses(main, R.id.btn_commit, "手机格式错误");
        type(main, R.id.et_phone, PHONE);
        refuses(main, R.id.btn_commit, "省市区不能为空");
        region(main, R.id.rel_select);
        refuses(main, R.id.btn_commit, "地址不能为空");
        // Twenty-six characters are one over the 25-character address limit.
        type(main, R.id.et_address, "12345678901234567890123456");
        refuses(main, R.id.btn_commit, "地址长度不能大于25位");
        type(main, R.id.et_address, "北滘镇1号");
        // The date is checked last and is left empty.
        refuses(main, R.id.btn_commit, "日期不能为空");
    }

    @Test
    public void repairRequestNeedsADescriptionOfAtMost300() {
        MainActivity main = click(tab(loggedIn(), 2), R.id.ll_maintenance);
        type(main, R.id.et_name, "张三");
        type(main, R.id.et_phone, PHONE);
        region(main, R.id.tv_province);
        type(main, R.id.et_address, "北滘镇1号");
        refuses(main, R.id.tv_commit, "问题描述不能为空");
        // Builds 301 copies of one character, one over the 300 limit, by filling a char array of
        // '\0' and replacing them.
        type(main, R.id.et_desc, new String(new char[301]).replace('\0', '水'));
        refuses(main, R.id.tv_commit, "问题描述长度不能大于300位");
    }

    @Test
    public void wifiSetupNeedsTheNetworkName() {
        MainActivity main = loggedIn();
        click(main, R.id.device_im_add);
        waitFor("products", () -> main.findViewById(R.id.lv_products) != null);
        tapRow(main.findViewById(R.id.lv_products));
        // An empty network name is refused, and the setup page must not open.
        type(main, R.id.smartconfig_wifi_et_wifi, "");
        type(main, R.id.smartconfig_wifi_et_psw, "secret");
        refuses(main, R.id.btn_submit, "请输入WI-FI名称");
        assertNull(main.findFragment(SmartConfigFragment.class));
    }

    @Test
    public void cloudRefusalsShowTheirMessages() {
        String iotId = StubCloud.addDevice("a1GasBoilerL1", "GB1");
        StubCloud.bindDevice(PHONE, iotId);
        StubCloud.setOnline(iotId, false);
        MainActivity main = loggedIn();
        ListView list = main.findViewById(R.id.lv);
        waitFor("device list", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // An offline boiler opens with its last report and shows as offline; commands are refused.
        tapRow(list);
        waitFor("panel", () -> main.findFragment(WallMounterGasBoilerFragment.class) != null);
        assertEquals("--", text(main, R.id.tv_weiyu_current_water_temp));
        assertFalse(main.findViewById(R.id.img_power_onoff).isSelected());
        click(main, R.id.img_power_onoff);
        waitForToast("设备已离线");
        // The refused tap must leave SwitchGroup1 at 0 in the stub.
        assertEquals(0, StubCloud.getProperty(iotId, "SwitchGroup1"));
        main.onBackPressed();

        StubCloud.reset(); // the cloud forgets the session
        pause();
        tapRow(list);
        // The device tap fails with the network toast and the panel does not open; the messages
        // tab then shows the 401 error text.
        waitForToast("网络连接出现一些问题");
        assertNull(main.findFragment(WallMounterGasBoilerFragment.class));
        tab(main, 1);
        waitForToast("信息：用户未登录 , 错误代码：401");
    }

    /** Taps the button: the screen refuses with the toast and sends nothing (a request shows a loading dialog). */
    private static void refuses(Activity activity, int button, String toast) {
        // Counts the loading dialogs shown so far; an equal count after the tap means no request
        // started.
        long loading = loadingDialogs();
        click(activity, button);
        waitForToast(toast);
        assertEquals("request sent", loading, loadingDialogs());
    }

    private static long loadingDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).count();
    }

    private static MainActivity click(MainActivity main, int id) {
        // Returns main so a click can be chained onto tab().
        AppTest.click(main, id);
        return main;
    }

    private static MainActivity tab(MainActivity main, int position) {
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(position);
        // Idles so the tab switch and its fragment transaction finish before the next lookup.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Confirms the region picker's preselected region. */
    private static void region(MainActivity main, int id) {
        click(main, id);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button accepts the preselected region; idling applies it to the form.
        ShadowLooper.idleMainLooper();
    }

    private static void tapRow(ListView list) {
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowLooper.idleMainLooper();
    }

    /** Past the screens' 500 ms quick-click guard. */
    private static void pause() {
        try {
            // Blocks the test thread for 500 ms of real time; an interruption is rethrown
            // unchecked so callers need no throws clause.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
