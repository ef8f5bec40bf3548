/*
 * Runs the sign-up screen: it binds the form views, pre-fills the dial-code field from the SIM
 * country, and on the register button validates the form before sending a registration request.
 * validate checks the fields in screen order and stops at the first problem, with an alert and
 * focus on that field. createUser builds the request from the same fields, and on a successful
 * response it stores the password and user name, keeps the returned userId and opens account
 * verification. Tapping the dial-code field opens a country picker, whose choice comes back
 * through onSelectCountry and replaces the prefix text.
 */
package com.pelreto.ewallet.activities;

import elnerio.example.com.countrypicker.Country;
import elnerio.example.com.countrypicker.CountryPickerFragment;
import elnerio.example.com.countrypicker.CountryPickerListener;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelreto.ewallet.R;
import com.pelreto.ewallet.api.CommunicationManager;
import com.pelreto.ewallet.helper.ResponseHelper;
import com.pelreto.ewallet.helper.SharedPreferencesHelper;
import com.pelreto.ewallet.utilities.Utilities;
import com.theunio.sharedresources.helper.DialogHelper;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity implements CountryPickerListener {

    @Bind(R.id.inputUseName)
    EditText inputUseName;

    @Bind(R.id.inputFirstName)
    EditText inputFirstName;

    @Bind(R.id.inputLastName)
    EditText inputLastName;

    @Bind(R.id.inputMobilePrefix)
    EditText inputMobilePrefix;

    @Bind(R.id.inputMobile)
    EditText inputMobile;

    @Bind(R.id.inputEmail)
    EditText inputEmail;

    @Bind(R.id.inputPassword)
    EditText inputPassword;

    @Bind(R.id.EDT_confirmPassword)
    EditText EDT_confirmPassword;

    @Bind(R.id.btnRegister)
    View btnRegister;

    Country pickedCountry;

    DialogHelper dialogHelper;
    /**
     * Set from the registration response's user_details just before the verification screen opens,
     * and null until then. redirectToHomePageActivity reads it.
     */
    String userId;

    @Bind(R.id.register_LLout)
    LinearLayout register_LLout;

    /**
     * Backed by the private "loginStatus" preferences file. The editor is created once in onCreate
     * and reused in createUser to store the registered user name.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor preferences_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        preferences = getSharedPreferences("loginStatus",MODE_PRIVATE);
        preferences_edit = preferences.edit();

        // Binding has to run after setContentView, which supplies the views, and before
        // setEventHandlers and setViewProperties, which dereference the bound fields.
        ButterKnife.bind(this);

        dialogHelper = new DialogHelper(this);

        setEventHandlers();
        // The permission prompt is only requested here, and registration does not wait for the
        // user's answer.
        requestSmsPermission();
        setViewProperties();

        // ADJUST_PAN shifts the window so the focused field stays visible when the keyboard opens,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Tapping the root layout outside any field closes the keyboard.
        keyboardHide(register_LLout);
    }
    public void keyboardHide(LinearLayout laout){
        laout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
            }
        });

    }
    /**
     * Any view attached to the window gives a usable window token. HIDE_NOT_ALWAYS leaves a
     * keyboard that was shown with SHOW_FORCED open.
     */
    protected void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    void setViewProperties() {
        // The prefix is shown with a leading "+" (for example "+1" when the SIM country can't be
        // matched), and getMobilePrefix strips it before the request is built.
        inputMobilePrefix.setText(getCountryDialCode());

        // CAP_WORDS asks the keyboard to capitalise each word typed into the three name fields.
        inputUseName.setInputType(
                InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_CLASS_TEXT);

        inputFirstName.setInputType(
                InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_CLASS_TEXT);

        inputLastName.setInputType(
                InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_CLASS_TEXT);
    }

    void setEventHandlers() {
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless every check in validate passes, and validate itself shows
                // the alert for the first failing field.
                if (validate()) {
                    createUser();

                }
            }
        });

        // A tap on the prefix field opens the country picker, and the chosen dial code arrives in
        // onSelectCountry.
        inputMobilePrefix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCountryPicker();
            }
        });
    }

    /**
     * Passes the userId field, so it carries a value only after createUser has parsed a successful
     * response.
     */
    private void redirectToHomePageActivity() {
        /* Create an intent for the homepage */
        Intent intent = new Intent(RegisterActivity.this, HomePageActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * Starts EditProfileActivity with a userId extra fixed to the string "36", independent of any
     * registration.
     */
    void goToHomeActivity(){

        Intent intent = new Intent(this, EditProfileActivity.class);
        intent.putExtra("userId", "36");
        startActivity(intent);



    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        /* Called when Home (Up) button is pressed in the Action Bar */
        switch (item.getItemId()) {
            // Up finishes this activity and returns to whatever started it. The event is still
            // passed to super, whose return value is used.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private String getUserName() {
        return inputUseName.getText().toString();
    }

    private String getFirstName() {
        return inputFirstName.getText().toString();
    }

    private String getLastName() {
        return inputLastName.getText().toString();
    }

    private String getMobilePrefix() {
        // Removes every "+", so "+91" becomes "91". getCreateUserJSON adds one back, so the number
        // it sends starts with a single "+".
        return inputMobilePrefix.getText().toString().replace("+", "");
    }

    private String getMobile() {
        return inputMobile.getText().toString();
    }

    private String getEmail() {
        return inputEmail.getText().toString();
    }

    private String getPassword() {
        return inputPassword.getText().toString();
    }

    private boolean hasPickedCountry() {
        return pickedCountry != null;
    }

    /**************************************************************************************
     * createUser
     * -----------
     * <p>
     * desc  : call create user API to create new User
     * input : none
     * output: none
     ***************************************************************************************/
    private void createUser() {
        // The progress dialog is shown before the connectivity check, so each path below has to
        // hide it again: the callbacks once a response arrives, the else branch at once.
        dialogHelper.showProgress();

        // Parameters are read from the fields at click time, so edits made while the request runs
        // don't affect it.
        RequestParams requestParams = getCreateUserJSON();
        if (Utilities.isNetworkAvailable(this)) {
            CommunicationManager.getInstance(this).createUser(
                    requestParams,
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              JSONObject response) {

                            dialogHelper.hideProgress();
                            Utilities.hideKeyboard(RegisterActivity.this);
                            // A 2xx reply can still report an application-level failure, which
                            // ResponseHelper detects; its message is then shown as a long toast.
                            if (ResponseHelper.isSuccess(response)) {
                                // The password is saved before the response body is parsed, so it
                                // is kept even if the user_details lookups below fail.
                                SharedPreferencesHelper.updatePassword(
                                        getApplicationContext(),
                                        inputPassword.getText().toString());
                                // redirect to account verification screen
                                try {
                                    // Both values come from the user_details object. A
                                    // JSONException from either lookup skips the rest of this
                                    // block, including storing the name and the redirect.
                                    userId = response.getJSONObject("user_details").getString
                                            ("userId");
                                    String userName  = response.getJSONObject("user_details").getString("userName");
                                    preferences_edit.putString("userName",userName);
                                    // commit writes synchronously, so the name is on disk before
                                    // the verification screen starts.
                                    preferences_edit.commit();

                                    redirectToVerifyAccount(userId);
                                } catch (JSONException ignore) {

                                }

                            } else {
                                Toast.makeText(RegisterActivity.this,
                                        ResponseHelper.getMessage(
                                                response), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                              JSONObject errorResponse) {
                            dialogHelper.hideProgress();
                            Utilities.hideKeyboard(RegisterActivity.this);
                            // Error display is delegated to ResponseHelper with the server's JSON
                            // error body.
                            ResponseHelper.handleError(RegisterActivity.this, errorResponse);
                        }
                    });
        } else {
            // Without a network no request is made: the alert is shown and the progress dialog is
            // hidden immediately.
            dialogHelper.showValidationAlert(R.string.connection_error,
                                             R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    /**
     * Asks for RECEIVE_SMS only when it is not already granted. Request code 1 tags this request
     * in the permission result.
     */
    private void requestSmsPermission() {
        String permission = Manifest.permission.RECEIVE_SMS;
        int grant = ContextCompat.checkSelfPermission(this, permission);
        if (grant != PackageManager.PERMISSION_GRANTED) {
            String[] permission_list = new String[1];
            permission_list[0] = permission;
            ActivityCompat.requestPermissions(this, permission_list, 1);
        }
    }

    /**
     * Builds form parameters in which func names the userregistration operation alongside the form
     * values.
     */
    private RequestParams getCreateUserJSON() {
        RequestParams createUser = new RequestParams();
        createUser.put("func", "userregistration");
        createUser.put("username", getUserName());
        createUser.put("firstname", getFirstName());
        createUser.put("lastname", getLastName());
        // For example, prefix field "+91" and mobile "9876543210" give "+919876543210". The mobile
        // text is sent exactly as typed.
        createUser.put("phonenumber", "+" + getMobilePrefix() + getMobile());
        createUser.put("email", getEmail());
        createUser.put("password", getPassword());
        return createUser;
    }

    private void redirectToVerifyAccount(String userId) {
        Intent intent = new Intent(this, AccountVerificationActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("isFromLogin", false);
        startActivity(intent);
    }

    /**
     * Checks run in this order: user name, first name, last name, mobile, email, password,
     * confirmation. The first failure shows an alert, focuses that field and returns false, so
     * later fields aren't checked. Emptiness is tested after trim, so input made only of
     * whitespace counts as missing.
     */
    private boolean validate() {

        String userName = inputUseName.getText().toString();
        if (userName == null || userName.trim().isEmpty()) {
            dialogHelper.showValidationAlert(R.string.user_name_missing,
                                             R.string.please_enter_user_name);
            inputUseName.requestFocus();

            return false;
        }

        String firstName = inputFirstName.getText().toString();
        if (firstName == null || firstName.trim().isEmpty()) {
            dialogHelper.showValidationAlert(R.string.first_name_missing,
                                             R.string.please_enter_first_name);
            inputFirstName.requestFocus();
            return false;
        }

        String lastName = inputLastName.getText().toString();
        if (lastName == null || lastName.trim().isEmpty()) {
            dialogHelper.showValidationAlert(R.string.last_name_missing,
                                             R.string.please_enter_last_name);
            inputLastName.requestFocus();
            return false;
        }

        String mobileNumber = inputMobile.getText().toString();
        if (mobileNumber == null || mobileNumber.trim().isEmpty()) {
            dialogHelper.showValidationAlert(R.string.mobile_missing,
                                             R.string.please_enter_mobile);
            inputMobile.requestFocus();
            return false;
        } else {
            // Counts raw characters, from 7 to 12 inclusive: "123456" fails, while "1234567" and
            // "123456789012" pass. Only the length is checked here, not which characters are used.
            boolean invalidMobile = !(mobileNumber.length() >= 7 && mobileNumber.length() <= 12);
            if (invalidMobile) {
                dialogHelper.showValidationAlert(
                        R.string.mobile_invalid, R.string.please_enter_valid_mobile);
                inputMobile.requestFocus();
                return false;
            }
        }

        String email = inputEmail.getText().toString();
        if (email == null || email.trim().isEmpty()) {
            dialogHelper.showValidationAlert(R.string.email_missing,
                                             R.string.please_enter_email);
            inputEmail.requestFocus();
            return false;
        } else {
            if (!Utilities.isValidEmail(email)) {
                dialogHelper.showValidationAlert(
                        R.string.invalid_email, R.string.please_enter_valid_email);
                inputEmail.requestFocus();
                return false;
            }
        }

        String password = inputPassword.getText().toString();
        if (password == null || password.trim().isEmpty()) {
            dialogHelper.showValidationAlert(
                    R.string.password_missing, R.string.please_enter_password);
            inputPassword.requestFocus();
            return false;
        } else {
            // The length is taken from the untrimmed text, so "  ab" (two leading spaces) passes
            // while "abc" fails.
            if (password.length() < 4) {
                dialogHelper.showValidationAlert(
                        R.string.password_is_short, R.string.password_should_be_at_least);
                inputPassword.requestFocus();
                return false;
            }

            String confirmpassword = EDT_confirmPassword.getText().toString();
            if (confirmpassword == null || confirmpassword.trim().isEmpty()) {
                dialogHelper.showValidationAlert(
                        R.string.confirm_password_missing, R.string.please_confirm_your_password);
                EDT_confirmPassword.requestFocus();
                return false;
            } else {
                // The comparison is exact, case-sensitive and untrimmed, so "abcd" and "abcd "
                // don't match.
                if (!password.equals(confirmpassword)) {
                    dialogHelper.showValidationAlert(R.string.password_missmatch,
                                                     R.string.please_confirm_your_password_with_password);
                    EDT_confirmPassword.requestFocus();
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Each CountryCodes entry is read as a "dialcode,ISO" pair, and the first entry whose second
     * part equals the SIM's upper-cased ISO code gives the prefix; for example, SIM "gb" and entry
     * "44,GB" give "+44". No match, an empty SIM country, or any exception, such as an entry
     * without a comma, leaves "+1".
     */
    private String getCountryDialCode() {
        String dialCode = "+1";

        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            String countryCode = telephonyManager.getSimCountryIso().toUpperCase();
            String[] rl = getResources().getStringArray(R.array.CountryCodes);

            for (int i = 0; i < rl.length; i++) {
                String[] g = rl[i]
                        .split(",");
                if (g[1].trim()
                        .equals(countryCode.trim())) {
                    dialCode = "+" + g[0];
                    break;
                }
            }

        } catch (Exception ignored) {
        }

        return dialCode;
    }

    private void openCountryPicker() {


        // Passes the codes US and IN to the picker and shows it under the tag "countryPicker". The
        // result comes back through onSelectCountry on this activity as the listener.
        CountryPickerFragment countryPickerFragment = CountryPickerFragment.newInstance(
                this, new String[]{"US","IN"});
        countryPickerFragment.show(getSupportFragmentManager(), "countryPicker");
    }

    // The picker hands the pick here, also when the screen has turned while it was open.
    @Override
    public void onSelectCountry(String name, String code, String dialCode) {
        // Only the dial code is used, and the name and code are ignored. The "+" added here is
        // removed again by getMobilePrefix.
        inputMobilePrefix.setText("+" + dialCode);
    }

    /**
     * Unlike hideKeyboard(View), this uses whichever view has focus and does nothing when no view
     * has it.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Rewrites the watched field with its first character upper-cased, so "anna" becomes "Anna".
     */
    private class NameTextChangedListener implements TextWatcher {

        EditText editText;

        public NameTextChangedListener(EditText editText) {
            this.editText = editText;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String name_text = s.toString();
            // substring(0, 1) needs at least one character in s.
            String first_name = name_text.substring(0, 1).toUpperCase() + name_text.substring(1);
            editText.setText(first_name);
        }

        public void afterTextChanged(Editable s) {

        }
    }
}
