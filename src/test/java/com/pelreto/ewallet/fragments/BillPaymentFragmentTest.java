package com.pelreto.ewallet.fragments;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.HomePageActivity;
import com.pelreto.ewallet.constants.ApiConstants;
import com.pelreto.ewallet.models.SelectedImages;
import com.pelreto.ewallet.viewholders.CashAccountDetailsHolders;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.askerov.dynamicgrid.BaseDynamicGridAdapter;
import org.askerov.dynamicgrid.DynamicGridView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.Backend;
import stubserver.StubServer;

import static com.pelreto.ewallet.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillPaymentFragmentTest {

    /** Opens bill payment, picks the named device images in the image selector and waits for the grid. */
    HomePageActivity openAndPick(Backend.User user, String... names) throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : names) {
            Files.write(new File(pictures, name).toPath(), new byte[100000]);
        }
        Intent intent = new Intent().putExtra("userId", user.id).putExtra("fragtype", ApiConstants.BILL);
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, intent).setup().visible().get();
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recyclerView_trans_hist)).getAdapter() != null);
        click(activity, R.id.upload_file_from_device);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        ImagesSelectorActivity selector = Robolectric.buildActivity(ImagesSelectorActivity.class, pick).setup().visible().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        ListView images = (ListView) content.getChildAt(0);
        for (int i = 0; i < names.length; i++) {
            images.performItemClick(images.getChildAt(i), i, i);
        }
        content.getChildAt(1).performClick();
        shadowOf(activity).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        DynamicGridView grid = (DynamicGridView) activity.findViewById(R.id.dynamic_grid);
        waitFor(() -> grid.getChildCount() == names.length);
        return activity;
    }

    static void touch(View view, int action, View on) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, on.getLeft() + on.getWidth() / 2f,
                on.getTop() + on.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @After
    public void tearDown() {
        shutDownPicasso();
    }

    @Test
    public void picksReordersAndSavesABill() throws Exception {
        Backend.User user = backend().addUser("anil", "secret1", true);
        HomePageActivity activity = openAndPick(user, "bill_a.jpg", "bill_b.jpg");
        click(activity, R.id.upload_file_from_device);
        assertEquals(activity.getString(R.string.bill_title_missing), alertTitle());

        DynamicGridView grid = (DynamicGridView) activity.findViewById(R.id.dynamic_grid);
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        touch(grid, MotionEvent.ACTION_DOWN, grid.getChildAt(0));
        touch(grid, MotionEvent.ACTION_UP, grid.getChildAt(1));
        BaseDynamicGridAdapter adapter = (BaseDynamicGridAdapter) grid.getAdapter();
        assertEquals("bill_a.jpg", new File(((SelectedImages) adapter.getItem(1)).getImageName()).getName());

        type(activity, R.id.EDT_paying_for, "Electricity");
        click(activity, R.id.upload_file_from_device);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Your bill has been sent for payment", ShadowToast.getTextOfLatestToast());
        StubServer.Request addBill = server().lastCall("addbill");
        assertEquals("Electricity", addBill.get("title"));
        assertEquals("bill_b.jpg", addBill.files.get("uploaded_file[]").get(0).name);
        assertEquals("bill_a.jpg", addBill.files.get("uploaded_file[]").get(1).name);

        RecyclerView bills = (RecyclerView) activity.findViewById(R.id.recyclerView_trans_hist);
        waitFor(() -> bills.getChildCount() == 1);
        CashAccountDetailsHolders row = (CashAccountDetailsHolders) bills.findViewHolderForAdapterPosition(0);
        assertEquals("Electricity", row.depreciation.getText().toString());
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(new Date()), row.date.getText().toString());
        assertEquals("Upload File", text(activity, R.id.EDT_upload_file_for_billpayment).trim());
    }

    @Test
    public void unticksTheLastPickedImage() throws Exception {
        HomePageActivity activity = openAndPick(backend().addUser("lata", "secret1", true), "bill_c.jpg");
        DynamicGridView grid = (DynamicGridView) activity.findViewById(R.id.dynamic_grid);
        CheckBox tick = (CheckBox) grid.getChildAt(0).findViewById(R.id.CB_select_Images);
        tick.performClick();
        assertFalse(tick.isChecked());
    }
}
