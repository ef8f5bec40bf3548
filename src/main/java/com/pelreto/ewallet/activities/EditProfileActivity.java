/*
 * Loads the user named by the "userId" extra, shows their profile in editable views, and posts the
 * edited values back. Loading runs as a chain: fetchUser fills the form and then asks for the
 * districts, a district pick fetches that district's panchayaths, and a panchayath pick fetches
 * its Akshaya centres. Each list preselects the user's stored value. These callbacks share the
 * fetched user and the panchayathsOf and centresOf markers. Save checks the name and email, copies
 * every field on the main thread into UpdateProfileTask, and sends the copies from its background
 * thread.
 */
package com.pelreto.ewallet.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.pelreto.ewallet.R;
import com.pelreto.ewallet.api.CommunicationManager;
import com.pelreto.ewallet.helper.ResponseHelper;
import com.pelreto.ewallet.models.AkshayaCenterModel;
import com.pelreto.ewallet.models.User;
import com.pelreto.ewallet.utilities.Utilities;
import com.pelreto.ewallet.views.GenderView;
import com.theunio.sharedresources.helper.DialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the signed-in user's profile and saves it with profileupdate. Reached after the account
 * is verified (then it is the only screen left, and Save opens the landing screen) and from the
 * profile's Edit button (then Save returns RESULT_OK to it).
 */
