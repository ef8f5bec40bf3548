/*
 * Collects a recharge request (amount, phone, purpose, buyer name, email), checks it, hands it to
 * the Instamojo payment library and reports the outcome to the app's server. onCreate reads the
 * profile name and image from the "loginStatus" preferences, binds views with ButterKnife and
 * sends proceed and back clicks to onClick. Proceed runs validate, which fills the shared string
 * fields that callInstamojoPay then sends. The callback built in initListener forwards the payment
 * result to postPaymentResposeToserver, whose reply hides the progress dialog. The user id comes
 * only from the launching intent.
 */
package com.pelreto.ewallet.activities;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.pelreto.ewallet.R;
import com.pelreto.ewallet.api.CommunicationManager;
import com.pelreto.ewallet.fragments.CardFragment;
import com.pelreto.ewallet.fragments.OnineBankingFragment;
import com.pelreto.ewallet.fragments.SavedCardFragment;
import com.pelreto.ewallet.helper.ResponseHelper;
import com.pelreto.ewallet.models.User;
import com.pelreto.ewallet.utilities.Utilities;
import com.theunio.sharedresources.helper.DialogHelper;

import instamojo.library.InstamojoPay;
import instamojo.library.InstapayListener;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener; onClick tells the two buttons apart by view id.
 */
