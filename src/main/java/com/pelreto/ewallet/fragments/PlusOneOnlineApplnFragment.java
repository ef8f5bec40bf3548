/*
 * Runs a Plus One admission form: the applicant types the text fields, chooses religion, caste,
 * gender and date of birth, sets Yes/No toggles and activity check boxes, adds school and
 * subject-code rows and attaches documents, and btnApply sends everything in one request. Listener
 * callbacks copy toggle, spinner, radio and date choices into String fields and the
 * otherActivities list as they change, while validate() reads the text fields only at submit time.
 * Document results arrive in onActivityResult and are kept in documentUrlListMap and
 * documentFileListMap, which the document dialog's OK button lists and the submit sends.
 * onCreateView has to run first, since it binds the views and creates the lists and DialogHelper
 * the handlers use. A successful response clears the form, the subject rows and both document
 * maps.
 */
package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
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

import com.google.gson.Gson;
import com.itextpdf.text.DocumentException;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.pelreto.ewallet.R;
import com.pelreto.ewallet.adapter.BillPaymentDetailsRecyclerAdapter;
import com.pelreto.ewallet.adapter.CheeseDynamicAdapter;
import com.pelreto.ewallet.adapter.DocumentsRecyclerAdapter;
import com.pelreto.ewallet.adapter.DocumentsUplaodedRecyclerAdapter;
import com.pelreto.ewallet.adapter.PlusOneRecylerAdapter;
import com.pelreto.ewallet.api.CommunicationManager;
import com.pelreto.ewallet.constants.ApiConstants;
import com.pelreto.ewallet.helper.ResponseHelper;
import com.pelreto.ewallet.models.CashAccountModel;
import com.pelreto.ewallet.models.DocumentTypeModel;
import com.pelreto.ewallet.models.PlusOneSchoolSubjectModel;
import com.pelreto.ewallet.models.SelectedImages;
import com.pelreto.ewallet.models.SelectedImagesSer;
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
 * The fragment is its own listener for clicks, the date picker, the gender group, both spinners
 * and every check box and toggle, so each callback below branches on which view fired it.
 */
