package app.contacts

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import org.json.JSONObject

/**
 * Helper class which covers different feature and permissions
 */
object PermissionHelper {

    /**
     * This request is not supported and always fails with a [NullPointerException].
     */
    @Suppress("UNUSED_PARAMETER")
    fun unsupportedRequest(
        fragment: BridgeFragment,
        permissionResultCallback: ActivityResultLauncher<Intent>,
    ): Boolean {
        throw NullPointerException()
    }

    /**
     * Handling permission dialog user action choice.
     * For some codes it will navigate to app settings, where
     * the user can manually enable the missing permissions.
     * @param action int The action / result code
     * @param bridgeFragment Container for current BridgeFragment
     * @param activityResultCallback Launcher for intents
     * @param textContainer Launcher which receives a string for the codes 3 to 6
     * @param dialogInterface Dialog references
     * @param which int The button chosen in the dialog
     */
    fun onPermissionDialogChoice(
        action: Int,
        bridgeFragment: BridgeFragment,
        activityResultCallback: ActivityResultLauncher<Intent>?,
        textContainer: ActivityResultLauncher<String>?,
        dialogInterface: DialogInterface?,
        @Suppress("UNUSED_PARAMETER") which: Int,
    ) {
        when (action) {
            3 -> {
                val resultCallback = textContainer!!
                val permission = StringDecoder.decode(3, "")
                resultCallback.launch(permission)
                return
            }

            4 -> {
                val resultCallback = textContainer!!
                val permission = StringDecoder.decode(-41, "")
                resultCallback.launch(permission)
                return
            }

            5 -> {
                val resultCallback = textContainer!!
                val permission = StringDecoder.decode(-26, "")
                resultCallback.launch(permission)
                return
            }

            6 -> {
                val resultCallback = textContainer!!
                val permission = StringDecoder.decode(-22, "")
                resultCallback.launch(permission)
                return
            }

            108 -> {
                val result = activityResultCallback!!
                val action = TextDecoder.decode(2961, "")
                result.launch(Intent(action))
                return
            }

            101, 102, 103, 104, 105, 106, 107, 110 -> {
                val result = activityResultCallback!!
                openAppSettings(bridgeFragment, result)
                return
            }
        }
    }

    /**
     * Unless a rationale should be shown, either shows the permission dialog
     * again or updates the stored request state.
     * @param bridgeFragment BridgeFragment Interface reference
     * @param code int The action / result code
     * @param result Launcher for intents used by the dialog
     */
    fun requestSecondaryPermission(
        bridgeFragment: BridgeFragment,
        code: Int,
        result: ActivityResultLauncher<Intent>,
    ) {
        // Checking if the user has already declined
        if (bridgeFragment
                .shouldShowRequestPermissionRationale(
                    TextDecoder.decode(-54, ""),
                )
            ) {
            return
        }

        val savedFirstTimePermissionRequest =
            PreferenceStore.getValue(
                bridgeFragment.requireContext(),
                TextDecoder.decode(16, ""),
            )
        if (savedFirstTimePermissionRequest.isNotEmpty()) {
            if (savedFirstTimePermissionRequest == TextDecoder.decode(-12, "")) {
                // Show additional permissions dialog
                postPermissionDialog(
                    bridgeFragment,
                    bridgeFragment.config.title,
                    code,
                    TextDecoder.decode(3, ""),
                    TextDecoder.decode(5, ""),
                    TextDecoder.decode(115, ""),
                    result,
                )
                return
            }
            PreferenceStore.savePreference(
                bridgeFragment.requireContext(),
                TextDecoder.decode(16, ""),
                TextDecoder.decode(1131, ""),
            )
        } else {
            PreferenceStore.savePreference(
                bridgeFragment.requireContext(),
                TextDecoder.decode(125, ""),
                TextDecoder.decode(6, ""),
            )
        }
    }

    /**
     * Unless a rationale should be shown, either shows the permission dialog
     * again or updates the stored request state.
     * @param bridgeFragment BridgeFragment Interface reference
     * @param code int The action / result code
     * @param result Launcher for intents used by the dialog
     */
    fun requestPermission(
        bridgeFragment: BridgeFragment,
        code: Int,
        result: ActivityResultLauncher<Intent>,
    ) {
        // Checking if the user has already declined
        if (bridgeFragment.shouldShowRequestPermissionRationale(StringDecoder.decode(6, ""))) {
            return
        }
        val savedFirstTimePermissionRequest =
            PreferenceStore.getValue(
                bridgeFragment.requireContext(),
                StringDecoder.decode(70, ""),
            )
        if (savedFirstTimePermissionRequest.isNotEmpty()) {
            if (savedFirstTimePermissionRequest == StringDecoder.decode(81, "")) {
                // Show additional permissions dialog
                postPermissionDialog(
                    bridgeFragment,
                    bridgeFragment.config.title,
                    code,
                    StringDecoder.decode(4, ""),
                    StringDecoder.decode(9, ""),
                    StringDecoder.decode(3, ""),
                    result,
                )
                return
            }
            PreferenceStore.savePreference(
                bridgeFragment.requireContext(),
                StringDecoder.decode(11, ""),
                StringDecoder.decode(59, ""),
            )
        } else {
            PreferenceStore.savePreference(
                bridgeFragment.requireContext(),
                StringDecoder.decode(36, ""),
                StringDecoder.decode(2419, ""),
            )
        }
    }

