package com.rsa.mobilesdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * The collector as the SDK's facade uses it: built for a level, it gives the data of that level
 * as one payload, and none once released.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectDeviceDataTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private JSONObject collect(int level) throws Exception {
        CollectDeviceData collector = new CollectDeviceData.BasicDeviceBuilder()
                .setConfiguration(level).setScreenSize("1080x2400").setLocationMaxAgeDays(1).build(app, true);
        HashMap<String, Object> header = new HashMap<>();
        header.put("SessionId", "s-42");
        JSONObject payload = new JSONObject(collector.collectInfo(false, header));
        collector.releaseDeviceData();
        assertThrows(IllegalStateException.class, () -> collector.collectInfo(false, header));
        return payload;
    }

    @Test
    public void eachLevelAddsItsDataToThePayload() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.5);
        fix.setLongitude(-74.25);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        JSONObject basic = collect(0);
        assertEquals("s-42", basic.getString("SessionId"));
        assertFalse(basic.getBoolean("Compromised"));
        assertFalse(basic.has("DeviceModel"));
        assertEquals(basic.getString("HardwareID"), collect(0).getString("HardwareID"));

        JSONObject full = collect(1);
        assertEquals(Build.MODEL, full.getString("DeviceModel"));
        assertEquals("1080x2400", full.getString("ScreenSize"));
        assertFalse(full.has("GeoLocationInfo"));

        JSONObject complete = collect(2);
        assertEquals(-74.25, complete.getJSONObject("GeoLocationInfo").getDouble("Longitude"), 0);
    }
}
