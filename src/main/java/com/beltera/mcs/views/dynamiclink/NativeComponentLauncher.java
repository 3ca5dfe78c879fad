/*
 * Turns a request string into one native Android action and reports the outcome through a
 * NativeComponentListener. showNativeComponent parses the string into a map with
 * OndotJSONUtils.toMap and reads a type and an id with getStringValue. It then hands the map to
 * the first handler whose type matches: popup, link, email, date picker, spinner, image intent,
 * contacts, scan card or scan eligibility. Most handlers read a nested payload map, copy its
 * values into effectively final locals and post the final UI call to the main looper. Date
 * selections and popup errors become response strings through DynamicLinkManager, and getInstance
 * keeps one shared instance with no per-request fields.
 */
package com.beltera.mcs.views.dynamiclink;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.DatePicker;

import androidx.core.content.FileProvider;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.scancard.ScanCardManager;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;


/**
 * Per-request data travels only through method parameters and lambda captures. The only fields are
 * the two request codes, the class name, the logger and the static singleton.
 */
public class NativeComponentLauncher {

    /**
     * Request code shared by the permission request in getPickImageChooserIntent and by the intent
     * launch in startImageChooser.
     */
    public static final int CAMERA_CAPTURE = 10003;
    /**
     * Request code for the permission request in getPhoneContacts; that method returns right after
     * asking, so no contacts are read in the same call.
     */
    public static final int READ_CONTACTS = 10006;
    /**
     * Tag passed as the first argument to logger.debug.
     */
    private final String className = NativeComponentLauncher.class.getName();
    private MCSLogger logger = new MCSLogger();
    /**
     * Created lazily by getInstance under the class lock; it is package-visible, so other classes
     * in this package can read or replace it directly.
     */
    static NativeComponentLauncher instance;

    /**
     * Runs from a Runnable that showNativeComponent posts, so it executes outside that method's
     * try block. The cast requires the context to be an Activity.
     */
    private void startPhoneContacts(Context context, HashMap<String, Object> params, NativeComponentListener componentListener){
        getPhoneContacts((Activity) context, params, componentListener);
    }

    /**
     * Same Activity requirement as startPhoneContacts; runs on the main thread and forwards to
     * openScanCard.
     */
    private void startScanCard(Context context, HashMap<String, Object> params, NativeComponentListener componentListener) {
        openScanCard((Activity) context, params, componentListener);
    }

    /**
     * Acts only when the record holds a HashMap under its payload key. A missing, null or
     * non-Boolean loading flag leaves isLoading false, so handleSpinner then receives false.
     */
    private void requestSpinner(HashMap<String, Object> recordMap, NativeComponentListener componentListener) {
        int check;
        // Three checks guard the cast below: the key is present, its value is not null and the
        // value is a HashMap. If any check fails, nothing is posted and the listener is not
        // called.
        if (recordMap.containsKey(StringDecoder.split((check = StringDecoder.split()) * 5 % check == 0 ? ""
                : StringDecoder.split("", 87), -72))
                && recordMap.get(StringDecoder.split((check = StringDecoder.split()) * 2 % check != 0
                ? StringDecryptor.equals(126, "") : "", -47)) != null
                && recordMap.get(StringDecoder.split((check = StringDecoder.split()) * 2 % check == 0 ? ""
                : StringDecoder.split("", 65), 88)) instanceof HashMap) {
            HashMap<String, Object> payload = (HashMap<String, Object>) recordMap.get(StringDecoder.split(
                    (check = StringDecoder.split()) * 5 % check != 0 ? StringDecoder.split("", 1) : "", 5));
            boolean isLoading = false;
            // A flag that is present but not a Boolean is skipped instead of cast, so it cannot
            // throw ClassCastException.
            if (payload.containsKey(StringDecoder.split((check = StringDecoder.split()) * 2 % check == 0 ? ""
                    : StringDecryptor.equals(50, ""), -44))
                    && payload.get(StringDecoder.split((check = StringDecoder.split()) * 5 % check != 0
                    ? StringDecryptor.equals(97, "") : "", 126)) != null
                    && payload.get(StringDecoder.split((check = StringDecoder.split()) * 3 % check != 0
                    ? StringDecoder.split("", 57) : "", 107)) instanceof Boolean) {
                isLoading = (boolean) payload.get(StringDecoder.split((check = StringDecoder.split()) * 5 % check == 0
                        ? "" : StringDecoder.split("", 105), 6));
            }

            // Copied into an effectively final local because isLoading is reassigned above, and a
            // lambda may only capture effectively final variables.
            boolean finalIsLoading = isLoading;
            // showSpinner runs later on the main thread, so requestSpinner returns before
            // handleSpinner is invoked.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> showSpinner(componentListener, finalIsLoading));
        }
    }

    /**
     * Runs on the calling thread rather than being posted. A null listener is skipped instead of
     * dereferenced.
     */
    private void sendScanEligibility(NativeComponentListener componentListener, String type, String id) {
        if (componentListener != null) {
            componentListener.sendCallbackIsScanEligible(type, id);
        }
    }

    /**
     * When params holds a non-null component id, its text form, made by concatenating with an
     * empty string, is stored through OnDotAppUtils.setCameraComponentId before the scan starts.
     */
    private void openScanCard(Activity activity, HashMap<String, Object> params, NativeComponentListener componentListener) {
        int check;
        // The null and empty checks come first, so containsKey and get are never reached on a null
        // map.
        if (params != null && !params.isEmpty()
                && params.containsKey(StringDecoder.split((check = StringDecoder.split()) * 5 % check != 0
                ? StringDecoder.split("", 89) : "", 149))
                && params.get(StringDecoder.split((check = StringDecoder.split()) * 2 % check == 0 ? ""
                : StringDecoder.split("", 39), 80)) != null) {
            OnDotAppUtils.setCameraComponentId(params.get(StringDecoder.split((check = StringDecoder.split()) * 3
                    % check != 0 ? StringDecoder.split("", 27) : "", 5)) + "");
        }

        // The scan starts whether or not an id was stored, and each call builds a new
        // ScanCardManager bound to the given activity.
        ScanCardManager scanCardManager = createScanCardManager(activity);
        scanCardManager.scanCard();
    }

