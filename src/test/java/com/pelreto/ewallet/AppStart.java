/*
 * Runs as a single Robolectric test that boots the app against a local stub backend and reports
 * what its first screen shows. The stub starts first and its URL goes into the ewallet.backend
 * system property before any activity exists. An activity is then taken through its lifecycle to
 * visible, its view tree is walked for visible texts, and the decor view is drawn into a bitmap
 * written as PNG.
 */
package com.pelreto.ewallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start command (see README): starts the stub backend, then the app as Android would under
 * Robolectric (its Application, then the manifest's launcher activity, or the activity named by
 * -Dstart.activity), prints the texts on the screen and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer.main(new String[]{"0"});
        // Set before the activity is built, so the app's startup code already sees the stub's URL.
        System.setProperty("ewallet.backend", StubServer.running.url());
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + context.getClass().getName());

        // An empty value, the default, selects the launcher intent; otherwise the value must be a
        // fully qualified activity class name.
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        // The class is loaded by name from the intent's component; a class that is not an Activity
        // fails asSubclass with ClassCastException. setup() runs create, start and resume before
        // visible().
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible().get();
        TestSupport.waitFor(() -> true);
        System.out.println("Activity: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        View root = activity.getWindow().getDecorView();
        printTexts(root);

        // The bitmap takes the decor view's laid-out size; a zero width or height makes
        // createBitmap throw, so layout must be done by here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if the target folder does not exist, the
        // stream constructor throws FileNotFoundException.
        File file = new File("target/screen.png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality value 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString();
            String hint = textView.getHint() == null ? "" : textView.getHint().toString();
            // A view with text prints that text; an empty one prints its hint in parentheses, e.g.
            // an empty EditText hinted Email prints "[EditText] (Email)"; one with neither prints
            // nothing.
            if (!text.isEmpty() || !hint.isEmpty()) {
                System.out.println("  [" + view.getClass().getSimpleName() + "] " + (text.isEmpty() ? "(" + hint + ")" : text));
            }
        }
        // Children are visited depth-first in child index order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
