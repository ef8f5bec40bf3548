/*
 * Robolectric tests for the voter ID form in HomePageActivity and the documents it sends to the
 * stub backend under "voteridadd". Documents reach the form in three ways: through the documents
 * dialog, through the age and address proof spinners, which start the upload screen as soon as a
 * proof is chosen, and through the add-photo field, which takes an image URI. Each answer is faked
 * with receiveResult. pickedImages imitates the device picker, savedDocuments a stored document
 * and cancelled the upload screen's cancel.
 */
package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.HomePageActivity;
import com.pelreto.ewallet.activities.UploadDocumentActivity;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.ApplicationFuncs;

import static com.pelreto.ewallet.TestSupport.*;
import static com.pelreto.ewallet.fragments.FormSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoterIDFormFragmentTest {

    HomePageActivity activity;

    @Before
    public void setUp() {
        server();
    }

    @Test
    public void savingSendsTheApplicationWithItsDocumentsAndAFreshOneWithoutItsCorrection() {
        activity = openFromLanding("voter1", R.id.idcard_LLout);
        fill();
        // CORRECTION makes the correction fields count; the later FRESH application sends all
        // three correction keys empty.
        select(activity, R.id.apply_for_spinner, "CORRECTION");
        type(activity, R.id.ED_part_no_electoral_roll, "12");
        type(activity, R.id.ED_serial_number_of_electoral_roll, "345");
        type(activity, R.id.ED_id_card_number, "KL/01/123456");
        // Item 0 of the disability popup is shown in the field and sent as Visual.
        tickInPopup(activity, R.id.TV_disablity, 0);
        assertEquals("Visual", text(activity, R.id.TV_disablity));

        click(activity, R.id.documents_required_RLout);
        Dialog documents = ShadowDialog.getLatestDialog();
        // As the sent keys show, dialog row 0 is the age proof, row 1 the address proof and row 2
        // the photo. From-device starts the multiple-image selector, while from-my-documents
        // starts the upload screen.
        attach(documents, 0, R.id.RB_from_device);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagesSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        // One picked image becomes one agefile[] entry, a PDF named after the age proof title and
        // sent with folder Direct.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, pickedImages());
        attach(documents, 2, R.id.RB_from_my_documents);
        ShadowActivity.IntentForResult upload = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UploadDocumentActivity.class.getName(), upload.intent.getComponent().getClassName());
        // A stored document is sent by its path with folder Mydocument, as photodocument here and
        // addressdocument below.
        shadowOf(activity).receiveResult(upload.intent, Activity.RESULT_OK, savedDocuments(upload.intent, "uploads/1/photo.png"));
        attach(documents, 1, R.id.RB_from_my_documents);
        upload = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(upload.intent, Activity.RESULT_OK, savedDocuments(upload.intent, "uploads/1/passbook.png"));
        documents.findViewById(R.id.btn_OK).performClick();

        assertEquals("Your voter ID application has been submitted", submit(activity, R.id.btnSave));
        ApplicationFuncs.Application sent = backend().applications.of("voteridadd", backend().userByName("voter1").id).get(0);
        assertEquals("Deepa", sent.get("name"));
        // In pickDate, 1990, 4, 7 is 7 May 1990, because the month is zero-based.
        assertEquals("07-05-1990", sent.get("dateofbirth"));
        assertEquals("Ernakulam", sent.get("district"));
        assertEquals("Visual", sent.get("disability"));
        assertEquals(1, sent.files.get("agefile[]").size());
        assertTrue(sent.files.get("agefile[]").get(0).endsWith("Age Proof.pdf"));
        assertEquals("Direct", sent.get("agewhichfolder"));
        assertEquals("uploads/1/photo.png", sent.get("photodocument"));
        assertEquals("Mydocument", sent.get("photowhichfolder"));
        assertEquals("uploads/1/passbook.png", sent.get("addressdocument"));
        assertEquals("KL/01/123456", sent.get("correction_idcardnumber"));
        assertEquals("", text(activity, R.id.ED_name));
        assertEquals("", text(activity, R.id.TV_DOB));

        // The cleared form is filled again and sent as FRESH; it is the user's second application,
        // at index 1.
        fill();
        select(activity, R.id.apply_for_spinner, "FRESH");
        submit(activity, R.id.btnSave);
        sent = backend().applications.of("voteridadd", backend().userByName("voter1").id).get(1);
        for (String correction : new String[]{"correction_partnumber", "correction_serialnumber", "correction_idcardnumber"}) {
            assertEquals(correction, "", sent.get(correction));
        }
    }

    @Test
    public void documentResultsCancelledOrFromTheDeviceAreTaken() {
        activity = openFromLanding("voter2", R.id.idcard_LLout);
        fill();
        // Choosing a proof in the age spinner starts the upload screen at once. An OK answer with
        // an empty list, as cancelled gives, must attach nothing, so no agefile[] is sent.
        select(activity, R.id.age_proof_spinner, "BC");
        ShadowActivity.IntentForResult proof = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UploadDocumentActivity.class.getName(), proof.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(proof.intent, Activity.RESULT_OK, cancelled());
        select(activity, R.id.address_proof_spinner, "PASSPORT");
        proof = shadowOf(activity).getNextStartedActivityForResult();
        // A device answer marked with UPLOAD_FILE_DOC is taken as picked files, and the form's map
        // then holds one list with one path.
        shadowOf(activity).receiveResult(proof.intent, Activity.RESULT_OK, pickedImages().putExtra("UPLOAD_FILE_DOC", true));
        VoterIDFormFragment form = (VoterIDFormFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        assertEquals(1, form.mapSelectedImagesFile.values().iterator().next().size());

        click(activity, R.id.documents_required_RLout);
        Dialog documents = ShadowDialog.getLatestDialog();
        // The address proof is set again through the dialog: first cancelled, then answered with a
        // device pick shaped like the upload screen's answer, carrying its title and type.
        attach(documents, 1, R.id.RB_from_my_documents);
        ShadowActivity.IntentForResult upload = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(upload.intent, Activity.RESULT_OK, cancelled());
        attach(documents, 1, R.id.RB_from_my_documents);
        upload = shadowOf(activity).getNextStartedActivityForResult();
        Intent fromDevice = pickedImages().putExtra("title", upload.intent.getStringExtra("title"))
                .putExtra("type", "mydocument").putExtra("UPLOAD_FILE_DOC", true);
        shadowOf(activity).receiveResult(upload.intent, Activity.RESULT_OK, fromDevice);
        documents.findViewById(R.id.btn_OK).performClick();
        submit(activity, R.id.btnSave);

        ApplicationFuncs.Application sent = backend().applications.of("voteridadd", backend().userByName("voter2").id).get(0);
        // The address proof is delivered through both the spinner and the dialog, yet one address
        // file is sent. It goes as an array field with folder Direct and no plain addressfile
        // field.
        assertEquals(1, sent.files.get("addressfile[]").size());
        assertEquals("Direct", sent.get("addresswhichfolder"));
        assertFalse(sent.fields.containsKey("addressfile"));
        assertNull(sent.files.get("agefile[]"));
    }

    @Test
    public void proofsPickedThroughTheirSpinnersAndTheAddedPhotoAreSent() throws Exception {
        activity = openFromLanding("voter4", R.id.idcard_LLout);
        fill();
        select(activity, R.id.age_proof_spinner, "SSLC");
        ShadowActivity.IntentForResult proof = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(proof.intent, Activity.RESULT_OK, pickedImages().putExtra("UPLOAD_FILE_DOC", true));
        select(activity, R.id.address_proof_spinner, "BANK PASSBOOK");
        proof = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(proof.intent, Activity.RESULT_OK, savedDocuments(proof.intent, "uploads/4/passbook.png"));
        // The photo is inserted into the media store, and a real picture is copied to the path the
        // resolver reports for it. The URI in the add-photo result therefore leads to an actual
        // image file.
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "face.png");
        Uri picked = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        Cursor row = activity.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        new File(row.getString(0)).getParentFile().mkdirs();
        Files.copy(new File(picture("face.png")).toPath(), new File(row.getString(0)).toPath());
        click(activity, R.id.EDT_add_photo);
        // The add-photo click starts an activity for a result, answered with only the media URI as
        // data; one photofile[] entry is expected from it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        submit(activity, R.id.btnSave);

        ApplicationFuncs.Application sent = backend().applications.of("voteridadd", backend().userByName("voter4").id).get(0);
        // A device proof chosen from the spinner keeps its spinner choice as age_proof and is sent
        // as the Age Proof PDF. The passbook from my documents is sent as its path.
        assertEquals("SSLC", sent.get("age_proof"));
        assertTrue(sent.files.get("agefile[]").get(0).endsWith("Age Proof.pdf"));
        assertEquals("uploads/4/passbook.png", sent.get("addressdocument"));
        assertEquals(1, sent.files.get("photofile[]").size());
    }

    @Test
    public void emptyNameAsksForIt() {
        activity = openFromLanding("voter3", R.id.idcard_LLout);
        // Only the district list and the assembly are set, and the first alert is for the missing
        // name.
        waitForDistricts(activity, R.id.SP_district);
        type(activity, R.id.EDT_assembly, "Aluva");
        click(activity, R.id.btnSave);
        assertEquals(activity.getString(R.string.name_missing), alertTitle());
    }

    /**
     * Sets every field the form checks, choosing the district only after its list has loaded. The
     * apply-for choice, proofs and documents are left to the tests.
     */
    private void fill() {
        waitForDistricts(activity, R.id.SP_district);
        select(activity, R.id.SP_district, "Ernakulam");
        type(activity, R.id.EDT_assembly, "Aluva");
        type(activity, R.id.ED_name, "Deepa");
        type(activity, R.id.ED_fater_hus_name, "Mohan");
        pickDate(activity, R.id.TV_DOB, 1990, 4, 7);
        tap(activity, R.id.RB_gender_female);
        type(activity, R.id.EDT_Address, "Deepa Bhavan, Aluva");
        type(activity, R.id.ED_add_post, "Aluva");
        type(activity, R.id.ED_add_pincode, "683101");
        type(activity, R.id.ED_mobile_no, "9876543210");
        pickDate(activity, R.id.VI_residing_since, 2005, 0, 1);
    }

    /** The device picker's answer: one image file. */
    private Intent pickedImages() {
        // The answer holds one absolute picture path under the selector_results key.
        return new Intent().putStringArrayListExtra("selector_results", new ArrayList<>(Arrays.asList(picture("scan.png"))));
    }

    /** UploadDocumentActivity's answer to Cancel. */
    private Intent cancelled() {
        // An empty ARRAYLIST is what the form receives on cancel; even with RESULT_OK it must
        // attach nothing.
        return new Intent().putExtra("ARRAYLIST", new ArrayList<>());
    }
}