    private ScanCardManager createScanCardManager(Activity activity) {
        return new ScanCardManager(activity);
    }

    /**
     * Dereferences componentListener without a null check, so requestSpinner needs a non-null
     * listener.
     */
    private static void showSpinner(NativeComponentListener componentListener, boolean isLoading) {
        componentListener.handleSpinner(isLoading);
    }

    /**
     * Collects To and Cc arrays, a subject and a body from the nested payload map. Each field that
     * is missing stays null and is still passed on. Once the payload map exists, the email call is
     * posted even when every field is null, so launchEmail must accept null for each argument.
     */
    private void prepareEmail(HashMap<String, Object> recordMap, NativeComponentListener componentListener) {

        String[] toEmail = null;
        String[] ccEmail = null;
        String subject = null;
        String body = null;
        int check;

        // Same guard as in requestSpinner: the key is present, its value is non-null and the value
        // is a HashMap. Otherwise nothing is posted.
        if (recordMap.containsKey(StringDecryptor.equals(3, (check = StringDecryptor.equals()) * 5 % check == 0 ? ""
                : StringDecryptor.equals(117, "")))
                && recordMap.get(StringDecryptor.equals(1813, (check = StringDecryptor.equals()) * 5 % check == 0 ? ""
                : StringDecryptor.equals(112, ""))) != null
                && recordMap.get(StringDecryptor.equals(819, (check = StringDecryptor.equals()) * 4 % check == 0 ? ""
                : StringDecryptor.equals(47, ""))) instanceof HashMap) {
            HashMap<String, Object> jsonPayload = (HashMap<String, Object>) recordMap.get(StringDecryptor.equals(1677,
                    (check = StringDecryptor.equals()) * 4 % check != 0 ? StringDecoder.split("", 77) : ""));

            if (jsonPayload.get(StringDecryptor.equals(37, (check = StringDecryptor.equals()) * 2 % check == 0 ? ""
                    : StringDecryptor.equals(71, ""))) != null
                    && jsonPayload.get(StringDecryptor.equals(3, (check = StringDecryptor.equals()) * 5 % check == 0
                    ? "" : StringDecryptor.equals(87, ""))) instanceof List) {
                // toArray with a presized array copies the list into a String[] of the same
                // length; for example, a list of two addresses becomes a two-element array.
                ArrayList<String> toEmailList = (ArrayList<String>) jsonPayload.get(StringDecryptor.equals(1125,
                        (check = StringDecryptor.equals()) * 2 % check != 0 ? StringDecoder.split("", 77) : ""));
                toEmail = toEmailList.toArray(new String[toEmailList.size()]);
            }

            if (jsonPayload.get(StringDecryptor.equals(297, (check = StringDecryptor.equals()) * 3 % check != 0
                    ? StringDecryptor.equals(123, "") : "")) != null
                    && jsonPayload.get(StringDecryptor.equals(235, (check = StringDecryptor.equals()) * 2 % check == 0
                    ? "" : StringDecoder.split("", 108))) instanceof List) {
                ArrayList<String> ccEmailList = (ArrayList<String>) jsonPayload.get(StringDecryptor.equals(126,
                        (check = StringDecryptor.equals()) * 3 % check == 0 ? "" : StringDecoder.split("", 97)));
                ccEmail = ccEmailList.toArray(new String[ccEmailList.size()]);
            }

            // Subject and body go through toString, so a non-string value such as a number is
            // passed as its text.
            if (jsonPayload.get(StringDecryptor.equals(969, (check = StringDecryptor.equals()) * 2 % check != 0
                    ? StringDecoder.split("", 76) : "")) != null) {
                subject = jsonPayload.get(StringDecryptor.equals(5, (check = StringDecryptor.equals()) * 4 % check == 0
                        ? "" : StringDecoder.split("", 110))).toString();
            }

            if (jsonPayload.get(StringDecryptor.equals(149, (check = StringDecryptor.equals()) * 5 % check != 0
                    ? StringDecoder.split("", 53) : "")) != null) {
                body = jsonPayload.get(StringDecryptor.equals(14, (check = StringDecryptor.equals()) * 2 % check == 0
                        ? "" : StringDecryptor.equals(29, ""))).toString();
            }

            // Copied into effectively final locals so the posted lambda can capture them.
            String[] finalToEmail = toEmail;
            String[] finalCcEmail = ccEmail;
            String finalSubject = subject;
            String finalBody = body;
            // launchEmail runs later on the main thread, after prepareEmail has returned.
            new Handler(Looper.getMainLooper()).post(() -> sendEmail(componentListener, finalToEmail, finalCcEmail, finalSubject, finalBody));
        }
    }

