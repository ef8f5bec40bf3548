/*
 * Collects an applicant's personal, address, physical, education and document details in one long
 * form. It sends them to the server in a single call to CommunicationManager.addPSCDetails. init
 * wires the listeners and fills the spinners: religion, nationality and state come from fixed
 * lists, caste from the chosen religion, and districts from a server request started while the
 * view is created. Spinner listeners, the two radio groups and the date picker write straight into
 * string fields, and validate copies the text inputs into those same fields. The request therefore
 * carries whatever those fields hold when a save passes validation, and a successful reply clears
 * the inputs through clearForm.
 */
package com.pelreto.ewallet.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import com.loopj.android.http.JsonHttpResponseHandler;
import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.EditProfileActivity;
import com.pelreto.ewallet.adapter.DocumentsRecyclerAdapter;
import com.pelreto.ewallet.adapter.DropDownUserRecyclerAdapter;
import com.pelreto.ewallet.api.CommunicationManager;
import com.pelreto.ewallet.auth.UserAuthResponse;
import com.pelreto.ewallet.calbacks.EditProfileCallback;
import com.pelreto.ewallet.constants.ApiConstants;
import com.pelreto.ewallet.helper.ResponseHelper;
import com.pelreto.ewallet.models.DocumentTypeModel;
import com.pelreto.ewallet.models.User;
import com.pelreto.ewallet.utilities.Utilities;
import com.theunio.sharedresources.helper.DialogHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spinnerdatepicker.DatePicker;
import spinnerdatepicker.DatePickerDialog;
import spinnerdatepicker.SpinnerDatePickerDialogBuilder;

/**
 * The fragment is itself the listener for clicks, radio-group changes, compound-button changes and
 * date picks, so each handler must branch on the view or group it receives. A widget registered
 * with this as its listener needs its own branch in the matching handler, or its events fall
 * through and do nothing.
 */
