/*
 * Holds one device's push registration as a mutable value: token, nickname, push state, user ID,
 * device ID, last-modified time and category flags. The push state is kept as a plain int, and the
 * no-argument constructor stores the integer value of PushState.UNDEFINED, so callers compare it
 * against getValue() rather than the enum.
 */
package com.app.q2.modules.push.q2_push_service.data.model;

import com.app.q2.modules.push.q2_push_service.data.PushState;

public class PushRegistration {

    private String pushToken;
    private String pushNickname;
    private int pushState;
    private int pushUserID;
    private String pushDeviceID;
    private long pushLastModifiedDate;
    private Q2PushCategories q2PushCategories;

    public PushRegistration(){
        // Defaults are a null token, nickname, device ID and categories, a user ID of 0 and a
        // last-modified time of -1. A new instance therefore has no categories object until
        // setPushCategories is called.
        this(null, null, PushState.UNDEFINED.getValue(), 0, null, -1, null);
    }

    /**
     * Stores every argument as given with no checks, and accepts null for all reference fields.
     */
    public PushRegistration(String pushToken, String pushNickname, int pushState,
                            int userID, String deviceID, long lastModifiedDate, Q2PushCategories pushCategories){
        this.pushToken = pushToken;
        this.pushNickname = pushNickname;
        this.pushState = pushState;
        this.pushUserID =  userID;
        this.pushDeviceID = deviceID;
        this.pushLastModifiedDate = lastModifiedDate;
        this.q2PushCategories = pushCategories;
    }

    public Q2PushCategories getPushCategories(){
        return q2PushCategories;
    }

    public String getPushDeviceID() {
        return pushDeviceID;
    }

    public long getPushLastModifiedDate() {
        return pushLastModifiedDate;
    }

    public int getPushState(){
        return pushState;
    }

    public String getPushToken(){
        return pushToken;
    }

    public int getPushUserID() {
        return pushUserID;
    }

    public void setPushCategories(Q2PushCategories pushCategories){
        q2PushCategories = pushCategories;
    }

    public void setPushDeviceID(String deviceID) {
        pushDeviceID = deviceID;
    }

    public void setPushLastModifiedDate(long lastModifiedDate) {
        pushLastModifiedDate = lastModifiedDate;
    }

    public void setPushNickname(String pushNickname) {
        this.pushNickname = pushNickname;
    }

    public void setPushState(int pushState) {
        this.pushState = pushState;
    }

    public void setPushToken(String pushToken){
        this.pushToken = pushToken;
    }

    public void setPushUserID(int pushUserID) {
        this.pushUserID = pushUserID;
    }

}
