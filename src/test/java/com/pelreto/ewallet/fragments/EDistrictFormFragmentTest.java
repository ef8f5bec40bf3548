package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.HomePageActivity;
import com.pelreto.ewallet.activities.UploadDocumentActivity;
import com.pelreto.ewallet.models.SelectedImagesSer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;

import stubserver.StubServer;

import static com.pelreto.ewallet.TestSupport.*;
import static com.pelreto.ewallet.fragments.ApplicationFormSteps.*;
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
        userId = backend().addUser("edist" + backend().users.size(), "secret1", true).id;
        home = openFromLanding(userId, R.id.EDistrict_LLout);
        form = (EDistrictFormFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        waitFor(() -> form.ED_district.getAdapter() != null);
    }

    /** Ticks certificates (by their place in the list) in the applying-for popup, then closes it. */
    void chooseCertificates(int... positions) {
        click(home, R.id.TV_applying_for);
        RecyclerView list = (RecyclerView) form.pwApply.getContentView().findViewById(R.id.dropDownList);
        for (int position : positions) {
            row(list, position).findViewById(R.id.checkbox).performClick();
        }
        form.pwApply.dismiss();
    }

    /** In the documents dialog, ticks a certificate's first document and chooses where from. */
    void attachFirstDocument(Dialog documents, String certificate, int from) {
        RecyclerView certificates = (RecyclerView) documents.findViewById(R.id.RV_documents);
        for (int i = 0; i < certificates.getAdapter().getItemCount(); i++) {
            View certificateRow = row(certificates, i);
            if (((TextView) certificateRow.findViewById(R.id.SelectOption)).getText().toString().equals(certificate)) {
                row((RecyclerView) certificateRow.findViewById(R.id.RV_documents), 0).findViewById(R.id.checkbox).performClick();
                ShadowDialog.getLatestDialog().findViewById(from).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("No documents listed for " + certificate);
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

    void fillApplicant() {
        type(home, R.id.ED_tobe_proceed_before, "Village Officer");
        type(home, R.id.ED_name, "Meera Nair");
        click(home, R.id.ED_date_of_birth);
        pickDate(1990, 4, 15);
        for (int id : new int[]{R.id.ED_house_name, R.id.ED_locality, R.id.ED_post_office, R.id.ED_taluk,
                R.id.ED_village, R.id.ED_loclalbody, R.id.ED_father_name, R.id.ED_mother_name, R.id.ED_guardian}) {
            type(home, id, "Kazhakoottam");
        }
        type(home, R.id.ED_house_number, "12");
        type(home, R.id.ED_pincode, "695582");
        type(home, R.id.ED_aadhaar_no, "123412341234");
        type(home, R.id.ED_mobile_no, "9876543210");
    }

    void save() {
        ShadowToast.reset();
        click(home, R.id.btnSave);
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void applyForTwoCertificatesEachWithItsDocument() throws Exception {
        deviceImage("ration_card.png");
        chooseCertificates(0, 2);
        assertEquals(new HashSet<>(Arrays.asList("Income Certificate", "Nativity Certificate")),
                new HashSet<>(Arrays.asList(text(home, R.id.TV_applying_for).split(","))));

        click(home, R.id.documents_required_RLout);
        Dialog documents = ShadowDialog.getLatestDialog();
        attachFirstDocument(documents, "Income Certificate", R.id.RB_from_device);
        selectOnDevice(home, "ration_card.png");
        attachFirstDocument(documents, "Nativity Certificate", R.id.RB_from_my_documents);
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(UploadDocumentActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, savedDocuments(started, "uploads/sslc_book.png"));
        documents.findViewById(R.id.btn_OK).performClick();
        assertEquals(2, form.recyclerView_uploaded_docs.getAdapter().getItemCount());

        fillApplicant();
        form.ED_mother_religion.setSelection(2, false);
        idle();
        save();

        assertEquals("E-District application submitted", ShadowToast.getTextOfLatestToast());
        StubServer.Request sent = server().lastCall("addedistrict");
        assertEquals(userId, sent.get("userid"));
        assertEquals(new HashSet<>(Arrays.asList("Income Certificate", "Nativity Certificate")),
                new HashSet<>(Arrays.asList(sent.get("applyingfor[]").split(","))));
        assertEquals("Meera Nair", sent.get("nameofperson"));
        assertEquals("15-05-1990", sent.get("dateofbirth"));
        assertEquals("Single", sent.get("maritalstatus"));
        assertEquals("Christian", sent.get("religionofmother"));
        assertEquals("Forward Castes", sent.get("casteofmother"));
        assertEquals("Thiruvananthapuram", sent.get("district"));
        assertEquals("Income Certificate_Ration Card.pdf", sent.files.get("incomefile[]").get(0).name);
        assertTrue(new String(sent.files.get("incomefile[]").get(0).data, "ISO-8859-1").startsWith("%PDF"));
        assertEquals("Direct", sent.get("incomewhichfolder"));
        assertEquals("uploads/sslc_book.png", sent.get("Nativitydocument"));
        assertEquals("Mydocument", sent.get("Nativitywhichfolder"));

        // The form clears on success.
        assertEquals("", text(home, R.id.ED_name));
        assertEquals("", text(home, R.id.TV_applying_for));
        assertEquals(0, form.recyclerView_uploaded_docs.getAdapter().getItemCount());
    }

    @Test
    public void validationStopsAtTheFirstMissingField() {
        click(home, R.id.documents_required_RLout);
        assertEquals(home.getString(R.string.apply_for_missing), alertTitle());
        click(home, R.id.btnSave);
        assertEquals(home.getString(R.string.apply_for_missing), alertTitle());

        chooseCertificates(0);
        click(home, R.id.btnSave);
        assertEquals(home.getString(R.string.tobe_proceed_missing), alertTitle());

        fillApplicant();
        type(home, R.id.ED_pincode, "69558");
        click(home, R.id.btnSave);
        assertEquals(home.getString(R.string.invalid_pincode), alertTitle());

        type(home, R.id.ED_pincode, "695582");
        home.findViewById(R.id.RB_for_married).performClick();
        click(home, R.id.btnSave);
        assertEquals(home.getString(R.string.spouse_name_missing), alertTitle());
    }

    @Test
    public void theDateOfBirthFillsTheAge() {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -20);
        click(home, R.id.ED_date_of_birth);
        pickDate(birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));
        assertEquals("20", text(home, R.id.ED_age));

        birthday.add(Calendar.DAY_OF_MONTH, 1);
        click(home, R.id.ED_date_of_birth);
        pickDate(birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));
        assertEquals("19", text(home, R.id.ED_age));
        assertEquals(String.format("%02d-%02d-%d", birthday.get(Calendar.DAY_OF_MONTH),
                birthday.get(Calendar.MONTH) + 1, birthday.get(Calendar.YEAR)), text(home, R.id.ED_date_of_birth));
    }

    @Test
    public void eachCertificateSendsOnlyItsOwnSavedDocuments() {
        chooseCertificates(0, 2);
        click(home, R.id.documents_required_RLout);
        Dialog documents = ShadowDialog.getLatestDialog();
        attachFirstDocument(documents, "Income Certificate", R.id.RB_from_my_documents);
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, savedDocuments(started, "uploads/ration.png"));
        attachFirstDocument(documents, "Nativity Certificate", R.id.RB_from_my_documents);
        started = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, savedDocuments(started, "uploads/sslc_a.png", "uploads/sslc_b.png"));
        documents.findViewById(R.id.btn_OK).performClick();

        fillApplicant();
        home.findViewById(R.id.RB_for_married).performClick();
        type(home, R.id.ED_spouse_name, "Arun");
        save();

        StubServer.Request sent = server().lastCall("addedistrict");
        assertEquals("uploads/ration.png", sent.get("incomedocument"));
        assertEquals("uploads/sslc_a.png##uploads/sslc_b.png", sent.get("Nativitydocument"));
        assertEquals("Married", sent.get("maritalstatus"));
        assertEquals("Arun", sent.get("spousename"));
    }
}
