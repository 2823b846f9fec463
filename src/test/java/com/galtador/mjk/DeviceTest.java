/*
 * Drives the app's cloud features on real screens against the stub cloud and stub backend. It
 * covers sign-in and the push channel, the paged device list, adding a boiler over Wi-Fi,
 * renaming, QR sharing to a second account, user management, unbinding, paged messages and an
 * authorisation web page. Tests create accounts and devices directly, sign in with signedIn, and
 * navigate with click, clickRow and pull, finding screens through view() by the fragments'
 * class-name tags. Most checks poll with waitFor because cloud replies arrive asynchronously. pull
 * switches real view animations on, and fakeAnimations switches them off after each test.
 */
package com.galtador.mjk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.StubCloud;
import com.galtador.mjk.camera.utils.ZXingUtils;
import com.galtador.mjk.component.RxBus;
import com.galtador.mjk.model.events.DeviceDataEvent;
import com.galtador.mjk.ui.activitys.CaptureActivity;
import com.galtador.mjk.ui.activitys.FirstActivity;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.ui.fragments.*;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/** IoT cloud jobs: sign-in and push channel, device list, adding, sharing, users, messages. */
public class DeviceTest extends AppTest {
    /**
     * Name a newly bound boiler shows in the device list.
     */
    private static final String PRODUCT = "燃气壁挂炉 L1-24kW";
    /**
     * Second account, used for sharing and for the non-owner case.
     */
    private static final String PHONE2 = "13900139000";
    /**
     * Counter behind the device names GB1, GB2 and so on; it is static and never reset here, so
     * names keep rising across tests in one run and stay distinct.
     */
    private static int boilers;

    @After
    public void fakeAnimations() {
        // The setting is static, so leaving it on would make later tests run with real animations.
        ShadowView.setUseRealViewAnimations(false);
    }

    @Test
    public void loginConnectsThePushChannel() {
        String iotId = bound(PHONE);
        MainActivity main = signedIn(PHONE);
        List<DeviceDataEvent> events = new ArrayList<>();
        // Collects every DeviceDataEvent posted on RxBus.
        RxBus.getDefault().toDefaultFlowable(DeviceDataEvent.class, events::add);
        // The channel connects a moment after the login: the device reports until the app hears it.
        waitFor("push", () -> {
            StubCloud.setProperty(iotId, "BathTemperature", 47);
            return !events.isEmpty();
        });
        // The event's JSON holds each property as an object with a "value" field, and deviceName
        // is the GB name given by bound().
        assertEquals(47, events.get(0).getObj().getJSONObject("BathTemperature").getIntValue("value"));
        assertTrue(events.get(0).getObj().getString("deviceName").startsWith("GB"));
        // A reconnect replaces the push listener: each report still arrives once.
        main.connectMobile();
        // Idles so the reconnect finishes before events is cleared.
        ShadowLooper.idleMainLooper();
        events.clear();
        StubCloud.setProperty(iotId, "BathTemperature", 48);
        waitFor("second push", () -> !events.isEmpty());
        // Idles once more so a second copy of the report, if one were posted, would land before
        // the count is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, events.size());
    }