public class EditProfileActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code for EditNameActivity; onActivityResult matches it before copying the returned
     * "Name" extra into the name field.
     */
    public static final int REQUEST_CODE_EDIT_NAME = 1;

    TextView TV_user_name;
    GenderView genderView;
    TextView TV_DOB;
    EditText inputMobile;
    EditText inputEmail;
    EditText EDT_Address;
    Spinner SP_district;
    Spinner SP_panchayath;
    Spinner SP_akshaya_center;
    Spinner SP_marital_status;
    EditText ED_ration_card_income;
    View btnSave;

    DialogHelper dialogHelper;
    String userId;
    /**
     * Starts empty so the gender callback has an object before fetchUser answers. A successful
     * fetch replaces it with the server's copy, whose district, panchayath and centre choose the
     * spinners' preselections.
     */
    User user = new User();
    /**
     * District whose panchayaths last filled SP_panchayath; null until the first list arrives, so
     * no district matches it before then.
     */
    String panchayathsOf;
    /**
     * Panchayath whose centres last filled SP_akshaya_center, kept in the same way.
     */
    String centresOf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        TV_user_name = (TextView) findViewById(R.id.TV_user_name);
        genderView = (GenderView) findViewById(R.id.genderView);
        TV_DOB = (TextView) findViewById(R.id.TV_DOB);
        inputMobile = (EditText) findViewById(R.id.inputMobile);
        inputEmail = (EditText) findViewById(R.id.inputEmail);
        EDT_Address = (EditText) findViewById(R.id.EDT_Address);
        SP_district = (Spinner) findViewById(R.id.SP_district);
        SP_panchayath = (Spinner) findViewById(R.id.SP_panchayath);
        SP_akshaya_center = (Spinner) findViewById(R.id.SP_akshaya_center);
        SP_marital_status = (Spinner) findViewById(R.id.SP_marital_status);
        ED_ration_card_income = (EditText) findViewById(R.id.ED_ration_card_income);
        btnSave = findViewById(R.id.btnSave);

        dialogHelper = new DialogHelper(this);
        userId = getIntent().getStringExtra("userId");

        genderView.setCallback(new GenderView.GenderCallback() {
            @Override
            public void onGenderChanged(String gender) {
                user.setGender(gender);
            }
        });
        TV_user_name.setOnClickListener(this);
        TV_DOB.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        // Each pick starts the panchayath fetch for that district, whether the user made it or
        // fillSpinner did.
        SP_district.setOnItemSelectedListener(new SpinnerListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fetchPanchayaths(SP_district.getSelectedItem().toString());
            }
        });
        // Likewise a panchayath pick starts the centre fetch, so a district answer leads on to a
        // centre answer with no user action.
        SP_panchayath.setOnItemSelectedListener(new SpinnerListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fetchAkshayaCentres(SP_panchayath.getSelectedItem().toString());
            }
        });

        // Only the user fetch starts here; districts are requested once it answers, so the user's
        // stored district is known when that list is filled.
        fetchUser();
    }

    private void fetchUser() {
        dialogHelper.showProgress();
        CommunicationManager.getInstance(this).getUser(userId, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                dialogHelper.hideProgress();
                if (ResponseHelper.isSuccess(response)) {
                    // The "User_details" value is parsed by Gson into a User, and the form is
                    // filled only from a success response.
                    user = new Gson().fromJson(ResponseHelper.getString(response, "User_details"), User.class);
                    populateGuiByUser();
                } else {
                    ResponseHelper.handleError(EditProfileActivity.this, response);
                }
                // Runs after both success and error answers, so the district spinner is filled
                // either way; onFailure never fetches districts, so a failed request leaves the
                // address spinners empty.
                fetchDistricts();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                dialogHelper.hideProgress();
                ResponseHelper.handleError(EditProfileActivity.this, errorResponse);
            }
        });
    }

    private void populateGuiByUser() {
        TV_user_name.setText(user.getFirstname());
        // A gender that matches neither constant, or is null, leaves genderView as the layout set
        // it.
        if (GenderView.GENDER_MALE.equals(user.getGender())) {
            genderView.setMale();
        } else if (GenderView.GENDER_FEMALE.equals(user.getGender())) {
            genderView.setFemale();
        }
        TV_DOB.setText(user.getDob());
        inputMobile.setText(user.getMobile());
        inputEmail.setText(user.getEmail());
        EDT_Address.setText(user.getAddress());
        ED_ration_card_income.setText(user.getRetioncardincom());
        List<String> statuses = Arrays.asList(getResources().getStringArray(R.array.marital_status));
        // indexOf gives -1 for a null status or one missing from the marital_status array, and
        // Math.max turns that into 0, the first entry; a status found at index 2 selects position
        // 2.
        SP_marital_status.setSelection(Math.max(0, statuses.indexOf(user.getMaritalstatus())));
    }

    private void fetchDistricts() {
        CommunicationManager.getInstance(this).getDistrict(new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // readNames yields an empty list if the array is missing, and fillSpinner then
                // shows no districts; only a success callback is given here.
                fillSpinner(SP_district, readNames(response, "district_details", "districtName"), user.getDistrict());
            }
        });
    }

    /**
     * Each list is filled once per pick: answers for a district or panchayath that is no longer
     * picked, or whose list already shows, are dropped.
     */
    private void fetchPanchayaths(final String district) {
        CommunicationManager.getInstance(this).getPanchayath(district, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Example: the user picks district A and then B before A's list arrives, so A's
                // answer sees B selected and is dropped. A second answer for the district already
                // shown fails the panchayathsOf check.
                if (district.equals(selectedText(SP_district)) && !district.equals(panchayathsOf)) {
                    panchayathsOf = district;
                    // Panchayath names come from each entry's "district" field under
                    // "district_details", and the user's stored panchayath is preselected when it
                    // is present.
                    fillSpinner(SP_panchayath, readNames(response, "district_details", "district"), user.getPanchayath());
                }
            }
        });
    }

    private void fetchAkshayaCentres(final String panchayath) {
        CommunicationManager.getInstance(this).getAkshayaCentre(panchayath, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (!panchayath.equals(selectedText(SP_panchayath)) || panchayath.equals(centresOf)) {
                    return;
                }
                // Marked before parsing, so a parse error still counts this panchayath as filled
                // and a later answer for it is dropped.
                centresOf = panchayath;
                ArrayList<AkshayaCenterModel> centres = new ArrayList<>();
                String selected = "";
                try {
                    JSONArray jsonArray = response.getJSONArray("akshayacenter_details");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each entry is read as its JSON text and parsed by Gson; an entry
                        // getString cannot read stops the loop, and the centres read before it are
                        // still shown.
                        AkshayaCenterModel centre = new Gson().fromJson(jsonArray.getString(i), AkshayaCenterModel.class);
                        centres.add(centre);
                        // The spinner shows centres by toString, so the match on getAkshayacen is
                        // turned into the toString text that fillSpinner compares. If several
                        // centres match, the last one wins.
                        if (centre.getAkshayacen().equals(user.getAkshayacenter())) {
                            selected = centre.toString();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                fillSpinner(SP_akshaya_center, centres, selected);
            }
        });
    }

    /**
     * Collects the nameKey string of each object in the arrayKey array. A missing array or key
     * ends the read with the names found before it, which may be none.
     */
    private ArrayList<String> readNames(JSONObject response, String arrayKey, String nameKey) {
        ArrayList<String> names = new ArrayList<>();
        try {
            JSONArray jsonArray = response.getJSONArray(arrayKey);
            for (int i = 0; i < jsonArray.length(); i++) {
                names.add(jsonArray.getJSONObject(i).getString(nameKey));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return names;
    }

    /**
     * Replaces the spinner's adapter and selects the item whose toString equals selected. With no
     * match the selection stays where setAdapter left it, with several matches the last one wins,
     * and a null selected matches nothing.
     */
    private <T> void fillSpinner(Spinner spinner, List<T> items, String selected) {
        ArrayAdapter<T> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toString().equals(selected)) {
                spinner.setSelection(i);
            }
        }
    }

    /**
     * Gives "" for a spinner that has no items yet, where getSelectedItem returns null.
     */
    private String selectedText(Spinner spinner) {
        return spinner.getSelectedItem() != null ? spinner.getSelectedItem().toString() : "";
    }

    @Override
    public void onClick(View view) {
        if (view == TV_user_name) {
            // The current name goes out as the "Name" extra and comes back under the same key in
            // onActivityResult.
            Intent intent = new Intent(this, EditNameActivity.class);
            intent.putExtra("Name", TV_user_name.getText().toString());
            startActivityForResult(intent, REQUEST_CODE_EDIT_NAME);
        } else if (view == TV_DOB) {
            // The picker opens on today's date, not on the date of birth already shown.
            Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                    // DatePicker months run from 0, hence month + 1: 5 March 2001 arrives as
                    // (2001, 2, 5) and is written "05-03-2001". Locale.US keeps the digits ASCII.
                    TV_DOB.setText(String.format(Locale.US, "%02d-%02d-%04d", dayOfMonth, month + 1, year));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (view == btnSave && validate()) {
            // Reached only when validate() passed; the progress dialog stays up until
            // onPostExecute hides it.
            Utilities.hideKeyboard(this);
            dialogHelper.showProgress("Saving profile");
            // Building the task reads every field here on the main thread; the request itself runs
            // in doInBackground.
            new UpdateProfileTask().execute();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDIT_NAME && resultCode == Activity.RESULT_OK) {
            // EditNameActivity must return RESULT_OK with an Intent that carries "Name".
            TV_user_name.setText(data.getStringExtra("Name"));
        }
    }

    /**
     * Checks the name, then whether an email is present, then its form, and stops at the first
     * failure with its alert. No other field is checked.
     */
    private boolean validate() {
        boolean valid = false;
        String email = inputEmail.getText().toString().trim();
        if (TV_user_name.getText().toString().trim().isEmpty()) {
            dialogHelper.showValidationAlert(R.string.first_name_missing, R.string.please_enter_first_name);
        } else if (email.isEmpty()) {
            dialogHelper.showValidationAlert(R.string.email_missing, R.string.please_enter_email);
            inputEmail.requestFocus();
        } else if (!Utilities.isValidEmail(email)) {
            dialogHelper.showValidationAlert(R.string.invalid_email, R.string.please_enter_valid_email);
            inputEmail.requestFocus();
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * updateUser posts with the synchronous client, so it runs here, off the main thread.
     */
    private class UpdateProfileTask extends AsyncTask<Void, Void, JSONObject> {
        /**
         * Field initializers run when onClick builds the task on the main thread, so the views are
         * read there and doInBackground only touches these strings.
         */
        final String name = TV_user_name.getText().toString().trim();
        final String gender = genderView.getSelectedGenre();
        final String dob = TV_DOB.getText().toString();
        final String mobile = inputMobile.getText().toString().trim();
        final String email = inputEmail.getText().toString().trim();
        final String address = EDT_Address.getText().toString().trim();
        final String district = selectedText(SP_district);
        final String panchayath = selectedText(SP_panchayath);
        final String akshaya = selectedText(SP_akshaya_center);
        final String marital = selectedText(SP_marital_status);
        final String income = ED_ration_card_income.getText().toString().trim();

        @Override
        protected JSONObject doInBackground(Void... voids) {
            // A one-slot array lets the anonymous handler store the answer that this method
            // returns.
            final JSONObject[] result = new JSONObject[1];
            CommunicationManager.getInstance(EditProfileActivity.this).updateUser(userId, "", email, name, dob, gender,
                    mobile, address, district, panchayath, marital, income, akshaya, new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            result[0] = response;
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            result[0] = errorResponse;
                        }
                    });
            // Holds the answer only if the handler ran before updateUser returned; otherwise it is
            // null, which onPostExecute passes to handleError.
            return result[0];
        }

        @Override
        protected void onPostExecute(JSONObject response) {
            dialogHelper.hideProgress();
            // The null check comes first so that isSuccess is only asked about a real response
            // object.
            if (response != null && ResponseHelper.isSuccess(response)) {
                Toast.makeText(EditProfileActivity.this, ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                // MenuDisplayActivity receives the same "userId" extra this screen was given.
                if (isTaskRoot()) {
                    Intent intent = new Intent(EditProfileActivity.this, MenuDisplayActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                } else {
                    setResult(Activity.RESULT_OK);
                }
                // Finishes on every success path; after an error the screen stays open with the
                // entered values for another try.
                finish();
            } else {
                ResponseHelper.handleError(EditProfileActivity.this, response);
            }
        }
    }

    /**
     * Supplies the empty onNothingSelected so the two spinner listeners in onCreate override only
     * onItemSelected.
     */
    private abstract static class SpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
