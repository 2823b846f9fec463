/*
 * Drives the gas boiler's control panel end to end against the simulated cloud. Each test binds a
 * fresh boiler with chosen SwitchGroup1 bits through boiler(), then logs in and taps it in the
 * device list through open(). It then taps, drags or reads panel views and checks both the screen
 * and the properties the stub cloud holds. Reports and commands arrive asynchronously, so most
 * checks poll with waitFor, while tapIn idles the main looper after each click so posted work runs
 * in order. The fields iotId, main and panel are set by boiler() and open() and read by every
 * helper, so those two must run first.
 */
package com.galtador.mjk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.StubCloud;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.ui.fragments.WallMounterGasBoilerFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

/** Boiler control panel jobs (J14-J23) against the simulated boiler. */
public class BoilerTest extends AppTest {
    /**
     * Product key under which the stub cloud creates each boiler.
     */
    private static final String PK = "a1GasBoilerL1";
    /**
     * Bits of SwitchGroup1 as the tests read them: POWER is bit 0, WINTER bit 1 and ECO bit 11, so
     * POWER | WINTER | ECO is 1 + 2 + 2048 = 2051.
     */
    private static final int POWER = 1;
    private static final int WINTER = 1 << 1;
    private static final int ECO = 1 << 11;
    /**
     * Id of the boiler made by the latest boiler() call; prop() and the StubCloud calls address
     * it.
     */
    private String iotId;
    private MainActivity main;
    /**
     * Root view of the boiler fragment, re-read by tapBoiler on each entry so the helpers never
     * query a view from an earlier visit.
     */
    private View panel;

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths for the header's layout
    public void panelShowsBoilerStateAndGoesOffline() {
        // All three switches on, so the power, winter and eco views must all come up selected.
        boiler(POWER | WINTER | ECO);
        StubCloud.setProperty(iotId, "HeatingTemperature", 55);
        StubCloud.setProperty(iotId, "WaterFlow", 125);
        StubCloud.setProperty(iotId, "CurrentFireLevel", 60);
        // With bit 24 set in Monday's timing word the timer icon is expected to show as set.
        StubCloud.setProperty(iotId, "MondayTiming", (1 << 24) | (1 << 16));
        open();
        assertEquals("燃气壁挂炉 L1-24kW", text(R.id.header_tv_title));
        // With real text widths the title must start at or to the right of the left header view's
        // right edge, so the two do not overlap.
        assertTrue(panel.findViewById(R.id.header_tv_title).getLeft() >= panel.findViewById(R.id.header_tv_left).getRight());
        assertTrue(selected(R.id.img_power_onoff) && selected(R.id.img_win) && selected(R.id.ll_eco));
        assertTrue(selected(R.id.img_timer) && selected(R.id.riv_wy_fire));
        assertEquals("25", text(R.id.tv_weiyu_current_water_temp));
        assertEquals("55", text(R.id.tv_cainuan_current_water_temp));
        // WaterFlow is reported in tenths: 125 shows as "12.5".
        assertEquals("12.5", text(R.id.tv_weiyu_water_flow));
        assertEquals("60%", text(R.id.tv_weiyu_fire));
        // A report of one temperature leaves the stored timer on.
        StubCloud.setProperty(iotId, "BathTemperature", 40);
        waitFor("bath report", () -> "40".equals(text(R.id.tv_weiyu_current_water_temp)));
        assertTrue(selected(R.id.img_timer));
        StubCloud.setOnline(iotId, false);
        // The heartbeat runs on its own executor thread every 5 s of real time.
        waitFor("offline", () -> "--".equals(text(R.id.tv_weiyu_current_water_temp)));
        // Going offline also deselects the power icon although SwitchGroup1 still holds POWER.
        assertFalse(selected(R.id.img_power_onoff));
    }

    @Test
    public void powerOnAndOff() {
        // Everything off, so the eco tap must be refused with a toast and SwitchGroup1 must stay
        // 0.
        boiler(0);
        open();
        tap(R.id.ll_eco);
        waitForToast("请先开启电源");
        assertEquals(0, prop("SwitchGroup1"));
        tap(R.id.img_power_onoff);
        // Waits for both the stub's property and the icon, since the command and the screen update
        // arrive separately.
        waitFor("power on", () -> prop("SwitchGroup1") == POWER && selected(R.id.img_power_onoff));
        tap(R.id.img_power_onoff);
        waitFor("power off", () -> prop("SwitchGroup1") == 0 && !selected(R.id.img_power_onoff));
    }

