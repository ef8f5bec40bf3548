/*
 * Collects a marriage registration and posts it for the member given to newInstance. onCreateView
 * binds the views with ButterKnife, then init wires the listeners, fills both nationality spinners
 * and fetches the districts. The three date fields share one picker callback, which writes into
 * whichever field opened it. Documents are chosen in a dialog whose adapter starts the pickers;
 * their results arrive in onActivityResult and are kept in two maps, which the dialog's OK button
 * lists below the form. Save checks every text and date field, sends them with the spinner values
 * and both maps, and clears the form after a success answer.
 */
package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.itextpdf.text.DocumentException;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.pelreto.ewallet.R;
import com.pelreto.ewallet.adapter.DocumentsRecyclerAdapter;
import com.pelreto.ewallet.adapter.DocumentsUplaodedRecyclerAdapter;
import com.pelreto.ewallet.api.CommunicationManager;
import com.pelreto.ewallet.constants.ApiConstants;
import com.pelreto.ewallet.helper.ResponseHelper;
import com.pelreto.ewallet.models.DocumentTypeModel;
import com.pelreto.ewallet.models.SelectedImages;
import com.pelreto.ewallet.models.SelectedImagesSer;
import com.pelreto.ewallet.utilities.MultipleImages;
import com.pelreto.ewallet.utilities.Utilities;
import com.theunio.sharedresources.helper.DialogHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Marriage registration form: place and date of the marriage, the husband's, the wife's and two
 * witnesses' details, and the documents, sent with CommunicationManager.addMarrageRegistration.
 */
