/*
 * Connects the host app's module lifecycle, login, push and intent callbacks to CardAppSDK. After
 * login, onPostLoginTransition fetches the combined configuration from the repository, builds the
 * SDK configuration, registers launch and session listeners and starts SDK initialization. Every
 * launch, notification launch or session renewal first fetches a fresh user configuration
 * (subscriber reference id plus SSO payload) and then calls the SDK. Companion flags record
 * whether init is done or in progress, whether a launch is waiting on init and whether the user is
 * authenticated. When init succeeds, the device update, cached notification intent, cached
 * renew-session callback and deferred launch run in that order.
 */
package com.q2.app.modules.ondot_cardhub

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.lifecycle.ProcessLifecycleOwner

import com.bugsnag.android.Bugsnag
import com.bugsnag.android.BreadcrumbType
import com.google.firebase.messaging.RemoteMessage
import com.beltera.mcs.CardAppActivityLifeCycleCallback
import com.beltera.mcs.CardAppLifeCycleOwner
import com.beltera.mcs.sdk.CardAppConfiguration
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration
import com.beltera.mcs.sdk.CardAppDeviceConfiguration
import com.beltera.mcs.sdk.CardAppError
import com.beltera.mcs.sdk.CardAppNotificationData
import com.beltera.mcs.sdk.CardAppSDK
import com.beltera.mcs.sdk.CardAppServerConfiguration
import com.beltera.mcs.sdk.CardAppUserConfiguration
import com.beltera.mcs.sdk.exception.CardAppNotInitializedException
import com.beltera.mcs.utils.OnDotDialogUtils
import com.q2.app.modules.ondot_cardhub.error.CardHubException
import com.q2.app.modules.ondot_cardhub.error.CardHubLaunchException
import com.q2.app.modules.ondot_cardhub.error.CardhubErrorDialog
import com.q2.app.modules.ondot_cardhub.models.Q2CardAppAllConfiguration
import com.q2.app.modules.ondot_cardhub.models.Q2CardAppDeviceConfiguration
import com.q2.app.modules.ondot_cardhub.models.UserConfigLaunchData
import com.q2.app.modules.ondot_cardhub.network.repositories.CardHubMainRepository
import com.q2.app.modules.ondot_cardhub.network.repositories.CardHubNetworkResult
import com.q2.app.modules.ondot_cardhub.network.repositories.CardHubRepository
import com.q2.sdk_interfaces.LifecycleModule
import com.q2.sdk_interfaces.PushReceiverModule
import com.q2.sdk_interfaces.SdkUtils
import com.q2.sdk_interfaces.UIModule

import java.nio.charset.StandardCharsets
import java.util.UUID

import timber.log.Timber

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Acts as lifecycle, UI and push module at once, so one instance receives login, launch,
 * push-token and notification events and routes them all through the same companion flags.
 */
class EntryPoint(private val sdkUtils: SdkUtils): LifecycleModule, UIModule, PushReceiverModule {

    /**
     * Supplies both the combined deployment/server configuration used at init and the per-launch
     * user configuration used by getCardAppUserConfiguration.
     */
    private val mainRepository = CardHubMainRepository(sdkUtils.applicationContext, sdkUtils)

    companion object {
        // Set true only in onCardAppInitialized and reset in clearCardAppSession; onNewToken
        // checks it before trying a device update.
        var IS_CARD_APP_INIT: Boolean = false
        // True from just before CardAppSDK.initialize until a success, failure or thrown
        // exception; while it is true, startCardHub defers instead of launching.
        var IS_SDK_INITIALIZING: Boolean = false
        // Set by startCardHub during init and consumed (reset to false) by whichever init callback
        // fires, so a deferred launch runs at most once.
        var SHOULD_LAUNCH_AFTER_INIT: Boolean = false
        // Set by onUserAuthSuccess and cleared by onLogout; decides whether notification intents
        // and renew-session requests run now or get cached.
        var IS_UXX_USER_AUTHENTICATED: Boolean = false
        // Holds only the most recent notification intent received while unauthenticated; a newer
        // one overwrites it, and checkForCachedNotification clears it.
        private var CACHED_INTENT: Intent? = null
        // Holds a single pending session-creation callback from renewSession while
        // unauthenticated; checkForCachedRenewSession replays and clears it after the next
        // successful init.
        var CACHED_RENEW_SESSION_CALLBACK: CardAppSDK.OnCardAppSessionCreationCallback? = null
    }

