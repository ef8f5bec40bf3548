/*
 * Runs the account activation screen, taking a user id, a login flag and an optional password from
 * the launching intent. Incoming SMS text can fill the code field automatically, and the Verify
 * button sends the code to the server. With no password it calls activateUser, saves the returned
 * auth data and moves to EditProfileActivity. With a password it calls activateChangePW, saves the
 * auth data, shows the server message and moves to SignInActivity. Each request shows a progress
 * dialog first, and every failure path hides it before handing the response to ResponseHelper.
 */
package com.pelreto.ewallet.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsMessage;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.pelreto.ewallet.R;
import com.pelreto.ewallet.api.CommunicationManager;
import com.pelreto.ewallet.auth.UserAuthResponse;
import com.pelreto.ewallet.helper.ResponseHelper;
import com.pelreto.ewallet.listners.SmsListener;
import com.pelreto.ewallet.receivers.SmsReceiver;
import com.pelreto.ewallet.utilities.Utilities;
import com.theunio.sharedresources.helper.DialogHelper;

import org.apache.http.Header;
import org.json.JSONObject;

public class AccountVerificationActivity extends AppCompatActivity implements SmsListener {

    public static final String TAG = "AccountVerification";

    /**
     * Key read in extractInputParams and passed on unchanged to EditProfileActivity by
     * redirectToEditProfile; the key below is handled the same way.
     */
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_IS_FROM_LOGIN = "isFromLogin";

    @Bind(R.id.labelAccountVerification)
    TextView labelAccountVerification;
    @Bind(R.id.labelResendVerificationCode)
    TextView labelResendVerificationCode;
    @Bind(R.id.inputCode)
    EditText inputCode;
    @Bind(R.id.btnVerify)
    View btnVerify;
    BroadcastReceiver receiver;
    String isFromLoginReg;

    boolean isFromLogin = false;

    String userId;
    /**
     * Set only from the "password" extra; when present it sends the Verify button to the
     * change-password request instead of plain activation, and it is sent along with the code.
     */
    String password;
    String redirectToAccount = null;

    DialogHelper dialogHelper;

    public String getCurrentUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * userId stays null when the intent has no user id extra, and resendCode then refuses to send
     * a request.
     */
    public boolean hasUserId() {
        return getCurrentUserId() != null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_verification);
        ButterKnife.bind(this);

        // Extras are read first so that userId and isFromLogin are already set for the code
        // request at the end of onCreate, and init runs before the handlers so dialogHelper exists
        // when they fire.
        extractInputParams();
        init();
        setViewProperties();
        setEventHandlers();

