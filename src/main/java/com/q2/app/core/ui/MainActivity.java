package com.q2.app.core.ui;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.inject.Inject;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.drawerlayout.widget.DrawerLayout;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.q2.app.core.CoreApplication;
import com.q2.app.core.R;
import com.q2.app.core.dagger.ActivityModule;
import com.q2.app.core.dagger.DaggerMainComponent;
import com.q2.app.core.dagger.FingerprintModule;
import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.core.DrawerEvent;
import com.q2.app.core.events.core.RunJavascriptEvent;
import com.q2.app.core.events.core.ThemeRefreshEvent;
import com.q2.app.core.events.network.TranslucentStatusBarEvent;
import com.q2.q2_ui_components.theme.Theme;
import com.q2.q2_ui_components.utils.ColorParser;
import com.q2.app.core.events.core.ShowLoadingEvent;
import com.q2.app.core.events.login.LoginEvent;
import com.q2.app.core.events.network.DownloadEvent;
import com.q2.app.core.managers.NavigationManager;
import com.q2.app.core.models.DrawerItem;
import com.q2.app.core.qr_code.QrCaptureActivity;
import com.q2.app.core.ui.login.Q2BioMetricAuthentication;
import com.q2.app.core.utils.login.UserCredentialsHolder;
import com.q2.app.core.web.AuthExtension;
import com.q2.app.core.web.KeychainExtension;
import com.q2.app.core.web.MenuExtension;
import com.q2.app.core.web.ModulesExtension;
import com.q2.app.core.web.QrCaptureExtension;
import com.q2.app.core.web.SmartAdResponseExtension;
import com.q2.app.core.web.ThrowEventExtension;
import com.q2.app.core.web.push_notification.v1.PushNotificationExtensionV1;
import com.q2.app.core.web.push_notification.v2.PushNotificationExtensionV2;
import com.q2.app.core.smart.Q2AdListener;
import com.q2.q2_ui_components.widgets.q2ad.Q2AdModel;
import com.q2.app.core.events.network.WebNavigationEvent;
import com.q2.app.modules.uux_web_extensions.ContactsExtension;
import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.app.core.utils.ConnectivityMonitor;
import com.q2.app.core.utils.Settings;
import com.q2.app.core.utils.ShortCuts;
import com.q2.app.core.utils.SystemUtils;
import com.q2.app.core.web.CameraExtension;
import com.q2.app.core.web.EnrollmentExtension;
import com.q2.app.core.web.MobileBrowserExtension;
import com.q2.app.core.web.OpenSubAppExtension;
import com.q2.app.core.web.PdfDownloadExtension;
import com.q2.app.core.web.SettingsExtension;
import com.q2.app.core.web.ShareExtension;
import com.q2.app.core.web.ToastExtension;
import com.q2.app.ws.ServiceBuilder;
import com.q2.app.ws.ServiceCalls;
import com.q2.module_interfaces.WebViewExtension;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: it hosts the host's web page and the native extensions that the page calls.
 */
public class MainActivity extends AppCompatActivity implements Q2AdListener {
    public static MainActivity mInstance;
    public static Fragment webFrag;
    public static boolean isStatusBarTranslucent;

    /** Kept for the fingerprint login; DaggerMainComponent injects them. */
    @Inject
    KeyguardManager mKeyguardManager;
    @Inject
    FingerprintManager mFingerprintManager;
    @Inject
    SharedPreferences mSharedPreferences;
    @Inject
    KeyStore mKeyStore;
    @Inject
    KeyGenerator mKeyGenerator;
    @Inject
    Cipher mCipher;

    private final List<WebViewExtension> extensions = new ArrayList<>();
    private ProgressBar loading;
    private NavigationManager navigationManager;
    private ConnectivityMonitor connectivityMonitor;
    private DrawerLayout drawer;
    private ListView drawerList;
    private final List<DrawerItem> drawerItems = new ArrayList<>();
    private ModulesExtension.UIModuleCallback uiModuleCallback;
    private List<Q2AdModel> smartAds = new ArrayList<>();

    private static final String TAG = "MainActivity";
    private static final int CAMERA_REQUEST = 22;

