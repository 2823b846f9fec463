/*
 * Drives the account screens end to end through AppTest's helpers. Each outcome is checked both in
 * the UI (toasts, snackbars, which screen is shown) and on Backend, which holds users, SMS codes
 * and tokens. Each test seeds Backend itself, through addUser or by signing up, because AppTest
 * empties it before every test. Repeated taps on the same form are separated by later(), since the
 * screens ignore a second click that comes soon after the first.
 */
package com.galtador.mjk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.StubCloud;
import com.galtador.mjk.app.App;
import com.galtador.mjk.ui.activitys.FirstActivity;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.ui.fragments.FindPswFragment;
import com.galtador.mjk.ui.fragments.MainFragment;
import com.galtador.mjk.widgt.BottomBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.Backend;

/** Account jobs against the backend stand-in: sign up, log in, reset, change password, log out, stay logged in. */
public class AccountTest extends AppTest {
    /**
     * This is the password a user switches to, and also a wrong password for the original account,
     * so it must differ from PASSWORD.
     */
    private static final String NEW_PASSWORD = "newpass1";

    @Test
    public void signUpNeedsTheAgreementThenRegistersWithTheSmsCode() {
        FirstActivity first = loginScreen();
        click(first, R.id.login_register);
        type(first, R.id.register_phone_field, PHONE);
        click(first, R.id.register_authcode_getbutton);
        waitForToast("验证码已发送");
        // One second of looper time lets the resend countdown tick once, so the button label has
        // switched to its countdown prefix.
        later();
        assertTrue(text(first, R.id.register_authcode_getbutton).startsWith("重新获取："));
        // Backend remembers the last code it sent to each phone; typing that value is what a user
        // reading the SMS would do.
        String code = Backend.lastCaptcha(PHONE);
        type(first, R.id.register_authcode_field, code);
        type(first, R.id.register_password_field, PASSWORD);

        // The first submit is made with the agreement box unticked, and it must be refused.
        click(first, R.id.register_submit);
        waitForToast("请同意服务条款及协议");
        // The code Backend holds for the phone is unchanged after the refusal, which is how this
        // test shows the code was not spent.
        assertEquals("code not used", code, Backend.lastCaptcha(PHONE));

        ((CheckBox) first.findViewById(R.id.register_agreement_check)).setChecked(true);
        click(first, R.id.register_submit);
        waitForToast("注册成功");
        // A successful sign-up returns to the login form instead of opening the main screen; the
        // new account then logs in with the password it registered.
        assertTrue(first.findViewById(R.id.login_submit).isShown());
        logIn(first, PHONE, PASSWORD);
    }

    @Test
    public void logInRefusesABadPhoneOrPasswordThenFillsAppButNotThePrefsUnticked() {
        Backend.addUser(PHONE, PASSWORD);
        FirstActivity first = loginScreen();
        // A three-digit phone fails the format check, and that toast differs from the
        // wrong-password one, so the two refusals can be told apart.
        type(first, R.id.login_username, "123");
        type(first, R.id.login_password, PASSWORD);
        click(first, R.id.login_submit);
        waitForToast("手机格式错误");
        later();
        type(first, R.id.login_username, PHONE);
        type(first, R.id.login_password, NEW_PASSWORD);
        click(first, R.id.login_submit);
        waitForToast("账号或密码错误");
        // Wrong credentials must not start MainActivity.
        assertNull(shadowOf(first).peekNextStartedActivity());
        later();

        MainActivity main = logIn(first, PHONE, PASSWORD);
        assertTrue(App.getInstance().isLogin());
        assertEquals(PHONE, Backend.phoneOf(App.getInstance().getSessionID()));
        // Auto-login is unticked here, so the session lives only in App and the login prefs file
        // keeps an empty sessionID.
        assertEquals("", prefs().getString("sessionID", ""));
        // The IoT login finishes after the main screen opens, so it is polled rather than asserted
        // at once.
        waitFor("IoT login", () -> PHONE.equals(StubCloud.currentAccount()));
        assertTrue(main.findViewById(R.id.bottomBar).isShown());
        // Recreated (e.g. rotated), the main screen keeps its one set of four tabs.
        lastStarted.recreate();
        ShadowLooper.idleMainLooper();
        main = (MainActivity) lastStarted.get();
        // Counts the main fragment's child fragments after recreation; a duplicated set would make
        // this 8 instead of 4.
        assertEquals(4, main.findFragment(MainFragment.class).getChildFragmentManager().getFragments().size());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        Backend.addUser(PHONE, PASSWORD);
        FirstActivity first = loginScreen();
        click(first, R.id.login_tv_forget_psw);
        type(first, R.id.foget_psw_et_phone, PHONE);
        click(first, R.id.foget_psw_tv_get_code);
        waitForToast("验证码已发送");
        type(first, R.id.foget_psw_et_code, Backend.lastCaptcha(PHONE));
        type(first, R.id.forget_psw_et_psw, NEW_PASSWORD);
        // The confirmation is deliberately the old password, so the first commit below fails on
        // the mismatch.
        type(first, R.id.forget_psw_et_confirm_psw, PASSWORD);
        // The eye shows the password as text the keyboard still types into.
        View page = first.getSupportFragmentManager().findFragmentByTag(FindPswFragment.class.getName()).getView();
        page.findViewById(R.id.iv_eye).performClick();
        EditText shown = page.findViewById(R.id.forget_psw_et_psw);
        // Masking with TYPE_MASK_CLASS keeps only the class bits, so a plain-text class passes
        // whatever variation flags the field also carries.
        assertEquals(InputType.TYPE_CLASS_TEXT, shown.getInputType() & InputType.TYPE_MASK_CLASS);
        assertFalse(shown.getTransformationMethod() instanceof PasswordTransformationMethod);
        later();
        click(first, R.id.foget_psw_tv_commit_psw);
        waitForToast("重复密码不一致");
        // Only the confirmation is corrected; after later() clears the quick-click guard, the same
        // commit must now reset the password.
        type(first, R.id.forget_psw_et_confirm_psw, NEW_PASSWORD);
        later();
        click(first, R.id.foget_psw_tv_commit_psw);
        waitForToast("密码重置成功");

        assertTrue(first.findViewById(R.id.login_submit).isShown());
        // Proves the reset on Backend: the old password is refused and the new one opens the main
        // screen.
        onlyTheNewPasswordLogsIn(first);
    }

