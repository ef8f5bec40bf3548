/*
 * Shows a passport application form, gathers what the user enters into string fields, and submits
 * them together in one request. onCreateView binds the views with ButterKnife and then calls init.
 * init makes this fragment the listener for the form's buttons, radio groups, toggles and date
 * labels, fills the office and state spinners from fixed lists, and asks the server for districts.
 * As the user works, the radio, toggle, spinner and date callbacks write each choice into its
 * matching field. On save, validate copies the text inputs into the other fields and stops at the
 * first missing or malformed one; only when it passes does addPassportDetails send the collected
 * values.
 */
package com.pelreto.ewallet.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.pelreto.ewallet.api.CommunicationManager;
import com.pelreto.ewallet.auth.UserAuthResponse;
import com.pelreto.ewallet.calbacks.EditProfileCallback;
import com.pelreto.ewallet.constants.ApiConstants;
import com.pelreto.ewallet.helper.ResponseHelper;
import com.pelreto.ewallet.models.DocumentTypeModel;
import com.pelreto.ewallet.models.PassportOfficeModel;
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
 * One instance acts as the click, radio-group, toggle and date-set listener. Java tells the two
 * onCheckedChanged overloads apart by their first parameter: a RadioGroup or a CompoundButton,
 * which ToggleButton is.
 */
