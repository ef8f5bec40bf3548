/*
 * Robolectric tests that open HomePageActivity on the profile view for a user added to the stub
 * backend and check the details shown. The first test waits for the asynchronous load and starts
 * the edit screen. It then changes the backend's stored details as a save would and delivers
 * RESULT_OK, expecting the profile to load again. The second test recreates the activity and
 * checks the server calls it makes.
 */
package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.content.Intent;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.EditProfileActivity;
import com.pelreto.ewallet.activities.HomePageActivity;
import com.pelreto.ewallet.constants.ApiConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Backend;

import static com.pelreto.ewallet.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileDetailsFragmentTest {

    @Test
    public void profileShowsTheUserAndReloadsAfterAnEdit() {
        Backend.User user = backend().addUser("meera", "secret1", true);
        user.details.addProperty("sex", "Female");
        user.details.addProperty("rationcardincom", "BPL");
        Intent intent = new Intent().putExtra("userId", user.id).putExtra("fragtype", ApiConstants.MYPROFILE)
                .putExtra("isFromLogin", true);
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        // The profile arrives from the server, so the test waits for the user name before reading
        // any other field.
        waitFor(() -> text(activity, R.id.TV_user_name).equals("meera"));
        // The test does not set email or phone; they come from what the backend stores for a new
        // user.
        assertEquals("meera@example.com", text(activity, R.id.txtEmail));
        assertEquals("+919876543210", text(activity, R.id.txtPhoneNo));
        assertEquals("Female", text(activity, R.id.txtgender));
        assertEquals("BPL", text(activity, R.id.txtration_card_incom));
        // No Address detail is stored yet, so the placeholder text shows.
        assertEquals("Address not updated", text(activity, R.id.txtAddress));

        click(activity, R.id.btnEdit);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(user.id, edit.getStringExtra("userId"));
        // What the edit screen's save stores on the server.
        user.details.addProperty("E-mail", "meera@mail.example");
        user.details.addProperty("Address", "Rose Villa");
        user.details.addProperty("Panchayath", "Aluva");
        user.details.addProperty("District", "Ernakulam");
        // The OK result carries no data, so the refresh must come from the result alone. The
        // address then shows as Address, a line break, then Panchayath and District joined by a
        // comma.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor(() -> text(activity, R.id.txtEmail).equals("meera@mail.example"));
        assertEquals("Rose Villa\nAluva, Ernakulam", text(activity, R.id.txtAddress));
    }

    @Test
    public void turningTheScreenFetchesTheSameProfile() {
        Backend.User user = backend().addUser("neha", "secret1", true);
        Intent intent = new Intent().putExtra("userId", user.id).putExtra("fragtype", ApiConstants.MYPROFILE);
        org.robolectric.android.controller.ActivityController<HomePageActivity> controller =
                Robolectric.buildActivity(HomePageActivity.class, intent).setup();
        waitFor(() -> text(controller.get(), R.id.TV_user_name).equals("neha"));
        turnAndCheckCalls(controller, user.id, 2);
    }
}
