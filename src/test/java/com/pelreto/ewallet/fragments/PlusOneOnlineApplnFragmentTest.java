/*
 * Robolectric tests that fill the Plus One application form inside HomePageActivity and check what
 * the stub backend records under "plusoneadd" for the test user. setUp starts the stub server and
 * opens the form from the landing screen for a new user. It keeps that user's id and the fragment,
 * whose views and adapters the tests read directly. fillApplicant, addRow and apply build a
 * submission in that order, and apply checks that exactly one new application was stored. The
 * tests cover a full submission and the reset after it, validation order, a missing school row,
 * and the upload screen's cancel and device paths.
 */
package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.HomePageActivity;
import com.pelreto.ewallet.activities.UploadDocumentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.ApplicationFuncs;

import static com.pelreto.ewallet.TestSupport.*;
import static com.pelreto.ewallet.fragments.FormSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlusOneOnlineApplnFragmentTest {

    /**
     * Title of the first entry in the documents dialog. The device upload in the last test is sent
     * as a PDF named after it, so a changed title changes the expected file name.
     */
    static final String MARK_SHEET = "Qualifying Mark Sheet(SSLC or HSE,etc.)";

    String userId;
    HomePageActivity home;
    PlusOneOnlineApplnFragment form;

    @Before
    public void setUp() {
        server();
        // Counting the existing users gives each setUp a name not yet taken; with three users
        // stored, for example, the new one is "plusone3".
        String name = "plusone" + backend().users.size();
        home = openFromLanding(name, R.id.plus_one_LLout);
        userId = backend().userByName(name).id;
        // The fragment in the home container is this form; through it the tests reach
        // package-visible fields such as the subject row list and the uploaded document list.
        form = (PlusOneOnlineApplnFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /**
     * Adds one school and subject row through the form's own add button. With an empty school name
     * the form refuses the row and shows a toast instead, as the validation test shows.
     */
    void addRow(String school, String subject) {
        type(home, R.id.ED_school_name, school);
        type(home, R.id.EDT_subject_codde, subject);
        click(home, R.id.BTN_add_new);
    }

    /**
     * Fills every applicant field the form checks before it asks for a school row, so a following
     * apply stops only at the rows. The remaining free-text fields all get the same filler value.
     */
    void fillApplicant() {
        type(home, R.id.ED_name_of_qualifying_examination, "SSLC");
        type(home, R.id.ED_register_number, "SS1234");
        type(home, R.id.EDT_month_n_year_of_pass, "03-2024");
        type(home, R.id.ED_name_of_applicant, "Anu Thomas");
        type(home, R.id.ED_aadhaar_no, "123412341234");
        for (int id : new int[]{R.id.ED_name_of_school, R.id.ED_category, R.id.ED_name_of_father, R.id.ED_name_of_mother,
                R.id.ED_name_of_guardian, R.id.ED_place_of_residence, R.id.EDT_per_address, R.id.EDT_comm_address,
                R.id.ED_co_carricular_activities, R.id.ED_grade_obtained}) {
            type(home, id, "Pattom");
        }
        type(home, R.id.ED_no_of_chances, "1");
    }

    /**
     * Submits and returns the new application: with before = 1 the list must grow to 2 and the
     * entry at index 1 is returned, which relies on the backend appending in submission order.
     */
    ApplicationFuncs.Application apply() {
        int before = backend().applications.of("plusoneadd", userId).size();
        assertEquals("Plus One application submitted", submit(home, R.id.btnApply));
        List<ApplicationFuncs.Application> sent = backend().applications.of("plusoneadd", userId);
        assertEquals(before + 1, sent.size());
        return sent.get(before);
    }

    @Test
    public void applyWithTwoSubjectRowsAndDocuments() {
        fillApplicant();
        addRow("GHSS Pattom", "31");
        addRow("GHSS Kowdiar", "32");
        addRow("St Marys HSS", "39");
        // The add button inside row 1 removes that row ("GHSS Kowdiar"), leaving two rows. The
        // order field shows the next row's number, 2 rows + 1 = 3, and it reads 1 once the list is
        // empty after the reset.
        row(form.subject_school_RV, 1).findViewById(R.id.BTN_add_new).performClick();
        idle();
        assertEquals(2, form.subject_school_RV.getAdapter().getItemCount());
        assertEquals("3", text(home, R.id.subject_order));

        // idle() after each selection runs pending main-thread work, so the caste is picked after
        // whatever the religion choice sets off. Indexes 2 and 1 are expected to send Christian
        // and Latin Catholics.
        form.ED_religion.setSelection(2, false);
        idle();
        form.ED_caste.setSelection(1, false);
        idle();
        home.findViewById(R.id.RB_gender_female).performClick();
        home.findViewById(R.id.TB_whether_applicant_belongs_to_minority).performClick();
        home.findViewById(R.id.CB_ncc).performClick();
        home.findViewById(R.id.CB_sports).performClick();
        // The month is zero-based: 2 is March, so the field shows 05-03-2009 while the application
        // carries 2009-03-05.
        pickDate(home, R.id.ED_date_of_birth, 2009, 2, 5);
        assertEquals("05-03-2009", text(home, R.id.ED_date_of_birth));

        // As the sent keys show, dialog row 0 is the mark list and row 1 the club certificate.
        // From-my-documents starts the upload screen for a result, and the path handed back is
        // sent as a path; the device pick is sent as a file.
        click(home, R.id.documents_required_RLout);
        Dialog documents = ShadowDialog.getLatestDialog();
        attach(documents, 0, R.id.RB_from_my_documents);
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(UploadDocumentActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, savedDocuments(started, "uploads/marks.png"));
        attach(documents, 1, R.id.RB_from_device);
        selectOnDevice(home, "club.png");
        documents.findViewById(R.id.btn_OK).performClick();
        assertEquals(2, form.recyclerView_uploaded_docs.getAdapter().getItemCount());

        // Documents from my documents go as a stored path with folder Mydocument, and device picks
        // as a PDF named after the document title with folder Direct. Ticked activities and the
        // remaining rows are joined with commas, and the untouched toggle sends belongstooec as
        // No.
        ApplicationFuncs.Application sent = apply();
        assertEquals("SSLC", sent.get("nameqlexm"));
        assertEquals("Anu Thomas", sent.get("name"));
        assertEquals("2009-03-05", sent.get("dateofbirth"));
        assertEquals("Female", sent.get("gender"));
        assertEquals("Christian", sent.get("Religion"));
        assertEquals("Latin Catholics", sent.get("caste"));
        assertEquals("Yes", sent.get("minority"));
        assertEquals("No", sent.get("belongstooec"));
        assertEquals("NCC,Sports", sent.get("otheractivity[]"));
        assertEquals("GHSS Pattom,St Marys HSS", sent.get("school[]"));
        assertEquals("31,39", sent.get("subject[]"));
        assertEquals("uploads/marks.png", sent.get("marklistdocument"));
        assertEquals("Mydocument", sent.get("marklistwhichfolder"));
        assertTrue(sent.files.get("clubfile[]").get(0).endsWith("/Other Certificates.pdf"));
        assertEquals("Direct", sent.get("clubwhichfolder"));

        // The form clears, and the next application sends only its own rows.
        assertEquals("", text(home, R.id.ED_name_of_applicant));
        assertEquals(0, form.subject_school_RV.getAdapter().getItemCount());
        assertEquals("1", text(home, R.id.subject_order));
        // A second submission on the cleared form sends only its own row. The date, activities and
        // mark list document it did not set come out empty or absent.
        fillApplicant();
        addRow("GVHSS Kottayam", "12");
        sent = apply();
        assertEquals("GVHSS Kottayam", sent.get("school[]"));
        assertEquals("12", sent.get("subject[]"));
        assertEquals("", sent.get("otheractivity[]"));
        assertEquals("", sent.get("dateofbirth"));
        assertFalse(sent.fields.containsKey("marklistdocument"));
    }

    @Test
    public void validationStopsAtTheFirstMissingField() {
        // Adding a row with an empty school name gives a toast, not an alert. The apply checks
        // then stop at the first empty field in form order, so each step fills one more field to
        // reach the next message.
        click(home, R.id.BTN_add_new);
        assertEquals("School name is required...", ShadowToast.getTextOfLatestToast());
        click(home, R.id.btnApply);
        assertEquals(home.getString(R.string.name_of_exam_missing), alertTitle());
        type(home, R.id.ED_name_of_qualifying_examination, "SSLC");
        click(home, R.id.btnApply);
        assertEquals(home.getString(R.string.nregno_missing), alertTitle());
        type(home, R.id.ED_register_number, "SS1234");
        type(home, R.id.EDT_month_n_year_of_pass, "03-2024");
        click(home, R.id.btnApply);
        assertEquals(home.getString(R.string.name_missing), alertTitle());
    }

    @Test
    public void applyWithoutASchoolRowAsksForOne() {
        // With every applicant field filled but no school row, apply stops at the school name and
        // nothing is stored for the user.
        fillApplicant();
        click(home, R.id.btnApply);
        assertEquals(home.getString(R.string.school_name_missing), alertTitle());
        assertTrue(backend().applications.of("plusoneadd", userId).isEmpty());
    }

    @Test
    public void uploadDocumentScreenCancelAndDeviceUploadReachTheForm() {
        click(home, R.id.documents_required_RLout);
        Dialog documents = ShadowDialog.getLatestDialog();

        attach(documents, 0, R.id.RB_from_my_documents);
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        UploadDocumentActivity upload = Robolectric.buildActivity(UploadDocumentActivity.class, started).setup().get();
        click(upload, R.id.btn_cancel_upload);
        shadowOf(home).receiveResult(started, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        idle();

        attach(documents, 0, R.id.RB_from_my_documents);
        started = shadowOf(home).getNextStartedActivityForResult().intent;
        upload = Robolectric.buildActivity(UploadDocumentActivity.class, started).setup().get();
        // A device upload made in the upload screen reaches the form as a device file. It is sent
        // as marklistfile[], named after the mark sheet title, with folder Direct.
        click(upload, R.id.upload_file_from_device);
        selectOnDevice(upload, "marks.png");
        click(upload, R.id.btn_upload_doc);
        shadowOf(home).receiveResult(started, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        idle();
        documents.findViewById(R.id.btn_OK).performClick();
        assertEquals(1, form.recyclerView_uploaded_docs.getAdapter().getItemCount());

        fillApplicant();
        addRow("GHSS Pattom", "31");
        ApplicationFuncs.Application sent = apply();
        assertTrue(sent.files.get("marklistfile[]").get(0).endsWith("/" + MARK_SHEET + ".pdf"));
        assertEquals("Direct", sent.get("marklistwhichfolder"));
    }
}