public class PassportFormFragment extends Fragment implements EditProfileCallback, View.OnClickListener, DatePickerDialog.OnDateSetListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    public static final int REQUEST_CODE_EDIT_PROFILE = 1000;
    private static final int PERMISSION_REQUEST_CODE = 1;
    public static boolean fetchProfile = true;
    android.app.DatePickerDialog datePickerDialog;
    /**
     * Holds the label that should receive the next picked date. onClick sets it when a date label
     * is tapped, and onDateSet reads it once the user confirms a date in the dialog.
     */
    TextView dateSettingText;
    Dialog dialog;
    /**
     * These strings are the values addPassportDetails sends. The choice fields keep their defaults
     * until a callback changes them, so applyingFor stays "fresh" and typeOfApplication stays
     * "normal" if the user never touches those radio groups.
     */
    String applyingFor="fresh";
    String typeOfApplication = "normal";
    String givenName = "";
    String surName = "";
    /**
     * Holds "Yes" or "No". The TB_any_othername toggle sets it, and validate reads it to decide
     * whether the other-name text is required.
     */
    String anyOtherName = "No";
    String everChangedName = "No";
    String DOB = "";
    String placeOfBirth = "";
    String state = "";
    String district = "";
    String citizen_ship = "";
    String marital_status="Married";
    String aadhar_no = "";
    String emplymenttype="No";
    String educatioQualification="SSLC";
    String fatherName = "";
    /**
     * validate overwrites these surname defaults with the field text, which may be empty, before
     * it can return true. A submitted request therefore carries what was typed rather than "Nil".
     */
    String fatherSurnam = "Nil";
    String motherName = "";
    String motherSurnam = "Nil";
    String spouseName = "";
    String spouSurnam = "Nil";
    String presPerAdd = " ";
    String perAddr="";
    String residingSince="";
    String presentState="";
    String presentdistricts="";
    String present_police_st="";
    String present_pincode="";
    String present_mobile_no ="";
    String emergency_mobile_no ="";
    String first_ref_add="";
    String sec_ref_add="";
    String prev_pp_no="";
    String prev_pp_issuedate="";
    String prev_pp_expdate="";
    String prev_pp_place="";
    /**
     * Holds the id of the office chosen in SP_passport_office, as its selection listener writes
     * it. It is not the office name shown on screen.
     */
    String passportOffice;
    /**
     * validate resets changedName and otherName to "" on each run. They stay empty unless the
     * matching toggle is on.
     */
    String changedName = " ";
    String otherName = " ";
    /**
     * Starts at "Male" and changes only when the radio_gender callback reports a different button.
     */
    String gender ="Male";
    JSONObject profileJsonObject;
    String[] strArrDate,strArrAutograph;
    View view;
    User user;
    String[] autographsFromServer;
    String[] autherIdsfromserver;
    UserAuthResponse userAuthResponse;
    DialogHelper dialogHelper;
    int flagCall = 0;
    ArrayList<String> arrayListName = new ArrayList<>();
    ArrayList<String> arrayListImages = new ArrayList<>();
    String username = "";
    String accountId = "";

    /**
     * Set by the two-argument newInstance. Callers read it through isEditMode.
     */
    boolean editMode = false;

    /**
     * Builds a fragment with no memberId, so isMemberProfile returns false for it.
     */
    public static PassportFormFragment getInstance() {
        return new PassportFormFragment();
    }



    /** Getters and setters **/

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * True whenever a memberId was set, even an empty one. Only a null memberId makes it false.
     */
    public boolean isMemberProfile() {
        return getMemberId() != null;

    }

    /**
     * Get memberId
     * @return memberId
     */
    public String getMemberId() {
        return memberId;
    }


    /**
     * Set the memberId
     * @param memberId memberId
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Keeps memberId in an instance field. Save later passes it to addPassportDetails, and the
     * documents dialog passes it to its adapter.
     */
    public static PassportFormFragment newInstance(String memberId){
        PassportFormFragment fragment = new PassportFormFragment();
        fragment.setMemberId(memberId);

        Log.i("String memberId", "ProfileDetailsFragment");
        return fragment;
    }

    /**
     * Same as the one-argument factory, but also stores the edit-mode flag on the new fragment.
     */
    public static PassportFormFragment newInstance(String memberId, boolean editMode){
        PassportFormFragment fragment = new PassportFormFragment();
        fragment.setMemberId(memberId);
        fragment.setEditMode(editMode);

        Log.i("boolean editMode", "ProfileDetailsFragment");
        return fragment;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    // Hides the soft keyboard when the layout background is tapped
    public void keyboardHide(LinearLayout laout) {
        // Each tap on the layout calls hideKeyboard with the tapped view, whose window token tells
        // the input method which window to close the keyboard for.
        laout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
            }
        });
    }

    protected void hideKeyboard(View view) {
        // Fetches the input method service from the hosting activity, so it needs the fragment to
        // be attached.
        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS lets the keyboard stay open if the user opened it explicitly rather than
        // by focusing a field.
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.passport_fragment, container, false);


        // Must run before keyboardHide and init, because both use bound view fields that stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, view);
        keyboardHide(passport_LLout);

        // Registers the listeners and starts the data loads, now that every bound view exists.
        init();


        Log.i("onCreateView", "onCreateView");



        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);



        return view;
    }

    /**
     * ButterKnife fills each annotated field from the view with the given id during bind in
     * onCreateView. onClick and both onCheckedChanged methods compare against these fields to tell
     * which control fired.
     */
    @Bind(R.id.radio_applying_for)
    RadioGroup radio_applying_for;
    @Bind(R.id.radio_gender)
    RadioGroup radio_gender;
    @Bind(R.id.RG_type_of_application)
    RadioGroup RG_type_of_application;
    @Bind(R.id.RB_type_of_application_normal)
    RadioButton RB_type_of_application_normal;
    @Bind(R.id.RB_type_of_application_talkal)
    RadioButton RB_type_of_application_talkal;

    @Bind(R.id.EDT_given_name)
    EditText EDT_given_name;
    @Bind(R.id.ED_surname)
    EditText ED_surname;
    /**
     * Turning this toggle on shows ED_otherName and makes it required in validate. Turning it off
     * hides the field again.
     */
    @Bind(R.id.TB_any_othername)
    ToggleButton TB_any_othername;
    @Bind(R.id.ED_otherName)
    EditText ED_otherName;
    @Bind(R.id.TB_ever_cahnged_name)
    ToggleButton TB_ever_cahnged_name;
    @Bind(R.id.ED_changedName)
    EditText ED_changedName;
    /**
     * These date labels are not typed into. Tapping one opens the date picker, and onDateSet
     * writes the chosen date back into it.
     */
    @Bind(R.id.TV_DOB)
    TextView TV_DOB;
    @Bind(R.id.ED_placeof_birth)
    EditText ED_placeof_birth;
    @Bind(R.id.SP_state)
    Spinner SP_state;
    @Bind(R.id.SP_district)
    Spinner SP_district;
    @Bind(R.id.ED_citizen_ship)
    EditText ED_citizen_ship;
    @Bind(R.id.RG_marrital_status)
    RadioGroup RG_marrital_status;
    @Bind(R.id.RB_married)
    RadioButton RB_married;
    @Bind(R.id.RB_unmarried)
    RadioButton RB_unmarried;
    @Bind(R.id.RB_divorced)
    RadioButton RB_divorced;
    @Bind(R.id.ED_adhar_no)
    EditText ED_adhar_no;
    @Bind(R.id.TB_employmentType)
    ToggleButton TB_employmentType;
    @Bind(R.id.RG_educational_qualification)
    RadioGroup RG_educational_qualification;
    @Bind(R.id.RB_sslc)
    RadioButton RB_sslc;
    @Bind(R.id.RB_plus_two_vhsc)
    RadioButton RB_plus_two_vhsc;
    @Bind(R.id.RB_ug)
    RadioButton RB_ug;
    @Bind(R.id.RB_pg)
    RadioButton RB_pg;
    @Bind(R.id.ED_father_name)
    EditText ED_father_name;
    @Bind(R.id.ED_father_surname)
    EditText ED_father_surname;
    @Bind(R.id.ED_mother_name)
    EditText ED_mother_name;
    @Bind(R.id.ED_mother_surname)
    EditText ED_mother_surname;
    @Bind(R.id.ED_spouse_name)
    EditText ED_spouse_name;
    @Bind(R.id.ED_spouse_surname)
    EditText ED_spouse_surname;
    @Bind(R.id.EDT_presPerAdd)
    EditText EDT_presPerAdd;
    @Bind(R.id.EDT_perAdd)
    EditText EDT_perAdd;
    @Bind(R.id.TV_residing_since)
    TextView TV_residing_since;
    @Bind(R.id.ED_police_station)
    EditText ED_police_station;
    @Bind(R.id.SP_present_state)
    Spinner SP_present_state;
    @Bind(R.id.SP_present_district)
    Spinner SP_present_district;
    @Bind(R.id.ED_present_pincode)
    EditText ED_present_pincode;
    @Bind(R.id.ED_present_mobile_no)
    EditText ED_present_mobile_no;
    @Bind(R.id.ED_present_emerg_mobile_number)
    EditText ED_present_emerg_mobile_number;
    @Bind(R.id.ED_first_ref_add)
    EditText ED_first_ref_add;
    @Bind(R.id.ED_second_ref_add)
    EditText ED_second_ref_add;
    @Bind(R.id.ED_prev_passport_no)
    EditText ED_prev_passport_no;
    @Bind(R.id.TV_prev_pp_issue_date)
    TextView TV_prev_pp_issue_date;
    @Bind(R.id.ED_prev_passport_place_of_issue)
    EditText ED_prev_passport_place_of_issue;
    @Bind(R.id.TV_prev_pp_expiry_date)
    TextView TV_prev_pp_expiry_date;
    @Bind(R.id.btnSave)
    Button btnSave;
    @Bind(R.id.passport_LLout)
    LinearLayout passport_LLout;
    @Bind(R.id.documents_required_RLout)
    RelativeLayout documents_required_RLout;

    @Bind(R.id.RB_applying_for_fresh)
    RadioButton RB_applying_for_fresh;
    @Bind(R.id.RB_applying_for_reissue)
    RadioButton RB_applying_for_reissue;
    @Bind(R.id.RB_gender_male)
    RadioButton RB_gender_male;
    @Bind(R.id.RB_gender_female)
    RadioButton RB_gender_female;

    /**
     * Its adapter holds PassportOfficeModel objects rather than Strings, which is why its
     * selection listener casts to that type.
     */
    @Bind(R.id.SP_passport_office)
    Spinner SP_passport_office;



    String memberId;

    String phoneNO;







    private void getState(boolean showDialog) {

        if (showDialog) {

            dialogHelper.showProgress();
        }
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getstate(new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();
                    if (ResponseHelper.isSuccess(response)) {
                        try {

                            JSONArray jsonArray=response.getJSONArray("state_details");

                            ArrayList<String> list=new ArrayList<String>();

                            for(int i=0; i<jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String locals = jsonObject.getString("stateName");
                                list.add(locals);
                            }



                            populateStateSpinner(list);
                            populatePresentStateSpinner(list);

                            clearForm(passport_LLout);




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


    private void getPassportOffice(boolean showDialog) {

        if (showDialog) {

            dialogHelper.showProgress();
        }
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getpassportoffice(new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();
                    if (ResponseHelper.isSuccess(response)) {
                        try {

                            JSONArray jsonArray=response.getJSONArray("passportoffice_details");

                            ArrayList<String> list=new ArrayList<String>();

                            for(int i=0; i<jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String locals = jsonObject.getString("passportoffice");
                                list.add(locals);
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
     * Requests the district list and loads the same names into both the district and the
     * present-district spinners. showDialog only adds an extra showProgress call; the progress
     * dialog is shown either way.
     */
    private void getDistrict(boolean showDialog) {

        if (showDialog) {

            dialogHelper.showProgress();
        }
        dialogHelper.showProgress();
        // Without a network, no request is made: an alert is shown and the progress dialog is
        // hidden straight away.
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getDistrict(new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // Hides the progress dialog before the detached check, so it is dismissed even
                    // when the rest of the handler is skipped.
                    dialogHelper.hideProgress();
                    // A screen turned meanwhile has replaced this fragment.
                    if (getActivity() == null) {
                        return;
                    }
                    if (ResponseHelper.isSuccess(response)) {
                        try {

                            // Expects an array under "district_details" whose items each carry a
                            // "districtName". A missing key or a non-object item throws
                            // JSONException, and the catch block then leaves both spinners
                            // unchanged.
                            JSONArray jsonArray=response.getJSONArray("district_details");

                            ArrayList<String> list=new ArrayList<String>();

                            for(int i=0; i<jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String locals = jsonObject.getString("districtName");
                                list.add(locals);
                            }



                            // An ArrayList argument selects the list-taking overload of
                            // populateDistrictSpinner, not the one that takes a state name.
                            populateDistrictSpinner(list);
                            populatePresentDistrictSpinner(list);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {

                        // On a response marked unsuccessful, the user sees the server's message
                        // and neither spinner is filled.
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
                    // A non-JSON failure body is forwarded with a null JSONObject, so both kinds
                    // of failure share one handler.
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }

    }

    private void getPoliceStation(String policestation, boolean showDialog) {

        if (showDialog) {

            dialogHelper.showProgress();
        }
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getpolicestaction(policestation,new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();
                    if (ResponseHelper.isSuccess(response)) {
                        try {

                            JSONArray jsonArray=response.getJSONArray("police_station_details");

                            ArrayList<String> list=new ArrayList<String>();

                            for(int i=0; i<jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String locals = jsonObject.getString("police_station");
                                list.add(locals);
                            }



                            populatePoliceStationSpinner(list);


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

    private void populateStateSpinner(ArrayList arrayList)
    {
        ArrayAdapter adapter = new ArrayAdapter(getActivity(),android.R.layout.simple_spinner_item,arrayList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    private void populatePresentStateSpinner(ArrayList arrayList)
    {
        ArrayAdapter pres_adapter = new ArrayAdapter(getActivity(),android.R.layout.simple_spinner_item,arrayList);
        pres_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
    /**
     * Gives SP_present_district a fresh adapter over the given names. Its selection listener then
     * stores the picked name in presentdistricts.
     */
    private void populatePresentDistrictSpinner(ArrayList arraylist)
    {
        ArrayAdapter<String> dataAdapter;
        dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, arraylist);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SP_present_district.setAdapter(dataAdapter);
    }
    /**
     * Gives SP_district a fresh adapter over the given names, which replaces whatever it showed
     * before. Its selection listener stores the picked name in district.
     */
    private void populateDistrictSpinner(ArrayList arrayList)
    {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, arrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        SP_district.setAdapter(dataAdapter);
    }

    private void populatePoliceStationSpinner(ArrayList arraylist)
    {
        ArrayAdapter<String> dataAdapter;
        dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, arraylist);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
    }
    private void populatePassportOfficeSpinner(ArrayList arraylist)
    {
        ArrayAdapter<String> dataAdapter;
        dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, arraylist);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
    }




    private void extractParams() {

    }






    private void positionSpinner(final Spinner spinner, final int position) {
        spinner.setSelection(position);
    }


    private void editProfile() {

    }



    @Override
    public void onResume() {
        super.onResume();


    }
    /**
     * dialogHelper is created first because getDistrict calls it straight away. The office and
     * state spinners are filled synchronously, while the district spinners are filled later when
     * the request returns.
     */
    private void init() {
        dialogHelper = new DialogHelper(getActivity());

        // All these controls report to this fragment, and the checked-change overloads tell them
        // apart by comparing the control against the bound fields.
        radio_applying_for.setOnCheckedChangeListener(this);
        RG_type_of_application.setOnCheckedChangeListener(this);
        RG_marrital_status.setOnCheckedChangeListener(this);
        RG_educational_qualification.setOnCheckedChangeListener(this);
        btnSave.setOnClickListener(this);
        TV_DOB.setOnClickListener(this);
        TV_prev_pp_expiry_date.setOnClickListener(this);
        TV_residing_since.setOnClickListener(this);
        TV_prev_pp_issue_date.setOnClickListener(this);
        TB_ever_cahnged_name.setOnCheckedChangeListener(this);
        TB_any_othername.setOnCheckedChangeListener(this);
        TB_employmentType.setOnCheckedChangeListener(this);

        // The no-argument overloads are used here: they build fixed lists and set the adapters
        // immediately.
        populatePassportOfficeSpinner();
        populateStateSpinner();
        getDistrict(true);

        radio_gender.setOnCheckedChangeListener(this);
        documents_required_RLout.setOnClickListener(this);



        // The casts to String hold because the state and district adapters hold only String items.
        // Each listener copies the selected name into the field that addPassportDetails sends.
        SP_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                state = (String) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        SP_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                district = (String) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        SP_present_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presentState = (String) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        SP_present_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presentdistricts = (String) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stores the selected office's id, not its display text. The cast holds because
        // populatePassportOfficeSpinner fills this spinner only with PassportOfficeModel items.
        SP_passport_office.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                PassportOfficeModel passportOfficeModel = (PassportOfficeModel) parent.getItemAtPosition(position);
                passportOffice = passportOfficeModel.getPassportOfficeId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
    /**
     * Builds a fixed list of offices, each paired with a string id. Because the list is in name
     * order, the ids do not follow list position, so the selection listener reads the id from the
     * model itself.
     */
    private void populatePassportOfficeSpinner()
    {

        List<PassportOfficeModel> list = new ArrayList<PassportOfficeModel>();


        PassportOfficeModel passportOfficeModel = new PassportOfficeModel("1","Ahmedabad");
        list.add(passportOfficeModel);
        PassportOfficeModel passportOfficeModel1 = new PassportOfficeModel("2","Amritsar");
        list.add(passportOfficeModel1);
        PassportOfficeModel passportOfficeModel2 = new PassportOfficeModel("4","Bareilly");
        list.add(passportOfficeModel2);
        PassportOfficeModel passportOfficeModel3 = new PassportOfficeModel("5","Bengaluru");
        list.add(passportOfficeModel3);
        PassportOfficeModel passportOfficeModel4 = new PassportOfficeModel("3","Bhubaneswar");
        list.add(passportOfficeModel4);
        PassportOfficeModel passportOfficeModel5 = new PassportOfficeModel("10","Chandigarh");
        list.add(passportOfficeModel5);
        PassportOfficeModel passportOfficeModel6 = new PassportOfficeModel("26","Chennai");
        list.add(passportOfficeModel6);
        PassportOfficeModel passportOfficeModel7 = new PassportOfficeModel("11","Cochin");
        list.add(passportOfficeModel7);
        PassportOfficeModel passportOfficeModel8 = new PassportOfficeModel("9","Coimbatore");
        list.add(passportOfficeModel8);
        PassportOfficeModel passportOfficeModel9 = new PassportOfficeModel("14","Dehradun");
        list.add(passportOfficeModel9);
        PassportOfficeModel passportOfficeModel10 = new PassportOfficeModel("15","Delhi");
        list.add(passportOfficeModel10);
        PassportOfficeModel passportOfficeModel11 = new PassportOfficeModel("18","Ghaziabad");
        list.add(passportOfficeModel11);
        PassportOfficeModel passportOfficeModel12 = new PassportOfficeModel("16","Goa");
        list.add(passportOfficeModel12);
        PassportOfficeModel passportOfficeModel13 = new PassportOfficeModel("17","Guwahati");
        list.add(passportOfficeModel13);
        PassportOfficeModel passportOfficeModel14 = new PassportOfficeModel("19","Hyderabad");
        list.add(passportOfficeModel14);
        PassportOfficeModel passportOfficeModel15 = new PassportOfficeModel("23","Jaipur");
        list.add(passportOfficeModel15);
        PassportOfficeModel passportOfficeModel16 = new PassportOfficeModel("21","Jalandhar");
        list.add(passportOfficeModel16);
        PassportOfficeModel passportOfficeModel17 = new PassportOfficeModel("22","Jammu");
        list.add(passportOfficeModel17);
        PassportOfficeModel passportOfficeModel18 = new PassportOfficeModel("8","Kolkata");
        list.add(passportOfficeModel18);
        PassportOfficeModel passportOfficeModel19 = new PassportOfficeModel("24","Kozhikode");
        list.add(passportOfficeModel19);
        PassportOfficeModel passportOfficeModel20 = new PassportOfficeModel("25","Lucknow");
        list.add(passportOfficeModel20);
        PassportOfficeModel passportOfficeModel21 = new PassportOfficeModel("27","Madurai");
        list.add(passportOfficeModel21);
        PassportOfficeModel passportOfficeModel22 = new PassportOfficeModel("28","Malappuram");
        list.add(passportOfficeModel22);
        PassportOfficeModel passportOfficeModel23 = new PassportOfficeModel("6","Mumbai");
        list.add(passportOfficeModel23);
        PassportOfficeModel passportOfficeModel24 = new PassportOfficeModel("29","Nagpur");
        list.add(passportOfficeModel24);
        PassportOfficeModel passportOfficeModel25 = new PassportOfficeModel("30","Patna");
        list.add(passportOfficeModel25);
        PassportOfficeModel passportOfficeModel26 = new PassportOfficeModel("31","Pune");
        list.add(passportOfficeModel26);
        PassportOfficeModel passportOfficeModel27 = new PassportOfficeModel("33","Raipur");
        list.add(passportOfficeModel27);
        PassportOfficeModel passportOfficeModel28 = new PassportOfficeModel("32","Ranchi");
        list.add(passportOfficeModel28);
        PassportOfficeModel passportOfficeModel29 = new PassportOfficeModel("35","Shimla");
        list.add(passportOfficeModel29);
        PassportOfficeModel passportOfficeModel30 = new PassportOfficeModel("34","Srinagar");
        list.add(passportOfficeModel30);
        PassportOfficeModel passportOfficeModel31 = new PassportOfficeModel("36","Surat");
        list.add(passportOfficeModel31);
        PassportOfficeModel passportOfficeModel32 = new PassportOfficeModel("37","Thane");
        list.add(passportOfficeModel32);
        PassportOfficeModel passportOfficeModel33 = new PassportOfficeModel("38","Tiruchirappalli");
        list.add(passportOfficeModel33);
        PassportOfficeModel passportOfficeModel34 = new PassportOfficeModel("39","Trivandrum");
        list.add(passportOfficeModel34);
        PassportOfficeModel passportOfficeModel35 = new PassportOfficeModel("321","Vijayawada");
        list.add(passportOfficeModel35);
        PassportOfficeModel passportOfficeModel36 = new PassportOfficeModel("40","Visakhapatnam");
        list.add(passportOfficeModel36);

        // ArrayAdapter shows each item through its toString, so the text in the spinner comes from
        // PassportOfficeModel.toString.
        ArrayAdapter<PassportOfficeModel> dataAdapter = new ArrayAdapter<PassportOfficeModel>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();


        SP_passport_office.setAdapter(dataAdapter);
    }

    /**
     * Submits the current field values in one request and reports the server's reply in a toast.
     * It reads the fields directly, so it relies on validate having just copied the text inputs
     * into them. onClick calls it only after validate returns true.
     */
    private void addPassportDetails(final String memberId, boolean showDialog) {


        if (showDialog) {
            dialogHelper.showProgress();
        }

        if (Utilities.isNetworkAvailable(getActivity())) {
            dialogHelper.showProgress();

            // Arguments are positional, so the order here must match the order of the request
            // method's parameters. Two swapped String arguments would still compile and would send
            // the values under each other's names.
            CommunicationManager.getInstance(getActivity()).addPassportDetails(memberId,passportOffice,applyingFor,typeOfApplication,givenName,district,citizen_ship,surName,gender,DOB,placeOfBirth,state,anyOtherName,otherName,emplymenttype,everChangedName,changedName,educatioQualification,fatherName,fatherSurnam,motherName,motherSurnam,spouseName,spouSurnam,residingSince,presentState,presentdistricts,marital_status,aadhar_no,present_police_st,presPerAdd,perAddr,present_pincode,present_mobile_no,emergency_mobile_no,first_ref_add,sec_ref_add,prev_pp_no,prev_pp_issuedate,prev_pp_place,prev_pp_expdate,new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();
                    // The fragment may have left its activity while the request ran.
                    if (getActivity() == null) {
                        return;
                    }
                    Log.i("JSONPROFILE", response.toString() + " " + memberId);
                    if (ResponseHelper.isSuccess(response)) {
                        // Both branches show the server's message, so success and rejection look
                        // the same to the user apart from the wording.
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();

                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    // handleError needs an activity, so a reply that arrives after the fragment
                    // has been detached is dropped once the progress dialog is hidden.
                    if (getActivity() == null) {
                        return;
                    }
                    ResponseHelper.handleError(getActivity(), errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // Routes failures whose body is not JSON into the JSONObject handler above,
                    // with null as the error body.
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });
        }
        else
        {
            // Without a network, no request is made: an alert is shown and the progress dialog
            // that was opened above is hidden.
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }





    /**
     * Both state spinners share one adapter over a single-entry list, so each starts on "Kerala".
     * Their listeners copy that value into state and presentState.
     */
    private void populateStateSpinner()
    {


        List<String> list = new ArrayList<String>();
        list.add("Kerala");




        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();


        SP_state.setAdapter(dataAdapter);
        SP_present_state.setAdapter(dataAdapter);
    }
    private void populateDistrictSpinner(String stateName)
    {
        List<String> list1 = new ArrayList<String>();
        if(stateName.equals("Kerala"))
        {
            list1.add("Kasaragod");
            list1.add("Kannur");
            list1.add("Wayanad");
            list1.add("Kozhikode");
            list1.add("Malappuram");
            list1.add("Palakkad");
            list1.add("Thrissur");
            list1.add("Ernakulam");
            list1.add("Idukki");
            list1.add("Kottayam");
            list1.add("Alappuzha");
            list1.add("Pathanamthitta");
            list1.add("Kollam");
            list1.add("Thiruvananthapuram");
        }




        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list1);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
    }
    private void populateAddDistrictSpinner(String stateName)
    {
        List<String> list2 = new ArrayList<String>();
        if(stateName.equals("Kerala"))
        {
            list2.add("Kasaragod");
            list2.add("Kannur");
            list2.add("Wayanad");
            list2.add("Kozhikode");
            list2.add("Palakkad");
            list2.add("Thrissur");
            list2.add("Ernakulam");
            list2.add("Idukki");
            list2.add("Malappuram");
            list2.add("Kottayam");
            list2.add("Thiruvananthapuram");
            list2.add("Kollam");
            list2.add("Alappuzha");
            list2.add("Pathanamthitta");


        }
        else if(stateName.equals("Tamil Nadu"))
        {
            list2.add("Ariyalur");
            list2.add("Karur");
            list2.add("Nagapattinam");
            list2.add("Perambalur");
            list2.add("Pudukkottai");

            list2.add("Chennai");

        }
        else if(stateName.equals("Karnadaka"))
        {
            list2.add("Bagalkot");
            list2.add("Bengaluru Urban");
            list2.add("Chitradurga");
            list2.add("Dakshina Kannada");
            list2.add("Davanagere");
            list2.add("Dharwad");
            list2.add("Gadag");

        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list2);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();


        SP_present_district.setAdapter(dataAdapter);



    }
    private void populateAddPolicestationpinner(String districtName)
    {
        List<String> list3 = new ArrayList<String>();
        if(districtName.equals("Kasaragod"))
        {
            list3.add("Adhur");

        }
        else if(districtName.equals("Kannur"))
        {
            list3.add("Alakode");


        }
        else if(districtName.equals("Wayanad"))
        {
            list3.add("Meenangadi");

        }
        else if(districtName.equals("Kozhikode"))
        {
            list3.add("Beypore");

        }
        else if(districtName.equals("Idukki"))
        {
            list3.add("Devikulam");

        }
        else if(districtName.equals("Palakkad"))
        {
            list3.add("Nenmara");

        }
        else if(districtName.equals("Thrissur"))
        {
            list3.add("Irinjalakuda");

        }
        else if(districtName.equals("Ernakulam"))
        {
            list3.add("Aluva");

        }
        else if(districtName.equals("Malappuram"))
        {
            list3.add("Areacode");

        }
        else if(districtName.equals("Kottayam"))
        {
            list3.add("Changanassery");

        }
        else if(districtName.equals("Thiruvananthapuram"))
        {
            list3.add("Anchuthengu");

        }
        else if(districtName.equals("Kollam"))
        {
            list3.add("Anchal");

        }
        else if(districtName.equals("Alappuzha"))
        {
            list3.add("Ambalappuzha");
        }
        else if(districtName.equals("Pathanamthitta"))
        {
            list3.add("Adoor");
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list3);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();

    }

    /**
     * Part of EditProfileCallback: confirms a profile update with a short toast.
     */
    @Override
    public void onProfileUpdated() {
        Toast.makeText(getActivity(), "Profile updated", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadImageWithGlide(String url, ImageView ivImg) {
        try{
            Glide.with(view.getContext())
                    .load(url)
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .dontAnimate()
                    .into(ivImg);

        } catch(Exception e){

        }

    }

    /**
     * Passes this fragment as the callback, so the picked date arrives in onDateSet. Months are
     * zero-based, so defaultDate(1980, 0, 1) opens on 1 January 1980.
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
    public void onClick(View v) {

        // Views are matched by comparing ids with the bound fields. Save submits only when
        // validate passes, and it passes false, so the extra showProgress call in
        // addPassportDetails is skipped.
        if(v.getId() == btnSave.getId())
        {
            if(validate())
            {
                addPassportDetails(memberId,false);
            }
        }
        else if (v.getId() == TV_DOB.getId())
        {
            // dateSettingText is assigned after show() returns, yet still in time: onDateSet runs
            // later, on the main thread, when the user confirms a date. Every date label opens on
            // the same default of 1 January 1980.
            showDate(1980, 0, 1, R.style.NumberPickerStyle);
            dateSettingText = TV_DOB;
        }
        else if (v.getId() == TV_residing_since.getId())
        {
            showDate(1980, 0, 1, R.style.NumberPickerStyle);
            dateSettingText = TV_residing_since;
        }
        else if (v.getId() == TV_prev_pp_issue_date.getId())
        {
            showDate(1980, 0, 1, R.style.NumberPickerStyle);
            dateSettingText = TV_prev_pp_issue_date;
        }
        else if (v.getId() == TV_prev_pp_expiry_date.getId())
        {
            showDate(1980, 0, 1, R.style.NumberPickerStyle);
            dateSettingText = TV_prev_pp_expiry_date;
        }
        else if(v.getId() == documents_required_RLout.getId())
        {
            // Builds 22 document entries, each with a title and a display text made of a heading,
            // a newline and the accepted proofs. The entries are handed to openDocumentsDialog in
            // the order they were added.
            ArrayList<DocumentTypeModel> documentList = new ArrayList<>();
            DocumentTypeModel documentTypeModel = new DocumentTypeModel();
            documentTypeModel.setDocumentTitle("Income");
            documentTypeModel.setDocumentDispStr("Income: \nRation Card, Adhar Card, Land Tax Receipt");
            documentList.add(documentTypeModel);

            DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
            documentTypeModel1.setDocumentTitle("Caste or Community");
            documentTypeModel1.setDocumentDispStr("Caste or Community : \nSSLC Book, Father's School Crtificate, Ration Card, Aadhaar Card");
            documentList.add(documentTypeModel1);

            DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
            documentTypeModel2.setDocumentTitle("Nativity");
            documentTypeModel2.setDocumentDispStr("Nativity : \nSSLC Book, Birth Certifiacate, Ration Card, Adhar Card");
            documentList.add(documentTypeModel2);

            DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
            documentTypeModel3.setDocumentTitle("Possession");
            documentTypeModel3.setDocumentDispStr("Possession : \nOriginal Aadaram, Current Tax Receipt, Adhar Card");
            documentList.add(documentTypeModel3);

            DocumentTypeModel documentTypeModel4 = new DocumentTypeModel();
            documentTypeModel4.setDocumentTitle("One and Same");
            documentTypeModel4.setDocumentDispStr("One and Same : \nSchool Certifiacte, Adhar Card, Incorrect Proof");
            documentList.add(documentTypeModel4);

            DocumentTypeModel documentTypeModel5 = new DocumentTypeModel();
            documentTypeModel5.setDocumentTitle("Widow or Widower");
            documentTypeModel5.setDocumentDispStr("Widow or Widower : \nDeath Certifiacte, Affidavit, Ration Card, Adhar Card");
            documentList.add(documentTypeModel5);

            DocumentTypeModel documentTypeModel6 = new DocumentTypeModel();
            documentTypeModel6.setDocumentTitle("Non Remarriage");
            documentTypeModel6.setDocumentDispStr("Non Remarriage : \nDeath Certificate, Affidavit, Ration Card, Adhar Card");
            documentList.add(documentTypeModel6);

            DocumentTypeModel documentTypeModel7 = new DocumentTypeModel();
            documentTypeModel7.setDocumentTitle("Destitute");
            documentTypeModel7.setDocumentDispStr("Destitute : \nAffidavit, Ration Card, Tax Receipt");
            documentList.add(documentTypeModel7);

            DocumentTypeModel documentTypeModel8 = new DocumentTypeModel();
            documentTypeModel8.setDocumentTitle("Life");
            documentTypeModel8.setDocumentDispStr("Life : \nAffidavit, Ration Card, Land Tax Receipt");
            documentList.add(documentTypeModel8);

            DocumentTypeModel documentTypeModel9 = new DocumentTypeModel();
            documentTypeModel9.setDocumentTitle("Domicile");
            documentTypeModel9.setDocumentDispStr("Domicile : \nBirth Certificate, SSLC Book, Ration Card, Adhar Card");
            documentList.add(documentTypeModel9);

            DocumentTypeModel documentTypeModel10 = new DocumentTypeModel();
            documentTypeModel10.setDocumentTitle("Identification");
            documentTypeModel10.setDocumentDispStr("Identification : \nRation Card, Adhar Card, ID Card, Land Tax Receipt");
            documentList.add(documentTypeModel10);

            DocumentTypeModel documentTypeModel11 = new DocumentTypeModel();
            documentTypeModel11.setDocumentTitle("Conversion");
            documentTypeModel11.setDocumentDispStr("Conversion   : \nLand Tax Receipt, Affidavit, Proof of Conversion");
            documentList.add(documentTypeModel11);

            DocumentTypeModel documentTypeModel12 = new DocumentTypeModel();
            documentTypeModel12.setDocumentTitle("Relationship");
            documentTypeModel12.setDocumentDispStr("Relationship : \nRation Card, Election ID Card, Passport, Land Tax Receipt");
            documentList.add(documentTypeModel12);

            DocumentTypeModel documentTypeModel13 = new DocumentTypeModel();
            documentTypeModel13.setDocumentTitle("Legal Heirship");
            documentTypeModel13.setDocumentDispStr("Legal Heirship : \nElection ID Card, Death Certificate, Affidavit, Land Tax Receipt");
            documentList.add(documentTypeModel13);

            DocumentTypeModel documentTypeModel14 = new DocumentTypeModel();
            documentTypeModel14.setDocumentTitle("Location Certificate");
            documentTypeModel14.setDocumentDispStr("Location Certificate : \nLand Tax Certificate, Election ID Card, Ration Card, Aadahram");
            documentList.add(documentTypeModel14);

            DocumentTypeModel documentTypeModel15 = new DocumentTypeModel();
            documentTypeModel15.setDocumentTitle("Possession and NonAttachment");
            documentTypeModel15.setDocumentDispStr("Possession and NonAttachment : \nLRation Card, Land Tax Receipt, Aadharam, Kudikadam, ID Proof");
            documentList.add(documentTypeModel15);

            DocumentTypeModel documentTypeModel16 = new DocumentTypeModel();
            documentTypeModel16.setDocumentTitle("Inter-Caste Marriage");
            documentTypeModel16.setDocumentDispStr("Inter-Caste Marriage : \nPhoto, ID Card, Caste Proof, Marriage Registration Proof, Land Tax Receipt");
            documentList.add(documentTypeModel16);

            DocumentTypeModel documentTypeModel17 = new DocumentTypeModel();
            documentTypeModel17.setDocumentTitle("Valuation Certificate");
            documentTypeModel17.setDocumentDispStr("Valuation Certificate : \nRation Card, Election ID Card, Aadharam, Kudikadam, Land Tax Receipt");
            documentList.add(documentTypeModel17);

            DocumentTypeModel documentTypeModel18 = new DocumentTypeModel();
            documentTypeModel18.setDocumentTitle("Widow Widower");
            documentTypeModel18.setDocumentDispStr("Widow Widower : \nDeath Certificate, ID Proof, Ration Card, Affidavit, Land Tax Receipt");
            documentList.add(documentTypeModel18);

            DocumentTypeModel documentTypeModel19 = new DocumentTypeModel();
            documentTypeModel19.setDocumentTitle("Solvency");
            documentTypeModel19.setDocumentDispStr(" Solvency : \nRation Card, Land Tax Certificate, Aadharam, Kudikadam");
            documentList.add(documentTypeModel19);

            DocumentTypeModel documentTypeModel20 = new DocumentTypeModel();
            documentTypeModel20.setDocumentTitle("Family Membership");
            documentTypeModel20.setDocumentDispStr(" Family Membership : \nID Proof, Ration Card, Death Certificate, School Certificate, School Certificate, Affidavit");
            documentList.add(documentTypeModel20);

            DocumentTypeModel documentTypeModel21 = new DocumentTypeModel();
            documentTypeModel21.setDocumentTitle("Dependency");
            documentTypeModel21.setDocumentDispStr("Dependency : \nAffidavit, Election ID Card, Ration Card, Land Tax Receipt");
            documentList.add(documentTypeModel21);

            openDocumentsDialog(documentList);
        }

    }

    private void redirectToEditProfile(){
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        // pass the userId so the edit profile screen can fetch the user's details
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    String userId= "";

    String[] allContacts=null;


    /**
     * Checks the fields in a fixed order and stops at the first failure, which shows an alert,
     * focuses the offending view and returns false. As it passes each check, it copies the value
     * into its field. A true result therefore means every field addPassportDetails reads is fresh.
     */
    private boolean validate() {
        boolean valid = false;

        // The office check comes first. Every other check is nested inside its else branch, so
        // nothing else is read until it passes.
        if(passportOffice.equals("Please select"))
        {
            dialogHelper.showValidationAlert(R.string.passport_Office_missing, R.string.please_enter_passport_office);
            SP_passport_office.requestFocus();
        }
        else
        {
            givenName = EDT_given_name.getText().toString();
            if (givenName == null || givenName.trim().isEmpty()) {
                dialogHelper.showValidationAlert(R.string.given_name_missing, R.string.please_enter_given_name);
                EDT_given_name.requestFocus();
            }
            else
            {
               // The surname has no emptiness check and may be sent as an empty string.
               surName = ED_surname.getText().toString();
               // The other-name text is required only when its toggle has set anyOtherName to
               // "Yes". When the toggle is off, otherName is sent empty.
               otherName = "";
               // The early returns here skip the remaining checks, just as the nested else
               // branches do further down.
               if(anyOtherName.equals("Yes"))
               {
                   otherName = ED_otherName.getText().toString();
                   if (otherName == null || otherName.trim().isEmpty()) {
                       dialogHelper.showValidationAlert(R.string.otherName_missing, R.string.please_enter_otherName);
                       ED_otherName.requestFocus();
                       return valid;
                   }
               }

               changedName = "";
               if(everChangedName.equals("Yes"))
               {
                   changedName = ED_changedName.getText().toString();
                   if (changedName == null || changedName.trim().isEmpty()) {
                       dialogHelper.showValidationAlert(R.string.changeName_missing, R.string.please_enter_changeName);
                       ED_changedName.requestFocus();
                       return valid;
                   }
               }

               // Reads the date label's text rather than the DOB field, so the date last shown on
               // screen is what gets checked and sent.
               DOB = TV_DOB.getText().toString();
               if(DOB == null || DOB.trim().isEmpty())
               {
                   dialogHelper.showValidationAlert(R.string.date_of_birth_missing, R.string.please_select_date_of_birthday);
                   TV_DOB.requestFocus();
               }
               else
               {
                   placeOfBirth = ED_placeof_birth.getText().toString();
                   if(placeOfBirth == null || placeOfBirth.trim().isEmpty())
                   {
                       dialogHelper.showValidationAlert(R.string.place_of_birth_missing, R.string.please_give_place_of_birth);
                       ED_placeof_birth.requestFocus();
                   }
                   else
                   {
                       citizen_ship = ED_citizen_ship.getText().toString();
                       if(citizen_ship == null || citizen_ship.trim().isEmpty())
                       {
                           dialogHelper.showValidationAlert(R.string.citizen_ship_missing, R.string.please_enter_citizen_ship);
                           ED_citizen_ship.requestFocus();
                       }
                       else
                       {
                           aadhar_no = ED_adhar_no.getText().toString();
                           if(aadhar_no == null || aadhar_no.trim().isEmpty())
                           {
                               dialogHelper.showValidationAlert(R.string.aadhar_no_missing, R.string.please_enter_aadhar_no);
                               ED_adhar_no.requestFocus();
                           }
                           else
                           {
                               // The two bounds together demand exactly 12 characters:
                               // "123456789012" passes, while 11 or 13 characters fail. Only the
                               // length is checked, not whether the characters are digits.
                               boolean invalidaadhar_no = !(aadhar_no.length() >= 12 && aadhar_no.length() <= 12);
                               if (invalidaadhar_no) {
                                   dialogHelper.showValidationAlert(R.string.aadhar_no_invalid, R.string.please_enter_valid_aadhar_no);
                                   ED_adhar_no.requestFocus();
                               }
                               else
                               {
                                   fatherName = ED_father_name.getText().toString();
                                   if(fatherName == null || fatherName.trim().isEmpty())
                                   {
                                       dialogHelper.showValidationAlert(R.string.father_name_missing, R.string.please_enter_fathers_name);
                                       ED_father_name.requestFocus();
                                   }
                                   else
                                   {
                                       // The father's surname is optional and may be empty. The
                                       // same holds for the mother's surname and the spouse fields
                                       // just below.
                                       fatherSurnam= ED_father_surname.getText().toString();

                                       motherName = ED_mother_name.getText().toString();
                                       if(motherName == null || motherName.trim().isEmpty())
                                       {
                                           dialogHelper.showValidationAlert(R.string.mother_name_missing, R.string.please_enter_mothers_name);
                                           ED_mother_name.requestFocus();
                                       }
                                       else
                                       {
                                           motherSurnam= ED_mother_surname.getText().toString();
                                           spouseName = ED_spouse_name.getText().toString();
                                           spouSurnam= ED_spouse_surname.getText().toString();

                                           presPerAdd = EDT_presPerAdd.getText().toString();
                                           if(presPerAdd == null || presPerAdd.trim().isEmpty())
                                           {
                                               dialogHelper.showValidationAlert(R.string.present_permanent_add_missing, R.string.please_enter_present_permanent_add);
                                               EDT_presPerAdd.requestFocus();
                                           }
                                           else
                                           {
                                               perAddr = EDT_perAdd.getText().toString();
                                               if(perAddr == null || perAddr.trim().isEmpty())
                                               {
                                                   dialogHelper.showValidationAlert(R.string.perm_address_missing, R.string.please_enter_perm_address);
                                                   EDT_perAdd.requestFocus();
                                               }
                                               else
                                               {
                                                   residingSince = TV_residing_since.getText().toString();
                                                   if(residingSince == null || residingSince.trim().isEmpty())
                                                   {
                                                       dialogHelper.showValidationAlert(R.string.residing_since_missing, R.string.please_enter_residing_since);
                                                       TV_residing_since.requestFocus();
                                                   }
                                                   else
                                                   {
                                                       // Reads the police station from a free-text field;
                                                       // this method uses no spinner for it.
                                                       present_police_st = ED_police_station.getText().toString();
                                                       if(present_police_st == null || present_police_st.trim().isEmpty())
                                                       {
                                                           dialogHelper.showValidationAlert(R.string.present_police_st_missing, R.string.please_enter_present_police_st);
                                                           ED_police_station.requestFocus();
                                                       }
                                                       else
                                                       {
                                                           present_pincode = ED_present_pincode.getText().toString();
                                                           if(present_pincode == null || present_pincode.trim().isEmpty())
                                                           {
                                                               dialogHelper.showValidationAlert(R.string.present_pin_missing, R.string.please_enter_present_pin);
                                                               ED_present_pincode.requestFocus();
                                                           }
                                                           else
                                                           {
                                                               present_mobile_no = ED_present_mobile_no.getText().toString();
                                                               if(present_mobile_no == null || present_mobile_no.trim().isEmpty())
                                                               {
                                                                   dialogHelper.showValidationAlert(R.string.present_mobile_missing, R.string.please_enter_present_mobile);
                                                                   ED_present_mobile_no.requestFocus();
                                                               }
                                                               else
                                                               {
                                                                   // The length must be between 7 and 12 inclusive:
                                                                   // "9876543" (7) passes, a 6-character or a
                                                                   // 13-character value fails. The emergency number
                                                                   // below follows the same rule.
                                                                   boolean invalidMobile = !(present_mobile_no.length() >= 7 && present_mobile_no.length() <= 12);
                                                                   if (invalidMobile) {
                                                                       dialogHelper.showValidationAlert(R.string.mobile_invalid, R.string.please_enter_valid_mobile);
                                                                       ED_present_mobile_no.requestFocus();
                                                                   }
                                                                   else
                                                                   {
                                                                       emergency_mobile_no = ED_present_emerg_mobile_number.getText().toString();
                                                                       if(emergency_mobile_no == null || emergency_mobile_no.trim().isEmpty())
                                                                       {
                                                                           dialogHelper.showValidationAlert(R.string.present_emer_mobile_missing, R.string.please_enter_present_emer_mobile);
                                                                           ED_present_emerg_mobile_number.requestFocus();
                                                                       }
                                                                       else
                                                                       {
                                                                           boolean invalidEmerMobile = !(emergency_mobile_no.length() >= 7 && emergency_mobile_no.length() <= 12);
                                                                           if (invalidEmerMobile) {
                                                                               dialogHelper.showValidationAlert(R.string.mobile_invalid, R.string.please_enter_valid_mobile);
                                                                               ED_present_emerg_mobile_number.requestFocus();
                                                                           }
                                                                           else
                                                                           {
                                                                               first_ref_add = ED_first_ref_add.getText().toString();
                                                                               if(first_ref_add == null || first_ref_add.trim().isEmpty())
                                                                               {
                                                                                   dialogHelper.showValidationAlert(R.string.first_ref_add_missing, R.string.please_enter_first_ref_add);
                                                                                   ED_first_ref_add.requestFocus();
                                                                               }
                                                                               else
                                                                               {
                                                                                   sec_ref_add = ED_second_ref_add.getText().toString();
                                                                                   if(sec_ref_add == null || sec_ref_add.trim().isEmpty())
                                                                                   {
                                                                                       dialogHelper.showValidationAlert(R.string.sec_ref_add_missing, R.string.please_enter_sec_ref_add);
                                                                                       ED_second_ref_add.requestFocus();
                                                                                   }
                                                                                   else
                                                                                   {
                                                                                       // The previous-passport fields are optional and are
                                                                                       // copied without checks, so a fresh application can
                                                                                       // send them empty.
                                                                                       prev_pp_no= ED_prev_passport_no.getText().toString();
                                                                                       prev_pp_issuedate= TV_prev_pp_issue_date.getText().toString();
                                                                                       prev_pp_place = ED_prev_passport_place_of_issue.getText().toString();
                                                                                       prev_pp_expdate = TV_prev_pp_expiry_date.getText().toString();

                                                                                       // Reached only when every required check above has
                                                                                       // passed.
                                                                                       valid = true;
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
        return valid;
    }

    /**
     * Opens a dialog with no title, closable by touching outside it, that lists the documents in a
     * RecyclerView. The dialog is kept in the dialog field, and a new one is built on every tap.
     */
    private void openDocumentsDialog(ArrayList<DocumentTypeModel> arrayListDocuments) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.popup_document_details);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.RV_documents);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the list, this fragment's memberId, the value 111 and
        // ApiConstants.PLASSPORT_DEV_FILE_CODE. All of them are used inside
        // DocumentsRecyclerAdapter.
        DocumentsRecyclerAdapter documentsRecyclerAdapter = new DocumentsRecyclerAdapter(getActivity(),
                arrayListDocuments, memberId, 111, ApiConstants.PLASSPORT_DEV_FILE_CODE);
        recyclerView.setAdapter(documentsRecyclerAdapter);
        dialog.show();
    }

    /**
     * Turns the checked radio id into the string sent for that group. An id that matches none of
     * the listed buttons leaves the field unchanged. The type-of-application value sent is the
     * literal "tatkal", whatever the button's id is called.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        if (radioGroup == radio_applying_for) {
            if (checkedId == RB_applying_for_fresh.getId()) {
                applyingFor = "fresh";
            } else if (checkedId == RB_applying_for_reissue.getId()) {
                applyingFor = "reissue";
            }
        } else if (radioGroup == RG_type_of_application) {
            if (checkedId == RB_type_of_application_normal.getId()) {
                typeOfApplication = "normal";
            } else if (checkedId == RB_type_of_application_talkal.getId()) {
                typeOfApplication = "tatkal";
            }
        } else if (radioGroup == RG_educational_qualification) {
            if (checkedId == RB_sslc.getId()) {
                educatioQualification = "SSLC";
            } else if (checkedId == RB_plus_two_vhsc.getId()) {
                educatioQualification = "Plust Two";
            } else if (checkedId == RB_ug.getId()) {
                educatioQualification = "UG";
            } else if (checkedId == RB_pg.getId()) {
                educatioQualification = "PG";
            }
        } else if (radioGroup == RG_marrital_status) {
            if (checkedId == RB_married.getId()) {
                marital_status = "Married";
            } else if (checkedId == RB_unmarried.getId()) {
                marital_status = "Unmarried";
            } else if (checkedId == RB_divorced.getId()) {
                marital_status = "Divorced";
            }
        } else if (radioGroup == radio_gender) {
            if (checkedId == RB_gender_male.getId()) {
                gender = "Male";
            } else if (checkedId == RB_gender_female.getId()) {
                gender = "Female";
            }
        }
    }

    /**
     * Sets the "Yes"/"No" values that validate and addPassportDetails read. For the two name
     * toggles, it also shows or hides the matching text field. The employment toggle only changes
     * the value.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton == TB_any_othername) {
            if (isChecked) {
                anyOtherName = "Yes";
                ED_otherName.setVisibility(View.VISIBLE);
            } else {
                anyOtherName = "No";
                ED_otherName.setVisibility(View.GONE);
            }
        } else if (compoundButton == TB_ever_cahnged_name) {
            if (isChecked) {
                everChangedName = "Yes";
                ED_changedName.setVisibility(View.VISIBLE);
            } else {
                everChangedName = "No";
                ED_changedName.setVisibility(View.GONE);
            }
        } else if (compoundButton == TB_employmentType) {
            if (isChecked) {
                emplymenttype = "Yes";
            } else {
                emplymenttype = "No";
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so one is added before formatting. For example,
        // monthOfYear 2, dayOfMonth 5 and year 1990 give "05-03-1990".
        int actualMont = monthOfYear + 1;
        String month;
        if (actualMont < 10) {
            month = "0" + actualMont;
        } else {
            month = "" + actualMont;
        }
        String day;
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        } else {
            day = "" + dayOfMonth;
        }
        // The label text and the field are given the same string. The label is compared by
        // identity to choose which field to update.
        dateSettingText.setText(day + "-" + month + "-" + year);
        if (dateSettingText == TV_DOB) {
            DOB = dateSettingText.getText().toString().trim();
        } else if (dateSettingText == TV_prev_pp_expiry_date) {
            prev_pp_expdate = dateSettingText.getText().toString().trim();
        } else if (dateSettingText == TV_prev_pp_issue_date) {
            prev_pp_issuedate = dateSettingText.getText().toString().trim();
        } else if (dateSettingText == TV_residing_since) {
            residingSince = dateSettingText.getText().toString().trim();
        }
    }

    // Recursively resets every text field and toggle in the given layout
    private void clearForm(ViewGroup group) {
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setText("");
            }
            if (child instanceof CheckBox) {
                ((CheckBox) child).setChecked(false);
            }
            if (child instanceof ToggleButton) {
                ((ToggleButton) child).setChecked(false);
            }
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0) {
                clearForm((ViewGroup) child);
            }
        }
        TV_prev_pp_expiry_date.setText("");
        TV_prev_pp_expiry_date.setHint("Expiry Date");
        TV_prev_pp_issue_date.setText("");
        TV_prev_pp_issue_date.setHint("Issue Date");
        TV_residing_since.setText("");
        TV_residing_since.setHint("Residing Since");
    }
}
