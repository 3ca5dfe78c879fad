package com.beltera.mcs.views.transaction;

import android.content.Context;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.AssetsCategoryConstants;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.model.transactionenrichment.MerchantHour;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;

import java.math.BigInteger;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The texts of a transaction's page: amounts, countries, merchant hours, and the alerts and
 * denial reasons that the FI's assets name. The list texts end with a separator, which the
 * caller drops.
 */
public class TransactionUtils {

    static final String SEPARATOR = ",";
    static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

    /** The country's name from the assets, else the locale's name for the code. */
    public static String getCountryName(Context context, String countryCode, String groupId) {
        if (countryCode == null || countryCode.isEmpty()) {
            return "";
        }
        String label = OnDotAppUtils.getDisplayLabelFromAsset(context, countryCode, AssetsCategoryConstants.ASSET_CATEGORY_GLOBAL,
                AssetsCategoryConstants.ASSET_COUNTRY_CODE, groupId);
        return !label.equals(countryCode) ? label : new Locale("", countryCode).getDisplayCountry();
    }

    /** One line a day with its opening times, for the days the merchant gave. */
    public static String getDisplayHours(Context context, MerchantHour hours) {
        String[][][] days = {hours.getMonday(), hours.getTuesday(), hours.getWednesday(), hours.getThursday(),
                hours.getFriday(), hours.getSaturday(), hours.getSunday()};
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < days.length; i++) {
            if (days[i] == null || days[i].length == 0) {
                continue;
            }
            StringBuilder times = new StringBuilder();
            for (String[] range : days[i]) {
                if (times.length() > 0) {
                    times.append(", ");
                }
                times.append(String.join(" - ", range));
            }
            text.append(text.length() > 0 ? "\n" : "").append(DAYS[i]).append(": ").append(times);
        }
        return text.toString();
    }

    public static void setTransactionAmount(Context context, TextView view, String amount, String currencyCode) {
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException | NullPointerException e) {
            value = 0;
        }
        view.setText(OnDotAppUtils.getAmount(context, value, currencyCode));
    }

    public void showHoursDialog(Context context, MerchantHour hours) {
        OnDotDialogUtils.showMessageDialog(context, context.getString(R.string.title_merchant_hours), getDisplayHours(context, hours));
    }

    /** The position of a tag in the tag list: the tag's number, or 0 (no tag) for one outside it. */
    public int getTagPosition(int tag) {
        return tag < 0 ? 0 : tag;
    }

    /**
     * The alerts that a transaction raised: the label of each alert asset whose bit is set in the
     * alert bitmap, each followed by the separator.
     */
    public String getAlertText(List<Object> alertAssets, String alertBitmap, String tranType, String merchantType,
                               String groupId, Context context) {
        StringBuilder text = new StringBuilder();
        BigInteger bitmap = toBitmap(alertBitmap);
        if (alertAssets == null) {
            return "";
        }
        for (int bit = 0; bit < alertAssets.size(); bit++) {
            if (bitmap.testBit(bit)) {
                text.append(label(alertAssets.get(bit))).append(SEPARATOR);
            }
        }
        return text.toString();
    }

    /** The FI's text for the transaction's status. */
    public String getAlertTypeText(String status, String groupId, Context context) {
        return OnDotAppUtils.getDisplayLabelFromAsset(context, status, AssetsCategoryConstants.ASSET_CATEGORY_GLOBAL,
                AssetsCategoryConstants.ASSET_TRANSACTION_STATUS_TYPE, groupId);
    }

    /** The FI's text for the processor's denial code, or "" when there is none. */
    public String getProcessorDeniedReason(Context context, String deniedReasonCode, String groupId) {
        if (deniedReasonCode == null || deniedReasonCode.isEmpty()) {
            return "";
        }
        return AssetsSingleton.getSharedInstance().getDisaplaybleMessage(context, deniedReasonCode, "");
    }

    /** The controls that denied the transaction, each followed by the separator. */
    public String getControlDenialText(String rejectionReason, String tranType, String merchantType, String groupId, Context context) {
        if (rejectionReason == null || rejectionReason.isEmpty()) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (String reason : rejectionReason.split(SEPARATOR)) {
            if (!reason.trim().isEmpty()) {
                text.append(AssetsSingleton.getSharedInstance().getDisaplaybleMessage(context, reason.trim(), reason.trim())).append(SEPARATOR);
            }
        }
        return text.toString();
    }

    private static BigInteger toBitmap(String bitmap) {
        try {
            return new BigInteger(bitmap);
        } catch (NumberFormatException | NullPointerException e) {
            return BigInteger.ZERO;
        }
    }

    private static String label(Object asset) {
        if (asset instanceof Map) {
            Object value = ((Map<?, ?>) asset).get(StateParameter.KEY_STATE_PARAM_DISPLAY_LABEL);
            return value == null ? "" : value.toString();
        }
        return String.valueOf(asset);
    }
}
