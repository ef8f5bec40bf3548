/*
 * Covers the password reset flow on the stub backend. A reset request from this screen leads to
 * the code screen; the code read from the backend user completes it, and a sign-in with the new
 * password must reach the menu. The other tests check a local validation alert, that cancel goes
 * back to sign-in, and that an HTML error page from a failing server ends the progress dialog with
 * an alert.
 */
package com.pelreto.ewallet.activities;

import android.content.Intent;

import com.pelreto.ewallet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Backend;

import static com.pelreto.ewallet.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    ForgotPasswordActivity activity;

    @Before
    public void setUp() {
        server();
        activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
    }

    @Test
    public void theNewPasswordSignsInAfterTheCode() {
        // The user starts with oldpass; only newpass is tried at sign-in, so reaching the menu
        // proves the reset took effect.
        Backend.User user = backend().addUser("devi", "oldpass", true);
        type(activity, R.id.userName, "devi");
        type(activity, R.id.inputNewPassword, "newpass");
        type(activity, R.id.EDT_confirmNewPassword, "newpass");
        click(activity, R.id.btnChange);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent codeScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountVerificationActivity.class.getName(), codeScreen.getComponent().getClassName());

        // Built from the queued intent so the code screen gets the extras the reset screen put
        // there.
        AccountVerificationActivity verification = Robolectric.buildActivity(AccountVerificationActivity.class, codeScreen).setup().get();
        // code is the verification code the backend holds for this user.
        type(verification, R.id.inputCode, user.code);
        click(verification, R.id.btnVerify);
        waitFor(() -> shadowOf(verification).peekNextStartedActivity() != null);
        assertEquals(SignInActivity.class.getName(), shadowOf(verification).getNextStartedActivity().getComponent().getClassName());

        // A sign-in screen built directly; it needs no extras for this check.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.inputEmail, "devi");
        type(signIn, R.id.inputPassword, "newpass");
        click(signIn, R.id.btnVerify);
        waitFor(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        assertEquals(MenuDisplayActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyUserNameIsReportedAndCancelReturnsToSignIn() {
        // The user name is left empty, so the check fails on the screen and its alert is read
        // without waiting.
        type(activity, R.id.inputNewPassword, "newpass");
        click(activity, R.id.btnChange);
        assertEquals(activity.getString(R.string.user_name_missing), alertTitle());

        click(activity, R.id.btnCancel);
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anErrorPageFromTheServerEndsTheProgressWithAnAlert() {
        // Every call of the app's client goes to a local server answering 502 with an HTML page;
        // the normal client is put back afterwards even if the steps throw.
        whileCallsAnswer(502, "<html><body>Bad Gateway</body></html>", () -> {
            type(activity, R.id.userName, "devi");
            type(activity, R.id.inputNewPassword, "newpass");
            type(activity, R.id.EDT_confirmNewPassword, "newpass");
            click(activity, R.id.btnChange);
            waitFor(() -> activity.getString(R.string.something_went_wrong_title).equals(alertTitle()));
        });
        // Checked after the normal client is back: the progress dialog must be gone, not left
        // behind the alert.
        assertFalse(progressShowing());
    }
}
