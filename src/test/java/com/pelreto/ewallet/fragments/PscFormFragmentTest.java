/*
 * Robolectric tests for the PSC registration form in HomePageActivity, each opening it from the
 * landing screen under its own user so that the "pscadd" applications of different tests stay
 * apart. fill waits for the district spinner's server-loaded list and types every field the form
 * checks, leaving spinners and choices to the tests. The tests cover a full save with the cleared
 * form after it, leaving the form while the save is pending, a 502 HTML answer, screen recreation
 * on five form types and an invalid email.
 */
package com.pelreto.ewallet.fragments;

import android.app.Dialog;
import android.content.Intent;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.HomePageActivity;
import com.pelreto.ewallet.constants.ApiConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApplicationFuncs;

import static com.pelreto.ewallet.TestSupport.*;
import static com.pelreto.ewallet.fragments.FormSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PscFormFragmentTest {

    HomePageActivity activity;

    @Before
    public void setUp() {
        server();
    }

    @Test
    public void savingSendsTheApplication() {
        activity = openFromLanding("psc1", R.id.PSC_LLout);
        fill();
        select(activity, R.id.religion_spinner, "Christian");
        select(activity, R.id.cast_spinner, "Latin Catholics");
        select(activity, R.id.SP_district, "Kollam");
        tap(activity, R.id.RB_ug);
        // Item 1 of the languages popup is expected to be sent as English.
        tickInPopup(activity, R.id.TV_languages_known, 1);

        assertEquals("Your PSC registration has been submitted", submit(activity, R.id.btnSave));
        ApplicationFuncs.Application sent = backend().applications.of("pscadd", backend().userByName("psc1").id).get(0);
        assertEquals("Ravi", sent.get("name"));
        // pickDate's month is zero-based, so 1995, 0, 31 becomes 31-01-1995, and this form sends
        // the date day first.
        assertEquals("31-01-1995", sent.get("dateofbirth"));
        assertEquals("Christian", sent.get("religion"));
        assertEquals("Latin Catholics", sent.get("cast"));
        assertEquals("Kollam", sent.get("district"));
        assertEquals("UG", sent.get("educationqualifiction"));
        assertEquals("English", sent.get("languagesknown"));
        assertEquals("Present house, Kollam", sent.get("addresspresent"));
        assertEquals("Home house, Punalur", sent.get("addresspermenent"));
        assertEquals("", text(activity, R.id.ED_name));
        assertEquals("", text(activity, R.id.TV_DOB));
    }

    @Test
    public void leavingBeforeTheAnswerArrives() {
        activity = openFromLanding("psc3", R.id.PSC_LLout);
        fill();
        click(activity, R.id.btnSave);
        // The progress dialog is kept before the fragment is removed, so the test can still wait
        // for it to close once its owner is gone. The application must still be stored exactly
        // once.
        final Dialog progress = ShadowDialog.getLatestDialog();
        activity.getSupportFragmentManager().beginTransaction()
                .remove(activity.getSupportFragmentManager().findFragmentById(R.id.home_container)).commitNow();
        waitFor(() -> !progress.isShowing());
        assertEquals(1, backend().applications.of("pscadd", backend().userByName("psc3").id).size());
    }

    @Test
    public void anErrorPageFromTheServerEndsTheProgressWithAnAlert() {
        activity = openFromLanding("psc4", R.id.PSC_LLout);
        fill();
        // Calls made inside the block get a 502 with an HTML page. The save must end in the
        // generic error alert and leave no progress dialog.
        whileCallsAnswer(502, "<html><body>Bad Gateway</body></html>", () -> {
            click(activity, R.id.btnSave);
            waitFor(() -> activity.getString(R.string.something_went_wrong_title).equals(alertTitle()));
        });
        assertFalse(progressShowing());
    }

    /** The district answer that reaches a form the turned screen replaced is let go (each form). */
    @Test
    public void turningTheScreenOnAFormKeepsItRunning() {
        String userId = backend().addUser("turn", "secret1", true).id;
        for (int fragtype : new int[]{ApiConstants.PASSPORT, ApiConstants.IDCARD, ApiConstants.PSC, ApiConstants.EDISTRICT, ApiConstants.MARRIAGE}) {
            ActivityController<HomePageActivity> screen = Robolectric.buildActivity(HomePageActivity.class,
                    new Intent().putExtra("userId", userId).putExtra("fragtype", fragtype)).setup().visible();
            idle();
            // Calls are counted before recreate, and the recreated form must make two more. Only
            // then does the loop check that no progress dialog is left and move to the next form
            // type.
            int from = server().calls.size();
            screen.recreate();
            waitForCalls(from + 2);
            waitFor(() -> !progressShowing());
        }
    }

    @Test
    public void invalidEmailAsksForAValidOne() {
        activity = openFromLanding("psc2", R.id.PSC_LLout);
        fill();
        // Every other field is valid after fill, so the alert can only come from the email, which
        // has no domain.
        type(activity, R.id.EDT_email_id, "ravi@");
        click(activity, R.id.btnSave);
        assertEquals(activity.getString(R.string.invalid_email), alertTitle());
    }

    private void fill() {
        // The district list comes from the server and must be loaded before a test selects a
        // district; fill itself leaves the district choice to the tests.
        waitForDistricts(activity, R.id.SP_district);
        type(activity, R.id.ED_name, "Ravi");
        pickDate(activity, R.id.TV_DOB, 1995, 0, 31);
        type(activity, R.id.ED_father_name, "Raman");
        type(activity, R.id.ED_mother_name, "Sita");
        type(activity, R.id.ED_taluk, "Punalur");
        type(activity, R.id.ED_panchayath, "Anchal");
        type(activity, R.id.ED_village, "Anchal");
        type(activity, R.id.EDT_aadhar_number, "123456789012");
        type(activity, R.id.EDT_mobile_number, "9876543210");
        type(activity, R.id.EDT_email_id, "ravi@example.com");
        type(activity, R.id.EDT_identification_mark, "A mole on the chin");
        type(activity, R.id.EDT_height, "170");
        type(activity, R.id.EDT_vision, "Normal");
        type(activity, R.id.EDT_hearing, "Normal");
        type(activity, R.id.EDT_address, "Present house, Kollam");
        type(activity, R.id.EDT_perm_address, "Home house, Punalur");
        type(activity, R.id.EDT_experience_employment, "None");
        type(activity, R.id.EDT_weightage_and_preferance, "None");
    }
}
