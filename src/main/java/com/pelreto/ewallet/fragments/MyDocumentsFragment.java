/*
 * Shows a member's saved documents and lets the user pick images from the device, arrange them,
 * give them a title and upload them. onCreateView inflates and binds the views, wires the click
 * listeners and then requests the document list. parseDocumentList fills a horizontal list of
 * saved documents, and tapping one shows its files in a four-column grid through onItemClick. The
 * upload-from-device icon opens an image selector; onActivityResult turns the returned paths into
 * SelectedImages, feeds them to a draggable grid and switches to picking mode. The upload button
 * sends those files with the title and reloads the list on success, which switches the visible
 * panels back to browsing mode.
 */
package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialcab.MaterialCab;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.UploadDocumentActivity;
import com.pelreto.ewallet.adapter.CheeseDynamicAdapter;
import com.pelreto.ewallet.adapter.SavedDocListAdapter;
import com.pelreto.ewallet.adapter.SavedDocsImageListAdapter;
import com.pelreto.ewallet.adapter.SelectedDocDraggableListAdapter;
import com.pelreto.ewallet.adapter.SelectedDocListAdapter;
import com.pelreto.ewallet.api.CommunicationManager;
import com.pelreto.ewallet.auth.UserAuthResponse;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.askerov.dynamicgrid.DynamicGridView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for its own buttons, for the saved-document adapters (which receive this)
 * and for the MaterialCab. All three CAB callbacks return false.
 */
public class MyDocumentsFragment extends Fragment implements EditProfileCallback, View.OnClickListener, OnCustomerListChangedListener, OnStartDragListener, SelectedDocDraggableListAdapter.Listener, MaterialCab.Callback, OnItemClickListener {
    public static final int REQUEST_CODE_EDIT_PROFILE = 1000;
    public static boolean fetchProfile = true;
    /**
     * The activity given to newInstance, kept by this instance only.
     */
    public AppCompatActivity contextStat;
    static boolean fromLogin = false;
    /**
     * Public, static and not final. onActivityResult compares against it to tell
     * UploadDocumentActivity results (3) apart from image-selector results (9).
     */
    public static int DOCUMET_REQUESTCODE = 3;
    @Bind(R.id.btn_upload_doc)
    Button btn_upload_doc;
    @Bind(R.id.btn_cancel_upload)
    Button btn_cancel_upload;
    @Bind(R.id.EDT_Upload)
    EditText EDT_Upload;
    @Bind(R.id.dynamic_grid)
    DynamicGridView dynamic_grid;
    @Bind(R.id.upload_file_from_device)
    ImageView TV_upload_from_device;
    @Bind(R.id.TV_foldername)
    TextView TV_foldername;
    @Bind(R.id.TV_filescount)
    TextView TV_filescount;
    @Bind(R.id.RL_upload_cancel)
    RelativeLayout RL_upload_cancel;
    @Bind(R.id.LL_selectedImages)
    LinearLayout LL_selectedImages;
    @Bind(R.id.LL_savedImages)
    LinearLayout LL_savedImages;
    @Bind(R.id.RV_selectedImage)
    RecyclerView RV_selectedImage;
    @Bind(R.id.RV_selectedImageesList)
    RecyclerView RV_selectedImageesList;
    @Bind(R.id.upload_RLout)
    RelativeLayout upload_RLout;
    @Bind(R.id.LL_documentTitle)
    LinearLayout LL_documentTitle;
    @Bind(R.id.upload_new_Rlout)
    RelativeLayout upload_new_Rlout;
    DialogHelper dialogHelper;
    SharedPreferences preferences;
    SharedPreferences.Editor preferences_edit;
    String memberId;
    User user;
    View view;
    UserAuthResponse userAuthResponse;
    boolean editMode = false;
    int flagCall = 0;
    ArrayList<String> arrayListName = new ArrayList<String>();
    ArrayList<String> arrayListImages = new ArrayList<String>();
    String username = "";
    String accountId = "";
    String userId = "";
    JSONObject profileJsonObject;
    String phoneNO;
    private MaterialCab cab;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private SelectedDocListAdapter mAdapter;
    String[] allContacts = null;
    /**
     * Rebuilt on every onActivityResult call from the selector's paths. The same list object is
     * handed to CheeseDynamicAdapter, and the cancel button clears it.
     */
    private List<Object> selectedImagesList;

    private CheeseDynamicAdapter cheeseDynamicAdapter;
    private SelectedDocDraggableListAdapter selectedDocDraggableListAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private SavedDocsImageListAdapter savedDocsImageListAdapter;
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Paths from the last selector result. They are passed back as the initial selection, so the
     * selector reopens with them already chosen.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    String[] strArrAutograph;
    String[] autherIdsfromserver;
    String[] strArrDate;
    String[] autographsFromServer;

