/*
 * Drives the app through its first start under Robolectric, the way a user would. The consent
 * dialog raised by TestActivity is agreed to, and FirstActivity is then built by hand from the
 * intent that the click recorded. After checking that the submit button is visible, the test hands
 * the content view to collectTexts and the whole window to screenshot.
 */
package com.galtador.mjk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtador.mjk.ui.activitys.FirstActivity;
import com.galtador.mjk.ui.activitys.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a user does: TestActivity, the consent dialog, agree, the login screen.
 * Prints the login screen's texts and writes target/screenshots/login.png (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void firstStartAgreesAndShowsLogin() throws Exception {
        // setup() runs create, start, postCreate, resume and visible, so the consent dialog shown
        // during startup already exists when getLatestDialog is read.
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull(consent);
        consent.findViewById(R.id.bt_conceal_agree).performClick();
        // Robolectric records started activities rather than launching them, so this pops the
        // intent and FirstActivity has to be built from it below.
        Intent next = shadowOf(test).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());

        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, next).setup().get();
        // Runs the tasks FirstActivity posted to the main looper, so the screen is settled before
        // its visibility and texts are read.
        ShadowLooper.idleMainLooper();
        View root = first.findViewById(android.R.id.content);
        assertTrue(first.findViewById(R.id.login_submit).isShown());

        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Login screen: " + texts);
        screenshot(first, new File("target/screenshots/login.png"));
    }

    static void collectTexts(View v, List<String> out) {
        // isShown is false if this view or any ancestor is not VISIBLE, and returning here also
        // skips every child of a hidden group.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence h = ((TextView) v).getHint();
            // Text wins over hint; an empty field whose hint is "Phone" is listed as "[Phone]".
            if (t != null && t.length() > 0) out.add(t.toString());
            else if (h != null && h.length() > 0) out.add("[" + h + "]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static void screenshot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws on a width or height of 0, so a window that has not been laid out
        // still gives a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Real pixels are drawn only because the class runs in NATIVE graphics mode.
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
