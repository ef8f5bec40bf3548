package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.pelreto.ewallet.activities.HomePageActivity;
import com.pelreto.ewallet.activities.MenuDisplayActivity;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import static com.pelreto.ewallet.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the E-District and Plus One tests share: what a user does on the way to and in a form. */
class ApplicationFormSteps {

    /** Opens the form from the landing screen's shortcut, as the app does. */
    static HomePageActivity openFromLanding(String userId, int shortcutId) {
        Intent landing = new Intent().putExtra("userId", userId);
        MenuDisplayActivity menu = Robolectric.buildActivity(MenuDisplayActivity.class, landing).setup().get();
        click(menu, shortcutId);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next).setup().visible().get();
        idle();
        return home;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a date in the spinner date picker shown last and presses OK (month 0-based). */
    static void pickDate(int year, int month, int day) {
        spinnerdatepicker.DatePickerDialog dialog = (spinnerdatepicker.DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getDatePicker().updateDate(year, month, day);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The view of a RecyclerView's row, laid out as on screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Writes an image to the device's Pictures folder, large enough for the image selector. */
    static File deviceImage(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(name.hashCode());
        for (int x = 0; x < 256; x++) {
            for (int y = 0; y < 256; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        File file = new File(dir, name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Runs the image selector the form's activity started last, ticks the image with the given
     * name, presses Done and hands the result back to the activity.
     */
    static void selectOnDevice(Activity home, String imageName) {
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ImagesSelectorActivity.class.getName(), started.getComponent().getClassName());
        ImagesSelectorActivity selector = Robolectric.buildActivity(ImagesSelectorActivity.class, started).setup().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) content.getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).equals(imageName)) {
                list.setItemChecked(i, true);
            }
        }
        ((Button) content.getChildAt(1)).performClick();
        shadowOf(home).receiveResult(started, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        idle();
    }
}