    /**
     * Registers the SDK's activity callbacks and process lifecycle observer; each call adds
     * another registration, so this is expected to run once per process.
     */
    override fun onCreate() {
        with(sdkUtils.application) {
            registerActivityLifecycleCallbacks(CardAppActivityLifeCycleCallback())
        }
        with(ProcessLifecycleOwner.get().lifecycle) {
            addObserver(CardAppLifeCycleOwner())
        }
    }

    /**
     * Catches anything thrown inside the post-login coroutine, including the configuration
     * failure, and only logs and reports it; the remaining steps of that coroutine are skipped.
     */
    private val cardAppInitExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Timber.tag("CardHubModule").e("caught exception $exception: ${exception.message}")
        Bugsnag.notify(exception)
    }

    override fun onPostLoginTransition() {
        Timber.tag("CardHubModule").d("onLandingPageReached")
        // Runs on the main dispatcher, so the SDK listeners and callbacks below are set up from
        // the main thread.
        CoroutineScope(Dispatchers.Main).launch(cardAppInitExceptionHandler) {

            var configuration: CardAppConfiguration? = null

            // Any result other than Success throws here, ending the coroutine before listeners are
            // set or init starts; IS_SDK_INITIALIZING then stays false, so a later startCardHub
            // will not defer.
            mainRepository.getCardAppAllConfiguration().also {
                if(it is CardHubNetworkResult.Success) {
                    // Multi-user mode is turned off; device configuration is built from the
                    // current device id and push token at this moment.
                    configuration = CardAppConfiguration.builder(sdkUtils.applicationContext)
                        .deploymentConfiguration(getCardAppDeploymentConfiguration(it.data))
                        .serverConfiguration(getCardAppServerConfiguration(it.data))
                        .deviceConfiguration(getCardAppDeviceConfiguration())
                        .isMultiUserModeEnabled(false)
                        .build()
                } else {
                    throw Exception("GetCardAppAllConfiguration Failed.")
                }
            }

            // Registered before initialization so that any later launch, including a deferred one,
            // reports completion or failure here.
            CardAppSDK.setCardAppLaunchListener(object: CardAppSDK.CardAppLaunchListener {
                override fun exitFromCardApp() {
                    Timber.tag("CardHubModule").d("exitFromCardApp")
                }

                override fun onCardAppLaunchCompleted() {
                    // Hides the loading view shown by startCardHub or a notification launch, since
                    // getCardAppUserConfiguration does not hide it on success.
                    sdkUtils.hideLoadingView()
                    Timber.tag("CardHubModule").d("onCardAppLaunchCompleted")
                }

                override fun onCardAppLaunchFailed(error: CardAppError) {
                    sdkUtils.hideLoadingView()
                    // Called without a message, so showLaunchError uses the default resource
                    // message; the SDK error code and message go only to Bugsnag and the log.
                    showLaunchError(sdkUtils.applicationContext)
                    CardHubLaunchException("Error Code: ${error.errorCode}, Message: ${error.message}").also {
                        Bugsnag.notify(it)
                        Timber.tag("CardHubModule").e(it)
                    }

                }
            })

            try {
                Timber.tag("CardHubModule").d("Initializing Card App SDK")
                Bugsnag.leaveBreadcrumb("Starting CardAppSDK Initialization")
                // Set before initialize so that a startCardHub call arriving during init records
                // SHOULD_LAUNCH_AFTER_INIT instead of fetching a user configuration right away.
                IS_SDK_INITIALIZING = true

                CardAppSDK.initialize(sdkUtils.applicationContext, configuration, object : CardAppSDK.CardAppInitializationListener {
                    override fun onCardAppInitializationFailed(error: CardAppError) {
                        IS_SDK_INITIALIZING = false
                        Bugsnag.leaveBreadcrumb("CardAppSdk failed to initialize", mapOf(Pair("CardAppError Message", error.message), Pair("CardAppError Code", error.errorCode)), BreadcrumbType.ERROR)
                        Timber.tag("CardHubModule").e("Card App SDK Initialization failed:\n\tError Code: %s\n\tError Message: %s", error.errorCode, error.message)
                        // Only a launch that was deferred during init gets user-visible feedback:
                        // its loading view is hidden and the error dialog shown. Without a pending
                        // launch the failure is only logged.
                        if(SHOULD_LAUNCH_AFTER_INIT) {
                            SHOULD_LAUNCH_AFTER_INIT = false
                            sdkUtils.hideLoadingView()
                            showLaunchError(sdkUtils.applicationContext)
                        }

                    }

                    override fun onCardAppInitialized(cardAppSDK: CardAppSDK) {
                        Timber.tag("CardHubModule").d("CardAppSDK Initialized Success")
                        Bugsnag.leaveBreadcrumb("CardAppSDK Initialized Success")
                        // Both flags change before the replay steps below, so a startCardHub
                        // reached from them proceeds instead of deferring again.
                        IS_CARD_APP_INIT = true
                        IS_SDK_INITIALIZING = false

                        // Pushes the current device id and push token, covering any token that
                        // onNewToken skipped because init had not finished.
                        updateDevice()
                        checkForCachedNotification()
                        checkForCachedRenewSession()

                        // The deferred launch runs last; startCardHub shows the loading view again
                        // and, with IS_SDK_INITIALIZING now false, goes on to fetch the user
                        // configuration.
                        if(SHOULD_LAUNCH_AFTER_INIT) {
                            Timber.tag("CardHubModule").d("Launching Cardhub after init.")
                            Bugsnag.leaveBreadcrumb("Launching Cardhub after init.")
                            SHOULD_LAUNCH_AFTER_INIT = false
                            startCardHub(sdkUtils.applicationContext)
                        }
                    }
                })
            } catch (exception: CardAppNotInitializedException) {
                // Resetting the flag here keeps later startCardHub calls from deferring forever
                // when initialize throws instead of calling back.
                IS_SDK_INITIALIZING = false
                Timber.tag("CardHubModule").e(exception)
                exception.printStackTrace()
                Bugsnag.leaveBreadcrumb(
                    "CardAppSDK threw exception during initialization",
                    mapOf(
                        Pair("Cause", exception.cause.toString()),
                        Pair("Message", exception.message)
                    ),
                    BreadcrumbType.ERROR
                )
                Bugsnag.notify(exception)
            }

            // Every step-up authentication request is answered at once as completed with true and
            // an empty string, with no prompt to the user.
            CardAppSDK.getInstance().setCardAppStepUpAuthenticationListener {
                it.onStepUpAuthenticationCompleted(true, "")
            }

            try {
                CardAppSDK.getInstance().setSessionListener(object : CardAppSDK.CardAppSessionListener {
                    override fun onSessionTimeout() {
                        Timber.d("onSessionTimeout")
                    }

                    // An authenticated user gets a fresh user configuration handed straight to the
                    // SDK's callback. Otherwise the callback is stored for replay after the next
                    // successful init and a sign-in toast is shown.
                    override fun renewSession(onCardAppSessionCreationCallback: CardAppSDK.OnCardAppSessionCreationCallback) {
                        Timber.tag("CardHubModule").d("renew session")
                        if (IS_UXX_USER_AUTHENTICATED)
                            getCardAppUserConfiguration(object: CardAppConfigurationCallback {
                                override fun onError(exception: CardHubException) {
                                    sdkUtils.hideLoadingView()
                                    Bugsnag.notify(exception)
                                    showLaunchError(sdkUtils.applicationContext)
                                }

                                override fun onSuccess( configuration: CardAppUserConfiguration) {
                                    onCardAppSessionCreationCallback.onSessionCreated(configuration)
                                }
                            })
                        else {
                            // A second renewal request before replay replaces the first; only the
                            // latest callback is ever answered.
                            CACHED_RENEW_SESSION_CALLBACK = onCardAppSessionCreationCallback
                            Toast.makeText(sdkUtils.applicationContext, sdkUtils.applicationContext.getText(R.string._t_mob_login_deep_link_please_sign_in), Toast.LENGTH_LONG).show()
                        }

                    }

                    override fun updateHostAppSessionTime() {
                        Timber.d("updateHostAppSessionTime")

                    }
                })
            } catch (e: CardAppNotInitializedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Copies the app, FI and deployment tokens and the places API key from the fetched
     * configuration into the SDK's deployment builder.
     */
    private fun getCardAppDeploymentConfiguration(configurations: Q2CardAppAllConfiguration): CardAppDeploymentConfiguration {
        // Tokens and API key are not logged.
        Timber.tag("CardHubModule").d("Deployment Configuration requested")

        return CardAppDeploymentConfiguration.builder()
                .appToken(configurations.appToken)
                .fiToken(configurations.fiToken)
                .deploymentToken(configurations.deploymentToken)
                .googleAPIKey(configurations.googlePlacesApiKey)
                .build()
    }

    /**
     * Builds the device configuration fresh on every call, so updateDevice always sends the
     * current device id and push registration token.
     */
    private fun getCardAppDeviceConfiguration(): CardAppDeviceConfiguration {
        Q2CardAppDeviceConfiguration(
            R.drawable.alert_icon,
            sdkUtils.deviceID,
            sdkUtils.sdkPushUtils.pushRegistrationToken).also {

            // UUID.nameUUIDFromBytes yields a name-based (MD5, version 3) UUID, so the same device
            // id always maps to the same UUID-formatted string, which is sent instead of the raw
            // id.
            val uuidDragon = UUID.nameUUIDFromBytes(it.deviceUniqueId.toByteArray(StandardCharsets.UTF_8))

            Timber.tag("CardHubModule").d("Device Configuration Requested:\n\tApp Icon: %s\n\tDevice Unique Id: %s\n\tPush Notification Token: %s", it.appIcon, uuidDragon.toString(), it.pushNotificationToken)

            // This return exits getCardAppDeviceConfiguration itself, not just the also block.
            return CardAppDeviceConfiguration.builder()
                .appIcon(it.appIcon)
                .deviceUniqueId(uuidDragon.toString())
                .pushNotificationToken(it.pushNotificationToken)
                .build()
        }
    }

    /**
     * Picks exactly one public key for the server configuration: prodKey only when isProd is true,
     * devKey when it is false or null. A null disableSSL is treated as false.
     */
    private fun getCardAppServerConfiguration(configurations: Q2CardAppAllConfiguration): CardAppServerConfiguration {
        val prodKey = "TkhKQUppQk1DZmxwaWpqRjp2MUFCUEZFQkBQQkJQOUBOSEpBRGZMQkJQRkB2eWdNT015NmI3bnhiSURzVG1ZLlNxcGdEZmpNOlFtVHpldkgzLlB0OWlySWxTeTU2cHRGSGx3T3NCNG5ZZmxqU0txaG5tOFZwNWkqNUVTMEpAWHJWS2ZiWndxck5Ne2BJd253Mnc4ZDBjZ2Z6NFRDTzU4ckkvT040V3RyMXExdHFSMGpyYWpzUHNUWXFLWms3WXVxQkZEUlpPOk9KVGxYOjFmUHIxRkZvSDB4dnRuLzdZSnhiNll5VyppY0g3M0xJYHZVQ0lXSTl5VnNtdE9JY2MyMjUudUlUNlRyV1Bmb2s0WHl1QlA2VUYyRTlPYm90b1Z2dU8yTFdYeG1Ua2RUZ0hMY3tXUFIxd1tKQ2Z6TFZNSE9JZm4qRzVJbEpiczhoKlZQd0hQa0RyU21MT1t5R0FSOFNtY0Npd1RJSlNTTXN2OkVFSltJcGFyNm9MWHdOM05vaVBKQ0JQQkE="
        val devKey: String = "TkhKQUppQk1DZmxwaWpqRjp2MUFCUEZFQkBQQkJQOUBOSEpBRGZMQkJQRkB0bWpAZGJxMzJkT3dzL2ZAVkdTOGNza1dqR2MvblZrMlhCR2YsV1REQlIsckJoM0YxNUNDZmo3eHFNQjF2Zkgqa2N1SHpAZFdPansvOG5oaXl5OHFPLlgwSGVpSWJLRWQyNm0xUEEyZ29wVSpoaWJrNlRxVjZEWWcsZTMvR3VxLzNvemFPU2x1LHFCZlZAW3Jmc0RAdHBjNHMqeUdIWDpQUEBnYnBuZDRYT2o1MmBvNFRGZHZtdDdUZkU2dWpgT1F4Q0RGW3BHRVtxcVQ3NVFDbGVtSDRPMFE3Q0JzZ1IyL2RDWVdqQlUyb3JTWWNxdXlpd2d4TmpabnZEUTV1dzNwenFVeG94Uk5NVHcyZFV5ZGJlMHBtUE1LUEhydFZDaXUzLnRzWmd3RXl3NlQ1V2dmWzdoT29IZGkyaTpASkc5ZmhMVEBVQzU2S0JiTkNKNnJucmpwRVBKQ0JQQkE="
        Timber.tag("CardHubModule").d("Using production SSL key: ${configurations.isProd}")

        // Example: isProd = null and disableSSL = null yield publicKeys = [devKey] with disableSSL
        // false; isProd = true yields [prodKey].
        val cardAppConfig: CardAppServerConfiguration = CardAppServerConfiguration
            .builder()
            .endPoint(configurations.endPoint)
            .disableSSL(configurations.disableSSL ?: false)
            .publicKeys(arrayOf(if(configurations.isProd == true) prodKey else devKey))
            .build()
        Timber.tag("CardHubModule").d(
            "CardAppServerConfiguration\n\tEnd Point: %s\n\tDisable SSL: %s\n\tSSL Keys:",
            cardAppConfig.endPoint, cardAppConfig.isDisableSSL)
        cardAppConfig.publicKeys.forEach {
            Timber.tag("CardHubModule").d("\t\t" + it)
        }


       return cardAppConfig
    }

    /**
     * Shows the loading view before anything else. During init it only marks the launch as pending
     * and returns; otherwise it fetches the user configuration and launches. The context is used
     * only for the error dialog.
     */
    fun startCardHub(context: Context) {
        Timber.tag("CardHubModule").d("Getting SSO Payload")
        sdkUtils.showLoadingView()
        if(IS_SDK_INITIALIZING) {
            Timber.tag("CardHubModule").d("Init not complete: should launch after Init.")
            Bugsnag.leaveBreadcrumb("Attempted to launch cardapp sdk before init. Should launch after init.")
            SHOULD_LAUNCH_AFTER_INIT = true
            return
        }

        getCardAppUserConfiguration(object: CardAppConfigurationCallback {
            override fun onError(exception: CardHubException) {
                sdkUtils.hideLoadingView()
                Bugsnag.notify(exception)
                // Passes the exception's end-user message; when that is null or empty,
                // showLaunchError falls back to the default resource message.
                showLaunchError(context, exception.endUserMessage)
            }

            override fun onSuccess(configuration: CardAppUserConfiguration) {
                try {
                    Timber.tag("CardHubModule").d("Starting cardhub UI")
                    // Success hides the loading view only later, through onCardAppLaunchCompleted
                    // or onCardAppLaunchFailed in the launch listener.
                    CardAppSDK.getInstance().launch(sdkUtils.applicationContext, configuration)
                } catch (e: CardAppNotInitializedException) {
                    Timber.tag("CardHubModule").e(e)
                    e.printStackTrace()
                    Bugsnag.notify(e)
                    showLaunchError(context)
                    sdkUtils.hideLoadingView()
                }

            }
        })
    }

    /**
     * CardAppSDK.getInstance throws when the SDK is not initialized, so callers outside the init
     * callback wrap this in a try/catch. The result arrives asynchronously and is only logged, or
     * reported on failure.
     */
    @Throws(CardAppNotInitializedException::class)
    fun updateDevice() {
        getCardAppDeviceConfiguration().also {
            Timber.tag("CardHubModule").d("Updating Device Configuration:\n\tDeviceUniqueId: %s\n\tPush Notification Token: %s", it.deviceUniqueId, it.pushNotificationToken)
            CardAppSDK.getInstance().updateDevice(sdkUtils.applicationContext, it) { result ->
                if (result.isSuccess) {
                    Timber.tag("CardHubModule").d("Update Device Successful")
                } else {
                    "Update Device Failed:\\n\\tError Code:${result.error.errorCode}\\n\\tError Message:${result.error.message}".also { err ->
                        Timber.tag("CardHubModule").e(err)
                        Bugsnag.notify(CardHubException(err))
                    }
                }
            }
        }
    }

    /**
     * Updates the SDK only once init has finished; before that, the token is picked up by the
     * updateDevice call in onCardAppInitialized.
     */
    override fun onNewToken(token: String) {
        Timber.tag("CardHubModule").d("New Push Token Generated: $token")
        if(IS_CARD_APP_INIT) {
            try {
                updateDevice()
            } catch (ex: CardAppNotInitializedException) {
                Timber.tag("CardHubModule").e("onNewToken::CardAppSDK.updateDeviceFailed: ${ex.message}")
                ex.printStackTrace()
            }
        } else {
            Timber.tag("CardHubModule").d("CardAppSDK not initialized. Waiting for CardAppSDK initialization to update device configuration.")
        }
    }

    override fun stop() {
    }

    override fun onResume() {

    }

    override fun onPause() {
    }

    /**
     * Clears the SDK session when the module is destroyed, which also resets IS_CARD_APP_INIT, so
     * the SDK must be initialized again before the next launch.
     */
    override fun onDestroy() {
        Timber.tag("CardHubModule").d("onDestroy: clearing card app session")
        clearCardAppSession()
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onLogout() {
        // Cleared before the session is cleared, so any renewSession or notification intent that
        // arrives afterwards is cached instead of launched.
        IS_UXX_USER_AUTHENTICATED = false
        Timber.tag("CardHubModule").d("onLogout: clearing card app session")

        clearCardAppSession()
    }

    /**
     * IS_CARD_APP_INIT is reset only when clearCardAppSession returns normally; if getInstance
     * throws, the flag keeps its old value.
     */
    private fun clearCardAppSession() {
        try {
            Timber.tag("CardHubModule").d("Clearing CardAppSDK Session")
            Bugsnag.leaveBreadcrumb("Clearing CardAppSDK Session")
            CardAppSDK.getInstance().clearCardAppSession()
            IS_CARD_APP_INIT = false

        } catch (exception: CardAppNotInitializedException) {
            Timber.tag("CardHubModule").e(exception)
        }

    }

    /**
     * The SSO payload and request code are not used; startCardHub fetches its own user
     * configuration, and the activity serves as the context for error dialogs.
     */
    override fun start(activity: Activity?, ssoPayload: JSONObject?, requestCode: Int) {
        Timber.tag("CardHubModule").d("starting cardhub module.")
        Bugsnag.leaveBreadcrumb("User initiated CardAppSDK UIModule")
        startCardHub(activity!!)
    }

    override fun onUUXLoaded() {
    }

    /**
     * Only sets the flag; a cached intent or renew callback is replayed after the next successful
     * init, not here.
     */
    override fun onUserAuthSuccess() {
        IS_UXX_USER_AUTHENTICATED = true
    }

    override fun onUserAuthFailed(errorMessage: String) {

    }

    //#region PUSH MODULE
    override fun onPushEnabled() {
        // Sends the device configuration again so the SDK sees the current push token; when the
        // SDK is not initialized the exception is logged and nothing else happens.
        Timber.tag("CardHubModule").d("Push Enabled")
        try {
            updateDevice()
        } catch (e: CardAppNotInitializedException) {
            Timber.tag("CardHubModule").e(e, "CardAppInitializationException while push enabled:")
        }
    }

    /**
     * Same refresh as onPushEnabled; the device configuration carries the same fields either way,
     * and only the log message differs.
     */
    override fun onPushDisabled() {
        Timber.tag("CardHubModule").d("Push Disabled")
        try {
            updateDevice()
        } catch (e: CardAppNotInitializedException) {
            Timber.tag("CardHubModule").e(e, "CardAppInitializationException while push disabled")
        }
    }

    override fun createNotificationChannel(
        context: Context,
        notificationManager: NotificationManager
    ) {
    }

    /**
     * Any message that isCardAppPushNotification accepts is claimed with true, even if the SDK
     * call throws because it is not initialized, so the host never processes it.
     */
    override fun willConsumeNotification(
        context: Context,
        remoteMessage: RemoteMessage
    ): Boolean {

        return if(isCardAppPushNotification(remoteMessage)) {
            Timber.tag("CardHubModule").d("Consuming Notification")
            try {
                // When the user picks a dialog button, the loading view appears only for BUTTON1
                // with an authenticated user. Every button choice is then forwarded to the SDK's
                // in-app notification action.
                CardAppSDK.getInstance().onNotificationReceived(context, sdkUtils.launchIntent,
                    remoteMessage) { buttonType, notificationData ->
                    if(buttonType == OnDotDialogUtils.DialogButtonType.BUTTON1 && IS_UXX_USER_AUTHENTICATED) {
                        sdkUtils.showLoadingView()
                    }

                    CardAppSDK.getInstance().launchForInAppNotificationAction(
                        buttonType,
                        notificationData
                    )
                }
            } catch (e: CardAppNotInitializedException) {
                e.printStackTrace()
            }
            true
        } else {
            false
        }
    }

    /**
     * Examples: empty data gives false; data without a "sender" key gives false; a sender that
     * matches the literal ignoring case gives true; a null sender value gives false.
     */
    private fun isCardAppPushNotification(message: RemoteMessage): Boolean {
        return when {
            message.data.isEmpty() -> {
                false
            }

            message.data.containsKey("sender") -> {
                "Ondot".equals(message.data["sender"], true)
            }

            else -> {
                false
            }
        }
    }

    /**
     * Claims every intent carrying the notification extra. When authenticated, it fetches a user
     * configuration and launches for that notification; otherwise it caches the intent for replay
     * after the next init and still returns true.
     */
    override fun willHandleNewIntent(intent: Intent): Boolean {
        return if (intent.hasExtra("cardAppNotificationData")) {
            Timber.tag("CardHubModule").d("handling cardhub intent.")
            if(IS_UXX_USER_AUTHENTICATED){
                Timber.tag("CardHubModule").d("User Authenticated. Launching CardAppSDK")

                // Read before the asynchronous fetch so the lambda below captures the data rather
                // than the intent.
                val cardAppNotificationData = intent.getSerializableExtra("cardAppNotificationData") as CardAppNotificationData?
                sdkUtils.showLoadingView()
                getCardAppUserConfiguration(object: CardAppConfigurationCallback {
                    override fun onError(exception: CardHubException) {
                        Timber.tag("CardHubModule").e(exception)
                        sdkUtils.hideLoadingView()
                        Bugsnag.notify(exception)
                        showLaunchError(sdkUtils.applicationContext)
                    }

                    override fun onSuccess(
                        configuration: CardAppUserConfiguration
                    ) {
                        try {
                            Timber.tag("CardHubModule").d("launching cardapp SDK for notification")
                            Timber.tag("CardHubModule").d("Configuration: $configuration\n\tNotification Data: $cardAppNotificationData")
                            CardAppSDK.getInstance().launchForNotification(sdkUtils.applicationContext,
                                configuration, cardAppNotificationData!!
                            )
                        } catch (exception: CardAppNotInitializedException) {
                            Timber.tag("CardHubModule").e(exception)
                            exception.printStackTrace()
                        }
                    }
                })

                true
            } else {
                Timber.tag("CardHubModule").d("User not authenticated. Caching Intent...")
                CACHED_INTENT = intent
                true
            }
        } else {
            Timber.tag("CardHubModule").d("Cardhub will not handle intent")
            false
        }
    }
    //#endregion


    interface CardAppConfigurationCallback {
        /**
         * Receives a failure from getUserConfiguration after the loading view has already been
         * hidden.
         */
        fun onError(exception: CardHubException)
        /**
         * Receives the built user configuration; the loading view is still showing at this point.
         */
        fun onSuccess(configuration: CardAppUserConfiguration)
    }

    /**
     * Wraps the repository callback: on failure it hides the loading view before forwarding, so
     * every caller's onError starts with the view hidden. On success it builds the SDK user
     * configuration from the subscriber reference id and SSO payload.
     */
    fun getCardAppUserConfiguration(callback: CardAppConfigurationCallback) {
        Timber.tag("CardHubModule").d("getCardAppUserConfiguration")
        this.mainRepository.getUserConfiguration(object :
            CardHubRepository.GetUserConfigurationCallback {
            override fun onFailure(exception: CardHubException) {
                sdkUtils.hideLoadingView()
                callback.onError(exception)
            }

            override fun onSuccess(data: UserConfigLaunchData) {
                // The SSO payload is a credential and is not logged.
                Timber.tag("CardHubModule").d("SSO Payload Success")
                CardAppUserConfiguration.builder()
                    .subscriberReferenceId(data.subscriberReferenceId)
                    .ssoPayload(data.ssoPayload)
                    .build().also {
                        callback.onSuccess(it)
                    }
            }

        })
    }

    /**
     * Example: errorMessage null or "" shows the default message string; "Card locked" is shown as
     * given. The title and button text always come from resources.
     */
    private fun showLaunchError(context: Context, errorMessage: String? = null) {
        val alertMessage = if(errorMessage.isNullOrEmpty()) {
            context.getString(R.string._t_mob_modules_cardhub_module_not_found_message)
        } else { errorMessage }

        val alertTitle = context.getString(R.string._t_mob_modules_cardhub_module_not_found_title)
        val buttonText = context.getString(R.string._t_mob_modules_cardhub_module_not_found_button)

        CardhubErrorDialog.newInstance(alertTitle, alertMessage, buttonText).also {
            sdkUtils.showDialogFragment(it)
        }
    }

    /**
     * Replays the notification intent cached while unauthenticated; it is called from
     * onCardAppInitialized once the SDK is ready.
     */
    fun checkForCachedNotification() {
        CACHED_INTENT?.let { intent ->
            Timber.tag("CardHubModule").d("Cached Intent Found. Launching CardAppSDK")
            val cardAppNotificationData = intent.getSerializableExtra("cardAppNotificationData") as CardAppNotificationData?
            sdkUtils.showLoadingView()
            getCardAppUserConfiguration(object: CardAppConfigurationCallback {
                override fun onError(exception: CardHubException) {
                    Bugsnag.notify(exception)
                    sdkUtils.hideLoadingView()
                    showLaunchError(sdkUtils.applicationContext)
                }

                override fun onSuccess(
                    configuration: CardAppUserConfiguration
                ) {
                    try {
                        Timber.tag("CardHubModule").d(
                            "launching cardapp SDK for notification"
                        )
                        CardAppSDK.getInstance().launchForNotification(
                            sdkUtils.applicationContext,
                            configuration, cardAppNotificationData!!
                        )
                    } catch (e: CardAppNotInitializedException) {
                        Bugsnag.leaveBreadcrumb("CardAPPSDK Failed to Initialized: ${e.message}")
                        e.printStackTrace()
                    }
                }
            })
            // Cleared right after the asynchronous fetch starts, not when it finishes, so a failed
            // fetch or launch is not retried.
            CACHED_INTENT = null
        }
    }

    /**
     * Answers a renew-session request cached while unauthenticated. It runs after a successful
     * init without rechecking IS_UXX_USER_AUTHENTICATED, and clears the callback immediately, so
     * it is answered at most once.
     */
    fun checkForCachedRenewSession() {
        CACHED_RENEW_SESSION_CALLBACK?.let {
            getCardAppUserConfiguration(object: CardAppConfigurationCallback {
                override fun onError(exception: CardHubException) {
                    sdkUtils.hideLoadingView()
                    Bugsnag.notify(exception)
                    showLaunchError(sdkUtils.applicationContext)
                }

                override fun onSuccess(configuration: CardAppUserConfiguration) {
                    it.onSessionCreated(configuration)
                }
            })
            CACHED_RENEW_SESSION_CALLBACK = null
        }
    }

}
