/*
 * Exercises the document-choosing flow. A bare Activity hosts a DocumentsRecyclerAdapter or its
 * sub-files variant; ticking a row's checkbox opens a choose-from dialog, and the chosen option
 * starts either UploadDocumentActivity or the image selector for a result. choose returns that
 * started intent and openMyDocuments builds UploadDocumentActivity from it. openFolderAndTick then
 * ticks files in a folder that saveFolder stored earlier through
 * CommunicationManager.postDocuments. Tests read the result code and extras that
 * UploadDocumentActivity sets when the upload or cancel button is clicked.
 */
package com.pelreto.ewallet.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.GridView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.pelreto.ewallet.R;
import com.pelreto.ewallet.adapter.DocumentsRecyclerAdapter;
import com.pelreto.ewallet.adapter.DocumentsSubFilesRecyclerAdapter;
import com.pelreto.ewallet.api.CommunicationManager;
import com.pelreto.ewallet.models.DocumentTypeModel;
import com.pelreto.ewallet.models.SelectedImagesSer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.pelreto.ewallet.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forms' document dialogs (DocumentsRecyclerAdapter in a form's Activity) and the
 * UploadDocumentActivity they start for a result.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadDocumentActivityTest {

    /**
     * Plain host Activity; it is made visible so adapter rows are laid out and can take clicks.
     */
    Activity form;
    /**
     * Id of a new backend user for each test; passed to the adapters and to postDocuments, so
     * saved folders belong to this user.
     */
    String userId;

    @Before
    public void setUp() {
        server();
        // The nanoTime suffix keeps the user name apart from other tests' users.
        userId = backend().addUser("choose" + System.nanoTime(), "secret1", true).id;
        form = Robolectric.buildActivity(Activity.class).setup().visible().get();
    }

    /**
     * Sets only the title and the display string; the result title joins them, e.g. "Address
     * proof" and "Ration card" come back as "Address proof_Ration card".
     */
    static DocumentTypeModel document(String title, String shown) {
        DocumentTypeModel model = new DocumentTypeModel();
        model.setDocumentTitle(title);
        model.setDocumentDispStr(shown);
        return model;
    }

    /** Shows the adapter in the form, ticks the first document and picks an option of choose_from. */
    ShadowActivity.IntentForResult choose(RecyclerView.Adapter<?> adapter, int option) {
        // A fresh RecyclerView replaces the form's content, so the findViewById calls below reach
        // this list's first row.
        RecyclerView list = new RecyclerView(form);
        list.setLayoutManager(new LinearLayoutManager(form));
        list.setAdapter(adapter);
        form.setContentView(list);
        // Rows are bound only after layout, so the test waits until a checkbox exists before
        // clicking it.
        waitFor(() -> form.findViewById(R.id.checkbox) != null);
        form.findViewById(R.id.checkbox).performClick();
        // Ticking shows the choose-from dialog; clicking the option must close it and start an
        // activity for a result.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        assertTrue(!dialog.isShowing());
        return shadowOf(form).getNextStartedActivityForResult();
    }

    /** Opens "from my documents" from a voter ID form's dialog (codes 112 and 203). */
    UploadDocumentActivity openMyDocuments() {
        ArrayList<DocumentTypeModel> items = new ArrayList<>(Arrays.asList(document("Address proof", "Ration card")));
        // Both codes go to the adapter; the assertion shows the first, 112, is the request code
        // used for the my-documents option.
        ShadowActivity.IntentForResult started = choose(new DocumentsRecyclerAdapter(form, items, userId, 112, 203), R.id.RB_from_my_documents);
        assertEquals(112, started.requestCode);
        assertEquals(UploadDocumentActivity.class.getName(), started.intent.getComponent().getClassName());
        // Built from the exact intent the adapter started, so its extras are the ones the form
        // sent.
        UploadDocumentActivity activity = Robolectric.buildActivity(UploadDocumentActivity.class, started.intent).setup().visible().get();
        // Waiting for the folder list's adapter keeps callers from reading counts or rows before
        // it is set.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.RV_selectedImage)).getAdapter() != null);
        return activity;
    }

    /** Saves a folder through the app's own upload call. */
    void saveFolder(String title, File... files) {
        // The call count is taken first so waitForCalls can block until this one upload reaches
        // the server; the response handler ignores the answer.
        int calls = server().calls.size();
        CommunicationManager.getInstance(form).postDocuments(userId, Arrays.asList(files), title, new JsonHttpResponseHandler());
        waitForCalls(calls + 1);
    }

    /** Opens the first saved folder and ticks the file at the given position. */
    GridView openFolderAndTick(UploadDocumentActivity activity, int position) {
        RecyclerView folders = (RecyclerView) activity.findViewById(R.id.RV_selectedImage);
        waitFor(() -> folders.getChildCount() > 0);
        // Clicking the first folder row fills dynamic_grid with that folder's files.
        folders.getChildAt(0).performClick();
        GridView grid = (GridView) activity.findViewById(R.id.dynamic_grid);
        // Waits until every file has a child view, so getChildAt(position) below is valid.
        waitFor(() -> grid.getChildCount() == grid.getAdapter().getCount());
        ((CheckBox) grid.getChildAt(position).findViewById(R.id.CB_select_Images)).performClick();
        return grid;
    }

    @After
    public void tearDown() {
        shutDownPicasso();
    }

    @Test
    public void tickedFilesFromMyDocumentsComeBackAsServerPaths() throws IOException {
        // The PDF is written next to scan.png, so the saved folder holds one image and one PDF.
        File pdf = new File(new File(picture("scan.png")).getParent(), "card.pdf");
        FileOutputStream out = new FileOutputStream(pdf);
        out.write("%PDF-1.4\n%%EOF\n".getBytes());
        out.close();
        saveFolder("Ration card", new File(picture("scan.png")), pdf);

        UploadDocumentActivity activity = openMyDocuments();
        // One folder saved so far for this user.
        assertEquals("1", text(activity, R.id.TV_current_filecount));
        // Ticks position 1, the PDF, so only that file is picked.
        GridView grid = openFolderAndTick(activity, 1);
        // The PDF (served as application/pdf) shows the pdf icon.
        assertNotNull(grid.getChildAt(1).findViewById(R.id.IV_selectedImages).getBackground());
        assertNull(grid.getChildAt(0).findViewById(R.id.IV_selectedImages).getBackground());
        // Counts the folder's two files, not the single ticked one.
        assertEquals("2 Files", text(activity, R.id.TV_filescount));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.RL_upload_cancel).getVisibility());
        click(activity, R.id.btn_upload_doc);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        List<SelectedImagesSer> picked = (List<SelectedImagesSer>) result.getSerializableExtra("ARRAYLIST");
        assertEquals(1, picked.size());
        // The returned entry is the server path of the stored file, ending in _card.pdf, not the
        // local path.
        assertTrue(picked.get(0).getUrl_file().endsWith("_card.pdf"));
        assertEquals("Address proof_Ration card", result.getStringExtra("title"));
        assertEquals("mydocument", result.getStringExtra("type"));
        // The default passed is true, so false proves the extra was set to false rather than
        // missing.
        assertEquals(false, result.getBooleanExtra("UPLOAD_FILE_DOC", true));
    }

    @Test
    public void filesTickedBeforeAReorderStayPicked() {
        saveFolder("Bills", new File(picture("bill1.png")), new File(picture("bill2.png")));
        UploadDocumentActivity activity = openMyDocuments();
        // Ticks position 0 here and position 1 on the next line, so both files are picked before
        // the drag.
        GridView grid = openFolderAndTick(activity, 0);
        ((CheckBox) grid.getChildAt(1).findViewById(R.id.CB_select_Images)).performClick();
        // Hold the first file until the grid's edit mode starts, then let go over the second.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_UP, 1}}) {
            // Each step sends one event at the centre of the given child and then advances the
            // main looper by twice the long-press timeout, so DOWN on file 0 becomes a long press
            // before UP lands on file 1.
            View on = grid.getChildAt(step[1]);
            MotionEvent event = MotionEvent.obtain(0, 0, step[0], on.getLeft() + on.getWidth() / 2f, on.getTop() + on.getHeight() / 2f, 0);
            grid.dispatchTouchEvent(event);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2));
        }
        click(activity, R.id.btn_upload_doc);
        // Both files ticked before the reorder must still be returned.
        assertEquals(2, ((List<?>) shadowOf(activity).getResultIntent().getSerializableExtra("ARRAYLIST")).size());
    }

    @Test
    public void uploadFromDeviceReturnsThePickedPathsOnceEach() {
        UploadDocumentActivity activity = openMyDocuments();
        // No folder has been saved for this user, so the count is 0.
        assertEquals("0", text(activity, R.id.TV_current_filecount));
        String first = picture("front.png"), second = picture("back.png");
        GridView grid = (GridView) activity.findViewById(R.id.dynamic_grid);
        // Round one picks front.png; round two picks it again together with back.png. The grid
        // count after each round equals that round's pick size, so the repeated path is not listed
        // twice.
        for (List<String> pick : Arrays.asList(Arrays.asList(first), Arrays.asList(first, second))) {
            click(activity, R.id.upload_file_from_device);
            ShadowActivity.IntentForResult selector = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(9, selector.requestCode);
            shadowOf(activity).receiveResult(selector.intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("selector_results", new ArrayList<>(pick)));
            assertEquals(pick.size(), grid.getAdapter().getCount());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.RL_upload_cancel).getVisibility());
        click(activity, R.id.btn_upload_doc);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Each path comes back once and in pick order, although front.png was picked in both
        // rounds.
        assertEquals(Arrays.asList(first, second), result.getStringArrayListExtra("selector_results"));
        // The default passed is false, so true proves the extra was set.
        assertEquals(true, result.getBooleanExtra("UPLOAD_FILE_DOC", false));
        assertEquals("mydocument", result.getStringExtra("type"));
    }

    @Test
    public void cancelReturnsNothingPicked() {
        saveFolder("Photos", new File(picture("face.png")));
        UploadDocumentActivity activity = openMyDocuments();
        openFolderAndTick(activity, 0);
        click(activity, R.id.btn_cancel_upload);

        assertTrue(activity.isFinishing());
        // Cancel still reports RESULT_OK; only the empty ARRAYLIST shows that nothing was picked.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(0, ((List<?>) shadowOf(activity).getResultIntent().getSerializableExtra("ARRAYLIST")).size());
    }

    @Test
    public void fromDeviceInTheSubFilesDialogOpensTheImageSelector() {
        DocumentTypeModel certificate = document("Income", "Income certificate");
        // A single sub-file, so the sub-files adapter shows one document row under the
        // certificate.
        certificate.setSubFileNames(new ArrayList<>(Arrays.asList(document("Income", "Photo"))));
        ShadowActivity.IntentForResult started = choose(new DocumentsSubFilesRecyclerAdapter(form,
                new ArrayList<>(Arrays.asList(certificate)), userId, 111, 200), R.id.RB_from_device);
        // Here the second code, 200, is the request code for the device option, whereas
        // openMyDocuments got the first code back for my-documents.
        assertEquals(200, started.requestCode);
        assertEquals("com.zfdang.multiple_images_selector.ImagesSelectorActivity", started.intent.getComponent().getClassName());
        // The selector is limited to a single image.
        assertEquals(1, started.intent.getIntExtra("selector_max_image_number", 0));
    }
}
