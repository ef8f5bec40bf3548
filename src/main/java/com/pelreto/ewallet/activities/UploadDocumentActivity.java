/*
 * Lets a member choose documents, either images already saved on the server or images picked on
 * the device, arranges them in a draggable grid and hands the choice back to the calling activity.
 * onCreate binds the views, reads memberId and title from the launch intent and requests the saved
 * list, and parseDocumentList turns the reply into SavedDocumentModel folders in a horizontal
 * list. onItemClick turns a folder's URLs into "url" SelectedImages and onActivityResult turns
 * selector paths into "file" entries; both merge into gridItems, which setupRecyclerViewDraggable
 * gives to a fresh CheeseDynamicAdapter. The upload button returns either the selector paths or
 * the adapter's selectedImagesListForUpload, chosen by the static UPLOAD_FILE_DOC flag, while
 * cancel returns an empty list.
 */
package com.pelreto.ewallet.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialcab.MaterialCab;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.pelreto.ewallet.R;
import com.pelreto.ewallet.adapter.CheeseDynamicAdapter;
import com.pelreto.ewallet.adapter.SavedDocListAdapter;
import com.pelreto.ewallet.adapter.SavedDocsImageListAdapter;
import com.pelreto.ewallet.adapter.SelectedDocDraggableListAdapter;
import com.pelreto.ewallet.api.CommunicationManager;
import com.pelreto.ewallet.calbacks.EditProfileCallback;
import com.pelreto.ewallet.helper.ResponseHelper;
import com.pelreto.ewallet.listners.OnCustomerListChangedListener;
import com.pelreto.ewallet.listners.OnItemClickListener;
import com.pelreto.ewallet.listners.OnStartDragListener;
import com.pelreto.ewallet.models.SavedDocumentModel;
import com.pelreto.ewallet.models.SelectedImages;
import com.pelreto.ewallet.models.User;
import com.pelreto.ewallet.utilities.Utilities;
import com.theunio.sharedresources.helper.DialogHelper;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.askerov.dynamicgrid.DynamicGridView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several listener interfaces so the adapters can be given this activity directly; many
 * of the callbacks below have empty bodies.
 */
public class UploadDocumentActivity extends Activity implements EditProfileCallback, View.OnClickListener, OnCustomerListChangedListener, OnStartDragListener, SelectedDocDraggableListAdapter.Listener, MaterialCab.Callback, OnItemClickListener {


    @Bind(R.id.btn_upload_doc)
    Button btn_upload_doc;

    @Bind(R.id.btn_cancel_upload)
    Button btn_cancel_upload;

    @Bind(R.id.dynamic_grid)
    DynamicGridView dynamic_grid;

    @Bind(R.id.upload_file_from_device)

    ImageView TV_upload_from_device;

    @Bind(R.id.TV_current_filecount)
    TextView TV_current_filecount;

    @Bind(R.id.TV_foldername)
    TextView TV_foldername;

    @Bind(R.id.TV_filescount)
    TextView TV_filescount;

    @Bind(R.id.RL_upload_cancel)
    RelativeLayout RL_upload_cancel;


    @Bind(R.id.LL_selectedImages)
    LinearLayout LL_selectedImages;

    @Bind(R.id.upload_RLout)
    RelativeLayout upload_RLout;

    @Bind(R.id.LL_savedImages)
    LinearLayout LL_savedImages;

    User user;
    boolean editMode = false;
    SharedPreferences preferences;
    SharedPreferences.Editor preferences_edit;
    DialogHelper dialogHelper;
    int upload_doc_type = 0;
    private RecyclerView.LayoutManager mLayoutManager;
    @Bind(R.id.RV_selectedImage)
    RecyclerView RV_selectedImage;

    @Bind(R.id.RV_selectedImageesList)
    RecyclerView RV_selectedImageesList;

    @Bind(R.id.upload_new_Llout)
    LinearLayout upload_new_Llout;