    @Test
    public void winterAndSummerMode() {
        boiler(POWER);
        open();
        // POWER alone is summer mode, where a tap on the heating area is refused with a toast.
        tap(R.id.ll_cainuan_bottom);
        waitForToast("夏季模式下不能使用采暖");
        tap(R.id.img_win);
        waitFor("winter", () -> prop("SwitchGroup1") == (POWER | WINTER) && selected(R.id.img_win));
        // Winter shows the heating section and summer the bath section.
        assertTrue(panel.findViewById(R.id.ll_cainuan).isShown());
        tap(R.id.img_sum);
        waitFor("summer", () -> prop("SwitchGroup1") == POWER && selected(R.id.img_sum));
        assertTrue(panel.findViewById(R.id.ll_weiyu).isShown());
    }

    @Test
    public void ecoMode() {
        boiler(POWER);
        open();
        tap(R.id.ll_eco);
        waitFor("eco on", () -> prop("SwitchGroup1") == (POWER | ECO) && selected(R.id.ll_eco));
        // With eco on, the eco label's text colour is expected to be the opaque ARGB value
        // 0xFF4CAF50.
        assertEquals(0xFF4CAF50, ((TextView) panel.findViewById(R.id.tv_eco)).getCurrentTextColor());
        tap(R.id.ll_eco);
        waitFor("eco off", () -> prop("SwitchGroup1") == POWER && !selected(R.id.ll_eco));
    }

    @Test
    public void setBathTemperature() {
        boiler(POWER);
        open();
        // A 10000 px drag runs far past the dial's end, so the setting lands on the top bath value
        // the test expects, 60, with the high-temperature warning toast shown first.
        drag(R.id.temp_view_weiyu, 10000);
        waitForToast("温度过高，请小心烫伤");
        waitFor("dial sent", () -> prop("SettingBathTemperature") == 60
                && "60".equals(text(R.id.temp_view_simple_weiyu, R.id.tv_temperature_num)));
        // The compact view's minus button then sends one step less: 60 becomes 59.
        tapIn(R.id.temp_view_simple_weiyu, R.id.iv_temperature_reduce);
        waitFor("minus sent", () -> prop("SettingBathTemperature") == 59);
    }

    @Test
    public void setHeatingTemperatureInWinter() {
        boiler(POWER | WINTER);
        open();
        assertTrue(panel.findViewById(R.id.ll_cainuan).isShown());
        // A drag of −10000 px lands on the bottom heating value, 30; the plus button then sends
        // 31.
        drag(R.id.temp_view_cainuan, -10000);
        waitFor("dial sent", () -> prop("SettingHeatingTemperature") == 30
                && "30".equals(text(R.id.temp_view_simple_cainuan, R.id.tv_temperature_num)));
        tapIn(R.id.temp_view_simple_cainuan, R.id.iv_temperature_add);
        waitFor("plus sent", () -> prop("SettingHeatingTemperature") == 31);
        // Radiator heating (bit 9 clear) ends at 80: "+" there sends nothing.
        drag(R.id.temp_view_cainuan, 10000);
        waitFor("top sent", () -> prop("SettingHeatingTemperature") == 80
                && "80".equals(text(R.id.temp_view_simple_cainuan, R.id.tv_temperature_num)));
        // At 80 the plus tap must send nothing, so the number read right after the idled tap still
        // says 80.
        tapIn(R.id.temp_view_simple_cainuan, R.id.iv_temperature_add);
        assertEquals("80", text(R.id.temp_view_simple_cainuan, R.id.tv_temperature_num));
    }