    /**
     * Sets no memberId and no arguments, so isMemberProfile() returns false for a fragment made
     * here.
     */
    public static MyDocumentsFragment getInstance() {
        return new MyDocumentsFragment();
    }

    public MyDocumentsFragment() {
        // Required empty public constructor
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isMemberProfile() {
        // True only after memberId has been set, either by newInstance or by onCreate restoring it
        // from the arguments bundle.
        return getMemberId() != null;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * memberId and context are stored on the new fragment, but isFromLogin goes into a static, so
     * the most recent call wins for every instance.
     */
    public static MyDocumentsFragment newInstance(String memberId, boolean isFromLogin, AppCompatActivity context) {
        fromLogin = isFromLogin;
        MyDocumentsFragment fragment = new MyDocumentsFragment();
        fragment.setMemberId(memberId);
        // The bundle is what onCreate reads back, so memberId survives when the system re-creates
        // the fragment through the empty constructor. contextStat is not in the bundle and stays
        // null in that case.
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        fragment.setArguments(args);
        fragment.contextStat = context;
        Log.i("String memberId", "ProfileDetailsFragment");
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments built with getInstance() have no arguments, so memberId keeps whatever was set
        // directly.
        if (getArguments() != null) {
            setMemberId(getArguments().getString("memberId"));
        }
        // Restores the contextual action bar from the saved state in the activity that hosts this
        // fragment now.
        cab = MaterialCab.restoreState(savedInstanceState, (AppCompatActivity) getActivity(), this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.my_documents_fragment, container, false);
        // Binding must come before init, because init sets listeners on the bound views. init must
        // come before getDocumentList, because it creates the dialogHelper that the request uses.
        ButterKnife.bind(this, view);
        init();
        Log.i("onCreateView", "onCreateView");
        getDocumentList(memberId, false);
        // populateGuiByUser writes through preferences_edit, so this editor must exist before it
        // runs.
        preferences = getActivity().getSharedPreferences("loginStatus", Context.MODE_PRIVATE);
        preferences_edit = preferences.edit();
        // The root view has to be focusable and focused, or the key listener below never receives
        // the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one press acts once. While the grid is being
                // rearranged, back ends edit mode instead of leaving the screen. The matching
                // ACTION_DOWN returns false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (dynamic_grid.isEditMode()) {
                        dynamic_grid.stopEditMode();
                    } else
                        getActivity().onBackPressed();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Saves the user's image and first name under "pforimage" and "profname" in the "loginStatus"
     * preferences; commit writes them at once. Address parts that are null become empty strings.
     * For example, address "A", Panchayath "B" and district null give "A\nB, ".
     */
    private void populateGuiByUser(User user) {
        preferences_edit.putString("pforimage", user.getImage());
        preferences_edit.putString("profname", user.getFirstname());
        preferences_edit.commit();

        String city = user.getAddress();
        if (city == null)
            city = "";
        String district = user.getDistrict();
        if (district == null)
            district = "";
        String Panchayath = user.getPanchayath();
        if (Panchayath == null)

            Panchayath = "";
        String s = city + "\n" + Panchayath + ", " + district;

    }

    private void extractParams() {
    }

    private void editProfile() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void init() {
        // dialogHelper is shared by every network method in this class for its progress and alert
        // dialogs.
        dialogHelper = new DialogHelper(getActivity());
        btn_upload_doc.setOnClickListener(this);
        TV_upload_from_device.setOnClickListener(this);
        btn_cancel_upload.setOnClickListener(this);

    }

    /**
     * Requests the user record for memberId. On success, the "User_details" string is parsed with
     * Gson into a User, and userId, user and the saved preferences are updated. With no network, a
     * connection alert is shown and the progress dialog is hidden.
     */
    private void fetchUserProfile(final String memberId, boolean showDialog) {
        if (showDialog) {
            dialogHelper.showProgress();
        }

        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getUser(
                    memberId,
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              JSONObject response) {
                            dialogHelper.hideProgress();
                            Log.i("JSONPROFILE", response.toString() + " " + memberId);
                            if (ResponseHelper.isSuccess(response)) {
                                String userJSON = ResponseHelper.getString(response,
                                        "User_details");
                                Gson gson = new Gson();
                                User updatedUser = gson.fromJson(userJSON,
                                        User.class);
                                userId = updatedUser.getId();
                                Log.i("userId", userId);
                                user = updatedUser;
                                populateGuiByUser(updatedUser);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              Throwable throwable, JSONObject errorResponse) {
                            dialogHelper.hideProgress();
                            ResponseHelper.handleError(getActivity(),
                                    errorResponse);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            dialogHelper.hideProgress();
                            ResponseHelper.handleError(getActivity(), null);
                        }
                    });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error,
                    R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    /**
     * Posts the files and title for memberId. Both failure callbacks hide progress and pass the
     * error body, or null for a non-JSON body, to ResponseHelper.handleError.
     */
    private void uploadFiles(final String memberId, final List<File> files, String title, boolean showDialog) {
        if (showDialog) {
            dialogHelper.showProgress();
        }

        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).postDocuments(
                    memberId, files, title,
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              JSONObject response) {
                            dialogHelper.hideProgress();

                            if (ResponseHelper.isSuccess(response)) {
                                // Reloading makes the new document appear. parseDocumentList also
                                // switches the panels back to the saved-documents view.
                                getDocumentList(memberId,true);
                                Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              Throwable throwable, JSONObject errorResponse) {
                            dialogHelper.hideProgress();
                            ResponseHelper.handleError(getActivity(),
                                    errorResponse);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            dialogHelper.hideProgress();
                            ResponseHelper.handleError(getActivity(), null);
                        }
                    });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error,
                    R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }


    @Override
    public void onProfileUpdated() {

        Toast.makeText(getActivity(), "Profile updated", Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the root view's context. The same placeholder image is shown while loading and on
     * error, and any exception thrown while setting up the request is caught and ignored.
     */
    private void loadImageWithGlide(String url, ImageView ivImg) {
        try {
            Glide.with(view.getContext()).load(url)
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder).dontAnimate()
                    .into(ivImg);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == TV_upload_from_device.getId()) {
            // Sets a static flag on UploadDocumentActivity before opening the selector.
            UploadDocumentActivity.UPLOAD_FILE_DOC = true;
            redirectToMultiImageUpload();
        }
        // Returns to browsing mode and empties both the picked list and the grid adapter, so the
        // next upload starts from nothing.
        if (view.getId() == btn_cancel_upload.getId()) {
            LL_selectedImages.setVisibility(View.GONE);
            RL_upload_cancel.setVisibility(View.GONE);
            LL_savedImages.setVisibility(View.VISIBLE);
            selectedImagesList.clear();
            cheeseDynamicAdapter.clear();

        }
        if (view.getId() == btn_upload_doc.getId()) {
            // An empty grid stops here with an alert, so nothing is sent.
            if (cheeseDynamicAdapter.getCount() == 0) {
                dialogHelper.showValidationAlert(R.string.doclist_missing,
                        R.string.please_select_docs);

            } else {
                List<Object> selectedImages = cheeseDynamicAdapter.getItems();
                List<File> filesList = new ArrayList<>();
                // The title is trimmed, so a title of only spaces counts as missing and focus
                // moves to the title field.
                String titleName = EDT_Upload.getText().toString().trim();
                if (titleName.equals("")){
                    dialogHelper.showValidationAlert(R.string.doctitle_missing,
                            R.string.please_enter_doctitle);
                    EDT_Upload.requestFocus();
                }
                else {
                    // Each grid item holds the local path from the selector in its image name.
                    // Three items give three Files, in the order getItems returns them.
                    for (Object item : selectedImages) {
                        SelectedImages selectedImage = (SelectedImages) item;
                        filesList.add(new File(selectedImage.getImageName()));
                    }
                    uploadFiles(memberId, filesList, titleName, false);
                }
            }
        }
    }

    /**
     * Asks the selector for at most 100 images, a minimum size of 100 * 1000 = 100000 and a camera
     * option. Request code 9 routes the result to the first branch of onActivityResult.
     */
    private void redirectToMultiImageUpload() {
        Intent intent = new Intent(getActivity(), ImagesSelectorActivity.class);
        intent.putExtra("selector_max_image_number", 100);
        intent.putExtra("selector_min_image_size", 100 * 1000);
        intent.putExtra("selector_show_camera", true);

        // pass current selected images as the initial value
        intent.putStringArrayListExtra("selector_initial_selected_list", mResults);

        // start the selector
        startActivityForResult(intent, 9);
    }

    /**
     * Passes memberId under "userid". The result of this activity arrives in the
     * DOCUMET_REQUESTCODE branch.
     */
    private void redirectToMultiImageUploadActivity() {
        Intent intent = new Intent(getActivity(), UploadDocumentActivity.class);
        intent.putExtra("userid", memberId);
        startActivityForResult(intent, DOCUMET_REQUESTCODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A fresh list is made on every call, whatever the request code, before the branches run.
        selectedImagesList = new ArrayList<>();
        if (requestCode == 9) {
            if (resultCode == Activity.RESULT_OK) {
                mResults = data.getStringArrayListExtra("selector_results");
                assert mResults != null;
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("Totally %d images selected:", mResults.size())).append("\n");
                int count = 0;
                for (String result : mResults) {
                    SelectedImages docImages = new SelectedImages();
                    sb.append(result).append("\n");
                    docImages.setImageName(result);
                    // Positions are strings counted from zero, so three paths get "0", "1" and
                    // "2", each typed "file".
                    docImages.setImagePos(count + "");
                    docImages.setType("file");
                    selectedImagesList.add(docImages);
                    count++;
                }
                // If any images were picked, the draggable grid is built and the screen switches
                // to picking mode: heading "Upload New", file count hidden and the cancel bar
                // shown. Otherwise the saved panels are shown again.
                if (selectedImagesList.size() > 0) {
                    setupRecyclerViewDraggable();
                    LL_documentTitle.setVisibility(View.VISIBLE);
                    upload_RLout.setVisibility(View.VISIBLE);
                    TV_foldername.setText("Upload New");
                    TV_filescount.setVisibility(View.GONE);
                    LL_selectedImages.setVisibility(View.VISIBLE);
                    RL_upload_cancel.setVisibility(View.VISIBLE);
                    LL_savedImages.setVisibility(View.GONE);

                } else {
                    LL_selectedImages.setVisibility(View.GONE);
                    RL_upload_cancel.setVisibility(View.GONE);
                    LL_savedImages.setVisibility(View.VISIBLE);

                }

            }
        } else if (requestCode == DOCUMET_REQUESTCODE) {
            // Reads the list stored under "ARRAYLIST" and only prints it. No view or field is
            // updated from it.
            Intent intent = getActivity().getIntent();
            ArrayList<SelectedImages> selectedImages = (ArrayList<SelectedImages>) data.getExtras().getSerializable("ARRAYLIST");
            System.out.print("selectedImages" + selectedImages);
        }
        // Passes the result on to the base Fragment handling after this fragment has acted on it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds CheeseDynamicAdapter over selectedImagesList, passing 4 and the cancel bar. A long
     * press puts the grid into edit mode at that position, and the back key ends it. The drag
     * listener only logs, and a plain tap does nothing.
     */
    private void setupRecyclerViewDraggable() {
        cheeseDynamicAdapter = new CheeseDynamicAdapter(getActivity(), selectedImagesList, 4, null, RL_upload_cancel);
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
                dynamic_grid.startEditMode(position);
                return true;
            }
        });