    /**
     * Builds the launchLink arguments from the nested payload map. No listener call is made when
     * the payload map is missing or the URL is null or empty.
     */
    private void prepareLink(HashMap<String, Object> recordMap, NativeComponentListener componentListener) {

        String url = null;
        String type = null;
        String linkTitle = null;
        boolean isInternal = false;
        boolean isExternal = false;
        int check;

        if (recordMap.containsKey(StringDecryptor.equals(4, (check = StringDecryptor.equals()) * 5 % check != 0
                ? StringDecryptor.equals(85, "") : ""))
                && recordMap.get(StringDecryptor.equals(1, (check = StringDecryptor.equals()) * 4 % check != 0
                ? StringDecoder.split("", 94) : "")) != null
                && recordMap.get(StringDecryptor.equals(-72, (check = StringDecryptor.equals()) * 3 % check != 0
                ? StringDecryptor.equals(72, "") : "")) instanceof HashMap) {

            HashMap<String, Object> jsonPayload = (HashMap<String, Object>) recordMap.get(StringDecryptor.equals(235,
                    (check = StringDecryptor.equals()) * 5 % check == 0 ? "" : StringDecryptor.equals(81, "")));

            // Default link type. It is replaced only when the payload carries its own non-null
            // type value.
            type = StringDecryptor.equals(1551, (check = StringDecryptor.equals()) * 3 % check != 0
                    ? StringDecoder.split("", 125) : "");

            if (jsonPayload.get(StringDecryptor.equals(225, (check = StringDecryptor.equals()) * 4 % check == 0 ? ""
                    : StringDecryptor.equals(76, ""))) != null) {
                url = jsonPayload.get(StringDecryptor.equals(190, (check = StringDecryptor.equals()) * 3 % check != 0
                        ? StringDecoder.split("", 40) : "")).toString();
            }

            if (jsonPayload.get(StringDecryptor.equals(799, (check = StringDecryptor.equals()) * 5 % check == 0 ? ""
                    : StringDecoder.split("", 22))) != null) {
                type = jsonPayload.get(StringDecryptor.equals(227, (check = StringDecryptor.equals()) * 4 % check != 0
                        ? StringDecoder.split("", 116) : "")).toString();
            }

            if (jsonPayload.get(StringDecryptor.equals(4, (check = StringDecryptor.equals()) * 3 % check != 0
                    ? StringDecryptor.equals(81, "") : "")) != null) {
                linkTitle = jsonPayload.get(StringDecryptor.equals(52, (check = StringDecryptor.equals()) * 5 % check != 0
                        ? StringDecryptor.equals(123, "") : "")).toString();
            }

            // A non-null flag must be a Boolean, because the cast throws otherwise.
            // showNativeComponent's catch then logs the exception and no link is posted.
            if (jsonPayload.get(StringDecryptor.equals(63, (check = StringDecryptor.equals()) * 4 % check == 0 ? ""
                    : StringDecoder.split("", 56))) != null) {
                isInternal = (boolean) jsonPayload.get(StringDecryptor.equals(-12, (check = StringDecryptor.equals()) * 2
                        % check == 0 ? "" : StringDecoder.split("", 87)));
            }

            if (jsonPayload.get(StringDecryptor.equals(149, (check = StringDecryptor.equals()) * 2 % check == 0 ? ""
                    : StringDecryptor.equals(73, ""))) != null) {
                isExternal = (boolean) jsonPayload.get(StringDecryptor.equals(-56, (check = StringDecryptor.equals()) * 3
                        % check == 0 ? "" : StringDecoder.split("", 79)));
            }

            String finalType = type;
            String finalUrl = url;
            String finalLinkTitle = linkTitle;
            boolean finalIsInternal = isInternal;
            boolean finalIsExternal = isExternal;
            // TextUtils.isEmpty treats null and an empty string alike, so a payload without a
            // usable URL is dropped here.
            if (!TextUtils.isEmpty(finalUrl)) {
                new Handler(Looper.getMainLooper()).post(() -> sendLink(componentListener, finalType, finalUrl, finalLinkTitle, finalIsInternal, finalIsExternal));
            }
        }
    }

    /**
     * This is the only launchEmail call in the class, so its fifth argument is always null.
     */
    private static void sendEmail(NativeComponentListener componentListener, String[] finalToEmail, String[] finalCcEmail, String finalSubject, String finalBody) {
        componentListener.launchEmail(finalToEmail, finalCcEmail, finalSubject, finalBody, null);
    }

    /**
     * Forwards the captured values unchanged. It runs on the main thread because prepareLink posts
     * it.
     */
    private static void sendLink(NativeComponentListener componentListener, String finalType, String finalUrl, String finalLinkTitle, boolean finalIsInternal, boolean finalIsExternal) {
        componentListener.launchLink(finalType, finalUrl, finalLinkTitle, finalIsInternal, finalIsExternal);
    }


    /**
     * Reads up to three button maps from a list in the payload, a title and a message. A popup is
     * posted only when the message is non-empty and at least one button was found. Otherwise
     * onError is called at once on the current thread. When the record has no payload map, the
     * listener gets neither call.
     */
    private void preparePopup(Context context, String type, String id, HashMap<String, Object> recordMap, NativeComponentListener componentListener) {

        String title = null;
        String message = null;
        HashMap<String, Object> primaryBtn = null;
        HashMap<String, Object> secondBtn = null;
        HashMap<String, Object> thirdBtn = null;
        int check;

        if (recordMap.containsKey(StringDecryptor.equals(833, (check = StringDecryptor.equals()) * 5 % check == 0 ? ""
                : StringDecryptor.equals(81, "")))
                && recordMap.get(StringDecryptor.equals(5, (check = StringDecryptor.equals()) * 2 % check == 0 ? ""
                : StringDecryptor.equals(52, ""))) != null
                && recordMap.get(StringDecryptor.equals(111, (check = StringDecryptor.equals()) * 5 % check != 0
                ? StringDecryptor.equals(10, "") : "")) instanceof HashMap) {
            HashMap<String, Object> jsonPayload = (HashMap<String, Object>) recordMap.get(StringDecryptor.equals(-22,
                    (check = StringDecryptor.equals()) * 2 % check != 0 ? StringDecryptor.equals(59, "") : ""));

            if (jsonPayload.containsKey(StringDecryptor.equals(111, (check = StringDecryptor.equals()) * 4 % check != 0
                    ? StringDecoder.split("", 55) : ""))
                    && jsonPayload.get(StringDecryptor.equals(5, (check = StringDecryptor.equals()) * 5 % check == 0
                    ? "" : StringDecoder.split("", 108))) != null) {
                ArrayList<Object> buttons = (ArrayList<Object>) jsonPayload.get(StringDecryptor.equals(1677,
                        (check = StringDecryptor.equals()) * 4 % check == 0 ? "" : StringDecoder.split("", 101)));

                if (buttons != null && !buttons.isEmpty()) {
                    // Each button fills the first free slot in order, so entries after the third
                    // are ignored. For example, four entries fill primary, second and third and
                    // drop the fourth.
                    for (Object singleButton : buttons) {
                        // A null entry leaves its slot empty, so the next entry goes into that
                        // same slot.
                        if (primaryBtn == null) {
                            primaryBtn = (HashMap<String, Object>) singleButton;
                        } else if (secondBtn == null) {
                            secondBtn = (HashMap<String, Object>) singleButton;
                        } else if (thirdBtn == null) {
                            thirdBtn = (HashMap<String, Object>) singleButton;
                        }
                    }
                }
            }

            if (jsonPayload.get(StringDecryptor.equals(144, (check = StringDecryptor.equals()) * 5 % check != 0
                    ? StringDecoder.split("", 34) : "")) != null) {
                title = jsonPayload.get(StringDecryptor.equals(4, (check = StringDecryptor.equals()) * 2 % check == 0
                        ? "" : StringDecoder.split("", 110))).toString();
            }

            // Falls back to the app name resource when the title is missing or empty, which
            // requires a non-null context.
            title = TextUtils.isEmpty(title) ? context.getString(R.string.app_appName_value) : title;

            if (jsonPayload.get(StringDecryptor.equals(5, (check = StringDecryptor.equals()) * 3 % check != 0
                    ? StringDecoder.split("", 40) : "")) != null) {
                message = jsonPayload.get(StringDecryptor.equals(1769, (check = StringDecryptor.equals()) * 5 % check != 0
                        ? StringDecryptor.equals(10, "") : "")).toString();
            }

            // Slots fill in order, so any button present means primaryBtn is set.
            if (!TextUtils.isEmpty(message) && (primaryBtn != null || secondBtn != null || thirdBtn != null)) {

                String finalTitle = title;
                String finalMessage = message;
                HashMap<String, Object> finalPrimaryBtn = primaryBtn;
                HashMap<String, Object> finalSecondBtn = secondBtn;
                HashMap<String, Object> finalThirdBtn = thirdBtn;
                new Handler(Looper.getMainLooper()).post(() -> dispatchPopup(componentListener, id, type, finalTitle, finalMessage, finalThirdBtn, finalSecondBtn, finalPrimaryBtn));
            } else {
                // Passes a null action map, so getAlertResponse substitutes its fixed value text.
                componentListener.onError(getAlertResponse(type, id, null));
            }
        }
    }