    public static MainActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerMainComponent.builder().activityModule(new ActivityModule(this)).fingerprintModule(new FingerprintModule(this))
                .applicationComponent(((CoreApplication) getApplication()).getApplicationComponent()).build().inject(this);
        mInstance = this;
        SdkModuleStore.INSTANCE.lifeCycleModuleOnCreate();
        drawer = new DrawerLayout(this);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.container);
        drawer.addView(content, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        drawerList = new ListView(this);
        drawerList.setBackgroundColor(android.graphics.Color.WHITE);
        drawerList.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<DrawerItem> selected = new ArrayList<>();
            selected.add(drawerItems.get(position));
            drawer.closeDrawers();
            ObserverBus.getInstance().postToDefault(new DrawerEvent(DrawerEvent.Action.SELECTED, selected));
        });
        drawer.addView(drawerList, new DrawerLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 3 / 4, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        setContentView(drawer);
        navigationManager = new NavigationManager(this);
        connectivityMonitor = new ConnectivityMonitor(this);
        ShortCuts.createShortcuts(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new WebFragment()).commitNow();
        }
        loading = new ProgressBar(this);
        loading.setVisibility(View.GONE);
        addContentView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        checkForSystemMaintenance();
        SystemUtils.checkForSystemNotification(this);
        SdkModuleStore.INSTANCE.lifeCycleModuleWillHandleNewIntent(getIntent());
    }

    @Override
    protected void onStart() {
        SdkModuleStore.INSTANCE.lifeCycleModuleOnStart();
        super.onStart();
        ObserverBus.getInstance().registerToDefault(this);
    }

    @Override
    protected void onResume() {
        SdkModuleStore.INSTANCE.lifeCycleModuleOnResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        SdkModuleStore.INSTANCE.lifeCycleModuleOnPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        SdkModuleStore.INSTANCE.lifeCycleModuleOnStop();
        ObserverBus.getInstance().unregisterFromDefault(this);
        super.onStop();
    }

    /**
     * The extensions that hear the bus stop hearing it.
     */
    private void releaseExtensions() {
        for (WebViewExtension extension : extensions) {
            if (ObserverBus.getInstance().isRegisteredToDefault(extension)) {
                ObserverBus.getInstance().unregisterFromDefault(extension);
            }
        }
        extensions.clear();
    }

    @Override
    protected void onDestroy() {
        releaseExtensions();
        ObserverBus.getInstance().unregisterFromDefault(navigationManager);
        ((android.net.ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(connectivityMonitor);
        SdkModuleStore.INSTANCE.lifeCycleModuleOnDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SdkModuleStore.INSTANCE.lifeCycleModuleWillHandleNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        SdkModuleStore.INSTANCE.lifeCycleModuleNotifyOnRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The next result that a module's screen returns goes to the callback, once.
     */
    public void registerUiModuleCallback(ModulesExtension.UIModuleCallback callback) {
        uiModuleCallback = callback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ModulesExtension.UIModuleCallback callback = uiModuleCallback;
        uiModuleCallback = null;
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The smart ads the page last handed over, each with its display interval.
     */
    @Override
    public void onQ2AdReceived(ArrayList<Q2AdModel> ads) {
        List<Q2AdModel> received = new ArrayList<>(ads);
        runOnUiThread(() -> smartAds = received);
    }

    public List<Q2AdModel> getSmartAds() {
        return smartAds;
    }

    public DrawerItem getDrawerItemByRoute(String route) {
        for (DrawerItem item : drawerItems) {
            if (item != null && route.equals(item.getRoute())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Asks for the finger that confirms the biometric login the page enrolls; KeychainExtension
     * hears the outcome.
     */
    public void showFingerAuthenticationForWebEnrollment() {
        new Q2BioMetricAuthentication(this, true, null).authenticate(this, getString(R.string._t_mob_biometrics_prompt_title), getString(android.R.string.cancel));
    }

    /**
     * The page's menu: ADD fills the drawer, OPEN and CLOSE move it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDrawerEvent(DrawerEvent event) {
        if (event.getAction() == DrawerEvent.Action.ADD) {
            drawerItems.clear();
            drawerItems.addAll(event.getDrawerItems());
            List<String> titles = new ArrayList<>();
            for (DrawerItem item : drawerItems) {
                titles.add(item == null ? "" : item.getTitle());
            }
            drawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        } else if (event.getAction() == DrawerEvent.Action.OPEN) {
            drawer.openDrawer(Gravity.START);
        } else if (event.getAction() == DrawerEvent.Action.CLOSE) {
            drawer.closeDrawers();
        }
    }

    /**
     * A new theme colours the drawer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeRefreshEvent(ThemeRefreshEvent event) {
        drawerList.setBackgroundColor(ColorParser.getColorFromColorString(Theme.getThemeColors(this).mobNavBarBg));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslucentStatusBarEvent(TranslucentStatusBarEvent event) {
        isStatusBarTranslucent = event.isTranslucent();
        if (event.isTranslucent()) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunJavascriptEvent(RunJavascriptEvent event) {
        runJavascript(event.getJavascript(), event.getCallback());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLoadingEvent(ShowLoadingEvent event) {
        showLoadingView(event.isShow());
    }

    /**
     * On logout the modules end their sessions and the user is forgotten.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (event.getAction() == LoginEvent.LoginAction.LOGGEDOFF) {
            logout();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNavigationEvent(WebNavigationEvent event) {
        if ("logout".equals(event.getRoute())) {
            logout();
        }
    }

    private void logout() {
        UserCredentialsHolder.getInstance().clear();
        SdkModuleStore.INSTANCE.lifeCycleModuleOnLogout();
    }

    /**
     * Downloads the file with the session's cookies; the system opens it when it is done.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent event) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(event.getUrl()))
                .setMimeType(event.getMimeType())
                .addRequestHeader("Cookie", android.webkit.CookieManager.getInstance().getCookie(event.getUrl()))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    private void checkForSystemMaintenance() {
        ServiceCalls serviceCalls = ServiceBuilder.getMainService().create(ServiceCalls.class);
        serviceCalls.checkForSystemMaintenance(Build.VERSION.RELEASE, Settings.getInstance().getContainerVersion(this))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Log.i(TAG, "Maintenance check answered " + response.code());
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.w(TAG, "Maintenance check failed: " + t.getMessage());
                    }
                });
    }

    public WebView getWebView() {
        return (WebView) webFrag.getView();
    }

    /**
     * Runs the script in the page on the main thread; the callback, if any, gets its value.
     */
    public void runJavascript(String script, ValueCallback<String> callback) {
        runOnUiThread(() -> getWebView().evaluateJavascript(script, callback));
    }

    /**
     * Opens the host's page at the path.
     */
    public void loadPath(String path) {
        runOnUiThread(() -> getWebView().loadUrl(ServiceBuilder.getMainService().baseUrl() + path));
    }

    public void showLoadingView(boolean show) {
        runOnUiThread(() -> loading.setVisibility(show ? View.VISIBLE : View.GONE));
    }

    /**
     * Shows a module's screen over the page; hideFragment goes back to the page.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).addToBackStack(null).commit();
    }

    public void hideFragment() {
        getSupportFragmentManager().popBackStack();
    }

    public List<WebViewExtension> getExtensions() {
        return extensions;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void registerExtensions(Fragment fragment, WebView webView) {
        webFrag = fragment;
        releaseExtensions();
        extensions.add(new AuthExtension(this, webView));
        extensions.add(new CameraExtension(fragment, webView));
        extensions.add(new ContactsExtension(fragment, webView));
        extensions.add(new KeychainExtension(this, webView));
        extensions.add(new MenuExtension(this, webView));
        extensions.add(new ModulesExtension(this, webView));
        extensions.add(new EnrollmentExtension(webView));
        extensions.add(new MobileBrowserExtension(this, webView));
        extensions.add(new OpenSubAppExtension(this, webView));
        extensions.add(new PdfDownloadExtension(this, webView));
        extensions.add(new PushNotificationExtensionV1(webView));
        extensions.add(new PushNotificationExtensionV2(this, webView));
        extensions.add(new QrCaptureExtension(fragment, webView));
        extensions.add(new SettingsExtension(this, webView));
        extensions.add(new ShareExtension(this, webView));
        extensions.add(new SmartAdResponseExtension(this, this, webView));
        extensions.add(new ThrowEventExtension(this, webView));
        extensions.add(new ToastExtension(this, webView));
        for (WebViewExtension extension : extensions) {
            webView.addJavascriptInterface(extension, extension.getName());
        }
    }

    /**
     * Holds the web page; the extensions that open other screens act through it.
     */
    public static class WebFragment extends Fragment {
        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            WebView webView = new WebView(requireContext());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    SdkModuleStore.INSTANCE.lifeCycleModuleOnUUXLoaded();
                }

                // the extensions answer the host's pages only: a link to another site opens in the browser
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (ServiceBuilder.getMainService().baseUrl().host().equalsIgnoreCase(Uri.parse(url).getHost())) {
                        return false;
                    }
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
            });
            ((MainActivity) requireActivity()).registerExtensions(this, webView);
            webView.loadUrl(ServiceBuilder.getMainService().baseUrl() + ServiceCalls.URL_MAINTENANCE);
            return webView;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            for (WebViewExtension extension : ((MainActivity) requireActivity()).extensions) {
                if (requestCode == CAMERA_REQUEST && extension instanceof CameraExtension) {
                    ((CameraExtension) extension).handleResult();
                } else if (requestCode == QrCaptureActivity.CAPTURED_QR_CODE_REQUEST && extension instanceof QrCaptureExtension) {
                    ((QrCaptureExtension) extension).handleResult(data);
                }
            }
        }
    }
}