    @Test
    public void weeklyTimer() {
        boiler(0);
        open();
        // The weekly timer dialog is a fragment tagged "dialog" in the activity's fragment
        // manager.
        tap(R.id.img_timer);
        waitFor("timer dialog", () -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        View dialog = main.getSupportFragmentManager().findFragmentByTag("dialog").getView();
        // Clicks run in order: day tab, its use box, hour boxes, next day, and last the confirm
        // button. The expected words match box cbN setting bit 23−N, plus bit 24 for the use box:
        // cb7 and cb8 give bits 16 and 15, and cb22 gives bit 1.
        tapIn(dialog, R.id.dbv1, R.id.cb_is_use, R.id.cb7, R.id.cb8, R.id.dbv3, R.id.cb_is_use, R.id.cb22,
                R.id.ll_confire);
        waitFor("timer sent", () -> prop("MondayTiming") == ((1 << 24) | (1 << 16) | (1 << 15)));
        assertEquals((1 << 24) | (1 << 1), prop("WednesdayTiming"));
        // Days not touched in the dialog must stay 0.
        assertEquals(0, prop("TuesdayTiming") + prop("SundayTiming"));
        waitFor("timer icon", () -> selected(R.id.img_timer));

        // The dialog opens on today; Monday's hours stay when it opens on another day.
        TimeZone zone = TimeZone.getDefault();
        // Etc/GMT+12 is UTC−12 and Etc/GMT−14 is UTC+14, 26 hours apart. If it is Monday at
        // UTC−12, it is already Tuesday or later at UTC+14, so either choice gives a default zone
        // where today is not Monday.
        boolean mondayAtWest = Calendar.getInstance(TimeZone.getTimeZone("Etc/GMT+12")).get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
        TimeZone.setDefault(TimeZone.getTimeZone(mondayAtWest ? "Etc/GMT-14" : "Etc/GMT+12"));
        // The finally block restores the default zone for later tests even when a wait here times
        // out.
        try {
            tap(R.id.img_timer);
            waitFor("timer dialog", () -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
            // Tuesday's tab, its use box and cb5 give (1 << 24) | (1 << 18), since 23 − 5 = 18.
            tapIn(main.getSupportFragmentManager().findFragmentByTag("dialog").getView(), R.id.dbv2, R.id.cb_is_use,
                    R.id.cb5, R.id.ll_confire);
        } finally {
            TimeZone.setDefault(zone);
        }
        waitFor("tuesday sent", () -> prop("TuesdayTiming") == ((1 << 24) | (1 << 18)));
        // Monday's word must be exactly as the first dialog sent it.
        assertEquals((1 << 24) | (1 << 16) | (1 << 15), prop("MondayTiming"));
    }

    @Test
    public void faultShownAndReset() {
        boiler(POWER);
        // The fault is set before the panel opens, so it has to show on arrival.
        StubCloud.setFault(iotId, 3);
        open();
        waitFor("fault icon", () -> selected(R.id.img_error));
        tap(R.id.img_error);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("风机或风压故障", shadowOf(alert).getMessage().toString());
        // The negative button resets the fault, which must clear the fault icon.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor("fault reset", () -> !selected(R.id.img_error));
        // Voltage faults show the boiler's supply voltage and have no reset button.
        StubCloud.setFault(iotId, 41);
        waitFor("voltage fault", () -> selected(R.id.img_error));
        tap(R.id.img_error);
        alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("外部电压过低,外部电压为：220", shadowOf(alert).getMessage().toString());
        // The negative button exists but is hidden for this fault, so the message offers no reset.
        assertFalse(alert.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
    }

    @Test
    public void refreshFromMenuAfterComingBackOnline() {
        boiler(POWER);
        open();
        StubCloud.setOnline(iotId, false);
        waitFor("offline", () -> "--".equals(text(R.id.tv_weiyu_current_water_temp)));
        // The report comes while the panel has the boiler offline, so the panel stays "--" until
        // a refresh after the heartbeat has seen the boiler online again.
        StubCloud.setProperty(iotId, "BathTemperature", 50);
        // Idling delivers the report while the panel still counts the boiler as offline.
        ShadowLooper.idleMainLooper();
        StubCloud.setOnline(iotId, true);
        // A one-element array holds the last tap time because the lambda cannot assign a captured
        // local. Taps repeat at most every 500 ms while waitFor polls, since the heartbeat sees
        // the boiler online only on its own schedule.
        long[] last = {0};
        waitFor("refreshed", () -> {
            if (System.currentTimeMillis() - last[0] > 500) {
                last[0] = System.currentTimeMillis();
                tap(R.id.ll_xuanze);
                // The refresh entry lives in the menu dialog tagged "infoDialog" that ll_xuanze
                // opens.
                tapIn(main.getSupportFragmentManager().findFragmentByTag("infoDialog").getView(), R.id.ll_refresh);
            }
            return "50".equals(text(R.id.tv_weiyu_current_water_temp));
        });
    }

    @Test
    public void outdoorTemperatureNeedsLocation() {
        boiler(POWER | WINTER);
        open();
        // On entry the panel shows a dialog tagged "locationDialog"; lay_next_time must close it.
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("locationDialog");
        tapIn(dialog.getView(), R.id.lay_next_time);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("locationDialog"));
        reopen();
        // Re-entering without location permission shows the no-permission text in place of the
        // outdoor temperature.
        assertEquals("未获取定位权限", text(R.id.tv_cainuan_outside_temp));

        // Grants fine location, enables the GPS provider and pushes a fix stamped with the current
        // time, so the next entry can locate the phone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.93);
        fix.setLongitude(116.42);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        reopen();
        // Polled because the outdoor temperature arrives after the panel opens.
        waitFor("outdoor temperature", () -> "11℃".equals(text(R.id.tv_cainuan_outside_temp)));
    }

    /** Leaves the panel, which stops its heartbeat thread. */
    @After
    public void closePanel() {
        // Skips tests that failed before open() or have already left the panel.
        if (main != null && main.findFragment(WallMounterGasBoilerFragment.class) != null) {
            main.onBackPressed();
        }
    }

    /** The boiler bound to the account, with the given SwitchGroup1 bits. */
    private void boiler(int switches) {
        // Adds the boiler to the stub cloud, binds it to PHONE and sets its switches before any
        // screen loads it.
        iotId = StubCloud.addDevice(PK, "GB1");
        StubCloud.bindDevice(PHONE, iotId);
        StubCloud.setProperty(iotId, "SwitchGroup1", switches);
    }

    /** Logs in and taps the boiler in the device list. */
    private void open() {
        main = loggedIn();
        // The app connects the push channel 1 s after the IoT login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView list = (ListView) main.findViewById(R.id.lv);
        // Exactly one device is expected, the one boiler() bound.
        waitFor("device list", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        tapBoiler();
    }

    /** Back to the device list and into the panel again. */
    private void reopen() {
        main.onBackPressed();
        tapBoiler();
    }

    private void tapBoiler() {
        ListView list = (ListView) main.findViewById(R.id.lv);
        // Clicks row 0 with a fresh row view from the adapter, position 0 and id 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor("panel", () -> main.findFragment(WallMounterGasBoilerFragment.class) != null);
        panel = main.findFragment(WallMounterGasBoilerFragment.class).getView();
        // "--" is the placeholder until the first data arrives, so reads before this would see it.
        waitFor("boiler data", () -> !"--".equals(text(R.id.tv_weiyu_current_water_temp)));
    }

    /** Drags the dial's cursor by dx pixels and lets go. */
    private void drag(int dial, int dx) {
        View view = panel.findViewById(dial);
        // Drawing lays out the dial's scale, which its drag limits come from.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        View cursor = view.findViewById(R.id.iv_cursor);
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp: down at x 0, move to x dx, and the up at dx
        // releases the cursor, which sends the value.
        cursor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        cursor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, dx, 0, 0));
        cursor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, dx, 0, 0));
    }

    private int prop(String name) {
        // Casting to Number accepts whichever numeric type the stub stores; a property returned as
        // null makes intValue throw NullPointerException.
        return ((Number) StubCloud.getProperty(iotId, name)).intValue();
    }

    private void tap(int id) {
        tapIn(panel, id);
    }

    private void tapIn(int parent, int id) {
        tapIn(panel.findViewById(parent), id);
    }

    /**
     * Each id is looked up from root at its own turn, and the main looper is idled after each
     * click so the click's posted work runs before the next one.
     */
    private static void tapIn(View root, int... ids) {
        for (int id : ids) {
            root.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    private boolean selected(int id) {
        return panel.findViewById(id).isSelected();
    }

    private String text(int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    /**
     * Reads a text inside a compound view, such as the number inside a compact temperature view.
     */
    private String text(int parent, int id) {
        return ((TextView) panel.findViewById(parent).findViewById(id)).getText().toString();
    }
}