public class PscFormFragment extends Fragment implements EditProfileCallback, View.OnClickListener, DatePickerDialog.OnDateSetListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    public static final int REQUEST_CODE_EDIT_PROFILE = 1000;
    private static final int PERMISSION_REQUEST_CODE = 1;

    public static boolean fetchProfile = true;
    /**
     * Root layout of the form. It receives the tap-to-hide-keyboard listener and is the starting
     * point of the recursive clearForm that runs after a successful save.
     */
    @Bind(R.id.psc_LLout)
    LinearLayout psc_LLout;
    @Bind(R.id.btnSave)
    Button btnSave;
    @Bind(R.id.ED_name)
    EditText ED_name;
    /**
     * Shows the picked date as dd-MM-yyyy text. validate reads this text back into DOB, so while
     * it is empty the form cannot pass validation.
     */
    @Bind(R.id.TV_DOB)
    TextView TV_DOB;
    @Bind(R.id.ED_father_name)
    EditText ED_father_name;
    @Bind(R.id.ED_mother_name)
    EditText ED_mother_name;
    @Bind(R.id.ED_spouse_name)
    EditText ED_spouse_name;

    /**
     * Its selection drives cast_spinner: each pick stores the label in religion and rebuilds the
     * caste list for that religion.
     */
    @Bind(R.id.religion_spinner)
    Spinner religion_spinner;
    @Bind(R.id.cast_spinner)
    Spinner cast_spinner;
    @Bind(R.id.SP_nationality)
    Spinner SP_nationality;
    @Bind(R.id.SP_state)
    Spinner SP_state;
    /**
     * Receives its adapter only in populatedistrictSpinner, after the district request succeeds.
     * Until then it has no items, and district keeps its initial empty value.
     */
    @Bind(R.id.SP_district)
    Spinner SP_district;
    /**
     * Must hold exactly 12 characters once non-empty; validate checks the length but not whether
     * the characters are digits.
     */
    @Bind(R.id.EDT_aadhar_number)
    EditText EDT_aadhar_number;
    /**
     * Accepted when its length is between 7 and 12 characters inclusive; validate does not check
     * the characters themselves.
     */
    @Bind(R.id.EDT_mobile_number)
    EditText EDT_mobile_number;
    /**
     * Required, and must pass Utilities.isValidEmail before any of the fields after it are read.
     */
    @Bind(R.id.EDT_email_id)
    EditText EDT_email_id;
    @Bind(R.id.EDT_identification_mark)
    EditText EDT_identification_mark;
    @Bind(R.id.EDT_height)
    EditText EDT_height;
    @Bind(R.id.EDT_vision)
    EditText EDT_vision;
    @Bind(R.id.EDT_chest_before_expansion)
    EditText EDT_chest_before_expansion;
    @Bind(R.id.EDT_chest_after_expansion)
    EditText EDT_chest_after_expansion;
    /**
     * Its checked button sets educatioQualification through onCheckedChanged. The field starts as
     * SSLC and changes only when a check-change event arrives.
     */
    @Bind(R.id.RG_educational_qualification)
    RadioGroup RG_educational_qualification;
    @Bind(R.id.EDT_education_qualification_subject)
    EditText EDT_education_qualification_subject;
    @Bind(R.id.EDT_month_n_year_of_pass)
    EditText EDT_month_n_year_of_pass;
    @Bind(R.id.EDT_hearing)
    EditText EDT_hearing;
    @Bind(R.id.EDT_address)
    EditText EDT_address;
    @Bind(R.id.EDT_perm_address)
    EditText EDT_perm_address;

    @Bind(R.id.EDT_add_district)
    EditText EDT_add_district;
    @Bind(R.id.EDT_add_post)
    EditText EDT_add_post;
    @Bind(R.id.EDT_add_pincode)
    EditText EDT_add_pincode;
    @Bind(R.id.EDT_issuing_authority)
    EditText EDT_issuing_authority;
    @Bind(R.id.EDT_registration_number)
    EditText EDT_registration_number;
    @Bind(R.id.EDT_experience_employment)
    EditText EDT_experience_employment;
    @Bind(R.id.EDT_weightage_and_preferance)
    EditText EDT_weightage_and_preferance;
    /**
     * A tap opens a drop-down list of languages. validate copies whatever text this view holds
     * into languagesknown, with no emptiness check.
     */
    @Bind(R.id.TV_languages_known)
    TextView TV_languages_known;
    /**
     * A tap opens a drop-down list of certificates. Its text is copied into generalqualifiction
     * without an emptiness check, in the same step as the languages.
     */
    @Bind(R.id.TV_general_qualification)
    TextView TV_general_qualification;
    @Bind(R.id.RB_sslc)
    RadioButton RB_sslc;
    @Bind(R.id.RB_plus_two)
    RadioButton RB_plus_two;
    @Bind(R.id.RB_ug)
    RadioButton RB_ug;
    @Bind(R.id.RB_pg)
    RadioButton RB_pg;
    /**
     * Panchayath, village and taluk are free-text inputs, each required to be non-empty by
     * validate.
     */
    @Bind(R.id.ED_panchayath)
    EditText ED_panchayath;
    @Bind(R.id.ED_village)
    EditText ED_village;
    @Bind(R.id.ED_taluk)
    EditText ED_taluk;
    /**
     * A tap on this row builds the certificate catalogue and opens it in a dialog.
     */
    @Bind(R.id.documents_required_RLout)
    RelativeLayout documents_required_RLout;
    /**
     * Its two buttons map to the strings Male and Female in onCheckedChanged.
     */
    @Bind(R.id.radio_gender)
    RadioGroup radio_gender;
    @Bind(R.id.RB_gender_male)
    RadioButton RB_gender_male;

    @Bind(R.id.RB_gender_female)
    RadioButton RB_gender_female;
    android.app.DatePickerDialog datePickerDialog;
    /**
     * Holds the documents dialog from the latest tap; each tap on the documents row creates a new
     * Dialog and stores it here.
     */
    Dialog dialog;
    @Bind(R.id.EDT_add_state)
    EditText EDT_add_state;
    String[] autherIdsfromserver;
    String memberId, phoneNO;
    /**
     * The TextView that the next onDateSet writes into. onClick assigns it right after opening the
     * picker, which is early enough because the date arrives only after the user confirms.
     */
    TextView dateSettingText;

    /**
     * Created in init, so any code that shows progress or alerts must run after onCreateView has
     * called init.
     */
    DialogHelper dialogHelper;
    String[] strArrDate, strArrAutograph;
    PopupWindow pw;
    /**
     * Built on the first tap of the qualification row and reused for later taps; pwLang does the
     * same for the languages row.
     */
    PopupWindow pwQual;
    PopupWindow pwLang;
    DropDownUserRecyclerAdapter dropDownUserRecyclerAdapter;
    /**
     * Null until the matching popup is first built; initiatePopUpQual treats null as the sign to
     * build the popup.
     */
    DropDownUserRecyclerAdapter dropDownUserRecyclerAdapterQual;
    /**
     * Null until initiatePopUpLag first builds the languages popup, after which that method only
     * reshows it.
     */
    DropDownUserRecyclerAdapter dropDownUserRecyclerAdaptereLang;

    User user;
    UserAuthResponse userAuthResponse;
    JSONObject profileJsonObject;
    String[] autographsFromServer;

    /**
     * These strings are the request payload. validate, the spinner listeners, the radio listener
     * and onDateSet fill them, and addPSCDetails passes all of them positionally in one call.
     */
    String name = "";
    String DOB = "";
    /**
     * Matches the male button; it changes only through a radio_gender check-change event.
     */
    String gender = "Male";
    String fatherName = "";
    String motherName = "";
    String spouseName = "";
    String religion = "";
    String cast = "";
    String nationality = "";
    String state = "";
    String district = "";
    String taluk = "";
    String panchayath = "";
    String village = "";
    String aadhar_number = "";
    String mobile_number = "";
    String email_id = "";
    String identification_mark = "";
    String height = "";
    String vision = "";
    String chest_before_expansion = "";
    String chest_after_expansion = "";
    String hearing = "";
    String address = "";


    String perm_address = "";

    String add_state = "";
    String add_district = "";
    String add_post = "";
    String add_pincode = "";

    /**
     * Sent as is unless a check-change event in the qualification group replaces it.
     */
    String educatioQualification = "SSLC";
    String education_subject = "";
    String month_n_year_of_pass = "";
    String issuing_authority = "";
    String registration_number = "";
    String experience_employment = "";
    String weightage_and_preferance = "";
    String languagesknown = "";
    String generalqualifiction = "";


    boolean editMode = false;

    View view;
    int flagCall = 0;
    ArrayList<String> arrayListName = new ArrayList<>();
    ArrayList<String> arrayListImages = new ArrayList<>();
    String username = "", accountId = "", userId = "";
    String[] allContacts = null;
    String userSpinnerUserId = "";

    /**
     * Creates the fragment without a member id, so isMemberProfile returns false and the save call
     * passes a null memberId.
     */
    public static PscFormFragment getInstance() {
        return new PscFormFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * True as soon as any member id has been set, including an empty string; only null counts as
     * absent.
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
     * The id is kept only in this instance field, not in an arguments bundle. A copy the system
     * recreates from the class name starts with memberId null.
     */
    public static PscFormFragment newInstance(String memberId) {
        PscFormFragment fragment = new PscFormFragment();
        fragment.setMemberId(memberId);
        Log.i("String memberId", "ProfileDetailsFragment");
        return fragment;
    }

    /**
     * Works like the one-argument factory but also sets editMode, which likewise lives only in a
     * field of this instance.
     */
    public static PscFormFragment newInstance(String memberId, boolean editMode) {
        PscFormFragment fragment = new PscFormFragment();
        fragment.setMemberId(memberId);
        fragment.setEditMode(editMode);
        Log.i("boolean editMode", "ProfileDetailsFragment");
        return fragment;
    }


    /**
     * Inflates the form, binds the annotated views and then runs init. The order matters because
     * init touches bound views, which are null until ButterKnife.bind has run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.psc_fragment, container, false);
        ButterKnife.bind(this, view);

        init();

        // A tap on empty space in the root layout hides the soft keyboard.
        keyboardHide(psc_LLout);
        Log.i("onCreateView", "onCreateView");

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        return view;
    }

    /**
     * The listener fires only for taps that reach the layout itself. Taps consumed by child
     * inputs, such as EditTexts, do not trigger it.
     */
    public void keyboardHide(LinearLayout laout) {
        laout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
            }
        });
    }


    /**
     * Uses only the view's window token, so any view attached to the fragment's window works.
     * HIDE_NOT_ALWAYS hides the keyboard unless it was shown with the forced flag.
     */
    protected void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Nationality has one fixed entry, so the selection listener can only ever report India.
     */
    private void populateNationalitySpinner() {

        List<String> list = new ArrayList<String>();
        list.add("India");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        SP_nationality.setAdapter(dataAdapter);

    }

    /**
     * The four labels must match the strings that populateCastSpinner compares against, because
     * that method uses exact, case-sensitive equals.
     */
    private void populateReligionSpinner() {

        List<String> list = new ArrayList<String>();
        list.add("Hindu");
        list.add("Islam");
        list.add("Christian");
        list.add("Other");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        religion_spinner.setAdapter(dataAdapter);
    }

    /**
     * Builds the caste choices for a religion label by exact comparison. For example, Islam yields
     * two entries, Muslim and Forward Caste. An unknown label yields an empty list, so the spinner
     * shows nothing and cast keeps its last value, because onNothingSelected does nothing.
     */
    private void populateCastSpinner(String religionStr) {

        List<String> list = new ArrayList<String>();
        if (religionStr.equals("Hindu")) {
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

        } else if (religionStr.equals("Islam")) {
            list.add("Muslim");
            list.add("Forward Caste");
        } else if (religionStr.equals("Christian")) {
            list.add("Forward Castes");
            list.add("Latin Catholics");
            list.add("Anglo Indians");
            list.add("Siuc");
            list.add("Converted A-G");
            list.add("Converted H-K");
            list.add("Converted L-N");
            list.add("Converted O-R");
            list.add("Converted S-Z");
        } else if (religionStr.equals("Other")) {
            list.add("General Category");
        }

        // A new adapter replaces the previous list entirely instead of appending to it, so
        // switching religion never mixes castes from two religions.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        cast_spinner.setAdapter(dataAdapter);
    }

    private void extractParams() {
    }

    private void editProfile() {
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    private void populateTalukSpinner(String religionStr) {

        List<String> list = new ArrayList<String>();
        list.add("Neyyattinkara");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
    }

    private void populatePanchayathSpinner(String religionStr) {

        List<String> list = new ArrayList<String>();
        list.add("Kattakkada");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
    }

    private void populateVillageSpinner(String religionStr) {

        List<String> list = new ArrayList<String>();
        list.add("Mannoorkara");
        list.add("Perumkulam");
        list.add("Veeranakavu");
        list.add("Vellanad");
        list.add("Amboori");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * State has one fixed entry, so the state listener can only report Kerala.
     */
    private void populateStateSpinner() {

        List<String> list = new ArrayList<String>();
        list.add("Kerala");


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        SP_state.setAdapter(dataAdapter);
    }

    private void populateDistrictSpinner(String stateName) {

        List<String> list = new ArrayList<String>();
        if (stateName.equals("Kerala")) {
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

        } else if (stateName.equals("Tamil Nadu")) {
            list.add("Ariyalur");
            list.add("Karur");
            list.add("Nagapattinam");
            list.add("Perambalur");
            list.add("Pudukkottai");
            list.add("Chennai");
        } else if (stateName.equals("Karnadaka")) {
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
     * Registers every listener and fills the spinners, so it must run after binding and before the
     * user can interact. It also starts the district request; without a network connection an
     * alert appears and the district spinner stays empty.
     */
    private void init() {

        dialogHelper = new DialogHelper(getActivity());
        // Both radio groups share one onCheckedChanged, which tells them apart by object identity.
        radio_gender.setOnCheckedChangeListener(this);
        RG_educational_qualification.setOnCheckedChangeListener(this);
        btnSave.setOnClickListener(this);
        // TV_DOB, the two popup triggers and the documents row all route their taps to onClick,
        // which branches on view id.
        TV_DOB.setOnClickListener(this);
        TV_languages_known.setOnClickListener(this);
        TV_general_qualification.setOnClickListener(this);

        populateReligionSpinner();
        populateReligionSpinner();
        populateNationalitySpinner();
        populateStateSpinner();
        // Starts the asynchronous district fetch; the district spinner is filled only when the
        // reply arrives, after init has returned.
        getDistrict(true);

        documents_required_RLout.setOnClickListener(this);


        // Each religion pick stores the label and rebuilds the caste spinner; the new caste
        // adapter's own selection then updates cast.
        religion_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                religion = (String) adapterView.getItemAtPosition(position);
                populateCastSpinner(religion);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Copies the selected caste label into cast. validate never checks this field, so the
        // request carries whatever it last held, possibly the initial empty string.
        cast_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                cast = (String) adapterView.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Copies the selected label into nationality, which is sent without validation.
        SP_nationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                nationality = (String) adapterView.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Copies the selected label into state, which is sent without validation.
        SP_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                state = (String) adapterView.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Copies the selected district name into district, which is sent without validation.
        SP_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                district = (String) adapterView.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Sends all payload fields in one request and shows the server's message as a toast, whether
     * the request succeeded or not. The caller must run validate first, because validate is where
     * the text-input fields are refreshed from the screen. memberId may be null when the fragment
     * came from getInstance.
     */
    private void addPSCDetails(final String memberId, boolean showProgress) {
        if (showProgress)
            dialogHelper.showProgress();

        // With no network, an alert is shown and the progress indicator is hidden instead of
        // sending anything.
        if (Utilities.isNetworkAvailable(getActivity())) {
            dialogHelper.showProgress();
            // Arguments are positional and must stay in the order
            // CommunicationManager.addPSCDetails expects. District, state and nationality sit
            // between email and taluk, and perm_address comes before address.
            CommunicationManager.getInstance(getActivity()).addPSCDetails(memberId, name, DOB, gender, fatherName, motherName, spouseName, religion, cast, aadhar_number, mobile_number, email_id, district, state, nationality, taluk, panchayath, village, identification_mark, height, chest_before_expansion, chest_after_expansion, vision, hearing, perm_address, address, educatioQualification, education_subject, month_n_year_of_pass, issuing_authority, registration_number, experience_employment, weightage_and_preferance, languagesknown, generalqualifiction, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // Progress is hidden before the activity check so the indicator does not stay
                    // up when the fragment has already left its activity.
                    dialogHelper.hideProgress();
                    // The fragment may have left its activity while the request ran.
                    if (getActivity() == null) {
                        return;
                    }
                    Log.i("JSONPROFILE", response.toString() + " " + memberId);
                    // The form is cleared only after a successful reply. A rejected request keeps
                    // the inputs so the user can correct them and save again.
                    if (ResponseHelper.isSuccess(response)) {
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                        clearForm(psc_LLout);
                    } else {
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    if (getActivity() == null) {
                        return;
                    }
                    // errorResponse is null when the error body was not JSON, and it is passed on
                    // to handleError unchanged.
                    ResponseHelper.handleError(getActivity(), errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // Routes a non-JSON error body to the JSON overload with a null object, so
                    // both kinds of failure share one handler.
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    private void getReligion(boolean showProgress) {
        if (showProgress)
            dialogHelper.showProgress();
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getreligion(new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();
                    if (ResponseHelper.isSuccess(response)) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("applyfor_details");
                            ArrayList<String> arrayList = new ArrayList<String>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String reli = jsonObject.getString("applyfor");
                                arrayList.add(reli);
                            }
                            populatereligion(arrayList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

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
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    private void getCast(String religionStr, boolean showProgress) {
        if (showProgress)
            dialogHelper.showProgress();
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getcast(religionStr, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();
                    if (ResponseHelper.isSuccess(response)) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("cast_details");
                            ArrayList<String> arrayList = new ArrayList<String>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String cast = jsonObject.getString("cast");
                                arrayList.add(cast);
                            }
                            populatecast(arrayList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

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
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    private void getNationality(boolean showProgress) {
        if (showProgress)
            dialogHelper.showProgress();
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getstate(new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();
                    if (ResponseHelper.isSuccess(response)) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("state_details");
                            ArrayList<String> arrayList = new ArrayList<String>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String state = jsonObject.getString("stateName");
                                arrayList.add(state);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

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
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    private void getState(boolean showProgress) {
        if (showProgress)
            dialogHelper.showProgress();
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getstate(new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();
                    if (ResponseHelper.isSuccess(response)) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("state_details");
                            ArrayList<String> arrayList = new ArrayList<String>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String state = jsonObject.getString("stateName");
                                arrayList.add(state);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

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
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    /**
     * Fetches the district names and installs them as the district spinner's items. Each entry of
     * the reply's district_details array contributes its districtName string.
     */
    private void getDistrict(boolean showProgress) {
        if (showProgress)
            dialogHelper.showProgress();
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getDistrict(new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();
                    // A screen turned meanwhile has replaced this fragment.
                    if (getActivity() == null) {
                        return;
                    }
                    // A reply not marked successful shows the server's message and leaves the
                    // spinner as it was.
                    if (ResponseHelper.isSuccess(response)) {
                        try {
                            // A missing array or a missing districtName raises JSONException,
                            // which is only printed, so a malformed reply leaves the spinner
                            // unchanged.
                            JSONArray jsonArray = response.getJSONArray("district_details");
                            ArrayList<String> arrayList = new ArrayList<String>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String dis = jsonObject.getString("districtName");
                                arrayList.add(dis);
                            }
                            // The adapter is installed only after the whole array has been read,
                            // so a failure partway through installs nothing instead of a partial
                            // list.
                            populatedistrictSpinner(arrayList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    // A server or transport failure hides the progress indicator and hands the
                    // error body to ResponseHelper, which receives null when the body was not
                    // JSON.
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

    private void getTaluk(String state, boolean showProgress) {
        if (showProgress)
            dialogHelper.showProgress();
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).gettaluk(state, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();
                    if (ResponseHelper.isSuccess(response)) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("district_details");
                            ArrayList<String> arrayList = new ArrayList<String>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String taluk = jsonObject.getString("district");
                                arrayList.add(taluk);
                            }
                            populatetalukSpinner(arrayList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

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
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    private void getPanchayath(String taluka, boolean showProgress) {
        if (showProgress)
            dialogHelper.showProgress();
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getPanchayath(taluka, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();
                    if (ResponseHelper.isSuccess(response)) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("district_details");
                            ArrayList<String> arrayList = new ArrayList<String>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String panchayathName = jsonObject.getString("district");
                                arrayList.add(panchayathName);
                            }
                            populatepanchayathSpinner(arrayList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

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
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    private void getVillage(String taluk, boolean showProgress) {
        if (showProgress)
            dialogHelper.showProgress();
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getvillage(taluk, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();
                    if (ResponseHelper.isSuccess(response)) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("district_details");
                            ArrayList<String> arrayList = new ArrayList<String>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String villa = jsonObject.getString("district");
                                arrayList.add(villa);
                            }
                            populatevillageSpinner(arrayList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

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
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }


    private void populatestateSpinner(ArrayList<String> str) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, str);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    }

    /**
     * Wraps the server list in a fresh adapter on SP_district, replacing any earlier items. An
     * empty list leaves the spinner with no selection, so district keeps its previous value.
     */
    private void populatedistrictSpinner(ArrayList<String> str) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, str);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        SP_district.setAdapter(dataAdapter);
    }

    private void populatetalukSpinner(ArrayList<String> str) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, str);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
    }

    private void populatepanchayathSpinner(ArrayList<String> str) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, str);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();

    }

    private void populatevillageSpinner(ArrayList<String> str) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, str);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
    }

    private void populatereligion(ArrayList<String> str) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, str);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    }

    private void populatecast(ArrayList<String> str) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, str);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    }


    /**
     * Part of EditProfileCallback; it only shows a short confirmation toast.
     */
    @Override
    public void onProfileUpdated() {
        Toast.makeText(getActivity(), "Profile updated", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity activity = getActivity();
    }

    /**
     * @param url
     * @param ivImg
     * @depicts showing the Image by glide
     */
    private void loadImageWithGlide(String url, ImageView ivImg) {
        try {
            Glide.with(view.getContext())
                    .load(url)
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .dontAnimate()
                    .into(ivImg);
        } catch (Exception ex) {
        }
    }

    /*------------------------------------------------------------------------
    *    METHOD NAME   :   showDate
    *    DPCRIPTION    :   DatepickerDailog
    *
    ------------------------------------------------------------------------*/
    void showDate(int year, int month, int day, int dialogTheme) {
        // Opens a spinner-style date dialog with this fragment as the callback, so the choice
        // arrives in onDateSet. The month argument is zero-based, which matches the +1 applied
        // there.
        new SpinnerDatePickerDialogBuilder()
                .context(getActivity())
                .callback(this)
                .spinnerTheme(dialogTheme)
                .defaultDate(year, month, day)
                .build()
                .show();
    }

    /**
     * Dispatches on view id to the save button, the date text, the two popup triggers and the
     * documents row; a click on any other view does nothing.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == btnSave.getId()) {
            // Validation shows its own alert and focuses the offending input, so nothing is sent
            // when it returns false.
            if (validate()) {
                // No extra progress flag is passed, because addPSCDetails raises the indicator
                // itself once it finds a network connection.
                addPSCDetails(memberId, false);
            }

        } else if (view.getId() == TV_DOB.getId()) {
            // The picker opens on 1 January 1980, because month 0 is January. dateSettingText is
            // assigned after show returns, but before the user can confirm, so onDateSet finds it
            // set.
            showDate(1980, 0, 1, R.style.NumberPickerStyle);
            dateSettingText = TV_DOB;

        } else if (view.getId() == TV_languages_known.getId()) {

            // The list is rebuilt on every tap, but initiatePopUpLag reads it only on the first
            // tap, when it creates the adapter. Later taps reshow the existing popup with its
            // original items.
            ArrayList<String> list = new ArrayList<String>();
            list.add("Malayalam");
            list.add("English");
            list.add("Hindi");
            list.add("Other");

            initiatePopUpLag(list, TV_languages_known, TV_languages_known);

        } else if (view.getId() == TV_general_qualification.getId()) {

            // As with languages, these four items are used only when the qualification popup is
            // first built; later taps reuse the existing popup.
            ArrayList<String> list = new ArrayList<String>();
            list.add("Caste Certificate");
            list.add("Non Creamy layer Certificate");
            list.add("NOC");
            list.add("Medical Certificate");
            initiatePopUpQual(list, TV_general_qualification, TV_general_qualification);

        } else if (view.getId() == documents_required_RLout.getId()) {
            // Builds the certificate catalogue freshly on each tap. Every entry pairs a short
            // title with display text of the form title, colon, newline, then the supporting
            // documents separated by commas.
            ArrayList<DocumentTypeModel> documentList = new ArrayList<>();

            DocumentTypeModel documentTypeModel = new DocumentTypeModel();
            documentTypeModel.setDocumentTitle("Income");
            documentTypeModel.setDocumentDispStr("Income: \nRation Card, Adhar Card, Land Tax Receipt");
            documentList.add(documentTypeModel);

            DocumentTypeModel documentTypeModelCaste = new DocumentTypeModel();
            documentTypeModelCaste.setDocumentTitle("Caste or Community");
            documentTypeModelCaste.setDocumentDispStr("Caste or Community : \nSSLC Book, Father's School Crtificate, Ration Card, Aadhaar Card");
            documentList.add(documentTypeModelCaste);

            DocumentTypeModel documentTypeModelNat = new DocumentTypeModel();
            documentTypeModelNat.setDocumentTitle("Nativity");
            documentTypeModelNat.setDocumentDispStr("Nativity : \nSSLC Book, Birth Certifiacate, Ration Card, Adhar Card");
            documentList.add(documentTypeModelNat);

            DocumentTypeModel documentTypeModelPossession = new DocumentTypeModel();
            documentTypeModelPossession.setDocumentTitle("Possession");
            documentTypeModelPossession.setDocumentDispStr("Possession : \nOriginal Aadaram, Current Tax Receipt, Adhar Card");
            documentList.add(documentTypeModelPossession);

            DocumentTypeModel documentTypeModelOSame = new DocumentTypeModel();
            documentTypeModelOSame.setDocumentTitle("One and Same");
            documentTypeModelOSame.setDocumentDispStr("One and Same : \nSchool Certifiacte, Adhar Card, Incorrect Proof");
            documentList.add(documentTypeModelOSame);

            DocumentTypeModel documentTypeModelWdWr = new DocumentTypeModel();
            documentTypeModelWdWr.setDocumentTitle("Widow or Widower");
            documentTypeModelWdWr.setDocumentDispStr("Widow or Widower : \nDeath Certifiacte, Affidavit, Ration Card, Adhar Card");
            documentList.add(documentTypeModelWdWr);

            DocumentTypeModel documentTypeModelNonRemar = new DocumentTypeModel();
            documentTypeModelNonRemar.setDocumentTitle("Non Remarriage");
            documentTypeModelNonRemar.setDocumentDispStr("Non Remarriage : \nDeath Certificate, Affidavit, Ration Card, Adhar Card");
            documentList.add(documentTypeModelNonRemar);

            DocumentTypeModel documentTypeModelDestitute = new DocumentTypeModel();
            documentTypeModelDestitute.setDocumentTitle("Destitute");
            documentTypeModelDestitute.setDocumentDispStr("Destitute : \nAffidavit, Ration Card, Tax Receipt");
            documentList.add(documentTypeModelDestitute);

            DocumentTypeModel documentTypeModelLife = new DocumentTypeModel();
            documentTypeModelLife.setDocumentTitle("Life");
            documentTypeModelLife.setDocumentDispStr("Life : \nAffidavit, Ration Card, Land Tax Receipt");
            documentList.add(documentTypeModelLife);

            DocumentTypeModel documentTypeModelDomicile = new DocumentTypeModel();
            documentTypeModelDomicile.setDocumentTitle("Domicile");
            documentTypeModelDomicile.setDocumentDispStr("Domicile : \nBirth Certificate, SSLC Book, Ration Card, Adhar Card");
            documentList.add(documentTypeModelDomicile);

            DocumentTypeModel documentTypeModelIDProof = new DocumentTypeModel();
            documentTypeModelIDProof.setDocumentTitle("Identification");
            documentTypeModelIDProof.setDocumentDispStr("Identification : \nRation Card, Adhar Card, ID Card, Land Tax Receipt");
            documentList.add(documentTypeModelIDProof);

            DocumentTypeModel documentTypeModelConversion = new DocumentTypeModel();
            documentTypeModelConversion.setDocumentTitle("Conversion");
            documentTypeModelConversion.setDocumentDispStr("Conversion : \nLand Tax Receipt, Affidavit, Proof of Conversion");
            documentList.add(documentTypeModelConversion);

            DocumentTypeModel documentTypeModelRelationship = new DocumentTypeModel();
            documentTypeModelRelationship.setDocumentTitle("Relationship");
            documentTypeModelRelationship.setDocumentDispStr("Relationship : \nRation Card, Election ID Card, Passport, Land Tax Receipt");
            documentList.add(documentTypeModelRelationship);

            DocumentTypeModel documentTypeModelLegal = new DocumentTypeModel();
            documentTypeModelLegal.setDocumentTitle("Legal Heirship");
            documentTypeModelLegal.setDocumentDispStr("Legal Heirship : \nElection ID Card, Death Certificate, Affidavit, Land Tax Receipt");
            documentList.add(documentTypeModelLegal);

            DocumentTypeModel documentTypeModelLocation = new DocumentTypeModel();
            documentTypeModelLocation.setDocumentTitle("Location Certificate");
            documentTypeModelLocation.setDocumentDispStr("Location Certificate : \nLand Tax Certificate, Election ID Card, Ration Card, Aadahram");
            documentList.add(documentTypeModelLocation);

            DocumentTypeModel documentTypeModelPossessionAttach = new DocumentTypeModel();
            documentTypeModelPossessionAttach.setDocumentTitle("Possession and NonAttachment");
            documentTypeModelPossessionAttach.setDocumentDispStr("Possession and NonAttachment : \nLRation Card, Land Tax Receipt, Aadharam, Kudikadam, ID Proof");
            documentList.add(documentTypeModelPossessionAttach);

            DocumentTypeModel documentTypeModelInterCaste = new DocumentTypeModel();
            documentTypeModelInterCaste.setDocumentTitle("Inter-Caste Marriage");
            documentTypeModelInterCaste.setDocumentDispStr("Inter-Caste Marriage : \nPhoto, ID Card, Caste Proof, Marriage Registration Proof, Land Tax Receipt");
            documentList.add(documentTypeModelInterCaste);

            DocumentTypeModel documentTypeModelValuation = new DocumentTypeModel();
            documentTypeModelValuation.setDocumentTitle("Valuation Certificate");
            documentTypeModelValuation.setDocumentDispStr("Valuation Certificate : \nRation Card, Election ID Card, Aadharam, Kudikadam, Land Tax Receipt");
            documentList.add(documentTypeModelValuation);

            DocumentTypeModel documentTypeModelWidowWidower = new DocumentTypeModel();
            documentTypeModelWidowWidower.setDocumentTitle("Widow Widower");
            documentTypeModelWidowWidower.setDocumentDispStr("Widow Widower : \nDeath Certificate, ID Proof, Ration Card, Affidavit, Land Tax Receipt");
            documentList.add(documentTypeModelWidowWidower);

            DocumentTypeModel documentTypeModelSolvency = new DocumentTypeModel();
            documentTypeModelSolvency.setDocumentTitle("Solvency");
            documentTypeModelSolvency.setDocumentDispStr(" Solvency : \nRation Card, Land Tax Certificate, Aadharam, Kudikadam");
            documentList.add(documentTypeModelSolvency);

            DocumentTypeModel documentTypeModelFamilyMember = new DocumentTypeModel();
            documentTypeModelFamilyMember.setDocumentTitle("Family Membership");
            documentTypeModelFamilyMember.setDocumentDispStr(" Family Membership : \nID Proof, Ration Card, Death Certificate, School Certificate, School Certificate, Affidavit");
            documentList.add(documentTypeModelFamilyMember);

            DocumentTypeModel documentTypeModelDependancy = new DocumentTypeModel();
            documentTypeModelDependancy.setDocumentTitle("Dependency");
            documentTypeModelDependancy.setDocumentDispStr("Dependency : \nAffidavit, Election ID Card, Ration Card, Land Tax Receipt");
            documentList.add(documentTypeModelDependancy);

            // Hands the full catalogue to the dialog; nothing in this fragment filters it by the
            // applicant's answers.
            openDocumentsDialog(documentList);
        }
    }


    private void initiatePopUp(ArrayList<String> arrayList, TextView tvSender, TextView hiddenTV) {

        if (dropDownUserRecyclerAdapter == null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.popup_assisted_multi, (ViewGroup) getActivity().findViewById(R.id.PopUpView));
            pw = new PopupWindow(layout, hiddenTV.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            pw.setBackgroundDrawable(new BitmapDrawable());
            pw.setTouchable(true);
            pw.setOutsideTouchable(true);
            pw.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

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
            pw.showAsDropDown(hiddenTV);

            pw.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                }

            });

            RecyclerView dropDownList = (RecyclerView) layout.findViewById(R.id.dropDownList);

            dropDownUserRecyclerAdapter = new DropDownUserRecyclerAdapter(getActivity(), arrayList, tvSender);
            dropDownList.setAdapter(dropDownUserRecyclerAdapter);
            RecyclerView.LayoutManager dropDownLayout = new LinearLayoutManager(getActivity());
            dropDownList.setLayoutManager(dropDownLayout);

            boolean tt = dropDownUserRecyclerAdapter.hasStableIds();
        } else {
            pw.showAsDropDown(hiddenTV);

        }

    }


    /**
     * On first use, inflates the shared popup layout into a focusable PopupWindow as wide as the
     * anchor is at that moment, fills its RecyclerView with the items and shows it below the
     * anchor. Later calls only reshow the same window, so the items and width from the first call
     * remain.
     */
    private void initiatePopUpQual(ArrayList<String> arrayList, TextView tvSender, TextView hiddenTV) {

        if (dropDownUserRecyclerAdapterQual == null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.popup_assisted_multi, (ViewGroup) getActivity().findViewById(R.id.PopUpView));
            pwQual = new PopupWindow(layout, hiddenTV.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            // Outside-touch dismissal relies on the window having a background drawable; on older
            // platform versions a PopupWindow without one ignores outside touches and back
            // presses.
            pwQual.setBackgroundDrawable(new BitmapDrawable());
            pwQual.setTouchable(true);
            pwQual.setOutsideTouchable(true);
            pwQual.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

            // A touch outside the popup dismisses it and is consumed, so it does not also reach
            // the view underneath.
            pwQual.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        pwQual.dismiss();
                        return true;
                    }
                    return false;
                }
            });

            pwQual.setContentView(layout);
            pwQual.showAsDropDown(hiddenTV);

            pwQual.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                }

            });

            RecyclerView dropDownList = (RecyclerView) layout.findViewById(R.id.dropDownList);

            // The adapter receives tvSender, which the callers here pass as the same TextView that
            // anchors the popup.
            dropDownUserRecyclerAdapterQual = new DropDownUserRecyclerAdapter(getActivity(), arrayList, tvSender);
            dropDownList.setAdapter(dropDownUserRecyclerAdapterQual);
            RecyclerView.LayoutManager dropDownLayout = new LinearLayoutManager(getActivity());
            // A RecyclerView draws nothing until it has a layout manager, so this vertical
            // LinearLayoutManager is needed for the items to appear.
            dropDownList.setLayoutManager(dropDownLayout);

            boolean tt = dropDownUserRecyclerAdapterQual.hasStableIds();
        } else {
            pwQual.showAsDropDown(hiddenTV);

        }

    }

    /**
     * Follows the same build-once-then-reshow pattern as initiatePopUpQual, but with its own
     * window and adapter fields, so the languages and qualification popups never share state.
     */
    private void initiatePopUpLag(ArrayList<String> arrayList, TextView tvSender, TextView hiddenTV) {

        if (dropDownUserRecyclerAdaptereLang == null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.popup_assisted_multi, (ViewGroup) getActivity().findViewById(R.id.PopUpView));
            // The width comes from the anchor at the first tap, after layout, so the popup lines
            // up with the languages row as it was drawn then.
            pwLang = new PopupWindow(layout, hiddenTV.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            pwLang.setBackgroundDrawable(new BitmapDrawable());
            pwLang.setTouchable(true);
            pwLang.setOutsideTouchable(true);
            pwLang.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

            pwLang.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        pwLang.dismiss();
                        return true;
                    }
                    return false;
                }
            });

            pwLang.setContentView(layout);
            pwLang.showAsDropDown(hiddenTV);

            pwLang.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                }

            });

            RecyclerView dropDownList = (RecyclerView) layout.findViewById(R.id.dropDownList);

            dropDownUserRecyclerAdaptereLang = new DropDownUserRecyclerAdapter(getActivity(), arrayList, tvSender);
            dropDownList.setAdapter(dropDownUserRecyclerAdaptereLang);
            RecyclerView.LayoutManager dropDownLayout = new LinearLayoutManager(getActivity());
            dropDownList.setLayoutManager(dropDownLayout);

            boolean tt = dropDownUserRecyclerAdaptereLang.hasStableIds();
        } else {
            pwLang.showAsDropDown(hiddenTV);

        }

    }

    private void redirectToEditProfile() {
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * Copies each input into its payload field and checks them in form order. The first failure
     * shows an alert, focuses that input and stops, so fields further down keep their earlier
     * values. The result is true only when every required check passes. Spouse name, both chest
     * measurements, education subject, pass date, issuing authority and registration number are
     * read in without being required.
     */
    private boolean validate() {
        boolean valid = false;

        name = ED_name.getText().toString();
        // Whitespace-only input counts as empty because of the trim, but the untrimmed text is
        // what is stored and later sent.
        if (name != null && !name.trim().isEmpty()) {

            DOB = TV_DOB.getText().toString();
            if (DOB != null && !DOB.trim().isEmpty()) {

                fatherName = ED_father_name.getText().toString();
                if (fatherName != null && !fatherName.trim().isEmpty()) {

                    motherName = ED_mother_name.getText().toString();
                    if (motherName != null && !motherName.trim().isEmpty()) {

                        spouseName = ED_spouse_name.getText().toString();

                        taluk = ED_taluk.getText().toString();
                        if (taluk != null && !taluk.trim().isEmpty()) {

                            panchayath = ED_panchayath.getText().toString();
                            if (panchayath != null && !panchayath.trim().isEmpty()) {

                                village = ED_village.getText().toString();
                                if (village != null && !village.trim().isEmpty()) {

                                    // The Aadhaar value is read only after name, DOB, parents,
                                    // taluk, panchayath and village have all passed.
                                    aadhar_number = EDT_aadhar_number.getText().toString();

                                    if (aadhar_number != null && !aadhar_number.trim().isEmpty()) {
                                        boolean invalidaadhar_number = true;

                                        // Together the two bounds require exactly 12 characters,
                                        // and every character counts. For example, 123456789012
                                        // (12) passes, 12345678901 (11) fails, and 123456789012
                                        // followed by a space (13) fails.
                                        if (aadhar_number.length() >= 12 && aadhar_number.length() <= 12) {
                                            invalidaadhar_number = false;
                                        }

                                        if (invalidaadhar_number) {
                                            dialogHelper.showValidationAlert(R.string.aadhar_no_invalid, R.string.please_enter_valid_aadhar_no);
                                            EDT_aadhar_number.requestFocus();
                                        } else {

                                            mobile_number = EDT_mobile_number.getText().toString();

                                            if (mobile_number != null && !mobile_number.trim().isEmpty()) {
                                                boolean invalidMobile = true;
                                                // Accepts 7 to 12 characters inclusive. For example,
                                                // 1234567 (7) passes, 123456 (6) fails and
                                                // 1234567890123 (13) fails; the characters
                                                // themselves are not checked.
                                                if (mobile_number.length() >= 7 && mobile_number.length() <= 12) {
                                                    invalidMobile = false;
                                                }

                                                if (invalidMobile) {
                                                    dialogHelper.showValidationAlert(R.string.mobile_invalid, R.string.please_enter_valid_mobile);
                                                    EDT_mobile_number.requestFocus();

                                                } else {

                                                    email_id = EDT_email_id.getText().toString();

                                                    if (email_id != null && !email_id.trim().isEmpty()) {

                                                        // Emptiness is tested first, then the format through
                                                        // Utilities.isValidEmail; each failure has its own
                                                        // alert.
                                                        if (!Utilities.isValidEmail(email_id)) {
                                                            dialogHelper.showValidationAlert(R.string.invalid_email, R.string.please_enter_valid_email);
                                                            EDT_email_id.requestFocus();

                                                        } else {

                                                            identification_mark = EDT_identification_mark.getText().toString();

                                                            if (identification_mark != null && !identification_mark.trim().isEmpty()) {

                                                                height = EDT_height.getText().toString();

                                                                if (height != null && !height.trim().isEmpty()) {

                                                                    vision = EDT_vision.getText().toString();

                                                                    if (vision != null && !vision.trim().isEmpty()) {

                                                                        chest_before_expansion = EDT_chest_before_expansion.getText().toString();

                                                                        // Both chest measurements and, two lines on, hearing
                                                                        // are read together, but only hearing must be
                                                                        // non-empty.
                                                                        chest_after_expansion = EDT_chest_after_expansion.getText().toString();

                                                                        hearing = EDT_hearing.getText().toString();

                                                                        if (hearing != null && !hearing.trim().isEmpty()) {

                                                                            address = EDT_address.getText().toString();

                                                                            if (address != null && !address.trim().isEmpty()) {

                                                                                perm_address = EDT_perm_address.getText().toString();

                                                                                if (perm_address != null && !perm_address.trim().isEmpty()) {

                                                                                    education_subject = EDT_education_qualification_subject.getText().toString();

                                                                                    month_n_year_of_pass = EDT_month_n_year_of_pass.getText().toString();

                                                                                    issuing_authority = EDT_issuing_authority.getText().toString();
                                                                                    registration_number = EDT_registration_number.getText().toString();


                                                                                    experience_employment = EDT_experience_employment.getText().toString();

                                                                                    if (experience_employment != null && !experience_employment.trim().isEmpty()) {

                                                                                        weightage_and_preferance = EDT_weightage_and_preferance.getText().toString();

                                                                                        if (weightage_and_preferance != null && !weightage_and_preferance.trim().isEmpty()) {

                                                                                            // Reached only when every required check has passed,
                                                                                            // so the popup texts are captured just before valid
                                                                                            // becomes true.
                                                                                            languagesknown = TV_languages_known.getText().toString();
                                                                                            generalqualifiction = TV_general_qualification.getText().toString();
                                                                                            valid = true;
                                                                                        } else {
                                                                                            dialogHelper.showValidationAlert(R.string.weightage_and_preferance_missing, R.string.please_enter_weightage_and_preferance);
                                                                                            EDT_weightage_and_preferance.requestFocus();
                                                                                        }

                                                                                    } else {
                                                                                        dialogHelper.showValidationAlert(R.string.experience_employment_missing, R.string.please_enter_experience_employment);
                                                                                        EDT_experience_employment.requestFocus();
                                                                                    }

                                                                                } else {
                                                                                    dialogHelper.showValidationAlert(R.string.perm_address_missing, R.string.please_enter_perm_address);
                                                                                    EDT_perm_address.requestFocus();
                                                                                }

                                                                            } else {
                                                                                dialogHelper.showValidationAlert(R.string.address_missing, R.string.please_enter_address);
                                                                                EDT_address.requestFocus();
                                                                            }


                                                                        } else {
                                                                            dialogHelper.showValidationAlert(R.string.hearing_missing, R.string.please_enter_hearing);
                                                                            EDT_hearing.requestFocus();
                                                                        }

                                                                    } else {
                                                                        dialogHelper.showValidationAlert(R.string.vision_missing, R.string.please_enter_vision);
                                                                        EDT_vision.requestFocus();
                                                                    }

                                                                } else {
                                                                    dialogHelper.showValidationAlert(R.string.height_missing, R.string.please_enter_height);
                                                                    EDT_height.requestFocus();
                                                                }


                                                            } else {
                                                                dialogHelper.showValidationAlert(R.string.identification_mark_missing, R.string.please_enter_identification_mark);
                                                                EDT_identification_mark.requestFocus();
                                                            }
                                                        }


                                                    } else {
                                                        dialogHelper.showValidationAlert(R.string.email_id_missing, R.string.please_enter_email_id);
                                                        EDT_email_id.requestFocus();
                                                    }
                                                }

                                            } else {
                                                dialogHelper.showValidationAlert(R.string.mobile_number_missing, R.string.please_enter_mobile_number);
                                                EDT_mobile_number.requestFocus();
                                            }
                                        }

                                    } else {
                                        dialogHelper.showValidationAlert(R.string.aadhar_number_missing, R.string.please_enter_aadhar_number);
                                        EDT_aadhar_number.requestFocus();
                                    }
                                } else {
                                    dialogHelper.showValidationAlert(R.string.village_missing, R.string.please_enter_village);
                                    ED_village.requestFocus();
                                }
                            } else {
                                dialogHelper.showValidationAlert(R.string.panchayath_missing, R.string.please_enter_panchayath);
                                ED_panchayath.requestFocus();
                            }
                        } else {
                            dialogHelper.showValidationAlert(R.string.taluk_missing, R.string.please_enter_taluk);
                            ED_taluk.requestFocus();
                        }
                    } else {
                        dialogHelper.showValidationAlert(R.string.mother_name_missing, R.string.please_enter_mothers_name);
                        ED_mother_name.requestFocus();
                    }
                } else {
                    dialogHelper.showValidationAlert(R.string.father_name_missing, R.string.please_enter_fathers_name);
                    ED_father_name.requestFocus();
                }
            } else {
                dialogHelper.showValidationAlert(R.string.date_of_birth_missing, R.string.please_select_date_of_birthday);
                TV_DOB.requestFocus();
            }
        } else {
            dialogHelper.showValidationAlert(R.string.name_missing, R.string.please_enter_name);
            ED_name.requestFocus();
        }

        return valid;
    }

    /**
     * Maps the checked button id to the exact string sent to the server. An id that matches no
     * button, such as -1 when a group is cleared, leaves the previous value.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        if (radioGroup == radio_gender) {
            if (i == RB_gender_male.getId()) {
                gender = "Male";
            } else if (i == RB_gender_female.getId()) {
                gender = "Female";
            }
        } else if (radioGroup == RG_educational_qualification) {
            if (i == RB_sslc.getId()) {
                educatioQualification = "SSLC";
            } else if (i == RB_plus_two.getId()) {
                educatioQualification = "Plust Two";
            } else if (i == RB_ug.getId()) {
                educatioQualification = "UG";
            } else if (i == RB_pg.getId()) {
                educatioQualification = "PG";
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    /**
     * Shows the catalogue in a title-less dialog that closes on an outside tap. The member id and
     * two fixed values are handed to DocumentsRecyclerAdapter unchanged.
     */
    private void openDocumentsDialog(ArrayList<DocumentTypeModel> docModelarr) {
        dialog = new Dialog(getActivity());
        // The platform requires window features to be requested before setContentView, so this
        // call must stay ahead of it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.popup_document_details);

        RecyclerView rvDocuments = (RecyclerView) dialog.findViewById(R.id.RV_documents);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvDocuments.setLayoutManager(layoutManager);
        DocumentsRecyclerAdapter adapter = new DocumentsRecyclerAdapter(getActivity(), docModelarr, memberId, 112, ApiConstants.PSC_DEV_FILE_CODE);
        rvDocuments.setAdapter(adapter);

        dialog.show();

    }


    /**
     * Formats the chosen date as dd-MM-yyyy with zero padding, after converting the zero-based
     * month. For example, year 1980, month 0 and day 5 give 05-01-1980.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        monthOfYear = monthOfYear + 1;
        String month = "";
        if (monthOfYear < 10)
            month = "0" + monthOfYear;
        else
            month = "" + monthOfYear;
        String day = "";
        if (dayOfMonth < 10)
            day = "0" + dayOfMonth;
        else
            day = "" + dayOfMonth;

        dateSettingText.setText(day + "-" + month + "-" + year);

        // validate re-reads DOB from the same text on every save, so this copy only matters until
        // the next save tap.
        if (dateSettingText == TV_DOB)
            DOB = dateSettingText.getText().toString().trim();
    }


    /**
     * @param group
     * @depicts clearing the contents of the form
     */
    private void clearForm(ViewGroup group) {
        // Walks the view tree depth-first, blanking EditTexts and unchecking CheckBoxes and
        // ToggleButtons. Radio buttons, spinners and TextViews other than TV_DOB keep their state,
        // and the payload string fields keep their old values.
        for (int i = 0, count = group.getChildCount(); i < count; ++i) {
            View view = group.getChildAt(i);
            if (view instanceof EditText) {
                ((EditText) view).setText("");
            }

            if (view instanceof CheckBox) {
                ((CheckBox) view).setChecked(false);
            }

            if (view instanceof ToggleButton) {
                ((ToggleButton) view).setChecked(false);
            }

            // Descends only into groups that have children; an empty group needs no visit.
            if (view instanceof ViewGroup && (((ViewGroup) view).getChildCount() > 0))
                clearForm((ViewGroup) view);
        }

        // TV_DOB is a TextView rather than an EditText, so the loop skips it and it is reset here.
        // This runs again at every recursion level, which is harmless because it sets the same
        // text and hint each time.
        TV_DOB.setText("");
        TV_DOB.setHint("Date of Birth");


    }


}
