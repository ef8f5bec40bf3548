/*
 * Tests registration with RECEIVE_SMS granted before each screen starts. The dial code picked in
 * the country picker fragment must be joined to the mobile number sent in the userregistration
 * call, and the verification screen must open for the new backend user. A pick made after the
 * screen is recreated must still fill the field. Each empty or bad field must be reported locally,
 * with no call to the server.
 */
package com.pelreto.ewallet.activities;

import android.Manifest;
import android.content.Intent;
import android.widget.ListView;

import com.pelreto.ewallet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elnerio.example.com.countrypicker.CountryPickerFragment;
import stubserver.StubServer;

import static com.pelreto.ewallet.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    RegisterActivity activity;

    @Before
    public void setUp() {
        server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().visible().get();
    }

    private void fill(String userName, String mobile, String email, String password, String confirm) {
        type(activity, R.id.inputUseName, userName);
        type(activity, R.id.inputFirstName, "Ravi");
        type(activity, R.id.inputLastName, "Nair");
        type(activity, R.id.inputMobile, mobile);
        type(activity, R.id.inputEmail, email);
        type(activity, R.id.inputPassword, password);
        type(activity, R.id.EDT_confirmPassword, confirm);
    }

    @Test
    public void registeringWithThePickedDialCodeOpensVerification() {
        // Tapping the prefix opens the picker fragment tagged "countryPicker"; its row 1 is India.
        click(activity, R.id.inputMobilePrefix);
        CountryPickerFragment picker = (CountryPickerFragment) activity.getSupportFragmentManager().findFragmentByTag("countryPicker");
        ListView list = (ListView) picker.getView();
        assertEquals("India", list.getAdapter().getItem(1).toString());
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("+91", text(activity, R.id.inputMobilePrefix));

        fill("ravi", "9876543210", "ravi@example.com", "secret1", "secret1");
        click(activity, R.id.btnRegister);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        StubServer.Request request = server().lastCall("userregistration");
        // Prefix "+91" and number "9876543210" are joined with no separator: "+919876543210".
        assertEquals("+919876543210", request.get("phonenumber"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountVerificationActivity.class.getName(), next.getComponent().getClassName());
        // The user id passed on must be the one the backend gave the new "ravi" user.
        assertEquals(backend().userByName("ravi").id, next.getStringExtra("userId"));
        // The default true means the extra must be present and false.
        assertFalse(next.getBooleanExtra("isFromLogin", true));
    }

    @Test
    public void aDialCodePickedAfterTheScreenTurnsIsUsed() {
        // A separate controller so it can be recreated; it replaces the setUp screen.
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup().visible();
        click(screen.get(), R.id.inputMobilePrefix);
        // After recreation the picker is found again by its tag, and its pick must reach the new
        // screen's field, not the destroyed one's.
        activity = screen.recreate().get();
        ListView list = (ListView) activity.getSupportFragmentManager().findFragmentByTag("countryPicker").getView();
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("+91", text(activity, R.id.inputMobilePrefix));
    }

    @Test
    public void eachEmptyOrBadFieldIsReportedInScreenOrder() {
        // Counts calls before the cases, so the last assert can prove none were made.
        int calls = server().calls.size();
        // Each row gives user name, mobile, email, password and confirmation, then the expected
        // title's resource name; fill always types the first and last names.
        String[][] cases = {
                {"", "9876543210", "a@b.in", "secret1", "secret1", "user_name_missing"},
                {"u", "", "a@b.in", "secret1", "secret1", "mobile_missing"},
                {"u", "12345", "a@b.in", "secret1", "secret1", "mobile_invalid"},
                {"u", "9876543210", "", "secret1", "secret1", "email_missing"},
                {"u", "9876543210", "not-an-email", "secret1", "secret1", "invalid_email"},
                {"u", "9876543210", "a@b.in", "", "", "password_missing"},
                {"u", "9876543210", "a@b.in", "abc", "abc", "password_is_short"},
                {"u", "9876543210", "a@b.in", "secret1", "", "confirm_password_missing"},
                {"u", "9876543210", "a@b.in", "secret1", "secret2", "password_missmatch"},
        };
        for (String[] c : cases) {
            fill(c[0], c[1], c[2], c[3], c[4]);
            click(activity, R.id.btnRegister);
            int title = activity.getResources().getIdentifier(c[5], "string", activity.getPackageName());
            assertEquals(activity.getString(title), alertTitle());
        }
        // The fields still hold the last row, with mismatched passwords; emptying the first name
        // must yield its alert, so that check runs before the password checks.
        type(activity, R.id.inputFirstName, "");
        type(activity, R.id.inputUseName, "u");
        click(activity, R.id.btnRegister);
        assertEquals(activity.getString(R.string.first_name_missing), alertTitle());
        // No case sent a call to the server.
        assertEquals(calls, server().calls.size());
    }
}
