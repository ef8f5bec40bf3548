/*
 * Drives the sign-in screen under Robolectric against the stub backend. Each test either adds
 * users through backend() or, with whileCallsAnswer, forces a fixed HTTP status and body for every
 * call in a block. It then types a name and password and clicks btnVerify. Because the login
 * answer arrives asynchronously, tests poll with waitFor before checking the outcome. Success is
 * read from the next started activity's class and userId extra; failures are read from the latest
 * toast, the alert title or the progress state.
 */
package com.pelreto.ewallet.activities;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.pelreto.ewallet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.pelreto.ewallet.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    /**
     * Rebuilt by setUp for every test, so typed text and started intents never carry over between
     * tests.
     */
    SignInActivity activity;

    @Before
    public void setUp() {
        // Invoked before the activity is built; every login below goes to the backend reached
        // through it.
        server();
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
    }

    @Test
    public void signInOpensTheLandingScreen() {
        backend().addUser("asha", "secret1", true);
        type(activity, R.id.inputEmail, "asha");
        type(activity, R.id.inputPassword, "secret1");
        click(activity, R.id.btnVerify);
        // Polls until some activity has been started; peek leaves it queued so
        // getNextStartedActivity below can still take it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuDisplayActivity.class.getName(), next.getComponent().getClassName());
        // The landing screen receives the backend's id for the user, not the typed name.
        assertEquals(backend().userByName("asha").id, next.getStringExtra("userId"));
    }

    @Test
    public void signingInKeepsNoPasswordInThePreferences() {
        // The nanoTime suffix keeps this name apart from users other tests add to the same
        // backend.
        String name = "keep" + System.nanoTime();
        backend().addUser(name, "secret1", true);
        type(activity, R.id.inputEmail, name);
        type(activity, R.id.inputPassword, "secret1");
        click(activity, R.id.btnVerify);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Scans every stored default-preference value; only an exact match on the password string
        // fails the test.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getAll().containsValue("secret1"));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        backend().addUser("bina", "secret1", true);
        type(activity, R.id.inputEmail, "bina");
        type(activity, R.id.inputPassword, "wrong");
        click(activity, R.id.btnVerify);
        // The server's message appears as a toast, so the test waits for one before reading its
        // text.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyUserNameAsksForIt() {
        // Nothing is typed, so validation stops before any request and the alert title can be read
        // at once, without waitFor.
        click(activity, R.id.btnVerify);
        assertEquals(activity.getString(R.string.user_name_missing), alertTitle());
    }

    @Test
    public void anUnverifiedAccountGoesToVerification() {
        backend().addUser("chitra", "secret1", false);
        type(activity, R.id.inputEmail, "chitra");
        type(activity, R.id.inputPassword, "secret1");
        click(activity, R.id.btnVerify);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(backend().userByName("chitra").id, next.getStringExtra("userId"));
    }

    @Test
    public void aFailedLoginWithCode103OpensVerificationForThatUser() {
        // Every call inside the block answers 401 with this JSON; failure code 103 with userid 42
        // must route to verification carrying 42 as the user id.
        whileCallsAnswer(401, "{\"status\":\"failure\",\"code\":\"103\",\"msg\":\"Not verified\",\"userid\":\"42\"}", () -> {
            type(activity, R.id.inputEmail, "dev");
            type(activity, R.id.inputPassword, "secret1");
            click(activity, R.id.btnVerify);
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("userId"));
    }

    @Test
    public void anErrorPageFromTheServerEndsTheProgressWithAnAlert() {
        // A 500 whose body is HTML, not JSON; the wait ends once the generic something-went-wrong
        // alert is shown.
        whileCallsAnswer(500, "<html><body>Internal Server Error</body></html>", () -> {
            type(activity, R.id.inputEmail, "eli");
            type(activity, R.id.inputPassword, "secret1");
            click(activity, R.id.btnVerify);
            waitFor(() -> activity.getString(R.string.something_went_wrong_title).equals(alertTitle()));
        });
        // Checked after the block, so the progress indicator must already have been dismissed on
        // this failure path.
        assertFalse(progressShowing());
    }
}