public class RechargeActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.recharge_LLout)
    LinearLayout recharge_LLout;

    @Bind(R.id.ed_email)
    EditText ed_email;

    @Bind(R.id.ed_phone)
    EditText ed_phone;

    @Bind(R.id.ed_purpose)
    EditText ed_purpose;

    @Bind(R.id.ed_buyername)
    EditText ed_buyername;

    @Bind(R.id.ed_amount)
    EditText ed_amount;

    @Bind(R.id.btnProceed)
    View btnProceed;

    @Bind(R.id.btnEdit)
    View btnEdit;

    @Bind(R.id.btnBack)
    View btnBack;

    @Bind(R.id.TV_user_name)
    TextView TV_user_name;

    @Bind(R.id.imgAvatar)
    ImageView imgAvatar;

    @Bind(R.id.btn_capture_prof_img)
    ImageView btn_capture_prof_img;

    private final String LOG_TAG = RechargeActivity.class.getSimpleName();
    DialogHelper dialogHelper;
    /**
     * Intent extra key for the user id, read in extractInputParams and written in
     * redirectToRechargeActivity.
     */
    public static final String EXTRA_USER_ID = "userId";

    User user;
    String userId;

    /**
     * validate fills these with trimmed field text and onClick reads them to start a payment;
     * fields after the first failing check keep their earlier values.
     */
    String email="";
    String phone_no = "";
    String purpose="";
    String amount="";
    String buyername="";

    /**
     * initListener replaces this before each payment start, so each attempt gets a callback that
     * holds that attempt's amount, purpose and email.
     */
    InstapayListener listener;
    String profImage;
    String profName;

    /**
     * Opened on the "loginStatus" preferences file in onCreate, where the profile image and name
     * are read.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor preferences_edit;

    /**
     * Titles and fragments share indexes, so position 0 pairs "Credit/Debit Card" with
     * CardFragment. The fragments are created once per activity instance, and MyPagerAdapter hands
     * back those same instances.
     */
    private final String[] PAGE_TITLES = {"Credit/Debit Card", "Online Payment", "Saved Card"};
    private final Fragment[] PAGES = {new CardFragment(), new OnineBankingFragment(), new SavedCardFragment()};


    /**
     * Starts a payment only when Utilities reports a network; otherwise it shows the connection
     * alert and hides any progress dialog. The InstamojoPay object is registered as a receiver for
     * its broadcast action before start is called. initListener must run before start because
     * start is passed the listener field.
     */
    private void callInstamojoPay(String email, String phone, String amount, String purpose, String buyername) {

        if (Utilities.isNetworkAvailable(this)) {

            final Activity activity = this;
            InstamojoPay instamojoPay = new InstamojoPay();
            IntentFilter filter = new IntentFilter("ai.devsupport.instamojo");
            registerReceiver(instamojoPay, filter);
            JSONObject pay = new JSONObject();

            try {
                pay.put("email", email);
                pay.put("phone", phone);
                pay.put("purpose", purpose);
                pay.put("amount", amount);
                pay.put("name", buyername);


            } catch (JSONException e) {
                // A failed put is only printed; the payment still starts with whatever keys were
                // already added.
                e.printStackTrace();
            }
            initListener(amount,purpose,email);
            instamojoPay.start(activity, pay, listener);
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }


    /**
     * Checks the fields in a fixed order (amount, phone, purpose, buyer name, email) and stops at
     * the first failure. On a failure it shows that field's alert, focuses the field and returns
     * false. Each value it checks is stored trimmed in the matching field.
     */
    private boolean validate() {

        boolean valid = false;

        amount = ed_amount.getText().toString().trim();
        if (amount == null || amount.trim().isEmpty()) {
            dialogHelper.showValidationAlert(R.string.amount_missing, R.string.please_enter_amount);
            ed_amount.requestFocus();
        } else {

            // to validate mobile
            phone_no = ed_phone.getText().toString().trim();
            if (phone_no == null || phone_no.trim().isEmpty()) {
                dialogHelper.showValidationAlert(R.string.mobile_number_missing, R.string.enter_phone_number);
                ed_phone.requestFocus();
            } else {

                // Both length bounds are inclusive: "12345" (5 characters) fails and "9876543210"
                // (10) passes. Only the length is checked, not which characters are used.
                boolean invalidMobile = (phone_no.length() < 7 || phone_no.length() > 12) ? true : false;
                if (invalidMobile) {
                    dialogHelper.showValidationAlert(R.string.mobile_invalid, R.string.please_enter_valid_mobile);
                    ed_phone.requestFocus();
                } else {


                    purpose = ed_purpose.getText().toString().trim();
                    if (purpose == null || purpose.trim().isEmpty()) {
                        dialogHelper.showValidationAlert(R.string.purpose_missing, R.string.please_enter_purpose);
                        ed_purpose.requestFocus();
                    } else {

                        buyername = ed_buyername.getText().toString().trim();
                        if (buyername == null || buyername.trim().isEmpty()) {
                            dialogHelper.showValidationAlert(R.string.buyername_missing, R.string.please_enter_buyername);
                            ed_buyername.requestFocus();
                        } else {

                            email = ed_email.getText().toString().trim();
                            if (email == null || email.trim().isEmpty()) {
                                dialogHelper.showValidationAlert(R.string.email_id_missing, R.string.please_enter_email);
                                ed_email.requestFocus();
                            } else {
                                if (!Utilities.isValidEmail(email)) {
                                    dialogHelper.showValidationAlert(R.string.invalid_email, R.string.please_enter_valid_email);
                                    ed_email.requestFocus();
                                } else {
                                    valid = true;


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
     * Posts the payment result for the current user id through CommunicationManager. Every reply
     * path hides the progress dialog. The screen closes after an HTTP success, whether or not the
     * body reports success, while HTTP failures leave it open with the error shown.
     */
    private void postPaymentResposeToserver(String amount, String transId, String status) {
        CommunicationManager.getInstance(this).postRechargeReponse(getCurrentUserId(), amount, transId, status,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        if (ResponseHelper.isSuccess(response)) {
                            dialogHelper.hideProgress();
                            Toast.makeText(RechargeActivity.this,"Recharge was successfull",Toast.LENGTH_LONG).show();

                        } else {
                            dialogHelper.hideProgress();
                            ResponseHelper.handleError(RechargeActivity.this, response);



                        }
                        finish();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        dialogHelper.hideProgress();
                        ResponseHelper.handleError(RechargeActivity.this, errorResponse);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        dialogHelper.hideProgress();
                        // This overload has no JSON body, so null is passed to the error handler.
                        ResponseHelper.handleError(RechargeActivity.this, null);
                    }
                });
    }

    /**
     * The parameters are captured as finals, so each callback reports the values of the attempt
     * that created it.
     */
    private void initListener(final String amount, final String purpose, final String email) {
        listener = new InstapayListener() {
            @Override
            public void onSuccess(String response) {

                System.out.println("response   " +  response);
                String transId = "";
                try {
                    // Expects colon-separated key=value pairs and uses the value of the third pair
                    // as the transaction id, so "a=1:b=2:c=T7" gives "T7". A response with fewer
                    // than three parts, or a part without "=", throws; the exception is caught, so
                    // the success is still posted with an empty id.
                    String [] allResp = response.split(":");
                    String firstValue = allResp[0].split("=")[1];
                    String secondValue = allResp[1].split("=")[1];
                    transId = allResp[2].split("=")[1];
                    Log.e("transid",transId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The progress dialog is shown after the post has started; the server reply
                // callbacks are what hide it.
                postPaymentResposeToserver(amount, transId, "success");
                dialogHelper.showProgress("Saving recharge details");

            }

            @Override
            public void onFailure(int code, String reason) {

                System.out.print("reason   " +  reason);
                Toast.makeText(getApplicationContext(), "Failed: " + reason, Toast.LENGTH_LONG)
                        .show();
                // The failure is posted with "Nil" as its id, and the activity finishes at once
                // without waiting for the server reply.
                postPaymentResposeToserver(amount, "Nil", "failure");
                finish();
            }
        };
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_home_details);

        preferences = this.getSharedPreferences("loginStatus", Context.MODE_PRIVATE);
        preferences_edit = preferences.edit();

        profImage = preferences.getString("pforimage","");
        profName = preferences.getString("profname","");
        // Binding must happen before init, populateGuiByUser and keyboardHide, which all use bound
        // views. The preference reads come earlier so that populateGuiByUser has the name and
        // image.
        ButterKnife.bind(this);
        init();
        extractInputParams();
        // The capture button in the shared layout is hidden on this screen.
        btn_capture_prof_img.setVisibility(View.GONE);
        populateGuiByUser();
        keyboardHide(recharge_LLout);

    }

    /**
     * Makes a tap on the layout's background hide the soft keyboard.
     */
    public void keyboardHide(LinearLayout laout){

laout.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        hideKeyboard(v);
    }
});
    }


    protected void hideKeyboard(View view)
    {
        InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void init() {
        dialogHelper = new DialogHelper(this);

        btnProceed.setOnClickListener(this);
        // Edit is hidden and back is shown on this screen; proceed and back both go to onClick.
        btnEdit.setVisibility(View.GONE);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);
    }


    private void populateGuiByUser() {

        imgAvatar.invalidate();

        loadImageWithGlide(profImage, imgAvatar);

        TV_user_name.setText(profName);

    }


    /**
     * The placeholder drawable shows while the image loads and also when loading fails. Any
     * exception from the Glide call is swallowed, so it does not interrupt screen setup.
     */
    private void loadImageWithGlide(String url, ImageView ivImg) {
        try {
            Glide.with(this).load(url)
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .dontAnimate()
                    .into(ivImg);
        } catch (Exception e) {
        }
    }

    /**
     * userId stays null when the intent has no extras or no userId key, and getCurrentUserId then
     * passes that null to the server post.
     */
    private void extractInputParams() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(EXTRA_USER_ID)) {
                setUserId(extras.getString(EXTRA_USER_ID));
            }
        }
    }



    public String getCurrentUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Sets a MyPagerAdapter, built over the framework fragment manager, as the given pager's
     * adapter.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPager.setAdapter(new MyPagerAdapter(getFragmentManager()));
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0..2 would throw; getCount keeps the pager within the array
            // length.
            return PAGES[position];
        }

        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return PAGE_TITLES[position];
        }

    }


    @Override
    public void onClick(View v) {

        // The two checks are separate id comparisons; proceed starts a payment only when validate
        // returns true.
        if (v.getId() == btnProceed.getId()) {
            if (validate()) {
                callInstamojoPay(email,phone_no,amount, purpose,buyername);
            }
        }

        if (v.getId() == btnBack.getId()) {
            finish();
        }

    }

    /* redirect to RechargeActivity */

    private void redirectToRechargeActivity() {
        // The new instance reads this userId back in extractInputParams.
        Intent intent = new Intent(this, RechargeActivity.class);
        intent.putExtra(EXTRA_USER_ID, this.userId);
        startActivity(intent);
    }

}
