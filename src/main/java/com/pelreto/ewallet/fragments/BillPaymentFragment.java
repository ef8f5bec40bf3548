/*
 * Screen for submitting a bill: the user picks images, names the payment and uploads it, with the
 * member's bill history listed below. A single button toggles between two modes by its label.
 * While it reads Upload File it opens the image picker; otherwise it validates the form and posts
 * it. Picker results become SelectedImages rows in a draggable grid. validate turns the grid items
 * into files and stores the title and remarks in fields that addBillDetails then sends. A
 * successful upload resets the form and the grid, then refetches the history, which is parsed into
 * models and shown in a recycler list.
 */
package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.UploadDocumentActivity;
import com.pelreto.ewallet.adapter.BillPaymentDetailsRecyclerAdapter;
import com.pelreto.ewallet.adapter.CheeseDynamicAdapter;
import com.pelreto.ewallet.api.CommunicationManager;
import com.pelreto.ewallet.helper.ResponseHelper;
import com.pelreto.ewallet.models.CashAccountModel;
import com.pelreto.ewallet.models.SelectedImages;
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

public class BillPaymentFragment extends Fragment implements View.OnClickListener{

    /**
     * Log tag for the grid's drag events.
     */
    private static final String TAG = "GifHeaderParser";

    @Bind(R.id.EDT_paying_for)
    EditText EDT_paying_for;

    @Bind(R.id.EDT_payment_description)
    EditText EDT_payment_description;
    @Bind(R.id.upload_new_Img)
    RelativeLayout upload_new_Img;
    @Bind(R.id.dynamic_grid)
    DynamicGridView dynamic_grid;
    @Bind(R.id.upload_file_from_device)
    ImageView upload_file_from_device;

    @Bind(R.id.EDT_upload_file_for_billpayment)
    TextView EDT_upload_file_for_billpayment;

    @Bind(R.id.recyclerView_trans_hist)
    RecyclerView recyclerView_trans_hist;


    DialogHelper dialogHelper;
    View view;
    String memberId;
    /**
     * Captured by validate and read by addBillDetails, so validate must run before every upload.
     */
    String title="";
    String remarks="";

    /**
     * Built by validate from the grid's items and cleared after a successful upload.
     */
    List<File> filesList;
    /**
     * Recreated on every activity result; the grid adapter is built over this list.
     */
    private List<Object> selectedImagesList;


    private CheeseDynamicAdapter cheeseDynamicAdapter;
    BillPaymentDetailsRecyclerAdapter  billPaymentDetailsRecyclerAdapter ;

