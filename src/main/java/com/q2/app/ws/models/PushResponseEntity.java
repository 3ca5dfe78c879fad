package com.q2.app.ws.models;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A push target as the host holds it: its owner, token, nickname, state, alert categories and the
 * time the host last changed it.
 */
public class PushResponseEntity {
    public int userId;
    public String deviceString;
    public String gcmToken;
    public String nickName;
    public boolean enabled;
    public boolean deleted;
    public boolean useForAlerts;
    public boolean useForSecAlerts;
    public boolean useForSAC;
    public String serverSyncTime;

    /**
     * The host's last change (ISO 8601, UTC) in epoch milliseconds; 0 when it is missing or
     * unreadable.
     */
    public long getServerSyncTimeAsDateTime() {
        if (serverSyncTime == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(serverSyncTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
