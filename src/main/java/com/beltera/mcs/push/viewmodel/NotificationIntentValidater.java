/*
 * Builds the Android Intent that opens a screen when a push notification is tapped, either from a
 * raw data payload map or from a parsed HTML notification model that holds a denied-transaction
 * alert. Each path picks a target screen, then falls back to LandingPageActivity with fixed extras
 * when there is no session cookie, the payload's subscriber id does not match the stored one, no
 * current activity is tracked, or the app is not running. The notificationId field is shared
 * state: each public entry point sets it before buildInstantAccessIntent reads it, so an instance
 * should not be used by concurrent calls.
 */
package com.beltera.mcs.push.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.push.creator.NotificationIntentCreator;
import com.beltera.mcs.push.model.ButtonAction;
import com.beltera.mcs.push.model.DeniedTransactionAlertModel;
import com.beltera.mcs.push.utils.PushUtility;
import com.beltera.mcs.views.InstantAccessActivity;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.Map;

public class NotificationIntentValidater {
	private final MCSLogger logger = new MCSLogger();
	/**
	 * Id of the notification being handled by the latest entry-point call.
	 * buildInstantAccessIntent reads it for an extra and a log line.
	 */
	private int notificationId = 0;

	/**
	 * Returns a non-null intent from this overload. The creator's intent is used only when it
	 * exists and every fallback condition passes. Extras from the payload are copied only when
	 * keepOpen is true.
	 */
	public Intent getNotificationIntent(Context context, int notificationId, Map<String, String> map, boolean keepOpen) {
		noOp();
		this.notificationId = notificationId;
		NotificationIntentCreator c = new NotificationIntentCreator(context, notificationId, map);
		// invoke() must run before the getters below, which read what it produced.
		c.invoke();
		String notificationType = c.getKey();
		String notificationAlertId = c.getId();
		Intent pushIntent = c.getNotificationIntent();
		Intent landingIntent;
		int seed;

		// If the creator built no intent, the landing page becomes the default target, with an
		// integer extra of 500.
		if (pushIntent == null){
			landingIntent = new Intent(context, LandingPageActivity.class);
			seed = StringDecoder.split();
			landingIntent.putExtra(StringDecoder.split(seed * 2 % seed == 0 ? "" : StringDecoder.split("", 23), 3), 500);
		}else{
			landingIntent = pushIntent;
		}

		// Computed once and reused in the fallback test below.
		boolean isMatchedSubscriberID = this.isSubscriberMatch(context,map);

		// Any one of the four conditions discards the intent chosen above, including the creator's
		// extras, and rebuilds a fresh landing-page intent.
		if (OndotAuthObject.getOndotCookie(context).equalsIgnoreCase("") || !isMatchedSubscriberID || MCSApplicationInstance.getCurrentActivity() == null  || !MCSApplicationInstance.isAppRunning()) {
			landingIntent = new Intent(context, LandingPageActivity.class);
			seed = StringDecoder.split();
			landingIntent.putExtra(StringDecoder.split(seed * 3 % seed == 0 ? "" : StringDecoder.split("", 69), 112), true);
			seed = StringDecoder.split();
			landingIntent.putExtra(StringDecoder.split(seed * 3 % seed == 0 ? "" : StringDecoder.split("", 40), -115), true);
			seed = StringDecoder.split();
			landingIntent.putExtra(StringDecoder.split(seed * 2 % seed == 0 ? "" : StringDecryptor.equals(91, ""), 4), 500);
		}
		// CLEAR_TOP makes an existing instance of the target activity in the task come forward
		// with the activities above it finished, rather than stacking a new copy.
		landingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if(keepOpen) {
			seed = StringDecoder.split();
			landingIntent.putExtra(StringDecoder.split(seed * 2 % seed != 0 ? StringDecryptor.equals(101, "") : "", 56), true);
			seed = StringDecoder.split();
			// Both the key check and the null check must pass. A key mapped to a null value is
			// skipped, so putExtra never receives a null payload value.
			if(map.containsKey(StringDecoder.split(seed * 4 % seed != 0 ? StringDecoder.split("", 36) : "", 165))) {
				seed = StringDecoder.split();
				if (map.get(StringDecoder.split(seed * 4 % seed != 0 ? StringDecryptor.equals(4, "") : "", 645)) != null) {
					seed = StringDecoder.split();
					String extraKey = StringDecoder.split(seed * 2 % seed != 0 ? StringDecoder.split("", 53) : "", 8);
					seed = StringDecoder.split();
					landingIntent.putExtra(extraKey, map.get(StringDecoder.split(seed * 5 % seed != 0 ? StringDecryptor.equals(88, "") : "", 193)));
				}
			}
			seed = StringDecoder.split();
			if(map.containsKey(StringDecoder.split(seed * 3 % seed != 0 ? StringDecoder.split("", 53) : "", 3))) {
				seed = StringDecoder.split();
				if (map.get(StringDecoder.split(seed * 2 % seed != 0 ? StringDecryptor.equals(23, "") : "", 156)) != null) {
					seed = StringDecoder.split();
					String extraKey = StringDecoder.split(seed * 4 % seed != 0 ? StringDecoder.split("", 30) : "", 3);
					seed = StringDecoder.split();
					landingIntent.putExtra(extraKey, map.get(StringDecoder.split(seed * 4 % seed != 0 ? StringDecoder.split("", 31) : "", 119)));
				}
			}


			// The alert id is attached only when a notification type is also present. An id
			// without a type is dropped.
			if (!TextUtils.isEmpty(notificationType)) {
				seed = StringDecoder.split();
				landingIntent.putExtra(StringDecoder.split(seed * 5 % seed == 0 ? "" : StringDecoder.split("", 57), 301), notificationType);
				if (!TextUtils.isEmpty(notificationAlertId)) {
					seed = StringDecoder.split();
					landingIntent.putExtra(StringDecoder.split(seed * 2 % seed != 0 ? StringDecoder.split("", 11) : "", 6), notificationAlertId);
				}
			}
		}
		return landingIntent;
	}

