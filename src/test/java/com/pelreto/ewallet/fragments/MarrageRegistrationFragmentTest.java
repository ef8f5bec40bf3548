/*
 * Drives the marriage registration form from the landing screen's shortcut to the server, using
 * the steps in FormSteps. The main test fills every text field, picks two dates, attaches three
 * documents by three routes (device selector, a saved My documents file, and My documents' upload
 * from device), submits, then reads the stored application back from the stub backend. The other
 * test checks that an empty form is refused before any request is sent.
 */
package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.HomePageActivity;
import com.pelreto.ewallet.activities.UploadDocumentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ApplicationFuncs;

import static com.pelreto.ewallet.TestSupport.*;
import static com.pelreto.ewallet.fragments.FormSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MarrageRegistrationFragmentTest {

    HomePageActivity home;
    String userId;

    /** Opens the form as the landing screen's marriage shortcut does. */
    @Before
    public void setUp() {
        // Gets the stub server before the activity is built, so it is in place for the requests
        // made while the form opens.
        server();
        // The nanoTime suffix gives each test its own user name, so userByName on the next lines
        // finds this test's user.
        String name = "meera" + System.nanoTime();
        home = openFromLanding(name, R.id.marriage_LLout);
        userId = backend().userByName(name).id;
        // The district spinner is filled from a server answer, so it must be non-empty before the
        // test selects index 13 in it.
        waitForDistricts(home, R.id.SP_district);
    }

    @Test
    public void registrationWithDocumentsReachesTheServer() {
        int[] fields = {R.id.ED_taluk, R.id.ED_panchayath, R.id.ED_village, R.id.ED_place_of_marrage, R.id.ED_hus_name,
                R.id.ED_hus_mobile_num, R.id.ED_hus_occupation, R.id.ED_hus_father_name, R.id.ED_hus_father_age,
                R.id.ED_hus_mother_name, R.id.ED_hus_mother_age, R.id.ED_hus_Address, R.id.ED_hus_per_address,
                R.id.ED_hus_guardian_name, R.id.ED_wife_name, R.id.ED_wife_mobile_num, R.id.ED_wife_occupation,
                R.id.ED_wife_father_name, R.id.ED_wife_father_age, R.id.ED_wife_mother_name, R.id.ED_wife_mother_age,
                R.id.ED_wife_guardian_name, R.id.ED_wife_Address, R.id.ED_wife_per_address, R.id.ED_witenns_name_1,
                R.id.ED_witenns_1_Address, R.id.ED_witenns_name_2, R.id.ED_witenns_2_Address};
        ((Spinner) home.findViewById(R.id.SP_district)).setSelection(13);
        for (int id : fields) {
            // Each field gets its own resource entry name plus " value", for example ED_hus_name
            // gets "ED_hus_name value", so the assertions below can tell which field reached which
            // server key.
            type(home, id, home.getResources().getResourceEntryName(id) + " value");
        }
        // The picker's month is 0-based: (2021, 10, 5) shows as "05-11-2021" and (1990, 0, 9) as
        // "09-01-1990", as the next assertions check.
        pickDate(home, R.id.TV_date_of_marrage, 2021, 10, 5);
        pickDate(home, R.id.TV_hus_DOB, 1990, 0, 9);
        type(home, R.id.TV_wife_DOB, "03-03-1992");
        assertEquals("05-11-2021", text(home, R.id.TV_date_of_marrage));
        assertEquals("09-01-1990", text(home, R.id.TV_hus_DOB));

        // Husband's photo from the device, through the image selector.
        click(home, R.id.documents_required_RLout);
        // The documents dialog is held here because attach opens a source dialog on top of it,
        // after which getLatestDialog no longer returns this one.
        Dialog documents = ShadowDialog.getLatestDialog();
        attach(documents, 0, R.id.RB_from_device);
        // Ticks row 0 with the device source, then runs the image selector and checks the request
        // code the form used for it.
        assertEquals(201, selectOnDevice(home, "husband.png"));

        // The marriage certificate from My documents.
        attach(documents, 4, R.id.RB_from_my_documents);
        ShadowActivity.IntentForResult saved = shadowOf(home).getNextStartedActivityForResult();
        // Row 4 with the My documents source starts UploadDocumentActivity for a result, and the
        // test answers as that activity would when saved files are chosen.
        assertEquals(113, saved.requestCode);
        assertEquals(UploadDocumentActivity.class.getName(), saved.intent.getComponent().getClassName());
        shadowOf(home).receiveResult(saved.intent, Activity.RESULT_OK, savedDocuments(saved.intent, "uploads/" + userId + "/certificate.png"));

        // Witness 2's ID proof through My documents' "upload from device".
        attach(documents, 6, R.id.RB_from_my_documents);
        saved = shadowOf(home).getNextStartedActivityForResult();
        // UPLOAD_FILE_DOC true with selector_results is My documents' upload-from-device answer,
        // which the form later sends as a direct file, not a saved document.
        shadowOf(home).receiveResult(saved.intent, Activity.RESULT_OK, new Intent().putExtra("title", saved.intent.getStringExtra("title"))
                .putExtra("type", "mydocument").putExtra("UPLOAD_FILE_DOC", true)
                .putStringArrayListExtra("selector_results", new ArrayList<>(Arrays.asList(picture("witness.png")))));
        documents.findViewById(R.id.btn_OK).performClick();
        // One row per attached document: husband's photo, certificate and witness 2's proof.
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.recyclerView_uploaded_docs)).getAdapter().getItemCount());

        String toast = submit(home, R.id.btnSave);
        // Exactly one marriageadd application must exist for this user, and the toast must quote
        // its number.
        List<ApplicationFuncs.Application> sent = backend().applications.of("marriageadd", userId);
        assertEquals(1, sent.size());
        ApplicationFuncs.Application stored = sent.get(0);
        assertEquals("Marriage registration submitted, number " + stored.number, toast);
        assertEquals("Kasaragod", stored.fields.get("district"));
        assertEquals("05-11-2021", stored.fields.get("datofbirth"));
        assertEquals("ED_hus_name value", stored.fields.get("husname"));
        // No nationality field is typed by the test, so "India" is a value the form sends on its
        // own.
        assertEquals("India", stored.fields.get("wifenationality"));
        assertEquals("03-03-1992", stored.fields.get("wifedateofbirth"));
        assertEquals("ED_witenns_2_Address value", stored.fields.get("witnesstwoaddress"));
        // Device and upload-from-device attachments are sent as "Direct" with stored files under a
        // path built from user id, application number, field name and index; the saved file is
        // sent as "Mydocument" with its existing path.
        assertEquals("Direct", stored.fields.get("husphotowhichfolder"));
        assertEquals(Arrays.asList("uploads/" + userId + "/marriageadd_" + stored.number + "/husphotofile/1/Husband photo.pdf"),
                stored.files.get("husphotofile[]"));
        assertEquals("Mydocument", stored.fields.get("Marriagecerwhichfolder"));
        assertEquals(Arrays.asList("uploads/" + userId + "/certificate.png"), stored.documents.get("Marriagecerdocument"));
        assertEquals("Direct", stored.fields.get("Witness2whichfolder"));
        assertEquals(Arrays.asList("uploads/" + userId + "/marriageadd_" + stored.number + "/Witness2file/1/Witnes2 ID Proof.pdf"),
                stored.files.get("Witness2file[]"));
        // After a successful submit the form clears its fields and the uploaded documents list.
        assertEquals("", text(home, R.id.ED_hus_name));
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.recyclerView_uploaded_docs)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyFormAsksForTheTalukFirst() {
        // The call count taken before the tap must stay the same, showing validation stops the
        // submit before any request.
        int calls = server().calls.size();
        click(home, R.id.btnSave);
        assertEquals(home.getString(R.string.taluk_missing), alertTitle());
        assertEquals(calls, server().calls.size());
    }
}
