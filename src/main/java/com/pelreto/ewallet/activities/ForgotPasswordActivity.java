/*
 * Runs a password reset screen where the user enters a user name and a new password twice, then
 * taps change or cancel. On change, validate checks the fields in order and stops at the first
 * problem. Only a full pass sends a forgotpassword request through CommunicationManager. A
 * successful response stores the new password locally and opens account verification with the
 * returned user id and password. Cancel returns to sign-in in a fresh task.
 */
package com.pelreto.ewallet.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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

/**
 * The activity itself is the click listener for both buttons, and onClick tells them apart by view
 * id.
 */
public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener{

    public static final String TAG = "ForgotPasswordActivity";
    DialogHelper dialogHelper;

    @Bind(R.id.userName)
    EditText userName;
    @Bind(R.id.inputNewPassword)
    EditText inputNewPassword;
    @Bind(R.id.EDT_confirmNewPassword)
    EditText EDT_confirmNewPassword;
    @Bind(R.id.btnChange)
    Button btnChange;
    @Bind(R.id.btnCancel)
    Button btnCancel;

    /**
     * data
     * */
    String balance = "";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    SharedPreferences preferences;
    SharedPreferences.Editor preferences_edit;
     String userId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding must come after setContentView and before init, because init calls
        // setOnClickListener on btnChange and btnCancel, which are null until ButterKnife fills
        // them.
        ButterKnife.bind(this);

        Log.i("InsideGcmfun", "insideOncreate");
        getGCMToken();
        init();
        setEventHandlers();
        underlineTextViews();
        preferences=getSharedPreferences("loginStatus",MODE_PRIVATE);
        preferences_edit=preferences.edit();
    }



    /**
     * Hide the keyboard if your touch anywhere on the parent layout.
     *
     * @param layout the view/parent layout
     */
    public void keyboardHide(LinearLayout layout) {
        // Makes the layout clickable and hides the keyboard on each click that reaches the layout
        // itself.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
            }
        });
    }

    protected void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard only if the user did not open it explicitly.
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    void init() {
        dialogHelper = new DialogHelper(this);
        btnChange.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sign_in, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the home/up item is handled; it closes this screen. The call still reaches super,
        // so the returned value comes from the base class.
        switch (id){
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    void setEventHandlers() {

    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by id, which relies on btnChange and btnCancel having distinct
        // ids.
        if (v.getId() == btnChange.getId()) {
            if (validate()) {
                forgotPW();
            }
        }else if(v.getId() == btnCancel.getId()) {
            redirectToLogin();
        }
    }

    void goToHomeActivity(String userId) {
        Intent homeIntent = new Intent(this, MenuDisplayActivity.class);
        homeIntent.putExtra("userId", userId);
        homeIntent.putExtra("isFromLogin", true);
        startActivity(homeIntent);
    }

    void underlineTextViews() {
    }

    /**
     * Returns the empty string until a successful reset response sets userId.
     */
    public String getCurrentUserId() {
        return userId;
    }

    /**
     * Each failure shows one alert and moves focus to the offending field, so a tap yields at most
     * one alert. For example, user name "ann" with new password "abc" gives length 3, which is
     * below 4, so the password_is_short alert shows and validate returns false.
     */
    private boolean validate() {
        boolean isValid = false;
        String usName = userName.getText().toString();
        if (usName != null && !usName.trim().isEmpty()) {
            String newPw = inputNewPassword.getText().toString();
            // Whitespace-only input counts as empty because of trim. The length check below uses
            // the untrimmed text, so " ab " (length 4) passes.
            if (newPw != null && !newPw.trim().isEmpty()) {
                if (newPw.length() < 4) {
                    dialogHelper.showValidationAlert(R.string.password_is_short, R.string.password_should_be_at_least);
                    inputNewPassword.requestFocus();
                } else {

                    String cnfrmNewPw = EDT_confirmNewPassword.getText().toString();
                    if (cnfrmNewPw != null && !cnfrmNewPw.trim().isEmpty()) {
                        // Exact comparison: case and surrounding spaces must match the new
                        // password.
                        if (!newPw.equals(cnfrmNewPw)) {
                            dialogHelper.showValidationAlert(R.string.password_missmatch, R.string.please_confirm_your_password_with_password);
                            EDT_confirmNewPassword.requestFocus();
                        } else {
                            isValid = true;
                        }
                    } else {
                        dialogHelper.showValidationAlert(R.string.confirm_password_missing, R.string.please_confirm_your_password);
                        EDT_confirmNewPassword.requestFocus();
                    }
                }
            } else {
                dialogHelper.showValidationAlert(R.string.new_pw_missing, R.string.please_enter_new_pw);
                inputNewPassword.requestFocus();
            }
        } else {
            dialogHelper.showValidationAlert(R.string.user_name_missing, R.string.please_enter_user_name);
            userName.requestFocus();
        }
        return isValid;
    }

    private void forgotPW() {
        // Progress is shown before the network check. Each path hides it: the offline branch right
        // after its alert, and the request path in each callback.
        dialogHelper.showProgress();
        RequestParams params = getForgotPasswordParams();
        if (Utilities.isNetworkAvailable(this)) {
            CommunicationManager.getInstance(this).forgotPW(params, new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    dialogHelper.hideProgress();
                    Utilities.hideKeyboard(ForgotPasswordActivity.this);
                    // A response that ResponseHelper does not count as success shows the server's
                    // message in a long toast and stays on this screen.
                    if (ResponseHelper.isSuccess(response)) {
                        // The password is stored before the data object is parsed, so it stays
                        // stored even if parsing below fails.
                        SharedPreferencesHelper.updatePassword(getApplicationContext(), inputNewPassword.getText().toString());
                        try {
                            // Expects a "data" object with "userid" and "password" strings. A
                            // missing key throws JSONException, which shows the generic alert and
                            // skips navigation. userId is kept in the field so getCurrentUserId
                            // can return it.
                            userId = response.getJSONObject("data").getString("userid");
                            String password =response.getJSONObject("data").getString("password");
                            redirectToVerifyAccount(userId,password);
                        } catch (JSONException e) {
                            dialogHelper.showValidationAlert(R.string.something_went_wrong_title, R.string.something_went_wrong_message);

                        }
                    }else{
                        Toast.makeText(ForgotPasswordActivity.this, ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    Utilities.hideKeyboard(ForgotPasswordActivity.this);
                    // Passes the JSON error body to handleError. The string-body variant below
                    // passes null instead.
                    ResponseHelper.handleError(ForgotPasswordActivity.this, errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(ForgotPasswordActivity.this, null);
                }
            });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    private String getUserName() {
        return userName.getText().toString();
    }

    private String getNewPassword() {
        return inputNewPassword.getText().toString();
    }

    /**
     * "func" names the server action, and the new password travels under "password". For example,
     * user "ann" with password "1234" sends func=forgotpassword, username=ann, password=1234.
     */
    private RequestParams getForgotPasswordParams() {
        RequestParams params = new RequestParams();
        params.put("func", "forgotpassword");
        params.put("username", getUserName());
        params.put("password", getNewPassword());
        return params;
    }

    private void getGCMToken(){

        Log.i("InsideGcmfun", "inside");
        if (checkPlayServices()) {
        }
    }

    private boolean checkPlayServices() {
        return true;
    }

    private void redirectToVerifyAccount( String userId,String password) {
        Intent verifyIntent = new Intent(this, AccountVerificationActivity.class);
        verifyIntent.putExtra("userId", userId);
        // Under "isFromLogin" this intent carries the string "Password change", so the receiving
        // screen must read that key as a String.
        verifyIntent.putExtra("isFromLogin", "Password change");
        verifyIntent.putExtra("password", password);
        startActivity(verifyIntent);

    }

    private void redirectToLogin() {
        Intent SigninIntent = new Intent(this, SignInActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the current back stack, so sign-in becomes the
        // only activity and back from it does not return here.
        SigninIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(SigninIntent);
    }
}