    // Without a third button the first two buttons are handed over in swapped order.
    private static void dispatchPopup(NativeComponentListener componentListener, String id, String type, String finalTitle, String finalMessage,
                                      HashMap<String, Object> thirdBtn, HashMap<String, Object> secondBtn, HashMap<String, Object> primaryBtn) {
        // For example, with two buttons A and B, showPopup gets B as the disposition action, A as
        // the negative action and null as neutral. With one button A, the disposition slot gets
        // null and A goes to the negative slot. With A, B and C, they arrive in list order.
        componentListener.showPopup(id, type, finalTitle, finalMessage, thirdBtn == null ? secondBtn : primaryBtn, thirdBtn == null ? primaryBtn : secondBtn, thirdBtn);
    }

    /**
     * Reads the minimum, maximum and initial date strings and three format strings from the
     * payload; each field defaults to an empty string rather than null. All three dates are parsed
     * with the same input format, and any date that is missing or fails to parse becomes null.
     */
    private void prepareDatePicker(Context context, String type, String id, HashMap<String, Object> recordMap, NativeComponentListener componentListener) {
        String minDate = "";
        String maxDate = "";
        String initDate = "";
        String format = "";
        String displayFormat = "";
        String valueFormat = "";
        int check;

        if (recordMap.containsKey(StringDecoder.split((check = StringDecoder.split()) * 4 % check != 0
                ? StringDecryptor.equals(25, "") : "", -35))
                && recordMap.get(StringDecoder.split((check = StringDecoder.split()) * 5 % check == 0 ? ""
                : StringDecryptor.equals(14, ""), 5)) != null
                && recordMap.get(StringDecoder.split((check = StringDecoder.split()) * 5 % check != 0
                ? StringDecoder.split("", 59) : "", 6)) instanceof HashMap) {
            HashMap<String, Object> jsonPayload = (HashMap<String, Object>) recordMap.get(StringDecoder.split(
                    (check = StringDecoder.split()) * 5 % check == 0 ? "" : StringDecoder.split("", 17), 4));

            if (jsonPayload.get(StringDecoder.split((check = StringDecoder.split()) * 5 % check == 0 ? ""
                    : StringDecoder.split("", 81), 189)) != null) {
                maxDate = jsonPayload.get(StringDecoder.split((check = StringDecoder.split()) * 5 % check == 0 ? ""
                        : StringDecoder.split("", 100), 315)).toString();
            }

            if (jsonPayload.get(StringDecoder.split((check = StringDecoder.split()) * 5 % check == 0 ? ""
                    : StringDecryptor.equals(102, ""), 703)) != null) {
                initDate = jsonPayload.get(StringDecoder.split((check = StringDecoder.split()) * 2 % check != 0
                        ? StringDecryptor.equals(124, "") : "", 5)).toString();
            }

            if (jsonPayload.get(StringDecoder.split((check = StringDecoder.split()) * 5 % check == 0 ? ""
                    : StringDecryptor.equals(107, ""), -72)) != null) {
                minDate = jsonPayload.get(StringDecoder.split((check = StringDecoder.split()) * 3 % check != 0
                        ? StringDecoder.split("", 90) : "", 54)).toString();
            }

            if (jsonPayload.get(StringDecoder.split((check = StringDecoder.split()) * 4 % check != 0
                    ? StringDecryptor.equals(18, "") : "", 38)) != null) {
                format = jsonPayload.get(StringDecoder.split((check = StringDecoder.split()) * 5 % check != 0
                        ? StringDecoder.split("", 113) : "", 3843)).toString();
            }

            if (jsonPayload.get(StringDecoder.split((check = StringDecoder.split()) * 2 % check == 0 ? ""
                    : StringDecoder.split("", 120), 6)) != null) {
                displayFormat = jsonPayload.get(StringDecoder.split((check = StringDecoder.split()) * 4 % check == 0
                        ? "" : StringDecryptor.equals(42, ""), 95)).toString();
            }

            if (jsonPayload.get(StringDecoder.split((check = StringDecoder.split()) * 4 % check != 0
                    ? StringDecoder.split("", 93) : "", 3)) != null) {
                valueFormat = jsonPayload.get(StringDecoder.split((check = StringDecoder.split()) * 2 % check == 0
                        ? "" : StringDecryptor.equals(9, ""), 175)).toString();
            }

            // An empty date string cannot be parsed, so a field absent from the payload ends up as
            // a null Date.
            Date initialDate = parseDate(initDate, format);
            Date minimumDate = parseDate(minDate, format);
            Date maximumDate = parseDate(maxDate, format);

            // toCalendar returns the current time for a null date, so the dialog then opens on the
            // current day.
            Calendar initialCalendar = toCalendar(initialDate);

            String dateFormat = displayFormat;
            String valueTxtFormat = valueFormat;

            // The display and value formats are captured for the selection callback and are not
            // used when opening the dialog.
            new Handler(Looper.getMainLooper()).post(() -> showDatePicker(context, type, id, dateFormat, valueTxtFormat, componentListener, initialCalendar, minimumDate, maximumDate));
        }
    }