        // Reads raw SMS broadcasts while this screen is open. Each PDU with a code overwrites the
        // code field, so the last such message in a broadcast wins. A missing "pdus" extra or a
        // short message throws, and the catch below only logs it.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    try {
                        Object[] pdusObj = (Object[]) bundle.get("pdus");
                        // Fetch SMS messages.
                        for (Object aPdusObj : pdusObj) {
                            SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) aPdusObj);
                            String senderAddress = currentMessage.getDisplayOriginatingAddress();
                            String message = currentMessage.getDisplayMessageBody();
                            Log.e(TAG, "Received SMS, Sender: " + senderAddress);

                            // Gives null when the text has no delimiter, so such a message leaves
                            // the code field as it is.
                            String verificationCode = getVerificationCode(message);

                            if (verificationCode != null) {
                                inputCode.setText(verificationCode);
                            }

                            Log.e(TAG, "OTP received");
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception: " + e.getMessage());
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // This receiver is unregistered in redirectToEditProfile or redirectToLogin, which then
        // drop it, or else in onDestroy. A second unregisterReceiver call throws, so only one of
        // those redirects may run, and only once.
        this.registerReceiver(this.receiver, filter);

        // The listener fills the code with the first four characters of the trimmed text, so "
        // 4821 is your code" gives "4821"; trimmed text shorter than four characters makes
        // substring throw.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                inputCode.setText(messageText.trim().substring(0, 4));
                Log.d("Text", "Message received");
                Toast.makeText(AccountVerificationActivity.this, "Message: " + messageText, Toast.LENGTH_LONG).show();
            }
        });

        // Only a launch from login requests a code at once; otherwise nothing is sent until the
        // resend label is tapped.
        if (isFromLogin) {
            requestActivationCode(userId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The redirects set receiver to null after unregistering it, so this check keeps a second
        // unregister from happening here.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Each extra is optional; a missing key leaves userId and password null and isFromLogin false.
     */
    private void extractInputParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(EXTRA_USER_ID)) {
                setUserId(bundle.getString(EXTRA_USER_ID));
            }
            if (bundle.containsKey(EXTRA_IS_FROM_LOGIN)) {
                isFromLogin = bundle.getBoolean(EXTRA_IS_FROM_LOGIN);
            }
            if (bundle.containsKey("password")) {
                password = bundle.getString("password");
            }
        }
    }

    private void init() {
        dialogHelper = new DialogHelper(this);
    }

    private void setEventHandlers() {
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilities.hideKeyboard(AccountVerificationActivity.this);

                // validate only rejects empty input, so a code of any length is sent as typed.
                if (validate()) {
                    // The presence of the "password" extra, not its value, chooses between the
                    // activation and change-password requests.
                    if (password == null) {
                        verify();
                    } else {
                        verifyPassword();
                    }
                }
            }
        });

        labelResendVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resendCode();
            }
        });
    }

    private String getCode() {
        return inputCode.getText().toString();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_account_verification, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    void setViewProperties() {
        // OR-ing the flag keeps the existing paint flags and adds only the underline.
        labelAccountVerification.setPaintFlags(labelAccountVerification.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        labelResendVerificationCode.setPaintFlags(labelResendVerificationCode.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Shows a Done key on the keyboard; no editor action listener is set here, so pressing it
        // does not start verification.
        inputCode.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    private void requestActivationCode(String userId) {
        // The progress dialog is shown before the network check, so the offline branch must hide
        // it again after showing its alert.
        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(this)) {
            CommunicationManager.getInstance(this).requestActivationCode(userId, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();

                    // Success is judged from the response body by ResponseHelper, so an HTTP
                    // success that carries an error payload goes to handleError.
                    if (ResponseHelper.isSuccess(response)) {
                        dialogHelper.showValidationAlert(R.string.please_check_your_email, R.string.activation_code_sent_on_email_mobile);
                    } else {
                        ResponseHelper.handleError(AccountVerificationActivity.this, response);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(AccountVerificationActivity.this, errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dialogHelper.hideProgress();
                    // This failure variant has only a raw string body, so handleError gets null
                    // instead of a JSON object.
                    ResponseHelper.handleError(AccountVerificationActivity.this, null);
                }
            });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    private void verify() {
        dialogHelper.showProgress("Verifying user account");

        if (Utilities.isNetworkAvailable(this)) {
            // Sends the current user id, which is null if the intent had none, together with the
            // text typed into the code field.
            CommunicationManager.getInstance(this).activateUser(getCurrentUserId(), getCode(), new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // On success the whole response is parsed as UserAuthResponse and saved before
                    // the redirect; the progress dialog is not hidden, since the redirect clears
                    // this task.
                    if (ResponseHelper.isSuccess(response)) {
                        Gson gson = new Gson();
                        UserAuthResponse userAuth = gson.fromJson(response.toString(), UserAuthResponse.class);
                        userAuth.savePreference(getApplicationContext());
                        redirectToEditProfile();
                    } else {
                        dialogHelper.hideProgress();
                        ResponseHelper.handleError(AccountVerificationActivity.this, response);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(AccountVerificationActivity.this, errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(AccountVerificationActivity.this, null);
                }
            });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    private void verifyPassword() {
        dialogHelper.showProgress("Verifying user account");

        if (Utilities.isNetworkAvailable(this)) {
            // Same flow as verify, except the password from the intent is sent with the code and a
            // success leads to sign-in instead of profile editing.
            CommunicationManager.getInstance(this).activateChangePW(getCurrentUserId(), getCode(), password,new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (ResponseHelper.isSuccess(response)) {
                        Gson gson = new Gson();
                        UserAuthResponse userAuth = gson.fromJson(response.toString(), UserAuthResponse.class);
                        userAuth.savePreference(getApplicationContext());
                        // The server message is shown as a toast before the task is cleared and
                        // the sign-in screen opens.
                        Toast.makeText(AccountVerificationActivity.this, ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();

                        redirectToLogin();
                    } else {
                        dialogHelper.hideProgress();
                        ResponseHelper.handleError(AccountVerificationActivity.this, response);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(AccountVerificationActivity.this, errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(AccountVerificationActivity.this, null);
                }
            });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    private void resendCode() {
        // Without a user id no request is made, so the progress dialog is never shown.
        if (hasUserId()) {
            requestActivationCode(getCurrentUserId());
        } else {
            Toast.makeText(this, "Missing user information", Toast.LENGTH_SHORT).show();
        }
    }

    private void redirectToGroupsActivity() {
    }

    private void redirectToEditProfile() {
        // Setting receiver to null after unregistering lets onDestroy skip its own unregister.
        this.unregisterReceiver(this.receiver);
        this.receiver = null;

        Intent intent = new Intent(this, EditProfileActivity.class);
        // NEW_TASK together with CLEAR_TASK starts a fresh task and removes this activity, so Back
        // cannot return to the verification screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_IS_FROM_LOGIN, isFromLogin);
        startActivity(intent);
    }

    private void redirectToLogin() {
        this.unregisterReceiver(this.receiver);
        this.receiver = null;

        Intent intent = new Intent(this, SignInActivity.class);
        // Sign-in is started with no extras, so the user id and login flag are not passed on.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private boolean validate() {
        boolean valid = true;
        // Only an empty field fails here; a code made of spaces passes and is sent as typed.
        if (getCode() == null || getCode().isEmpty()) {
            valid = false;
            dialogHelper.showValidationAlert(R.string.verification_code_is_missing, R.string.please_enter_verification_code);
        }
        return valid;
    }

    void redirect() {
        dialogHelper.hideProgress();
        redirectToEditProfile();
        finish();
    }

    @Override
    public void messageReceived(String messageText) {

    }

    /**
     * Validate and return the verification code sent via SMS
     *
     * @param message received message
     * @return verification code
     */
    private String getVerificationCode(String message) {
        String code = null;
        // Takes four characters starting two past the first comma, skipping one character after
        // it: "Code, 4821 ok" has its comma at 4, so start is 6 and the code is "4821".
        int index = message.indexOf(OTP_DELIMITER);

        if (index != -1) {
            int start = index + 2;
            int length = 4;
            code = message.substring(start, start + length);
        }

        return code;
    }

    /**
     * Only the first occurrence counts, since getVerificationCode uses indexOf.
     */
    public static final String OTP_DELIMITER = ",";
}
