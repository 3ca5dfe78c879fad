/*
 * Turns the data map of a received Firebase push message into a notification model, then supplies
 * what a notification builder needs: HTML message text, a large-icon bitmap, a content intent and
 * per-button actions. The constructor assigns a time-based notification id and, if the map is
 * non-empty, runs handleData. handleData serializes the map with Gson and parses it into either a
 * posted-transaction model or a denied-transaction alert model, turning a JSON-encoded button list
 * into a real array first. The parsed model stays in pushModel for the getters and
 * setActionIntent. actionNotified and selectedAction are set during parsing and action building,
 * and they decide which intent getNotificationIntent returns, so call setActionIntent before
 * getNotificationIntent.
 */
package com.beltera.mcs.push.viewmodel;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.push.model.ButtonAction;
import com.beltera.mcs.push.model.DeniedTransactionAlertModel;
import com.beltera.mcs.push.model.PostedTransactionModel;
import com.beltera.mcs.push.model.PushNotificationModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.PushClickActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class PushNotificationHtmlViewModel {

    /**
     * Model filled by parseModel; stays null when the constructor receives a null or empty data
     * map.
     */
    private PushNotificationModel pushModel;
    private MCSLogger logger = new MCSLogger();
    private Context context;
    private RemoteMessage remoteMessage;
    /**
     * Also used as the PendingIntent request-code base and stored in shared preferences by
     * addActionNotifications.
     */
    private int notificationId;
    /**
     * Becomes true when the payload carries the button-list key or a button matches a handled id;
     * it switches getNotificationIntent to the button-specific intent.
     */
    private boolean actionNotified = false;
    private NotificationIntentValidater intentValidater = new NotificationIntentValidater();

    /**
     * Button action used to build the notification intent
     */
    private ButtonAction selectedAction;

    /**
     * First derives a type code pc: it is set only when the checked key is present with a non-null
     * value equal to filter. Comparing pc to a fixed string then picks the posted-transaction
     * model; every other payload becomes a denied-transaction alert.
     */
    private void handleData(Map<String, String> data) {
        Gson gson = new Gson();
        String filter = StringDecryptor.decrypt(6, StringDecryptor.seed() * 4 % StringDecryptor.seed() == 0 ? "" : StringDecoder.decode("", 47));
        String pc = "";

        if (data.containsKey(StringDecryptor.decrypt(3233, StringDecryptor.seed() * 4 % StringDecryptor.seed() != 0 ? StringDecryptor.decrypt(7, "") : ""))
                && data.get(StringDecryptor.decrypt(4, StringDecryptor.seed() * 3 % StringDecryptor.seed() != 0 ? StringDecryptor.decrypt(111, "") : "")) != null) {
            if (filter.equals(data.get(StringDecryptor.decrypt(52, StringDecryptor.seed() * 5 % StringDecryptor.seed() == 0 ? "" : StringDecoder.decode("", 36))))) {
                pc = StringDecryptor.decrypt(18, StringDecryptor.seed() * 2 % StringDecryptor.seed() != 0 ? StringDecoder.decode("", 76) : "");
            }
        }

        // At this point every value is a string, so a nested button list is still JSON text inside
        // a string field.
        String payload = gson.toJson(data);

        if (pc.equals(StringDecryptor.decrypt(-104, StringDecryptor.seed() * 5 % StringDecryptor.seed() != 0 ? StringDecryptor.decrypt(68, "") : ""))) {
            parseModel(payload, PostedTransactionModel.class);
        }
        else {
            if (data.containsKey(StringDecryptor.decrypt(1435, StringDecryptor.seed() * 2 % StringDecryptor.seed() == 0 ? "" : StringDecryptor.decrypt(49, "")))) {
                // The payload is re-read as a mutable JsonObject so the string-valued button list
                // can be replaced by a real array, which Gson needs to fill a list field in the
                // model.
                JsonObject jsonObject = gson.fromJson(payload, JsonObject.class);

                String actions = data.get(StringDecryptor.decrypt(6, StringDecryptor.seed() * 5 % StringDecryptor.seed() == 0 ? "" : StringDecryptor.decrypt(67, "")));

                if (!TextUtils.isEmpty(actions)) {
                    Type type = new TypeToken<List<ButtonAction>>() {
                    }.getType();
                    // Round-trips through ButtonAction to get a tree. If actions holds the text
                    // null, fromJson returns null, toJsonTree yields JsonNull, isJsonArray is
                    // false and the null branch runs.
                    List<ButtonAction> actionsList = gson.fromJson(actions, type);
                    JsonElement actionElement = gson.toJsonTree(actionsList, type);

                    if (!actionElement.isJsonArray()) {
                        jsonObject.add(StringDecryptor.decrypt(5, StringDecryptor.seed() * 2 % StringDecryptor.seed() != 0 ? StringDecoder.decode("", 41) : ""), null);
                    }
                    else {
                        JsonArray actionArray = actionElement.getAsJsonArray();
                        jsonObject.add(StringDecryptor.decrypt(104, StringDecryptor.seed() * 2 % StringDecryptor.seed() == 0 ? "" : StringDecoder.decode("", 57)), actionArray);
                    }
                    // Re-serialized so parseModel sees the array form instead of the original
                    // string.
                    payload = gson.toJson(jsonObject);
                }

                // Set whenever the key is present, even when the actions string is empty and
                // nothing was merged.
                actionNotified = true;
            }
            // Reached for every non-posted payload, with or without buttons.
            parseModel(payload, DeniedTransactionAlertModel.class);
        }
    }

    /**
     * Adds one notification action per button, each backed by its own PendingIntent. The request
     * code is notificationId + i, so with id 1000 and three buttons the codes are 1000, 1001 and
     * 1002. Distinct codes keep FLAG_UPDATE_CURRENT from merging intents that differ only in
     * extras.
     */
    private void addActionNotifications(List<ButtonAction> actionList, DeniedTransactionAlertModel model, Context context, NotificationCompat.Builder builder) {
        // A null list adds nothing; an empty list simply runs the loop zero times.
        if (actionList == null) {
            return;
        }

        for (int i = 0; i < actionList.size(); i++) {
            ButtonAction action = actionList.get(i);
            Intent intent = new Intent(context, PushClickActivity.class);

            // The same id is written once per button; commit is synchronous, so the value is
            // stored before the PendingIntent is built.
            SharedPreferences preferences = context.getSharedPreferences(StringDecryptor.decrypt(245, StringDecryptor.seed() * 5 % StringDecryptor.seed() != 0 ? StringDecoder.decode("", 67) : ""), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(StringDecryptor.decrypt(4, StringDecryptor.seed() * 4 % StringDecryptor.seed() == 0 ? "" : StringDecoder.decode("", 67)), notificationId);
            editor.commit();

            // Branch for one fixed category; inside it, only the listed button ids get special
            // extras.
            if (!(TextUtils.isEmpty(model.getCategory()))
                    && StringDecryptor.decrypt(74, StringDecryptor.seed() * 3 % StringDecryptor.seed() != 0 ? StringDecoder.decode("", 20) : "").equalsIgnoreCase(model.getCategory())) {

                if (!(TextUtils.isEmpty(action.getButtonId()))
                        && (StringDecryptor.decrypt(901, StringDecryptor.seed() * 3 % StringDecryptor.seed() == 0 ? "" : StringDecryptor.decrypt(68, "")).equalsIgnoreCase(action.getButtonId())
                        || StringDecryptor.decrypt(783, StringDecryptor.seed() * 2 % StringDecryptor.seed() == 0 ? "" : StringDecoder.decode("", 52)).equalsIgnoreCase(action.getButtonId()))) {
                    // Each matching button overwrites selectedAction, so the last match in list
                    // order is the one getNotificationIntent uses.
                    logger.debug(StringDecryptor.decrypt(6, StringDecryptor.seed() * 2 % StringDecryptor.seed() != 0 ? StringDecryptor.decrypt(5, "") : ""), StringDecryptor.decrypt(5, StringDecryptor.seed() * 5 % StringDecryptor.seed() == 0 ? "" : StringDecryptor.decrypt(2, "")) + action.getButtonId());
                    actionNotified = true;
                    selectedAction = action;
                    intent.putExtra(StringDecryptor.decrypt(143, StringDecryptor.seed() * 2 % StringDecryptor.seed() == 0 ? "" : StringDecoder.decode("", 86)), true);
                    intent.putExtra(StringDecryptor.decrypt(89, StringDecryptor.seed() * 3 % StringDecryptor.seed() != 0 ? StringDecryptor.decrypt(4, "") : ""), StringDecryptor.decrypt(-78, StringDecryptor.seed() * 3 % StringDecryptor.seed() != 0 ? StringDecryptor.decrypt(124, "") : ""));
                    intent.putExtra(StringDecryptor.decrypt(131, StringDecryptor.seed() * 4 % StringDecryptor.seed() == 0 ? "" : StringDecoder.decode("", 49)), action.getDisplayLabel());
                }
                else if (!(TextUtils.isEmpty(action.getButtonId()))
                        && StringDecryptor.decrypt(-18, StringDecryptor.seed() * 3 % StringDecryptor.seed() == 0 ? "" : StringDecryptor.decrypt(84, "")).equalsIgnoreCase(action.getButtonId())
                        && StringDecryptor.decrypt(5, StringDecryptor.seed() * 4 % StringDecryptor.seed() != 0 ? StringDecoder.decode("", 52) : "").equalsIgnoreCase(action.getButtonId())) {
                    // This action opens its own intent and skips the shared extras below
                    Intent otoIntent = intentValidater.getOtoNotificationIntent(context, this, action);
                    // Uses notificationId itself, not notificationId + i, as the request code;
                    // FLAG_IMMUTABLE satisfies the explicit mutability flag newer Android versions
                    // require.
                    PendingIntent otoPIntent = PendingIntent.getActivity(context, notificationId, otoIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.addAction(0, action.getDisplayLabel(), otoPIntent);
                    // Skips the shared extras and the second addAction, so this button gets
                    // exactly one action.
                    continue;
                }
            }
            else if (!TextUtils.isEmpty(model.getCategory())) {

                // Second category: only one button id gets the flag, op-id and label extras here;
                // other buttons fall through with just the shared extras.
                if (StringDecryptor.decrypt(1107, StringDecryptor.seed() * 2 % StringDecryptor.seed() != 0 ? StringDecoder.decode("", 45) : "").equalsIgnoreCase(model.getCategory())
                        && !TextUtils.isEmpty(action.getButtonId())) {
                    if (StringDecryptor.decrypt(38, StringDecryptor.seed() * 3 % StringDecryptor.seed() == 0 ? "" : StringDecoder.decode("", 94)).equalsIgnoreCase(action.getButtonId())) {
                        logger.debug(StringDecryptor.decrypt(3, StringDecryptor.seed() * 5 % StringDecryptor.seed() != 0 ? StringDecryptor.decrypt(95, "") : ""), StringDecryptor.decrypt(-41, StringDecryptor.seed() * 3 % StringDecryptor.seed() == 0 ? "" : StringDecoder.decode("", 104)) + action.getButtonId());
                        actionNotified = true;
                        selectedAction = action;
                        intent.putExtra(StringDecryptor.decrypt(13, StringDecryptor.seed() * 3 % StringDecryptor.seed() == 0 ? "" : StringDecoder.decode("", 83)), true);
                        intent.putExtra(StringDecryptor.decrypt(207, StringDecryptor.seed() * 2 % StringDecryptor.seed() != 0 ? StringDecryptor.decrypt(105, "") : ""), StringDecryptor.decrypt(3, StringDecryptor.seed() * 2 % StringDecryptor.seed() == 0 ? "" : StringDecoder.decode("", 94)));
                        intent.putExtra(StringDecryptor.decrypt(943, StringDecryptor.seed() * 3 % StringDecryptor.seed() == 0 ? "" : StringDecryptor.decrypt(13, "")), action.getActionOpId());
                        intent.putExtra(StringDecryptor.decrypt(-56, StringDecryptor.seed() * 4 % StringDecryptor.seed() != 0 ? StringDecryptor.decrypt(116, "") : ""), action.getDisplayLabel());
                    }
                }
            }

            // Every button that did not hit continue reaches these extras, including buttons no
            // branch matched; those still get an action opening PushClickActivity.
            intent.putExtra(StringDecryptor.decrypt(84, StringDecryptor.seed() * 4 % StringDecryptor.seed() == 0 ? "" : StringDecryptor.decrypt(39, "")), notificationId);
            intent.putExtra(StringDecryptor.decrypt(90, StringDecryptor.seed() * 5 % StringDecryptor.seed() == 0 ? "" : StringDecryptor.decrypt(77, "")), action.getActionOpId());
            intent.putExtra(StringDecryptor.decrypt(4, StringDecryptor.seed() * 4 % StringDecryptor.seed() == 0 ? "" : StringDecryptor.decrypt(58, "")), model.getSendLocation());
            intent.putExtra(StringDecryptor.decrypt(2065, StringDecryptor.seed() * 5 % StringDecryptor.seed() == 0 ? "" : StringDecoder.decode("", 66)), model);

            // The per-index request code keeps each button's extras distinct under
            // FLAG_UPDATE_CURRENT.
            PendingIntent approvePIntent = PendingIntent.getActivity(context, notificationId + i, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            builder.addAction(0, action.getDisplayLabel(), approvePIntent);
        }
    }

    /**
     * Sends a broadcast with the location flag and model. setPackage limits delivery to this app,
     * the category is the package name, and receivers must hold the permission named by the
     * package name plus a fixed suffix.
     */
    private void sendBroadcastIntent(Context context, DeniedTransactionAlertModel model) {
        Intent intent = new Intent(StringDecryptor.decrypt(6, StringDecryptor.seed() * 3 % StringDecryptor.seed() == 0 ? "" : StringDecryptor.decrypt(82, "")));
        intent.addCategory(context.getPackageName());
        intent.putExtra(StringDecryptor.decrypt(3213, StringDecryptor.seed() * 5 % StringDecryptor.seed() == 0 ? "" : StringDecryptor.decrypt(103, "")), model.getSendLocation());
        intent.putExtra(StringDecryptor.decrypt(3, StringDecryptor.seed() * 2 % StringDecryptor.seed() != 0 ? StringDecoder.decode("", 45) : ""), model);
        intent.setPackage(context.getApplicationContext().getPackageName());
        context.sendBroadcast(intent, context.getPackageName() + StringDecryptor.decrypt(134, StringDecryptor.seed() * 3 % StringDecryptor.seed() == 0 ? "" : StringDecryptor.decrypt(125, "")));
    }

    /**
     * Stores the result in the field and returns it through an unchecked cast; the field keeps
     * whatever Gson produced for the given class.
     */
    private <T extends PushNotificationModel> T parseModel(String pushModel, Class<T> modelType) {
        Gson gson = new Gson();
        this.pushModel = gson.fromJson(pushModel, modelType);
        return (T) this.pushModel;
    }

    /**
     * Picasso's get() loads synchronously and Picasso rejects it on the main thread, so this must
     * run on a background thread. Any exception leaves bitmap null and falls through to the
     * fallback.
     */
    private Bitmap loadBitmap(Context context, String imageUrl, String merchantType) {
        Bitmap bitmap = null;
        if (imageUrl != null && !imageUrl.isEmpty()) {
            try {
                bitmap = Picasso.get()
                        .load(imageUrl)
                        .get();

            }
            catch (Exception e) {
                StringDecoder.decode(StringDecoder.seed() * 5 % StringDecoder.seed() != 0 ? StringDecoder.decode("", 19) : "", 1221);
                new StringBuilder()
                        .append(StringDecoder.decode(StringDecoder.seed() * 3 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 84), -5))
                        .append(e.toString());
            }
        }
        // Also covers a null or empty URL: the merchant-type vector logo is used as the icon.
        if (bitmap == null) {
            bitmap = OnDotAppUtils.getBitmapFromVectorDrawable(OnDotAppUtils.getMerchantLogoForNotification(context, merchantType));
        }
        return bitmap;
    }


    /**
     *
     * @param notificationContext Context
     * @param pushMessage received push message
     */
    public PushNotificationHtmlViewModel(Context notificationContext, RemoteMessage pushMessage) {
        context = notificationContext;
        remoteMessage = pushMessage;
        // Casting the millisecond time to int keeps only its low 32 bits, so the id can be
        // negative and differs between messages received at different milliseconds.
        notificationId = (int) Calendar.getInstance().getTimeInMillis();

        // With a null or empty map, handleData is skipped: pushModel stays null and actionNotified
        // stays false.
        if ((pushMessage != null) && (pushMessage.getData() != null)
                && (pushMessage.getData().size() > 0)) {
            handleData(pushMessage.getData());
        }
    }

    /**
     * Reads the image URL and merchant type from the parsed model; the catch branch returns null
     * instead of a bitmap.
     */
    public Bitmap getBitMap(Context context) {
        try {
            return loadBitmap(context, pushModel.getImageUrl(), pushModel.getMerchantTypeCode());
        }
        catch (PushNotificationHtmlViewModel$NullPointerException e) {
            return null;
        }
    }

    /**
     * Returns the model's HTML message text; the catch branch returns null.
     */
    public String getMessage() {
        try {
            return pushModel.getMessageHtml();
        }
        catch (PushNotificationHtmlViewModel$NullPointerException e) {
            return null;
        }
    }

    public int getNotificationId() {
        return notificationId;
    }

    /**
     * Without an action flag, builds the default intent from the raw message. Otherwise builds the
     * button-specific intent from selectedAction, which is null unless setActionIntent found a
     * matching button.
     */
    public Intent getNotificationIntent() {
        try {
            if (!actionNotified) {
                return intentValidater.getNotificationIntent(context, notificationId, remoteMessage, true);
            }
            else {
                return intentValidater.getOtoNotificationIntent(context, this, selectedAction);
            }
        }
        catch (PushNotificationHtmlViewModel$NullPointerException e) {
            return null;
        }
    }

    public boolean isActionNotification() {
        return actionNotified;
    }

    public void setActionIntent(Context context, NotificationCompat.Builder builder) {
        // Treats the parsed model as a denied-transaction alert; a null model gives a null list,
        // so no actions are added.
        DeniedTransactionAlertModel model = (DeniedTransactionAlertModel) pushModel;

        List<ButtonAction> actionList = model == null ? null : model.getButtonAction();

        addActionNotifications(actionList, model, context, builder);


        // Broadcasts only when the list is non-null, empty, and sendLocation is true; a missing
        // list never broadcasts.
        if ((actionList != null) && (actionList.isEmpty() && model.getSendLocation())) {
            // No actions but location is requested: notify listeners by broadcast
            logger.debug(StringDecryptor.decrypt(16, StringDecryptor.seed() * 5 % StringDecryptor.seed() != 0 ? StringDecoder.decode("", 65) : ""), StringDecryptor.decrypt(391, StringDecryptor.seed() * 5 % StringDecryptor.seed() != 0 ? StringDecoder.decode("", 42) : "") + actionList);
            sendBroadcastIntent(context, model);
        }
    }

    /**
     * The caller's target type decides the unchecked cast; a mismatch shows up as a
     * ClassCastException where the result is assigned.
     */
    public <T extends PushNotificationModel> T getPushNotificationModel() {
        return (T)pushModel;
    }

}
