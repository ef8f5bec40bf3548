/*
 * Runs the sign-in screen: it checks the typed email and password, sends them to the server and
 * routes the user on from the reply. onCreate binds the views first, then wires the click
 * handlers, then opens the "loginStatus" preferences whose editor the login callbacks write to. A
 * tap on the login button runs validate and, only if that passes, login. login then goes through
 * CommunicationManager. A success reply stores the user name, password, balance and the parsed
 * auth response, then opens MenuDisplayActivity. A failure reply shows a message, or opens
 * AccountVerificationActivity when the server reports an unverified account.
 */
package com.pelreto.ewallet.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.pelreto.ewallet.helper.SharedPreferencesHelper;
import com.pelreto.ewallet.utilities.Utilities;
import com.theunio.sharedresources.helper.DialogHelper;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SignInActivity extends AppCompatActivity
{
    /**
     * These six fields are filled by SignInActivity$$ViewBinder during ButterKnife.bind, and
     * unbind sets them back to null.
     */
    @Bind(R.id.signin_LLout)    LinearLayout signin_LLout;
    @Bind(R.id.txtForgotPass)   TextView txtForgotPass;
    @Bind(R.id.txtNewUser)      TextView txtNewUser;
    @Bind(R.id.btnVerify)                    View btnLogin;
    @Bind(R.id.inputEmail)      EditText inputEmail;
    @Bind(R.id.inputPassword)   EditText inputPassword;
    /**
     * Created in init. validate uses it for alerts, and login uses it for the progress dialog.
     */
    DialogHelper dialogHelper;

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    SharedPreferences preferences;
    /**
     * The single editor opened in onCreate; the success callback writes "userName" through it and
     * commits.
     */
    SharedPreferences.Editor preferences_edit;

    public static final String TAG = "SignInActivity";

    /**
     * Sent as the balance argument of each login request. Nothing in this class assigns it again,
     * so the request carries the empty string.
     */
    String balance="";
    /**
     * Overwritten from the "userid" field of a successful reply and passed on to
     * MenuDisplayActivity.
     */
    String userId = "";

    @Override
	protected void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sign_in);

		// Must run before init, setEventHandlers and underlineTextViews, because those steps use
		// the bound view fields.
		ButterKnife.bind(this);

        Log.i("InsideGcmfun", "insideOncreate");
        // getGCMToken only writes a log line and calls checkPlayServices, which returns true
        // without further work.
        getGCMToken();
        
        init();
        setEventHandlers();
        underlineTextViews();

        // Opening the preferences after the handlers are wired is enough, because the callbacks
        // that use preferences_edit can only run after a click.
        preferences = getSharedPreferences("loginStatus",MODE_PRIVATE);
        preferences_edit = preferences.edit();
        // A tap on the background layout dismisses the soft keyboard.
        keyboardHide(signin_LLout);
    }

    public void keyboardHide(LinearLayout laout)
    {
        laout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
            }
        });
    }

    /**
     * Hides the keyboard through the window token of the tapped view. With HIDE_NOT_ALWAYS, a
     * keyboard the user forced open stays visible.
     */
    protected void hideKeyboard(View view)
    {
        InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    void init()
    {
        dialogHelper = new DialogHelper(this);
    }



    @Override
	public boolean onCreateOptionsMenu(Menu menu)
    {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_sign_in, menu);
		return true;
	}

	/**
	 * For the home button, finish() runs and the method still falls through to the superclass
	 * result.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
    {
		int id = item.getItemId();

		switch (id)
        {
			case android.R.id.home:
				finish();
			break;

			default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

    void setEventHandlers()
    {
        btnLogin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Empty fields are caught here, so they never reach the network call.
                if(validate())
                    login();
            }
        });

        txtForgotPass.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                goToForgottenPassScreen();
            }
        });

        txtNewUser.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                goToRegisterScreen();
            }
        });
    }

    void goToRegisterScreen()
    {
        Intent intent = new Intent(this,RegisterActivity.class);

        startActivity(intent);
    }

    void goToForgottenPassScreen()
    {
        Intent intent = new Intent(this,ForgotPasswordActivity.class);

        startActivity(intent);
    }

    /**
     * Adds the extras "userId" and isFromLogin=true. The sign-in activity is not finished, so it
     * stays below MenuDisplayActivity on the back stack.
     */
    void goToHomeActivity(String userId) {
        Intent intent = new Intent(this, MenuDisplayActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("isFromLogin",true);
        startActivity(intent);
    }

    void goToGroup(String groupId) {
    }

    void underlineTextViews()
    {
        // The bitwise OR adds underlining and keeps every paint flag the view already had.
        txtForgotPass.setPaintFlags(txtForgotPass.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtNewUser.setPaintFlags(txtNewUser.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private String getUsername()
    {
        return inputEmail.getText().toString();
    }

    private String getPassword()
    {
        return inputPassword.getText().toString();
    }

    /**
     * The progress dialog shown first is hidden on each exit: offline, success reply, JSON failure
     * and text failure.
     */
    void login()
    {
        dialogHelper.showProgress("Signing in ...");

        String token = SharedPreferencesHelper.getGcmToken(this);
        // A missing stored token becomes "", so the request always carries a string.
        if(token == null)
        {
            token = "";
        }

        // When the network check fails, no request is sent; the user sees a connection alert
        // instead.
        if(Utilities.isNetworkAvailable(this))
        {
            CommunicationManager.getInstance(this)
                    .login(getUsername(), getPassword(), token, balance, new JsonHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response)
                        {
                            dialogHelper.hideProgress();

                            String userName = "";
                            String currentBalance = "";

                            Utilities.hideKeyboard(SignInActivity.this);

                            // Only replies that ResponseHelper reports as successful take this
                            // branch; anything else falls to the toast branch below.
                            if (ResponseHelper.isSuccess(response))
                            {
                                // A missing key throws and skips the rest of this block, but the
                                // code after it still runs. For example, with no "balance" key,
                                // currentBalance stays "" and "" is stored as the balance.
                                try
                                {
                                    userId = response.getString("userid");
                                    userName =response.getString("username");
                                    currentBalance =response.getString("balance");

                                    preferences_edit.putString("userName",userName);
                                    preferences_edit.commit();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The password is read from the field when the reply arrives, not
                                // when the request was sent.
                                SharedPreferencesHelper.updatePassword(getApplicationContext(), getPassword());
                                SharedPreferencesHelper.updateCurrentBalance(getApplicationContext(), currentBalance);

                                Gson gson = new Gson();
                                // The whole reply is parsed again with Gson so that
                                // UserAuthResponse can save its own fields into preferences.
                                UserAuthResponse userAuth = gson.fromJson(response.toString(), UserAuthResponse.class);
                                userAuth.savePreference(getApplicationContext());



                                goToHomeActivity(userId);
                            }
                            else
                            {

                                // Redirects only when "msg" matches the exact text below. If "msg"
                                // or "userid" is missing, the JSONException is caught and no
                                // redirect happens. The toast after this block is shown in every
                                // case.
                                try {
                                    String msg = (String)response.get("msg");
                                    String userid = (String)response.get("userid");

                                    if (msg.equals("OTP is not verified, Please verify the OTP"))
                                    {

                                        redirectToVerifyAccount(userid);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                Toast.makeText(SignInActivity.this.getApplicationContext(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();

                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
                        {

                            dialogHelper.hideProgress();
                            Utilities.hideKeyboard(SignInActivity.this);

                            String code = ResponseHelper.getCode(errorResponse);
                            try {

                                // With no JSON body, a connection alert is shown. The code check
                                // below still runs afterwards.
                                if(errorResponse != null)
                                {
                                    String resp = (String)errorResponse.get("msg");
                                    String userd = (String)errorResponse.get("userid");
                                }
                                else
                                {
                                    dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
                                    dialogHelper.hideProgress();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            boolean hasCode = false;
                            // if status code 103 received redirect to verify account screen
                            if (code != null && !code.isEmpty()) {
                                hasCode = true;
                            }
                            // A "103" code, matched case-insensitively, sends the user to account
                            // verification with isFromLogin=true. A missing, empty or other code
                            // goes to ResponseHelper.handleError.
                            if(hasCode && code.equalsIgnoreCase("103"))
                            {
                                String userId = ResponseHelper.getString(errorResponse, "userid");
                                Intent intent = new Intent(getApplicationContext(), AccountVerificationActivity.class);
                                intent.putExtra("isFromLogin", true);
                                intent.putExtra("userId", userId);
                                startActivity(intent);
                            } else {
                                ResponseHelper.handleError(SignInActivity.this, errorResponse);
                            }
                        }

                        // Used when the body is not JSON; the error is handled as if no response
                        // came back.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
                        {
                            dialogHelper.hideProgress();
                            ResponseHelper.handleError(SignInActivity.this, null);
                        }
                    });
        }
        else
        {
            dialogHelper.showValidationAlert(R.string.connection_error,R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    /**
     * Checks the username first, so at most one alert shows per tap. Whitespace-only input counts
     * as empty: "  " trims to "" and fails. The password is only trimmed for this check; login
     * sends it as typed.
     */
    private boolean validate()
    {
        boolean isValid = false;
        String username = getUsername();
        if(username == null || username.trim().isEmpty())
        {
            dialogHelper.showValidationAlert(R.string.user_name_missing,R.string.please_enter_user_name);
            inputEmail.requestFocus();
        }
        else if(getPassword() == null || getPassword().trim().isEmpty())
        {
            dialogHelper.showValidationAlert(R.string.password_missing,R.string.please_enter_password);
            inputPassword.requestFocus();
        }
        else
        {
            isValid = true;
        }

        return isValid;
    }


    private void getGCMToken()
    {
        Log.i("InsideGcmfun", "inside");

        if(checkPlayServices())
        {
        }
    }

    private boolean checkPlayServices()
    {
        return true;
    }

    /**
     * Opens account verification for the given user without the isFromLogin extra, unlike the
     * "103" path in onFailure.
     */
    private void redirectToVerifyAccount(String userId)
    {
        Intent intent = new Intent(this, AccountVerificationActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);

    }

}
