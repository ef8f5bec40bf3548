/*
 * Collects a voter ID application, checks it and sends it to the server together with attached
 * documents. onCreateView inflates the layout, binds the views and calls init. init wires the
 * click, radio and spinner listeners, fills the spinners from local lists and requests districts
 * from the server. Listeners and the date picker copy choices into String fields as the user goes,
 * and results from the photo chooser, the documents dialog and the upload screen fill two maps,
 * title to PDF files and title to URLs. Save runs validate, which copies the text fields into the
 * same String fields, before addVoterIdDetails posts everything; on success clearForm empties the
 * inputs and both maps.
 */
package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.itextpdf.text.DocumentException;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.EditProfileActivity;
import com.pelreto.ewallet.activities.UploadDocumentActivity;
import com.pelreto.ewallet.adapter.DocumentsRecyclerAdapter;
import com.pelreto.ewallet.adapter.DocumentsUplaodedRecyclerAdapter;
import com.pelreto.ewallet.adapter.DropDownUserRecyclerAdapter;
import com.pelreto.ewallet.api.CommunicationManager;
import com.pelreto.ewallet.auth.UserAuthResponse;
import com.pelreto.ewallet.calbacks.EditProfileCallback;
import com.pelreto.ewallet.constants.ApiConstants;
import com.pelreto.ewallet.helper.ResponseHelper;
import com.pelreto.ewallet.models.DocumentTypeModel;
import com.pelreto.ewallet.models.SelectedImages;
import com.pelreto.ewallet.models.SelectedImagesSer;
import com.pelreto.ewallet.models.User;
import com.pelreto.ewallet.utilities.MultipleImages;
import com.pelreto.ewallet.utilities.Utilities;
import com.theunio.sharedresources.helper.DialogHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spinnerdatepicker.DatePicker;
import spinnerdatepicker.DatePickerDialog;
import spinnerdatepicker.SpinnerDatePickerDialogBuilder;

/**
 * The fragment is itself the click listener for the save button, both date fields, the disability
 * field, the add-photo field and the documents area. It is also the listener of the gender group
 * and the callback of the date picker. onClick and onCheckedChanged tell the sources apart by view
 * id.
 */
