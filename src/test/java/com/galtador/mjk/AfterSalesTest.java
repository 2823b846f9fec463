/*
 * Walks the app from its launch activity through the consent dialogs, the agreement pages, the
 * install and repair request forms with their record lists, and the settings and back-button
 * behaviour. Requests are checked twice: by the toast the form shows, and by reading the stored
 * records back from Backend over HTTP with the session token. The form helpers fill every field
 * but one, so a test can show the missing field is refused and then supply it. Main-screen pages
 * are looked up as fragments tagged with their class name, and list paging is driven by touch
 * events on the list's parent.
 */
package com.galtador.mjk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtador.mjk.app.App;
import com.galtador.mjk.ui.activitys.DialogConcealActivity;
import com.galtador.mjk.ui.activitys.DialogServiceActivity;
import com.galtador.mjk.ui.activitys.FirstActivity;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.ui.activitys.TestActivity;
import com.galtador.mjk.ui.fragments.InstallAddFragment;
import com.galtador.mjk.ui.fragments.InstallRecorFragment;
import com.galtador.mjk.ui.fragments.MaintenanceAddFragment;
import com.galtador.mjk.ui.fragments.RepairRecorFragment;
import com.galtador.mjk.widgt.BottomBar;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/** Start-up, agreement pages, after-sales requests and records, settings and exit, from the app's start. */
public class AfterSalesTest extends AppTest {
    /**
     * Image bytes written as the avatar and as the repair photo; their length is what the repair
     * record's picture size must equal.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");
    /**
     * The address expected on a sent record: the region the picker confirms, a space, then the
     * street typed by installForm and repairForm.
     */
    private static final String ADDRESS = "广东省 佛山市 顺德区北滘镇1号";

    @Test
    public void firstStartDisagreeThenAgreeOpensPrivacyPageAndLaterStartsSkipTheDialog() throws Exception {
        // A first start shows the consent dialog; declining leads to a second dialog, whose agree
        // button opens the privacy page.
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_conceal_disagree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_conceal_second_agree).performClick();
        assertEquals(DialogConcealActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());

        // Dialog count before the second start; an unchanged count afterwards proves consent is
        // remembered and no dialog is shown again.
        int dialogs = ShadowDialog.getShownDialogs().size();
        TestActivity again = Robolectric.buildActivity(TestActivity.class).setup().get();
        // A later start moves on by itself: it must both start the next activity and finish.
        waitFor("auto start and finish", () -> shadowOf(again).peekNextStartedActivity() != null && again.isFinishing());
        assertEquals(FirstActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Tapping 开启 before the countdown ends opens the login screen once.
        ActivityController<TestActivity> tapped = Robolectric.buildActivity(TestActivity.class).setup();
        click(tapped.get(), R.id.tv_kaiqi);
        tapped.pause().stop().destroy();
        // getNextStartedActivity removes the intent it returns, so after the two-second real sleep
        // a null means no further start happened, even though the tapped activity has been
        // destroyed.
        assertNotNull(shadowOf(tapped.get()).getNextStartedActivity());
        Thread.sleep(2000);
        assertNull(shadowOf(tapped.get()).getNextStartedActivity());
    }

