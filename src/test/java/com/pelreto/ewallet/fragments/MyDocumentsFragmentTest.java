/*
 * Tests the documents screen that HomePageActivity shows for the DOCUMENTS fragment type. Pictures
 * come back from the image selector into a draggable grid, are uploaded under a typed title as one
 * folder, and the new folder then opens to show its files. Other tests cover the refusals for a
 * missing title or missing pictures, cancelling the upload, and turning the screen.
 */
package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.HomePageActivity;
import com.pelreto.ewallet.constants.ApiConstants;

import org.askerov.dynamicgrid.DynamicGridView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static com.pelreto.ewallet.TestSupport.*;
import static com.pelreto.ewallet.fragments.FormSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyDocumentsFragmentTest {

    HomePageActivity activity;
    String userId;

    @Before
    public void setUp() {
        server();
        // The user is created straight in the backend, and the activity is opened with the same
        // extras the landing screen's Documents item uses.
        userId = backend().addUser("docs" + System.nanoTime(), "secret1", true).id;
        // As the landing screen's Documents item opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class)
                .putExtra("userId", userId).putExtra("fragtype", ApiConstants.DOCUMENTS).putExtra("isFromLogin", true);
        activity = Robolectric.buildActivity(HomePageActivity.class, intent).setup().visible().windowFocusChanged(true).get();
        // Setup is done only once the folder list has an adapter.
        waitFor(() -> folders().getAdapter() != null);
    }

    /**
     * Looked up on each call rather than kept in a field, so it always reflects the current view.
     */
    RecyclerView folders() {
        return (RecyclerView) activity.findViewById(R.id.RV_selectedImage);
    }

    /** Taps "upload from device" and answers the image selector with the given pictures. */
    void pick(String... paths) {
        click(activity, R.id.upload_file_from_device);
        ShadowActivity.IntentForResult selector = shadowOf(activity).getNextStartedActivityForResult();
        // The selector class is compared by name, and its answer is a plain selector_results list
        // of the given paths.
        assertEquals("com.zfdang.multiple_images_selector.ImagesSelectorActivity", selector.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(selector.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selector_results", new ArrayList<>(Arrays.asList(paths))));
        // The condition holds at once; the call only lets pending work settle through waitFor.
        waitFor(() -> true);
    }

    @After
    public void tearDown() {
        // Picasso is shut down after every test.
        shutDownPicasso();
    }

    @Test
    public void uploadReorderedPicturesThenOpenTheNewFolder() {
        String first = picture("first.png"), second = picture("second.png");
        pick(first, second);
        // Picking pictures shows the upload and cancel area.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.RL_upload_cancel).getVisibility());

        // Long press the first picture, then drag it onto the second.
        DynamicGridView grid = (DynamicGridView) activity.findViewById(R.id.dynamic_grid);
        assertEquals(2, grid.getChildCount());
        // drag holds the first picture for twice the long-press timeout, asserts the grid entered
        // edit mode, then releases over the second.
        drag(grid, 0, 1);

        type(activity, R.id.EDT_Upload, "Certificates");
        click(activity, R.id.btn_upload_doc);
        // The upload is finished once the folder list holds the new folder.
        waitFor(() -> folders().getAdapter().getItemCount() == 1);

        StubServer.Request upload = server().lastCall("adddocument");
        assertEquals(userId, upload.get("userid"));
        assertEquals("Certificates", upload.get("title"));
        List<StubServer.StoredFile> files = upload.files.get("uploaded_file[]");
        // Uploaded order second, first shows the drag swapped the two pictures; names are compared
        // with File.getName, as the server stores bare names.
        assertEquals(Arrays.asList(new File(second).getName(), new File(first).getName()),
                Arrays.asList(files.get(0).name, files.get(1).name));
        // The last server call is documentlist, so the screen reloads the folders after the
        // upload.
        assertEquals("documentlist", server().calls.get(server().calls.size() - 1).get("func"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LL_savedImages).getVisibility());

        // Open the folder: its two files in a grid.
        waitFor(() -> folders().getChildCount() == 1);
        folders().getChildAt(0).performClick();
        waitFor(() -> true);
        assertEquals("Certificates", text(activity, R.id.TV_foldername));
        // The count text carries a trailing space as the screen shows it.
        assertEquals("2 Files ", text(activity, R.id.TV_filescount));
        RecyclerView folderFiles = (RecyclerView) activity.findViewById(R.id.RV_selectedImageesList);
        assertEquals(View.VISIBLE, folderFiles.getVisibility());
        assertEquals(2, folderFiles.getAdapter().getItemCount());
    }

    @Test
    public void emptyTitleAndNoPicturesAreRefusedAndCancelShowsTheFoldersAgain() {
        pick(picture("one.png"));
        click(activity, R.id.btn_upload_doc);
        // With a picture but no title, the title is asked for first.
        assertEquals(activity.getString(R.string.doctitle_missing), alertTitle());

        click(activity, R.id.btn_cancel_upload);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LL_savedImages).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.RL_upload_cancel).getVisibility());
        // Cancel brings the folders back, hides the upload area and empties the grid.
        assertEquals(0, ((DynamicGridView) activity.findViewById(R.id.dynamic_grid)).getAdapter().getCount());

        type(activity, R.id.EDT_Upload, "Certificates");
        click(activity, R.id.btn_upload_doc);
        assertEquals(activity.getString(R.string.doclist_missing), alertTitle());
        // Only calls for this user count, so adddocument calls made for other users do not fail
        // the test.
        for (StubServer.Request call : server().calls) {
            assertFalse(call.get("func").equals("adddocument") && call.get("userid").equals(userId));
        }
    }

    @Test
    public void turningTheScreenKeepsTheUsersFolders() {
        Intent intent = new Intent().putExtra("userId", userId).putExtra("fragtype", ApiConstants.DOCUMENTS);
        // A fresh activity without isFromLogin is handed to turnAndCheckCalls with this user and
        // the count 2.
        turnAndCheckCalls(Robolectric.buildActivity(HomePageActivity.class, intent).setup(), userId, 2);
    }
}
