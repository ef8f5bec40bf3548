/*
 * Tests the E-District application form shown in HomePageActivity's home_container after opening
 * it from the landing screen. setUp opens the form for a new user and waits until the district
 * list is loaded. Tests tick certificates in the applying-for popup, attach a document per
 * certificate from the device or from saved documents, fill the applicant fields and submit. The
 * submitted application is read back from backend().applications under addedistrict to check its
 * fields, files and documents. Other tests check the order of validation, saving with no district
 * list, and the age derived from the date of birth.
 */
package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.HomePageActivity;
import com.pelreto.ewallet.activities.UploadDocumentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;

import stubserver.ApplicationFuncs;

import static com.pelreto.ewallet.TestSupport.*;
import static com.pelreto.ewallet.fragments.FormSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EDistrictFormFragmentTest {

    String userId;
    HomePageActivity home;
    EDistrictFormFragment form;

    @Before
    public void setUp() {
        server();
        // The name is built from the current user count, so it differs on each setUp; after
        // openFromLanding the backend holds a user with this name, whose id is read next.
        String name = "edist" + backend().users.size();
        home = openFromLanding(name, R.id.EDistrict_LLout);
        userId = backend().userByName(name).id;
        form = (EDistrictFormFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // Tests start only after the district list has loaded.
        waitForDistricts(home, R.id.ED_district);
    }

    /** In the documents dialog, ticks a certificate's first document and chooses where from. */
    void attachFirstDocument(Dialog documents, String certificate, int from) {
        // Each certificate row holds its own nested RV_documents list; only the first document of
        // the matching certificate is ticked.
        RecyclerView certificates = (RecyclerView) documents.findViewById(R.id.RV_documents);
        for (int i = 0; i < certificates.getAdapter().getItemCount(); i++) {
            View certificateRow = row(certificates, i);
            if (((TextView) certificateRow.findViewById(R.id.SelectOption)).getText().toString().equals(certificate)) {
                row((RecyclerView) certificateRow.findViewById(R.id.RV_documents), 0).findViewById(R.id.checkbox).performClick();
                // Ticking opens the choose-from dialog, the latest one, and from selects its
                // option.
                ShadowDialog.getLatestDialog().findViewById(from).performClick();
                // idle runs before returning, so callers can read the started activity right away.
                idle();
                return;
            }
        }
        // Fails the test when no certificate row's title matches.
        throw new AssertionError("No documents listed for " + certificate);
    }

    void fillApplicant() {
        type(home, R.id.ED_tobe_proceed_before, "Village Officer");
        type(home, R.id.ED_name, "Meera Nair");
        // The month is 0-based: 4 is May, which the submission later reports as 15-05-1990.
        pickDate(home, R.id.ED_date_of_birth, 1990, 4, 15);
        // These fields all receive the same placeholder text, which satisfies validation.
        for (int id : new int[]{R.id.ED_house_name, R.id.ED_locality, R.id.ED_post_office, R.id.ED_taluk,
                R.id.ED_village, R.id.ED_loclalbody, R.id.ED_father_name, R.id.ED_mother_name, R.id.ED_guardian}) {
            type(home, id, "Kazhakoottam");
        }
        type(home, R.id.ED_house_number, "12");
        // A six-digit pincode, a twelve-digit Aadhaar number and a ten-digit mobile number pass
        // the form's checks.
        type(home, R.id.ED_pincode, "695582");
        type(home, R.id.ED_aadhaar_no, "123412341234");
        type(home, R.id.ED_mobile_no, "9876543210");
    }

    @Test
    public void applyForTwoCertificatesEachWithItsDocument() throws Exception {
        // Ticks popup positions 0 and 2; the field shows their names joined by commas and is
        // compared as a set, so order does not matter.
        tickInPopup(home, R.id.TV_applying_for, 0, 2);
        assertEquals(new HashSet<>(Arrays.asList("Income Certificate", "Nativity Certificate")),
                new HashSet<>(Arrays.asList(text(home, R.id.TV_applying_for).split(","))));

        click(home, R.id.documents_required_RLout);
        Dialog documents = ShadowDialog.getLatestDialog();
        attachFirstDocument(documents, "Income Certificate", R.id.RB_from_device);
        selectOnDevice(home, "ration_card.png");
        attachFirstDocument(documents, "Nativity Certificate", R.id.RB_from_my_documents);
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(UploadDocumentActivity.class.getName(), started.getComponent().getClassName());
        // Hands home the saved-documents result as though UploadDocumentActivity had returned it.
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, savedDocuments(started, "uploads/sslc_book.png"));
        documents.findViewById(R.id.btn_OK).performClick();
        // One uploaded-document row per certificate.
        assertEquals(2, form.recyclerView_uploaded_docs.getAdapter().getItemCount());

        fillApplicant();
        // Picks index 2 of the mother's religion spinner without animation; the submission reports
        // it as Christian.
        form.ED_mother_religion.setSelection(2, false);
        idle();
        assertEquals("E-District application submitted", submit(home, R.id.btnSave));
        ApplicationFuncs.Application sent = backend().applications.of("addedistrict", userId).get(0);
        assertEquals(new HashSet<>(Arrays.asList("Income Certificate", "Nativity Certificate")),
                new HashSet<>(Arrays.asList(sent.get("applyingfor[]").split(","))));
        assertEquals("Meera Nair", sent.get("nameofperson"));
        assertEquals("15-05-1990", sent.get("dateofbirth"));
        // Single is sent although no marital option was clicked.
        assertEquals("Single", sent.get("maritalstatus"));
        assertEquals("Christian", sent.get("religionofmother"));
        assertEquals("Forward Castes", sent.get("casteofmother"));
        // Thiruvananthapuram is sent from the district list loaded in setUp, with no district
        // picked in this test.
        assertEquals("Thiruvananthapuram", sent.get("district"));
        // The device image is sent as a PDF named after the certificate and its document; fetching
        // it from the server, with spaces escaped as %20, checks the %PDF header.
        String income = sent.files.get("incomefile[]").get(0);
        assertTrue(income.endsWith("/Income Certificate_Ration Card.pdf"));
        assertTrue(new String(new URL(server().url() + "/" + income.replace(" ", "%20")).openStream().readAllBytes(),
                "ISO-8859-1").startsWith("%PDF"));
        // Direct marks a device upload and Mydocument a saved one; the saved path is passed
        // through unchanged.
        assertEquals("Direct", sent.get("incomewhichfolder"));
        assertEquals("uploads/sslc_book.png", sent.get("Nativitydocument"));
        assertEquals("Mydocument", sent.get("Nativitywhichfolder"));

        // The form clears on success, and the next application applies only for its own certificate.
        assertEquals("", text(home, R.id.ED_name));
        assertEquals("", text(home, R.id.TV_applying_for));
        assertEquals(0, form.recyclerView_uploaded_docs.getAdapter().getItemCount());
        // Only position 1 is ticked now, so no earlier certificate may linger in the next
        // application.
        tickInPopup(home, R.id.TV_applying_for, 1);
        assertEquals("Caste or Community Certificate", text(home, R.id.TV_applying_for));
        fillApplicant();
        submit(home, R.id.btnSave);
        // The second application lists only its own certificate.
        assertEquals("Caste or Community Certificate", backend().applications.of("addedistrict", userId).get(1).get("applyingfor[]"));
    }

    @Test
    public void validationStopsAtTheFirstMissingField() {
        // With no certificate ticked, both opening the documents section and saving stop at the
        // applying-for alert.
        click(home, R.id.documents_required_RLout);
        assertEquals(home.getString(R.string.apply_for_missing), alertTitle());
        click(home, R.id.btnSave);
        assertEquals(home.getString(R.string.apply_for_missing), alertTitle());

        tickInPopup(home, R.id.TV_applying_for, 0);
        click(home, R.id.btnSave);
        assertEquals(home.getString(R.string.tobe_proceed_missing), alertTitle());

        fillApplicant();
        // Five digits fail the pincode check, which comes after every field fillApplicant has
        // filled.
        type(home, R.id.ED_pincode, "69558");
        click(home, R.id.btnSave);
        assertEquals(home.getString(R.string.invalid_pincode), alertTitle());

        type(home, R.id.ED_pincode, "695582");
        // Choosing married makes the spouse name required.
        home.findViewById(R.id.RB_for_married).performClick();
        click(home, R.id.btnSave);
        assertEquals(home.getString(R.string.spouse_name_missing), alertTitle());
    }

    @Test
    public void savingWithNoDistrictListLoadedStillChecksTheRest() {
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network is set before the form is reopened, so the new form opens without
        // connectivity.
        shadowOf(network).setActiveNetworkInfo(null);
        home = openFromLanding("edistOffline", R.id.EDistrict_LLout);
        tickInPopup(home, R.id.TV_applying_for, 0);
        fillApplicant();
        // Saving still runs the checks and ends in the connection error, because no district list
        // could load.
        click(home, R.id.btnSave);
        assertEquals(home.getString(R.string.connection_error), alertTitle());
    }

    @Test
    public void theDateOfBirthFillsTheAge() {
        Calendar birthday = Calendar.getInstance();
        // Exactly 20 years before today gives age 20; one day later the birthday has not yet come
        // this year, giving 19.
        birthday.add(Calendar.YEAR, -20);
        pickDate(home, R.id.ED_date_of_birth, birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));
        assertEquals("20", text(home, R.id.ED_age));

        birthday.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(home, R.id.ED_date_of_birth, birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));
        assertEquals("19", text(home, R.id.ED_age));
        // The date field shows dd-MM-yyyy with a 1-based month, e.g. Calendar month 4, day 6
        // appears as 06-05.
        assertEquals(String.format("%02d-%02d-%d", birthday.get(Calendar.DAY_OF_MONTH),
                birthday.get(Calendar.MONTH) + 1, birthday.get(Calendar.YEAR)), text(home, R.id.ED_date_of_birth));
    }

    @Test
    public void eachCertificateSendsOnlyItsOwnSavedDocuments() {
        tickInPopup(home, R.id.TV_applying_for, 0, 2);
        click(home, R.id.documents_required_RLout);
        Dialog documents = ShadowDialog.getLatestDialog();
        attachFirstDocument(documents, "Income Certificate", R.id.RB_from_my_documents);
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        // Income gets one saved path and Nativity two; each list must arrive only under its own
        // document key.
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, savedDocuments(started, "uploads/ration.png"));
        attachFirstDocument(documents, "Nativity Certificate", R.id.RB_from_my_documents);
        started = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, savedDocuments(started, "uploads/sslc_a.png", "uploads/sslc_b.png"));
        documents.findViewById(R.id.btn_OK).performClick();

        fillApplicant();
        // Married with a spouse name typed, so validation passes and the spouse name is sent.
        home.findViewById(R.id.RB_for_married).performClick();
        type(home, R.id.ED_spouse_name, "Arun");
        submit(home, R.id.btnSave);

        ApplicationFuncs.Application sent = backend().applications.of("addedistrict", userId).get(0);
        assertEquals(Arrays.asList("uploads/ration.png"), sent.documents.get("incomedocument"));
        assertEquals(Arrays.asList("uploads/sslc_a.png", "uploads/sslc_b.png"), sent.documents.get("Nativitydocument"));
        assertEquals("Married", sent.get("maritalstatus"));
        assertEquals("Arun", sent.get("spousename"));
    }
}
