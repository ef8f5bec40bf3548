/*
 * Shows a long applicant form, checks it and posts it with attached documents through
 * CommunicationManager.addEDistrict. onCreateView inflates the layout, binds the views with
 * ButterKnife and runs init, which wires the listeners, fills the religion and caste spinners and
 * requests the district list from the server. The user picks what they apply for in a multi-select
 * popup and then opens a documents dialog. Picker results come back to onActivityResult, which
 * keeps PDFs built from images in documentFileListMap and chosen document URLs in
 * documentUrlListMap. Save runs validate, which copies each view into a string field, and only a
 * true result submits those fields; a successful reply clears the form, both maps and the popup
 * adapter.
 */
package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.pelreto.ewallet.adapter.DocumentsSubFilesRecyclerAdapter;
import com.pelreto.ewallet.adapter.DocumentsUplaodedRecyclerAdapter;
import com.pelreto.ewallet.adapter.DropDownFilesRecyclerAdapter;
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

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spinnerdatepicker.DatePicker;
import spinnerdatepicker.DatePickerDialog;
import spinnerdatepicker.SpinnerDatePickerDialogBuilder;

/**
 * The fragment is its own click, date-set and radio-group listener, which is why init registers
 * views with this and why onClick and onCheckedChanged dispatch on the view or group that fired.
 */
public class EDistrictFormFragment extends Fragment implements EditProfileCallback, View.OnClickListener, DatePickerDialog.OnDateSetListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    private final static int PERMISSION_REQUEST_CODE = 1;
    public static final int REQUEST_CODE_EDIT_PROFILE = 1000;
    /**
     * The text view that onDateSet writes into. onClick sets it to the date-of-birth field when
     * the picker opens, and onDateSet compares against that same field to decide whether to
     * recompute the age.
     */
    TextView dateSettingText;
    static public boolean fetchProfile = true;
    /**
     * The documents dialog. openDocumentsDialog builds a new one on each call, and its OK button
     * dismisses it.
     */
    Dialog dialog;
    /**
     * Root of the inflated layout, kept so later code can reach a context through it.
     */
    View view;
    /**
     * Root container of the form. Tapping it hides the keyboard, and clearForm walks it
     * recursively to blank the inputs.
     */
    @Bind(R.id.edist_LLout)
    LinearLayout edist_LLout;
    @Bind(R.id.btnSave)
    Button btnSave;
    @Bind(R.id.ED_tobe_proceed_before)
    EditText ED_tobe_proceed_before;
    @Bind(R.id.ED_prev_regno)
    EditText ED_prev_regno;
    @Bind(R.id.ED_name)
    EditText ED_name;
    /**
     * A TextView rather than an EditText, because its text comes only from the date picker in
     * onDateSet and not from typing.
     */
    @Bind(R.id.ED_date_of_birth)
    TextView ED_date_of_birth;
    @Bind(R.id.radio_gender)
    RadioGroup radio_gender;
    @Bind(R.id.RB_gender_male)
    RadioButton RB_gender_male;
    @Bind(R.id.RB_gender_female)
    RadioButton RB_gender_female;
    @Bind(R.id.ED_age)
    EditText ED_age;
    @Bind(R.id.ED_house_name)
    EditText ED_house_name;
    @Bind(R.id.ED_house_number)
    EditText ED_house_number;
    @Bind(R.id.ED_locality)
    EditText ED_locality;
    @Bind(R.id.ED_post_office)
    EditText ED_post_office;
    @Bind(R.id.ED_pincode)
    EditText ED_pincode;
    /**
     * Filled from the server list by populatedistrictSpinner; validate reads its current selection
     * as the district.
     */
    @Bind(R.id.ED_district)
    Spinner ED_district;
    @Bind(R.id.ED_taluk)
    EditText ED_taluk;
    @Bind(R.id.ED_village)
    EditText ED_village;
    @Bind(R.id.ED_loclalbody)
    EditText ED_localbody;
    @Bind(R.id.ED_father_name)
    EditText ED_father_name;
    /**
     * Choosing an item here replaces the father's caste list through the listener set in init.
     */
    @Bind(R.id.ED_father_religion)
    Spinner ED_father_religion;
    @Bind(R.id.ED_father_caste)
    Spinner ED_father_caste;
    @Bind(R.id.ED_mother_name)
    EditText ED_mother_name;
    @Bind(R.id.ED_mother_religion)
    Spinner ED_mother_religion;
    @Bind(R.id.ED_mother_caste)
    Spinner ED_mother_caste;
    /**
     * The marital-status RadioGroup. Its checked button sets martial_status, which decides whether
     * validate requires a spouse name.
     */
    @Bind(R.id.RB_martial_status)
    RadioGroup RB_martial_status;
    @Bind(R.id.RB_for_married)
    RadioButton RB_for_married;
    @Bind(R.id.RB_for_unmarried)
    RadioButton RB_for_unmarried;
    @Bind(R.id.ED_spouse_name)
    EditText ED_spouse_name;
    @Bind(R.id.ED_guardian)
    EditText ED_guardian;
    @Bind(R.id.ED_mobile_no)
    EditText ED_mobile_no;
    @Bind(R.id.ED_ration_card_no)
    EditText ED_ration_card_no;
    @Bind(R.id.ED_election_id_card_no)
    EditText ED_election_id_card_no;
    @Bind(R.id.ED_aadhaar_no)
    EditText ED_aadhaar_no;
    @Bind(R.id.ED_sslc_reg_no)
    EditText ED_sslc_reg_no;
    @Bind(R.id.ED_sslc_year)
    EditText ED_sslc_year;
    /**
     * Tap target for the documents dialog. onClick opens the dialog only when the applying-for
     * text is not blank.
     */
    @Bind(R.id.documents_required_RLout)
    RelativeLayout documents_required_RLout;
    /**
     * Shows the chosen applications. It is handed to DropDownFilesRecyclerAdapter as its text view
     * and is also the popup's anchor; validate refuses to submit while its text is blank.
     */
    @Bind(R.id.TV_applying_for)
    TextView TV_applying_for;
    /**
     * The string fields from here to the caste fields hold the values that validate copies out of
     * the views and addEDistrictDetails sends, so they are current only right after validate
     * returns true.
     */
    String tobe_proceed_before = "";
    String prev_regno = "";
    /**
     * gender and martial_status are changed only by the radio listener, not by validate, so when
     * no button is ever checked the defaults "Male" and "Single" are what gets sent.
     */
    String name = ""; String dob = ""; String age = "0"; String gender = "Male";
    String house_name = ""; String house_number = ""; String locality = "";
    String post_office = ""; String pincode = ""; String localbody = "";
    String fatherName = ""; String motherName = ""; String spouseName = "";
    String guardian = ""; String district = ""; String taluk = "";
    String village = ""; String aadhaar_no = ""; String mobile_number = "";
    String ration_card_no = ""; String election_id_card_no = ""; String sslc_regno = "";
    /**
     * The default "Single" means a spouse name is optional until the married button is checked.
     */
    String sslc_year = ""; String martial_status = "Single"; String father_religion = "";
    String mother_religion = ""; String father_caste = ""; String mother_caste = "";

    String income_File = ""; String nativity_File = ""; String oneandsame_File = "";
    String remarriage_File = ""; String life_File = ""; String relationshil_File = "";
    String location_File = ""; String solveny_File = ""; String dependency_File = "";
    String casteCommunity_File = ""; String possession_File = ""; String widowOrWidower_File = "";
    String destitute_File = ""; String domicile_File = ""; String conversionFile = "";
    String legalHeirshil_File = ""; String nonAttachment_File = ""; String valuation_File = "";
    String family_File = "";   String applying_for = "";

    ArrayList<String> applyingForlist;
    User user;
   JSONObject profileJsonObject;
    /**
     * Static, so every instance of this fragment shares the same list. Nothing in this class adds
     * to it; it is passed to addEDistrict and emptied by clearForm after a successful submission.
     */
    public static ArrayList<String> applyFor = new ArrayList<String>();
    /**
     * PDFs built from picked images, keyed by ApiConstants.DOCTITLE. Each new PDF is appended to
     * the list under that key, and the whole map is sent with the form.
     */
    HashMap<String, ArrayList<File>> documentFileListMap = new HashMap<String, ArrayList<File>>();
    /**
     * URLs of chosen existing documents, keyed by the title that came back with the picker result.
     * A new result under the same title replaces the earlier list rather than adding to it.
     */
    HashMap<String, ArrayList<String>> documentUrlListMap = new HashMap<String, ArrayList<String>>();
   DocumentsSubFilesRecyclerAdapter documentsRecyclerAdapter;
