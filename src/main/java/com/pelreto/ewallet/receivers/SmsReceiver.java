/*
 * Forwards incoming SMS text to one listener held in a static field, so whichever receiver
 * instance the system creates reaches the listener last set through bindListener.
 */
package com.pelreto.ewallet.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.pelreto.ewallet.listners.SmsListener;

/**
 * Hands the body of each received SMS to the listener bound by the verification screen.
 */
public class SmsReceiver extends BroadcastReceiver {

    /**
     * Static so the binding outlives each receiver instance; a later bindListener call replaces
     * the earlier listener, and binding null stops forwarding.
     */
    private static SmsListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener bound, messages are dropped, not queued.
        if (mListener == null) {
            return;
        }
        // A multipart SMS can come as several messages; each part's body is passed on separately,
        // in order, not joined.
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            mListener.messageReceived(message.getMessageBody());
        }
    }

    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }
}
