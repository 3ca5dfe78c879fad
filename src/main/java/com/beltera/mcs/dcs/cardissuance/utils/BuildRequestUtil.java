package com.beltera.mcs.dcs.cardissuance.utils;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.beltera.mcs.dcs.cardissuance.data.constants.DcsConstants.Param;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.DeviceUuidFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters the card-issuance requests send, under the names of DcsConstants.Param.
 */
public final class BuildRequestUtil {

    private BuildRequestUtil() {
    }

    /** The device the journey runs on, and where it is when the location is known. */
    public static Map<String, String> getDeviceInfo(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put(Param.DEVICE_UNIQUE_ID, new DeviceUuidFactory(context).getDeviceUuid().toString());
        params.put(Param.DEVICE_TYPE, Param.DEVICE_TYPE_VALUE_ANDROID);
        params.put(Param.DEVICE_MODEL, Build.MODEL);
        params.put(Param.DEVICE_MANUFACTURER, Build.MANUFACTURER);
        params.put(Param.OS_VERSION, Build.VERSION.RELEASE);
        params.put(Param.JOURNEY_POINT_ID, DcsPreference.getJourneyPointId(context));
        Location location = DcsManager.getInstance().getLocation();
        if (location != null) {
            params.put(Param.LATITUDE, String.valueOf(location.getLatitude()));
            params.put(Param.LONGITUDE, String.valueOf(location.getLongitude()));
        }
        return params;
    }

    /** The request for the user's application: a new one when forceNew, else the one open. */
    public static Map<String, String> getAppReferenceIdParams(Context context, boolean forceNew) {
        Map<String, String> params = new HashMap<>();
        params.put(Param.DEVICE_UNIQUE_ID, new DeviceUuidFactory(context).getDeviceUuid().toString());
        params.put(Param.JOURNEY_POINT_ID, DcsPreference.getJourneyPointId(context));
        params.put(Param.APP_TOKEN_PARAM, DcsPreference.getAppToken(context));
        params.put(Param.FI_TOKEN_PARAM, DcsPreference.getFiToken(context));
        params.put(Param.FORCE_NEW, String.valueOf(forceNew));
        params.put(Param.SUBSCRIBER_REFERENCE_ID_PARAM, MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
        return params;
    }

    public static Map<String, String> getApplicationReferenceIdParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put(Param.APPLICATION_REFERENCE_ID_PARAM, DcsManager.getInstance().getAppReferenceId(context));
        return params;
    }

    public static Map<String, String> getDiscardApplicationParams(Context context) {
        return getApplicationReferenceIdParams(context);
    }

    public static Map<String, String> getInstantIssuanceParams(Context context) {
        Map<String, String> params = getApplicationReferenceIdParams(context);
        if (DcsManager.getInstance().getSelectedCard() != null) {
            params.put("productId", DcsManager.getInstance().getSelectedCard().getCardId());
        }
        return params;
    }

    public static Map<String, String> getAcceptCardParams(Context context, boolean cardAccepted) {
        Map<String, String> params = getApplicationReferenceIdParams(context);
        params.put(Param.ACCEPT_CARD_PARAM, String.valueOf(cardAccepted));
        return params;
    }

    public static Map<String, String> getUserIdentificationListParams(Context context) {
        return getApplicationReferenceIdParams(context);
    }

    public static Map<String, String> submitUserParams(Context context, String selectedUser) {
        Map<String, String> params = getApplicationReferenceIdParams(context);
        params.put(Param.IDENTIFIED_USER_PARAM, selectedUser);
        return params;
    }

    /** The user whose open applications are looked for. */
    public static String getCheckPendingApplicationsParams(Context context) {
        return MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
    }
}