    /**
     * Adapts the OnDateSetListener signature to notifyDateSelected; the DatePicker view argument
     * is not used.
     */
    private void onDatePicked(String type, String id, String dateFormat, String valueFormat, NativeComponentListener componentListener, DatePicker view,
                              int year, int month, int day) {
        notifyDateSelected(type, id, year, month, day, dateFormat, valueFormat, componentListener);
    }

    /**
     * Runs on the main thread. The listener lambda keeps type, id and both formats so the later
     * selection is reported for this component.
     */
    private void showDatePicker(Context context, String type, String id, String dateFormat, String valueTxtFormat, NativeComponentListener componentListener,
                                Calendar initialCalendar, Date minimumDate, Date maximumDate) {
        showDatePickerDialog(context, (view, year, month, day) ->
                        onDatePicked(type, id, dateFormat, valueTxtFormat, componentListener, view, year, month, day),
                initialCalendar, minimumDate, maximumDate);
    }

    private void notifyDateSelected(String type, String id, int year, int month, int day, String dateFormat, String valueFormat,
                                    NativeComponentListener componentListener) {
        // Sets the calendar's time with the selected date
        Calendar calendar = Calendar.getInstance();
        // The month arrives zero-based from DatePicker, matching Calendar's numbering, so it is
        // passed through unchanged. The milliseconds keep their value from getInstance because the
        // six-field set leaves them untouched.
        calendar.set(year, month, day, 0, 0, 0);

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        String updatedValue = sdf.format(calendar.getTime());

        // The text formatted with valueFormat is what goes to DynamicLinkManager.getUpdatedValue
        // together with id and type, and that call's result is handed to onSelection. With an
        // empty valueFormat the formatted text is empty.
        sdf = new SimpleDateFormat(valueFormat);
        updatedValue = sdf.format(calendar.getTime());
        componentListener.onSelection(DynamicLinkManager.getInstance().getUpdatedValue(id, type, updatedValue));
    }

    /**
     * Returns an empty string for a missing key or a null value, so callers can use the result
     * without a null check. Any other value becomes its toString text; for example, the number 7
     * becomes "7".
     */
    private String getStringValue(HashMap<String, Object> jsonObject, String key) {
        return jsonObject.containsKey(key) && jsonObject.get(key) != null ? jsonObject.get(key).toString() : "";
    }

