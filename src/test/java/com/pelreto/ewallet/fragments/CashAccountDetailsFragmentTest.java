/*
 * Tests the My Cash screen of HomePageActivity against the stub server. paymentReturn posts a
 * form-encoded paymentreturn call straight to the service URL, so the user has transactions and a
 * balance before the screen opens; one test instead adds transaction JSON objects to the backend
 * user directly. openMyCash builds the activity with fragtype MYCASH and waits for the expected
 * number of list rows. row returns a row's view holder for checks on text, colour and receipt
 * visibility. Later tests cover rotation, destroying the screen before the answer arrives, and a
 * 500 HTML answer.
 */
package com.pelreto.ewallet.fragments;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.HomePageActivity;
import com.pelreto.ewallet.activities.MenuDisplayActivity;
import com.pelreto.ewallet.activities.RechargeActivity;
import com.pelreto.ewallet.constants.ApiConstants;
import com.pelreto.ewallet.viewholders.CashAccountDetailsHolders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.Backend;
import stubserver.StubServer;

import static com.pelreto.ewallet.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CashAccountDetailsFragmentTest {

    /** A recharge answered by the payment gateway, as the app reports it with paymentreturn. */
    static void paymentReturn(Backend.User user, String amount, String status) throws Exception {
        // A raw HttpURLConnection sends the call from outside the app, the way a gateway report
        // would arrive.
        HttpURLConnection connection = (HttpURLConnection) new URL(server().url() + StubServer.SERVICE_PATH).openConnection();
        // Enabling output makes HttpURLConnection send a POST; the body is name=value pairs joined
        // with ampersands.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("func=paymentreturn&transactionid=T1&userid=" + user.id + "&amount=" + amount + "&status=" + status)
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Opening the input stream completes the request; the answer is discarded.
        connection.getInputStream().close();
    }

    HomePageActivity openMyCash(Backend.User user, int rows) {
        Intent intent = new Intent().putExtra("userId", user.id).putExtra("fragtype", ApiConstants.MYCASH)
                .putExtra("isFromLogin", true);
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, intent).setup().visible().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView_trans_hist);
        // Rows appear once the transaction fetch answers, so callers pass the exact count they
        // expect.
        waitFor(() -> list.getChildCount() == rows);
        return activity;
    }

    static CashAccountDetailsHolders row(HomePageActivity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView_trans_hist);
        return (CashAccountDetailsHolders) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void myCashShowsBalanceAndTransactionsAndOpensAReceipt() throws Exception {
        Backend.User user = backend().addUser("ravi", "secret1", true);
        // A 1500 success and a 200 failure: the balance counts only the success, showing
        // 1,500.00/-, and the failure, posted second, is row 0.
        paymentReturn(user, "1500", "success");
        paymentReturn(user, "200", "failure");
        HomePageActivity activity = openMyCash(user, 2);
        assertEquals("1,500.00/-", text(activity, R.id.TV_current_balance));
        CashAccountDetailsHolders failed = row(activity, 0), paid = row(activity, 1);
        assertEquals("Failed", failed.status_transaction.getText().toString());
        assertEquals("Rs. 200.00", failed.amount.getText().toString());
        // Only the successful transaction offers a receipt.
        assertEquals(View.GONE, failed.TV_receipt.getVisibility());
        assertEquals("Rs. 1,500.00", paid.amount.getText().toString());
        assertEquals(View.VISIBLE, paid.TV_receipt.getVisibility());

        // The receipt click yields a view intent for a local PDF file; its first five bytes must
        // be the %PDF- header.
        paid.TV_receipt.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        byte[] pdf = Files.readAllBytes(new File(view.getData().getPath()).toPath());
        assertTrue(new String(pdf, 0, 5, StandardCharsets.ISO_8859_1).equals("%PDF-"));

        click(activity, R.id.TV_recharge);
        Intent recharge = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge screen receives the same user id.
        assertEquals(user.id, recharge.getStringExtra("userId"));
    }

    @Test
    public void creditsAndDebitsAreColouredApart() {
        Backend.User user = backend().addUser("devi", "secret1", true);
        for (String kind : new String[]{"Credit", "Debit"}) {
            JsonObject transaction = new JsonObject();
            // Stored as 05-03-2024 and shown as 05 Mar 2024, so the date is read as
            // day-month-year.
            transaction.addProperty("date", "05-03-2024");
            transaction.addProperty("transactiontype", kind);
            transaction.addProperty("transactionamount", "50");
            transaction.addProperty("status", "Success");
            transaction.addProperty("debitorcredit", kind);
            transaction.addProperty("receipt", "Nill");
            user.transactions.add(transaction);
        }
        HomePageActivity activity = openMyCash(user, 2);
        assertEquals("05 Mar 2024", row(activity, 0).date.getText().toString());
        // Row 0 is the Debit entry added second and uses debit_color; row 1, the Credit, uses
        // credit_color.
        assertEquals(activity.getResources().getColor(R.color.debit_color), row(activity, 0).amount.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.credit_color), row(activity, 1).amount.getCurrentTextColor());
    }

    @Test
    public void aBalanceOfThousandsReadByMyCashShowsOnTheLandingScreen() throws Exception {
        Backend.User user = backend().addUser("joy", "secret1", true);
        // 2500.5 must show with a thousands separator and two decimals: 2,500.50/-.
        paymentReturn(user, "2500.5", "success");
        openMyCash(user, 1);
        // The landing screen, built after My Cash, must show the same balance that My Cash read.
        MenuDisplayActivity landing = Robolectric.buildActivity(MenuDisplayActivity.class,
                new Intent().putExtra("userId", user.id)).setup().get();
        assertEquals("2,500.50/-", text(landing, R.id.my_balance));
    }

    @Test
    public void turningTheScreenOrLeavingBeforeTheAnswerKeepsMyCashWorking() {
        Backend.User user = backend().addUser("anu", "secret1", true);
        Intent intent = new Intent().putExtra("userId", user.id).putExtra("fragtype", ApiConstants.MYCASH);
        turnAndCheckCalls(Robolectric.buildActivity(HomePageActivity.class, intent).setup(), user.id, 2);
        // The second activity is created, paused, stopped and destroyed while this test holds the
        // backend's monitor, so it is gone before its answer can be given.
        synchronized (backend()) {
            Robolectric.buildActivity(HomePageActivity.class, intent).setup().pause().stop().destroy();
        }
        // The progress indicator must still close after its activity was destroyed.
        waitFor(() -> !progressShowing());
    }

    @Test
    public void anErrorPageFromTheServerEndsTheProgressWithAnAlert() {
        Backend.User user = backend().addUser("binu", "secret1", true);
        // Every call in the block answers 500 with an HTML page, so opening My Cash must end in
        // the generic alert.
        whileCallsAnswer(500, "<html><body>Internal Server Error</body></html>", () -> {
            HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, new Intent()
                    .putExtra("userId", user.id).putExtra("fragtype", ApiConstants.MYCASH)).setup().get();
            waitFor(() -> activity.getString(R.string.something_went_wrong_title).equals(alertTitle()));
        });
        assertTrue(!progressShowing());
    }
}