        dynamic_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        dynamic_grid.setAdapter(cheeseDynamicAdapter);

    }

    /**
     * Shows a saved document's files in a four-column grid and hides the picking panels.
     * setHasFixedSize tells the RecyclerView that content changes do not alter its size.
     */
    private void setupRecyclerView(ArrayList<SelectedImages> selectedImages) {
        RV_selectedImageesList.setHasFixedSize(true);
        mLayoutManager = new GridLayoutManager(getActivity(), 4);
        RV_selectedImageesList.setLayoutManager(mLayoutManager);
        savedDocsImageListAdapter = new SavedDocsImageListAdapter(selectedImages, getActivity(), this, this);
        RV_selectedImageesList.setVisibility(View.VISIBLE);
        LL_selectedImages.setVisibility(View.GONE);
        RL_upload_cancel.setVisibility(View.GONE);
        RV_selectedImageesList.setAdapter(savedDocsImageListAdapter);
    }

    @Override
    public void onNoteListChanged(List<SelectedImages> customerContainer) {

    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {

    }


    /**
     * A parse failure is caught, logged and reported with an alert, leaving the screen as it was.
     * A response marked unsuccessful shows the server's message instead.
     */
    private void getDocumentList(String userid, boolean showDialog) {
        if (showDialog) {
            dialogHelper.showProgress();
        }
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            // On a successful response, parseDocumentList replaces the saved list. An unsuccessful
            // one only shows a toast, and transport failures go to ResponseHelper.handleError.
            CommunicationManager.getInstance(getActivity()).getCurrentDocument(userid,
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              JSONObject response) {
                            dialogHelper.hideProgress();
                            if (ResponseHelper.isSuccess(response)) {
                                // parseDocumentList handles JSONException itself. This catch
                                // covers other exceptions thrown while parsing, such as a failed
                                // cast of an array element.
                                try {
                                    parseDocumentList(response);
                                } catch (Exception e) {
                                    dialogHelper.hideProgress();
                                    e.printStackTrace();
                                    dialogHelper.showValidationAlert(R.string.something_went_wrong_title, R.string.something_went_wrong_message);
                                }

                            } else {
                                Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              Throwable throwable, JSONObject errorResponse) {
                            dialogHelper.hideProgress();
                            ResponseHelper.handleError(getContext(),
                                    errorResponse);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            dialogHelper.hideProgress();
                            ResponseHelper.handleError(getContext(), null);
                        }
                    });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error,
                    R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    /**
     * Expects document_data.user_document to be an array of objects, each holding a "document"
     * array of URL strings. Each object is parsed by Gson into a SavedDocumentModel, then its
     * document list is set from those strings. For example, two objects with 3 and 1 URLs give two
     * models.
     */
    private void parseDocumentList(JSONObject response) {
        try {
            ArrayList<SavedDocumentModel> savedDocumentModelsList = new ArrayList<>();
            JSONArray jsonArray = response.getJSONObject("document_data").getJSONArray("user_document");
            for (int i = 0; i < jsonArray.length(); i++) {
                String accJson = jsonArray.getString(i);
                // Each element is read twice: once as a string for Gson and once as an object to
                // reach its "document" array.
                JSONObject jsonObjectDoc = (JSONObject) jsonArray.get(i);

                JSONArray jsonArrayDoclist = (JSONArray) jsonObjectDoc.get("document");
                ArrayList<String> stringsUrlList = new ArrayList<>();
                for (int j = 0; j < jsonArrayDoclist.length(); j++) {
                    // Each entry must be a JSON string. Any other type fails this cast, and that
                    // failure is caught in getDocumentList.
                    String docUrl = (String) jsonArrayDoclist.get(j);
                    stringsUrlList.add(docUrl);
                }
                Gson gson = new Gson();
                SavedDocumentModel savedDocumentModel = gson.fromJson(accJson, SavedDocumentModel.class);
                savedDocumentModel.setDocumentList(stringsUrlList);
                savedDocumentModelsList.add(savedDocumentModel);
            }
            RV_selectedImage.setHasFixedSize(true);
            // Uses a horizontal layout, so saved documents scroll sideways in a single row.
            mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            RV_selectedImage.setLayoutManager(mLayoutManager);
            // This local adapter hides the field of the same name, so the field is not set here.
            SavedDocListAdapter mAdapter = new SavedDocListAdapter(savedDocumentModelsList, getActivity(), this, this, this);
            RV_selectedImage.setAdapter(mAdapter);

            // Ends in browsing mode, whatever panels were shown before the list arrived.
            LL_selectedImages.setVisibility(View.GONE);
            RL_upload_cancel.setVisibility(View.GONE);
            LL_savedImages.setVisibility(View.VISIBLE);

        } catch (JSONException e) {
            e.printStackTrace();
            dialogHelper.showValidationAlert(R.string.something_went_wrong_title, R.string.something_went_wrong_message);
        }
    }


    @Override
    public void onClick(int index) {
        selectedDocDraggableListAdapter.toggleSelected(index);
    }

    @Override
    public void onLongClick(int index) {

    }

    @Override
    public void onSelectionChanged(int count) {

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
        // The item comes from SavedDocListAdapter and must be a SavedDocumentModel. Its URLs
        // become SelectedImages with positions counted from "0" and no type.
        SavedDocumentModel savedDocumentModel = (SavedDocumentModel) item;
        ArrayList<String> arrayList = savedDocumentModel.getDocumentList();
        ArrayList<SelectedImages> selectedImagesList = new ArrayList<>();
        int count = 0;
        for (String imageUrl : arrayList) {
            SelectedImages selectedImage = new SelectedImages();
            selectedImage.setImagePos(count + "");
            selectedImage.setImageName(imageUrl);
            selectedImagesList.add(selectedImage);
            count++;
        }
        TV_foldername.setText(savedDocumentModel.getTitle());
        upload_RLout.setVisibility(View.VISIBLE);
        upload_new_Rlout.setVisibility(View.GONE);
        // Shows the count followed by " Files ", so three URLs display "3 Files ".
        TV_filescount.setText(selectedImagesList.size() + " Files ");
        setupRecyclerView(selectedImagesList);
        // setupRecyclerView already hid LL_selectedImages. Making LL_savedImages visible keeps the
        // chosen document's grid on screen.
        LL_savedImages.setVisibility(View.VISIBLE);
        LL_selectedImages.setVisibility(View.GONE);
    }

}