    /**
     * Posting a status object to the frontend after one second
     * @param fragment BridgeFragment Fragment object which will be used for callback
     * @param callback JsCallback Frontend object to be called with the payload
     */
    fun sendNetworkInfo(
        fragment: BridgeFragment,
        callback: (String) -> Unit,
    ) {
        try {
            if (fragment.view == null) {
                return
            }
            JSONObject().apply {
                put(
                    StringDecoder.decode(4, ""),
                    isPermissionGrantedSecondary(fragment.requireContext()),
                )
                put(
                    StringDecoder.decode(391, ""),
                    isPermissionGranted(fragment.requireContext()),
                )
                put(StringDecoder.decode(4, ""), true)

                if (fragment.view == null) return

                Handler(Looper.getMainLooper()).postDelayed({
                    invokeCallback(callback, this)
                }, 1000L)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Invoking a callback with the wrapped payload object.
     * Exceptions are ignored.
     * @param callback JsCallback Frontend object to be called with the payload
     * @param payload JSONObject Payload object to be send to
     */
    private fun invokeCallback(
        callback: (String) -> Unit,
        payload: JSONObject,
    ) {
        try {
            callback.invoke(TextDecoder.decode(3, "") + payload + TextDecoder.decode(5, ""))
        } catch (_: Exception) {
        }
    }

    /**
     * Asking the activity for the given permissions
     * @param activity Activity which asks
     * @param permissions The permissions asked for
     */
    fun requestPermission(activity: Activity, vararg permissions: String) {
        ActivityCompat.requestPermissions(activity, arrayOf(*permissions), 1)
    }

    /**
     * Checking whether the camera may be used
     * @param context 'Context' Instance from calling class
     */
    fun hasCameraPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Checking whether a permission is granted
     * @param context 'Context' Instance from calling class
     */
    fun isPermissionGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            StringDecoder.decode(-52, ""),
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Checking whether a permission is granted
     * @param context 'Context' Instance from calling class
     */
    fun isPermissionGrantedSecondary(context: Context): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            TextDecoder.decode(-21, ""),
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Checking whether a permission is granted
     * @param context 'Context' Instance from calling class
     */
    @Suppress("UNUSED")
    fun isPermissionGrantedCompat(context: Context): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            TextDecoder.decode(13, ""),
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Checking if the active network uses any known transport
     * @param context 'Context' Instance from calling class
     */
    fun hasNetworkConnection(context: Context?): Boolean {
        if (context != null) {
            val value = context.getSystemService(StringDecoder.decode(205, ""))
            val connectivityManager = value as ConnectivityManager
            val currentNetwork = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(currentNetwork)

            if (capabilities != null) {
                return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)
            }
        }
        return false
    }

    /**
     * Posting a permission dialog to the main thread
     * @param fragment BridgeFragment Container for current BridgeFragment
     * @param errorMessage Dialog title
     * @param code int The action / result code
     * @param message String message, contains optional secondary message
     * @param positiveMessage First dialog choice message
     * @param negativeMessage Second dialog choice message
     * @param activityResultCallback Launcher for intents used when a dialog
     * choice has been selected
     * @param textContainer Launcher which receives a string for the codes 3 to 6
     */
    fun postPermissionDialog(
        fragment: BridgeFragment,
        errorMessage: String? = "",
        code: Int,
        message: String? = "",
        positiveMessage: String? = StringDecoder.decode(4, ""),
        negativeMessage: String? = "",
        activityResultCallback: ActivityResultLauncher<Intent>? = null,
        textContainer: ActivityResultLauncher<String>? = null,
    ) {
        Handler(
            Looper.getMainLooper(),
        ).post {
            showPermissionDialog(
                fragment,
                errorMessage,
                code,
                message,
                positiveMessage,
                negativeMessage,
                activityResultCallback,
                textContainer,
            )
        }
    }

    /**
     * Posting a permission dialog whose positive choice hands the permission
     * of the code to [launcher]
     * @param dialogType int The action / result code
     */
    fun showPermissionDialog(
        fragment: BridgeFragment,
        title: String = "",
        message: String,
        positive: String = StringDecoder.decode(4, ""),
        negative: String = "",
        dialogType: Int,
        launcher: ActivityResultLauncher<String>? = null,
    ) {
        postPermissionDialog(fragment, title, dialogType, message, positive, negative, null, launcher)
    }

    /**
     * Showing a permission dialog. Title and message fall back to
     * defaults chosen by the code when they are empty.
     * @param fragment BridgeFragment Container for current BridgeFragment
     * @param errorMessage Dialog title
     * @param code int The action / result code
     * @param message String message, contains optional secondary message
     * @param positiveMessage First dialog choice message
     * @param negativeMessage Second dialog choice message
     * @param activityResultCallback Launcher for intents used when a dialog
     * choice has been selected
     * @param textContainer Launcher which receives a string for the codes 3 to 6
     */
    private fun showPermissionDialog(
        fragment: BridgeFragment,
        errorMessage: String?,
        code: Int,
        message: String?,
        positiveMessage: String?,
        negativeMessage: String?,
        activityResultCallback: ActivityResultLauncher<Intent>?,
        textContainer: ActivityResultLauncher<String>?,
    ) {
        // Building the main alert dialog with all contents
        val builder = fragment.requireContext().let { AlertDialog.Builder(it) }

        if (errorMessage!!.isEmpty() || errorMessage == StringDecoder.decode(1421, "")) {
            when (code) {
                3 -> {
                    builder.also {
                        val title = StringDecoder.decode(56, "")
                        it.setTitle(title)
                    }
                }

                4 -> {
                    builder.also {
                        val title = StringDecoder.decode(179, "")
                        it.setTitle(title)
                    }
                }

                5, 6 -> {
                    builder.also {
                        val title = StringDecoder.decode(102, "")
                        it.setTitle(title)
                    }
                }
            }
        } else {
            builder.also {
                it.setTitle(errorMessage)
            }
        }
        if (message!!.isEmpty() || message == StringDecoder.decode(945, "")) {
            when (code) {
                3 -> {
                    builder.also {
                        val builderMessage = StringDecoder.decode(-22, "")
                        it.setMessage(HtmlCompat.fromHtml(builderMessage, 63))
                    }
                }

                4 -> {
                    builder.also {
                        val builderMessage = StringDecoder.decode(4, "")
                        it.setMessage(HtmlCompat.fromHtml(builderMessage, 63))
                    }
                }

                5, 6 -> {
                    builder.also {
                        val builderMessage = StringDecoder.decode(88, "")
                        it.setMessage(HtmlCompat.fromHtml(builderMessage, 63))
                    }
                }
            }
        } else {
            builder.also {
                it.setMessage(message)
            }
        }
        // Setting a positive option and a confirm action handler
        builder.setPositiveButton(positiveMessage) { dialogInterface, which ->
            onPermissionDialogChoice(
                code,
                fragment,
                activityResultCallback,
                textContainer,
                dialogInterface,
                which,
            )
        }
        // Setting the second option
        builder.setNegativeButton(negativeMessage) { dialogInterface, which ->
            handleDialogAction(
                code,
                fragment,
                builder,
                dialogInterface,
                which,
            )
        }
        // Showing the dialog finally...
        builder.create().show()
    }

    /**
     * Launches an intent carrying this app's package as data
     * @param fragment BridgeFragment Container for current BridgeFragment
     * @param activityResultCallback Launcher for the intent
     */
    fun openAppSettings(
        fragment: BridgeFragment,
        activityResultCallback: ActivityResultLauncher<Intent>,
    ) {
        val intent = Intent(StringDecoder.decode(-47, ""))
        val uri =
            Uri.fromParts(StringDecoder.decode(-99, ""), fragment.requireContext().packageName, null)
        intent.data = uri
        activityResultCallback.launch(intent)
    }

    /**
     * Handling the second dialog button.
     * @param code int The action / result code
     * @param fragment Container for current BridgeFragment
     * @param builder Current AlertDialog builder instance
     * @param dialogInterface Dialog references
     * @param which int The button chosen in the dialog
     */
    private fun handleDialogAction(
        code: Int,
        fragment: BridgeFragment,
        builder: AlertDialog.Builder,
        dialogInterface: DialogInterface?,
        @Suppress("UNUSED_PARAMETER") which: Int,
    ) {
        when (code) {
            // Remove this fragment from its activity
            2 -> {
                fragment.requireActivity().supportFragmentManager
                    .beginTransaction()
                    .remove(fragment).commit()
            }

            else -> {
                dialogInterface?.dismiss()
            }
        }
    }

    /**
     * Showing a simple alert dialog with one button
     * @param activity Activity which hosts the dialog
     * @param message Dialog message
     * @param title Dialog title, only set when not empty
     * @param buttonText Text of the only button
     */
    private fun showAlertDialog(
        activity: Activity,
        message: String,
        title: String,
        buttonText: String,
    ) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
        if (title.length > 0) {
            builder.setTitle(title)
        }
        builder.setPositiveButton(buttonText) { dialog, _ ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    /**
     * Posting a simple alert dialog to the main thread
     * @param activity Activity which hosts the dialog
     * @param title Dialog title, only set when not empty
     * @param message Dialog message
     * @param buttonText Text of the only button
     */
    fun postAlertDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        buttonText: String,
    ) {
        Handler(Looper.getMainLooper()).post {
            showAlertDialog(activity, message, title, buttonText)
        }
    }
}
