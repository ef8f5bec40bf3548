/*
 * Watches phone-state broadcasts to detect missed calls. For each one, it sends the caller's
 * number and the stored user id to the server in a background task. onReceive tracks the ringing,
 * off-hook and idle sequence in two static flags, so the state survives between separate
 * broadcasts and is shared by every instance. When idle follows ringing with no off-hook in
 * between, it shows a toast and starts MisscallTokenGen, which reads saveContext, userId and
 * callerPhoneNumber from the enclosing receiver. Both flags are cleared on every idle state.
 */
package com.pelreto.ewallet.listners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.pelreto.ewallet.api.CommunicationManager;
import com.pelreto.ewallet.helper.ResponseHelper;

import java.util.Calendar;

import org.apache.http.Header;
import org.json.JSONObject;

public class MyCallListener extends BroadcastReceiver {

    /**
     * Static, so a ringing seen in one broadcast is still known when the later idle broadcast
     * arrives.
     */
    private static boolean ring = false;
    private static boolean callReceived = false;
    private String callerPhoneNumber;
    /**
     * Kept so the background task can obtain the CommunicationManager after onReceive has
     * returned.
     */
    private Context saveContext;
    String userId;
    long currentTimeStamp;
    public MyCallListener(String usrId){
        this.userId = usrId;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        saveContext = context;
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // Broadcasts without a state extra are ignored entirely.
        if (state != null){
            Calendar cal = Calendar.getInstance();
            currentTimeStamp = cal.getTimeInMillis();
            if(state.equals(TelephonyManager.EXTRA_STATE_RINGING)){
                ring = true;
                // the idle broadcast carries no number: keep the ringing one's
                callerPhoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            }
            if(state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)){
                callReceived =true;
            }
            if(state.equals(TelephonyManager.EXTRA_STATE_IDLE)){
                // ringing followed by idle without going off-hook means a missed call
                if(ring && !callReceived){
                    Toast.makeText(context, "missed call : "+callerPhoneNumber ,
                            Toast.LENGTH_LONG).show();
                    new MisscallTokenGen().execute();
                }
                // Reset so the next call is judged fresh. Ringing then idle is a missed call.
                // Ringing, off-hook, idle is an answered call. An outgoing call goes off-hook then
                // idle with ring never set. Neither of the last two sends a request.
                ring = false;
                callReceived = false;
            }

        }
    }

    /**
     * Runs the missed-call request off the main thread; it takes no parameters and produces a
     * Boolean result.
     */
    private class MisscallTokenGen extends AsyncTask<String, Void, Boolean> {
        private static final String TAG_COVER = "misscall";
        JSONObject errorJSON = null;

        /**
         * Starts true and is only ever switched to false by the response handler below.
         */
        public boolean tokenRequestStatus = true;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {

            CommunicationManager cm = CommunicationManager.getInstance(saveContext);
            cm.misscalTokenUser(userId,callerPhoneNumber,new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // An HTTP success whose body status is not SUCCESS still counts as a failure,
                    // and the body is kept as the error.
                    if (!ResponseHelper.isSuccess(response)) {
                        errorJSON = response;
                        tokenRequestStatus = false;
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    errorJSON = errorResponse;
                    tokenRequestStatus = false;
                }
            });

            if (!tokenRequestStatus) {
                return false;
            } else if (!tokenRequestStatus) {
                return false;
            }

            return tokenRequestStatus;
        }

        @Override
        protected void onPostExecute(Boolean status) {


        }
    }
}
