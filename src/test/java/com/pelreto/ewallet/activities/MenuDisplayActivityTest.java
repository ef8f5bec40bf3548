/*
 * Tests the landing menu for a fresh verified user opened as after a login. Tests set stored state
 * first, such as the balance, login preferences or the network, then call open(), since the screen
 * reads it as it starts. Phone-state broadcasts are sent once it is up. The stub records calls and
 * file requests, and the asserts read them from it, waiting on the main looper for answers that
 * arrive on other threads.
 */
package com.pelreto.ewallet.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.widget.GridView;
import android.widget.TextView;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.helper.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import stubserver.Backend;
import stubserver.StubServer;

import static com.pelreto.ewallet.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuDisplayActivityTest {

    Backend.User user;
    MenuDisplayActivity activity;

    @Before
    public void setUp() {
        server();
        // No screen yet, so a test can store preferences before open().
        user = backend().addUser("menu" + System.nanoTime(), "secret1", true);
    }

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuDisplayActivity.class)
                .putExtra("userId", user.id).putExtra("isFromLogin", true);
        // open() may run twice in one test; each call builds a new screen and replaces the field.
        activity = Robolectric.buildActivity(MenuDisplayActivity.class, intent).setup().visible().get();
    }

    /**
     * Runs a tap and returns the "fragtype" extra of the HomePageActivity intent it queued, -1 if
     * absent; getNextStartedActivity removes that intent, so each tap checks only its own.
     */
    private int fragtypeAfter(Runnable tap) {
        tap.run();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(user.id, next.getStringExtra("userId"));
        return next.getIntExtra("fragtype", -1);
    }

    @Test
    public void landingScreenShowsBalanceNewsAndOpensEachSection() {
        SharedPreferencesHelper.updateCurrentBalance(RuntimeEnvironment.getApplication(), "1500");
        open();
        // The stored "1500" is shown grouped, with two decimals and "/-": "1,500.00/-".
        assertEquals("1,500.00/-", text(activity, R.id.my_balance));

        RecyclerView news = (RecyclerView) activity.findViewById(R.id.news_RV);
        // Two news cards come from the stub; wait until both are bound.
        waitFor(() -> news.getAdapter() != null && news.getChildCount() == 2);
        // The stub saw a request for this news picture, so the card images load from the backend.
        waitFor(() -> server().fileRequests.contains("admin/news_photo/plus_one.png"));
        assertEquals("Plus One admissions", ((TextView) news.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.news_headline_text)).getText().toString());

        GridView grid = (GridView) activity.findViewById(R.id.simpleGridView);
        // The three grid items send fragtypes equal to their positions, 0 to 2.
        assertEquals(3, grid.getCount());
        for (int position = 0; position < 3; position++) {
            final int p = position;
            assertEquals(position, fragtypeAfter(() -> grid.performItemClick(grid.getChildAt(p), p, p)));
        }
        // Each pair is a shortcut layout id and the fragtype its tap must send.
        int[][] shortcuts = {{R.id.passport_LLout, 3}, {R.id.idcard_LLout, 4}, {R.id.PSC_LLout, 5},
                {R.id.EDistrict_LLout, 6}, {R.id.marriage_LLout, 7}, {R.id.payment_LLout, 8}, {R.id.plus_one_LLout, 10}};
        for (int[] shortcut : shortcuts) {
            assertEquals(shortcut[1], fragtypeAfter(() -> click(activity, shortcut[0])));
        }
        click(activity, R.id.BTN_recharge);
        assertEquals(RechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changedNewsRebindsEachCardWithItsOwnItem() {
        open();
        RecyclerView news = (RecyclerView) activity.findViewById(R.id.news_RV);
        waitFor(() -> news.getAdapter() != null && news.getChildCount() == 2);
        // Reverses the screen's own list in place; after the notify each visible card must show
        // the headline now at its position, not a stale one.
        Collections.reverse(activity.newsArrayModel);
        news.getAdapter().notifyDataSetChanged();
        // Idling a second of looper time lets the list lay out and rebind after the notify.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int position = 0; position < 2; position++) {
            assertEquals(activity.newsArrayModel.get(position).getHeadline(), ((TextView) news.findViewHolderForAdapterPosition(position)
                    .itemView.findViewById(R.id.news_headline_text)).getText().toString());
        }
    }

    @Test
    public void anAnsweredCallIsNotReportedMissedWhenItsIdleStateComesTwice() {
        open();
        // Clears toasts shown while opening, so only call handling counts.
        ShadowToast.reset();
        // Ringing, answered, then idle twice: the repeated idle must not be read as a missed call,
        // so no toast may appear.
        String[] states = {TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK,
                TelephonyManager.EXTRA_STATE_IDLE, TelephonyManager.EXTRA_STATE_IDLE};
        for (String state : states) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+919847011111"));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void withoutAStoredBalanceTheLabelStaysEmptyAndAZeroBalanceShowsItsDigit() {
        open();
        // With no stored balance the label is empty; with "0" it reads "0.00/-", the zero digit
        // kept.
        assertEquals("", text(activity, R.id.my_balance));
        SharedPreferencesHelper.updateCurrentBalance(RuntimeEnvironment.getApplication(), "0");
        open();
        assertEquals("0.00/-", text(activity, R.id.my_balance));
    }

    @Test
    public void logoutClearsTheLoginStatusAndReturnsToSignIn() {
        // A stored user name stands for a logged-in state; logout must leave this preferences file
        // empty.
        RuntimeEnvironment.getApplication().getSharedPreferences("loginStatus", Context.MODE_PRIVATE)
                .edit().putString("userName", user.userName).commit();
        open();
        click(activity, R.id.logout_image);
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("loginStatus", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void aMissedCallAsksForATokenForTheCaller() {
        open();
        // Ringing straight followed by idle, with no answer between, is a missed call; the screen
        // then asks the backend for a token for the caller.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+919847022222"));
        // The idle broadcast carries no number, so the one sent must come from the ringing
        // broadcast.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        waitFor(() -> user.tokenRequests.size() == 1);
        StubServer.Request request = server().lastCall("misscalltockengenerate");
        assertEquals(user.id, request.get("userid"));
        assertEquals("+919847022222", request.get("phonenumber"));
    }

    @Test
    public void offlineOrWithAFailingServerTheProgressEnds() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // No active network while the screen starts, restored right after; the progress dialog
        // must not be left showing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        org.junit.Assert.assertFalse(progressShowing());
        // Two failing answers, both 502: an HTML page and a JSON body with status failure; each
        // fresh screen must end its progress.
        for (String body : new String[]{"<html><body>Bad gateway</body></html>", "{\"status\":\"failure\"}"}) {
            whileCallsAnswer(502, body, () -> {
                open();
                waitFor(() -> !progressShowing());
            });
        }
    }
}
