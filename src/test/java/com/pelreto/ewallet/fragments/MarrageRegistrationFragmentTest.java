package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.HomePageActivity;
import com.pelreto.ewallet.activities.MenuDisplayActivity;
import com.pelreto.ewallet.activities.UploadDocumentActivity;
import com.pelreto.ewallet.models.SelectedImagesSer;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import javax.imageio.ImageIO;

import stubserver.MarriageFuncs;

import static com.pelreto.ewallet.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MarrageRegistrationFragmentTest {

    HomePageActivity home;
    String userId;

    /** Opens the form as the landing screen's marriage shortcut does. */
    @Before
    public void setUp() {
        server();
        userId = backend().addUser("meera" + System.nanoTime(), "secret1", true).id;
        Intent landing = new Intent().putExtra("userId", userId);
        MenuDisplayActivity menu = Robolectric.buildActivity(MenuDisplayActivity.class, landing).setup().visible().get();
        click(menu, R.id.marriage_LLout);
        home = Robolectric.buildActivity(HomePageActivity.class, shadowOf(menu).getNextStartedActivity()).setup().visible().get();
        waitFor(() -> ((Spinner) home.findViewById(R.id.SP_district)).getCount() > 0);
    }

    @Test
    public void registrationWithDocumentsReachesTheServer() throws Exception {
        int[] fields = {R.id.ED_taluk, R.id.ED_panchayath, R.id.ED_village, R.id.ED_place_of_marrage, R.id.ED_hus_name,
                R.id.ED_hus_mobile_num, R.id.ED_hus_occupation, R.id.ED_hus_father_name, R.id.ED_hus_father_age,
                R.id.ED_hus_mother_name, R.id.ED_hus_mother_age, R.id.ED_hus_Address, R.id.ED_hus_per_address,
                R.id.ED_hus_guardian_name, R.id.ED_wife_name, R.id.ED_wife_mobile_num, R.id.ED_wife_occupation,
                R.id.ED_wife_father_name, R.id.ED_wife_father_age, R.id.ED_wife_mother_name, R.id.ED_wife_mother_age,
                R.id.ED_wife_guardian_name, R.id.ED_wife_Address, R.id.ED_wife_per_address, R.id.ED_witenns_name_1,
                R.id.ED_witenns_1_Address, R.id.ED_witenns_name_2, R.id.ED_witenns_2_Address};
        ((Spinner) home.findViewById(R.id.SP_district)).setSelection(13);
        for (int id : fields) {
            type(home, id, home.getResources().getResourceEntryName(id) + " value");
        }
        pickDate(R.id.TV_date_of_marrage, 2021, 10, 5);
        pickDate(R.id.TV_hus_DOB, 1990, 0, 9);
        type(home, R.id.TV_wife_DOB, "03-03-1992");
        assertEquals("05-11-2021", text(home, R.id.TV_date_of_marrage));
        assertEquals("09-01-1990", text(home, R.id.TV_hus_DOB));

        // Husband's photo from the device, through the image selector.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int x = 0; x < 256; x++) {
            for (int y = 0; y < 256; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(image, "png", new File(pictures, "husband.png"));
        click(home, R.id.documents_required_RLout);
        Dialog documents = ShadowDialog.getLatestDialog();
        chooseDocument(documents, 0, R.id.RB_from_device);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(201, pick.requestCode);
        ImagesSelectorActivity selector = Robolectric.buildActivity(ImagesSelectorActivity.class, pick.intent).setup().visible().get();
        ViewGroup selectorLayout = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) selectorLayout.getChildAt(0)).setItemChecked(0, true);
        selectorLayout.getChildAt(1).performClick();
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());

        // The marriage certificate from My documents.
        chooseDocument(documents, 4, R.id.RB_from_my_documents);
        ShadowActivity.IntentForResult saved = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(113, saved.requestCode);
        assertEquals(UploadDocumentActivity.class.getName(), saved.intent.getComponent().getClassName());
        SelectedImagesSer document = new SelectedImagesSer();
        document.setUrl_file("uploads/" + userId + "/certificate.png");
        Intent chosen = new Intent().putExtra("title", saved.intent.getStringExtra("title")).putExtra("type", "mydocument")
                .putExtra("ARRAYLIST", new ArrayList<>(Arrays.asList(document)));
        shadowOf(home).receiveResult(saved.intent, Activity.RESULT_OK, chosen);
        documents.findViewById(R.id.btn_OK).performClick();
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recyclerView_uploaded_docs)).getAdapter().getItemCount());

        int before = MarriageFuncs.of(backend()).registrations.size();
        click(home, R.id.btnSave);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        MarriageFuncs.Registration stored = MarriageFuncs.of(backend()).registrations.get(before);
        assertEquals("Marriage registration submitted, number " + stored.number, ShadowToast.getTextOfLatestToast());
        assertEquals(userId, stored.userId);
        assertEquals("Kasaragod", stored.fields.get("district"));
        assertEquals("05-11-2021", stored.fields.get("datofbirth"));
        assertEquals("ED_hus_name value", stored.fields.get("husname"));
        assertEquals("India", stored.fields.get("wifenationality"));
        assertEquals("03-03-1992", stored.fields.get("wifedateofbirth"));
        assertEquals("ED_witenns_2_Address value", stored.fields.get("witnesstwoaddress"));
        assertEquals("Direct", stored.fields.get("husphotowhichfolder"));
        assertEquals(Arrays.asList("uploads/marriage/" + stored.number + "/husphotofile/Husband photo.pdf"),
                stored.files.get("husphotofile[]"));
        assertEquals("Mydocument", stored.fields.get("Marriagecerwhichfolder"));
        assertEquals(Arrays.asList("uploads/" + userId + "/certificate.png"), stored.documents.get("Marriagecerdocument"));
        assertEquals("", text(home, R.id.ED_hus_name));
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.recyclerView_uploaded_docs)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyFormAsksForTheTalukFirst() {
        int calls = server().calls.size();
        click(home, R.id.btnSave);
        assertEquals(home.getString(R.string.taluk_missing), alertTitle());
        assertEquals(calls, server().calls.size());
    }

    private void pickDate(int id, int year, int month, int day) {
        click(home, id);
        spinnerdatepicker.DatePickerDialog picker = (spinnerdatepicker.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(year, month, day);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** Ticks the document in the documents dialog and answers where it comes from. */
    private void chooseDocument(Dialog documents, int position, int from) {
        RecyclerView list = (RecyclerView) documents.findViewById(R.id.RV_documents);
        waitFor(() -> list.getChildCount() > position);
        list.getChildAt(position).findViewById(R.id.checkbox).performClick();
        ShadowDialog.getLatestDialog().findViewById(from).performClick();
        waitFor(() -> true);
    }
}
