package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.HomePageActivity;
import com.pelreto.ewallet.activities.MenuDisplayActivity;
import com.pelreto.ewallet.models.SelectedImagesSer;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.askerov.dynamicgrid.DynamicGridView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import spinnerdatepicker.DatePickerDialog;

import static com.pelreto.ewallet.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the fragment tests share: what a user does on the way to and in a form. */
class FormSteps {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs up a user, taps the landing screen's shortcut and shows the HomePageActivity it opens. */
    static HomePageActivity openFromLanding(String userName, int shortcutId) {
        String userId = backend().addUser(userName, "secret1", true).id;
        MenuDisplayActivity landing = Robolectric.buildActivity(MenuDisplayActivity.class,
                new Intent().putExtra("userId", userId)).setup().get();
        click(landing, shortcutId);
        Intent intent = shadowOf(landing).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), intent.getComponent().getClassName());
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().visible().get();
        idle();
        return home;
    }

    /** Waits until getdistrict's answer has filled the spinner. */
    static void waitForDistricts(Activity activity, int spinnerId) {
        final Spinner spinner = (Spinner) activity.findViewById(spinnerId);
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0);
    }

    static void select(Activity activity, int spinnerId, String item) {
        Spinner spinner = (Spinner) activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (item.equals(spinner.getAdapter().getItem(i).toString())) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    /** Taps a radio button or toggle (they have no click listener, so TestSupport.click refuses them). */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps a date field and sets the spinner date picker (month 0-based), then OK. */
    static void pickDate(Activity activity, int id, int year, int month, int day) {
        click(activity, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker(dialog.getWindow().getDecorView()).updateDate(year, month, day);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The spinner date picker a dialog shows. */
    static spinnerdatepicker.DatePicker datePicker(View view) {
        if (view instanceof spinnerdatepicker.DatePicker) {
            return (spinnerdatepicker.DatePicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            spinnerdatepicker.DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of a RecyclerView's row, laid out as on screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a multiple-choice field, ticks the rows at the positions in the list it pops up and closes it. */
    static void tickInPopup(Activity activity, int fieldId, int... positions) {
        click(activity, fieldId);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = (RecyclerView) popup.getContentView().findViewById(R.id.dropDownList);
        for (int position : positions) {
            row(list, position).findViewById(R.id.checkbox).performClick();
        }
        popup.dismiss();
    }

    /** In a form's documents dialog, ticks the document at the position and chooses where it comes from. */
    static void attach(Dialog documents, int position, int from) {
        CheckBox box = (CheckBox) row((RecyclerView) documents.findViewById(R.id.RV_documents), position).findViewById(R.id.checkbox);
        if (box.isChecked()) {
            box.performClick();
        }
        box.performClick();
        ShadowDialog.getLatestDialog().findViewById(from).performClick();
        idle();
    }

    /** UploadDocumentActivity's answer when the user ticks saved files and presses Upload. */
    static Intent savedDocuments(Intent started, String... paths) {
        ArrayList<SelectedImagesSer> list = new ArrayList<>();
        for (String path : paths) {
            SelectedImagesSer selected = new SelectedImagesSer();
            selected.setUrl_file(path);
            list.add(selected);
        }
        return new Intent().putExtra("title", started.getStringExtra("title")).putExtra("type", "mydocument")
                .putExtra("UPLOAD_FILE_DOC", false).putExtra("ARRAYLIST", list);
    }

    /**
     * Writes device pictures of the given names, runs the image selector the activity started last,
     * ticks them, presses Done and hands the result back. Returns the selector's request code.
     */
    static int selectOnDevice(Activity activity, String... names) {
        for (String name : names) {
            picture(name);
        }
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagesSelectorActivity.class.getName(), started.intent.getComponent().getClassName());
        ImagesSelectorActivity selector = Robolectric.buildActivity(ImagesSelectorActivity.class, started.intent).setup().visible().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) content.getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            if (Arrays.asList(names).contains(list.getItemAtPosition(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        content.getChildAt(1).performClick();
        shadowOf(activity).receiveResult(started.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        idle();
        return started.requestCode;
    }

    /** Holds a picture in the grid past the long-press timeout, then drags it onto another. */
    static void drag(DynamicGridView grid, int from, int to) {
        touch(grid, MotionEvent.ACTION_DOWN, grid.getChildAt(from));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2));
        assertTrue("the hold started the grid's edit mode", grid.isEditMode());
        touch(grid, MotionEvent.ACTION_UP, grid.getChildAt(to));
    }

    private static void touch(View view, int action, View on) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, on.getLeft() + on.getWidth() / 2f,
                on.getTop() + on.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Presses the form's send button and returns the toast its answer shows. */
    static String submit(Activity activity, int buttonId) {
        ShadowToast.reset();
        click(activity, buttonId);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