    @Test
    public void deviceListShowsStatesRefreshesAndLoadsMore() {
        View page = view(signedIn(PHONE), DeviceFragment.class);
        ListView lv = page.findViewById(R.id.lv);
        waitFor("empty view", () -> page.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
        // 21 devices are one more than the first page of 20, so loading more must add exactly one
        // row.
        for (int i = 0; i < 21; i++) {
            bound(PHONE);
        }
        // A downward pull of 400 px refreshes the list.
        pull(page.findViewById(R.id.srl), 400);
        waitFor("first page", () -> column(lv, R.id.text_device_state).size() == 20);
        assertEquals(View.GONE, page.findViewById(R.id.ll_null).getVisibility());
        assertEquals("设备在线", column(lv, R.id.text_device_state).get(1));
        // Row 1 is expected to show the second bound device, so taking that device offline must
        // change row 1's state after a refresh.
        StubCloud.setOnline(StubCloud.boundIotIds(PHONE).get(1), false);
        pull(page.findViewById(R.id.srl), 400);
        waitFor("refreshed", () -> column(lv, R.id.text_device_state).get(1).equals("设备离线"));
        // Scrolls to the last row of the first page so the upward pull loads the next page.
        lv.setSelection(19);
        pull(page.findViewById(R.id.srl), -300);
        waitFor("second page", () -> lv.getAdapter().getCount() == 21);
    }

    @Test
    public void addDeviceOverWifi() {
        Context app = RuntimeEnvironment.getApplication();
        // A fake Wi-Fi connection named "Home" lets the Wi-Fi page fill in the network name
        // itself.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("Home");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = signedIn(PHONE);
        click(main, R.id.device_im_add);
        waitFor("products", () -> view(main, ProductsFragment.class) != null);
        ListView products = view(main, ProductsFragment.class).findViewById(R.id.lv_products);
        // The product list holds two entries; the first opens the Wi-Fi page.
        assertEquals(2, products.getAdapter().getCount());
        clickRow(products, 0);
        View wifiPage = view(main, SmartConfigWifiFragment.class);
        assertEquals("Home", text(wifiPage, R.id.smartconfig_wifi_et_wifi));
        ((TextView) wifiPage.findViewById(R.id.smartconfig_wifi_et_psw)).setText("abc");
        // The three-character password "abc" must be refused with a toast.
        click(wifiPage, R.id.btn_submit);
        waitForToast("请输入WI-FI密码");
        ((TextView) wifiPage.findViewById(R.id.smartconfig_wifi_et_psw)).setText("secret");
        click(wifiPage, R.id.btn_submit);
        // Success shows a snackbar, then the list must show the new boiler and the stub must hold
        // one binding.
        waitFor("snackbar", () -> shows(main, "设备绑定成功"));
        waitFor("new device in list", () -> column(list(main), R.id.text_device_name).contains(PRODUCT));
        assertEquals(1, StubCloud.boundIotIds(PHONE).size());
    }

    @Test
    public void renameShowsOnInfoPageBoilerAndList() {
        bound(PHONE);
        MainActivity main = signedIn(PHONE);
        View info = openInfo(main);
        // With no alias set the placeholder shows, and the heading code is the device's GB name.
        assertEquals("未设置", text(info, R.id.tv_remark_name));
        assertTrue(text(info, R.id.tv_heading_code).startsWith("GB"));
        click(info, R.id.lay_dev_name);
        ((TextView) main.findViewById(R.id.et_devname)).setText("客厅");
        click(main, R.id.btn_save);
        // The new alias must reach all three places: the info page, the panel title and the device
        // list.
        waitFor("renamed", () -> "客厅".equals(text(info, R.id.tv_remark_name))
                && "客厅".equals(text(view(main, WallMounterGasBoilerFragment.class), R.id.header_tv_title))
                && column(list(main), R.id.text_device_name).contains("客厅"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharedQrBindsTheDeviceToASecondAccount() throws Exception {
        String iotId = bound(PHONE);
        MainActivity main = signedIn(PHONE);
        click(openInfo(main), R.id.lay_share_qr);
        waitFor("QR page", () -> view(main, ShareQrFragment.class) != null);
        ImageView qr = view(main, ShareQrFragment.class).findViewById(R.id.img_qr);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The QR code is read back from the rendered bitmap, which the native graphics mode makes
        // real.
        assertTrue(ZXingUtils.decode(bitmap).startsWith("qr"));
        // Saves the QR as a PNG so the scan screen can load it as a picked photo.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        MainActivity second = switchTo(main, PHONE2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(view(second, DeviceFragment.class), R.id.iv_code_scan);
        // The scan button starts CaptureActivity for a result; the test builds that activity
        // itself from the captured intent.
        ShadowActivity.IntentForResult scan = shadowOf(second).getNextStartedActivityForResult();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        click(capture, R.id.img_photo);
        // The photo button asks for a file through ACTION_GET_CONTENT.
        Intent pick = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the pick with the PNG's file Uri, then hands the capture screen's result intent
        // back to the second account's screen as the scan result.
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(second).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        confirm("是否绑定该设备？");
        waitFor("shared device in list", () -> column(list(second), R.id.text_device_name).contains(PRODUCT));
        // The same device, not a copy, is now bound to the second account.
        assertEquals(iotId, StubCloud.boundIotIds(PHONE2).get(0));
    }

    @Test
    public void ownerUnbindsAUserAndANonOwnerCannot() {
        String iotId = bound(PHONE);
        // PHONE binds first, so the users page lists PHONE then PHONE2, and PHONE unbinds row 1.
        StubCloud.bindDevice(PHONE2, iotId);
        MainActivity main = signedIn(PHONE);
        ListView users = openUsers(main);
        waitFor("both users", () -> column(users, R.id.tv_user_name).equals(java.util.Arrays.asList(PHONE, PHONE2)));
        unbindUser(users);
        waitFor("user gone", () -> users.getAdapter().getCount() == 1);
        assertTrue(StubCloud.boundIotIds(PHONE2).isEmpty());

        // After rebinding, PHONE2 tries the same unbind; the cloud refuses it with a toast and
        // both users stay listed.
        StubCloud.bindDevice(PHONE2, iotId);
        ListView others = openUsers(switchTo(main, PHONE2));
        waitFor("both users", () -> others.getAdapter().getCount() == 2);
        unbindUser(others);
        waitForToast("用户为非管理员");
        assertEquals(2, others.getAdapter().getCount());
    }

    @Test
    public void unbindDeviceReturnsToTheEmptyList() {
        bound(PHONE);
        MainActivity main = signedIn(PHONE);
        // The unbind entry on the info page asks for confirmation, then returns to the device
        // list.
        click(openInfo(main), R.id.lay_remove_bind);
        confirm("确定解除绑定吗？");
        View page = view(main, DeviceFragment.class);
        waitFor("empty list", () -> page.isShown() && page.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
        assertTrue(StubCloud.boundIotIds(PHONE).isEmpty());
    }

    @Test
    public void messagesArePagedAndDeleted() {
        String iotId = bound(PHONE);
        MainActivity main = signedIn(PHONE);
        for (int i = 0; i < 21; i++) {
            // 21 faults with codes alternating 1 and 2 give 21 messages, one past the first page
            // of 20.
            StubCloud.setFault(iotId, i % 2 + 1);
        }
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        // Bottom bar child 1 is the messages tab.
        View page = view(main, MsgFragment.class);
        ListView msgs = page.findViewById(R.id.lv);
        waitFor("first page", () -> msgs.getAdapter().getCount() == 20);
        assertEquals("设备故障", column(msgs, R.id.tv_msg_title).get(0));
        msgs.setSelection(19);
        pull(page.findViewById(R.id.srl), -300);
        waitFor("second page", () -> msgs.getAdapter().getCount() == 21);
        // Remembers row 0's body so the reload can prove that message is gone.
        String deleted = column(msgs, R.id.tv_msg_body).get(0);
        click(msgs.getAdapter().getView(0, null, msgs), R.id.tv_msg_delete);
        confirm("确定删除该消息吗？");
        waitFor("deleted", () -> msgs.getAdapter().getCount() == 20);
        pull(page.findViewById(R.id.srl), 400);
        // After deleting, 21 − 1 = 20 messages remain, and row 0 must now hold a different body.
        waitFor("reloaded", () -> msgs.getAdapter().getCount() == 20 && !column(msgs, R.id.tv_msg_body).get(0).equals(deleted));
    }

    @Test
    public void tmallGenieAuthorisationBindsTheCode() {
        MainActivity main = signedIn(PHONE);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        // Bottom bar child 3 is the settings tab; rl_shouquan opens the authorisation web page.
        click(view(main, SettingFragment.class), R.id.rl_shouquan);
        WebView web = view(main, WebviewFragment.class).findViewById(R.id.webview);
        // Feeds the redirect URL with its code straight to the page's WebViewClient, which must
        // take it over (true). A snackbar must follow and the web page must close.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://redirect.example/?code=abc"));
        waitFor("snackbar", () -> shows(main, "授权成功，请前往天猫精灵设置设备。"));
        assertNull(view(main, WebviewFragment.class));
    }

    /** A new boiler bound to the account; returns its iotId. */
    private static String bound(String account) {
        // Uses the same product key as the boiler tests.
        String iotId = StubCloud.addDevice("a1GasBoilerL1", "GB" + (++boilers));
        StubCloud.bindDevice(account, iotId);
        return iotId;
    }

    /** Logs in, then lets the second pass that the app waits before it reports the IoT login. */
    private static MainActivity signedIn(String phone) {
        // The backend needs the user before the login screen can sign in.
        Backend.addUser(phone, PASSWORD);
        MainActivity main = logIn(loginScreen(), phone, PASSWORD);
        // Polls until the stub cloud holds this account as its session.
        waitFor("IoT login", () -> phone.equals(StubCloud.currentAccount()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    /** Logs out in Settings and logs in as another user. */
    private static MainActivity switchTo(MainActivity main, String phone) {
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        click(view(main, SettingFragment.class), R.id.logout_submit);
        next(main, FirstActivity.class);
        // Signs into the new account through the same path as the first.
        return signedIn(phone);
    }

    /** Device list → boiler panel → menu → info: the device info page. */
    private static View openInfo(MainActivity main) {
        // The device list must have at least one row before row 0 is clicked.
        waitFor("device list", () -> list(main).getAdapter().getCount() > 0);
        clickRow(list(main), 0);
        waitFor("boiler panel", () -> view(main, WallMounterGasBoilerFragment.class) != null);
        click(view(main, WallMounterGasBoilerFragment.class), R.id.ll_xuanze);
        // The panel's menu is a dialog fragment tagged "infoDialog", and its entries are reached
        // through the dialog window's decor view.
        DialogFragment menu = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("infoDialog");
        click(menu.getDialog().getWindow().getDecorView(), R.id.ll_info);
        return view(main, CurrencyFragment.class);
    }

    private static ListView openUsers(MainActivity main) {
        click(openInfo(main), R.id.lay_user_manage);
        return view(main, UserManageFragment.class).findViewById(R.id.lv);
    }

    /** Taps the unbind button of the second user and confirms. */
    private static void unbindUser(ListView users) {
        // Builds row 1 fresh from the adapter; its unbind button must be visible for both
        // accounts, because any refusal comes only after the confirmation.
        View row = users.getAdapter().getView(1, null, users);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_unbind).getVisibility());
        click(row, R.id.tv_unbind);
        confirm("确定解绑该用户吗？");
    }

    /** The view of a main-screen fragment: a tab of MainFragment or a page started over it. */
    private static View view(MainActivity main, Class<? extends Fragment> type) {
        // Top-level pages are found by class-name tag in the activity's fragment manager, tabs in
        // MainFragment's child manager; null comes back when neither holds the fragment.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(type.getName());
        if (f == null) {
            f = main.findFragment(MainFragment.class).getChildFragmentManager().findFragmentByTag(type.getName());
        }
        return f == null ? null : f.getView();
    }

    private static ListView list(MainActivity main) {
        return view(main, DeviceFragment.class).findViewById(R.id.lv);
    }

    /** The texts of one view of every row of a list. */
    private static List<String> column(ListView lv, int id) {
        List<String> out = new ArrayList<>();
        // Each row is built fresh with getView(i, null, lv), so rows off screen are included.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            out.add(text(lv.getAdapter().getView(i, null, lv), id));
        }
        return out;
    }

    private static void clickRow(ListView lv, int position) {
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        ShadowLooper.idleMainLooper();
    }

    private static void click(View root, int id) {
        (root.getId() == id ? root : root.findViewById(id)).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A finger drag over the view by dy pixels (down pulls to refresh, up at the end loads more). */
    private static void pull(View view, int dy) {
        // The refresh starts when the spinner's animation ends, as the frames are drawn.
        ShadowView.setUseRealViewAnimations(true);
        // Lets pending work settle for 100 ms before the drag starts.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Downward drags start near the top at y 50 and upward ones at y 450: dy 400 runs from 50
        // to 450, and dy −300 from 450 to 150.
        float y = dy > 0 ? 50 : 450;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart, each adding a tenth of dy: 40 px a step for dy 400.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        View screen = view.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Draws 30 frames 16 ms apart, about 480 ms. Each frame sets the window's mDrawingTime to
        // the current uptime by reflection so the animations see the clock advance.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            ReflectionHelpers.setField(ReflectionHelpers.getField(screen, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            screen.draw(canvas);
        }
    }

    /** Checks the latest dialog's message and presses its positive button. */
    private static void confirm(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Reads the message from the dialog's standard message view.
        assertEquals(message, text(dialog.getWindow().getDecorView(), android.R.id.message));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Whether a shown text view on the screen (a Snackbar included) has the text. */
    private static boolean shows(Activity activity, String text) {
        List<String> texts = new ArrayList<>();
        // Collects the texts of the whole decor view, which also holds a Snackbar's text.
        StartAppTest.collectTexts(activity.getWindow().getDecorView(), texts);
        return texts.contains(text);
    }
}