public class VoterIDFormFragment extends Fragment implements EditProfileCallback,View.OnClickListener, DatePickerDialog.OnDateSetListener, RadioGroup.OnCheckedChangeListener,
        AdapterView.OnItemSelectedListener, View.OnTouchListener  {

    public static final int REQUEST_CODE_EDIT_PROFILE = 1000;
    public static boolean fetchProfile = true;
    /**
     * Request code of the image chooser started from onClick and matched in onActivityResult. It
     * is public, static and not final, so a change made anywhere moves both ends at once.
     */
    public static int ADD_PHOTO = 1;
    public static int AGE_PROOF = 2;
    public static int ADDRESS_PROOF= 3;
    public static int DOCUMET_REQUESTCODE= 4;

    private static final int PERMISSION_REQUEST_CODE =1;

    User user;
    UserAuthResponse userAuthResponse;
    /**
     * These fields are filled by the generated ViewBinder during ButterKnife.bind in onCreateView
     * and set to null again by its unbind. They are null before onCreateView runs.
     */
    @Bind(R.id.voterid_LLout)
    LinearLayout voterid_LLout;
    @Bind(R.id.btnSave)
    Button btnSave;
    @Bind(R.id.apply_for_spinner)
    Spinner apply_for_spinner;
    @Bind(R.id.correction_LL)
    LinearLayout correction_LL;
    @Bind(R.id.SP_state)
    Spinner SP_state;
    @Bind(R.id.SP_district)
    Spinner SP_district;
    @Bind(R.id.EDT_assembly)
    EditText EDT_assembly;
    @Bind(R.id.ED_name)
    EditText ED_name;
    @Bind(R.id.ED_fater_hus_name)
    EditText ED_fater_hus_name;
    @Bind(R.id.TV_DOB)
    TextView TV_DOB;
    @Bind(R.id.radio_gender)
    RadioGroup radio_gender;
    @Bind(R.id.RB_gender_male)
    RadioButton RB_gender_male;
    @Bind(R.id.RB_gender_female)
    RadioButton RB_gender_female;
    @Bind(R.id.EDT_Address)
    EditText EDT_Address;
    @Bind(R.id.SP_add_state)
    Spinner SP_add_state;
    @Bind(R.id.SP_add_district)
    Spinner SP_add_district;
    @Bind(R.id.ED_add_post)
    EditText ED_add_post;
    @Bind(R.id.ED_add_pincode)
    EditText ED_add_pincode;
    @Bind(R.id.ED_mobile_no)
    EditText ED_mobile_no;
    @Bind(R.id.VI_residing_since)
    TextView VI_residing_since;
    @Bind(R.id.TV_disablity)
    TextView TV_disablity;
    @Bind(R.id.docs_required_LLout)
    LinearLayout docs_required_LLout;
    @Bind(R.id.EDT_add_photo)
    TextView EDT_add_photo;
    @Bind(R.id.age_proof_spinner)
    Spinner age_proof_spinner;
    @Bind(R.id.address_proof_spinner)
    Spinner address_proof_spinner;
    @Bind(R.id.ED_part_no_electoral_roll)
    EditText ED_part_no_electoral_roll;
    @Bind(R.id.ED_serial_number_of_electoral_roll)
    EditText ED_serial_number_of_electoral_roll;
    @Bind(R.id.ED_id_card_number)
    EditText ED_id_card_number;
    @Bind(R.id.documents_required_RLout)
    RelativeLayout documents_required_RLout;
    @Bind(R.id.ED_fam_or_neighbour_epic_num)
    EditText ED_fam_or_neighbour_epic_num;

    @Bind(R.id.recyclerView_uploaded_docs)
    RecyclerView recyclerView_uploaded_docs;


    List<File> photofiles = new ArrayList<>();
    List<File> ageprooffiles = new ArrayList<>();
    List<File> addprooffiles = new ArrayList<>();

    /**
     * Starts at the value validate rejects. The apply-for spinner's listener overwrites it once
     * the spinner reports a selection, and that spinner's list has no "Please select" entry.
     */
    String apply_for = "Please select";
    String state = "";
    String district = "";
    String assembly = "";
    String givenName = "";
    String fatherHusName = "";
    String DOB = "";
    /**
     * age_proof and address_proof start at "Please select". That is the first entry of their
     * spinners and the one value their listeners ignore instead of opening the upload screen.
     */
    String age_proof ="Please select";
    /**
     * Sent as "male" until the gender group reports a check; onCheckedChanged then stores "Male"
     * or "Female".
     */
    String gender = "male";
    String address = "";
    String add_state = "";
    String add_district = "";
    String add_post = "";
    String pin_code = "";
    String mobile_no = "";
    String residingSince = "";
    String disabilty="";
    /**
     * Path of the picture picked through add photo, read from MediaStore in onActivityResult. It
     * stays empty if no photo was picked.
     */
    String imagepathPhoto="";
    String age_proof_file="";
    String address_proof_file="";
    String address_proof="Please select";
    String part_no_electoral_roll = "";
    String serial_number_of_electoral_roll = "";
    String id_card_number = "";
    String fam_or_neighbour_epic_num = "";
    String strArrAutograph[];
    String strArrDate[];
    String autographsFromServer[];
    String autherIdsfromserver[];


    Dialog dialog;
    DropDownUserRecyclerAdapter dropDownUserRecyclerAdapter;
    DocumentsRecyclerAdapter documentsRecyclerAdapter;
    DocumentsUplaodedRecyclerAdapter documentsUplaodedRecyclerAdapter;


    /**
     * Created on the first initiatePopUp call and shown again on later ones.
     */
    PopupWindow pw;

    /**
     * Maps a document title to its generated PDF files (and the added photo). It is filled from
     * requests 203, 112, 9 and 1, sent with the form, and cleared by clearForm.
     */
    HashMap<String, ArrayList<File>> documentFileListMap = new HashMap<>();
    /**
     * Maps a document title to the URLs of existing documents. It is filled from requests 112 and
     * 9, sent with the form, and cleared by clearForm.
     */
    HashMap<String, ArrayList<String>> documentUrlListMap = new HashMap<>();

    boolean editMode = false;

    /**
     * Creates the fragment without a member id, so isMemberProfile returns false and the save
     * request receives a null member id.
     */
    public static VoterIDFormFragment getInstance()
    {
        return new VoterIDFormFragment();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * True once a member id has been set through newInstance or setMemberId. An empty string still
     * counts, since only null is tested.
     */
    public boolean isMemberProfile() {
        return getMemberId() != null;
    }

    /**
     * Image paths from the most recent picker or upload result; each result replaces the list.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    DialogHelper dialogHelper;
    android.app.DatePickerDialog datePickerDialog;
    String memberId,phoneNO;
    JSONObject profileJsonObject;
    /**
     * The TextView onDateSet writes into. onClick points it at TV_DOB or VI_residing_since before
     * the user can confirm a date.
     */
    TextView dateSettingText;
    int flagCall=0;

    ArrayList<String> arrayListName = new ArrayList<>();
    ArrayList<String> arrayListImages = new ArrayList<>();

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Creates the fragment for one member. The id is later passed to the upload screen and to the
     * save request.
     */
    public static VoterIDFormFragment newInstance(String id)
    {
        VoterIDFormFragment fragment = new VoterIDFormFragment();
        fragment.setMemberId(id);
        Log.i("String memberId", "ProfileDetailsFragment");
        return fragment;
    }

    /**
     * Same as the one-argument factory, but also stores the edit flag.
     */
    public static VoterIDFormFragment newInstance(String id, boolean editMode) {
        VoterIDFormFragment fragment = new VoterIDFormFragment();
        fragment.setMemberId(id);
        fragment.setEditMode(editMode);
        Log.i("boolean editMode", "ProfileDetailsFragment");
        return fragment;
    }


    /**
     * Both state spinners share one adapter that holds only "Kerala", so the state listeners
     * report "Kerala" whatever the user does. Each spinner still keeps its own selected position.
     */
    private  void populateStateSpinner(){
        List<String> list = new ArrayList<String>();
        list.add("Kerala");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        SP_state.setAdapter(dataAdapter);
        SP_add_state.setAdapter(dataAdapter);
    }

    /**
     * Picks a hard-coded district list by exact, case-sensitive state name. Any other name,
     * including one that differs only in spelling or case, gives an empty list.
     */
    private  void populateDistrictSpinner(String stateName){
        List<String> list = new ArrayList<String>();
        if(stateName.equals("Kerala")){
            list.add("Kasaragod");
            list.add("Kannur");
            list.add("Wayanad");
            list.add("Kozhikode");
            list.add("Malappuram");
            list.add("Palakkad");
            list.add("Thrissur");
            list.add("Ernakulam");
            list.add("Idukki");
            list.add("Kottayam");
            list.add("Alappuzha");
            list.add("Pathanamthitta");
            list.add("Kollam");
            list.add("Thiruvananthapuram");
        }else if(stateName.equals("Tamil Nadu")){
            list.add("Ariyalur");
            list.add("Karur");
            list.add("Nagapattinam");
            list.add("Perambalur");
            list.add("Pudukkottai");
            list.add("Chennai");
        }else if(stateName.equals("Karnadaka")){
            list.add("Bagalkot");
            list.add("Bengaluru Urban");
            list.add("Chitradurga");
            list.add("Dakshina Kannada");
            list.add("Davanagere");
            list.add("Dharwad");
            list.add("Gadag");
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Maps each of the fourteen district names listed for Kerala to a single post office. Any
     * other name, such as "Chennai", yields an empty list.
     */
    private  void populatePostSpinner(String districtName){
        List<String> list = new ArrayList<String>();

        if(districtName.equals("Kasaragod")){
            list.add("Angadimogaru");
        }else if(districtName.equals("Kannur")){
            list.add("Azhikode");
        }else if(districtName.equals("Wayanad")){
            list.add("Arambatta");
        }else if(districtName.equals("Kozhikode")){
            list.add("Azhiyur");
        }else if(districtName.equals("Palakkad")){
            list.add("Azhiyannur");
        }else if(districtName.equals("Thrissur")){
            list.add("Azheekkode");
        }else if(districtName.equals("Idukki")){
            list.add("Devikulam");
        }else if(districtName.equals("Ernakulam")){
            list.add("Azheekal");
        }else if(districtName.equals("Malappuram")){
            list.add("Azhinjilam");
        }else if(districtName.equals("Kottayam")){
            list.add("Ayyarkulangara");
        }else if(districtName.equals("Thiruvananthapuram")){
            list.add("Azhurmarket");
        }else if(districtName.equals("Kollam")){
            list.add("Azheekkalthura");
        }else if(districtName.equals("Alappuzha")){
            list.add("Ayiranikudy");
        }else if(districtName.equals("Pathanamthitta")){
            list.add("Azhiyadathuchira");
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();

    }

    /**
     * Builds the district list for the address part of the form and attaches it to
     * SP_add_district, replacing the adapter there. It matches the same state names as
     * populateDistrictSpinner, with the Kerala districts in a different order.
     */
    private  void populateAddDistrictSpinner(String stateName){
        List<String> list = new ArrayList<String>();
        if(stateName.equals("Kerala")){
            list.add("Kasaragod");
            list.add("Kannur");
            list.add("Wayanad");
            list.add("Kozhikode");
            list.add("Palakkad");
            list.add("Thrissur");
            list.add("Ernakulam");
            list.add("Idukki");
            list.add("Malappuram");
            list.add("Kottayam");
            list.add("Thiruvananthapuram");
            list.add("Kollam");
            list.add("Alappuzha");
            list.add("Pathanamthitta");
        }else if(stateName.equals("Tamil Nadu")){
            list.add("Ariyalur");
            list.add("Karur");
            list.add("Nagapattinam");
            list.add("Perambalur");
            list.add("Pudukkottai");
            list.add("Chennai");
        }else if(stateName.equals("Karnadaka")){
            list.add("Bagalkot");
            list.add("Bengaluru Urban");
            list.add("Chitradurga");
            list.add("Dakshina Kannada");
            list.add("Davanagere");
            list.add("Dharwad");
            list.add("Gadag");
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        SP_add_district.setAdapter(dataAdapter);
    }

    /**
     * Root of the inflated layout, kept so loadImageWithGlide can take a context from it.
     */
    View view;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * ButterKnife.bind must come before init and keyboardHide, because both dereference bound
     * views and would throw on unset fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

         view = inflater.inflate(R.layout.voterid_fragment, container, false);
        ButterKnife.bind(this, view);
        init();
        keyboardHide(voterid_LLout);

        Log.i("onCreateView", "onCreateView");

        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        return view;
    }
    /**
     * Clicking bare space in the layout, where no child takes the click, hides the soft keyboard.
     */
    public  void keyboardHide(LinearLayout laout){
        laout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);

            }
        });
    }
    /**
     * Needs an attached activity to reach the input method service. The clicked view's window
     * token tells the service which window to act on. HIDE_NOT_ALWAYS leaves the keyboard up when
     * the user opened it explicitly.
     */
    protected void hideKeyboard(View view)
    {
        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Offers four choices with no placeholder, so the spinner's first report is "FRESH". Through
     * the listener set in init, that hides correction_LL.
     */
    private  void populateAppyForSpinner(){
        List<String> list = new ArrayList<String>();
        list.add("FRESH");
        list.add("CORRECTION");
        list.add("TRANSPOSITION");
        list.add("DELATION");


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        apply_for_spinner.setAdapter(dataAdapter);
    }

    /**
     * The placeholder must stay at index 0 and be spelled exactly as in the listener's "Please
     * select" check. Otherwise the spinner's first report would start the upload screen as soon as
     * the form opens.
     */
    private  void populateAgeProofSpinner(){
        List<String> list = new ArrayList<String>();
        list.add("Please select");
        list.add("BC");
        list.add("SSLC");
        list.add("PASSPORT");
        list.add("PANCARD");
        list.add("LICENCE");
        list.add("AADHAR");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        age_proof_spinner.setAdapter(dataAdapter);
    }

    /**
     * Built like the age proof list, with the address documents accepted. Picking any entry but
     * the placeholder starts the upload screen under the "Address Proof" title.
     */
    private  void populateAddressProofSpinner(){
        List<String> list = new ArrayList<String>();
        list.add("Please select");
        list.add("BANK PASSBOOK");
        list.add("PASSPORT");
        list.add("PANCARD");
        list.add("LICENCE");
        list.add("AADHAR");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        address_proof_spinner.setAdapter(dataAdapter);
    }

    private void extractParams() {

    }
    private void editProfile() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs once per view creation. Listeners are wired first, then the local spinner lists are
     * filled, then the district request starts. Its reply later replaces both district adapters,
     * and the spinner listeners below copy each selection into the fields the save request sends.
     */
    private void init() {
        dialogHelper = new DialogHelper(getActivity());
        radio_gender.setOnCheckedChangeListener(this);
        btnSave.setOnClickListener(this);
        VI_residing_since.setOnClickListener(this);
        EDT_add_photo.setOnClickListener(this);
        TV_disablity.setOnClickListener(this);
        TV_DOB.setOnClickListener(this);

        populateAppyForSpinner();
        populateAgeProofSpinner();
        populateAddressProofSpinner();
        populateStateSpinner();
        // The district spinners have no entries until the reply arrives; without a network an
        // alert is shown at once instead.
        getDistrict(true);
        documents_required_RLout.setOnClickListener(this);

        // Keeps state in step with the spinner. onNothingSelected leaves the last value, and the
        // field stays empty until the first report.
        SP_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                state = (String)adapterView.getItemAtPosition(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // district follows SP_district and, like the other spinner fields, holds the shown text
        // rather than an id.
        SP_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                district = (String)adapterView.getItemAtPosition(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // add_state and add_district are the address part's counterparts of state and district and
        // are sent separately.
        SP_add_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                add_state = (String)adapterView.getItemAtPosition(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        SP_add_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                add_district = (String)adapterView.getItemAtPosition(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Any choice but "FRESH" shows correction_LL. validate applies the same test when it
        // decides whether the electoral roll fields are required.
        apply_for_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                apply_for = (String)adapterView.getItemAtPosition(i);
                if(apply_for.equals("FRESH")){
                    correction_LL.setVisibility(View.GONE);
                }else{
                    correction_LL.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Setting ApiConstants.DOCTITLE before starting the upload screen makes
        // onActivityResultFromHome file the result under "Age Proof". The spinner reports only
        // changes, so choosing the same type again does not reopen the screen.
        age_proof_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                age_proof = (String)adapterView.getItemAtPosition(i);
                if(!age_proof.equals("Please select")){
                    ApiConstants.DOCTITLE = "Age Proof";
                    redirectToMultiImageUploadActivity();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same flow as the age proof spinner, under the "Address Proof" title. DOCTITLE is one
        // shared static, so whichever spinner changed last decides where the next upload result
        // goes.
        address_proof_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                address_proof = (String)adapterView.getItemAtPosition(i);
                if(!address_proof.equals("Please select")){
                    ApiConstants.DOCTITLE = "Address Proof";
                    redirectToMultiImageUploadActivity();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }



    /**
     * Posts every form field, both document maps and the last document type to the server. The
     * text fields are current only after validate, which is why onClick calls validate first. On
     * success the server message is shown and the form cleared. A failed reply goes to
     * ResponseHelper. Without a network an alert is shown and the progress dialog hidden.
     */
    private void addVoterIdDetails(final String memberId, boolean showLoadingDialog) {
        if(showLoadingDialog) {
            dialogHelper.showProgress();
        }

        if(Utilities.isNetworkAvailable(getActivity())) {
            dialogHelper.showProgress();
            CommunicationManager.getInstance(getActivity()).addVoterIDDetails(memberId, apply_for, state, district, assembly,
                    givenName, fatherHusName, DOB, gender, address, add_post, pin_code, add_state, add_district, disabilty, fam_or_neighbour_epic_num,
                    mobile_no, residingSince, imagepathPhoto, age_proof, address_proof, age_proof_file, address_proof_file, part_no_electoral_roll,
                    serial_number_of_electoral_roll, id_card_number, documentUrlListMap, documentFileListMap, type,
                    new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // The progress dialog is hidden before the activity check, so it closes even
                    // when the fragment has been detached.
                    dialogHelper.hideProgress();
                    // The fragment may have left its activity while the request ran.
                    if (getActivity() == null) {
                        return;
                    }
                    Log.i("JSONPROFILE", response.toString()+" "+memberId);
                    if(ResponseHelper.isSuccess(response)) {
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                        // Clearing happens only on a successful reply, so a rejected or failed
                        // request leaves the entries in place for another try.
                        clearForm(voterid_LLout);
                    }
                    else{
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    if (getActivity() == null) {
                        return;
                    }
                    ResponseHelper.handleError(getActivity(), errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // A reply that is not JSON is handled by the JSON overload with a null body,
                    // so both kinds of failure end in ResponseHelper.handleError.
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    /**
     * Requests the apply-for choices from the server. On success it replaces the local four-entry
     * list with the "applyfor" value of each object in "applyfor_details". A malformed reply is
     * logged and leaves the spinner as it was.
     */
    private void getaApplyFor(boolean showLoadingDialog) {
        if(showLoadingDialog) {
            dialogHelper.showProgress();
        }

        dialogHelper.showProgress();

        if(Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getapplyfor(
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            dialogHelper.hideProgress();
                            if(ResponseHelper.isSuccess(response)) {
                                try {
                                    JSONArray jsonArray = response.getJSONArray("applyfor_details");
                                    ArrayList<String> list = new ArrayList<String>();
                                    for(int i=0; i<jsonArray.length(); i++) {
                                        JSONObject result = (JSONObject)jsonArray.get(i);
                                        String applyFor = result.getString("applyfor");
                                        list.add(applyFor);
                                    }
                                    populateApplyForSpinner(list);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            else{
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
                            onFailure(statusCode, headers, throwable, (JSONObject) null);
                        }
                    });
        }
        else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    /**
     * Reads "stateName" from each entry of "state_details". The loop variable state shadows the
     * field of the same name, so the field the save request sends is not touched here.
     */
    private void getState(boolean showLoadingDialog) {
        if(showLoadingDialog) {
            dialogHelper.showProgress();
        }

        dialogHelper.showProgress();

        if(Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getstate(
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            dialogHelper.hideProgress();
                            if(ResponseHelper.isSuccess(response)) {
                                try {
                                    JSONArray jsonArray = response.getJSONArray("state_details");
                                    ArrayList<String> list = new ArrayList<String>();
                                    for(int i=0; i<jsonArray.length(); i++) {
                                        JSONObject result = (JSONObject)jsonArray.get(i);
                                        String state = result.getString("stateName");
                                        list.add(state);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            else{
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
                            onFailure(statusCode, headers, throwable, (JSONObject) null);
                        }
                    });
        }
        else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    /**
     * Replaces the choices of both district spinners with one server list, read from the
     * "districtName" of each object in "district_details". On a JSON error the spinners keep what
     * they had.
     */
    private void getDistrict(boolean showLoadingDialog) {
        if(showLoadingDialog) {
            dialogHelper.showProgress();
        }

        dialogHelper.showProgress();

        if(Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getDistrict(
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            dialogHelper.hideProgress();
                            // A screen turned meanwhile has replaced this fragment.
                            if (getActivity() == null) {
                                return;
                            }
                            ArrayList<String> list = new ArrayList<String>();
                            if(ResponseHelper.isSuccess(response)) {
                                try {
                                    JSONArray jsonArray = response.getJSONArray("district_details");

                                    for(int i=0; i<jsonArray.length(); i++) {
                                        JSONObject result = (JSONObject)jsonArray.get(i);
                                        String dis = result.getString("districtName");
                                        list.add(dis);
                                    }
                                    // The same list goes to both spinners, so after a successful
                                    // reply the electoral and address districts offer identical
                                    // choices.
                                    populateDistrictSpinner(list);
                                    populatePresentDistrictSpinner(list);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            else{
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
                            onFailure(statusCode, headers, throwable, (JSONObject) null);
                        }
                    });
        }
        else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    /**
     * Asks the server for the posts of the given district, passed as its shown text, and reads
     * "post" from each entry of "post_details".
     */
    private void getPost(String district,boolean showLoadingDialog) {
        if(showLoadingDialog) {
            dialogHelper.showProgress();
        }

        dialogHelper.showProgress();

        if(Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getpost(district,
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            dialogHelper.hideProgress();
                            if(ResponseHelper.isSuccess(response)) {
                                try {
                                    JSONArray jsonArray = response.getJSONArray("post_details");
                                    ArrayList<String> list = new ArrayList<String>();
                                    for(int i=0; i<jsonArray.length(); i++) {
                                        JSONObject result = (JSONObject)jsonArray.get(i);
                                        String post = result.getString("post");
                                        list.add(post);
                                    }
                                    populatePostSpinner(list);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            else{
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
                            onFailure(statusCode, headers, throwable, (JSONObject) null);
                        }
                    });
        }
        else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }



    /**
     * Attaches a new adapter, which resets the spinner to its first entry. This overload differs
     * from populateAppyForSpinner in spelling and in parameter.
     */
    private void populateApplyForSpinner(ArrayList<String> list) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        apply_for_spinner.setAdapter(dataAdapter);
    }

    private void populateStateSpinner(ArrayList<String> list) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    private void populatePresentStateSpinner(ArrayList<String> list) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Overload taking a server list. getDistrict reaches this one because its argument is an
     * ArrayList, not the String version that picks a hard-coded list.
     */
    private void populateDistrictSpinner(ArrayList<String> list) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SP_district.setAdapter(dataAdapter);
    }

    /**
     * Does the same for the address district spinner.
     */
    private void populatePresentDistrictSpinner(ArrayList<String> list) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SP_add_district.setAdapter(dataAdapter);
    }

    private void populatePostSpinner(ArrayList<String> list) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Callback from EditProfileCallback; it only confirms with a short toast.
     */
    @Override
    public void onProfileUpdated() {
        Toast.makeText(getActivity(), "Profile updated", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the upload screen for the current member under request code 9, the code
     * onActivityResultFromHome checks. The result is filed under whatever ApiConstants.DOCTITLE
     * holds at that moment.
     */
    private void redirectToMultiImageUploadActivity(){
        Intent i = new Intent(getActivity(), UploadDocumentActivity.class);
        i.putExtra("userid",memberId);
        startActivityForResult(i,9);
    }

    /**
     * Handles results from the documents dialog. Code 203 turns the returned image paths into one
     * PDF, as does 112 for images uploaded from the device; otherwise code 112 records existing
     * documents as URLs. These codes must stay equal to the ones passed to DocumentsRecyclerAdapter
     * in openDocumentsDialog. Code 1 (ADD_PHOTO) keeps the picked photo. Request code 9 is handled
     * in onActivityResultFromHome, not here.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        selectedImagesFileList = new ArrayList<>();
        final Context context = getActivity();

        // Cancelled or failed results change nothing, including the maps.
        if (resultCode == Activity.RESULT_OK) {
            // The photo picked through "add photo" is sent as the photo file.
            if (requestCode == ADD_PHOTO) {
                imagepathPhoto = getPath(data.getData());
                ArrayList<File> files = new ArrayList<>();
                files.add(new File(imagepathPhoto));
                // The fixed key "Photo" equals the documents dialog's photo title. A PDF filed
                // under that title replaces this entry, and a newly picked photo replaces such a
                // PDF.
                documentFileListMap.put("Photo", files);
            }
            // UploadDocumentActivity's "upload from device" (112 with UPLOAD_FILE_DOC) returns the
            // picked image paths as the device picker (ID_DEV_FILE_CODE) does.
            if (requestCode == ApiConstants.ID_DEV_FILE_CODE || (requestCode == 112 && data.getBooleanExtra("UPLOAD_FILE_DOC", false))) {
                // Java assertions are off unless enabled, so the assert below does not stop a null
                // list at run time.
                mResults = data.getStringArrayListExtra("selector_results");

                assert mResults != null;

                StringBuilder sb = new StringBuilder();

                // title and type are kept in fields; addVoterIdDetails sends type with the form.
                title = data.getStringExtra("title");
                type  = data.getStringExtra("type");


                String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                try {

                    // The PDF is named from ApiConstants.DOCTITLE but filed under the title held
                    // by the documents dialog's adapter. Each put replaces the earlier list, so
                    // one title holds one PDF.
                    File pdfFile = new MultipleImages(mResults, ApiConstants.DOCTITLE, getActivity()).createPdf();

                    ArrayList<File> files = new ArrayList<>();
                    files.add(pdfFile);
                    documentFileListMap.put(documentsRecyclerAdapter.doctitle, files);


                } catch (IOException e) {
                    e.printStackTrace();
                } catch (DocumentException e) {
                    e.printStackTrace();
                }

            }

            // Excluding UPLOAD_FILE_DOC means every 112 result takes exactly one of the two
            // branches.
            if (requestCode == 112 && !data.getBooleanExtra("UPLOAD_FILE_DOC", false)) {

                // Unchecked cast of the serializable extra; a list of any other element type fails
                // only when the loop reads it.
                selectedImagesSers = (List<SelectedImagesSer>) data.getSerializableExtra("ARRAYLIST");
                title = data.getStringExtra("title");
                type  = data.getStringExtra("type");

                System.out.print("selectedImagesSers"+selectedImagesSers.toString());

                // Only "mydocument" results are recorded (Cancel returns no type). The URLs are
                // stored under the returned title, replacing any earlier list for that title.
                if (type != null && type.equals("mydocument")) {

                    ArrayList<String> docList = new ArrayList<>();
                    for (SelectedImagesSer selectedImagesSer : selectedImagesSers) {
                        String url = selectedImagesSer.getUrl_file();
                        docList.add(url);
                    }

                    documentUrlListMap.put(title, docList);
                }



            }

        }
    }


    /**
     * Recreated at the start of each result method; onActivityResultFromHome fills it with the
     * picked paths.
     */
    ArrayList<SelectedImages> selectedImagesFileList;
    ArrayList<SelectedImages> selectedImagesFileListTitle;
    List<SelectedImagesSer> selectedImagesSers;
    String username = "";
    String accountId = "";
    String userId = "";
    String[] allContacts = null;
    /**
     * Title of the latest 112 result. type below starts empty and is sent as is if no such result
     * has arrived.
     */
    String title = "";

    String type = "";

    ArrayList<String> documentListPhoto = new ArrayList<>();
    ArrayList<SelectedImages> documentListFilePhoto = new ArrayList<>();
    ArrayList<String> documentListAgeProof = new ArrayList<>();
    ArrayList<String> documentListAddressProof = new ArrayList<>();

    ArrayList<File> listFilePhoto = new ArrayList<>();
    ArrayList<File> fileListAgeProof = new ArrayList<>();
    ArrayList<File> fileListAddressProof = new ArrayList<>();
    HashMap<String, ArrayList<String>> documentListMap = new HashMap<>();
    /**
     * Picked image paths per DOCTITLE from onActivityResultFromHome. clearForm does not empty this
     * map.
     */
    HashMap<String, ArrayList<SelectedImages>> mapSelectedImagesFile = new HashMap<>();
    /**
     * Rows of the uploaded-documents list, rebuilt when the documents dialog's OK is pressed and
     * emptied by clearForm.
     */
    ArrayList<SelectedImages> uploadDocArray = new ArrayList<>();

    /**
     * Turns a content URI into a file path by querying the MediaStore DATA column and reading the
     * first row. managedQuery lets the activity own the cursor, and getColumnIndexOrThrow throws
     * if the provider has no such column.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().managedQuery(uri, projection, null, null, null);

        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Loads an image with Glide into the given view, showing the avatar placeholder while loading
     * and on error. An exception thrown while setting up the load is caught and ignored.
     */
    private void loadImageWithGlide(String uri, ImageView targetImageView) {

        try {
            Glide.with(view.getContext())
                    .load(uri)
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .dontAnimate()
                    .into(targetImageView);
        } catch (Exception e) {
        }
    }





    String userSpinnerUserId = "";
    /**
     * Each call builds a new dialog and a new DocumentsRecyclerAdapter. onActivityResult later
     * reads the title from whichever adapter was created last.
     */
    private void openDocumentsDialog(ArrayList<DocumentTypeModel> arrayListDocuments) {
        // A tap outside closes the dialog without running the OK handler, so the uploaded list
        // stays as it was.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.popup_document_details);
        RecyclerView recyclerView = (RecyclerView)dialog.findViewById(R.id.RV_documents);
        Button btnOk = (Button)dialog.findViewById(R.id.btn_OK);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every file from every title is flattened into one list, so each generated PDF
                // becomes its own row. The rows are rebuilt from both maps on each press.
                uploadDocArray.clear();
                ArrayList<File> aListFiles = new ArrayList<>();
                // HashMap order is not defined, so the titles' files may appear in any order.
                for (Map.Entry<String, ArrayList<File>> stringListEntry : documentFileListMap.entrySet()) {

                    aListFiles.addAll(stringListEntry.getValue());

                }

                for (File file:aListFiles) {
                    SelectedImages selectedImages = new SelectedImages();

                    String filename =file.getName();

                    // For example, a file named "Age Proof:1.pdf" is listed as "Age Proof", while
                    // "photo.jpg" is listed whole.
                    if (filename.contains(":")){
                        String titleName = filename.substring(0, filename.indexOf(":"));
                        selectedImages.setImageName(titleName);
                    } else {
                        selectedImages.setImageName(filename);
                    }


                    selectedImages.setType("files");
                    uploadDocArray.add(selectedImages);

                }



                // URL entries make one row per title rather than one per URL, so a title with
                // three URLs appears once, marked "url".
                for (Map.Entry<String, ArrayList<String>> stringListEntry : documentUrlListMap.entrySet())
                {
                    SelectedImages selectedImages = new SelectedImages();

                    String filename = stringListEntry.getKey();

                    if (filename.contains(":")){
                        String titleName = filename.substring(0, filename.indexOf(":"));
                        selectedImages.setImageName(titleName);
                    } else {
                        selectedImages.setImageName(filename);
                    }

                    selectedImages.setType("url");
                    uploadDocArray.add(selectedImages);
                }


                // A fresh adapter is attached on each press; clearForm later reattaches this same
                // one.
                recyclerView_uploaded_docs.setLayoutManager(new LinearLayoutManager(getActivity()));
                documentsUplaodedRecyclerAdapter = new DocumentsUplaodedRecyclerAdapter(getActivity(), uploadDocArray);
                recyclerView_uploaded_docs.setAdapter(documentsUplaodedRecyclerAdapter);
                dialog.dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 112 and ID_DEV_FILE_CODE are the request codes the adapter uses. They must match the
        // branches in onActivityResult.
        documentsRecyclerAdapter = new DocumentsRecyclerAdapter(getActivity(), arrayListDocuments,memberId, 112, ApiConstants.ID_DEV_FILE_CODE);
        recyclerView.setAdapter(documentsRecyclerAdapter);
        dialog.show();
    }
    /**
     * Builds the popup on first use only, keyed on dropDownUserRecyclerAdapter being null. Later
     * calls just reshow pw and ignore their datalist and tv arguments. The popup takes the
     * anchor's width as it was at that first call.
     */
    private void initiatePopUp(ArrayList<String> datalist, TextView tv, TextView spinner_spinner_user_multiselect) {
        if (dropDownUserRecyclerAdapter == null) {

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);

            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.popup_assisted_multi,
                    (ViewGroup) getActivity().findViewById(R.id.PopUpView));
            pw = new PopupWindow(layout, spinner_spinner_user_multiselect.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            pw.setBackgroundDrawable(new BitmapDrawable());
            pw.setTouchable(true);
            pw.setOutsideTouchable(true);
            pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touches dismiss the popup and are consumed; all other touches pass through
            // to its content.
            pw.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        pw.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            pw.setContentView(layout);
            pw.showAsDropDown(spinner_spinner_user_multiselect);
            pw.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                }
            });

            RecyclerView list = (RecyclerView) layout.findViewById(R.id.dropDownList);

            dropDownUserRecyclerAdapter = new DropDownUserRecyclerAdapter(getActivity(), datalist, tv);
            list.setAdapter(dropDownUserRecyclerAdapter);
            list.setLayoutManager(new LinearLayoutManager(getActivity()));
            boolean hasStableIds = dropDownUserRecyclerAdapter.hasStableIds();

        } else {

            // Reuses the popup and list built on the first call.
            pw.showAsDropDown(spinner_spinner_user_multiselect);
        }

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return false;
    }

    /**
     * Maps the checked button to the text sent as gender. Any other id, such as the -1 a cleared
     * group reports, keeps the previous value.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Only events from radio_gender are acted on.
        if(radioGroup==radio_gender)
        {
            if(i==RB_gender_male.getId())
            {
                gender = "Male";
            }
            else if(i==RB_gender_female.getId())
            {
                gender = "Female";
            }

        }
    }

    /**
     * Shows the spinner date picker with this fragment as the callback, so onDateSet runs when the
     * user confirms. The month is zero-based, since onDateSet adds one: showDate(1980, 0, 1, ...)
     * opens at 1 January 1980.
     */
    void showDate(int year, int monthOfYear, int dayOfMonth, int spinnerTheme) {
        new SpinnerDatePickerDialogBuilder()
                .context(getActivity())
                .callback(this)
                .spinnerTheme(spinnerTheme)
                .defaultDate(year, monthOfYear, dayOfMonth)
                .build()
                .show();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if(view.getId()== apply_for_spinner.getId())
        {
            apply_for = (String)adapterView.getItemAtPosition(i);
        }
        else if(view.getId()== age_proof_spinner.getId())
        {
            address_proof = (String)adapterView.getItemAtPosition(i);
        }
        else if(view.getId()== address_proof_spinner.getId())
        {
            address_proof_file = (String)adapterView.getItemAtPosition(i);
        }
    }


    @Override
    public void onClick(View view) {
        if(view.getId()==btnSave.getId())
        {
            // validate must run first. It copies the text fields into the strings
            // addVoterIdDetails sends, and it returns false at the first empty or invalid one.
            if(validate()) {
              addVoterIdDetails(memberId, false);
            }
        }
        else if(view.getId()==TV_DOB.getId())
        {

            showDate(1980, 0, 1, R.style.NumberPickerStyle);
            // Setting the target after showDate is enough, because the picker calls back only
            // after the user confirms.
            dateSettingText = TV_DOB;
        }
        else if(view.getId()==VI_residing_since.getId())
        {
            showDate(1980, 0, 1, R.style.NumberPickerStyle);
            dateSettingText = TV_DOB;
            // The second assignment wins, so a confirmed date lands in VI_residing_since.
            dateSettingText = VI_residing_since;

        }
        else if(view.getId()==TV_disablity.getId())
        {
            ArrayList<String> list = new ArrayList<>();
            list.add("Visual");
            list.add("Speech");
            list.add("Locomotor");
            list.add("Other");

            // The same TextView is both the anchor whose width the popup takes and the view handed
            // to the list adapter.
            initiatePopUp(list, TV_disablity, TV_disablity);
            TV_disablity.requestFocus();
        }
        else if(view.getId()==EDT_add_photo.getId())
        {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The chosen image comes back to onActivityResult under ADD_PHOTO and is stored under
            // "Photo".
            startActivityForResult(Intent.createChooser(intent, "Complete action using"), ADD_PHOTO);
        }
        else if(view.getId()==documents_required_RLout.getId())
        {
            // The three titles are the same strings the proof spinners put in
            // ApiConstants.DOCTITLE and the key the picked photo uses. Both routes therefore write
            // the same map entries, and the later write wins.
            final ArrayList<DocumentTypeModel> documentList = new ArrayList<>();

            DocumentTypeModel documentTypeModel = new DocumentTypeModel();
            documentTypeModel.setDocumentTitle("Age Proof");
            documentTypeModel.setDocumentDispStr("Age Proof:\nBC | SSLC Book | Passport | PAN Card | Licence | Adhar Card");
            documentList.add(documentTypeModel);

            DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
            documentTypeModel1.setDocumentTitle("Address Proof");
            documentTypeModel1.setDocumentDispStr("Address Proof: \nBank Passbook | Passport | PAN Card | Licence | Aadhar Card");
            documentList.add(documentTypeModel1);

            DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
            documentTypeModel2.setDocumentTitle("Photo");
            documentTypeModel2.setDocumentDispStr("Photo");
            documentList.add(documentTypeModel2);


            openDocumentsDialog(documentList);
        }
    }

    /**
     * Opens EditProfileActivity with the userId field as an extra, without waiting for a result.
     */
    private void redirectToEditProfile() {
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }
    /**
     * Checks the fields in screen order and stops at the first problem: it shows an alert, focuses
     * that view and returns false. Each passing value is copied into its String field along the
     * way, so after a failure only the fields before it are current. State, district and gender
     * are not checked here; they come from their listeners.
     */
    private boolean validate() {
        // Starts false and becomes true only at the two points where every required field has
        // passed.
        boolean isValid = false;

        // The apply-for list has no "Please select" entry, so this check only catches a spinner
        // that has not yet reported a selection.
        if(apply_for.equals("Please select")) {
            dialogHelper.showValidationAlert(R.string.apply_for_missing, R.string.please_enter_apply_for);
            apply_for_spinner.requestFocus();
        }

        else{
            assembly = EDT_assembly.getText().toString();
            // trim().isEmpty() also rejects text made only of spaces, such as "   ".
            if(assembly==null||assembly.trim().isEmpty())
            {
                dialogHelper.showValidationAlert(R.string.assembly_missing, R.string.please_enter_assembly);
                EDT_assembly.requestFocus();
            }
            else{
                givenName = ED_name.getText().toString();
                if(givenName==null||givenName.trim().isEmpty())
                {
                    dialogHelper.showValidationAlert(R.string.name_missing, R.string.please_enter_name);
                    ED_name.requestFocus();
                }
                else{
                    fatherHusName = ED_fater_hus_name.getText().toString();
                    if(fatherHusName==null||fatherHusName.trim().isEmpty())
                    {
                        dialogHelper.showValidationAlert(R.string.fater_hus_name_missing, R.string.please_enter_father_or_hus_name);
                        ED_fater_hus_name.requestFocus();
                    }
                    else{
                        DOB = TV_DOB.getText().toString();
                        if(DOB==null||DOB.trim().isEmpty())
                        {
                            dialogHelper.showValidationAlert(R.string.date_of_birth_missing, R.string.please_select_date_of_birthday);
                            TV_DOB.requestFocus();
                        }
                        else{
                            address = EDT_Address.getText().toString();

                            if(address==null||address.trim().isEmpty())
                            {
                                dialogHelper.showValidationAlert(R.string.address_missing, R.string.please_enter_address);
                                EDT_Address.requestFocus();
                            }
                            else{
                                add_post = ED_add_post.getText().toString();
                                if(add_post==null||add_post.trim().isEmpty())
                                {
                                    dialogHelper.showValidationAlert(R.string.addpost_missing, R.string.please_enter_addpost);
                                    ED_add_post.requestFocus();
                                }
                                else{
                                    pin_code = ED_add_pincode.getText().toString();
                                    if(pin_code==null||pin_code.trim().isEmpty())
                                    {
                                        dialogHelper.showValidationAlert(R.string.pincode_missing, R.string.please_enter_pin_code);
                                        ED_add_pincode.requestFocus();
                                    }
                                    else{
                                        mobile_no = ED_mobile_no.getText().toString();
                                        if(mobile_no==null||mobile_no.trim().isEmpty())
                                        {
                                            dialogHelper.showValidationAlert(R.string.mobile_missing, R.string.please_enter_mobile);
                                            ED_mobile_no.requestFocus();
                                        }
                                        else{
                                            boolean mobileNumberInvalid = false;
                                            // Lengths 7 to 12 pass, counted on the untrimmed text.
                                            // "12345" (5) fails and "9876543210" (10) passes;
                                            // spaces or a leading "+" count as characters.
                                            if(mobile_no.length() < 7 || mobile_no.length() > 12) {
                                                mobileNumberInvalid = true;
                                            }
                                            if(mobileNumberInvalid) {
                                                dialogHelper.showValidationAlert(R.string.mobile_invalid, R.string.please_enter_valid_mobile);
                                                ED_mobile_no.requestFocus();
                                            }
                                            else{
                                                residingSince = VI_residing_since.getText().toString();
                                                if(residingSince==null||residingSince.trim().isEmpty())
                                                {
                                                    dialogHelper.showValidationAlert(R.string.residing_since_missing, R.string.please_enter_residing_since);
                                                    VI_residing_since.requestFocus();
                                                }
                                                else{
                                                    // Disability and the family or neighbour EPIC number
                                                    // are optional and copied without checks. Disability
                                                    // is whatever text TV_disablity shows.
                                                    disabilty = TV_disablity.getText().toString();
                                                    fam_or_neighbour_epic_num = ED_fam_or_neighbour_epic_num.getText().toString();

                                                    // Part number, serial number and ID card number are
                                                    // required for every choice except "FRESH". This is
                                                    // the same rule that shows correction_LL in the
                                                    // apply-for listener. "FRESH" sends them empty.
                                                    part_no_electoral_roll = serial_number_of_electoral_roll = id_card_number = "";
                                                    if(!apply_for.equals("FRESH")){
                                                        part_no_electoral_roll = ED_part_no_electoral_roll.getText().toString();

                                                        if(part_no_electoral_roll==null||part_no_electoral_roll.trim().isEmpty())
                                                        {
                                                            dialogHelper.showValidationAlert(R.string.part_no_electoral_roll_missing, R.string.part_no_electoral_roll_missing);
                                                            ED_part_no_electoral_roll.requestFocus();
                                                        }
                                                        else{
                                                            serial_number_of_electoral_roll = ED_serial_number_of_electoral_roll.getText().toString();
                                                            if(serial_number_of_electoral_roll==null||serial_number_of_electoral_roll.trim().isEmpty())
                                                            {
                                                                dialogHelper.showValidationAlert(R.string.serial_no_electoral_roll_missing, R.string.serial_no_electoral_roll_missing);
                                                                ED_serial_number_of_electoral_roll.requestFocus();
                                                            }
                                                            else{
                                                                id_card_number = ED_id_card_number.getText().toString();
                                                                if(id_card_number==null||id_card_number.trim().isEmpty())
                                                                {
                                                                    dialogHelper.showValidationAlert(R.string.id_card_number_missing, R.string.please_enter_d_card_number);
                                                                    ED_id_card_number.requestFocus();
                                                                }
                                                                else{
                                                                    isValid = true;
                                                                }
                                                            }
                                                        }

                                                    }else{
                                                        // For "FRESH" the roll fields stay empty and the
                                                        // form is accepted.
                                                        isValid = true;
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isValid;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Counterpart of onActivityResult for request code 9, reached only when the caller passes the
     * result here. The proof spinner that opened the upload screen has set ApiConstants.DOCTITLE.
     * Images uploaded from the device are stored as "file" entries and as one PDF under that
     * title; documents chosen from My documents are stored as URLs under it (Cancel returns
     * neither). Each result replaces the previous one for the same title.
     */
    public void onActivityResultFromHome(final int requestCode, final int resultCode, final Intent data) {
        selectedImagesFileList = new ArrayList<>();

        // A result without UPLOAD_FILE_DOC falls through to the next test, which accepts only type
        // "mydocument".
        if (requestCode == 9 && resultCode == Activity.RESULT_OK && data.getBooleanExtra("UPLOAD_FILE_DOC", false)) {
            mResults = data.getStringArrayListExtra("selector_results");

            assert mResults != null;

            StringBuilder sb = new StringBuilder();
            sb.append(String.format("Totally %d images selected:", mResults.size())).append("\n");

            // Each path becomes a "file" entry, and the list is kept per title in
            // mapSelectedImagesFile.
            for (String result : mResults) {
                SelectedImages selectedImages = new SelectedImages();

                sb.append(result).append("\n");
                selectedImages.setImageName(result);
                selectedImages.setType("file");
                selectedImagesFileList.add(selectedImages);
            }

            mapSelectedImagesFile.put(ApiConstants.DOCTITLE, selectedImagesFileList);
            // They are sent as one PDF under the proof's title, as the documents dialog sends its own.
            try {
                ArrayList<File> files = new ArrayList<>();
                files.add(new MultipleImages(mResults, ApiConstants.DOCTITLE, getActivity()).createPdf());
                documentFileListMap.put(ApiConstants.DOCTITLE, files);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 9 && resultCode == Activity.RESULT_OK && "mydocument".equals(data.getStringExtra("type"))) {
            // Documents chosen from My documents are sent by their URLs under the proof's title.
            ArrayList<String> docList = new ArrayList<>();
            // Unchecked cast of the serializable extra to the same list type onActivityResult
            // uses.
            for (SelectedImagesSer selectedImagesSer : (List<SelectedImagesSer>) data.getSerializableExtra("ARRAYLIST")) {
                docList.add(selectedImagesSer.getUrl_file());
            }
            documentUrlListMap.put(ApiConstants.DOCTITLE, docList);
        }
    }



    /**
     * Formats the chosen date as day-month-year with a two-digit day and month. For example, year
     * 1980, monthOfYear 0 and day 5 give "05-01-1980". The month arrives zero-based, hence the +1.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        int actualMont = monthOfYear+1;
        String realMonth = "";
        String realDay = "";
        if(actualMont<10)
        {
            realMonth = "0"+actualMont;
        }
        else{
            realMonth = ""+actualMont;
        }
        if(dayOfMonth<10)
        {
            realDay = "0"+dayOfMonth;
        }
        else{
            realDay = ""+dayOfMonth;
        }
        dateSettingText.setText(realDay + "-" + realMonth + "-" + year);
        // The text is also copied into the matching field, though validate reads the TextViews
        // again before sending.
        if (dateSettingText == TV_DOB)
        {
            DOB = dateSettingText.getText().toString().trim();
        } else if (dateSettingText == VI_residing_since)
        {
            residingSince = dateSettingText.getText().toString().trim();
        }

    }
    /**
     * Walks the view tree depth first, clearing every EditText and unchecking every CheckBox and
     * ToggleButton. Spinners and the gender group keep their selections, and so do the String
     * fields behind them.
     */
    private void clearForm(ViewGroup group)
    {
        for (int i = 0, count = group.getChildCount(); i < count; ++i) {
            View view = group.getChildAt(i);
            if (view instanceof EditText) {
                ((EditText) view).setText("");
            }

            if(view instanceof CheckBox) {
                ((CheckBox) view).setChecked(false);
            }

            if(view instanceof ToggleButton) {
                ((ToggleButton) view).setChecked(false);
            }

            // Only groups with children are entered. Each nested call also runs the resets below,
            // so they repeat once per nested group.
            if(view instanceof ViewGroup && (((ViewGroup) view).getChildCount() > 0))
                clearForm((ViewGroup) view);
        }
        // The two date fields are reset here by name, whatever the walk did, and given their hints
        // back.
        TV_DOB.setText("");
        TV_DOB.setHint("Date of Birth");

        VI_residing_since.setText("");
        VI_residing_since.setHint("Residing Since");


        // Empties both document maps and the uploaded rows, so the next save sends no documents
        // unless new ones are attached.
        documentUrlListMap.clear();
        documentFileListMap.clear();
        uploadDocArray.clear();

        // Reattaching the adapter makes the list redraw. It is null if the documents dialog's OK
        // was never pressed.
        recyclerView_uploaded_docs.setAdapter(documentsUplaodedRecyclerAdapter);
    }
}