    @Test
    public void agreementPagesOpenFromConsentLinksAndSettingsAndGoBack() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The consent dialog's text view carries both agreement titles as clickable spans.
        TextView links = ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel);
        tapLink(links, "《迈吉科云联用户服务协议》");
        // Each link opens its own page, which must load the named HTML file and close on its back
        // arrow.
        page(next(test, DialogServiceActivity.class), R.id.webview_service, "service.html");
        tapLink(links, "《隐私条款》");
        page(next(test, DialogConcealActivity.class), R.id.webview_conceal, "conceal.html");

        // The same two pages also open from the settings tab, index 3, for a logged-in user.
        MainActivity main = tab(loggedIn(), 3);
        click(main, R.id.login_dialog_conceal);
        page(next(main, DialogConcealActivity.class), R.id.webview_conceal, "conceal.html");
        click(main, R.id.login_dialog_service);
        page(next(main, DialogServiceActivity.class), R.id.webview_service, "service.html");
    }

    @Test
    public void installRequestNeedsANameThenIsSent() throws Exception {
        MainActivity main = installForm();
        // Submitting without a name is refused first.
        click(main, R.id.btn_commit);
        waitForToast("姓名不能为空");
        type(main, R.id.et_name, "张三");
        click(main, R.id.btn_commit);
        waitForToast("提交成功");
        // Reads back what Backend stored rather than trusting the toast; exactly one record means
        // the refused submit sent nothing.
        JSONArray sent = records("findInstallByPage");
        assertEquals(1, sent.size());
        assertEquals("张三 " + PHONE + " " + ADDRESS, fields(sent.getJSONObject(0), "installName", "installMobile", "installAddress"));
        // The picked day is followed by a space and a time part, whose value the test leaves open.
        assertTrue(sent.getJSONObject(0).getString("installInstallTime").startsWith("2030-01-15 "));
    }

    @Test
    public void installRecordsComeInPagesUntilNoneAreLeft() {
        MainActivity main = installForm();
        type(main, R.id.et_name, "张三");
        // Counting from 0 to PAGE_SIZE inclusive sends PAGE_SIZE + 1 requests; were PAGE_SIZE 10,
        // that is 11 records, a full first page and one left over for the second.
        for (int i = 0; i <= Backend.PAGE_SIZE; i++) {
            // Every send shows the same success text, so the wait is on the toast count rising
            // rather than on the text, which would already match from the previous send.
            int toasts = ShadowToast.shownToastCount();
            click(main, R.id.btn_commit);
            waitFor("sent", () -> ShadowToast.shownToastCount() > toasts);
        }
        ListView list = records(main, InstallAddFragment.class, InstallRecorFragment.class);
        waitFor("first page", () -> list.getCount() == Backend.PAGE_SIZE);
        assertEquals("2030-01-15", rowText(list, R.id.tv_time));
        assertEquals("未报安装", rowText(list, R.id.tv_state));
        // Asking for more appends the one remaining record; a second pull finds none, shows the
        // no-more toast and leaves the count unchanged.
        pullUp(list);
        waitFor("second page", () -> list.getCount() == Backend.PAGE_SIZE + 1);
        pullUp(list);
        waitForToast("没有更多的记录了");
        assertEquals(Backend.PAGE_SIZE + 1, list.getCount());
    }

    @Test
    public void repairRequestNeedsAPhotoThenSendsItWithTheFields() throws Exception {
        MainActivity main = repairForm();
        // Submitting with no photo is refused before anything is sent.
        click(main, R.id.tv_commit);
        waitForToast("图片不能为空");
        pickPhoto(main);
        click(main, R.id.tv_commit);
        waitForToast("提交成功");
        JSONObject sent = records("findRepairByPage").getJSONObject(0);
        assertEquals("张三 " + PHONE + " " + ADDRESS + " 热水不热",
                fields(sent, "repairName", "repairMobile", "repairAddress", "repairQuestion"));
        // The recorded picture size equals the PNG's byte length, so the upload carried the whole
        // file.
        assertEquals(PNG.length, sent.getIntValue("repairPictureSize"));
    }

    @Test
    public void repairRecordsOpenFromTheRepairPageUntilNoneAreLeft() throws Exception {
        MainActivity main = repairForm();
        pickPhoto(main);
        click(main, R.id.tv_commit);
        waitForToast("提交成功");
        // The single record sent fits on the first page, so the first pull already reports that
        // none are left.
        ListView list = records(main, MaintenanceAddFragment.class, RepairRecorFragment.class);
        waitFor("first page", () -> list.getCount() == 1);
        assertEquals("未报维修", rowText(list, R.id.tv_state));
        pullUp(list);
        waitForToast("没有更多的记录了");
        assertEquals(1, list.getCount());
    }

    @Test
    public void settingsShowSavedPhoneAndAvatarClearTheCacheAndShowTheVersion() throws Exception {
        Backend.addUser(PHONE, PASSWORD);
        FirstActivity first = loginScreen();
        ((CheckBox) first.findViewById(R.id.login_autoLogin)).setChecked(true);
        MainActivity main = logIn(first, PHONE, PASSWORD);
        // The avatar is a file in the cache directory, so clearing the cache should delete it; its
        // path goes into the login prefs under avatarUrl, and commit() writes it before the tab
        // opens.
        File avatar = new File(main.getCacheDir(), "avatar.png");
        Files.write(avatar.toPath(), PNG);
        main.getSharedPreferences("login", 0).edit().putString("avatarUrl", avatar.getPath()).commit();

        tab(main, 3);
        assertEquals(PHONE, text(main, R.id.tv_phone));
        // The avatar loads off the main thread, so the picture is polled.
        waitFor("avatar", () -> showsPicture(main.findViewById(R.id.iv_avatar)));
        click(main, R.id.ll_clear_cache);
        // click() has already run the looper, so the clear-cache toast is checked without waiting.
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(avatar.exists());
        click(main, R.id.setting_item_update);
        assertEquals("当前版本：1.0", text(main, R.id.tv_version));
    }

    @Test
    public void backPopsAPageThenOnTheMainScreenAsksTwiceBeforeClosing() {
        // Opens the installation page from tab 2, so that there is a page for back to pop.
        MainActivity main = tab(loggedIn(), 2);
        click(main, R.id.ll_installation);
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The first back removes the installation page's fragment, which is looked up by its
        // class-name tag.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(InstallAddFragment.class.getName()));
        main.onBackPressed();
        // On the main screen itself, the first back only warns with a toast; the second, straight
        // after, finishes the activity.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static MainActivity tab(MainActivity main, int position) {
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The installation request page with all but the name filled: region and date from their pickers. */
    private static MainActivity installForm() {
        MainActivity main = tab(loggedIn(), 2);
        click(main, R.id.ll_installation);
        type(main, R.id.et_phone, PHONE);
        region(main, R.id.rel_select);
        type(main, R.id.et_address, "北滘镇1号");
        click(main, R.id.lay_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 0 here is January; the positive button then writes
        // the day to tv_date in year-month-day form.
        date.updateDate(2030, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2030-01-15", text(main, R.id.tv_date));
        return main;
    }

    /** The repair request page filled but for the photo. */
    private static MainActivity repairForm() {
        MainActivity main = tab(loggedIn(), 2);
        click(main, R.id.ll_maintenance);
        type(main, R.id.et_name, "张三");
        type(main, R.id.et_phone, PHONE);
        region(main, R.id.tv_province);
        type(main, R.id.et_address, "北滘镇1号");
        type(main, R.id.et_desc, "热水不热");
        return main;
    }

    /** Confirms the region picker's preselected region. */
    private static void region(MainActivity main, int id) {
        // Both forms show the confirmed region in tv_province, whichever view opens the picker, so
        // the same check serves both.
        click(main, id);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("广东省 佛山市 顺德区", text(main, R.id.tv_province));
    }

    /** Picks a PNG in the image picker, hands its result back to the repair page, which shows it. */
    private static void pickPhoto(MainActivity main) throws Exception {
        // The PNG is written into the app's files directory before the picker opens.
        Files.write(new File(main.getFilesDir(), "photo.png").toPath(), PNG);
        click(main, R.id.iv_shangchuan);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        // The picker's list is reached by position: the first child of the content view's first
        // child.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(0)).performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        // Robolectric does not pass a result between activities by itself, so the picker's result
        // code and intent are handed to the repair page here.
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The photo is decoded in the background, so the preview is polled.
        waitFor("photo shown", () -> showsPicture(main.findViewById(R.id.iv_shangchuan)));
    }

    /** Taps the page's header right button; the list of the records page it opens. */
    private static ListView records(MainActivity main, Class<?> page, Class<?> records) {
        // The header's right button must be visible before it is tapped; the records page it opens
        // is then found by its class-name tag.
        View right = screen(main, page).findViewById(R.id.header_tv_right);
        assertTrue(right.isShown());
        right.performClick();
        ShadowLooper.idleMainLooper();
        return screen(main, records).findViewById(R.id.lv);
    }

    private static View screen(MainActivity main, Class<?> type) {
        // The assertion message names the missing page by its simple name.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(type.getName());
        assertNotNull(type.getSimpleName(), fragment);
        return fragment.getView();
    }

    /** Scrolls to the last row and pulls the list up, as a user asking for more. */
    private static void pullUp(ListView list) {
        // Selecting the last row scrolls the list to its end, and 100 ms of looper time lets the
        // layout settle before the drag.
        list.setSelection(list.getCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The drag goes to the list's parent, which handles the pull.
        View srl = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // Down at y 300 and up at y 100, 50 ms apart, makes an upward drag of 200 px, the gesture
        // for loading more.
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 100, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Glide put the 1 px PNG in: a bitmap fitted to the view, not the 48 px placeholder. */
    private static boolean showsPicture(ImageView view) {
        // A BitmapDrawable whose bitmap width equals the view's width means the loaded image was
        // scaled to fit.
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == view.getWidth();
    }

    /** A text of the first row. */
    private static String rowText(ListView list, int id) {
        // Builds row 0 afresh from the adapter with no recycled view, so it reads the adapter's
        // data rather than whatever is on screen.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
    }

    private static void tapLink(TextView text, String title) {
        // The span is looked up at the title's first character, and exactly one span must cover
        // it; calling its onClick acts as the tap on that title.
        int at = text.getText().toString().indexOf(title);
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(text);
    }

    private static void page(Activity page, int webView, String file) {
        // The web view must have loaded the page's file from the app's web host; the left arrow
        // then closes the page.
        assertEquals("http://www.app.example:8093/" + file, shadowOf((WebView) page.findViewById(webView)).getLastLoadedUrl());
        click(page, R.id.iv_left);
        assertTrue(page.isFinishing());
    }

    /** The logged-in user's first page of records as the backend holds them. */
    private static JSONArray records(String call) throws Exception {
        // Asks Backend over HTTP for page 0 of the logged-in user's records, authenticated by
        // App's session token.
        URL url = new URL(Backend.baseUrl() + "/mag/user/" + call + ".action?page=0&token=" + App.getInstance().getSessionID());
        try (Scanner in = new Scanner(url.openStream(), "UTF-8")) {
            // The \A delimiter makes the Scanner return the whole body as one token; the records
            // are the body's data array.
            return JSON.parseObject(in.useDelimiter("\\A").next()).getJSONArray("data");
        }
    }

    private static String fields(JSONObject record, String... keys) {
        StringBuilder out = new StringBuilder();
        // Joins the values with single spaces and no leading space, so two keys give the first
        // value, a space, then the second.
        for (String key : keys) out.append(out.length() == 0 ? "" : " ").append(record.getString(key));
        return out.toString();
    }
}
