/*
 * Robolectric tests for the country picker sample's MainActivity, whose button shows a
 * CountryPickerFragment dialog tagged "picker". The tests read the picker's list view to check the
 * order of entries and that clicking an entry dismisses it. A second picker made with heading
 * codes is checked before and after a recreate.
 */
package elnerio.example.com.countrypicker;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.pelreto.ewallet.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theButtonOpensThePickerAndAPickDismissesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        assertTrue(activity.button.performClick());
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("picker") != null);
        CountryPickerFragment picker = (CountryPickerFragment) activity.getSupportFragmentManager().findFragmentByTag("picker");
        ListView list = (ListView) picker.getView();
        assertEquals("Australia", list.getAdapter().getItem(0).toString());
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The condition is already true, so this call is used only for its waiting, letting the
        // dismissal complete before the tag is looked up.
        waitFor(() -> true);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("picker"));
    }

    @Test
    public void headingCodesWithoutACountryAreLeftOutAndTheHeadingsOutliveARecreate() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        // With headings UK and IN the first entry is India, so UK brings no entry of its own. The
        // loop checks this again on the fragment restored after recreate.
        CountryPickerFragment.newInstance(null, new String[]{"UK", "IN"}).show(controller.get().getSupportFragmentManager(), "headed");
        for (int pass = 0; pass < 2; pass++) {
            waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("headed") != null);
            ListView list = (ListView) controller.get().getSupportFragmentManager().findFragmentByTag("headed").getView();
            assertEquals("India", list.getAdapter().getItem(0).toString());
            controller.recreate();
        }
    }
}