    private SavedDocsImageListAdapter savedDocsImageListAdapter;

    private CheeseDynamicAdapter cheeseDynamicAdapter;


    /**
     * Paths last returned by the image selector; they are sent back to it as the initial selection
     * and returned as selector_results in file mode.
     */
    private ArrayList<String> mResults = new ArrayList<>();

    String title;

    /**
     * Combined grid contents, mixing "url" and "file" SelectedImages; cleared and refilled
     * whenever either source changes, then handed to a new adapter.
     */
    private List<Object> gridItems = new ArrayList<>();

    private List<String> selectedImagesListForUpload = new ArrayList<>();
    /**
     * File entries from the latest selector result, kept so that a later folder tap can append
     * them after the folder's URLs.
     */
    private List<Object> selectedImagesListFile = new ArrayList<>();
    /**
     * Null until the first folder tap, which is why onActivityResult checks it before merging.
     */
    ArrayList<Object> selectedImagesListURL;
    static boolean fromLogin = false;
    String memberId;
    /**
     * Static, so it outlives a single screen. It is true after the device picker opens and false
     * after cancel or at each onCreate, and it decides which list the upload button returns.
     */
    public static boolean UPLOAD_FILE_DOC = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset first because the static flag may still be true from an earlier visit to this
        // screen.
        UPLOAD_FILE_DOC = false;
        setContentView(R.layout.upload_documents_activity);
        // Must come before init, which sets click listeners on the bound buttons and image.
        ButterKnife.bind(this);
        init();
        // Reads the intent before the request because getDocumentList needs memberId; a missing
        // "userid" extra leaves it null.
        getIntenteDatas(getIntent());
        getDocumentList(memberId, false);

