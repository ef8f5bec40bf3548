/*
 * Tests the bill-payment screen of HomePageActivity, opened with fragtype BILL for a backend user.
 * openAndPick waits until the transactions list has an adapter, clicks the upload button and picks
 * device images through selectOnDevice. It then waits until the DynamicGridView shows one child
 * per picked name. The main test reorders the grid by dragging, saves the bill, and checks both
 * the addbill request's title and file order and the new row in the list. The other tests untick a
 * picked image and check the bills across a screen turn.
 */
package com.pelreto.ewallet.fragments;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.HomePageActivity;
import com.pelreto.ewallet.constants.ApiConstants;
import com.pelreto.ewallet.models.SelectedImages;
import com.pelreto.ewallet.viewholders.CashAccountDetailsHolders;

import org.askerov.dynamicgrid.BaseDynamicGridAdapter;
import org.askerov.dynamicgrid.DynamicGridView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.Backend;
import stubserver.StubServer;

import static com.pelreto.ewallet.TestSupport.*;
import static com.pelreto.ewallet.fragments.FormSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class BillPaymentFragmentTest {

    /** Opens bill payment, picks the named device images in the image selector and waits for the grid. */
    HomePageActivity openAndPick(Backend.User user, String... names) {
        Intent intent = new Intent().putExtra("userId", user.id).putExtra("fragtype", ApiConstants.BILL);
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, intent).setup().visible().windowFocusChanged(true).get();
        // The upload button is pressed only after the list's adapter is set, so the bill list has
        // already been fetched.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recyclerView_trans_hist)).getAdapter() != null);
        click(activity, R.id.upload_file_from_device);
        selectOnDevice(activity, names);
        DynamicGridView grid = (DynamicGridView) activity.findViewById(R.id.dynamic_grid);
        // Each picked name must appear as one grid child before the caller goes on.
        waitFor(() -> grid.getChildCount() == names.length);
        return activity;
    }

    @After
    public void tearDown() {
        shutDownPicasso();
    }

    @Test
    public void picksReordersAndSavesABill() {
        Backend.User user = backend().addUser("anil", "secret1", true);
        HomePageActivity activity = openAndPick(user, "bill_a.jpg", "bill_b.jpg");
        // The same button, pressed with images picked but no title typed, stops at the
        // missing-title alert instead of uploading.
        click(activity, R.id.upload_file_from_device);
        assertEquals(activity.getString(R.string.bill_title_missing), alertTitle());

        DynamicGridView grid = (DynamicGridView) activity.findViewById(R.id.dynamic_grid);
        // Dragging item 0 onto position 1 swaps them, so bill_a.jpg ends up second.
        drag(grid, 0, 1);
        BaseDynamicGridAdapter adapter = (BaseDynamicGridAdapter) grid.getAdapter();
        assertEquals("bill_a.jpg", new File(((SelectedImages) adapter.getItem(1)).getImageName()).getName());

        type(activity, R.id.EDT_paying_for, "Electricity");
        click(activity, R.id.upload_file_from_device);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Your bill has been sent for payment", ShadowToast.getTextOfLatestToast());
        StubServer.Request addBill = server().lastCall("addbill");
        assertEquals("Electricity", addBill.get("title"));
        // Files are sent in grid order after the drag: bill_b.jpg first, then bill_a.jpg.
        assertEquals("bill_b.jpg", addBill.files.get("uploaded_file[]").get(0).name);
        assertEquals("bill_a.jpg", addBill.files.get("uploaded_file[]").get(1).name);

        RecyclerView bills = (RecyclerView) activity.findViewById(R.id.recyclerView_trans_hist);
        // The saved bill appears as the list's single row once the list reloads.
        waitFor(() -> bills.getChildCount() == 1);
        CashAccountDetailsHolders row = (CashAccountDetailsHolders) bills.findViewHolderForAdapterPosition(0);
        assertEquals("Electricity", row.depreciation.getText().toString());
        // The new row is dated today in dd MMM yyyy.
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(new Date()), row.date.getText().toString());
        // After saving, the upload field shows its Upload File label again; trim drops padding
        // around it.
        assertEquals("Upload File", text(activity, R.id.EDT_upload_file_for_billpayment).trim());
    }

    @Test
    public void unticksTheLastPickedImage() {
        HomePageActivity activity = openAndPick(backend().addUser("lata", "secret1", true), "bill_c.jpg");
        DynamicGridView grid = (DynamicGridView) activity.findViewById(R.id.dynamic_grid);
        CheckBox tick = (CheckBox) grid.getChildAt(0).findViewById(R.id.CB_select_Images);
        // The only picked image starts ticked, so one click unticks it.
        tick.performClick();
        assertFalse(tick.isChecked());
    }

    @Test
    public void turningTheScreenKeepsTheUsersBills() {
        Backend.User user = backend().addUser("hari", "secret1", true);
        Intent intent = new Intent().putExtra("userId", user.id).putExtra("fragtype", ApiConstants.BILL);
        // turnAndCheckCalls is given the built controller, the user's id and 2 as the count it
        // checks.
        turnAndCheckCalls(Robolectric.buildActivity(HomePageActivity.class, intent).setup(), user.id, 2);
    }
}
