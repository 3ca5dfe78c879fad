package com.beltera.mcs.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.beltera.mcs.R;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.sdk.internal.CardAppBrandingConfigManager;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.views.usermgmt.GuideLine;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The SDK's app-wide helpers: amounts, accessibility, input styling, permissions, and the values
 * that the SDK keeps while it runs.
 */
public class OnDotAppUtils {

    private static final String PREFS = "ondot_app_utils";
    private static boolean sdkMode;
    private static String cameraComponentId;
    private static String imageFilePath;

    /**
     * Clears an input's error style as soon as the user types in it, and lets the login button be
     * pressed only while the input holds text.
     */
    public static class CustomTextWatcher implements TextWatcher {
        private final Context context;
        private final EditText editText;
        private View loginButton;

        public CustomTextWatcher(Context context, EditText editText) {
            this.context = context;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            setErrorStyleForInput(context, editText, false);
            if (loginButton != null) {
                loginButton.setEnabled(s.length() > 0);
            }
        }

        public void setmLoginButton(View loginButton) {
            this.loginButton = loginButton;
        }
    }

    private static final int PASSWORD_MAX_LENGTH = 32;

    /** @return true while the card app runs inside a host app, false when it is the app itself */
    public static boolean isSDKMode() {
        return sdkMode;
    }

    public static void setSDKMode(boolean isSdkMode) {
        sdkMode = isSdkMode;
    }

    public static String getBaseUrl(Context context) {
        return CardAppServerConfigManager.getInstance() == null ? "" : CardAppServerConfigManager.getInstance().getBaseUrl();
    }