    private void showDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener dateSetListener,
                                      Calendar initialCalendar, Date minimumDate, Date maximumDate) {
        // The dialog opens on the initial calendar's year, month and day. Each bound is applied
        // only when non-null, as epoch milliseconds from Date.getTime.
        DatePickerDialog dialog = new DatePickerDialog(context, R.style.DatePickerDialogSDK, dateSetListener,
                initialCalendar.get(Calendar.YEAR),
                initialCalendar.get(Calendar.MONTH),
                initialCalendar.get(Calendar.DATE));
        if (maximumDate != null) {
            dialog.getDatePicker().setMaxDate(maximumDate.getTime());
        }
        if (minimumDate != null) {
            dialog.getDatePicker().setMinDate(minimumDate.getTime());
        }
        // Colors are applied in the show listener because AlertDialog.getButton returns the
        // buttons only once the dialog has been created, which show triggers.
        dialog.setOnShowListener(d -> styleDatePickerButtons(dialog, context, d));
        dialog.show();
    }

    /**
     * Gives the negative and positive buttons the same color resource; the DialogInterface
     * argument is not used.
     */
    private static void styleDatePickerButtons(DatePickerDialog dialog, Context context, DialogInterface d) {
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.color_hyperlinks_text));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.color_hyperlinks_text));
    }

    /**
     * Parses a date using the provided format, falling back to a default format when none is given.
     * @param dateStr given date as string
     * @param format format of the given dateStr
     * @return the parsed date, or null if dateStr cannot be parsed with the format
     */
    private Date parseDate(String dateStr, String format) {
        Date dateObj = null;
        int check;
        try {
            // TextUtils.isEmpty covers both a null and an empty format.
            if (TextUtils.isEmpty(format)) {
                format = StringDecoder.split((check = StringDecoder.split()) * 2 % check != 0
                        ? StringDecoder.split("", 120) : "", 57);
            }

            // SimpleDateFormat uses the default locale and lenient parsing, so out-of-range fields
            // roll over instead of failing. An invalid pattern throws IllegalArgumentException,
            // which is not caught here and reaches showNativeComponent's catch.
            DateFormat dateFormat = new SimpleDateFormat(format);
            // DateFormat.parse reads from the start of the string and may ignore trailing text;
            // input that cannot be parsed throws the ParseException caught below.
            dateObj = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            logger.debug(className, StringDecoder.split((check = StringDecoder.split()) * 4 % check != 0
                    ? StringDecoder.split("", 25) : "", 5) + e.getMessage());
        }
        return dateObj;
    }

    /**
     * Falls back to the current moment in the default locale when date is null.
     */
    private Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * Gets the intent from getPickImageChooserIntent, which returns null after asking for a
     * permission when it is missing; nothing is launched in that case. When an image file can be
     * created, its FileProvider URI and absolute path are added as extras. The component id is
     * stored as in openScanCard, and the launch is posted to the main thread.
     */
    private void launchImagePicker(Activity activity,
                                         HashMap<String, Object> params, NativeComponentListener componentListener) {
        Intent chooserIntent = getPickImageChooserIntent(activity);
        int check;

        File photoFile = null;
        // An IOException is logged and leaves photoFile null, so the intent is then launched
        // without the file extras.
        try {
            photoFile = OnDotAppUtils.createImageFile(activity);
        }  catch (IOException ex)  {
            logger.error(StringDecoder.split((check = StringDecoder.split()) * 2 % check != 0
                    ? StringDecryptor.equals(46, "") : "", 92), ex.getMessage());
        }

        if (photoFile != null && chooserIntent != null)  {
            String packageName = activity.getApplicationContext().getPackageName();
            // The authority is the app's package name plus a suffix from StringDecoder.split, and
            // it has to match a FileProvider declared by the app.
            Uri photoURI = FileProvider.getUriForFile(activity, packageName
                            + StringDecoder.split((check = StringDecoder.split()) * 3 % check != 0
                            ? StringDecoder.split("", 107) : "", 96),
                    photoFile);
            String imagePath = photoFile.getAbsolutePath();
            chooserIntent.putExtra(StringDecoder.split((check = StringDecoder.split()) * 5 % check != 0
                    ? StringDecoder.split("", 41) : "", 1419), photoURI);
            chooserIntent.putExtra(StringDecoder.split((check = StringDecoder.split()) * 3 % check != 0
                    ? StringDecoder.split("", 62) : "", 4), imagePath);
        }
        if (chooserIntent != null) {
            if (params != null && !params.isEmpty()
                    && params.containsKey(StringDecoder.split((check = StringDecoder.split()) * 5 % check != 0
                    ? StringDecoder.split("", 51) : "", -14))
                    && params.get(StringDecoder.split((check = StringDecoder.split()) * 2 % check == 0 ? ""
                    : StringDecryptor.equals(7, ""), 1)) != null) {
                OnDotAppUtils.setCameraComponentId(params.get(StringDecoder.split((check = StringDecoder.split()) * 3
                        % check != 0 ? StringDecryptor.equals(29, "") : "", 1)) + "");
            }

            // Posted only after the extras are in place, so the lambda captures the finished
            // intent.
            new Handler(Looper.getMainLooper()).post(() -> startImageChooser(activity, chooserIntent));
        }
    }

    /**
     * Requires the activity to be a BaseActivity; CAMERA_CAPTURE and the activity go to its result
     * wrapper's launch call.
     */
    private static void startImageChooser(Activity activity, Intent chooserIntent) {
        ((BaseActivity) activity).getStartActivityForResultWrapper()
                .launch(chooserIntent, CAMERA_CAPTURE, (BaseActivity)activity);
    }

    /**
     * Both the check and the creation happen inside the class lock, so two threads cannot each
     * construct an instance. The lock is taken on every call, not only the first.
     */
    public static NativeComponentLauncher getInstance() {
        synchronized (NativeComponentLauncher.class) {
            if (instance == null) {
                instance = new NativeComponentLauncher();
            }
        }
        return instance;
    }

    /**
     * When reached through showNativeComponent, the callbacks this class invokes run from
     * Runnables posted to the main looper. The exceptions are onError from preparePopup and
     * sendCallbackIsScanEligible, which run on the caller's thread.
     */
    public interface NativeComponentListener {
        void handleSpinner(boolean finalIsLoading);

        /**
         * The three action maps arrive in the order chosen by dispatchPopup, so the disposition
         * map is not always the first button in the payload list.
         */
        void showPopup(String id, String type, String finalTitle, String finalBody, HashMap<String, Object> dispositionActionObject, HashMap<String, Object> negativeActionObject, HashMap<String, Object> neutralActionObject);

        void onCameraRequest(String paramJSONStr);

        void onError(String alertResponse);

        void onSelection(String updatedValue);

        /**
         * Any of the arrays and strings may be null; the last argument is always null from this
         * class.
         */
        void launchEmail(String[] toEmail, String[] ccEmail, String subject, String body, String s);

        void launchLink(String s, String url, String linkTitle, boolean isInternal, boolean isExternal);

        void onContactRequest(String paramJSONStr);

        void sendCallbackIsScanEligible(String type, String id);

        void onDismiss();
    }
    /**
     * Delegates to JSONObject.containsKey, which json-simple inherits from HashMap, so a key
     * mapped to null also counts.
     */
    public static boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject.containsKey(key);
    }

    /**
     * A null paramJSON does nothing. Exceptions thrown while parsing or inside the handlers that
     * run synchronously are caught and logged with their message, and the listener gets no
     * callback for them. Work posted to the main looper runs outside this try block.
     */
    public void showNativeComponent(Context context, String paramJSON, NativeComponentListener componentListener) {
        if (paramJSON != null) {
            int check;
            try {
                // The cast expects OndotJSONUtils.toMap to yield a HashMap; any other result
                // throws ClassCastException, which the catch below logs.
                HashMap<String, Object> recordMap = (HashMap<String, Object>) OndotJSONUtils.toMap(paramJSON);

                // getStringValue never returns null, so the equalsIgnoreCase calls below cannot
                // fail on a missing type.
                String type = getStringValue(recordMap, StringDecoder.split((check = StringDecoder.split()) * 5
                        % check != 0 ? StringDecoder.split("", 116) : "", 4));
                String imageId = getStringValue(recordMap, StringDecoder.split((check = StringDecoder.split()) * 5
                        % check != 0 ? StringDecryptor.equals(68, "") : "", -68));

                // Types are tested top to bottom, ignoring case, and the first match wins. When
                // none matches, no handler runs and the listener is not called.
                if (type.equalsIgnoreCase(StringDecoder.split((check = StringDecoder.split()) * 4 % check != 0
                        ? StringDecoder.split("", 114) : "", 6))) {
                    preparePopup(context, type, imageId, recordMap, componentListener);
                } else if (type.equalsIgnoreCase(StringDecoder.split((check = StringDecoder.split()) * 2 % check == 0
                        ? "" : StringDecryptor.equals(59, ""), 116))) {
                    prepareLink(recordMap, componentListener);
                } else if (type.equalsIgnoreCase(StringDecoder.split((check = StringDecoder.split()) * 4 % check != 0
                        ? StringDecryptor.equals(24, "") : "", 46))) {
                    prepareEmail(recordMap, componentListener);
                } else if (type.equalsIgnoreCase(StringDecoder.split((check = StringDecoder.split()) * 2 % check == 0
                        ? "" : StringDecryptor.equals(115, ""), 6))) {
                    prepareDatePicker(context, type, imageId, recordMap, componentListener);
                } else if (type.equalsIgnoreCase(StringDecoder.split((check = StringDecoder.split()) * 2 % check == 0
                        ? "" : StringDecoder.split("", 25), 391))) {
                    requestSpinner(recordMap, componentListener);
                } else if (type.equalsIgnoreCase(StringDecoder.split((check = StringDecoder.split()) * 2 % check == 0
                        ? "" : StringDecryptor.equals(119, ""), 27))) {
                    launchImagePicker((Activity) context, recordMap, componentListener);
                } else if (type.equalsIgnoreCase(StringDecoder.split((check = StringDecoder.split()) * 4 % check != 0
                        ? StringDecryptor.equals(10, "") : "", 103))) {
                    // The contacts and scan-card handlers are posted whole to the main looper. The
                    // popup, link, email, date, spinner and image handlers parse on the calling
                    // thread and post only their final UI call.
                    new Handler(Looper.getMainLooper()).post(() -> startPhoneContacts(context, recordMap, componentListener));
                } else if (type.equalsIgnoreCase(StringDecoder.split((check = StringDecoder.split()) * 2 % check != 0
                        ? StringDecryptor.equals(109, "") : "", 5))) {
                    new Handler(Looper.getMainLooper()).post(() -> startScanCard(context, recordMap, componentListener));
                } else if (type.equalsIgnoreCase(StringDecoder.split((check = StringDecoder.split()) * 4 % check == 0
                        ? "" : StringDecryptor.equals(84, ""), -1))) {
                    // Passes the type string and the id straight to the listener without reading
                    // any payload.
                    sendScanEligibility(componentListener, type, imageId);
                }
            } catch (Exception e) {
                logger.debug(className, StringDecoder.split((check = StringDecoder.split()) * 3 % check == 0 ? ""
                        : StringDecoder.split("", 109), 6) + e.getMessage());
            }
        }
    }

    /**
     * Serializes the action map and sends it, with the id and type, to
     * DynamicLinkManager.getUpdatedValuePostData. For a null map the serialized text is replaced
     * by a fixed string from StringDecoder.split, so whatever convertMapToJsonString returns for
     * null is discarded.
     */
    public String getAlertResponse(String alertType, String imageId, HashMap<String, Object> dispositionActionObject) {
        String valueTxt = OnDotAppUtils.convertMapToJsonString(dispositionActionObject);

        if (dispositionActionObject == null) {
            int check;
            valueTxt = StringDecoder.split((check = StringDecoder.split()) * 4 % check == 0 ? ""
                    : StringDecoder.split("", 34), -6);
        }

        return DynamicLinkManager.getInstance().getUpdatedValuePostData(imageId, alertType, valueTxt);
    }

    /**
     * Without the permission it checks for, it requests that permission with READ_CONTACTS and
     * returns without a callback. Otherwise it queries contacts, optionally filtered by a keyword,
     * collects the phone numbers of each contact that has any, and reports nested JSONObjects as a
     * string through onContactRequest.
     */
    @SuppressLint("Range")
    public void getPhoneContacts(Activity activity, HashMap<String, Object> params, NativeComponentListener componentListener) {
        int check;

        if (activity.checkSelfPermission(StringDecoder.split((check = StringDecoder.split()) * 4 % check == 0 ? ""
                : StringDecryptor.equals(48, ""), 891)) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[] {StringDecoder.split((check = StringDecoder.split()) * 3
                            % check != 0 ? StringDecoder.split("", 82) : "", 98)},
                    READ_CONTACTS);
            return;
        }

        ContentResolver contentResolver = activity.getContentResolver();
        Uri contactUri = ContactsContract.Contacts.CONTENT_URI;

        String _ID = StringDecoder.split((check = StringDecoder.split()) * 3 % check == 0 ? ""
                : StringDecryptor.equals(19, ""), -12);
        String DISPLAY_NAME = StringDecoder.split((check = StringDecoder.split()) * 5 % check != 0
                ? StringDecoder.split("", 77) : "", 60);
        String HAS_PHONE_NUMBER = StringDecoder.split((check = StringDecoder.split()) * 2 % check != 0
                ? StringDecoder.split("", 93) : "", 61);

        Uri phoneContactUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String CONTACT_ID = StringDecoder.split((check = StringDecoder.split()) * 2 % check != 0
                ? StringDecoder.split("", 7) : "", 8);
        String NUMBER = StringDecoder.split((check = StringDecoder.split()) * 3 % check != 0
                ? StringDecryptor.equals(88, "") : "", 37);

        // Without a keyword the selection stays null and args empty, so the query returns every
        // contact.
        String selectClause = null;
        String args[] = {};
        // The sort order is built with String.format around the display-name column name.
        String sortOrder = String.format(StringDecoder.split((check = StringDecoder.split()) * 4 % check == 0 ? ""
                : StringDecoder.split("", 39), 6), DISPLAY_NAME);

        // A failure while reading the keyword, for example a null params map or a properties value
        // that is not a HashMap, is logged and the query runs unfiltered.
        try {
            HashMap<String, Object> prop = (HashMap<String, Object>) params.get(StringDecoder.split(
                    (check = StringDecoder.split()) * 2 % check == 0 ? "" : StringDecryptor.equals(110, ""), 3));

            if (prop != null && !prop.isEmpty() &&
                    prop.containsKey(StringDecoder.split((check = StringDecoder.split()) * 3 % check != 0
                            ? StringDecryptor.equals(107, "") : "", 93)) &&
                    prop.get(StringDecoder.split((check = StringDecoder.split()) * 4 % check != 0
                            ? StringDecoder.split("", 19) : "", 136)) != null &&
                    !TextUtils.isEmpty(prop.get(StringDecoder.split((check = StringDecoder.split()) * 4 % check == 0
                            ? "" : StringDecoder.split("", 95), 6)).toString())) {

                // The keyword is trimmed and passed as a selection argument; for example, "  abc "
                // becomes "abc".
                String keyword = prop.get(StringDecoder.split((check = StringDecoder.split()) * 4 % check != 0
                        ? StringDecoder.split("", 5) : "", 27)).toString().trim();
                selectClause = DISPLAY_NAME + StringDecoder.split((check = StringDecoder.split()) * 2 % check == 0
                        ? "" : StringDecryptor.equals(90, ""), 1295);
                args = new String[]{"" + keyword + ""};
            }
        } catch (Exception e) {
            new MCSLogger().debug(StringDecoder.split((check = StringDecoder.split()) * 2 % check == 0 ? ""
                            : StringDecoder.split("", 101), 6),
                    StringDecoder.split((check = StringDecoder.split()) * 3 % check != 0
                            ? StringDecryptor.equals(7, "") : "", 475));
        }

        // The projection is null, so all columns are returned and each is read by name through
        // getColumnIndex.
        Cursor cursor = contentResolver.query(contactUri, null, selectClause, args, sortOrder);

        JSONArray contactList = new JSONArray();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                JSONObject contactDetail = new JSONObject();

                String contactId = cursor.getString(cursor.getColumnIndex(_ID));
                String contactDisplayName = cursor.getString(cursor.getColumnIndex(DISPLAY_NAME));

                // Only contacts whose phone-number flag parses to a value above zero get a name
                // and numbers.
                if (Long.parseLong(cursor.getString(cursor.getColumnIndex(HAS_PHONE_NUMBER))) > 0) {
                    contactDetail.put(StringDecoder.split((check = StringDecoder.split()) * 4 % check != 0
                            ? StringDecoder.split("", 25) : "", 100), contactDisplayName);
                    Cursor pCursor = contentResolver.query(phoneContactUri, null,
                            CONTACT_ID + StringDecoder.split((check = StringDecoder.split()) * 3 % check == 0 ? ""
                                    : StringDecoder.split("", 40), 16),
                            new String[]{contactId}, null);

                    // Numbers go under a key prefix plus a counter starting at 1, so a contact
                    // with three numbers gets that prefix followed by 1, 2 and 3.
                    int index = 1;
                    while (pCursor.moveToNext()) {
                        String phoneNo = pCursor.getString(pCursor.getColumnIndex(NUMBER));
                        contactDetail.put(StringDecoder.split((check = StringDecoder.split()) * 2 % check == 0 ? ""
                                : StringDecoder.split("", 16), 713) + index, phoneNo);
                        index++;
                    }

                    // Each inner cursor is closed before the next contact is read; the outer
                    // cursor is closed after the loop.
                    pCursor.close();
                }
                // contactDetail is added even when the phone branch was skipped, so a contact
                // without numbers appears as an empty object.
                contactList.add(contactDetail);
            }
        }
        cursor.close();

        JSONObject base = new JSONObject();
        JSONObject message = new JSONObject();
        JSONObject payload = new JSONObject();
        JSONObject value = new JSONObject();

        // A value from params is copied into the payload under another key only when it is present
        // and non-null.
        if (params != null && !params.isEmpty()
                && params.containsKey(StringDecoder.split((check = StringDecoder.split()) * 2 % check == 0 ? ""
                : StringDecoder.split("", 63), 405))
                && params.get(StringDecoder.split((check = StringDecoder.split()) * 2 % check != 0
                ? StringDecoder.split("", 15) : "", 33)) != null) {
            payload.put(StringDecoder.split((check = StringDecoder.split()) * 3 % check == 0 ? ""
                            : StringDecoder.split("", 108), 225),
                    params.get(StringDecoder.split((check = StringDecoder.split()) * 5 % check != 0
                            ? StringDecryptor.equals(76, "") : "", 1)));
        }

        // Two fixed pairs from StringDecoder.split are added. Then the contact list goes into
        // value, value into payload, payload into message and message into base.
        payload.put(StringDecoder.split((check = StringDecoder.split()) * 5 % check != 0
                        ? StringDecoder.split("", 78) : "", 135),
                StringDecoder.split((check = StringDecoder.split()) * 2 % check == 0 ? ""
                        : StringDecoder.split("", 17), 8));
        payload.put(StringDecoder.split((check = StringDecoder.split()) * 5 % check == 0 ? ""
                        : StringDecoder.split("", 57), 805),
                StringDecoder.split((check = StringDecoder.split()) * 4 % check == 0 ? ""
                        : StringDecoder.split("", 73), -97));
        value.put(StringDecoder.split((check = StringDecoder.split()) * 4 % check == 0 ? ""
                : StringDecryptor.equals(107, ""), 6), contactList);
        payload.put(StringDecoder.split((check = StringDecoder.split()) * 3 % check != 0
                ? StringDecoder.split("", 54) : "", 62), value);
        message.put(StringDecoder.split((check = StringDecoder.split()) * 5 % check == 0 ? ""
                : StringDecoder.split("", 121), -80), payload);
        base.put(StringDecoder.split((check = StringDecoder.split()) * 2 % check == 0 ? ""
                : StringDecryptor.equals(70, ""), 429),message);
        // json-simple's toString produces the JSON text of the whole nested structure.
        String baseStr = base.toString();

        // A null listener receives nothing, yet the queries above still run.
        if (componentListener != null) {
            componentListener.onContactRequest(baseStr);
        }
    }


    /**
     * When the permission is not granted, it requests it with CAMERA_CAPTURE and returns null, so
     * callers must handle null. Otherwise it returns a new Intent for an action string from
     * StringDecoder.split, with no extras set.
     */
    public Intent getPickImageChooserIntent(Activity activity) {
        int check;
        if (activity.checkSelfPermission(StringDecoder.split((check = StringDecoder.split()) * 3 % check == 0 ? ""
                : StringDecryptor.equals(63, ""), 6)) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[] {StringDecoder.split((check = StringDecoder.split()) * 5
                            % check != 0 ? StringDecryptor.equals(60, "") : "", 3)},
                    CAMERA_CAPTURE);
            return null;
        }
        return new Intent(StringDecoder.split((check = StringDecoder.split()) * 5 % check == 0 ? ""
                : StringDecryptor.equals(1, ""), 2067));
    }
}