    @Test
    public void changedPasswordReplacesTheOldOne() {
        MainActivity main = settings(loggedIn());
        click(main, R.id.ll_modify_psw);
        type(main, R.id.ed_psw, PASSWORD);
        type(main, R.id.repsw_et_psw, NEW_PASSWORD);
        type(main, R.id.repsw_et_confirm_psw, NEW_PASSWORD);
        click(main, R.id.btn_submit);
        // This screen reports success through a snackbar, not a toast, so the snackbar text is
        // polled.
        waitFor("snackbar", () -> "修改成功".equals(snackbar(main)));

        FirstActivity first = loginScreen();
        onlyTheNewPasswordLogsIn(first);
    }

    @Test
    public void logOutClearsTheSavedLoginAndEndsTheToken() {
        // rememberedLogIn saves the session, so this test can also check that logout empties the
        // saved sessionID.
        MainActivity main = settings(rememberedLogIn());
        // Read before logout, so the server-side end of this exact token can be checked
        // afterwards.
        String token = App.getInstance().getSessionID();
        // The page scrolls rather than squeeze the last row on a short screen.
        assertEquals(main.findViewById(R.id.ll_exit).getHeight(), main.findViewById(R.id.logout_submit).getHeight());
        click(main, R.id.logout_submit);
        FirstActivity first = next(main, FirstActivity.class);
        assertTrue(first.findViewById(R.id.login_submit).isShown());
        assertFalse(App.getInstance().isLogin());
        assertEquals("", prefs().getString("sessionID", ""));
        // The server logout is asynchronous; Backend.phoneOf returns null once the token no longer
        // maps to a user.
        waitFor("server logout", () -> Backend.phoneOf(token) == null);
    }

    @Test
    public void savedSessionStartsInMainUntilTheTokenExpires() {
        rememberedLogIn();
        // The token saved by the remembered login, before the start-up refresh replaces it.
        String token = prefs().getString("sessionID", "");
        // With a saved session, the login screen skips its form and starts MainActivity straight
        // away.
        next(loginScreen(), MainActivity.class);
        // Passing the saved token as the default means a missing key does not count as a change;
        // only a different stored token ends the wait.
        waitFor("token refresh", () -> !token.equals(prefs().getString("sessionID", token)));
        assertEquals(PHONE, Backend.phoneOf(prefs().getString("sessionID", "")));

        // Expires the refreshed token, so the next start finds a session that Backend no longer
        // accepts.
        Backend.expireToken(prefs().getString("sessionID", ""));
        MainActivity expired = next(loginScreen(), MainActivity.class);
        waitFor("back to login", () -> shadowOf(expired).peekNextStartedActivity() != null);
        Intent intent = shadowOf(expired).peekNextStartedActivity();
        // The intent back to login carries removeSp set to true, and the prefs check below shows
        // the saved session is gone.
        assertTrue(intent.getBooleanExtra("removeSp", false));
        FirstActivity first = next(expired, FirstActivity.class);
        waitFor("snackbar", () -> "token失效，请重新登录!".equals(snackbar(first)));
        assertEquals("", prefs().getString("sessionID", ""));
        assertTrue(first.findViewById(R.id.login_submit).isShown());
        // After the expired start, the login screen stays on its form instead of looping back into
        // MainActivity.
        assertNull(shadowOf(first).peekNextStartedActivity());
    }

    /** Logs in with auto-login ticked, so the session is saved. */
    private static MainActivity rememberedLogIn() {
        // Ticking the auto-login box is what makes logIn save the session into the prefs, as the
        // check right after confirms.
        Backend.addUser(PHONE, PASSWORD);
        FirstActivity first = loginScreen();
        ((CheckBox) first.findViewById(R.id.login_autoLogin)).setChecked(true);
        MainActivity main = logIn(first, PHONE, PASSWORD);
        assertEquals(PHONE, Backend.phoneOf(prefs().getString("sessionID", "")));
        return main;
    }

    private static MainActivity settings(MainActivity main) {
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        assertTrue(main.findViewById(R.id.logout_submit).isShown());
        return main;
    }

    private static void onlyTheNewPasswordLogsIn(FirstActivity first) {
        // The order matters: the old password is tried first and must be refused, then later()
        // waits out the quick-click guard before the new password is tried on the same form.
        type(first, R.id.login_username, PHONE);
        type(first, R.id.login_password, PASSWORD);
        click(first, R.id.login_submit);
        waitForToast("账号或密码错误");
        later();
        logIn(first, PHONE, NEW_PASSWORD);
    }

    private static SharedPreferences prefs() {
        // The login prefs file where the app keeps sessionID, read through the Robolectric
        // application.
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    private static String snackbar(Activity activity) {
        // The snackbar's text view is searched for by the design library's id anywhere in the
        // window; null means no snackbar is showing.
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** A user's pause: past the screens' 500 ms quick-click guard (real clock), and timers tick a second. */
    private static void later() {
        try {
            // Sleeping advances the real clock that the guard compares against, and idling the
            // looper then moves Robolectric's clock on by one second for countdowns.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