    public static Intent getLandingPageIntent(Context context) {
        return new Intent().setClassName(context, "com.beltera.mcs.views.LandingPageActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /** Remembers whether the session ended without telling the user. */
    public static void setSessionOutBySilent(Context context, boolean silent) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("sessionOutBySilent", silent).apply();
    }

    // ---- amounts

    /** @return the amount with the currency's symbol, a minus sign first when it is negative */
    public static String getAmount(Context context, double amount, String currency) {
        String symbol = currency == null ? "" : getCurrencySymbol(currency);
        String text = getLocaleBasedDecimalFormat(symbol).format(Math.abs(amount));
        return amount < 0 ? "-" + text : text;
    }

    public static DecimalFormat getLocaleBasedDecimalFormat(String currencySymbol) {
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.getDefault()));
        if (currencySymbol != null) {
            // as prefixes, not quoted in the pattern, which Android's formatter prints with the quotes
            format.setPositivePrefix(currencySymbol);
            format.setNegativePrefix("-" + currencySymbol);
        }
        return format;
    }

    /** @return the number that the text holds in the device's locale, 0 when it holds none */
    public static Double parseDoubleUsingLocale(String text) {
        try {
            return NumberFormat.getInstance(Locale.getDefault()).parse(text).doubleValue();
        } catch (ParseException | NullPointerException e) {
            return 0.0;
        }
    }

    /** @return the symbol of an ISO code such as USD; anything else is taken as the symbol itself */
    private static String getCurrencySymbol(String currency) {
        if (!currency.matches("[A-Z]{3}")) {
            return currency;
        }
        try {
            return Currency.getInstance(currency).getSymbol(Locale.getDefault());
        } catch (IllegalArgumentException e) {
            return currency;
        }
    }

    /** @return the FI's symbol for the currency code, or the currency's own symbol */
    public static String getDisplayCurrencyFromAsset(Context context, String currencyCode, String groupId) {
        Object symbol = AssetsSingleton.getSharedInstance().getAssetsForCategory(context,
                com.beltera.mcs.constants.AssetsCategoryConstants.ASSET_CATEGORY_GLOBAL,
                com.beltera.mcs.constants.AssetsCategoryConstants.ASSET_CURRENCY_CODE, groupId).get(currencyCode);
        return symbol == null ? getCurrencySymbol(currencyCode) : symbol.toString();
    }

    /** @return the FI's label for the code within a named asset of a category, or the code */
    public static String getDisplayLabelFromAsset(Context context, String code, String category, String assetName, String groupId) {
        Object label = AssetsSingleton.getSharedInstance().getAssetsForCategory(context, category, assetName, groupId).get(code);
        return label == null ? code : label.toString();
    }

    /** @return the card number masked, with only its last digits shown */
    public static String getDisplayCrdNo(String cardNumber, int lastDigits) {
        if (cardNumber == null || cardNumber.length() <= lastDigits) {
            return cardNumber;
        }
        return "**** " + cardNumber.substring(cardNumber.length() - lastDigits);
    }

    /** @return the login name with only its first characters shown */
    public static String maskLogInName(String login, int visible) {
        if (login == null || login.length() <= visible) {
            return login;
        }
        StringBuilder masked = new StringBuilder(login.substring(0, visible));
        for (int i = visible; i < login.length(); i++) {
            masked.append('*');
        }
        return masked.toString();
    }

    // ---- JSON

    /** @return the JSON object of a map or of JSON text */
    @SuppressWarnings("unchecked")
    public static JSONObject mapToJSON(Object data) throws JSONException {
        if (data instanceof Map) {
            return new JSONObject((Map<String, Object>) data);
        }
        return new JSONObject(String.valueOf(data));
    }

    public static String convertMapToJsonString(Map<String, Object> map) {
        return new JSONObject(map).toString();
    }

    // ---- validation

    public static boolean isZipCodeValid(String zipCode) {
        return zipCode != null && zipCode.matches("\\d{5}(-?\\d{4})?");
    }

    /** @return a nine-digit zip code as 12345-6789, others as they are */
    public static String formatZipCode(String zipCode) {
        if (zipCode != null && zipCode.matches("\\d{9}")) {
            return zipCode.substring(0, 5) + "-" + zipCode.substring(5);
        }
        return zipCode;
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && Patterns.PHONE.matcher(phone).matches();
    }

    /** @return true when the flag's text says the alert is shown */
    public static boolean isAlertShow(String flag) {
        return "1".equals(flag) || "true".equalsIgnoreCase(flag);
    }

    // ---- accessibility

    public static boolean isAccessibilityOn(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    public static void sendAccessibilityEvent(View view, int eventType) {
        if (view != null && isAccessibilityOn(view.getContext())) {
            view.sendAccessibilityEvent(eventType);
        }
    }

    public static void sendCustomVoiceOver(View view, String text) {
        if (view != null) {
            view.announceForAccessibility(text);
        }
    }

    public static void requestAccessibilityFocus(Context context, View view) {
        if (view != null && isAccessibilityOn(context)) {
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        }
    }

    // ---- views

    /** Shows the card holders' names one after another in the flipper. */
    public static void animateCardHolderName(Context context, String names, ViewFlipper flipper, Typeface typeface, boolean animate) {
        if (flipper == null || names == null) {
            return;
        }
        flipper.removeAllViews();
        for (String name : names.split(",")) {
            TextView label = new TextView(context);
            label.setText(name.trim());
            if (typeface != null) {
                label.setTypeface(typeface);
            }
            flipper.addView(label);
        }
        if (animate && flipper.getChildCount() > 1) {
            flipper.startFlipping();
        } else {
            flipper.stopFlipping();
        }
    }

    /** @return the eye that shows the password when the label is "show", else the one that hides it */
    public static Drawable getShowHideDrawable(String label, Context context) {
        boolean show = context.getString(R.string.show).equals(label);
        return ContextCompat.getDrawable(context, show ? R.drawable.ic_eye_open : R.drawable.ic_eye_close);
    }

    /** @return the name of the device's biometric sign-in: face where the device has it, else fingerprint */
    public static String getBiometricText(Context context) {
        boolean face = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FACE);
        return context.getString(face ? R.string.app_biometric_face_text : R.string.app_biometric_fingerprint_text);
    }

    public static boolean appGlobalNoAccountsEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.app_global_noAccounts_enabled);
    }

    /** @return true when the card app opens on a card's details instead of the card list */
    public static boolean isCardDetailLandingScreen(Context context) {
        return context.getResources().getBoolean(R.bool.app_cardDetail_landingScreen_enabled);
    }

    /** @return the merchant type's logo (one plain logo stands for every type) */
    public static Drawable getMerchantLogo(Context context, String merchantType, String transactionType) {
        return ContextCompat.getDrawable(context, R.drawable.ic_merchant_default);
    }

    public static Drawable getMerchantLogoForNotification(Context context, String merchantType) {
        return getMerchantLogo(context, merchantType, null);
    }

    /** @return the drawable drawn on a bitmap of its own size, for a notification's large icon */
    public static Bitmap getBitmapFromVectorDrawable(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static int getPasswordMaxLength() {
        return PASSWORD_MAX_LENGTH;
    }

    /** The password guidelines shown under a new password, each with the rule it checks. */
    public static List<GuideLine> getPwdGuideLines(Context context) {
        List<GuideLine> guideLines = new ArrayList<>();
        guideLines.add(new GuideLine(context.getString(R.string.pwd_guideline_length), "^\\S{8," + PASSWORD_MAX_LENGTH + "}$", true));
        guideLines.add(new GuideLine(context.getString(R.string.pwd_guideline_letter), ".*[A-Za-z].*", true));
        guideLines.add(new GuideLine(context.getString(R.string.pwd_guideline_digit), ".*\\d.*", true));
        return guideLines;
    }

    public static boolean isPwdGuideLinesAvailable(Context context) {
        return !getPwdGuideLines(context).isEmpty();
    }

    public static void setRadioButtonColor(AppCompatRadioButton radioButton) {
        int color = ContextCompat.getColor(radioButton.getContext(), R.color.color_app_theme);
        CompoundButtonCompat.setButtonTintList(radioButton, ColorStateList.valueOf(color));
    }

    public static void setStatusBarColor(int color, Activity activity) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** Tints the status bar with the branding's primary color once a branding configuration is loaded. */
    public static void updateDynamicBranding(Activity activity) {
        CardAppBrandingConfigManager manager = CardAppBrandingConfigManager.getInstance();
        if (manager != null && manager.getAppBrandingConfig() != null
                && manager.getAppBrandingConfig().getColorPrimaryButtonBackground() != null) {
            setStatusBarColor(Color.parseColor(manager.getAppBrandingConfig().getColorPrimaryButtonBackground()), activity);
        }
    }

    public static void setCursorColor(EditText editText, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && editText.getTextCursorDrawable() != null) {
            editText.getTextCursorDrawable().setTint(color);
        }
    }

    /** Marks the input as wrong (red underline) or gives it back its normal look. */
    public static void setErrorStyleForInput(Context context, EditText editText, boolean isError) {
        editText.setBackgroundTintList(isError ? ColorStateList.valueOf(Color.RED) : null);
    }

    /** The error style with its message on the field. */
    public static void setErrorStyleForInput(Context context, EditText editText, String message, boolean isError) {
        setErrorStyleForInput(context, editText, isError);
        editText.setError(isError ? message : null);
    }

    public static void setUnderLineForTextView(TextView... textViews) {
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }
    }

    /** Shows the text underlined in the view. */
    public static void setUnderLineForTextView(TextView textView, String text) {
        SpannableString content = new SpannableString(text);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        textView.setText(content);
    }

    public static int getPixelFromDP(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static void disableEnableControls(boolean enable, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
        }
    }

    public static void enableDisableControlsWithAlpha(boolean enable, ViewGroup group) {
        disableEnableControls(enable, group);
        group.setAlpha(enable ? 1f : 0.5f);
    }

    public static void showToast(String message, Context context, boolean isLong) {
        Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Switches the app's resources to the language. */
    public static void switchLocal(Context context, String languageCode, String countryCode) {
        Locale locale = countryCode == null ? new Locale(languageCode) : new Locale(languageCode, countryCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    // ---- device

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isAppInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void dialPhoneNumber(Context context, Intent phoneIntent) {
        if (phoneIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(phoneIntent);
        }
    }

    public static boolean isForegroundLocationPermissionAllowed() {
        return isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean isBackgroundLocationPermissionAllowed() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    private static boolean isPermissionGranted(String permission) {
        Context context = MCSApplicationInstance.getInstance();
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // ---- places

    /** @return the places service's geocoding of the text (Google's geocoding API, the FI's key), or null */
    public static JSONObject getLocation(String searchString, Context context) {
        return getPlacesJson("https://maps.googleapis.com/maps/api/geocode/json?address=" + Uri.encode(searchString));
    }

    /** @return the street view metadata of the point (its "status" tells whether a view exists), or null */
    public static JSONObject getStreetViewAvailability(Double latitude, Double longitude, Context context) {
        return getPlacesJson("https://maps.googleapis.com/maps/api/streetview/metadata?location=" + latitude + "," + longitude);
    }

    private static JSONObject getPlacesJson(String url) {
        CardAppDeploymentConfigManager deployment = CardAppDeploymentConfigManager.getInstance();
        String key = deployment == null ? null : deployment.getCardAppDeploymentConfiguration().getGoogleAPIKey();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url + "&key=" + Uri.encode(key)).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException | RuntimeException e) {
            return null;
        }
    }

    // ---- camera

    public static String getCameraComponentId() {
        return cameraComponentId;
    }

    public static void setCameraComponentId(String componentId) {
        cameraComponentId = componentId;
    }

    /** Makes the file that the camera writes its photo to, and remembers its path. */
    public static File createImageFile(Activity activity) throws IOException {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File image = File.createTempFile("JPEG_" + stamp + "_", ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    public static String getImageFile() {
        return imageFilePath;
    }
}
