/*
 * Reads the "fragtype", "userId" and "isFromLogin" extras, builds the matching section fragment
 * and places it in home_container. It keeps that fragment so activity results can be forwarded to
 * it. A fragtype outside the listed sections closes the screen at once. Results of requests this
 * activity started go to the fragment, and results with low code 9 also reach the voter form's
 * host method.
 */
package com.pelreto.ewallet.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.constants.ApiConstants;
import com.pelreto.ewallet.fragments.BillPaymentFragment;
import com.pelreto.ewallet.fragments.CashAccountDetailsFragment;
import com.pelreto.ewallet.fragments.EDistrictFormFragment;
import com.pelreto.ewallet.fragments.MarrageRegistrationFragment;
import com.pelreto.ewallet.fragments.MyDocumentsFragment;
import com.pelreto.ewallet.fragments.PassportFormFragment;
import com.pelreto.ewallet.fragments.PlusOneOnlineApplnFragment;
import com.pelreto.ewallet.fragments.ProfileDetailsFragment;
import com.pelreto.ewallet.fragments.PscFormFragment;
import com.pelreto.ewallet.fragments.RechargeFragment;
import com.pelreto.ewallet.fragments.VoterIDFormFragment;

/**
 * Hosts one section of the app, chosen by the "fragtype" extra (ApiConstants' section numbers),
 * for the user in the "userId" extra.
 */
public class HomePageActivity extends AppCompatActivity {

    /**
     * The one fragment shown; onActivityResult forwards to it, and it stays null when onCreate
     * finishes early.
     */
    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        String userId = getIntent().getStringExtra("userId");
        boolean isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        // A missing "fragtype" extra opens the profile section.
        switch (getIntent().getIntExtra("fragtype", ApiConstants.MYPROFILE)) {
            case ApiConstants.MYPROFILE:
                fragment = ProfileDetailsFragment.newInstance(userId, isFromLogin);
                break;
            case ApiConstants.MYCASH:
                fragment = CashAccountDetailsFragment.newInstance(userId, isFromLogin);
                break;
            case ApiConstants.DOCUMENTS:
                // Only MyDocumentsFragment also receives the activity itself, besides the user id
                // and the login flag.
                fragment = MyDocumentsFragment.newInstance(userId, isFromLogin, this);
                break;
            case ApiConstants.PASSPORT:
                fragment = PassportFormFragment.newInstance(userId);
                break;
            case ApiConstants.IDCARD:
                fragment = VoterIDFormFragment.newInstance(userId);
                break;
            case ApiConstants.PSC:
                fragment = PscFormFragment.newInstance(userId);
                break;
            case ApiConstants.EDISTRICT:
                fragment = EDistrictFormFragment.newInstance(userId);
                break;
            case ApiConstants.MARRIAGE:
                fragment = MarrageRegistrationFragment.newInstance(userId);
                break;
            case ApiConstants.BILL:
                fragment = BillPaymentFragment.newInstance(userId);
                break;
            case ApiConstants.BALANCE:
                fragment = RechargeFragment.newInstance(userId, isFromLogin);
                break;
            case ApiConstants.PLUSONE:
                fragment = PlusOneOnlineApplnFragment.newInstance(userId);
                break;
            default:
                // Returning here skips the transaction, which would otherwise be given a null
                // fragment.
                finish();
                return;
        }
        // replace drops whatever the container held, so one section shows at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commit();
    }

    /**
     * The document pickers are started with this activity, whose results the support library
     * does not pass to fragments; those the fragments started themselves it has already passed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The support library puts a fragment's index in the upper 16 bits of request codes it
        // starts, so 0 there means this activity started the request. For example, 5 is forwarded
        // here, while 0x10005 was already delivered by super.
        if ((requestCode >> 16) == 0 && fragment != null) {
            // The voter check below looks only at the low 16 bits, so it catches code 9 whoever
            // started it; 0x10009 & 0xffff gives 9.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        // The voter form's proof spinners (request 9) are answered through its method for the host.
        if ((requestCode & 0xffff) == 9 && fragment instanceof VoterIDFormFragment) {
            ((VoterIDFormFragment) fragment).onActivityResultFromHome(9, resultCode, data);
        }
    }
}
