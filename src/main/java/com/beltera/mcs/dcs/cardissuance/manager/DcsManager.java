package com.beltera.mcs.dcs.cardissuance.manager;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.SelectedCard;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The state of the card-issuance journey under way: the application and the step it is on (kept
 * on the device), who applies, where, what the server offered and what was chosen.
 */
@Getter
@Setter
public class DcsManager {
    private static DcsManager instance;

    public enum USER_TYPE {
        NEW_USER,
        EXISTING_USER
    }

    private USER_TYPE userType = USER_TYPE.NEW_USER;
    private boolean sentDeviceInfo;
    private String resumeExpiryTime;
    private boolean journeyExitMenuEnabled;
    private List<String> journeyExitMenuOptionList;
    private Location location;
    private CheckPendingApplicationsResponse.PendingApplicationInfo pendingApplicationInfo;
    private boolean needRefreshPendingApplicationInfo;
    private InstantCardInfoResponse.ResponseDataList issuedCardInfo;
    private SelectedCard selectedCard;

    private DcsManager() {
    }

    public static synchronized DcsManager getInstance() {
        if (instance == null) {
            instance = new DcsManager();
        }
        return instance;
    }

    /** The journey can be offered when a card-issuance server is set. */
    public boolean isDcsJourneyEnabled(Context context) {
        return !TextUtils.isEmpty(DcsPreference.getBaseUrl(context));
    }

    public String getAppReferenceId(Context context) {
        return DcsPreference.getString(context, DcsPreference.KEY_APPLICATION_REFERENCE_ID);
    }

    public void setAppReferenceId(Context context, String appReferenceId) {
        DcsPreference.setString(context, DcsPreference.KEY_APPLICATION_REFERENCE_ID, appReferenceId);
    }

    public String getCurrentJourney(Context context) {
        return DcsPreference.getString(context, DcsPreference.KEY_CURRENT_JOURNEY);
    }

    public void setCurrentJourney(Context context, String journey) {
        DcsPreference.setString(context, DcsPreference.KEY_CURRENT_JOURNEY, journey);
    }

    public void setlocation(Location location) {
        this.location = location;
    }

    /** Forgets the journey: a new one starts from a new application. */
    public void clearData(Context context) {
        setAppReferenceId(context, null);
        setCurrentJourney(context, null);
        userType = USER_TYPE.NEW_USER;
        location = null;
        issuedCardInfo = null;
        selectedCard = null;
    }
}
