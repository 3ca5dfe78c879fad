package com.q2.app.ws.models;

/**
 * The body of a push target create, update or restore call.
 */
public class PushBodyEntity {
    public String deviceString;
    public String gcmToken;
    public String nickName;
    public boolean enabled;
    public boolean useForAlerts;
    public boolean useForSecAlerts;
    public boolean useForSAC;

    public PushBodyEntity(String deviceString, String gcmToken, String nickName, boolean enabled,
                          boolean useForAlerts, boolean useForSecAlerts, boolean useForSAC) {
        this.deviceString = deviceString;
        this.gcmToken = gcmToken;
        this.nickName = nickName;
        this.enabled = enabled;
        this.useForAlerts = useForAlerts;
        this.useForSecAlerts = useForSecAlerts;
        this.useForSAC = useForSAC;
    }
}
