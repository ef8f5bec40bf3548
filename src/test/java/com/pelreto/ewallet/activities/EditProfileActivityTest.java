/*
 * Exercises the profile editor for a verified user whose stored Name is set on the backend before
 * the screen opens. The main test changes the name through the separate name screen, feeding that
 * screen's result back by hand, fills the other fields and spinners, saves, and checks each stored
 * field on the backend user and the start of the landing screen. Spinner lists may still be
 * loading, so picks go through select, which waits for the value first.
 */
package com.pelreto.ewallet.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;

import com.pelreto.ewallet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Backend;

import static com.pelreto.ewallet.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    Backend.User user;
    EditProfileActivity activity;

    @Before
    public void setUp() {
        server();
        // Unlike the verification test, the user is created with the flag true.
        user = backend().addUser("edit" + System.nanoTime(), "secret1", true);
        // details holds the backend's stored profile; the name screen later shows this Name split
        // as first "Anu Mary" and last "Joseph", the final word apart.
        user.details.addProperty("Name", "Anu Mary Joseph");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
                .putExtra("userId", user.id).putExtra("isFromLogin", false);
        // visible() attaches the window so clicks and spinner picks act on laid-out views; setUp
        // then waits until the district list has at least one entry.
        activity = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().visible().get();
        waitFor(() -> ((Spinner) activity.findViewById(R.id.SP_district)).getCount() > 0);
    }

    /**
     * Linear search by display text; -1 when the value is absent, which select treats as the list
     * not holding it yet.
     */
    private static int indexOf(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /** Picks a value once the spinner's list, which may be loading, holds it. */
    private void select(int spinnerId, String value) {
        Spinner spinner = (Spinner) activity.findViewById(spinnerId);
        waitFor(() -> indexOf(spinner, value) >= 0);
        spinner.setSelection(indexOf(spinner, value));
        // Idles until the spinner reports the value as selected, so the next step starts with it
        // in place.
        waitFor(() -> value.equals(spinner.getSelectedItem().toString()));
    }

    @Test
    public void savedProfileOpensTheLandingScreen() {
        click(activity, R.id.TV_user_name);
        // The tap only queues an intent; the name screen is built by hand from it and its result
        // is handed back with receiveResult, as Robolectric runs no real activity stack.
        Intent editName = shadowOf(activity).getNextStartedActivity();
        EditNameActivity nameScreen = Robolectric.buildActivity(EditNameActivity.class, editName).setup().get();
        assertEquals("Anu Mary", text(nameScreen, R.id.inputFirstName));
        assertEquals("Joseph", text(nameScreen, R.id.inputLastName));
        type(nameScreen, R.id.inputFirstName, "Meera");
        type(nameScreen, R.id.inputLastName, "Nair");
        // Going back asks about the changes; the positive button accepts them and the screen then
        // finishes with its result.
        nameScreen.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(nameScreen::isFinishing);
        // Delivers the name screen's result code and intent to the profile screen as if it had
        // returned from startActivityForResult.
        shadowOf(activity).receiveResult(editName, shadowOf(nameScreen).getResultCode(), shadowOf(nameScreen).getResultIntent());
        assertEquals("Meera Nair", text(activity, R.id.TV_user_name));

        click(activity, R.id.btnFemale);
        click(activity, R.id.TV_DOB);
        DatePickerDialog dateDialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 is May and the stored date below reads
        // 17-05-1990.
        dateDialog.updateDate(1990, 4, 17);
        dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !dateDialog.isShowing());
        type(activity, R.id.inputMobile, "9000000001");
        type(activity, R.id.EDT_Address, "Rose Villa");
        select(R.id.SP_district, "Ernakulam");
        select(R.id.SP_panchayath, "Kalamassery");
        select(R.id.SP_akshaya_center, "Akshaya HMT Junction");
        select(R.id.SP_marital_status, "Married");
        type(activity, R.id.ED_ration_card_income, "24000");
        click(activity, R.id.btnSave);
        // Saving goes to the server, so the test polls until the next screen is queued.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuDisplayActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals(user.id, landing.getStringExtra("userId"));
        // Keys must match the backend's stored field names exactly as spelled; the date is
        // day-month-year with a one-based month.
        String[][] expected = {{"Name", "Meera Nair"}, {"sex", "Female"}, {"DateOfbirth", "17-05-1990"},
                {"mobileNo", "9000000001"}, {"Address", "Rose Villa"}, {"District", "Ernakulam"},
                {"Panchayath", "Kalamassery"}, {"Akshayacenter", "Akshaya HMT Junction"},
                {"maritalstatus", "Married"}, {"rationcardincom", "24000"}};
        for (String[] field : expected) {
            // The key is the assertion message, so a failure names the field that differs.
            assertEquals(field[0], field[1], user.details.get(field[0]).getAsString());
        }
    }

    @Test
    public void anEmptyEmailIsReported() {
        // Empties the email field whatever it held after loading.
        type(activity, R.id.inputEmail, "");
        click(activity, R.id.btnSave);
        assertEquals(activity.getString(R.string.email_missing), alertTitle());
        // RESULT_CANCELED is the default result code, so it shows the failed check set no OK
        // result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
