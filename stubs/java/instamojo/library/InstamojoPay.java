package instamojo.library;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/**
 * Stand-in for the Instamojo payment SDK (a billing service, not rebuilt here). No payment can
 * be made through it: every payment started answers unpaid, through onFailure.
 */
public class InstamojoPay extends BroadcastReceiver {
    public static final int PAYMENT_NOT_MADE = 4;

    public InstamojoPay() {
    }

    public void start(Activity activity, JSONObject pay, InstapayListener listener) {
        listener.onFailure(PAYMENT_NOT_MADE, "Payment not made (no payment service available)");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