public class MarrageRegistrationFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Root of the form; clearForm walks it to empty every EditText after a successful save.
     */
    @Bind(R.id.marrage_LLout)
    LinearLayout marrage_LLout;
    @Bind(R.id.btnSave)
    Button btnSave;
    @Bind(R.id.SP_district)
    Spinner SP_district;
    @Bind(R.id.ED_taluk)
    EditText ED_taluk;
    @Bind(R.id.ED_panchayath)
    EditText ED_panchayath;
    @Bind(R.id.ED_village)
    EditText ED_village;
    @Bind(R.id.TV_date_of_marrage)
    TextView TV_date_of_marrage;
    @Bind(R.id.ED_place_of_marrage)
    EditText ED_place_of_marrage;
    @Bind(R.id.ED_hus_name)
    EditText ED_hus_name;
    @Bind(R.id.SP_hus_nationality)
    Spinner SP_hus_nationality;
    @Bind(R.id.TV_hus_DOB)
    TextView TV_hus_DOB;
    @Bind(R.id.ED_hus_mobile_num)
    EditText ED_hus_mobile_num;
    @Bind(R.id.ED_hus_occupation)
    EditText ED_hus_occupation;
    @Bind(R.id.ED_hus_father_name)
    EditText ED_hus_father_name;
    @Bind(R.id.ED_hus_father_age)
    EditText ED_hus_father_age;
    @Bind(R.id.ED_hus_mother_name)
    EditText ED_hus_mother_name;
    @Bind(R.id.ED_hus_mother_age)
    EditText ED_hus_mother_age;
    @Bind(R.id.ED_hus_Address)
    EditText ED_hus_Address;
    @Bind(R.id.ED_hus_per_address)
    EditText ED_hus_per_address;
    @Bind(R.id.ED_hus_guardian_name)
    EditText ED_hus_guardian_name;
    @Bind(R.id.ED_wife_name)
    EditText ED_wife_name;
    @Bind(R.id.SP_wife_nationality)
    Spinner SP_wife_nationality;
    @Bind(R.id.TV_wife_DOB)
    TextView TV_wife_DOB;
    @Bind(R.id.ED_wife_mobile_num)
    EditText ED_wife_mobile_num;
    @Bind(R.id.ED_wife_occupation)
    EditText ED_wife_occupation;
    @Bind(R.id.ED_wife_father_name)
    EditText ED_wife_father_name;
    @Bind(R.id.ED_wife_father_age)
    EditText ED_wife_father_age;
    @Bind(R.id.ED_wife_mother_name)
    EditText ED_wife_mother_name;
    @Bind(R.id.ED_wife_mother_age)
    EditText ED_wife_mother_age;
    @Bind(R.id.ED_wife_guardian_name)
    EditText ED_wife_guardian_name;
    @Bind(R.id.ED_wife_Address)
    EditText ED_wife_Address;
    @Bind(R.id.ED_wife_per_address)
    EditText ED_wife_per_address;
    @Bind(R.id.ED_witenns_name_1)
    EditText ED_witenns_name_1;
    @Bind(R.id.ED_witenns_1_Address)
    EditText ED_witenns_1_Address;
    @Bind(R.id.ED_witenns_name_2)
    EditText ED_witenns_name_2;
    @Bind(R.id.ED_witenns_2_Address)
    EditText ED_witenns_2_Address;
    @Bind(R.id.TV_hus_photo)
    TextView TV_hus_photo;
    @Bind(R.id.TV_wife_photo)
    TextView TV_wife_photo;
    @Bind(R.id.TV_hus_sslc_book)
    TextView TV_hus_sslc_book;
    @Bind(R.id.TV_wife_sslc_book)
    TextView TV_wife_sslc_book;
    @Bind(R.id.TV_hus_marrage_certificate)
    TextView TV_hus_marrage_certificate;
    @Bind(R.id.TV_wife_marrage_certificate)
    TextView TV_wife_marrage_certificate;
    @Bind(R.id.TV_hus_id_card)
    TextView TV_hus_id_card;
    @Bind(R.id.TV_wife_id_card)
    TextView TV_wife_id_card;
    @Bind(R.id.documents_required_RLout)
    RelativeLayout documents_required_RLout;
    @Bind(R.id.recyclerView_uploaded_docs)
    RecyclerView recyclerView_uploaded_docs;

    /**
     * The inflated layout, from which ButterKnife binds the fields above.
     */
    View view;
    /**
     * The open documents dialog; its OK button dismisses it.
     */
    Dialog dialog;
    DialogHelper dialogHelper;
    /**
     * The date field the open picker writes to; set just before each picker is shown.
     */
    TextView dateSettingText;
    /**
     * Adapter of the last documents dialog opened; onActivityResult reads its doctitle to file
     * saved documents.
     */
    DocumentsRecyclerAdapter documentsRecyclerAdapter;
    DocumentsUplaodedRecyclerAdapter documentsUplaodedRecyclerAdapter;
    /**
     * Set only by newInstance, which keeps it in this field rather than in the fragment's
     * arguments.
     */
    String memberId;

    /**
     * Spinner selections copied by the listeners in init. Each holds its initial value until its
     * spinner reports a pick, and the district one also until the district list arrives.
     */
    String district = "";
    String husNationality = "";
    String wifeNationality = "";
    /**
     * addMarrageRegistration takes these as well but does not send them; the documents go in the
     * two maps below.
     */
    String hus_photo = "";
    String hus_sslcbook = "";
    String hus_marriagecertificate = "";
    String witness1_id_proof = "";
    String wife_photo = "";
    String wife_sslcbook = "";
    String witness2_id_proof = "";
    /**
     * Saved-document source type from the last MARRIAGE_DOC_REQ_CODE result, sent with the
     * registration.
     */
    String type = "";

    /**
     * PDFs of images picked on the device, under the document's title (addMarrageRegistration's
     * file keys), and paths of saved documents, under its display string (its path keys).
     */
    HashMap<String, ArrayList<File>> documentFileListMap = new HashMap<String, ArrayList<File>>();
    HashMap<String, ArrayList<String>> documentUrlListMap = new HashMap<String, ArrayList<String>>();
    /**
     * Rows shown under the form: rebuilt from both maps by the dialog's OK button and emptied by
     * clearForm.
     */
    ArrayList<SelectedImages> uploadDocArray = new ArrayList<>();

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * The returned fragment has no arguments; HomePageActivity calls this with its "userId" extra.
     */
    public static MarrageRegistrationFragment newInstance(String memberId) {
        MarrageRegistrationFragment fragment = new MarrageRegistrationFragment();
        fragment.setMemberId(memberId);
        // Logs a fixed tag and the class name, not the member id.
        Log.i("String memberId", "MarrageRegistrationFragment");
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.marrage_registration, container, false);
        // Views must be bound before init(), which uses them right away.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Makes this fragment the click listener of Save, the three date fields and the documents row;
     * onClick tells them apart by view id.
     */
    private void init() {
        dialogHelper = new DialogHelper(getActivity());
        btnSave.setOnClickListener(this);
        TV_date_of_marrage.setOnClickListener(this);
        TV_hus_DOB.setOnClickListener(this);
        TV_wife_DOB.setOnClickListener(this);
        documents_required_RLout.setOnClickListener(this);

        // Both spinners get a one-item list, so each nationality becomes "India" once its spinner
        // reports that selection.
        populateNationalitySpinner(SP_hus_nationality);
        populateNationalitySpinner(SP_wife_nationality);
        // The district list is requested each time the view is created; until it arrives
        // SP_district has no adapter.
        getDistrict();

        // The district answer comes in a later callback on this same thread, so this listener is
        // already set when the list's first pick is reported.
        SP_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the shown item text, which addMarrageRegistration sends as the district.
                district = (String) adapterView.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        SP_hus_nationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                husNationality = (String) adapterView.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        SP_wife_nationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                wifeNationality = (String) adapterView.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The list holds only "India"; called for both the husband's and the wife's spinner.
     */
    private void populateNationalitySpinner(Spinner spinner) {
        List<String> list = new ArrayList<String>();
        list.add("India");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    private void getDistrict() {
        // With no connection an alert is shown and nothing is requested, so SP_district stays
        // empty.
        if (Utilities.isNetworkAvailable(getActivity())) {
            dialogHelper.showProgress();
            // Progress is shown before the request and hidden first thing in every callback.
            CommunicationManager.getInstance(getActivity()).getDistrict(new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();
                    // A screen turned meanwhile has replaced this fragment.
                    if (getActivity() == null) {
                        return;
                    }
                    if (ResponseHelper.isSuccess(response)) {
                        try {
                            // District names are the "districtName" field of each
                            // "district_details" entry; a parse error leaves the spinner without a
                            // new adapter.
                            JSONArray jsonArray = response.getJSONArray("district_details");
                            ArrayList<String> arrayList = new ArrayList<String>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                arrayList.add(jsonObject.getString("districtName"));
                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_item, arrayList);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            SP_district.setAdapter(dataAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A failure status shows the server's message as a toast, while transport
                        // errors go through handleError in onFailure.
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(getActivity(), errorResponse);
                }

                // Error bodies that are not JSON arrive here and are handled like a JSON error
                // with a null body.
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id, so each of these ids must be distinct in the layout.
        if (v.getId() == btnSave.getId()) {
            if (validate()) {
                addMarrageRegistrationDetails(memberId);
            }
        } else if (v.getId() == TV_date_of_marrage.getId()) {
            // The marriage date picker opens on today's date.
            dateSettingText = TV_date_of_marrage;
            Calendar c = Calendar.getInstance();
            showDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), R.style.NumberPickerStyle);
        } else if (v.getId() == TV_hus_DOB.getId() || v.getId() == TV_wife_DOB.getId()) {
            // The clicked view itself becomes the target, so one branch serves both birth dates.
            dateSettingText = (TextView) v;
            // Birth dates open on 1 January 1980; month 0 is January in Calendar terms.
            showDate(1980, 0, 1, R.style.NumberPickerStyle);
        } else if (v.getId() == documents_required_RLout.getId()) {
            // Each title is the key addMarrageRegistration gives the document's device file, each
            // display string the key it gives the document's saved paths.
            String[][] documents = {
                    {"Husband photo", "Husband's Photo"},
                    {"Wife photo", "Wife's Photo"},
                    {"Husband SSLC book", "Husband's SSLC Book"},
                    {"Wife SSLC book", "Wife's SSLC Book"},
                    {"Husband Marriage Certificate", "Marriage Certificate (Temple/Mosque)"},
                    {"Witnes1 ID Proof", "Witness1 ID Proof"},
                    {"Witnes2 ID Proof", "Witness2 ID Proof"}};
            // Built fresh on each click, so the dialog always lists the same seven documents in
            // this order.
            ArrayList<DocumentTypeModel> documentList = new ArrayList<>();
            for (String[] document : documents) {
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle(document[0]);
                documentTypeModel.setDocumentDispStr(document[1]);
                documentList.add(documentTypeModel);
            }
            // Nothing is attached until the dialog's pickers answer through onActivityResult.
            openDocumentsDialog(documentList);
        }
    }

    /**
     * dialogTheme styles the spinners; the chosen date comes back to this fragment through
     * onDateSet.
     */
    void showDate(int year, int month, int day, int dialogTheme) {
        new SpinnerDatePickerDialogBuilder()
                .context(getActivity())
                .callback(this)
                .spinnerTheme(dialogTheme)
                .defaultDate(year, month, day)
                .build()
                .show();
    }

    /**
     * Writes the picked date as dd-MM-yyyy into the date field that opened the picker.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Example: 7 January 1980 arrives as (1980, 0, 7), becomes month 1, and is written
        // "07-01-1980"; values below 10 get a leading zero.
        monthOfYear = monthOfYear + 1;
        String month = monthOfYear < 10 ? "0" + monthOfYear : "" + monthOfYear;
        String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
        dateSettingText.setText(day + "-" + month + "-" + year);
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with its alert.
     */
    private boolean validate() {
        // The && chain stops at the first false filled() call, so only one alert shows per tap.
        // The district, the nationalities and the documents are not checked.
        return filled(ED_taluk, R.string.taluk_missing, R.string.please_enter_taluk)
                && filled(ED_panchayath, R.string.panchayath_missing, R.string.please_enter_panchayath)
                && filled(ED_village, R.string.village_missing, R.string.please_enter_village)
                && filled(TV_date_of_marrage, R.string.marriage_date_missing, R.string.marriage_please_select_date)
                && filled(ED_place_of_marrage, R.string.marriage_place_missing, R.string.marriage_please_enter_place)
                && filled(ED_hus_name, R.string.name_missing, R.string.please_enter_name)
                && filled(TV_hus_DOB, R.string.date_of_birth_missing, R.string.please_select_date_of_birthday)
                && filled(ED_hus_mobile_num, R.string.mobile_number_missing, R.string.please_enter_mobile_number)
                && filled(ED_hus_occupation, R.string.marriage_occupation_missing, R.string.marriage_please_enter_occupation)
                && filled(ED_hus_father_name, R.string.father_name_missing, R.string.please_enter_fathers_name)
                && filled(ED_hus_father_age, R.string.age_missing, R.string.please_enter_age)
                && filled(ED_hus_mother_name, R.string.mother_name_missing, R.string.please_enter_mothers_name)
                && filled(ED_hus_mother_age, R.string.age_missing, R.string.please_enter_age)
                && filled(ED_hus_Address, R.string.address_missing, R.string.please_enter_address)
                && filled(ED_hus_per_address, R.string.perm_address_missing, R.string.please_enter_perm_address)
                && filled(ED_hus_guardian_name, R.string.guardian_name_missing, R.string.please_enter_guardian_name)
                && filled(ED_wife_name, R.string.name_missing, R.string.please_enter_name)
                && filled(TV_wife_DOB, R.string.date_of_birth_missing, R.string.please_select_date_of_birthday)
                && filled(ED_wife_mobile_num, R.string.mobile_number_missing, R.string.please_enter_mobile_number)
                && filled(ED_wife_occupation, R.string.marriage_occupation_missing, R.string.marriage_please_enter_occupation)
                && filled(ED_wife_father_name, R.string.father_name_missing, R.string.please_enter_fathers_name)
                && filled(ED_wife_father_age, R.string.age_missing, R.string.please_enter_age)
                && filled(ED_wife_mother_name, R.string.mother_name_missing, R.string.please_enter_mothers_name)
                && filled(ED_wife_mother_age, R.string.age_missing, R.string.please_enter_age)
                && filled(ED_wife_guardian_name, R.string.guardian_name_missing, R.string.please_enter_guardian_name)
                && filled(ED_wife_Address, R.string.address_missing, R.string.please_enter_address)
                && filled(ED_wife_per_address, R.string.perm_address_missing, R.string.please_enter_perm_address)
                && filled(ED_witenns_name_1, R.string.name_missing, R.string.please_enter_name)
                && filled(ED_witenns_1_Address, R.string.address_missing, R.string.please_enter_address)
                && filled(ED_witenns_name_2, R.string.name_missing, R.string.please_enter_name)
                && filled(ED_witenns_2_Address, R.string.address_missing, R.string.please_enter_address);
    }

    /**
     * Trims before testing, so a field of only spaces counts as empty. On failure it shows the
     * alert and moves focus to the field.
     */
    private boolean filled(TextView field, int titleRes, int messageRes) {
        if (text(field).isEmpty()) {
            dialogHelper.showValidationAlert(titleRes, messageRes);
            field.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Trimmed text of any field, used both for the checks and for the values sent.
     */
    private String text(TextView field) {
        return field.getText().toString().trim();
    }

    /**
     * Sends the form only when the network is up; otherwise it shows the connection alert and
     * keeps every entry.
     */
    private void addMarrageRegistrationDetails(final String memberId) {
        if (Utilities.isNetworkAvailable(getActivity())) {
            dialogHelper.showProgress();
            // Every text field is sent trimmed through text(), the spinner values come from the
            // fields the listeners keep, and the documents travel in the two maps.
            CommunicationManager.getInstance(getActivity()).addMarrageRegistration(memberId, district, text(ED_taluk),
                    text(ED_panchayath), text(ED_village), text(TV_date_of_marrage), text(ED_place_of_marrage),
                    text(ED_hus_name), husNationality, text(TV_hus_DOB), text(ED_hus_mobile_num), text(ED_hus_occupation),
                    text(ED_hus_father_name), text(ED_hus_father_age), text(ED_hus_mother_name), text(ED_hus_mother_age),
                    text(ED_hus_guardian_name), text(ED_hus_Address), text(ED_hus_per_address), text(ED_wife_name),
                    wifeNationality, text(TV_wife_DOB), text(ED_wife_mobile_num), text(ED_wife_occupation),
                    text(ED_wife_father_name), text(ED_wife_father_age), text(ED_wife_mother_name), text(ED_wife_mother_age),
                    text(ED_wife_guardian_name), text(ED_wife_Address), text(ED_wife_per_address), text(ED_witenns_name_1),
                    text(ED_witenns_1_Address), text(ED_witenns_name_2), text(ED_witenns_2_Address), hus_photo,
                    hus_sslcbook, hus_marriagecertificate, witness1_id_proof, wife_photo, wife_sslcbook, witness2_id_proof,
                    documentUrlListMap, documentFileListMap, type, new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            // Progress is hidden before the activity check, so every answer ends
                            // the progress state.
                            dialogHelper.hideProgress();
                            // The fragment may have left its activity while the request ran.
                            if (getActivity() == null) {
                                return;
                            }
                            Log.i("JSONPROFILE", response.toString() + " " + memberId);
                            // The message is shown for success and failure answers alike; only a
                            // success clears the form.
                            Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                            if (ResponseHelper.isSuccess(response)) {
                                // Starting at the layout root empties the text of every section.
                                clearForm(marrage_LLout);
                            }
                        }

                        // Error bodies go to handleError unless the fragment has left its
                        // activity.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            dialogHelper.hideProgress();
                            if (getActivity() == null) {
                                return;
                            }
                            ResponseHelper.handleError(getActivity(), errorResponse);
                        }

                        // As in getDistrict, a non-JSON error body is passed on as a null JSON
                        // error.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            onFailure(statusCode, headers, throwable, (JSONObject) null);
                        }
                    });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
        }
    }

    /**
     * The adapter starts the pickers with the activity, which hands their results on here:
     * MRG_DEV_FILE_CODE for images from the device, MARRIAGE_DOC_REQ_CODE for saved documents.
     */
    private void openDocumentsDialog(ArrayList<DocumentTypeModel> arrayListDocuments) {
        // A new dialog and adapter are built on each open, replacing the previous ones.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside closes the dialog without the OK step, so the rows under the form are
        // not refreshed then.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.popup_document_details);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.RV_documents);
        Button btnOk = (Button) dialog.findViewById(R.id.btn_OK);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lists what is attached now: one row per device file, one per saved-document title.
                uploadDocArray.clear();
                // HashMap order is unspecified, so the rows need not follow the dialog's document
                // order; device files are listed before saved documents.
                for (Map.Entry<String, ArrayList<File>> entry : documentFileListMap.entrySet()) {
                    for (File file : entry.getValue()) {
                        SelectedImages selectedImages = new SelectedImages();
                        selectedImages.setImageName(file.getName());
                        selectedImages.setType("files");
                        uploadDocArray.add(selectedImages);
                    }
                }
                for (Map.Entry<String, ArrayList<String>> entry : documentUrlListMap.entrySet()) {
                    SelectedImages selectedImages = new SelectedImages();
                    // A saved-document row is named by its display-string key and counts once,
                    // however many paths it holds.
                    selectedImages.setImageName(entry.getKey());
                    selectedImages.setType("url");
                    uploadDocArray.add(selectedImages);
                }
                // The layout manager and adapter are replaced on each OK, over the same
                // uploadDocArray.
                recyclerView_uploaded_docs.setLayoutManager(new LinearLayoutManager(getActivity()));
                documentsUplaodedRecyclerAdapter = new DocumentsUplaodedRecyclerAdapter(getActivity(), uploadDocArray);
                recyclerView_uploaded_docs.setAdapter(documentsUplaodedRecyclerAdapter);
                dialog.dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The two request codes are the ones the adapter's pickers use, and onActivityResult
        // branches on them.
        documentsRecyclerAdapter = new DocumentsRecyclerAdapter(getActivity(), arrayListDocuments, memberId,
                ApiConstants.MARRIAGE_DOC_REQ_CODE, ApiConstants.MRG_DEV_FILE_CODE);
        recyclerView.setAdapter(documentsRecyclerAdapter);
        dialog.show();
    }

    /**
     * HomePageActivity calls this for requests the activity started; it branches on the request
     * code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers change nothing, and a RESULT_OK answer is expected to carry
        // data.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ApiConstants.MRG_DEV_FILE_CODE
                || (requestCode == ApiConstants.MARRIAGE_DOC_REQ_CODE && data.getBooleanExtra("UPLOAD_FILE_DOC", false))) {
            // Device pictures, picked here or through My documents' "upload from device": the
            // adapter has set DOCTITLE to the chosen document's title; its images become one PDF
            // kept under that title, replacing an earlier one.
            ArrayList<String> mResults = data.getStringArrayListExtra("selector_results");
            try {
                // createPdf builds one File from all the picked image paths, so the stored list
                // holds exactly that one file.
                File file = new MultipleImages(mResults, ApiConstants.DOCTITLE, getActivity()).createPdf();
                ArrayList<File> files = new ArrayList<>();
                files.add(file);
                documentFileListMap.put(ApiConstants.DOCTITLE, files);
            } catch (IOException e) {
                // On either exception nothing is stored, and the document stays as it was before
                // this pick.
                e.printStackTrace();
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        } else if (requestCode == ApiConstants.MARRIAGE_DOC_REQ_CODE) {
            // Cancel on the documents screen answers with no type and an empty list.
            List<SelectedImagesSer> selectedImagesSers = (List<SelectedImagesSer>) data.getSerializableExtra("ARRAYLIST");
            // type is overwritten by every such result, and becomes null when the answer carries
            // none.
            type = data.getStringExtra("type");
            // Only "mydocument" answers with at least one item are kept. For example, three items
            // give a three-path list under the display string, replacing any earlier list there.
            if ("mydocument".equals(type) && selectedImagesSers != null && !selectedImagesSers.isEmpty()) {
                ArrayList<String> docList = new ArrayList<String>();
                for (SelectedImagesSer selectedImagesSer : selectedImagesSers) {
                    // Each saved item contributes its server path from getUrl_file.
                    docList.add(selectedImagesSer.getUrl_file());
                }
                // The adapter's doctitle is the chosen document's display string.
                documentUrlListMap.put(documentsRecyclerAdapter.doctitle, docList);
            }
        }
    }

    /**
     * Empties the text fields under group, the dates and the attached documents; the spinners keep
     * their choice.
     */
    private void clearForm(ViewGroup group) {
        // Clears EditTexts anywhere under group; the date fields are TextViews, so they are
        // cleared one by one below.
        clearTextFields(group);
        TV_date_of_marrage.setText("");
        TV_hus_DOB.setText("");
        TV_wife_DOB.setText("");
        // Emptying both maps keeps the next registration from sending this one's documents.
        documentFileListMap.clear();
        documentUrlListMap.clear();
        uploadDocArray.clear();
        // Null until the OK button has been pressed once.
        if (documentsUplaodedRecyclerAdapter != null) {
            documentsUplaodedRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Recurses depth first through nested ViewGroups; views that are neither EditText nor
     * ViewGroup are left alone.
     */
    private void clearTextFields(ViewGroup group) {
        for (int i = 0, count = group.getChildCount(); i < count; ++i) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setText("");
            } else if (child instanceof ViewGroup) {
                clearTextFields((ViewGroup) child);
            }
        }
    }
}