    /**
     * Shared history list: the fetch clears and refills it, and populateGuiByUser builds its
     * adapter from this field.
     */
    ArrayList<CashAccountModel> billpPaymentModelsList = new ArrayList<>();
    DatePickerDialog datePickerDialog;
    /**
     * Request code checked in onActivityResult, kept apart from the picker's code 9.
     */
    public static int DOCUMET_REQUESTCODE = 3;

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle
            savedInstanceState) {
        view = inflater.inflate(R.layout.bill_payment, container, false);
        // The id is re-read from the arguments so that it survives the system recreating the
        // fragment from them.
        if (getArguments() != null) {
            setMemberId(getArguments().getString("memberId"));
        }
        ButterKnife.bind(this, view);
        // The starting label puts the button in picker mode, which onClick detects by this text.
        EDT_upload_file_for_billpayment.setText("Upload File");
        init();
        // History loads at once with no progress dialog. init must run first because the callbacks
        // use dialogHelper.
        fetchUserBillPaymentDetails(memberId, false);
        return view;
    }
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Stores the id both on the instance and in the arguments; onCreateView reads it back from the
     * arguments.
     */
    public static BillPaymentFragment newInstance(String memberId) {

        BillPaymentFragment fragmentDemo = new BillPaymentFragment();

        fragmentDemo.setMemberId(memberId);
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        fragmentDemo.setArguments(args);

        Log.i("String memberId", "ProfileDetailsFragment");
        return fragmentDemo;
    }


    /**
     * Paths from the last picker result, sent back to the picker under its initial-selection key.
     */
    private ArrayList<String> mResults = new ArrayList<>();

    private void redirectToMultiImageUpload() {
        Intent intent = new Intent(getActivity(), ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", 100);
        intent.putExtra("selector_min_image_size", 100000);
        intent.putExtra("selector_show_camera", true);
        intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
        // Request code 9 must match the picker branch in onActivityResult.
        startActivityForResult(intent, 9);
    }



    /**
     * Returns false and shows an alert when the title is blank or the grid is empty. Only when it
     * returns true are title, remarks and filesList ready for upload. The grid adapter must
     * already exist; this holds because the label leaves Upload File only after a pick has built
     * the adapter.
     */
    private boolean validate(){
        boolean valid =false;
        //1. Validate Bill name
        title = EDT_paying_for.getText().toString();
        // A whitespace-only title counts as missing.
        if (title == null || title.trim().isEmpty()) {
            dialogHelper.showValidationAlert(R.string.bill_title_missing,R.string.please_upload_bill_title);
            EDT_paying_for.requestFocus();
        } else {
            remarks = EDT_payment_description.getText().toString();
            //2. Validate selected docs
            int docItemsCount = cheeseDynamicAdapter.getCount();
            if (docItemsCount == 0) {
                //Show dialog
                dialogHelper.showValidationAlert(R.string.doclist_missing,R.string.please_select_docs);
                return false;
            }

            //3. Create file list
            List<Object> selectedImages = cheeseDynamicAdapter.getItems();
            filesList = new ArrayList< >();
            for (Object item : selectedImages) {
                SelectedImages selectedImage = (SelectedImages)item;
                filesList.add(new File(selectedImage.getImageName()));
            }
            valid = true;
        }
        return valid;
    }

    @Override
    public void onClick(final View v) {
        // Validate to add
        if (v.getId() == upload_file_from_device.getId()) {
            // Sets the shared static flag on the upload activity before either branch runs.
            UploadDocumentActivity.UPLOAD_FILE_DOC = true;

            // trim() matters here. The reset label is Upload File with a trailing space, which
            // still matches after trimming. The padded Save label trims to Save, which does not
            // match, so it leads to validate and upload.
            if (EDT_upload_file_for_billpayment.getText().toString().trim().equals("Upload File")) {
                redirectToMultiImageUpload();
            }else {
                if (validate()) {
                    addBillDetails(memberId, false);
                }
            }
        }
    }


    private void init() {
        dialogHelper = new DialogHelper(getActivity());
        upload_file_from_device.setOnClickListener(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Count becomes each image's position string, so three picks get positions 0, 1 and 2.
        int count = 0;
        // Replaced on every result, whatever the request code.
        selectedImagesList = new ArrayList<>();

        if (requestCode == 9) {
            if (resultCode == Activity.RESULT_OK) {

                mResults = data.getStringArrayListExtra("selector_results");

                assert mResults != null;

                StringBuilder sb = new StringBuilder();
                sb.append(String.format("Totally %d images selected:", mResults.size())).append("\n");
                for (String result : mResults) {
                    SelectedImages selectedImages = new SelectedImages();
                    sb.append(result).append("\n");
                    selectedImages.setImageName(result);
                    selectedImages.setImagePos(""+count);
                    selectedImages.setType("file");
                    selectedImagesList.add(selectedImages);
                    count++;
                }
                // Builds a fresh adapter over the new list, which replaces the grid's previous
                // contents.
                setupRecyclerViewDraggable();
                // Only a non-empty pick switches the button to Save, so an empty result leaves it
                // in picker mode.
                if(selectedImagesList.size() > 0) {
                    buttonChnageToSave();
                }
            }
        }else if (requestCode == DOCUMET_REQUESTCODE) {
                getActivity().getIntent();
                ArrayList<SelectedImages> selectedImages = (ArrayList<SelectedImages>) data.getExtras().getSerializable("ARRAYLIST");
                System.out.print("selectedImages" + selectedImages);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void addBillDetails( String memberId, final boolean showDialog) {

        if (showDialog) {
            dialogHelper.showProgress();
        }
        // When the network is available, progress is shown whatever showDialog says, and every
        // callback below hides it.
        if (Utilities.isNetworkAvailable(getActivity())) {
            //Call the API
            dialogHelper.showProgress();
            // The request runs asynchronously, and the form stays untouched until the handler
            // reports success.
            CommunicationManager.getInstance(getActivity()).addBill(memberId,title,remarks,filesList, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // Hide the progress if fetched
                    dialogHelper.hideProgress();
                    // Process the response
                    Log.i("JSONPROFILE", response.toString() + " " + memberId);
                    if (ResponseHelper.isSuccess(response)) {
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                        // Reset order: clear the inputs, the label and the lists, detach the grid
                        // adapter, then refetch so the history includes the new bill.
                        EDT_paying_for.getText().clear();
                        EDT_payment_description.getText().clear();
                        buttonChangetoUploadFile();
                        filesList.clear();
                        mResults.clear();
                        selectedImagesList.clear();
                        cheeseDynamicAdapter.notifyDataSetChanged();
                        dynamic_grid.setAdapter(null);
                        billpPaymentModelsList.clear();
                        fetchUserBillPaymentDetails(memberId,false);

                    } else {
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    // The two onFailure overloads cover JSON and non-JSON error bodies; the
                    // non-JSON one passes null to handleError.
                    ResponseHelper.handleError(getActivity(), errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(getActivity(), null);
                }
            });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }


    }
    /**
     * The trailing space is absorbed by trim in onClick, so this label still selects picker mode.
     */
    public void buttonChangetoUploadFile(){
        EDT_upload_file_for_billpayment.setText("Upload File ");
        EDT_upload_file_for_billpayment.setTextColor(getResources().getColor(R.color.colorAccent));
        upload_new_Img.setBackground(getResources().getDrawable(R.drawable.upload_new_shape));
        upload_file_from_device.setImageResource(R.drawable.upload);
    }

    /**
     * This label is padded with spaces; trimmed it reads Save, which onClick treats as save mode.
     */
    public void buttonChnageToSave(){
        EDT_upload_file_for_billpayment.setText("Save      ");
        EDT_upload_file_for_billpayment.setTextColor(getResources().getColor(R.color.credit_color));
        upload_new_Img.setBackground(getResources().getDrawable(R.drawable.save_shape));
        upload_file_from_device.setImageResource(R.drawable.save);
    }

    /**
     * Builds a new adapter over selectedImagesList on each call. A long press starts edit mode at
     * that position so items can be dragged, the drag callbacks only log, and item clicks do
     * nothing.
     */
    private void setupRecyclerViewDraggable() {


        // Set Adapter
        cheeseDynamicAdapter = new CheeseDynamicAdapter(getActivity(), selectedImagesList, 2, this, null);


        dynamic_grid.setOnDragListener(new DynamicGridView.OnDragListener() {
            @Override
            public void onDragStarted(int position) {
                Log.d(TAG, "drag started at position " + position);
            }

            @Override
            public void onDragPositionsChanged(int oldPosition, int newPosition) {
                Log.d(TAG, String.format("drag item position changed from %d to %d", oldPosition, newPosition));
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
     * Creates a new adapter over the billpPaymentModelsList field and a vertical layout manager on
     * every call.
     */
    private void populateGuiByUser( ArrayList<CashAccountModel> cashAccountModels,String balance) {
        billPaymentDetailsRecyclerAdapter = new BillPaymentDetailsRecyclerAdapter(getActivity(),billpPaymentModelsList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView_trans_hist.setLayoutManager(linearLayoutManager);

        recyclerView_trans_hist.setAdapter(billPaymentDetailsRecyclerAdapter);
    }

    private void fetchUserBillPaymentDetails( String memberId, final boolean showDialog) {

        if (showDialog) {
            dialogHelper.showProgress();
        }
        if (Utilities.isNetworkAvailable(getActivity())) {
            //Call the API
            CommunicationManager.getInstance(getActivity()).getUserBillPaymentDetails(memberId, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // Hide the progress if fetched
                    dialogHelper.hideProgress();
                    // Starts at 0 and is replaced from current_balance when parsing gets that far.
                    String balance = "0";
                    // Process the response
                    Log.i("JSONPROFILE", response.toString() + " " + memberId);

                    if (ResponseHelper.isSuccess(response)) {
                        // Cleared first so that repeated fetches replace the history rather than
                        // append to it.
                        billpPaymentModelsList.clear();
                        try {
                            balance = ResponseHelper.getString(response, "current_balance");
                            // A JSONException here or inside the loop keeps whatever rows were
                            // parsed so far, and those rows are still shown after the alert.
                            JSONArray jsonArray = (JSONArray) response.get("transactiondetails");
                            for (int i=0; i<jsonArray.length(); i++){
                                String accJson = jsonArray.getString(i);
                                // Each array element is read as a JSON string, and Gson maps it
                                // onto CashAccountModel by field name.
                                Gson gson = new Gson();
                                CashAccountModel cashAccountModel = gson.fromJson(accJson, CashAccountModel.class);
                                billpPaymentModelsList.add(cashAccountModel);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            dialogHelper.showValidationAlert(R.string.something_went_wrong_title, R.string.something_went_wrong_message);
                        }
                        populateGuiByUser(billpPaymentModelsList,balance);
                    } else {
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(getActivity(), errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(getActivity(), null);
                }
            });
        } else {
            // Without a network no request is made; the alert is shown and any visible progress is
            // hidden.
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }


    }



}
