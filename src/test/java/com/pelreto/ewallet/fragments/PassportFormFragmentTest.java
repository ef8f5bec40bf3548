/*
 * Fills the passport form opened from the landing screen's shortcut and checks what the stub
 * backend stores. The first test submits twice from the same screen: once with the other-name
 * toggle on, then with it off and another office, checking the second application separately. The
 * second test checks that an empty form is refused with the given-name message.
 */
package com.pelreto.ewallet.fragments;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.HomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.List;

import stubserver.ApplicationFuncs;

import static com.pelreto.ewallet.TestSupport.*;
import static com.pelreto.ewallet.fragments.FormSteps.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PassportFormFragmentTest {

    HomePageActivity activity;

    @Before
    public void setUp() {
        // Only the stub server is prepared here; each test opens the form itself under its own
        // user name.
        server();
    }

    @Test
    public void savingSendsTheApplicationAndAnotherWithoutTheOtherNameSwitchedOff() {
        activity = openFromLanding("pass1", R.id.passport_LLout);
        waitForDistricts(activity, R.id.SP_district);
        // Offices are chosen by displayed name, but the server receives a code, as the assertions
        // on "11" and "23" show.
        select(activity, R.id.SP_passport_office, "Cochin");
        // The tatkal radio button is reached through tap, as it has no click listener for
        // TestSupport.click.
        tap(activity, R.id.RB_type_of_application_talkal);
        type(activity, R.id.EDT_given_name, "Asha");
        type(activity, R.id.ED_surname, "Nair");
        // Turning the toggle on makes the other-name field part of the application, sent as "Yes"
        // with its text.
        tap(activity, R.id.TB_any_othername);
        type(activity, R.id.ED_otherName, "Ashalatha");
        // Month is 0-based: (1990, 4, 7) becomes "07-05-1990" and (2010, 11, 25) becomes
        // "25-12-2010".
        pickDate(activity, R.id.TV_DOB, 1990, 4, 7);
        type(activity, R.id.ED_placeof_birth, "Kochi");
        select(activity, R.id.SP_district, "Ernakulam");
        type(activity, R.id.ED_citizen_ship, "Indian");
        type(activity, R.id.ED_adhar_no, "123456789012");
        type(activity, R.id.ED_father_name, "Gopal");
        type(activity, R.id.ED_mother_name, "Lata");
        type(activity, R.id.EDT_presPerAdd, "Present house, Kochi");
        type(activity, R.id.EDT_perAdd, "Home house, Aluva");
        pickDate(activity, R.id.TV_residing_since, 2010, 11, 25);
        type(activity, R.id.ED_police_station, "Aluva");
        type(activity, R.id.ED_present_pincode, "683101");
        type(activity, R.id.ED_present_mobile_no, "9876543210");
        type(activity, R.id.ED_present_emerg_mobile_number, "9876500000");
        type(activity, R.id.ED_first_ref_add, "Ref One, Kochi");
        type(activity, R.id.ED_second_ref_add, "Ref Two, Kochi");
        assertEquals("07-05-1990", text(activity, R.id.TV_DOB));

        // The toast returned by submit is the server's answer to this save.
        assertEquals("Your passport application has been submitted", submit(activity, R.id.btnSave));
        // Exactly one passportadd application exists for pass1 after the first save.
        List<ApplicationFuncs.Application> stored = backend().applications.of("passportadd", backend().userByName("pass1").id);
        assertEquals(1, stored.size());
        ApplicationFuncs.Application application = stored.get(0);
        assertEquals("11", application.get("passportoffice"));
        assertEquals("tatkal", application.get("typeofapplication"));
        assertEquals("Asha", application.get("name"));
        assertEquals("Yes", application.get("anyothername"));
        assertEquals("Ashalatha", application.get("othername"));
        assertEquals("07-05-1990", application.get("dateofbirth"));
        assertEquals("25-12-2010", application.get("residingsince"));
        assertEquals("Ernakulam", application.get("district"));
        assertEquals("Present house, Kochi", application.get("address"));
        assertEquals("Home house, Aluva", application.get("permanentaddress"));

        // Turning the toggle off again leaves the other-name text typed earlier, yet the second
        // application is sent with "No" and an empty other name.
        tap(activity, R.id.TB_any_othername);
        select(activity, R.id.SP_passport_office, "Jaipur");
        submit(activity, R.id.btnSave);
        // Index 1 is the second application this user saved.
        application = backend().applications.of("passportadd", backend().userByName("pass1").id).get(1);
        assertEquals("23", application.get("passportoffice"));
        assertEquals("No", application.get("anyothername"));
        assertEquals("", application.get("othername"));
    }

    @Test
    public void emptyGivenNameAsksForIt() {
        activity = openFromLanding("pass2", R.id.passport_LLout);
        waitForDistricts(activity, R.id.SP_district);
        // With nothing filled in, the given name is the first field the form asks for.
        click(activity, R.id.btnSave);
        assertEquals(activity.getString(R.string.given_name_missing), alertTitle());
    }
}
