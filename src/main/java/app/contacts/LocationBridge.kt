/*
 * Sends the device's position from the network provider to a web page through a JavaScript bridge,
 * and handles the location permission flow. Three activity-result launchers are registered in
 * declaration order while the object is built. The permission callback either opens the next
 * request step, shows a dialog wired to the retry launcher, or records a preference. getLocation
 * asks for one fix, and onLocationChanged wraps it as JSON in a script string for the callback.
 */
package app.contacts

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.activity.result.contract.ActivityResultContracts
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import org.json.JSONObject

/** Bridge handler that reports the device location back to the web page as JSON. */
class LocationBridge(
    private val fragment: BridgeFragment,
    private val callback: (String) -> Unit
) : BridgeHandler, LocationListener {

    /**
     * The activity result is ignored: whenever the launched activity returns, a fixed message is
     * persisted on the fragment.
     */
    private val locationPermissionLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            fragment.persistMessage(StringDeobfuscator.decode(1365, ""))
        }

    // Registered between the two settings launchers; the launcher itself is not kept.
    init {
        // The granted map is ignored and the permission state is checked again through
        // PermissionHelper, so the result depends only on the current grant.
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { _ ->
            if (PermissionHelper.isPermissionGrantedCompat(fragment.requireContext())) {
                fragment.persistMessage(StringDecoder.decode(1189, ""))
                PermissionHelper.unsupportedRequest(fragment, locationPermissionLauncher)
            } else {
                val isFineLocationDenied =
                    !fragment.shouldShowRequestPermissionRationale(StringDecoder.decode(-54, ""))
                val isCoarseLocationDenied =
                    !fragment.shouldShowRequestPermissionRationale(StringDecoder.decode(153, ""))
                // A false rationale result from either permission is enough to enter this branch.
                if (isFineLocationDenied || isCoarseLocationDenied) {
                    val previouslyAsked = PreferenceStore.getValue(fragment.requireContext(), StringDecoder.decode(34, ""))
                    val title: String
                    val message: String
                    // A non-empty stored value means the preference was written before; the empty
                    // case is the first pass and only saves a value.
                    if (previouslyAsked.isNotEmpty()) {
                        // A dialog is shown only when the stored value differs from the constant,
                        // ignoring case. The return skips the save, so the stored value stays
                        // unchanged.
                        if (!previouslyAsked.equals(StringDecoder.decode(-100, ""), ignoreCase = true)) {
                            title = fragment.config.title
                            message = StringDecoder.decode(-80, "")
                            // permissionRetryLauncher is declared below, but this callback runs
                            // only after construction, when it is already assigned.
                            PermissionHelper.postPermissionDialog(fragment, title, 107, message, StringDecoder.decode(105, ""), StringDecoder.decode(-31, ""), permissionRetryLauncher)
                            return@registerForActivityResult
                        }
                        PreferenceStore.savePreference(fragment.requireContext(), StringDecoder.decode(60, ""), StringDecoder.decode(2257, ""))
                    } else {
                        PreferenceStore.savePreference(fragment.requireContext(), StringDecoder.decode(5, ""), StringDecoder.decode(131, ""))
                    }
                }
            }
        }
    }

    /**
     * Tries the next request step only if the permission was granted while the launched activity
     * was open.
     */
    private val permissionRetryLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            if (PermissionHelper.isPermissionGrantedCompat(fragment.requireContext())) {
                PermissionHelper.unsupportedRequest(fragment, locationPermissionLauncher)
            }
        }

    override fun onLocationChanged(location: Location) {
        val latitude = location.latitude
        val longitude = location.longitude

        val locationObject = JSONObject()
        locationObject.put(StringDecoder.decode(11, ""), latitude)
        locationObject.put(StringDecoder.decode(-12, ""), longitude)

        // The fragment view is checked on the UI thread, so a fix that arrives after the view is
        // destroyed is dropped.
        fragment.requireActivity().runOnUiThread {
            if(fragment.view != null) {
                try {
                    // Concatenation uses JSONObject.toString, so the compact JSON sits between the
                    // two fixed strings.
                    val callbackScript = StringDeobfuscator.decode(54, "") + locationObject + StringDeobfuscator.decode(-28, "")
                    callback.invoke(callbackScript)
                } catch (e: Exception) {
                }
            }
        }
    }

    /** Asks for one location fix when location may be used; [onLocationChanged] reports it. */
    @JavascriptInterface
    override fun getLocation() {
        // requireContext throws if the fragment is not attached.
        val context = fragment.requireContext()
        // Without permission this returns silently, and the page gets no callback.
        if (PermissionHelper.isPermissionGrantedCompat(context)) {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Looper.getMainLooper delivers onLocationChanged on the main thread, not the
            // JavaScript bridge thread that calls this method.
            manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this, Looper.getMainLooper())
        }
    }
}
