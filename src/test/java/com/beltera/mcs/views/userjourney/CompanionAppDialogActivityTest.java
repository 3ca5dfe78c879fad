package com.beltera.mcs.views.userjourney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.beltera.mcs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanionAppDialogActivityTest {

    @Test
    public void sendsTheUserToTheParentAppAndClosesWhenItSignsIn() {
        CompanionAppDialogActivity dialog = Robolectric.buildActivity(CompanionAppDialogActivity.class).setup().get();
        String parent = dialog.getString(R.string.app_parentAppName_value);
        Button go = dialog.findViewById(R.id.go_to_container_app);
        assertEquals("Get " + parent, go.getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.navigation_steps)).getText().toString().contains(parent));

        go.performClick();

        Intent store = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + dialog.getString(R.string.app_parentAppPackageName_value)));
        dialog.onReceiveActivityResult(7100, 100, null);
        assertTrue(dialog.isFinishing());
        assertEquals(101, shadowOf(dialog).getResultCode());
    }

    @Test
    public void signingInHereEndsTheFirstLaunch() {
        CompanionAppDialogActivity dialog = Robolectric.buildActivity(CompanionAppDialogActivity.class).setup().get();
        TextView login = dialog.findViewById(R.id.login);

        login.performClick();

        assertTrue(dialog.isFinishing());
        CompanionAppDialogActivity again = Robolectric.buildActivity(CompanionAppDialogActivity.class).setup().get();
        assertEquals(TextView.GONE, ((TextView) again.findViewById(R.id.login)).getVisibility());
    }
}
