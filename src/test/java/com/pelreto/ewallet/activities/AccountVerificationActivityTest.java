/*
 * Drives the code-verification screen against the shared stub backend. Each test adds a fresh
 * unverified user and opens the screen for that user. The expected code and the SMS texts come
 * from that Backend's own records, so the asserts check against what the app's calls actually
 * produced. Most checks that need the server wait on the main looper, because its answers arrive
 * on other threads.
 */
package com.pelreto.ewallet.activities;

import android.content.Intent;

import com.pelreto.ewallet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Backend;

import static com.pelreto.ewallet.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountVerificationActivityTest {

    Backend.User user;
    AccountVerificationActivity activity;

    @Before
    public void setUp() {
        // Starts the stub once per JVM and sets the ewallet.backend property before any app class
        // is built in this test; later calls reuse the same server.
        server();
        // System.nanoTime keeps names distinct on the one shared backend; false creates the user
        // unverified, so the verified flag has something to change.
        user = backend().addUser("user" + System.nanoTime(), "secret1", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountVerificationActivity.class)
                .putExtra("userId", user.id).putExtra("isFromLogin", false);
        activity = Robolectric.buildActivity(AccountVerificationActivity.class, intent).setup().get();
    }

    @Test
    public void smsFillsTheCode() {
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // Wraps the last SMS text the backend sent in a 7-bit SMS-DELIVER PDU from a made-up
        // sender, so the screen's receiver gets it in the form the telephony layer delivers.
        sms.putExtra("pdus", new Object[]{smsPdu("5550100", backend().smsSent.get(backend().smsSent.size() - 1))});
        // The format extra marks the PDU as GSM (3GPP), matching what smsPdu builds.
        sms.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        // An always-true condition just idles the main looper once, so the broadcast is delivered
        // before the field is read.
        waitFor(() -> true);
        assertEquals(user.code, text(activity, R.id.inputCode));
    }

    @Test
    public void theTypedCodeVerifiesAndOpensEditProfile() {
        type(activity, R.id.inputCode, user.code);
        click(activity, R.id.btnVerify);
        // The verify call answers on another thread, so the test polls until a start is queued;
        // peek leaves the intent for getNextStartedActivity below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(user.id, next.getStringExtra("userId"));
        // verified is the backend's flag, so this proves the call reached the server, not only
        // that the screen moved on.
        assertTrue(user.verified);
    }

    @Test
    public void aWrongOrMissingCodeIsReported() {
        // A missing code is caught on the screen itself, so its alert is read straight after the
        // click with no wait.
        click(activity, R.id.btnVerify);
        assertEquals(activity.getString(R.string.verification_code_is_missing), alertTitle());

        // Always a code that differs from the real one: 0000, or 1111 when the real code is 0000.
        type(activity, R.id.inputCode, user.code.equals("0000") ? "1111" : "0000");
        click(activity, R.id.btnVerify);
        waitFor(() -> "Invalid verification code".equals(alertMessage()));
        assertTrue(!user.verified);
    }

    @Test
    public void resendSendsANewCode() {
        // Counts sent SMS before the click, so exactly one more proves the resend reached the
        // backend.
        int sent = backend().smsSent.size();
        click(activity, R.id.labelResendVerificationCode);
        waitFor(() -> activity.getString(R.string.please_check_your_email).equals(alertTitle()));
        assertEquals(sent + 1, backend().smsSent.size());
    }

    @Test
    public void leavingTheScreenUnregistersItsSmsReceiver() {
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // Counted with the setUp screen still registered; a second screen built and torn down must
        // leave the same count, so its receiver was removed on destroy.
        int before = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sms).size();
        Robolectric.buildActivity(AccountVerificationActivity.class, activity.getIntent()).setup().pause().stop().destroy();
        assertEquals(before, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sms).size());
    }
}
