package com.beltera.mcs.views.controlsalerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.beltera.mcs.R;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertData;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ControlsAlertsPagerAdapterTest {

    private static ControlAlertData data(boolean followMe, boolean alertAlways) {
        return new ControlAlertData(false, alertAlways, followMe, null, null, null, false, false, false, null, 1);
    }

    @Test
    public void tabsShowTheCardsControlsAndAlertsAndFollowAnUpdateInPlace() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager2 pager = new ViewPager2(activity);
        pager.setId(android.R.id.list);
        activity.setContentView(pager);
        ControlsAlertsPagerAdapter adapter = new ControlsAlertsPagerAdapter(activity, "card-1");
        pager.setAdapter(adapter);

        adapter.submitList(Arrays.asList(
                new ControlAlertTab("Controls", ControlsAlertsFragment.Type.CONTROLS, data(true, false)),
                new ControlAlertTab("Alerts", ControlsAlertsFragment.Type.ALERTS, data(true, false))));
        pager.measure(1080, 1920);
        pager.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, adapter.getItemCount());
        CheckBox followMe = activity.findViewById(R.id.control_follow_me);
        assertTrue(followMe.isChecked());

        adapter.submitList(Arrays.asList(
                new ControlAlertTab("Controls", ControlsAlertsFragment.Type.CONTROLS, data(false, false)),
                new ControlAlertTab("Alerts", ControlsAlertsFragment.Type.ALERTS, data(false, true))));
        pager.measure(1080, 1920);
        pager.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        // the same control page shows the new data: it was updated, not replaced
        assertFalse(followMe.isChecked());
    }
}
