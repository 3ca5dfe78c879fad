package com.beltera.mcs.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.cardappbiometric.CardAppBiometricError;
import com.beltera.cardappbiometric.CardAppBiometricManager;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.adapters.TipsAdapter;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.AssetsCategoryConstants;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.BottomBarItem;
import com.beltera.mcs.model.Tip;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkListCompleteListener;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The base of the SDK's screens: a title bar, the screen's content and a bottom bar.
 * onCreate builds the screen (buildUserInterface) and then asks for its data (requestData);
 * a screen's controller hands the server's answers back through onData.
 */
public abstract class BaseActivity extends AppCompatActivity implements UserInterfaceDelegate,
        LoaderManager.LoaderCallbacks<Cursor>, StartActivityForResultWrapper.ActivityResultListener {

    static final String DYNAMIC_LINK_PAGE = "com.beltera.mcs.views.dynamiclink.DynamicLinkDetailWebView";
    static final String KEY_PROCESSOR_NAME = "processorName";

    public static boolean appIsCompanionAppEnabled;
    public static boolean appForLowerVersionServer;
    public static boolean isSSODataLoading;

    /** Left false: nothing here runs a root check (DeviceUtils.isDeviceRooted has no caller). */
    protected boolean isRootedDevice;
    /** False once the screen is finishing in onCreate, so a subclass stops its own start. */
    protected boolean canContinueLaunch = true;
    /** The last blocking message shown. */
    protected AlertDialog alertDialog;
    /** A subclass's own loading animation, if it has one. */
    protected View loadingView;

    /** Password fields take it so that their text can't be copied. */
    public static final View.OnLongClickListener passwordFieldLongClickListener = v -> true;

    /** Opens the dynamic links that the screen's pages show. */
    public final DynamicLinkListener dynamicLinkListener = (link, component) -> openDynamicLink(link);

    public BaseViewController controller;
    public MCSLogger logger = new MCSLogger();
    public String biometricText;
    public boolean fingerPrintScannerAuth;

    protected View mLayoutTitleBar;
    protected ImageView mIconLeft;
    protected ImageView mIconRight;
    protected ImageView mActionButton;
    protected TextView mTitlebarText;
    protected TextView mTitleBarRightLink;
    protected ProgressBar mProgressBar;
    protected LinearLayout mLayoutBottomBar;
    protected FrameLayout mMainContent;
    protected DrawerLayout drawer;

    private Dialog loadingDialog;
    private final StartActivityForResultWrapper resultWrapper = new StartActivityForResultWrapper();
    private CardAppBiometricManager biometricManager;
    private boolean stopped;
    private boolean changeFromSetting;
    private BroadcastReceiver smsReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultWrapper.register(this);
        super.setContentView(R.layout.layout_base_activity);
        mLayoutTitleBar = findViewById(R.id.titlebar);
        mIconLeft = findViewById(R.id.titlebar_icon_left);
        mIconRight = findViewById(R.id.titlebar_icon_right);
        mActionButton = findViewById(R.id.action_button);
        mTitlebarText = findViewById(R.id.titlebar_text);
        mTitleBarRightLink = findViewById(R.id.titlebar_right_link);
        mProgressBar = findViewById(R.id.titlebar_progress);
        mLayoutBottomBar = findViewById(R.id.bottom_bar);
        mMainContent = findViewById(R.id.main_content);
        drawer = findViewById(R.id.drawer_layout);
        mIconLeft.setOnClickListener(v -> onBackPressed());
        canContinueLaunch = !isFinishing();
        buildUserInterface();
        requestData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    protected void onStop() {
        stopped = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        unRegisterSMSReceiver();
        cleanUpObject();
        super.onDestroy();
    }

    /** Lets go of the screen's controller; runs when the screen is destroyed. */
    public void cleanUpObject() {
        controller = null;
    }

    public boolean isStopped() {
        return stopped;
    }

    // ---- template ----

    /** Builds the screen; runs in onCreate. */
    public void buildUserInterface() {
    }

    /** Asks for the screen's data; runs in onCreate after buildUserInterface. */
    public void requestData() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onData(Map<String, Object> dataMap) {
        dismissLoadingDialog();
    }

    @Override
    public void updateApplicationInfo() {
    }

    @Override
    public void onQuit() {
        finish();
    }

    @Override
    public void onError() {
        dismissLoadingDialog();
    }

    @Override
    public void onNetworkError(String errorMsg) {
        dismissLoadingDialog();
        showToast(errorMsg != null ? errorMsg : getString(R.string.app_global_serverUnreachable_text), false);
    }

    @Override
    public void onUpdateComplete(String url) {
    }

    @Override
    public void onUpdateProgress() {
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public StartActivityForResultWrapper getStartActivityForResultWrapper() {
        return resultWrapper;
    }

    // ---- list rows ----

    /** A row of a screen's list. */
    public interface ListItem {
        boolean isHeader();

        boolean showSeparator();

        /** True for a row that the user can pick. */
        boolean isListItem();
    }

    /** A list row with a title that builds its own view. */
    public abstract static class RowItem implements ListItem {
        protected String title;
        protected Context context;
        protected boolean clickable;
        protected boolean header;
        protected boolean separator;

        public RowItem(String title, Context context) {
            this.title = title;
            this.context = context;
        }

        public RowItem(Context context) {
            this("", context);
        }

        public String getTitle() {
            return title;
        }

        public abstract View getView();

        @Override
        public boolean isHeader() {
            return header;
        }

        @Override
        public boolean showSeparator() {
            return separator;
        }

        @Override
        public boolean isListItem() {
            return clickable && !header && !separator;
        }
    }

    /** Sizes a list inside a scrolling page to show all its rows. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    // ---- the frame: title bar, content, bottom bar ----

    public void setMainContent(View view) {
        mMainContent.removeAllViews();
        mMainContent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * @param showBar      whether the title bar shows
     * @param showBack     whether the back icon shows
     * @param showRightIcon whether the right icon shows
     * @param title        the title
     */
    public void setTitleBar(boolean showBar, boolean showBack, boolean showRightIcon, String title) {
        mLayoutTitleBar.setVisibility(showBar ? View.VISIBLE : View.GONE);
        mIconLeft.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
        mIconRight.setVisibility(showRightIcon ? View.VISIBLE : View.GONE);
        mTitlebarText.setText(title);
    }

    /** The title bar with a text link on its right in place of the icon. */
    public void setTitleBar(boolean showBar, boolean showBack, String title, String rightLinkText,
                            View.OnClickListener rightLinkListener) {
        setTitleBar(showBar, showBack, false, title);
        mTitleBarRightLink.setVisibility(rightLinkText != null ? View.VISIBLE : View.GONE);
        mTitleBarRightLink.setText(rightLinkText);
        mTitleBarRightLink.setOnClickListener(rightLinkListener);
    }

    /** Moves the accessibility focus to the title after the given delay. */
    public void requestTitleBarFocus(long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            mTitlebarText.setFocusable(true);
            mTitlebarText.requestFocus();
            mTitlebarText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }, delayMillis);
    }

    /**
     * Shows the title bar's progress and the right icon.
     *
     * @param progressVisibility visibility of the progress bar
     * @param iconVisibility     visibility of the right icon
     * @param iconRes            the icon, or 0 to keep it
     * @param description        the icon's content description, or null
     */
    public void setProgressBarVisibility(int progressVisibility, int iconVisibility, int iconRes, String description) {
        mProgressBar.setVisibility(progressVisibility);
        mIconRight.setVisibility(iconVisibility);
        if (iconRes != 0) {
            mIconRight.setImageResource(iconRes);
        }
        if (description != null) {
            mIconRight.setContentDescription(description);
        }
    }

    /**
     * Fills the bottom bar with the items in their key order; a click goes to the screen's
     * OnClickListener under the item's id.
     */
    public void setBottomBar(boolean show, HashMap<Integer, BottomBarItem> items, int textStyle) {
        mLayoutBottomBar.removeAllViews();
        for (BottomBarItem item : new TreeMap<>(items).values()) {
            TextView itemView = new TextView(this);
            itemView.setId(item.getId());
            itemView.setText(item.getLabel());
            itemView.setTextAppearance(textStyle);
            itemView.setGravity(Gravity.CENTER);
            itemView.setCompoundDrawablesWithIntrinsicBounds(null, item.getIconImage(), null, null);
            itemView.setContentDescription(item.getContentDescription());
            if (this instanceof View.OnClickListener) {
                itemView.setOnClickListener((View.OnClickListener) this);
            }
            mLayoutBottomBar.addView(itemView, new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        showBottomBar(show);
    }

    public void showBottomBar(boolean show) {
        mLayoutBottomBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setBottomBarColor(int color) {
        mLayoutBottomBar.setBackgroundColor(color);
    }

    /** The colour that the theme gives an attribute; the hyperlink colour when it gives none. */
    public int loadColorFromAttribRes(int attr) {
        TypedValue value = new TypedValue();
        boolean colour = getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
        return colour ? value.data : ContextCompat.getColor(this, R.color.color_hyperlinks_text);
    }

    public static int dpToPx(Context context, float valueInDp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp,
                context.getResources().getDisplayMetrics());
    }

    public void closeDrawer() {
        drawer.closeDrawer(GravityCompat.START);
    }

    /** The home icon: a screen with unsaved changes overrides validateControlsChanged to ask first. */
    public void validateHomeButtonClicked() {
        validateControlsChanged(true);
    }

    public void validateControlsChanged(boolean isFromHome) {
        navigateForHomeOrBack(isFromHome);
    }

    /** Leaves the screen: to the SDK's home page, or back. */
    public void navigateForHomeOrBack(boolean isFromHome) {
        if (isFromHome) {
            Intent home = OnDotAppUtils.getLandingPageIntent(this);
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
        finish();
    }

    public boolean isLaunchByPushNotification() {
        return false;
    }

    /** A screen opened from a push notification goes back to the SDK's home page. */
    public void handleBackPressForNotificationFlow() {
        if (isLaunchByPushNotification()) {
            Intent home = OnDotAppUtils.getLandingPageIntent(this);
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
    }

    /** Called when the Google Pay wallet's data changed. */
    public void onGooglePayDataChanged() {
    }

    /** Asks again for the screen's data when the app comes back from the background. */
    public void callRequiredApisOnAppResumeFromBackground(boolean force) {
        requestData();
    }

    public void setChangeFromSetting(boolean changeFromSetting) {
        this.changeFromSetting = changeFromSetting;
    }

    public boolean isChangeFromSetting() {
        return changeFromSetting;
    }

    public static void hideOrShowKeyBoard(View view, boolean show) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void makeCall(String phoneNumber) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    public void openEmail(String[] to, String[] cc, String subject, String body) {
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, to);
        email.putExtra(Intent.EXTRA_CC, cc);
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(email);
    }

    public void openLinkInUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Hands the one-time code of an incoming SMS to updateOTP. */
    public void registerSMSReceiver() {
        if (smsReceiver != null) {
            return;
        }
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                for (SmsMessage sms : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                    String otp = parseOTP(sms.getMessageBody());
                    if (otp != null) {
                        updateOTP(otp);
                    }
                }
            }
        };
        ContextCompat.registerReceiver(this, smsReceiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION),
                ContextCompat.RECEIVER_EXPORTED);
    }

    public void unRegisterSMSReceiver() {
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    /** The first run of 4 to 8 digits in a message, or null. */
    public String parseOTP(String message) {
        Matcher matcher = Pattern.compile("\\b\\d{4,8}\\b").matcher(message == null ? "" : message);
        return matcher.find() ? matcher.group() : null;
    }

    public void updateOTP(String otp) {
    }

    public void hideKeyBoard() {
        View focused = getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    // ---- dialogs and messages ----

    public void showLoadingDialog(Activity activity) {
        if (loadingDialog == null) {
            loadingDialog = getLoadingDialog();
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public Dialog getLoadingDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(new ProgressBar(this));
        dialog.setCancelable(false);
        return dialog;
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String message, boolean longDuration) {
        Toast.makeText(this, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** A toast that screen readers also announce. */
    public void showToast(String message, boolean longDuration, boolean announce) {
        showToast(message, longDuration);
        if (announce) {
            getWindow().getDecorView().announceForAccessibility(message);
        }
    }

    public void showBlockingMessage(DialogClickListener listener, String title, String message,
                                    String button1, String button2, String button3) {
        dismissLoadingDialog();
        alertDialog = OnDotDialogUtils.showBlockingMessage(this, listener, title, message, button1, button2, button3);
    }

    /** Tells why biometric sign-in failed; a cancel by the user needs no message. */
    public void showBiometricErrorDialog(int errorCode) {
        int message;
        switch (errorCode) {
            case CardAppBiometricError.BIOMETRIC_ERROR_USER_CANCELLED:
                return;
            case CardAppBiometricError.BIOMETRIC_ERROR_NONE_ENROLLED:
                message = R.string.biometric_error_none_enrolled;
                break;
            case CardAppBiometricError.BIOMETRIC_ERROR_NO_HARDWARE:
                message = R.string.biometric_error_no_hardware;
                break;
            case CardAppBiometricError.BIOMETRIC_ERROR_AUTH_TOKEN_INVALIDATED:
                message = R.string.biometric_error_key_invalidated;
                break;
            default:
                message = R.string.biometric_error_hw_unavailable;
        }
        showBlockingMessage(null, biometricText, getString(message), getString(R.string.app_global_ok_text), null, null);
    }

    // ---- the server's answers ----

    /** The operation that an answer replies to. */
    public String getOpId(Map<String, Object> data) {
        Object opId = data == null ? null : data.get(CbesApiConstants.CBES_OPID);
        return opId == null ? "" : opId.toString();
    }

    /** The result part of an answer; an answer without one is its own result. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getResponseData(Map<String, Object> data) {
        Object result = data == null ? null : data.get(CbesApiConstants.RESPONSE_RESULT);
        return result instanceof Map ? (Map<String, Object>) result : data;
    }

    /** The answer's response code (CbesApiConstants.CBES_RESPONSE_*), or -1. */
    public static int getStatusCode(Map<String, Object> responseData) {
        Object code = getResponseStatus(responseData).get(CbesApiConstants.CBES_RESPONSE_CODE);
        if (code instanceof Number) {
            return ((Number) code).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(code));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The message to show for an answer, or the default when it has none. */
    public String getMessageContent(Map<String, Object> responseData, String defaultMessage) {
        Object message = responseData == null ? null : responseData.get(CbesApiConstants.MESSAGE);
        if (message == null) {
            message = getResponseStatus(responseData).get(CbesApiConstants.CBES_MESSAGE);
        }
        return message == null || message.toString().isEmpty() ? defaultMessage : message.toString();
    }

    /** The responseStatus part of an answer: its code, message code and message. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getResponseStatus(Map<String, Object> responseData) {
        Object status = responseData == null ? null : responseData.get(CbesApiConstants.CBES_RESPONSE_STATUS);
        return status instanceof Map ? (Map<String, Object>) status : new HashMap<>();
    }

    /**
     * True for the answer of a session check, which the base handles and the screen skips.
     */
    public boolean isValidSession(String opId) {
        return CbesApiConstants.MANAGE_SESSION.equalsIgnoreCase(opId)
                || CbesApiConstants.CBES_CHECK_SESSION.equalsIgnoreCase(opId);
    }

    /** The display attributes of a field, from the assets. */
    public Object getDisplayFields(String fieldId, String groupId) {
        return AssetsSingleton.getSharedInstance().getAssetsForCategory(this,
                AssetsCategoryConstants.ASSET_CAETGORY_DYNAMIC_ATTRIBUTES, fieldId, groupId);
    }

    public boolean isKeyValueExist(Map<String, Object> map, String key) {
        return map != null && map.containsKey(key) && map.get(key) != null;
    }

    // ---- data ----

    public void initLoader(int[] loaderIds) {
        for (int id : loaderIds) {
            LoaderManager.getInstance(this).initLoader(id, null, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /** A branding image the asset download stored in the cache folder, or null. */
    public Bitmap getBrandingImages(String url) {
        return getBrandingImages(url, this);
    }

    public static Bitmap getBrandingImages(String url, Activity activity) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        File file = new File(activity.getCacheDir(), Uri.parse(url).getLastPathSegment());
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /** Shows the screen's tips in a dialog. */
    public void showAddtionalTips(List<Tip> tips) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new TipsAdapter(tips));
        alertDialog = new AlertDialog.Builder(this).setView(list)
                .setPositiveButton(getString(R.string.app_global_ok_text), null).show();
    }

    public void clearOndotNonPerisitentPref() {
        MCSApplicationInstance.clearOndotNonPersistentPref();
    }

    /** Deletes the SDK's local databases. */
    public void clearDatabase() {
        for (String name : databaseList()) {
            deleteDatabase(name);
        }
    }

    /**
     * Deletes the files of a folder that are older than the given number of days; -1 deletes
     * them all.
     */
    public void clearCacheFolder(File folder, int days) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        long limit = System.currentTimeMillis() - days * 24L * 60 * 60 * 1000;
        for (File file : files) {
            if (file.isDirectory()) {
                clearCacheFolder(file, days);
            }
            if (days < 0 || file.lastModified() < limit) {
                file.delete();
            }
        }
    }

    /** The stored passcode row; the caller closes the cursor. */
    public Cursor getPasscodeQueryCursor() {
        return getContentResolver().query(PasscodeProvider.CONTENT_URI, null, null, null, null);
    }

    public String getBaseURL() {
        return CardAppServerConfigManager.getInstance().getBaseUrl();
    }

    public String getBaseURLBuilt(String path) {
        return getBaseURL() + path;
    }

    // ---- navigation and app state ----

    public CardAppBiometricManager getCardAppBiometricManager() {
        if (biometricManager == null) {
            biometricManager = new CardAppBiometricManager.CardAppBiometricBuilder(this)
                    .setTitle(biometricText)
                    .setNegativeButtonText(getString(R.string.app_global_cancel_text))
                    .build();
        }
        return biometricManager;
    }

    /** Opens a dynamic link's page, with the title and address under the names the page reads. */
    public void openDynamicLink(DynamicLink link) {
        Intent page = new Intent().setClassName(this, DYNAMIC_LINK_PAGE);
        page.putExtra(StringDecryptor.equals(-91, ""), link.getLinkLabel1());
        page.putExtra(StringDecryptor.equals(243, ""), link.getLinkDataContent());
        startActivity(page);
    }

    /** Hands the dynamic-link groups of a page to the listener. */
    public void populateDynamicLinks(BaseActivity activity, String pageName, String referenceId,
                                     DynamicLinkListCompleteListener listener) {
        listener.onDynamicListFetchComplete(pageName, getDynamicLinksFromCache(pageName, "", referenceId), false);
    }

    public List<DynamicLinkPageGroup> getDynamicLinksFromCache(String pageName, String groupType, String referenceId) {
        return DynamicLinkManager.getInstance().getDynamicLinkPageGroup(pageName, groupType);
    }

    /** The name of the card processor that the user migration moves the user to, from the assets. */
    public String getProcessorName() {
        Object name = AssetsSingleton.getSharedInstance().getAssetsForCategory(this, AssetsCategoryConstants.ASSET_CATEGORY_GLOBAL,
                CbesApiConstants.CBES_USER_MIGRATION_MODULE, getString(R.string.app_default_group_id)).get(KEY_PROCESSOR_NAME);
        return name == null ? null : name.toString();
    }

    /** The passcode page is the card app's own: in a host app (SDK mode) the host locks the app. */
    public boolean canShowPasscodePage() {
        return !OnDotAppUtils.isSDKMode();
    }

    public boolean canShowLocationOnBoarding() {
        return AppLocationOnBoardingHandler.getInstance(this).canShowOnBoarding();
    }

    public boolean isUserMigrationEnabled() {
        return SystemConfig.getSharedInstance(this).isFeatureEnable(CbesApiConstants.CBES_USER_MIGRATION_MODULE);
    }

    /** Asks the server for the API keys of the SDK's services. */
    public void getApiKeyDetails() {
        new LandingPageViewController(this, this).requestData(CbesApiConstants.CBES_GET_APIKEY_DETAILS, new HashMap<>());
    }

    /** Asks the server for the click-to-call numbers. */
    public void getClickToCallNumbers() {
        new LandingPageViewController(this, this).requestData(CbesApiConstants.CBES_GET_CLICK_TO_CALL_NUMBERS, new HashMap<>());
    }

    public void broadCastSend(String action) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(action));
    }

    public void requestPermissionAccess(int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    public boolean isAppInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Shows or hides the cursor of an edit text. */
    public static void setCursorVisibility(android.widget.EditText editText, boolean hideCursor) {
        com.beltera.mcs.widgets.OndotCustomEditText.setCursorVisibility(editText, hideCursor);
    }

    /**
     * A screen that a card notification opened with nothing under it puts the SDK's home page
     * under its flow, so that the user lands there when the flow's pages close.
     */
    public void routeToPushLandingPage(Intent intent) {
        if (intent != null && isTaskRoot() && intent.getBooleanExtra(
                com.beltera.mcs.push.constants.PushNotificationConstants.INTENT_EXTRA_IS_LAUNCHED_FROM_PUSH, false)) {
            startActivity(OnDotAppUtils.getLandingPageIntent(this));
        }
    }

    /** Whether a screen that asks before leaving was left from the home icon. */
    protected boolean isFromHome;

    public void initLoader(int loaderId) {
        initLoader(new int[]{loaderId});
    }

    /** The loading dialog with a message; a cancelable one closes on back. */
    public void showLoadingDialog(Activity activity, String message, boolean cancelable) {
        showLoadingDialog(activity);
        loadingDialog.setTitle(message);
        loadingDialog.setCancelable(cancelable);
    }

    /** Opens the FI's contacts; a web page asks for them from inside its flow. */
    public void showContactUs(boolean fromWebPage) {
        startActivity(new Intent(this, ContactUs.class));
    }

    /** The note under a list of documents, such as the statements. */
    public String getListDisclaimerMessage() {
        return getString(R.string.app_list_disclaimer_text);
    }

    public void setVisibility(boolean visible, View view) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
