package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Spinner;

import com.pelreto.ewallet.activities.HomePageActivity;
import com.pelreto.ewallet.activities.MenuDisplayActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import spinnerdatepicker.DatePickerDialog;

import static com.pelreto.ewallet.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the form tests share: opening a form as the landing screen does, and picking a date. */
class FormSteps {

    /** Signs up a user, taps the landing screen's shortcut and shows the HomePageActivity it opens. */
    static HomePageActivity openFromLanding(String userName, int shortcutId) {
        String userId = backend().addUser(userName, "secret1", true).id;
        MenuDisplayActivity landing = Robolectric.buildActivity(MenuDisplayActivity.class,
                new Intent().putExtra("userId", userId)).setup().get();
        click(landing, shortcutId);
        Intent intent = shadowOf(landing).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HomePageActivity.class, intent).setup().visible().get();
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
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    /** Taps a radio button or toggle (they have no click listener, so TestSupport.click refuses them). */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Taps a date field and sets the spinner date picker (month 0-based), then OK. */
    static void pickDate(Activity activity, int id, int year, int month, int day) {
        click(activity, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getDatePicker().updateDate(year, month, day);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }
}
