/*
 * Tests the recharge form for a fresh verified user on the stub backend. A filled form that
 * proceeds without being paid must show a "Failed: " toast, report failure to the backend, store
 * one Failed transaction, keep the balance at zero and close the screen. Each empty or bad field
 * must be reported by alert title in screen order with no transaction made.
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
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.Backend;

import static com.pelreto.ewallet.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    Backend.User user;
    RechargeActivity activity;

    @Before
    public void setUp() {
        server();
        user = backend().addUser("pay" + System.nanoTime(), "secret1", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class).putExtra("userId", user.id);
        activity = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
    }

    /**
     * All five fields are typed each time, so a case overwrites whatever the previous one left.
     */
    private void fill(String amount, String phone, String purpose, String buyer, String email) {
        type(activity, R.id.ed_amount, amount);
        type(activity, R.id.ed_phone, phone);
        type(activity, R.id.ed_purpose, purpose);
        type(activity, R.id.ed_buyername, buyer);
        type(activity, R.id.ed_email, email);
    }

    @Test
    public void anUnpaidRechargeLeavesTheBalanceUnchanged() {
        fill("500", "9876543210", "Wallet top-up", "Ravi", "ravi@example.com");
        click(activity, R.id.btnProceed);
        // The toast is already there right after the click; the backend report below arrives
        // later.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed: "));
        waitFor(() -> user.transactions.size() == 1);
        // The paymentreturn call must carry status failure.
        assertEquals("failure", server().lastCall("paymentreturn").get("status"));
        assertEquals("Failed", user.transactions.get(0).get("status").getAsString());
        // BigDecimal.equals compares scale as well, so the balance must be exactly ZERO, not 0.00.
        assertEquals(BigDecimal.ZERO, user.balance);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachEmptyOrBadFieldIsReportedInScreenOrder() {
        // Each row gives amount, phone, purpose, buyer and email, then the string resource name of
        // the expected alert title; each row breaks one field, later fields valid.
        String[][] cases = {
                {"", "9876543210", "p", "b", "a@b.in", "amount_missing"},
                {"500", "", "p", "b", "a@b.in", "mobile_number_missing"},
                {"500", "123", "p", "b", "a@b.in", "mobile_invalid"},
                {"500", "9876543210", "", "b", "a@b.in", "purpose_missing"},
                {"500", "9876543210", "p", "", "a@b.in", "buyername_missing"},
                {"500", "9876543210", "p", "b", "", "email_id_missing"},
                {"500", "9876543210", "p", "b", "a-b", "invalid_email"},
        };
        for (String[] c : cases) {
            fill(c[0], c[1], c[2], c[3], c[4]);
            click(activity, R.id.btnProceed);
            // getIdentifier turns the resource name into its id at run time; 0 when not found, and
            // getString then throws.
            int title = activity.getResources().getIdentifier(c[5], "string", activity.getPackageName());
            assertEquals(activity.getString(title), alertTitle());
        }
        // No case reached the backend's transaction record.
        assertEquals(0, user.transactions.size());
    }
}
