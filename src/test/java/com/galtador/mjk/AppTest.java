package com.galtador.mjk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.StubCloud;
import com.galtador.mjk.ui.activitys.FirstActivity;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.ui.fragments.AfterSellFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Base of the job tests: the backend and IoT cloud stand-ins running and empty, and the steps a
 * user takes to reach a screen (type, click, wait for the answer).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "secret12";
    /** The controller of the activity that next() built last. */
    protected static ActivityController<?> lastStarted;

    @Before
    public void startStandIns() {
        Backend.start();
        Backend.reset();
        StubCloud.reset();
        // A new process has no AfterSellFragment singleton; the sandbox keeps it from an earlier test.
        ReflectionHelpers.setStaticField(AfterSellFragment.class, "afterSellFragment", null);
    }

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds (background calls answer meanwhile), or fails. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The activity the given one started, built and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        lastStarted = controller;
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    protected static FirstActivity loginScreen() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return first;
    }

    /** Logs in from the login screen as a user would, and returns the main screen it opens. */
    protected static MainActivity logIn(FirstActivity first, String phone, String password) {
        type(first, R.id.login_username, phone);
        type(first, R.id.login_password, password);
        click(first, R.id.login_submit);
        waitFor("login", () -> shadowOf(first).peekNextStartedActivity() != null);
        return next(first, MainActivity.class);
    }

    /** A registered user logged in on the main screen, signed in to the IoT cloud too. */
    protected static MainActivity loggedIn() {
        Backend.addUser(PHONE, PASSWORD);
        MainActivity main = logIn(loginScreen(), PHONE, PASSWORD);
        waitFor("IoT login", () -> PHONE.equals(StubCloud.currentAccount()));
        return main;
    }
}