	private static void noOp() {

	}

	/*
	 * check if subscriberID exists in payload. If so check if it is sequal to
	 * the subscriberID
	 */
	private boolean isSubscriberMatch(Context context, Map<String, String> map) {
		// Returns true only when all of these hold: the payload has the key, its value is
		// non-empty, the stored permanent subscriber credential is non-empty, and the two are
		// equal ignoring case. For example, a payload value "ab12" against a stored "AB12"
		// matches. A payload without the key returns false, which sends the caller to the
		// landing-page fallback.
		int seed = StringDecryptor.equals();
		if (map.containsKey(StringDecryptor.equals(164,seed * 4 % seed == 0?"":StringDecryptor.equals(99, "")))) {
			seed = StringDecryptor.equals();
			if (!TextUtils.isEmpty(map.get(StringDecryptor.equals(5,seed * 2 % seed != 0?StringDecoder.split("", 113):"")))
					&& !TextUtils.isEmpty(MCSUserModel
							.getSharedInstance(context)
							.getUniqueSubscriberCredentialsPermanent())) {
				seed = StringDecryptor.equals();
				// This get cannot return null here, because the isEmpty check above already
				// rejected a missing value.
				if (map.get(StringDecryptor.equals(-93,seed * 2 % seed != 0?StringDecoder.split("", 8):""))
						.equalsIgnoreCase(
								MCSUserModel.getSharedInstance(context)
										.getUniqueSubscriberCredentialsPermanent())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns the given intent unchanged when action is null or its button id equals either of the
	 * two compared ids. Otherwise it returns a new InstantAccessActivity intent, and the given
	 * intent's extras are not carried over. baseRealTimeModel must be non-null, since getCategory
	 * is called on it unconditionally; both callers only pass a non-null model.
	 */
	private Intent buildInstantAccessIntent(Intent landingIntent, Context context, DeniedTransactionAlertModel baseRealTimeModel, ButtonAction action) {

		if (action!=null) {
			int seed = StringDecoder.split();
			if (!StringDecoder.split(seed * 4 % seed == 0?"":StringDecryptor.equals(6,""),80).equalsIgnoreCase(action.getButtonId())) {
				seed = StringDecoder.split();
				if (!StringDecoder.split(seed * 4 % seed == 0?"":StringDecoder.split("", 77),8).equalsIgnoreCase(action.getButtonId())){
					landingIntent = new Intent(context, InstantAccessActivity.class);
					seed = StringDecoder.split();
					// Uses the field rather than a parameter, so callers must set notificationId
					// first.
					landingIntent.putExtra(StringDecoder.split(seed * 2 % seed == 0?"":StringDecryptor.equals(5,""),151),this.notificationId);
					seed = StringDecoder.split();
					String tag = StringDecoder.split(seed * 4 % seed != 0?StringDecryptor.equals(120,""):"",4);
					seed = StringDecoder.split();
					logger.debug(tag,StringDecoder.split(seed * 2 % seed != 0?StringDecryptor.equals(14,""):"",-110)+this.notificationId);
					seed = StringDecoder.split();
					landingIntent.putExtra(StringDecoder.split(seed * 4 % seed == 0?"":StringDecoder.split("", 35),6),false);
					seed = StringDecoder.split();
					landingIntent.putExtra(StringDecoder.split(seed * 3 % seed == 0?"":StringDecoder.split("", 33),1365),baseRealTimeModel);
					seed = StringDecoder.split();
					landingIntent.putExtra(StringDecoder.split(seed * 2 % seed != 0?StringDecoder.split("", 71):"",162),action.getDisplayLabel());
					// A category equal to the compared value takes a shorter path. It adds a fixed
					// string extra and the action op id, then returns before the location, second
					// model and category extras are added.
					if (!TextUtils.isEmpty(baseRealTimeModel.getCategory())) {
						seed = StringDecoder.split();
						if (StringDecoder.split(seed * 5 % seed == 0?"":StringDecryptor.equals(9,""),90).equalsIgnoreCase(baseRealTimeModel.getCategory())) {
							seed = StringDecoder.split();
							String extraKey = StringDecoder.split(seed * 5 % seed == 0?"":StringDecryptor.equals(122,""),2);
							seed = StringDecoder.split();
							landingIntent.putExtra(extraKey,StringDecoder.split(seed * 5 % seed != 0?StringDecoder.split("", 29):"",5));
							seed = StringDecoder.split();
							landingIntent.putExtra(StringDecoder.split(seed * 3 % seed != 0?StringDecoder.split("", 36):"",-82),action.getActionOpId());
							return landingIntent;
						}
					}
					// General path, for any other or empty category.
					seed = StringDecoder.split();
					landingIntent.putExtra(StringDecoder.split(seed * 5 % seed != 0?StringDecoder.split("", 60):"",403),action.getActionOpId());
					seed = StringDecoder.split();
					landingIntent.putExtra(StringDecoder.split(seed * 2 % seed != 0?StringDecoder.split("", 80):"",101),baseRealTimeModel.getSendLocation());
					seed = StringDecoder.split();
					landingIntent.putExtra(StringDecoder.split(seed * 5 % seed == 0?"":StringDecryptor.equals(58,""),6),baseRealTimeModel);
					seed = StringDecoder.split();
					landingIntent.putExtra(StringDecoder.split(seed * 4 % seed != 0?StringDecoder.split("", 17):"",85),baseRealTimeModel.getCategory());
				}
			}
		}
		return landingIntent;
	}


    /**
     * Delegates with the message's data map. It returns null only when the caught exception
     * occurs.
     */
    public Intent getNotificationIntent(Context context,int notificationId,RemoteMessage remoteMessage, boolean keepOpen){

        try {
            Map<String,String>  map = remoteMessage.getData();
            return getNotificationIntent(context,notificationId,map, keepOpen);
        } catch (NotificationIntentValidater$IOException e) {
            return null;
        }
	}



	/**
	 * The cast assumes the push model is a DeniedTransactionAlertModel; any other type throws
	 * ClassCastException. The result starts as a landing-page intent and changes to a
	 * transaction-detail or instant-access intent when the alert carries a transaction id.
	 */
	public Intent getOtoNotificationIntent(Context context,PushNotificationHtmlViewModel baseModel,ButtonAction buttonAction){
		DeniedTransactionAlertModel realTimeModel = (DeniedTransactionAlertModel)baseModel.getPushNotificationModel();
		String notificationKey = "";
		String transactionReferenceId = "";
		// Set before buildInstantAccessIntent, which reads the field.
		notificationId = baseModel.getNotificationId();
		int seed;

		Intent pushIntent = new Intent(context, LandingPageActivity.class);

		// The transaction id is saved against the notification id. It also becomes the detail
		// screen's extra, and later the transaction reference extra.
		if(realTimeModel != null && realTimeModel.getTid() != null) {
			seed = StringDecoder.split();
			notificationKey = StringDecoder.split(seed * 2 % seed == 0?"":StringDecoder.split("", 67),583);
			noOp();
			transactionReferenceId = realTimeModel.getTid();
			PushUtility.saveTransactionReferenceIdForNotification(context, transactionReferenceId,
				notificationId);
			pushIntent = new Intent(context, TransactionDetailActivity.class);
			seed = StringDecoder.split();
			pushIntent.putExtra(StringDecoder.split(seed * 3 % seed == 0?"":StringDecryptor.equals(63,""),77), 500);
			seed = StringDecoder.split();
			pushIntent.putExtra(StringDecoder.split(seed * 4 % seed == 0?"":StringDecryptor.equals(3,""),23), realTimeModel.getTid());
			if(baseModel.isActionNotification()){
				pushIntent = buildInstantAccessIntent(pushIntent,context,realTimeModel,buttonAction);
			}
		}

		// Checks the subscriber inline from the model's sid, with the same rule as
		// isSubscriberMatch: both values are non-empty and equal ignoring case.
		boolean isMatched = false;
		if (realTimeModel != null && realTimeModel.getSid() != null) {
			if (!TextUtils.isEmpty(realTimeModel.getSid())
					&& !TextUtils.isEmpty(MCSUserModel
							.getSharedInstance(context)
							.getUniqueSubscriberCredentialsPermanent())
					&& realTimeModel.getSid().equalsIgnoreCase(
							MCSUserModel.getSharedInstance(context)
									.getUniqueSubscriberCredentialsPermanent())) {
				isMatched = true;
			}
		}

		// Unlike the map-based method, this fallback also carries notificationId. For action
		// notifications it still goes through buildInstantAccessIntent, so a qualifying button can
		// open InstantAccessActivity even here.
		if (OndotAuthObject.getOndotCookie(context).equalsIgnoreCase("") || !isMatched || MCSApplicationInstance.getCurrentActivity() == null || !MCSApplicationInstance.isAppRunning()) {
			pushIntent = new Intent(context, LandingPageActivity.class);
			seed = StringDecoder.split();
			pushIntent.putExtra(StringDecoder.split(seed * 4 % seed != 0?StringDecryptor.equals(32,""):"",6), true);
			seed = StringDecoder.split();
			pushIntent.putExtra(StringDecoder.split(seed * 4 % seed != 0?StringDecryptor.equals(103,""):"",-27), true);
			seed = StringDecoder.split();
			pushIntent.putExtra(StringDecoder.split(seed * 3 % seed != 0?StringDecoder.split("", 20):"",54), 500);
			seed = StringDecoder.split();
			pushIntent.putExtra(StringDecoder.split(seed * 5 % seed != 0?StringDecryptor.equals(73,""):"",5), notificationId);
			if(baseModel.isActionNotification() && realTimeModel != null){
				pushIntent = buildInstantAccessIntent(pushIntent,context,realTimeModel,buttonAction);
			}
		}

		// Added after the fallback so the sid survives whichever intent was chosen.
		if (realTimeModel != null && realTimeModel.getSid() != null) {
			seed = StringDecoder.split();
			pushIntent.putExtra(StringDecoder.split(seed * 3 % seed == 0?"":StringDecryptor.equals(26,""),663), realTimeModel.getSid());
		}

		pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// notificationKey is non-empty only when the transaction-id branch ran, so these extras
		// follow that branch even if the fallback replaced the intent. For example, an alert with
		// tid "T1" and a mismatched sid yields the landing intent with its fallback extras, plus
		// the key and "T1".
		if (!TextUtils.isEmpty(notificationKey)) {
			seed = StringDecoder.split();
			pushIntent.putExtra(StringDecoder.split(seed * 4 % seed == 0?"":StringDecryptor.equals(119,""),78), notificationKey);

			// include the transaction reference id
			if (!TextUtils.isEmpty(transactionReferenceId)) {
				seed = StringDecoder.split();
				pushIntent.putExtra(StringDecoder.split(seed * 3 % seed == 0?"":StringDecoder.split("", 13),14), transactionReferenceId);
			}
		}

        // The merchant class and its id are each added only when non-empty, independent of the
        // target screen.
        if (realTimeModel != null && !TextUtils.isEmpty(realTimeModel.getMerchantClass())) {
            seed = StringDecoder.split();
            pushIntent.putExtra(StringDecoder.split(seed * 4 % seed == 0?"":StringDecoder.split("", 86),20), realTimeModel.getMerchantClass());
        }

        // include merchantClassId
        if (realTimeModel != null && !TextUtils.isEmpty(realTimeModel.getMerchantClassId())) {
            seed = StringDecoder.split();
            pushIntent.putExtra(StringDecoder.split(seed * 4 % seed == 0?"":StringDecryptor.equals(79,""),56), realTimeModel.getMerchantClassId());
        }
		return pushIntent;
	}
}
