package com.q2.sdk_interfaces

import android.content.Intent

/**
 * Interface for an SDK component that needs to react to common lifecycle methods from the Host App.
 */
interface LifecycleModule : SDKModule {
    /**
     * Called when UUX data has been supplied and the [Forwarder] is now ready
     * to honor method invocations.
     */
    fun onUUXLoaded()

    /**
     * Called when the user has successfully authenticated.
     */
    fun onUserAuthSuccess()

    /**
     * Called when an authentication AJAX call has been successful on the HostApp,
     * but prior to any transition.
     *
     */
    fun onPostLoginTransition() = run {}

    /**
     * Called when the Landing Page is actually reached and the Host App is ready to interact
     * with the user.
     */
    @Deprecated("Deprecated")
    fun onLandingPageReached() = run {}

    /**
     * Called before the primary Activity executes its onStart() callback.
     */
    fun onStart()

    /**
     * Called before the primary Activity executes its onResume() callback.
     */
    fun onResume()

    /**
     * Called before the primary Activity executes its onPause() callback.
     */
    fun onPause()

    /**
     * Called before the primary Activity executes its onStop() callback.
     */
    fun onStop()

    /**
     * Called before the primary Activity executes its onRequestPermissionsResult() callback.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: Array<Int?>
    ) = run {
    }

    /**
     * Called when the user attempts to authenticate but is unsuccessful.
     *
     * @param reason A short description of the reason for why the user was unsuccessful.  This is
     * intended to provide context-specific information and may vary based on the failure.
     */
    fun onUserAuthFailed(reason: String)

    /**
     * Called when a user has logged out.
     */
    fun onLogout()

    /**
     * Called before the primary Activity's onCreate() callback.
     */
    fun onCreate()

    /**
     * Called before the primary Activity's onDestroy() callback.
     */
    fun onDestroy()

    /**
     * Called when a tab has been tapped and the tab SDK has determined that it contains a
     * nativeConfig.
     *
     * @param intent Will contain all the appropriate "extras" to start the SDK.
     *
     * @return Will indicate if the SDKModule will handle the intent.  If it handles the intent then
     * the Scheduler will not allow other items to handle the intent.  If it does not handle the
     * intent then other scheduled handlers will be invoked until one of them returns true.
     */
    fun willHandleNewIntent(intent: Intent): Boolean {
        // By default a module declines every intent, so the scheduler passes it on to the next
        // handler.
        return false
    }
}