        preferences = getSharedPreferences("loginStatus", MODE_PRIVATE);
        preferences_edit = preferences.edit();
    }

    /**
     * Missing extras give null for userid and title and 0 for UPLOAD_DOC_TYPE.
     */
    public void getIntenteDatas(Intent intent) {

        memberId = intent.getStringExtra("userid");
        title = intent.getStringExtra("title");
        upload_doc_type = intent.getIntExtra("UPLOAD_DOC_TYPE", 0);
    }


    private void init() {


        dialogHelper = new DialogHelper(this);
        btn_upload_doc.setOnClickListener(this);
        btn_cancel_upload.setOnClickListener(this);
        TV_upload_from_device.setOnClickListener(this);

    }

    @Override
    public void onProfileUpdated() {

    }

    /**
     * Shows the progress dialog before the network check. Each exit hides it again: the success
     * callback, either failure callback, or the offline branch after its alert.
     */
    private void getDocumentList(String memberId, boolean isFromlogin) {

        if (isFromlogin)
            dialogHelper.showProgress();
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(this)) {
            CommunicationManager.getInstance(this).getCurrentDocument(memberId, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();
                    // A reply that arrives but does not count as success shows the server's
                    // message as a long toast instead of being parsed.
                    if (ResponseHelper.isSuccess(response)) {
                        try {
                            parseDocumentList(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            dialogHelper.showValidationAlert(R.string.something_went_wrong_title, R.string.something_went_wrong_message);
                        }
                    } else {
                        Toast.makeText(UploadDocumentActivity.this, ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }

                // JsonHttpResponseHandler calls this overload when the error body is JSON; the one
                // below handles a non-JSON body and passes null to handleError.
                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      Throwable throwable, JSONObject errorResponse) {
                    dialogHelper.hideProgress();

                    ResponseHelper.handleError(UploadDocumentActivity.this, errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(UploadDocumentActivity.this, null);
                }
            });

        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();

        }


    }

    /**
     * Expects document_data.user_document to be an array of objects, each with a "document" array
     * of URL strings. A missing key throws JSONException, which is caught and reported here, so no
     * adapter is set. A wrong element type throws ClassCastException instead, and that reaches the catch in
     * getDocumentList.
     */
    private void parseDocumentList(JSONObject response) {

        try {
            ArrayList<SavedDocumentModel> savedDocumentModelsList = new ArrayList<SavedDocumentModel>();
            JSONObject jsonObject = response.getJSONObject("document_data");

            JSONArray jsonArray = jsonObject.getJSONArray("user_document");

            for (int i = 0; i < jsonArray.length(); i++) {

                // The element is read twice: as text for Gson to fill SavedDocumentModel's fields,
                // and as a JSONObject to pull its "document" URLs, which are then stored with
                // setDocumentList.
                String accJson = jsonArray.getString(i);

                JSONObject jsonObjectDoc = (JSONObject) jsonArray.get(i);
                JSONArray jsonArrayDoclist = (JSONArray) jsonObjectDoc.get("document");

                final ArrayList<String> stringsUrlList = new ArrayList<String>();

                for (int j = 0; j < jsonArrayDoclist.length(); j++) {
                    String docUrl = (String) jsonArrayDoclist.get(j);
                    stringsUrlList.add(docUrl);

                }
                Gson gson = new Gson();

                SavedDocumentModel savedDocumentModel = gson.fromJson(accJson, SavedDocumentModel.class);
                savedDocumentModel.setDocumentList(stringsUrlList);
                savedDocumentModelsList.add(savedDocumentModel);


            }


            // The list is rebuilt on each successful load with a horizontal LinearLayoutManager
            // and a new adapter; the saved section is shown and the selected section hidden.
            RV_selectedImage.setHasFixedSize(true);
            mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            RV_selectedImage.setLayoutManager(mLayoutManager);

            SavedDocListAdapter mAdapter = new SavedDocListAdapter(savedDocumentModelsList, this, this, UploadDocumentActivity.this, this);
            RV_selectedImage.setAdapter(mAdapter);
            LL_selectedImages.setVisibility(View.GONE);
            LL_savedImages.setVisibility(View.VISIBLE);
            // Shows the number of folders, not images: three user_document entries give "3", and
            // an empty array gives "0" with an empty list.
            TV_current_filecount.setText("" + savedDocumentModelsList.size());


        } catch (JSONException e) {
            e.printStackTrace();
            dialogHelper.showValidationAlert(R.string.something_went_wrong_title, R.string.something_went_wrong_message);
        }
    }


    @Override
    public void onClick(View view) {
        // Opening the device picker switches to file mode, so a later upload returns the selector
        // paths.
        if (view.getId() == TV_upload_from_device.getId()) {
            UPLOAD_FILE_DOC = true;
            redirectToMultiImageUpload();
        }

        if (view.getId() == btn_cancel_upload.getId()) {
            // Cancel still reports RESULT_OK, with an empty list under ARRAYLIST, so the caller
            // sees a finished result carrying no documents.
            UPLOAD_FILE_DOC = false;
            Intent intent = new Intent();
            Bundle args = new Bundle();
            args.putSerializable("ARRAYLIST", new ArrayList<>());
            intent.putExtras(args);
            setResult(RESULT_OK, intent);
            finish();
        }

        if (view.getId() == btn_upload_doc.getId()) {
            Intent intent = new Intent();
            Bundle args = new Bundle();
            // Both branches send title, type "mydocument" and the flag. File mode adds mResults as
            // selector_results; otherwise the adapter's selectedImagesListForUpload goes under
            // ARRAYLIST.
            if (UPLOAD_FILE_DOC) {
                String title = getIntent().getStringExtra("title");
                intent.putExtra("title", title);
                intent.putExtra("type", "mydocument");
                intent.putExtra("UPLOAD_FILE_DOC", UPLOAD_FILE_DOC);
                intent.putStringArrayListExtra("selector_results", mResults);
                intent.putExtras(args);
                setResult(RESULT_OK, intent);
            } else {
                String title = getIntent().getStringExtra("title");
                intent.putExtra("title", title);
                intent.putExtra("type", "mydocument");
                intent.putExtra("UPLOAD_FILE_DOC", UPLOAD_FILE_DOC);
                // cheeseDynamicAdapter is assigned only in setupRecyclerViewDraggable, so this
                // branch relies on a folder tap or a selector result having built the grid first.
                intent.putExtra("ARRAYLIST", (ArrayList) cheeseDynamicAdapter.selectedImagesListForUpload);
                intent.putExtras(args);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    @Override
    public boolean onCabCreated(MaterialCab cab, Menu menu) {

        return false;
    }

    @Override
    public boolean onCabItemClicked(MenuItem item) {

        return false;

    }

    @Override
    public boolean onCabFinished(MaterialCab cab) {

        return false;
    }

    @Override
    public void onItemClick(Object item) {

        // The item must be a SavedDocumentModel; anything else throws ClassCastException here.
        SavedDocumentModel savedDocumentModel = (SavedDocumentModel) item;
        final ArrayList<String> arrayList = savedDocumentModel.getDocumentList();

        // A fresh URL list is built on each tap, so tapping another folder replaces the previous
        // folder's entries rather than adding to them; positions run "0", "1" and so on.
        selectedImagesListURL = new ArrayList<>();
        int count = 0;
        for (String imageUrl : arrayList) {


            SelectedImages selectedImage = new SelectedImages();

            selectedImage.setImagePos("" + count);
            selectedImage.setType("url");
            selectedImage.setImageName(imageUrl);

            selectedImagesListURL.add(selectedImage);
            count++;

        }


        TV_foldername.setText(savedDocumentModel.getTitle());
        gridItems.clear();
        // URL entries come before file entries here. A folder with 2 URLs and 3 picked files gives
        // 5 grid items, with the URLs at positions 0 and 1 and the label "5 Files".
        gridItems.addAll(selectedImagesListURL);
        gridItems.addAll(selectedImagesListFile);
        upload_RLout.setVisibility(View.VISIBLE);
        upload_new_Llout.setVisibility(View.GONE);
        TV_filescount.setText("" + gridItems.size() + " Files");
        setupRecyclerViewDraggable();
        LL_savedImages.setVisibility(View.VISIBLE);
        LL_selectedImages.setVisibility(View.VISIBLE);
        // Makes sure RL_upload_cancel is visible once a folder is shown.
        if (RL_upload_cancel.getVisibility() != View.VISIBLE)
            RL_upload_cancel.setVisibility(View.VISIBLE);



    }

    /**
     * These listener callbacks have empty bodies, so the events they report change nothing on this
     * screen.
     */
    @Override
    public void onNoteListChanged(List<SelectedImages> items) {

    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onClick(int index) {

    }

    @Override
    public void onLongClick(int index) {

    }

    @Override
    public void onSelectionChanged(int count) {

    }


    /**
     * Sets up a four-column grid over the given images, showing RV_selectedImageesList and hiding
     * LL_selectedImages; setupRecyclerViewDraggable hides the same list again.
     */
    private void setupRecyclerView(ArrayList<SelectedImages> selectedImages) {
        RV_selectedImageesList.setHasFixedSize(true);
        mLayoutManager = new GridLayoutManager(this, 4);
        RV_selectedImageesList.setLayoutManager(mLayoutManager);

        savedDocsImageListAdapter = new SavedDocsImageListAdapter(selectedImages, this, this, UploadDocumentActivity.this);
        RV_selectedImageesList.setVisibility(View.VISIBLE);
        LL_selectedImages.setVisibility(View.GONE);
        RV_selectedImageesList.setAdapter(savedDocsImageListAdapter);
    }


    private void redirectToMultiImageUpload() {
        // Request code 9 is the value onActivityResult checks. Passing mResults keeps the earlier
        // picks selected when the selector opens.
        Intent intent = new Intent(this, ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", 100);
        // min size of image which will be shown; to filter tiny images (mainly icons)
        intent.putExtra("selector_min_image_size", 100000);
        // show camera or not
        intent.putExtra("selector_show_camera", true);
        // pass current selected images as the initial value
        intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
        // start the selector
        startActivityForResult(intent, 9);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 9) {
            if (resultCode == RESULT_OK) {


                // get selected images from selector
                mResults = data.getStringArrayListExtra("selector_results");
                assert mResults != null;
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("Totally %d images selected:", mResults.size())).append("\n");
                int count=0;
                // The file list is replaced, not extended. The selector was given mResults as its
                // starting selection, so the returned list is the whole current choice.
                selectedImagesListFile.clear();
                for (String result : mResults) {
                    SelectedImages selectedImages =new SelectedImages();
                    sb.append(result).append("\n");
                    selectedImages.setImageName(result);
                    selectedImages.setType("file");
                    selectedImages.setImagePos(""+count);
                    selectedImagesListFile.add(selectedImages);
                    count++;
                }
                // Here files come before URLs, the reverse of onItemClick: 2 picked files and a
                // shown folder of 3 URLs give 5 items, with the files at positions 0 and 1.
                if (selectedImagesListFile.size() > 0) {
                    gridItems.clear();
                    gridItems.addAll(selectedImagesListFile);
                    if (selectedImagesListURL != null) {
                        gridItems.addAll(selectedImagesListURL);
                    }
                    // The count written here is replaced by an empty string a few steps later, so
                    // the label ends blank on this path.
                    TV_filescount.setText("" + gridItems.size());
                    setupRecyclerViewDraggable();

                    upload_RLout.setVisibility(View.VISIBLE);
                    TV_filescount.setText("");
                    TV_foldername.setText("Upload New");
                    LL_selectedImages.setVisibility(View.VISIBLE);
                    if (RL_upload_cancel.getVisibility() != View.VISIBLE)
                        RL_upload_cancel.setVisibility(View.VISIBLE);
                    LL_savedImages.setVisibility(View.VISIBLE);
                    // Hides the four-column list so only the dynamic grid shows, and bringToFront
                    // keeps RL_upload_cancel above it.
                    RV_selectedImageesList.setVisibility(View.GONE);
                    RL_upload_cancel.bringToFront();


                } else {
                    LL_selectedImages.setVisibility(View.GONE);
                    LL_savedImages.setVisibility(View.VISIBLE);
                }
            } else {
                // A cancelled selector leaves mResults and the grid unchanged and only makes sure
                // RL_upload_cancel is visible.
                if (RL_upload_cancel.getVisibility() != View.VISIBLE)
                    RL_upload_cancel.setVisibility(View.VISIBLE);
            }
        }

        // Passed on for every request code, including 9 after it has been handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a new three-column adapter over the shared gridItems list each time, so the grid
     * always shows the latest combined entries. The drag listener only logs.
     */
    private void setupRecyclerViewDraggable() {
        // Three columns, with RL_upload_cancel passed to the adapter; the upload button later
        // reads this adapter's selectedImagesListForUpload.
        cheeseDynamicAdapter =
                new CheeseDynamicAdapter(this, gridItems, 3, null, RL_upload_cancel);


        dynamic_grid.setOnDragListener(new DynamicGridView.OnDragListener() {
            @Override
            public void onDragStarted(int position) {
                Log.d("GifHeaderParser", "drag started at position " + position);
            }

            @Override
            public void onDragPositionsChanged(int oldPosition, int newPosition) {
                Log.d("GifHeaderParser", String.format("drag item position changed from %d to %d", oldPosition, newPosition));
            }
        });


        dynamic_grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press starts the grid's edit mode at that item, which lets it be dragged;
                // returning true marks the long press as handled.
                dynamic_grid.startEditMode(position);
                return true;
            }
        });
        dynamic_grid.setAdapter(cheeseDynamicAdapter);
        RV_selectedImageesList.setVisibility(View.GONE);
    }

}