public class PlusOneOnlineApplnFragment extends Fragment implements View.OnClickListener,DatePickerDialog.OnDateSetListener, RadioGroup.OnCheckedChangeListener , AdapterView.OnItemSelectedListener
        ,CompoundButton.OnCheckedChangeListener{

    /**
     * Matched in onActivityResult as a separate result kind; the document dialog hands the
     * ApiConstants codes to its adapter instead of this one.
     */
    public static int  DOCUMET_REQUESTCODE = 3;
    public static int  SSLC_MARKLIST = 1;
    public static int CLUB_CERTIFICATE = 1;
    /**
     * Holds the most recent document dialog so its OK handler can dismiss it; each click on the
     * documents layout builds a new one.
     */
    Dialog dialog;

    @Bind(R.id.ED_name_of_qualifying_examination)
    EditText ED_name_of_qualifying_examination;
    @Bind(R.id.BTN_add_new)
    ImageButton BTN_add_new;
    @Bind(R.id.ED_register_number)
    EditText ED_register_number;
    @Bind(R.id.ED_school_name)
    EditText ED_school_name;
    @Bind(R.id.EDT_subject_codde)
    EditText EDT_subject_codde;
    /**
     * Looked up with findViewById in onCreateView rather than bound, like subject_order below.
     */
    RecyclerView subject_school_RV;
    /**
     * Shows the number the next subject row will get: 1 while the list is empty, then size plus 1
     * after each add.
     */
    TextView subject_order;

    @Bind(R.id.EDT_month_n_year_of_pass)
    EditText EDT_month_n_year_of_pass;
    @Bind(R.id.ED_name_of_applicant)
    EditText ED_name_of_applicant;
    @Bind(R.id.ED_aadhaar_no)
    EditText ED_aadhaar_no;
    @Bind(R.id.ED_category)
    EditText ED_category;
    @Bind(R.id.ED_name_of_school)
    EditText ED_name_of_school;
    @Bind(R.id.ED_name_of_father)
    EditText ED_name_of_father;
    @Bind(R.id.ED_name_of_mother)
    EditText ED_name_of_mother;
    @Bind(R.id.ED_name_of_guardian)
    EditText ED_name_of_guardian;
    @Bind(R.id.TB_whether_applicant_belongs_to_minority)
    ToggleButton TB_whether_applicant_belongs_to_minority;
    @Bind(R.id.TB_whether_applicant_belongs_to_OEC)
    ToggleButton TB_whether_applicant_belongs_to_OEC;
    @Bind(R.id.ED_date_of_birth)
    TextView ED_date_of_birth;
    @Bind(R.id.ED_religion)
    Spinner ED_religion;
    @Bind(R.id.ED_caste)
    Spinner ED_caste;
    @Bind(R.id.radio_gender)
    RadioGroup radio_gender;
    @Bind(R.id.RB_gender_male)
    RadioButton RB_gender_male;
    @Bind(R.id.RB_gender_female)
    RadioButton RB_gender_female;
    @Bind(R.id.TB_applicant_differently_abled)
    ToggleButton TB_applicant_differently_abled;
    @Bind(R.id.ED_place_of_residence)
    EditText ED_place_of_residence;
    @Bind(R.id.EDT_per_address)
    EditText EDT_per_address;
    @Bind(R.id.EDT_comm_address)
    EditText EDT_comm_address;
    @Bind(R.id.TB_whether_qualified_NTS)
    ToggleButton TB_whether_qualified_NTS;
    @Bind(R.id.ED_no_of_chances)
    EditText ED_no_of_chances;
    @Bind(R.id.ED_co_carricular_activities)
    EditText ED_co_carricular_activities;
    @Bind(R.id.ED_grade_obtained)
    EditText ED_grade_obtained;
    @Bind(R.id.CB_ncc)
    CheckBox CB_ncc;
    @Bind(R.id.CB_scouts)
    CheckBox CB_scouts;
    @Bind(R.id.CB_guides)
    CheckBox CB_guides;
    @Bind(R.id.CB_swimming)
    CheckBox CB_swimming;
    @Bind(R.id.CB_spc)
    CheckBox CB_spc;
    @Bind(R.id.CB_sports)
    CheckBox CB_sports;
    @Bind(R.id.CB_kalolsavam)
    CheckBox CB_kalolsavam;
    @Bind(R.id.documents_required_RLout)
    RelativeLayout documents_required_RLout;
    @Bind(R.id.edist_LLout)
    LinearLayout edist_LLout;
    @Bind(R.id.btnApply)
    Button btnApply;

    @Bind(R.id.recyclerView_uploaded_docs)
    RecyclerView recyclerView_uploaded_docs;
    BillPaymentDetailsRecyclerAdapter billPaymentDetailsRecyclerAdapter;
    private CheeseDynamicAdapter cheeseDynamicAdapter;
    /**
     * Rebuilt on each successful add in onClick and null until the first row is added; the submit
     * path reads its row list and clearForm tells it to redraw.
     */
    PlusOneRecylerAdapter plusOneRecylerAdapter;
    DocumentsRecyclerAdapter  documentsRecyclerAdapter;
    /**
     * Rebuilt on each OK press in the document dialog; clearForm sets it on the list again after
     * uploadDocArray is emptied.
     */
    DocumentsUplaodedRecyclerAdapter  documentsUplaodedRecyclerAdapter;
    DialogHelper dialogHelper;
    List<File> filesList;
    private List<Object> selectedImagesList;
    List<SelectedImagesSer> selectedImagesSers;
    /**
     * Comes from newInstance and is the first value every request sends; it is also handed to the
     * document picker adapter.
     */
    String memberId;
    android.app.DatePickerDialog datePickerDialog;
    View view;


    /**
     * Values sent by addPlusOneApplnDetails. The text ones are overwritten by validate() from
     * their fields at submit time. The rest follow their widgets through the listener callbacks,
     * so the defaults here are what is sent for a widget whose listener never fires.
     */
    String name_of_exam = "";
    String regno ="";
    String month_n_year = "";
    String name = "";
    String date_of_birth ="";
    String gender = "Male";
    String aadhaar_no = "";
    String name_of_school = "";
    String religion = "";
    String caste = "";
    String category = "";
    String name_of_father = "";
    String name_of_mother = "";
    String name_of_guardian = "";
    /**
     * The Yes/No answers start at No and are switched only by the toggle branches of
     * onCheckedChanged.
     */
    String whether_applicant_belongs_to_OEC = "No";
    String whether_applicant_belongs_to_minority = "No";
    String applicant_differently_abled = "No";
    String place_of_residence = "";
    String per_address = "";
    String comm_address = "";
    String whether_qualified_NTS = "No";
    String no_of_chances = "";;
    String co_carricular_activities = "";
    String grade_obtained = "";;
    String ncc = "";
    String scouts = "";
    String guides = "";
    String swimming = "";
    String spc = "";
    String sports = "";
    String kalolsavam = "";
    String sslc_marklist ="";;
    String club_certificate ="";
    /**
     * Names of the checked activity boxes, in the order they were checked; unchecking a box
     * removes its name again. Created in onCreateView.
     */
    ArrayList<String> otherActivities;

    /**
     * Subject rows added with BTN_add_new and passed to each new PlusOneRecylerAdapter; validate()
     * treats an empty list as a missing school entry.
     */
    ArrayList<PlusOneSchoolSubjectModel> plusOneSchoolSubjectModelsList;
    ArrayList<CashAccountModel> billpPaymentModelsList = new ArrayList<CashAccountModel>();

    /**
     * Image paths from the latest device-file result; the whole list is replaced each time and
     * turned into the PDF.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    ArrayList<SelectedImages> uploadDocArray = new ArrayList<>();
    ArrayList<String> schoolsList = new ArrayList<>();
    ArrayList<String> subjectList = new ArrayList<>();


    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
    /**
     * Creates the fragment with the member id that every request sends; the Log call writes only
     * fixed text.
     */
    public static PlusOneOnlineApplnFragment newInstance(String memberId) {
        PlusOneOnlineApplnFragment f = new PlusOneOnlineApplnFragment();
        f.setMemberId(memberId);
        Log.i("String memberId","ProfileDetailsFragment");
        return f;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        view =  inflater.inflate(R.layout.plus_one_online_application,container,false);
        // After this call every @Bind field holds its view; a missing id throws here rather than
        // at first use.
        ButterKnife.bind(this, view);


        // Created per inflation, so a new view starts with no activity names and no subject rows.
        otherActivities = new ArrayList<>();
        plusOneSchoolSubjectModelsList = new ArrayList<>();

        // Shows the added subject rows; it only gets an adapter on the first successful add.
        subject_school_RV = (RecyclerView) view.findViewById(R.id.subject_school_RV);
        subject_order = (TextView) view.findViewById(R.id.subject_order);
        // The first row to be added will be number 1.
        subject_order.setText("1");

        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        // Gives the religion spinner its four entries; a religion selection then fills the caste
        // spinner through onItemSelected.
        populateReligionSpinner();

        // Only these widgets get their listeners here; the documents layout, check boxes, toggles
        // and btnApply are wired in init().
        BTN_add_new.setOnClickListener(this);
        ED_date_of_birth.setOnClickListener(this);
        radio_gender.setOnCheckedChangeListener(this);
        ED_religion.setOnItemSelectedListener(this);
        ED_caste.setOnItemSelectedListener(this);


        init();
        return view;
    }
    /**
     * Checks the required text fields in form order and returns true only when all are non-empty
     * and at least one subject row exists. On the first failure it shows that field's alert,
     * focuses it and returns false, so one problem is reported per press. Each read also stores
     * the text, untrimmed, in the String field the request sends. Example: exam and register
     * number filled, month and year empty: the month alert shows, focus moves to
     * EDT_month_n_year_of_pass, and name and later fields keep their previous values.
     */
    private boolean validate(){
        boolean f = false;


        filesList = new ArrayList<>();

        name_of_exam = ED_name_of_qualifying_examination.getText().toString();
        if(name_of_exam.equals("")){
            dialogHelper.showValidationAlert(R.string.name_of_exam_missing, R.string.please_enter_name_of_exam);
            ED_name_of_qualifying_examination.requestFocus();
        }else{
            regno = ED_register_number.getText().toString();
            if(regno.equals("")){
                dialogHelper.showValidationAlert(R.string.nregno_missing, R.string.please_enter_regno);
                ED_register_number.requestFocus();
            }else{
                month_n_year = EDT_month_n_year_of_pass.getText().toString();
                if(month_n_year.equals("")){
                    dialogHelper.showValidationAlert(R.string.month_n_year_missing, R.string.please_enter_month_n_year);
                    EDT_month_n_year_of_pass.requestFocus();
                }else{
                    name = ED_name_of_applicant.getText().toString();
                    if(name.equals("")){
                        dialogHelper.showValidationAlert(R.string.name_missing, R.string.please_enter_name);
                        ED_name_of_applicant.requestFocus();
                    }else{
                        aadhaar_no = ED_aadhaar_no.getText().toString();
                        if(aadhaar_no.equals("")){
                            dialogHelper.showValidationAlert(R.string.aadhar_no_missing, R.string.please_enter_aadhar_no);
                            ED_aadhaar_no.requestFocus();
                        }else{
                            name_of_school = ED_name_of_school.getText().toString();
                            if(name_of_school.equals("")){
                                dialogHelper.showValidationAlert(R.string.school_name_missing, R.string.please_enter_school_name);
                                ED_name_of_school.requestFocus();
                            }else{
                                category = ED_category.getText().toString();
                                if(category.equals("")){
                                    dialogHelper.showValidationAlert(R.string.category_missing, R.string.please_enter_category);
                                    ED_category.requestFocus();
                                }else{
                                    name_of_father = ED_name_of_father.getText().toString();
                                    if(name_of_father.equals("")){
                                        dialogHelper.showValidationAlert(R.string.fater_name_missing, R.string.please_enter_father_name);
                                        ED_name_of_father.requestFocus();
                                    }
                                    else{
                                        name_of_mother = ED_name_of_mother.getText().toString();
                                        if(name_of_mother.equals("")){
                                            dialogHelper.showValidationAlert(R.string.mother_name_missing, R.string.please_enter_mothers_name);
                                            ED_name_of_mother.requestFocus();
                                        }
                                        else{
                                            name_of_guardian = ED_name_of_guardian.getText().toString();
                                            if(name_of_guardian.equals("")){
                                                dialogHelper.showValidationAlert(R.string.guardian_name_missing, R.string.please_enter_guardian_name);
                                                ED_name_of_guardian.requestFocus();
                                            }
                                            else{
                                                place_of_residence = ED_place_of_residence.getText().toString();
                                                if(place_of_residence.equals("")){
                                                    dialogHelper.showValidationAlert(R.string.place_of_residence_missing, R.string.please_enter_place_of_residence);
                                                    ED_place_of_residence.requestFocus();
                                                }
                                                else{
                                                    per_address = EDT_per_address.getText().toString();
                                                    if(per_address.equals("")){
                                                        dialogHelper.showValidationAlert(R.string.perm_address_missing, R.string.please_enter_perm_address);
                                                        EDT_per_address.requestFocus();
                                                    }
                                                    else{
                                                        comm_address = EDT_comm_address.getText().toString();
                                                        if(comm_address.equals("")){
                                                            dialogHelper.showValidationAlert(R.string.comm_address_missing, R.string.please_enter_comm_address);
                                                            EDT_comm_address.requestFocus();
                                                        }
                                                        else{
                                                            co_carricular_activities = ED_co_carricular_activities.getText().toString();
                                                            if(co_carricular_activities.equals("")){
                                                                dialogHelper.showValidationAlert(R.string.co_carricular_missing, R.string.please_enter_cocarricular);
                                                                ED_co_carricular_activities.requestFocus();
                                                            }
                                                            else{
                                                                no_of_chances = ED_no_of_chances.getText().toString();
                                                                if(no_of_chances.equals("")){
                                                                    dialogHelper.showValidationAlert(R.string.no_of_chances_missing, R.string.please_enter_no_of_chances);
                                                                    ED_no_of_chances.requestFocus();
                                                                }
                                                                else{

                                                                    grade_obtained = ED_grade_obtained.getText().toString();
                                                                    if(grade_obtained.equals("")){
                                                                        dialogHelper.showValidationAlert(R.string.grade_obtained_missing, R.string.please_enter_grade_obtained);
                                                                        ED_grade_obtained.requestFocus();
                                                                    }
                                                                    else if(plusOneSchoolSubjectModelsList.isEmpty()){
                                                                        dialogHelper.showValidationAlert(R.string.school_name_missing, R.string.please_enter_school_name);
                                                                        ED_school_name.requestFocus();
                                                                    }
                                                                    else{
                                                                        // Reached only when every check above passed; date
                                                                        // of birth, religion, caste, gender and the toggles
                                                                        // are not checked.
                                                                        f = true;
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


        return f;

    }
    /**
     * Filled in onActivityResult from stored-document results, listed by the dialog's OK button,
     * sent with the application and cleared by clearForm.
     */
    HashMap<String, ArrayList<String>> documentUrlListMap = new HashMap<String, ArrayList<String>>();
    /**
     * title and type are copied from the extras of the latest document result, and type is sent
     * with the application.
     */
    String title ="";
    String remarks ="";
    String type = "";
    /**
     * Holds at most one entry, under ApiConstants.DOCTITLE, because each merged PDF is put under
     * that key and replaces the one before.
     */
    HashMap<String, ArrayList<File>> documentFileListMap = new HashMap<String, ArrayList<File>>();


    /**
     * Shows the document picker list for the given types. Request codes PLUSONE_DOC_REQ_CODE and
     * PLUSONE_DEV_FILE_CODE are handed to the adapter and come back to onActivityResult, where the
     * branches with those codes store the picked documents.
     */
    private void openDocumentsDialog(ArrayList<DocumentTypeModel> arrayListDocuments) {
        // Built fresh on each click, so the list shows just the types passed in this time.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Tapping outside closes the dialog without the OK handler, so uploadDocArray and the
        // uploaded list stay as they were, while the maps keep every result that has already
        // arrived.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.popup_document_details);

        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.RV_documents);
        Button btnOk = (Button) dialog.findViewById(R.id.btn_OK);


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pressing OK lists everything stored so far. Each merged file becomes a "files"
                // row and each URL title becomes one "url" row. uploadDocArray is rebuilt on each
                // press. HashMap iteration order is unspecified, so row order can vary.
                uploadDocArray.clear();
                ArrayList<File> files = new ArrayList<>();


                for (Map.Entry<String,ArrayList<File>> entry :  documentFileListMap.entrySet()){
                    files.addAll(entry.getValue());

                }
                SelectedImages selectedImages;
                // One row per file, named by the file's name alone.
                for(File f :files) {
                    selectedImages = new SelectedImages();
                    String fileName = f.getName();
                    selectedImages.setImageName(fileName);
                    selectedImages.setType("files");
                    uploadDocArray.add(selectedImages);
                }

                for (Map.Entry<String,ArrayList<String>> entry :  documentUrlListMap.entrySet()){

                    selectedImages = new SelectedImages();
                    String key = entry.getKey();
                    // Trims a mark-sheet suffix from the title shown. Example: the key
                    // "X_Qualifying Mark Sheet(SSLC or HSE,etc.)" is shown as X followed by two
                    // spaces; a key without that exact suffix, including the bare mark-sheet
                    // title, is shown as is.
                    key = key.replace("_Qualifying Mark Sheet(SSLC or HSE,etc.)","  " );
                    selectedImages.setImageName(key);
                    selectedImages.setType("url");
                    uploadDocArray.add(selectedImages);
                }


                // A new adapter over uploadDocArray on each press, so the list shows exactly the
                // rows just rebuilt.
                recyclerView_uploaded_docs.setLayoutManager(new LinearLayoutManager(PlusOneOnlineApplnFragment.this.getActivity()));
                documentsUplaodedRecyclerAdapter = new DocumentsUplaodedRecyclerAdapter(PlusOneOnlineApplnFragment.this.getActivity(), uploadDocArray);
                recyclerView_uploaded_docs.setAdapter(documentsUplaodedRecyclerAdapter);

                dialog.dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        documentsRecyclerAdapter = new DocumentsRecyclerAdapter(getActivity(), arrayListDocuments, memberId, ApiConstants.PLUSONE_DOC_REQ_CODE, ApiConstants.PLUSONE_DEV_FILE_CODE);
        recyclerView.setAdapter(documentsRecyclerAdapter);
        dialog.show();



    }
    /**
     * Dispatches on the clicked view's id: date of birth opens the picker, btnApply validates and
     * submits, the documents layout opens the document dialog, and BTN_add_new appends a subject
     * row.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == ED_date_of_birth.getId()){
            // The picker opens on 1 January 1980 each time, since onDateSet treats months as
            // zero-based, rather than on the date picked before.
            showDate(1980, 0, 1, R.style.NumberPickerStyle);

        }else if(v.getId() == btnApply.getId()){
            if(validate()){

                // validate() asks for at least one subject row, added through BTN_add_new, which
                // creates plusOneRecylerAdapter. School names and subject codes are
                // copied into two parallel lists, so entry i of each belongs to the same row.
                ArrayList<PlusOneSchoolSubjectModel> plusOneSchoolSubjectModels = plusOneRecylerAdapter.plusOneSchoolSubjectModelsList;
                // Cleared before refilling, so a second submit after a refused one does not send
                // the rows twice.
                schoolsList.clear();
                subjectList.clear();
                for (int i = 0; i< plusOneSchoolSubjectModels.size();i++){
                    schoolsList.add(plusOneSchoolSubjectModels.get(i).getSchoolname());
                    subjectList.add(plusOneSchoolSubjectModels.get(i).getSubject_code());

                }

                // With isByApp false, progress is shown only once the network check passes.
                addPlusOneApplnDetails(memberId,false);
            }
        }
        else if(v.getId() == documents_required_RLout.getId()){
            // The dialog offers two fixed document types, each using the same string as title and
            // display text.
            ArrayList<DocumentTypeModel> documentList = new ArrayList<>();
            DocumentTypeModel documentTypeModel = new DocumentTypeModel();
            documentTypeModel.setDocumentTitle("Qualifying Mark Sheet(SSLC or HSE,etc.)");
            documentTypeModel.setDocumentDispStr("Qualifying Mark Sheet(SSLC or HSE,etc.)");
            documentList.add(documentTypeModel);
            DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
            documentTypeModel1.setDocumentTitle("Other Certificates");
            documentTypeModel1.setDocumentDispStr("Other Certificates");
            documentList.add(documentTypeModel1);

            openDocumentsDialog(documentList);

        }
        else if(v.getId() == BTN_add_new.getId()){
            // Both inputs are trimmed and must be non-empty; otherwise a toast names the first
            // missing one and no row is added.
            PlusOneSchoolSubjectModel plusOneSchoolSubjectModel = new PlusOneSchoolSubjectModel();
            String schoolName = ED_school_name.getText().toString().trim();
            String subjCode = EDT_subject_codde.getText().toString().trim();

            if( schoolName.equals("") ){
                Toast.makeText(getActivity(), "School name is required...", Toast.LENGTH_LONG).show();
            }
            else if(subjCode.equals("") ){
                Toast.makeText(getActivity(), "Subject code is required...", Toast.LENGTH_LONG).show();
            }
            else{
                // The inputs are cleared and focus returns to the school name, ready for the next
                // row.
                ED_school_name.setText("");
                EDT_subject_codde.setText("");
                ED_school_name.requestFocus();

                plusOneSchoolSubjectModel.setSchoolname(schoolName);
                plusOneSchoolSubjectModel.setSubject_code(subjCode);
                // Order is the zero-based index of the new row, while subject_order shows
                // one-based numbers. Example: on an empty list the first row gets order "0" and
                // the label moves from 1 to 2.
                plusOneSchoolSubjectModel.setOrder(""+plusOneSchoolSubjectModelsList.size());
                plusOneSchoolSubjectModelsList.add(plusOneSchoolSubjectModel);
                subject_order.setText(""+(plusOneSchoolSubjectModelsList.size()+1));
                // A new adapter and layout manager are set on each add instead of notifying the
                // old adapter; the adapter receives this fragment as its third argument.
                plusOneRecylerAdapter = new PlusOneRecylerAdapter(getActivity(),plusOneSchoolSubjectModelsList,this);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);

                subject_school_RV.setLayoutManager(linearLayoutManager);

                subject_school_RV.setAdapter(plusOneRecylerAdapter);

            }
        }
    }
    /**
     * Recomputes the next-row label from the list's current size; index is not read. Example: once
     * the list holds two rows, the label reads 3.
     */
    public void removeSchoolPosition(int index){
        subject_order.setText(""+(plusOneSchoolSubjectModelsList.size()+1));
    }

    /**
     * Runs after ButterKnife.bind because it touches bound views, and creates dialogHelper, which
     * validate() and the request method need.
     */
    private void init(){

        dialogHelper = new DialogHelper(getActivity());

        documents_required_RLout.setOnClickListener(this);

        // Check boxes and toggles share one compound-button callback, which tells them apart.
        CB_ncc.setOnCheckedChangeListener(this);
        CB_scouts.setOnCheckedChangeListener(this);
        CB_guides.setOnCheckedChangeListener(this);
        CB_swimming.setOnCheckedChangeListener(this);
        CB_spc.setOnCheckedChangeListener(this);
        CB_sports.setOnCheckedChangeListener(this);
        CB_kalolsavam.setOnCheckedChangeListener(this);

        TB_whether_applicant_belongs_to_OEC.setOnCheckedChangeListener(this);
        TB_whether_applicant_belongs_to_minority.setOnCheckedChangeListener(this);
        TB_applicant_differently_abled.setOnCheckedChangeListener(this);
        TB_whether_qualified_NTS.setOnCheckedChangeListener(this);

        // btnApply is wired here, so submitting depends on init() having run.
        btnApply.setOnClickListener(this);



    }
    /**
     * Sends every form value, the activity list, the parallel school and subject lists and both
     * document maps in one request, so validate() and the listeners must have set them first. On
     * success the server message is shown and the form is cleared; on a refusal only the message
     * is shown. With no network it shows the connection alert and hides the progress instead.
     */
    private void addPlusOneApplnDetails(final String memberId,boolean isByApp) {

        if(isByApp){
            dialogHelper.showProgress();
        }

        // Progress appears only once the network check passes, and each callback below hides it.
        if (Utilities.isNetworkAvailable(getActivity())) {
            dialogHelper.showProgress();

            CommunicationManager.getInstance(getActivity()).addPlusOneAppln(memberId,name_of_exam,regno,month_n_year,name,date_of_birth,gender,
                    aadhaar_no,name_of_school,religion,caste,category,name_of_father, name_of_mother,
                    name_of_guardian, whether_applicant_belongs_to_OEC, whether_applicant_belongs_to_minority,
                    applicant_differently_abled, place_of_residence, per_address, comm_address,
                    whether_qualified_NTS, no_of_chances, co_carricular_activities,
                    grade_obtained, ncc, scouts, guides, swimming, spc,
                    sports, kalolsavam,otherActivities,schoolsList,subjectList,documentUrlListMap,documentFileListMap,
                    type, new JsonHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                            // Progress is hidden before the activity check, so the dialog is
                            // dismissed even when the fragment has already left.
                            dialogHelper.hideProgress();
                            // The fragment may have left its activity while the request ran.
                            if (getActivity() == null) {
                                return;
                            }

                            Log.i("JSONPROFILE" ,  response.toString()+" "+memberId);

                            if (ResponseHelper.isSuccess(response)) {
                                Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                                // Only a successful response clears the form; after a refusal
                                // every entry stays for another try.
                                clearForm(edist_LLout);
                            }else{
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

                        // A non-JSON error body is sent to the JSON failure handler with a null
                        // object, so both kinds of failure end in ResponseHelper.handleError.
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
     * Handles three kinds of result. Merged device images come from PLUSONE_DEV_FILE_CODE or a
     * PLUSONE_DOC_REQ_CODE result flagged UPLOAD_FILE_DOC, chosen stored documents from other
     * PLUSONE_DOC_REQ_CODE results, and an image list from DOCUMET_REQUESTCODE. The first two are
     * handled only for RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        selectedImagesList = new ArrayList<>();
        Intent intent;

        if (resultCode == Activity.RESULT_OK) {


            // Picked images are merged into a single PDF document, both those picked here and
            // those UploadDocumentActivity passes back from its own "upload from device".
            boolean UPLOAD_FILE_DOC = requestCode == ApiConstants.PLUSONE_DOC_REQ_CODE && data.getBooleanExtra("UPLOAD_FILE_DOC", false);
            // With the UPLOAD_FILE_DOC extra false, a PLUSONE_DOC_REQ_CODE result skips this block
            // and is handled as stored documents below.
            if ((requestCode == ApiConstants.PLUSONE_DEV_FILE_CODE || UPLOAD_FILE_DOC) && resultCode == Activity.RESULT_OK) {

                // selector_results holds the chosen image paths and replaces the previous list.
                mResults = data.getStringArrayListExtra("selector_results");

                assert mResults != null;
                final StringBuilder sb = new StringBuilder();

                title = data.getStringExtra("title");
                // type is read in both result branches and sent with the application, so the
                // latest document result of either kind decides what is sent.
                type = data.getStringExtra("type");

                SimpleDateFormat tsimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                String timeStampString = tsimpleDateFormat.format(new Date());

                try {
                    // The PDF is stored as a one-element list under ApiConstants.DOCTITLE whatever
                    // title the result carried, so a second device upload replaces the first. On
                    // an IOException or an iText DocumentException the trace is printed and the
                    // map keeps its earlier entry.
                    File  newFile = new MultipleImages(mResults, ApiConstants.DOCTITLE,
                            getActivity()).createPdf();
                    ArrayList<File> files = new ArrayList<>();
                    files.add(newFile);
                    documentFileListMap.put(ApiConstants.DOCTITLE,files);

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (DocumentException e) {
                    e.printStackTrace();
                }


            }
            if (requestCode == ApiConstants.PLUSONE_DOC_REQ_CODE && !UPLOAD_FILE_DOC) {

                // The ARRAYLIST extra is cast to a list of SelectedImagesSer, whose getUrl_file
                // values become the stored URLs below.
                selectedImagesSers = (List<SelectedImagesSer>) data.getSerializableExtra("ARRAYLIST");
                title = data.getStringExtra("title");
                type = data.getStringExtra("type");

                System.out.print("selectedImagesSers" + selectedImagesSers.toString());

                // Only "mydocument" results are kept (Cancel sends no type). Their URLs are stored
                // under the returned title, and a later result with the same title replaces the
                // earlier list.
                if(type != null && type.equals("mydocument")){
                    // A fresh list per result, so no two titles share one list.
                    ArrayList<String>  docList = new ArrayList<String>();
                    for(SelectedImagesSer selectedImagesSer :selectedImagesSers){
                        String url = selectedImagesSer.getUrl_file();
                        docList.add(url);
                    }
                    documentUrlListMap.put(title,docList);
                }


            }
        }

        if (requestCode == DOCUMET_REQUESTCODE) {

            Activity activity = getActivity();

            intent = activity.getIntent();

            Bundle bundle = data.getExtras();

            ArrayList<SelectedImages> selectedImages = (ArrayList<SelectedImages>) bundle.getSerializable("ARRAYLIST");

            System.out.print("selectedImages" + selectedImages);

        }



        super.onActivityResult(requestCode, resultCode, data);

    }
    private void addBillDetails(final String memberId, boolean isByApp) {

        if(isByApp){
            dialogHelper.showProgress();
        }

        if (Utilities.isNetworkAvailable(getActivity())) {
            dialogHelper.showProgress();

            CommunicationManager.getInstance(getActivity()).addBill(memberId,title,
                    remarks, filesList, new JsonHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                            dialogHelper.hideProgress();

                            Log.i("JSONPROFILE" ,  response.toString()+" "+memberId);

                            if (ResponseHelper.isSuccess(response)) {
                                Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();

                                buttonChangetoUploadFile();

                                filesList.clear();
                                mResults.clear();
                                selectedImagesList.clear();
                                cheeseDynamicAdapter.notifyDataSetChanged();
                                billpPaymentModelsList.clear();
                                fetchUserBillPaymentDetails(memberId, false);
                            }else{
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
    public void buttonChangetoUploadFile(){

    }
    public void buttonChnageToSave(){

    }
    private void populateGuiByUser(ArrayList<CashAccountModel> balanceHistory,String current_balance) {
    }

    private void fetchUserBillPaymentDetails(final String memberId, boolean isByApp) {

        if(isByApp){
            dialogHelper.showProgress();
        }

        if (Utilities.isNetworkAvailable(getActivity())) {

            CommunicationManager.getInstance(getActivity()).getUserBillPaymentDetails(memberId, new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();
                    String balance = "0";
                    Log.i("JSONPROFILE" ,  response.toString()+" "+memberId);

                    if (ResponseHelper.isSuccess(response)) {

                        try {
                            balance = ResponseHelper.getString(response, "current_balance");

                            JSONArray jsonArray = (JSONArray) response.get("transactiondetails");
                            CashAccountModel cashAccountModel;
                            for(int i=0;i<jsonArray.length();i++) {
                                String accJson = jsonArray.getString(i);
                                Gson gson = new Gson();
                                cashAccountModel = gson.fromJson(accJson, CashAccountModel.class);
                                billpPaymentModelsList.add(cashAccountModel);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        populateGuiByUser(billpPaymentModelsList,balance);
                    }else{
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
     * Only radio_gender is listened to; an id matching neither button, such as -1 when the group
     * is cleared, leaves gender unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if ( group == radio_gender) {
            if (checkedId == RB_gender_male.getId()) {

                gender = "Male";

            } else if (checkedId == RB_gender_female.getId()) {

                gender = "Female";
            }
        }

    }
    /**
     * Builds a spinner-style date picker that reports to onDateSet on this fragment; monthOfYear
     * is zero-based.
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
    /**
     * Gives the religion spinner a fresh adapter over four fixed entries, which also returns it to
     * the first entry; clearForm calls it again for that reset.
     */
    private void populateReligionSpinner(){
        List<String> list = new ArrayList<>();
        list.add("Hindu");
        list.add("Islam");
        list.add("Christian");
        list.add("Other");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        dataAdapter.notifyDataSetChanged();
        ED_religion.setAdapter(dataAdapter);

    }
    /**
     * Picks the caste list for the chosen religion. A string outside the four known religions
     * gives an empty list, so no caste can be chosen and caste keeps its last value.
     */
    private void populateCasteSpinner(String religion) {
        List<String> list = new ArrayList<>();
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
        }
        else if(religion.equals("Islam")){
            list.add("Muslim");
            list.add("Forward Caste");

        }
        else if(religion.equals("Christian")){
            list.add("Forward Castes");
            list.add("Latin Catholics");
            list.add("Anglo Indians");
            list.add("Siuc");
            list.add("Converted A-G");
            list.add("Converted H-K");
            list.add("Converted L-N");
            list.add("Converted O-R");
            list.add("Converted S-Z");
        }
        else if(religion.equals("Other")){
            list.add("General Category");
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        dataAdapter.notifyDataSetChanged();
        // caste is rewritten only when this spinner reports a selection from the new list; until
        // then it holds the value picked under the previous religion.
        ED_caste.setAdapter(dataAdapter);
    }

    /**
     * Both spinners share this callback and are told apart by id. A religion choice stores the
     * religion and rebuilds the caste list. Example: choosing Christian sets religion to
     * "Christian" and loads nine caste entries; choosing Hindu loads eleven.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ED_religion.getId();
        view.getId();
        Spinner spinner = (Spinner)parent;
        if(ED_religion.getId() == spinner.getId()) {
            // The cast to String holds because both spinner adapters are built over String lists.
            religion = (String) parent.getItemAtPosition(position);
            populateCasteSpinner(religion);
        }
        if(ED_caste.getId() == spinner.getId()) {
            caste = (String) parent.getItemAtPosition(position);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Check boxes add or remove their activity name in otherActivities, and toggles set their
     * Yes/No string. Check boxes are matched by id and toggles by reference, and the first
     * matching branch wins. Example: checking NCC then Sports gives [NCC, Sports]; unchecking NCC
     * leaves [Sports].
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {



        if(CB_ncc.getId() == buttonView.getId()){
            if(isChecked){
                otherActivities.add("NCC");
            }
            else{
                // remove(Object) takes out one equal string; a name not in the list is ignored.
                otherActivities.remove("NCC");
            }
        }

        else if(CB_scouts.getId() == buttonView.getId()){
            if(isChecked){
                otherActivities.add("Scouts");
            }
            else{
                otherActivities.remove("Scouts");
            }
        }
        else if(CB_guides.getId() == buttonView.getId()){
            if(isChecked){
                otherActivities.add("Guides");
            }
            else{
                otherActivities.remove("Guides");
            }
        }
        else if(CB_swimming.getId() == buttonView.getId()){
            if(isChecked){
                otherActivities.add("Swimming");
            }
            else{
                otherActivities.remove("Swimming");
            }
        }
        else if(CB_spc.getId() == buttonView.getId()){
            if(isChecked){
                otherActivities.add("SPC");
            }
            else{
                otherActivities.remove("SPC");
            }
        }
        else if(CB_sports.getId() == buttonView.getId()){
            if(isChecked){
                otherActivities.add("Sports");
            }
            else{
                otherActivities.remove("Sports");
            }
        }
        else if(CB_kalolsavam.getId() == buttonView.getId()){
            if(isChecked){
                // The name sent for this box is School Kalolsavam.
                otherActivities.add("School Kalolsavam");
            }
            else{
                otherActivities.remove("School Kalolsavam");
            }
        }

        else if(buttonView == TB_whether_applicant_belongs_to_OEC){
            if(isChecked){
                whether_applicant_belongs_to_OEC  = "Yes";
            }
            else{
                whether_applicant_belongs_to_OEC  = "No";
            }

        }
        else if(buttonView == TB_whether_applicant_belongs_to_minority){
            if(isChecked){
                whether_applicant_belongs_to_minority  = "Yes";
            }
            else{
                whether_applicant_belongs_to_minority  = "No";
            }

        }
        else if(buttonView == TB_applicant_differently_abled){
            if(isChecked){
                applicant_differently_abled  = "Yes";
            }
            else{
                applicant_differently_abled  = "No";
            }

        }

        else if(buttonView == TB_whether_qualified_NTS){
            if(isChecked){
                whether_qualified_NTS  = "Yes";
            }
            else{
                whether_qualified_NTS  = "No";
            }

        }
    }
    /**
     * Queries the media provider for the file-path column of the given content Uri and returns
     * that value from the first row. managedQuery leaves the cursor to the activity to manage, so
     * it is not closed here. If the query finds no row, moveToFirst returns false and getString
     * throws.
     */
    public String getPath(Uri data)
    {

        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().managedQuery(data, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

        cursor.moveToFirst();

        return cursor.getString(column_index);
    }

    /**
     * Shows the date as dd-MM-yyyy but stores date_of_birth as yyyy-MM-dd for the request, with
     * the month made one-based and month and day zero-padded. Example: year 2003, monthOfYear 4,
     * day 7 shows 07-05-2003 and stores 2003-05-07.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String month ,day;
        int actualMont = monthOfYear+1;
        if(actualMont<10){
            month = "0"+actualMont;
        }
        else{
            month = actualMont+"";
        }
        if(dayOfMonth<10){
            day = "0"+dayOfMonth;
        }
        else{
            day = dayOfMonth+"";
        }

        ED_date_of_birth.setText(day+"-" +month + "-"+year);
        date_of_birth = year+"-" +month + "-"+day;
    }
    /**
     * Walks the given group recursively, emptying every EditText and unchecking every CheckBox and
     * ToggleButton. Unchecking fires onCheckedChanged, which removes activity names and puts the
     * toggle answers back to No. Radio buttons are not touched, so gender keeps its value. The
     * String fields read by validate() keep theirs until the next submit reads them again.
     */
    private void clearForm(ViewGroup group)
    {
        // count is read once before the loop; clearing text and checks does not add or remove
        // children.
        int count = group.getChildCount();
        for (int i = 0; i < count; i++)
        {
            View view = group.getChildAt(i);
            if (view instanceof EditText)
            {
                ((EditText) view).setText("");
            }
            if (view instanceof CheckBox)
            {
                ((CheckBox) view).setChecked(false);
            }
            if ( view instanceof ToggleButton)
            {
                ((ToggleButton) view).setChecked(false);
            }

            // Nested layouts are cleared through this recursive call, one level at a time.
            if(view instanceof ViewGroup && (((ViewGroup) view).getChildCount() > 0))
                clearForm((ViewGroup)view);
        }
        // The date of birth is a TextView filled by the picker, not an EditText, so the loop above
        // does not clear it and it is reset here, with the value sent.
        ED_date_of_birth.setText("");
        date_of_birth = "";
        // Restores the placeholder text shown before a date is picked.
        ED_date_of_birth.setHint("Date Of Birth");
        // The subject rows are emptied in place and the current adapter is told to redraw.
        // plusOneRecylerAdapter is set by now because clearForm runs only after a submit that
        // validate() passed, which needs a row added through BTN_add_new.
        plusOneSchoolSubjectModelsList.clear();
        plusOneRecylerAdapter.notifyDataSetChanged();
        // Both document maps are emptied so the next submit does not resend these documents.
        documentUrlListMap.clear();
        documentFileListMap.clear();
        uploadDocArray.clear();
        // Setting the adapter again makes the list rebind its rows; if OK was never pressed the
        // adapter is null and the list stays blank.
        recyclerView_uploaded_docs.setAdapter(documentsUplaodedRecyclerAdapter);
        // Numbering restarts at 1 for the next subject row.
        subject_order.setText("1");


        populateReligionSpinner();

    }

}