android.app.DatePickerDialog datePickerDialog;
    String[] strArrDate;
    String[] strArrAutograph;
    String[] autographsFromServer;
    String[] autherIdsfromserver;
    DropDownUserRecyclerAdapter dropDownUserRecyclerAdapter;
    /**
     * Set only through setEditMode, from the two-argument newInstance.
     */
    boolean editMode = false;
    int flagCall = 0;
    ArrayList<String> arrayListName = new ArrayList<>();
    ArrayList<String> arrayListImages = new ArrayList<>();
    DialogHelper dialogHelper;
    String username = "";
    String phoneNO;
    String accountId = "";
    private ContentProvider contentResolver;

    /* member profile */
    String memberId;
    UserAuthResponse userAuthResponse;
    String userId = "";
    String[] allContacts = null;
    /**
     * Image paths from the last picker result, read from the "selector_results" extra and turned
     * into one PDF.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    String userSpinnerUserId = "";

    @Bind(R.id.recyclerView_uploaded_docs)
    RecyclerView recyclerView_uploaded_docs;

    /**
     * The applying-for adapter stays null until the first popup is built. Its
     * stringUserListPojoHashMap supplies the document types for the documents dialog, and
     * clearForm sets it back to null so the next tap builds a fresh popup.
     */
    DropDownFilesRecyclerAdapter dropDownFilesRecyclerAdapter,dropDownFilesRecyclerAdapterAppluFor;
    /**
     * pwApply is created once per application, on the first popup call, and shown again on later
     * taps.
     */
    PopupWindow pw,pwApply,pwLang;

    /**
     * Documents chosen in the picker, read from the "ARRAYLIST" extra of a request-111 result.
     */
    List<SelectedImagesSer> selectedImagesSers;
    /**
     * Overwritten by each picker result and sent with the submission, so only the value from the
     * most recent result reaches the server.
     */
    String type="";
    /**
     * Title of the last picker result. For URL documents it becomes the key in documentUrlListMap.
     */
    String title = "";
    /**
     * Rebuilt over uploadDocArray on each OK press in the documents dialog. clearForm sets it on
     * the list again after the rows are cleared.
     */
    DocumentsUplaodedRecyclerAdapter documentsUplaodedRecyclerAdapter;
    /**
     * Rows for the uploaded-documents list. Each OK press in the documents dialog rebuilds it
     * from the document maps, and clearForm empties it.
     */
    ArrayList<SelectedImages> uploadDocArray = new ArrayList<>();
    DropDownUserRecyclerAdapter dropDownUserRecyclerAdapterQual,dropDownUserRecyclerAdaptereLang;
    /**
     * Creates the fragment without a member id, so the submission goes out with a null memberId.
     */
    public static EDistrictFormFragment getInstance() {
        EDistrictFormFragment fragment = new EDistrictFormFragment();
        return fragment;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * True whenever a member id was supplied through newInstance or setMemberId.
     */
    public boolean isMemberProfile() {
        return getMemberId() != null;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Same as getInstance but stores the member id, which later goes to addEDistrict and the
     * documents adapter; the log line carries fixed text only.
     */
    public static EDistrictFormFragment newInstance(String memberId) {
        EDistrictFormFragment fragment = new EDistrictFormFragment();
        fragment.setMemberId(memberId);
        Log.i("String memberId", "ProfileDetailsFragment");
        return fragment;
    }

    /**
     * Also sets editMode, which is stored and returned by isEditMode.
     */
    public static EDistrictFormFragment newInstance(String memberId, boolean editMode) {
        EDistrictFormFragment fragment = new EDistrictFormFragment();
        fragment.setMemberId(memberId);
        fragment.setEditMode(editMode);
        Log.i("boolean editMode", "ProfileDetailsFragment");
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window so that the focused field stays above the soft keyboard in
        // this long form, instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Order matters here: ButterKnife.bind must fill the view fields before init uses them, and
     * keyboardHide needs the bound root layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.edistrict_form, container, false);
        // Binds through the generated ViewBinder; a missing id throws here, before init runs.
        ButterKnife.bind(this, view);
        init();
        keyboardHide(edist_LLout);

        Log.i("onCreateView", "onCreateView");
        Calendar c = Calendar.getInstance();
        int year   = c.get(Calendar.YEAR);
        int month  = c.get(Calendar.MONTH);
        int day    = c.get(Calendar.DAY_OF_MONTH);

        return view;

    }

    /**
     * Takes a 1-based month, which is why onDateSet passes monthOfYear + 1. It subtracts the birth
     * year from the current year and takes one off when this year's birthday has not yet come.
     */
    public  int getAge(int DOByear, int DOBmonth, int DOBday){

        Calendar calenderToday = Calendar.getInstance();
        int currentYear = calenderToday.get(Calendar.YEAR);
        // Calendar months count from 0, so adding 1 puts today's month on the same 1-based scale
        // as DOBmonth.
        int currentMonth = 1 + calenderToday.get(Calendar.MONTH);
        int todayDay = calenderToday.get(Calendar.DAY_OF_MONTH);



        // Example: born day 20 of month 3, thirty years ago, with today being day 15 of month 3.
        // The difference starts at 30, the months are equal, 20 > 15, so the result is 29.
        int age = currentYear - DOByear;

        // A later birth month means the birthday is still ahead this year, so one year comes off.
        if(DOBmonth > currentMonth){
            --age;
        }else if(DOBmonth == currentMonth){
            // In the birth month itself, the day decides; a birthday falling today keeps the full
            // difference.
            if(DOBday > todayDay){
                --age;
            }
        }
        return age;

    }

    /**
     * Lets a tap on empty space in the given layout dismiss the keyboard; taps on child inputs are
     * handled by those children and do not reach this listener.
     */
    public void keyboardHide(LinearLayout laout) {
        laout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);

            }
        });
    }


    /**
     * Uses the tapped view's window token, which is shared by every view in the window.
     * HIDE_NOT_ALWAYS leaves open a keyboard that the user opened explicitly.
     */
    protected void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Four fixed religions. Their text has to match the strings tested in
     * populateFatherCasteSpinner, or the caste list comes out empty.
     */
    private void populateFatherReligionSpinner(){
        List<String> list = new ArrayList<String>();
        list.add("Hindu");
        list.add("Islam");
        list.add("Christian");
        list.add("Other");

        // Setting a new adapter resets the spinner selection to the first item; the listener from
        // init then stores that religion and refills the father's caste list.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        ED_father_religion.setAdapter(dataAdapter);
    }

    private void populateMotherReligionSpinner(){
        List<String> list = new ArrayList<String>();
        list.add("Hindu");
        list.add("Islam");
        list.add("Christian");
        list.add("Other");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        ED_mother_religion.setAdapter(dataAdapter);
    }

    /**
     * The religion is matched by exact string. Any other value, including the empty string init
     * passes at startup, leaves the list empty, so the caste spinner has no items until a religion
     * is reported.
     */
    private void populateFatherCasteSpinner(String religion){
        List<String> list = new ArrayList<String>();
        if(religion.equals("Hindu")){
            list.add("Forward Caste");
            list.add("Ezhava//Thiyya/Billava");
            list.add("Vishvakarma");
            list.add("Dheevara");
            list.add("Nadar");
            list.add("Backward Casts:A-C");
            list.add("Backward Casts:D-J");
            list.add("Backward Casts:K");
            list.add("Backward Casts:M-O");
            list.add("Backward Casts:P-R");
            list.add("Backward Casts:S-Y");
        } else if(religion.equals("Islam")){
            list.add("Muslim");
            list.add("Forward Caste");
        } else if(religion.equals("Christian")){
            list.add("Forward Castes");
            list.add("Latin Catholics");
            list.add("Anglo Indians");
            list.add("Siuc");
            list.add("Converted A-G");
            list.add("Converted H-K");
            list.add("Converted L-N");
            list.add("Converted O-R");
            list.add("Converted S-Z");
        } else if(religion.equals("Other")){
            list.add("General Category");
        }

        // The adapter is rebuilt on each religion change, so the caste selection goes back to the
        // first entry of the new list.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        ED_father_caste.setAdapter(dataAdapter);
    }

    /**
     * Same lists and matching rules as populateFatherCasteSpinner, applied to the mother's caste
     * spinner.
     */
    private void populateMotherCasteSpinner(String religion){
        List<String> list = new ArrayList<String>();
        if(religion.equals("Hindu")){
            list.add("Forward Caste");
            list.add("Ezhava//Thiyya/Billava");
            list.add("Vishvakarma");
            list.add("Dheevara");
            list.add("Nadar");
            list.add("Backward Casts:A-C");
            list.add("Backward Casts:D-J");
            list.add("Backward Casts:K");
            list.add("Backward Casts:M-O");
            list.add("Backward Casts:P-R");
            list.add("Backward Casts:S-Y");
        } else if(religion.equals("Islam")){
            list.add("Muslim");
            list.add("Forward Caste");
        } else if(religion.equals("Christian")){
            list.add("Forward Castes");
            list.add("Latin Catholics");
            list.add("Anglo Indians");
            list.add("Siuc");
            list.add("Converted A-G");
            list.add("Converted H-K");
            list.add("Converted L-N");
            list.add("Converted O-R");
            list.add("Converted S-Z");
        } else if(religion.equals("Other")){
            list.add("General Category");
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        ED_mother_caste.setAdapter(dataAdapter);
    }

    private void extractParams(){

    }

    private void editProfile() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void populateTalukSpinner(String religion){
        List<String> list = new ArrayList<String>();
        list.add("Neyyattinkara");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
    }

    private void populatePanchayathSpinner(String religion){
        List<String> list = new ArrayList<String>();
        list.add("Kattakkada");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
    }

    private void populateVillageSpinner(String religion){
        List<String> list = new ArrayList<String>();
        list.add("Mannoorkara");
        list.add("Perumkulam");
        list.add("Veeranakavu");
        list.add("Vellanad");
        list.add("Amboori");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Runs once from onCreateView after binding. It wires the listeners, fills the religion
     * spinners, clears the caste spinners and starts the district request.
     */
    private void init() {
        dialogHelper = new DialogHelper(getActivity());
        radio_gender.setOnCheckedChangeListener(this);
        RB_martial_status.setOnCheckedChangeListener(this);
        btnSave.setOnClickListener(this);
        ED_date_of_birth.setOnClickListener(this);
        populateMotherReligionSpinner();
        populateFatherReligionSpinner();
        // mother_religion and father_religion are still empty here, so both caste spinners start
        // with no items.
        populateMotherCasteSpinner(mother_religion);
        populateFatherCasteSpinner(father_religion);
        documents_required_RLout.setOnClickListener(this);
        TV_applying_for.setOnClickListener(this);

        // Starts the network request for the district list. The spinner stays empty until the
        // reply arrives, and stays empty if the request fails.
        getDistrict(true);

        // Storing the chosen religion and rebuilding the caste list in one place keeps the
        // religion field and the caste choices in step.
        ED_mother_religion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mother_religion = (String) adapterView.getItemAtPosition(i);
                populateMotherCasteSpinner(mother_religion);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ED_father_religion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                father_religion = (String) adapterView.getItemAtPosition(i);
                populateFatherCasteSpinner(father_religion);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Sends the string fields validate has just filled, together with the shared applyFor list,
     * both document maps and the last picker type. Call it only after validate returns true, or
     * stale or default values are posted.
     */
    private void addEDistrictDetails(final String memberId, final boolean showDialog) {
        if (showDialog) {
            dialogHelper.showProgress();
        }
        // When there is no network no request is made, and only the alert in the else branch is
        // shown.
        if (Utilities.isNetworkAvailable(getActivity())) {

            dialogHelper.showProgress();
            // The document maps are passed as they stand when the call is made; later picker
            // results are not part of this submission.
            CommunicationManager.getInstance(getActivity()).addEDistrict(memberId, applyFor, tobe_proceed_before, prev_regno, name,
                    dob, age, gender, house_name, house_number, locality, post_office, pincode, localbody, fatherName,
                    motherName, spouseName, guardian, district, taluk, village, aadhaar_no, mobile_number, ration_card_no,
                    election_id_card_no, sslc_regno, sslc_year, martial_status, father_religion, mother_religion, father_caste, mother_caste, documentUrlListMap,
                   documentFileListMap, type,  new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {

                    dialogHelper.hideProgress();
                    // The fragment may have left its activity while the request ran.
                    if (getActivity() == null) {
                        return;
                    }
                    Log.i("JSONPROFILE", response.toString() + " " + memberId);
                    // On success the message is shown and the form is reset. clearForm also
                    // empties both maps and the shared applyFor list and drops the popup adapter,
                    // so the next application starts from nothing.
                    if (ResponseHelper.isSuccess(response)) {
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                        clearForm(edist_LLout);

                    } else {
                        // A reply that is not a success leaves every field and both maps as they
                        // were, so the user can correct the form and press save again.
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }

                // errorResponse is null when this is reached from the string-body overload below,
                // so handleError receives null in that case.
                @Override
                public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    if (getActivity() == null) {
                        return;
                    }
                    ResponseHelper.handleError(getActivity(), errorResponse);
                }

                // A reply that is not JSON is routed into the JSON failure handler with a null
                // body, so both kinds of failure end in the same place.
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });

        } else {
            // The offline branch shows the connection alert and hides the progress indicator.
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }

    }

    private void getReligion(final boolean showDialog) {
        if (showDialog) {
            dialogHelper.showProgress();
        }
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getreligion(new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {

                    dialogHelper.hideProgress();

                    if (ResponseHelper.isSuccess(response)) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("applyfor_details");
                            ArrayList<String> list= new ArrayList<String>();
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject obj = (JSONObject) jsonArray.get(i);
                                String reli = obj.getString("applyfor");
                                list.add(reli);
                            }
                            populatereligion(list);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(getActivity(), errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });

        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }

    }

    private void getCast(String cast,final boolean showDialog) {
        if (showDialog) {
            dialogHelper.showProgress();
        }
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getcast(cast,new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {

                    dialogHelper.hideProgress();

                    if (ResponseHelper.isSuccess(response)) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("cast_details");
                            ArrayList<String> list= new ArrayList<String>();
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject obj = (JSONObject) jsonArray.get(i);
                                String casta = obj.getString("cast");
                                list.add(casta);
                            }
                            populatecast(list);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(getActivity(), errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });

        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }

    }

    private void getNationality(final boolean showDialog) {
        if (showDialog) {
            dialogHelper.showProgress();
        }
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getstate(new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {

                    dialogHelper.hideProgress();

                    if (ResponseHelper.isSuccess(response)) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("state_details");
                            ArrayList<String> list= new ArrayList<String>();
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject obj = (JSONObject) jsonArray.get(i);
                                String sta = obj.getString("stateName");
                                list.add(sta);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(getActivity(), errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });

        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }

    }

    private void getState(final boolean showDialog) {
        if (showDialog) {
            dialogHelper.showProgress();
        }
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getstate(new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {

                    dialogHelper.hideProgress();

                    if (ResponseHelper.isSuccess(response)) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("state_details");
                            ArrayList<String> list= new ArrayList<String>();
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject obj = (JSONObject) jsonArray.get(i);
                                String statename = obj.getString("stateName");
                                list.add(statename);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(getActivity(), errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });

        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }

    }

    /**
     * Fetches the district names and hands them to populatedistrictSpinner. With showDialog set,
     * showProgress is called twice before the request.
     */
    private void getDistrict(final boolean showDialog) {
        if (showDialog) {
            dialogHelper.showProgress();
        }
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getDistrict(new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {

                    // The progress indicator is hidden before the activity check, so it goes away
                    // even when the result is thrown away.
                    dialogHelper.hideProgress();
                    // A screen turned meanwhile has replaced this fragment.
                    if (getActivity() == null) {
                        return;
                    }

                    if (ResponseHelper.isSuccess(response)) {
                        try {
                            // The reply is read as array "district_details", taking the
                            // "districtName" of each element. A missing key or element type throws
                            // JSONException, which is only printed, so the spinner keeps its
                            // previous adapter.
                            JSONArray jsonArray = response.getJSONArray("district_details");
                            ArrayList<String> list= new ArrayList<String>();
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject obj = (JSONObject) jsonArray.get(i);
                                String dis = obj.getString("districtName");
                                list.add(dis);
                            }
                            populatedistrictSpinner(list);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(getActivity(), errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });

        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }

    }

    private void getTaluk(String district, final boolean showDialog) {
        if (showDialog) {
            dialogHelper.showProgress();
        }
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).gettaluk(district,new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {

                    dialogHelper.hideProgress();

                    if (ResponseHelper.isSuccess(response)) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("district_details");
                            ArrayList<String> list= new ArrayList<String>();
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject obj = (JSONObject) jsonArray.get(i);
                                String tal = obj.getString("district");
                                list.add(tal);
                            }
                            populatetalukSpinner(list);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(getActivity(), errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });

        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }

    }

    private void getPanchayath(String district, final boolean showDialog) {
        if (showDialog) {
            dialogHelper.showProgress();
        }
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getPanchayath(district,new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {

                    dialogHelper.hideProgress();

                    if (ResponseHelper.isSuccess(response)) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("district_details");
                            ArrayList<String> list= new ArrayList<String>();
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject obj = (JSONObject) jsonArray.get(i);
                                String tal = obj.getString("district");
                                list.add(tal);
                            }
                            populatepanchayathSpinner(list);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(getActivity(), errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });

        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }

    }

    private void getVillage(String district, final boolean showDialog) {
        if (showDialog) {
            dialogHelper.showProgress();
        }
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getvillage(district,new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {

                    dialogHelper.hideProgress();

                    if (ResponseHelper.isSuccess(response)) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("district_details");
                            ArrayList<String> list= new ArrayList<String>();
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject obj = (JSONObject) jsonArray.get(i);
                                String villa = obj.getString("district");
                                list.add(villa);
                            }
                            populatevillageSpinner(list);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(getActivity(), errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });

        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }

    }

    private void populatestateSpinner(ArrayList arrayList){
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, arrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Replaces the district spinner's adapter, which selects the first name. validate reads
     * whatever is selected when save is pressed.
     */
    private void populatedistrictSpinner(ArrayList arrayList){
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, arrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        ED_district.setAdapter(dataAdapter);
    }

    private void populatetalukSpinner(ArrayList arrayList){
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, arrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
    }

    private void populatepanchayathSpinner(ArrayList arrayList){
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, arrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
    }

    private void populatevillageSpinner(ArrayList arrayList){
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, arrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
    }

    private void populatereligion(ArrayList arrayList){
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, arrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    private void populatecast(ArrayList arrayList){
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, arrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * EditProfileCallback hook; it only shows a short toast.
     */
    @Override
    public void onProfileUpdated() {
        Toast.makeText(getActivity(), "Profile updated", Toast.LENGTH_SHORT).show();
    }

    // ED_DEV_FILE_CODE: picked images merged into one PDF; 111: documents chosen from the documents
    // list
    @Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results that are not RESULT_OK fall through without touching either document map, so a
    // cancelled pick changes nothing.
    super.onActivityResult(requestCode, resultCode, data);
    if(resultCode==Activity.RESULT_OK){
        if (requestCode == ApiConstants.ED_DEV_FILE_CODE && resultCode == Activity.RESULT_OK) {
            // "selector_results" holds the picked image paths. They are merged into one PDF under
            // ApiConstants.DOCTITLE_FULL.
            mResults = data.getStringArrayListExtra("selector_results");
            assert mResults != null;
            StringBuilder sb = new StringBuilder();
            title = data.getStringExtra("title");
            String dateFormat = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            // type from this result replaces any earlier value and is what addEDistrict sends.
            type = data.getStringExtra("type");


            try {

                // createPdf can throw IOException or DocumentException, which are caught below; in
                // that case the maps stay as they were.
                File pdfFile = new MultipleImages(mResults, ApiConstants.DOCTITLE_FULL, getActivity()).createPdf();
                ArrayList<File> files = new ArrayList<File>();
                files.add(pdfFile);
                // The result is the same in every branch: the PDF is appended to the list under
                // DOCTITLE when that key exists, otherwise a one-element list is stored. Example:
                // two picks give one key holding two files.
                if (documentFileListMap.size() > 0) {
                    if (documentFileListMap.containsKey(ApiConstants.DOCTITLE)) {
                        documentFileListMap.get(ApiConstants.DOCTITLE).add(pdfFile);
                    } else {
                        documentFileListMap.put(ApiConstants.DOCTITLE, files);
                    }
                } else {
                    documentFileListMap.put(ApiConstants.DOCTITLE, files);
                }


            } catch (IOException e) {
                e.printStackTrace();
            } catch (DocumentException e) {
                e.printStackTrace();
            }

        }

        // 111 is the code handed to the documents adapter in openDocumentsDialog for choosing
        // documents.
        if (requestCode == 111) {

            selectedImagesSers = (List<SelectedImagesSer>) data.getSerializableExtra("ARRAYLIST");
            title = data.getStringExtra("title");
            type = data.getStringExtra("type");
            // Defaults to false, so a result without this extra is handled as a choice of existing
            // documents by URL.
            boolean UPLOAD_FILE_DOC = data.getBooleanExtra("UPLOAD_FILE_DOC", false);

            // Only results whose type is "mydocument" are stored; a request-111 result with any
            // other type, or with no type, changes neither map.
            if (type != null && type.equals("mydocument")) {

                // When UPLOAD_FILE_DOC is true, new images are turned into a PDF exactly as for
                // ED_DEV_FILE_CODE. Otherwise the chosen existing documents are attached by URL.
                if (UPLOAD_FILE_DOC) {

                    mResults = data.getStringArrayListExtra("selector_results");
                    assert mResults != null;
                    StringBuilder sb = new StringBuilder();
                    title = data.getStringExtra("title");
                    String dateFormat = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                    type = data.getStringExtra("type");


                    try {

                        // Same PDF construction as for ED_DEV_FILE_CODE, and the PDF goes under
                        // the same DOCTITLE key.
                        File pdfFile = new MultipleImages(mResults, ApiConstants.DOCTITLE_FULL, getActivity()).createPdf();
                        ArrayList<File> files = new ArrayList<File>();
                        files.add(pdfFile);
                        if (documentFileListMap.size() > 0) {
                            if (documentFileListMap.containsKey(ApiConstants.DOCTITLE)) {
                                documentFileListMap.get(ApiConstants.DOCTITLE).add(pdfFile);
                            } else {
                                documentFileListMap.put(ApiConstants.DOCTITLE, files);
                            }
                        } else {
                            documentFileListMap.put(ApiConstants.DOCTITLE, files);
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (DocumentException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Collects one URL for each chosen document, in the order the list holds them.
                    ArrayList<String> docList = new ArrayList<>();
                    String url = "";
                    for (SelectedImagesSer ser : selectedImagesSers) {
                        url = ser.getUrl_file();
                        docList.add(url);
                    }

                    // put replaces any earlier list for this title. Example: choosing two
                    // documents for a title and later one more leaves only that one under the key.
                    documentUrlListMap.put(title, docList);

                }
            }

        }

    }
}

    private void loadImageWithGlide(String url, ImageView ivImg) {
        try {
            Glide.with(view.getContext())
                    .load(url)
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)

                    .dontAnimate()
                    .into(ivImg);
        }
        catch (Exception e){

        }
    }

    /**
     * Opens the spinner-style date picker with this fragment as callback, so the chosen date
     * arrives in onDateSet. monthOfYear is 0-based, matching the + 1 in onDateSet.
     */
    void showDate(int dayOfMonth, int monthOfYear, int year, int spinnerTheme) {
        new SpinnerDatePickerDialogBuilder()
                .context(getActivity())
                .callback(EDistrictFormFragment.this)
                .spinnerTheme(spinnerTheme)
                .defaultDate(year, monthOfYear, dayOfMonth)
                .build()
                .show();
    }

    /**
     * Dispatches on the id of the tapped view. Each branch handles one of the views that init
     * registered with this listener.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == btnSave.getId()) {
            // Submits only when every check in validate passes; showDialog is false here.
            if (validate()) {
                addEDistrictDetails(memberId,false);
            }
        }
        else if (view.getId() == ED_date_of_birth.getId()) {
            // Opens the picker at day 1 of month index 0 of the given year. dateSettingText is set
            // after show, but onDateSet runs only once the user confirms, so the target is in
            // place by then.
            showDate(1, 0, 1980, R.style.NumberPickerStyle);
            dateSettingText = ED_date_of_birth;
        }
        else  if (view.getId() == this.documents_required_RLout.getId()) {
            // The documents depend on what is being applied for, so the dialog is refused while
            // that text is blank.
            applying_for = TV_applying_for.getText().toString();
            if (applying_for != null && !applying_for.trim().isEmpty()) {
                ArrayList<DocumentTypeModel> documentList = new ArrayList<>();

                // Builds one DocumentTypeModel per key of the applying-for adapter's map. The key
                // serves as both the title and the display text, and the map value becomes its
                // list of sub-files.
                for (HashMap.Entry<String, ArrayList<DocumentTypeModel>> entry : dropDownFilesRecyclerAdapterAppluFor.stringUserListPojoHashMap.entrySet()) {
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle(entry.getKey());
                    documentTypeModel.setDocumentDispStr(entry.getKey());

                    ArrayList<DocumentTypeModel> subModel = entry.getValue();
                    documentTypeModel.setSubFileNames(subModel);
                    documentList.add(documentTypeModel);
                }

                // The dialog shows the document types just built; choosing one leads to the picker
                // results that onActivityResult stores.
                openDocumentsDialog(documentList);
            } else {
                // The alert and focus match validate's message for the same empty field.
                dialogHelper.showValidationAlert(R.string.apply_for_missing, R.string.please_enter_apply_for);
                TV_applying_for.requestFocus();
            }
        }
        else if (view.getId() == this.TV_applying_for.getId()) {
            // The popup is built once per application. This list only matters on the first tap;
            // later taps re-show the existing popup with its items and ticks.
            ArrayList<String> list= new ArrayList<String>();
            list.add("Income Certificate");
            list.add("Caste or Community Certificate");
            list.add("Nativity Certificate");
            list.add("Possession Certificate");
            list.add("One and Same Certificate");
            list.add("Widow or Widower Certificate");
            list.add("Non Remarriage Certificate");
            list.add("Destitute Certificate");
            list.add("Life Certificate");
            list.add("Domicile Certificate");
            list.add("Identification Certificate");
            list.add("Conversion Certificate");
            list.add("Relationship Certificate");
            list.add("Legal Heirship Certificate");
            list.add("Location Certificate");
            list.add("Possession & NonAttachment Certificate");
            list.add("Inter-caste Marriage Certificate");
            list.add("Valuation Certificate");
            list.add("Solvency Certificate");
            list.add("Family Membership Certificate");
            list.add("Dependency Certificate");
            // The same text view is both the adapter's text target and the popup's anchor, which
            // also fixes the popup width.
            initiatePopApplyFor(list, TV_applying_for, TV_applying_for);
        }
    }

    /**
     * tv is given to the adapter, while spinner_spinner_user_multiselect is used for the popup
     * width and as the anchor.
     */
    private void initiatePopApplyFor(final ArrayList<String> items, final TextView tv, final TextView spinner_spinner_user_multiselect) {
        // Only the first call after clearForm builds the popup and adapter. Later calls ignore
        // items and tv and simply show pwApply again under the anchor.
        if (dropDownFilesRecyclerAdapterAppluFor == null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            // Inflate the custom layout/view
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.popup_assisted_multi,
                    (ViewGroup) getActivity().findViewById(R.id.PopUpView));
            // The popup is as wide as the anchor and sized to its content. The final true makes it
            // focusable, so it takes touches and the back key while shown.
            pwApply = new PopupWindow(layout, spinner_spinner_user_multiselect.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // A background drawable has to be set for a PopupWindow to receive outside touches and
            // close on them.
            pwApply.setBackgroundDrawable(new BitmapDrawable());
            pwApply.setTouchable(true);
            pwApply.setOutsideTouchable(true);

            pwApply.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            // A touch outside the popup dismisses it and is consumed; every other touch is passed
            // on to the list.
            pwApply.setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        pwApply.dismiss();
                        return true;
                    }

                    return false;
                }
            });

            pwApply.setContentView(layout);
            // The popup is shown before its adapter is attached; the list fills as soon as the
            // adapter is set below.
            pwApply.showAsDropDown(spinner_spinner_user_multiselect);
            pwApply.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });

            RecyclerView list = (RecyclerView) layout.findViewById(R.id.dropDownList);
            // The adapter keeps the items and their ticks for as long as it lives, so reopening
            // the popup shows earlier choices until clearForm drops it.
            dropDownFilesRecyclerAdapterAppluFor = new DropDownFilesRecyclerAdapter(getActivity(), items
                    , tv);

            list.setAdapter(dropDownFilesRecyclerAdapterAppluFor);
            list.setLayoutManager(new LinearLayoutManager(getActivity()));

        } else {
            pwApply.showAsDropDown(spinner_spinner_user_multiselect);
        }
    }

    private void redirectToEditProfile() {
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * Checks the fields in a fixed order. The first failure shows its alert, focuses that field
     * and returns false, and every step that passes copies its view into the matching string
     * field. Returns true only when all checks pass. Fields after the failing one keep their
     * earlier values.
     */
    private boolean validate() {
        boolean flag = false;

         applying_for = TV_applying_for.getText().toString();
        if (applying_for == null || applying_for.trim().isEmpty()) {
            dialogHelper.showValidationAlert(R.string.apply_for_missing, R.string.please_enter_apply_for);
            TV_applying_for.requestFocus();
        }else {
            // The text fields below pass as long as they are not blank or whitespace;
            // getText().toString() returns a string, so in practice only the blank case rejects.
            tobe_proceed_before = ED_tobe_proceed_before.getText().toString();
            if (tobe_proceed_before == null || tobe_proceed_before.trim().isEmpty()) {
                dialogHelper.showValidationAlert(R.string.tobe_proceed_missing, R.string.please_enter_tobe_proceed);
                ED_tobe_proceed_before.requestFocus();
            } else {
                // The previous registration number is copied without any check, so it may be
                // empty.
                prev_regno = ED_prev_regno.getText().toString();
                name = ED_name.getText().toString();
                if (name == null || name.trim().isEmpty()) {
                    dialogHelper.showValidationAlert(R.string.name_missing, R.string.please_enter_name);
                    ED_name.requestFocus();

                } else {
                    dob = ED_date_of_birth.getText().toString();
                    if (dob == null || dob.trim().isEmpty()) {
                        dialogHelper.showValidationAlert(R.string.date_of_birth_missing, R.string.please_select_date_of_birthday);
                        ED_date_of_birth.requestFocus();
                    } else {
                        dob = ED_date_of_birth.getText().toString();
                        if (dob == null || dob.trim().isEmpty()) {
                            dialogHelper.showValidationAlert(R.string.date_of_birth_missing, R.string.please_select_date_of_birthday);
                            ED_date_of_birth.requestFocus();
                        } else {
                            age = ED_age.getText().toString();
                            if (age == null || age.trim().isEmpty()) {
                                dialogHelper.showValidationAlert(R.string.age_missing, R.string.please_enter_age);
                                ED_age.requestFocus();
                            } else {
                                house_name = ED_house_name.getText().toString();
                                if (house_name == null || house_name.trim().isEmpty()) {
                                    dialogHelper.showValidationAlert(R.string.house_name_missing, R.string.please_enter_house_name);
                                    ED_house_name.requestFocus();
                                } else {
                                    house_number = ED_house_number.getText().toString();
                                    if (house_number == null || house_number.trim().isEmpty()) {
                                        dialogHelper.showValidationAlert(R.string.house_number_missing, R.string.please_enter_house_number);
                                        ED_house_number.requestFocus();
                                    } else {
                                        locality = ED_locality.getText().toString();
                                        if (locality == null || locality.trim().isEmpty()) {
                                            dialogHelper.showValidationAlert(R.string.locality_missing, R.string.please_enter_locality);
                                            ED_locality.requestFocus();
                                        } else {
                                            post_office = ED_post_office.getText().toString();
                                            if (post_office == null || post_office.trim().isEmpty()) {
                                                dialogHelper.showValidationAlert(R.string.post_office_missing, R.string.please_enter_post_office);
                                                ED_post_office.requestFocus();
                                            } else {
                                                pincode = ED_pincode.getText().toString();
                                                if (pincode == null || pincode.trim().isEmpty()) {
                                                    dialogHelper.showValidationAlert(R.string.pincode_missing, R.string.please_enter_pin_code);
                                                    ED_pincode.requestFocus();
                                                } else {
                                                    // Exactly six characters are accepted, counting any
                                                    // character. Example: "12345" has 5 and is rejected;
                                                    // "123456" passes.
                                                    boolean invalidpincode = pincode.length() < 6 || pincode.length() > 6;
                                                    if (invalidpincode) {
                                                        dialogHelper.showValidationAlert(R.string.invalid_pincode,
                                                                R.string.enter_valid_pincode);
                                                        ED_pincode.requestFocus();
                                                    } else {
                                                        // With no district list loaded (the lookup failed
                                                        // or the device was offline) it is sent empty.
                                                        district = ED_district.getSelectedItem() == null ? "" : ED_district.getSelectedItem().toString();

                                                        localbody = ED_localbody.getText().toString();
                                                        if (localbody == null || localbody.trim().isEmpty()) {
                                                            dialogHelper.showValidationAlert(R.string.localbody_missing, R.string.please_enter_localbody);
                                                            ED_localbody.requestFocus();

                                                        } else {
                                                            fatherName = ED_father_name.getText().toString();
                                                            if (fatherName == null || fatherName.trim().isEmpty()) {
                                                                dialogHelper.showValidationAlert(R.string.father_name_missing, R.string.please_enter_fathers_name);
                                                                ED_father_name.requestFocus();
                                                            } else {
                                                                father_caste = ED_father_caste.getSelectedItem().toString();
                                                                motherName = ED_mother_name.getText().toString();
                                                                if (motherName == null || motherName.trim().isEmpty()) {
                                                                    dialogHelper.showValidationAlert(R.string.mother_name_missing, R.string.please_enter_mothers_name);
                                                                    ED_mother_name.requestFocus();
                                                                } else {
                                                                    mother_caste = ED_mother_caste.getSelectedItem().toString();
                                                                    spouseName = ED_spouse_name.getText().toString();
                                                                    // A spouse name is required only when the married
                                                                    // button set martial_status to "Married"; otherwise
                                                                    // an empty spouse name is accepted.
                                                                    if (martial_status.equals("Married") && (spouseName == null || spouseName.trim().isEmpty())) {
                                                                        dialogHelper.showValidationAlert(R.string.spouse_name_missing, R.string.please_enter_spouse_name);
                                                                        ED_spouse_name.requestFocus();
                                                                    } else {
                                                                        taluk = ED_taluk.getText().toString();
                                                                        if (taluk == null || taluk.trim().isEmpty()) {
                                                                            dialogHelper.showValidationAlert(R.string.taluk_missing, R.string.please_enter_taluk);
                                                                            ED_taluk.requestFocus();
                                                                        } else {
                                                                            village = ED_village.getText().toString();
                                                                            if (village == null || village.trim().isEmpty()) {
                                                                                dialogHelper.showValidationAlert(R.string.village_missing, R.string.please_enter_village);
                                                                                ED_village.requestFocus();
                                                                            } else {
                                                                                guardian = ED_guardian.getText().toString();
                                                                                if (guardian == null || guardian.trim().isEmpty()) {
                                                                                    dialogHelper.showValidationAlert(R.string.guardian_name_missing, R.string.please_enter_guardian_name);
                                                                                    ED_guardian.requestFocus();
                                                                                } else {
                                                                                    aadhaar_no = ED_aadhaar_no.getText().toString();
                                                                                    // The field text is never null, so the length test
                                                                                    // alone decides. Exactly twelve characters pass,
                                                                                    // which makes an empty field fail too. Example: an
                                                                                    // 11-character entry is rejected.
                                                                                    boolean invalidAadhaar = aadhaar_no != null && (aadhaar_no.length() < 12 || aadhaar_no.length() > 12);
                                                                                    if (invalidAadhaar) {
                                                                                        dialogHelper.showValidationAlert(R.string.aadhar_no_invalid,
                                                                                                R.string.please_enter_valid_aadhar_no);
                                                                                        ED_aadhaar_no.requestFocus();
                                                                                    } else {
                                                                                        mobile_number = ED_mobile_no.getText().toString();
                                                                                        if (mobile_number == null || mobile_number.trim().isEmpty()) {
                                                                                            dialogHelper.showValidationAlert(R.string.mobile_number_missing, R.string.please_enter_mobile_number);
                                                                                            ED_mobile_no.requestFocus();
                                                                                        } else {
                                                                                            // Seven to twelve characters inclusive are accepted.
                                                                                            // Example: a 10-digit number passes, while 6 or 13
                                                                                            // characters are rejected.
                                                                                            boolean invalidMobile = mobile_number.length() < 7 || mobile_number.length() > 12;
                                                                                            if (invalidMobile) {
                                                                                                dialogHelper.showValidationAlert(R.string.mobile_invalid,
                                                                                                        R.string.please_enter_valid_mobile);
                                                                                                ED_mobile_no.requestFocus();
                                                                                            } else {

                                                                                                // These four fields are optional and copied as they
                                                                                                // are, even when empty.
                                                                                                ration_card_no = ED_ration_card_no.getText().toString();
                                                                                                election_id_card_no = ED_election_id_card_no.getText().toString();
                                                                                                sslc_regno = ED_sslc_reg_no.getText().toString();
                                                                                                sslc_year = ED_sslc_year.getText().toString();

                                                                                                // This is the only place flag becomes true, so
                                                                                                // reaching it means every required field has been
                                                                                                // copied.
                                                                                                flag = true;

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
        return flag;
    }

    /**
     * Tells the two radio groups apart by identity. Each stores the string that is later
     * submitted, and a checked id matching neither button leaves the current value as it is.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (group == radio_gender) {
            if (checkedId == RB_gender_male.getId()) {
                gender = "Male";
            } else if (checkedId == RB_gender_female.getId()) {
                gender = "Female";
            }
        } else if (group == RB_martial_status) {
            if (checkedId == RB_for_married.getId()) {
                martial_status = "Married";
            } else if (checkedId == RB_for_unmarried.getId()) {
                martial_status = "Single";
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Builds a new title-less dialog for each tap. Its list shows the document types, and its OK
     * button turns both document maps into rows of the uploaded-documents list.
     */
    private void openDocumentsDialog(ArrayList<DocumentTypeModel> arrayListDocuments) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.popup_document_details);

        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.RV_documents);
        Button btnOk = (Button) dialog.findViewById(R.id.btn_OK);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All PDF lists are flattened into one, so the rows do not show which map key a
                // file came from. The rows are rebuilt from both maps on each press.
                uploadDocArray.clear();
                ArrayList<File> files = new ArrayList<>();
                for (HashMap.Entry<String, ArrayList<File>> entry : documentFileListMap.entrySet()) {
                    files.addAll(entry.getValue());
                }

                for (File file : files) {
                    SelectedImages selectedImages = new SelectedImages();
                    // Turns a PDF file name into a row label by replacing the first "
                    // Certificate_" with " : " and removing ".pdf". Example: "Income
                    // Certificate_3.pdf" becomes "Income : 3".
                    String name = file.getName().replaceFirst(" Certificate_", " : ");
                    name = name.replace(".pdf", "");
                    selectedImages.setImageName(name);
                    selectedImages.setType("files");
                    uploadDocArray.add(selectedImages);
                }
                ArrayList<String> resultlist = new ArrayList<>();
                ArrayList<String> resList = new ArrayList<>();

                // URL documents get one row per title key, however many URLs are stored under it.
                for (HashMap.Entry<String, ArrayList<String>> entry : documentUrlListMap.entrySet()) {

                    SelectedImages selectedImages = new SelectedImages();
                    // The key carries no ".pdf" suffix, so only the first " Certificate_" is
                    // replaced here.
                    String name = entry.getKey().replaceFirst(" Certificate_", " : ");
                    selectedImages.setImageName(name);
                    selectedImages.setType("url");
                    uploadDocArray.add(selectedImages);
                }
                recyclerView_uploaded_docs.setLayoutManager(new LinearLayoutManager(getActivity()));
                // A new adapter is built over the whole of uploadDocArray each time.
                documentsUplaodedRecyclerAdapter = new DocumentsUplaodedRecyclerAdapter(getActivity(), uploadDocArray);
                recyclerView_uploaded_docs.setAdapter(documentsUplaodedRecyclerAdapter);

                dialog.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Request codes 111 and ED_DEV_FILE_CODE are handed to the adapter for the activities it
        // launches, and must equal the codes tested in onActivityResult.
        documentsRecyclerAdapter = new DocumentsSubFilesRecyclerAdapter(getActivity(), arrayListDocuments, memberId, 111, ApiConstants.ED_DEV_FILE_CODE);
        recyclerView.setAdapter(documentsRecyclerAdapter);
        dialog.show();
    }

    public ContentProvider getContentResolver() {
        return contentResolver;
    }

    public void setContentResolver(ContentProvider contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * monthOfYear arrives 0-based and is shown 1-based. Day and month are padded to two digits,
     * giving day-month-year. Example: day 5, monthOfYear 2 gives "05-03-" followed by the year.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        int actualMont = monthOfYear + 1;
        String month;
        String day;
        if (actualMont < 10) {
            month = "0" + actualMont;
        } else {
            month = "" + actualMont;
        }

        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        } else {
            day = "" + dayOfMonth;
        }

        dateSettingText.setText(day + "-" + month + "-" + year);

        // The age is recomputed only when the date-of-birth field was the target; the age field
        // stays editable and is read back by validate.
        if (dateSettingText == this.ED_date_of_birth) {
            dob = dateSettingText.getText().toString().trim();
            // Passes the 1-based month, which is what getAge compares against today's month.
            ED_age.setText("" + getAge(year, actualMont, dayOfMonth));
        }
    }


    /**
     * Walks the tree depth-first, emptying EditTexts and unchecking CheckBoxes and ToggleButtons.
     * RadioButtons, spinners and plain TextViews are not touched, so gender, marital status and
     * spinner choices keep their values.
     */
    private void clearForm(ViewGroup group)
    {
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            View view = group.getChildAt(i);
            if (view instanceof EditText) {
                ((EditText)view).setText("");
            }
            if (view instanceof CheckBox) {
                ((CheckBox)view).setChecked(false);
            }
            if (view instanceof ToggleButton) {
                ((ToggleButton)view).setChecked(false);
            }

            // Recurses only into groups that have children. The reset steps after the loop
            // therefore run at the end of each recursive call, and repeating them changes nothing
            // further.
            if (view instanceof ViewGroup && (((ViewGroup) view).getChildCount() > 0))
                clearForm((ViewGroup) view);
        }
        // The date field is a TextView, which the walk above skips, so it is cleared here and its
        // hint restored.
        ED_date_of_birth.setText("");
        ED_date_of_birth.setHint("Date Of Birth");
        // Empties the list shared by every instance of this fragment.
        applyFor.clear();
        TV_applying_for.setText("");
        TV_applying_for.setHint("Applying For");
        // Dropping the adapter makes the next tap build a fresh popup with no ticks, and makes the
        // documents dialog wait for a new applying-for choice.
        dropDownFilesRecyclerAdapterAppluFor = null;
        documentUrlListMap.clear();
        documentFileListMap.clear();
        uploadDocArray.clear();
        // Sets the last built adapter on the list again so it redraws from the emptied rows. When
        // no OK press has built one, the list is left with no adapter.
        recyclerView_uploaded_docs.setAdapter(documentsUplaodedRecyclerAdapter);
    }




}
