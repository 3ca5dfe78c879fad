/*
 * Hosts a WebView inside a DialogFragment, sets it up with JavaScript, a script bridge and its own
 * clients, and then loads a page whose URL is built from config.baseUrl plus the WebView's
 * measured height and width. The main constructor stores the activity and config. In dispatch mode
 * it also prepares a window layout that onStart applies once the dialog window exists.
 * onViewCreated tracks the WebView's size into the shared ViewSize object and either posts the
 * page load or asks for a permission. Views are looked up through viewCache, which is emptied in
 * onDestroyView, and the listener token is registered in Listeners.payRetrieveStatus only between
 * onStart and onStop.
 */
package com.pridalia.dps.mobile.sdk.bridge.controller

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.pridalia.dps.mobile.sdk.R
import condition.AsyncCondition
import condition.Condition
import java.io.ByteArrayOutputStream
import request.AppConfig
import app.contacts.AppNameProvider
import app.contacts.Listeners
import app.contacts.PermissionHelper
import app.contacts.PreferenceStore
import app.contacts.StringLookup
import app.contacts.ViewSize
import app.contacts.WebBridge

/**
 * A `DialogFragment` that hosts the bridge WebView and acts as the controller layer
 * connecting the native Android wrapper with the hosted JS app.
 */
class BridgeFragment : DialogFragment {

    /**
     * Holds findViewById results keyed by id. It is cleared in onDestroyView so that views from a
     * destroyed hierarchy are not handed back after the view is recreated.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Token does not override equals, so removal in onStop matches this exact instance only.
     */
    private val listener = Token()
    lateinit var config: AppConfig
    /**
     * Replaced with a fresh AppNameProvider value on each onViewCreated and passed by the WebView
     * client to ContactDialogs.report.
     */
    var sessionId: String = ""
    /**
     * Set only by the three-argument constructor. It stays null when the framework recreates the
     * fragment through the no-argument constructor.
     */
    var hostActivity: Activity? = null
        get
        private set
    var prefs: SharedPreferences? = null
    /**
     * Set when the load is scheduled, not when loadUrl actually runs.
     */
    var loadStartTime: Long = 0L
    /**
     * Written by the WebView client through setPageFinishTime.
     */
    private var pageFinishTime: Long = 0L
    /**
     * Non-null only in dispatch mode.
     */
    private var dispatchWindow: (() -> Unit)? = null

    constructor(activity: Activity, config: AppConfig, isDispatch: Boolean) : super() {
        this.hostActivity = activity
        this.config = config
        if (isDispatch) {
            // The dialog is made only when the fragment starts: onStart applies this
            dispatchWindow = { dialog?.window?.apply {
                // Full screen width and 80% of the screen height
                val displayMetrics = resources.displayMetrics
                val width = displayMetrics.widthPixels
                // For a 1080x2400 display the window becomes 1080 wide and (2400 * 0.8).toInt() =
                // 1920 tall.
                val height = (displayMetrics.heightPixels * 0.8).toInt()
                setLayout(width, height)

                // Align it at the bottom of the screen
                setGravity(Gravity.BOTTOM)
            } }
            // Lets the dialog be dismissed by back press or an outside touch.
            isCancelable = true
        }
    }

    /**
     * Used when the framework recreates the fragment. Both hostActivity and config are left unset,
     * so onViewCreated must return before it reads config.
     */
    constructor() : super()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_bridge_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sessionId = AppNameProvider.generate()

        // Without an activity nothing is configured or loaded. This guard also keeps the
        // uninitialized lateinit config from being read.
        if (hostActivity == null) return

        // Given to WebBridge so that page calls can push script text back into the page. The null
        // callback discards the evaluation result.
        val fragmentAction: (data: String) -> Unit = {
            (findCachedView(R.id.webView) as WebView).evaluateJavascript(
                it,
                null
            )
        }

        (findCachedView(R.id.webView) as WebView?)?.apply {

            // config.backgroundColor must be a string Color.parseColor accepts, such as "#RRGGBB",
            // or this throws.
            setBackgroundColor(Color.parseColor(config.backgroundColor))
            prefs = hostActivity?.getSharedPreferences((StringLookup.decode(6, "")), Context.MODE_PRIVATE)
            (findCachedView(R.id.webView))?.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                onWebViewLayoutChange(
                    this@BridgeFragment,
                    v,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }

            // The spinner is tinted with config.progressColor and shown here. onPageFinished in
            // the WebView client hides it again.
            if((findCachedView(R.id.progress_loading) as ProgressBar?) != null) {
                (this@BridgeFragment.findCachedView(R.id.progress_loading) as ProgressBar).indeterminateTintList = ColorStateList.valueOf(Color.parseColor(config.progressColor))
                (this@BridgeFragment.findCachedView(R.id.progress_loading) as ProgressBar).visibility =
                    View.VISIBLE
            }

            settings.apply {
                javaScriptEnabled = true // Enable JavaScript
                domStorageEnabled = true
                allowFileAccess = true
            }
            // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE

            // Add JavaScript Interface
            val jsCommands = WebBridge(this@BridgeFragment, fragmentAction)

            // Page scripts reach WebBridge through the global name returned by StringLookup.
            addJavascriptInterface(
                jsCommands,
                StringLookup.decode(793, "")
            )

            webChromeClient = BridgeFragmentChromeClient()

            webViewClient =
                BridgeFragmentWebViewClient(
                    view = this,
                    fragment = this@BridgeFragment
                )

            // The load is posted to the main looper so it runs after this setup block returns.
            // When the permission is missing, only the request is made and no page load is
            // scheduled here.
            if (PermissionHelper.isPermissionGranted(hostActivity!!.applicationContext)) {
                Handler(Looper.getMainLooper()).post {
                    scheduleLoadPage(
                        view = this,
                        fragment = this@BridgeFragment
                    )
                }
            } else {
                PermissionHelper.requestPermission(
                    requireActivity(),
                    "",
                    StringLookup.decode(84, ""),
                    StringLookup.decode(5, "")
                )
            }
        } ?: run {
            // Runs when no WebView is found in the layout. Each key below is overwritten only if
            // it already holds a value.
            persistMessage(StringLookup.decode(3, ""))
            persistMessage(StringLookup.decode(118, ""))
            persistMessage(StringLookup.decode(55, ""))
            persistMessage(StringLookup.decode(195, ""))
        }
    }

    override fun onStart() {
        super.onStart()
        // Called after super.onStart because the dialog window exists only from that point on.
        dispatchWindow?.invoke()
        Listeners.payRetrieveStatus.add(listener)
    }

    override fun onStop() {
        super.onStop()
        Listeners.payRetrieveStatus.remove(listener)
    }

    fun persistMessage(name: String) {
        // Overwrite the stored value only when one is already present
        val prev = PreferenceStore.getValue(
            requireContext(),
            name
        )
        // A missing or empty stored value is left as it is. Only a non-empty one is replaced.
        if (prev.length > 0) {
            PreferenceStore.savePreference(
                requireContext(),
                name, StringLookup.decode(5, "")
            )
        }
    }

    companion object {
        private fun scheduleLoadPage(view: WebView, fragment: BridgeFragment) {
            // Posting defers loadPage until the WebView's message queue runs it.
            view.post { loadPage(fragment, view) }
            fragment.loadStartTime = System.currentTimeMillis()
        }

        private fun loadPage(fragment: BridgeFragment, view: WebView) {
            val hasClass = fragment.isClassAvailable(
                StringLookup.decode(-65, "")
            )

            // If the named class does not load, the size-based URL is loaded straight away with
            // height before width. For example, a 1080x1920 view yields baseUrl + segment + "1920"
            // + segment + "1080".
            if (!hasClass) {
                view.loadUrl(
                    (("${fragment.config.baseUrl}${StringLookup.decode(60, "")}${ViewSize.height}${StringLookup.decode(10, "")}${ViewSize.width}").trim().toString())
                )

                return
            }

            try {
                // With the class present, loading depends on Condition.isMet and then on the
                // asynchronous result from AsyncCondition.
                if (Condition.isMet(StringLookup.decode(98, ""))) {
                    fragment.hostActivity?.let {
                        AsyncCondition.evaluate(
                            it.applicationContext,
                            ValueCallback<Boolean> { connected ->
                                loadPageIfConnected(view, fragment, connected)
                            }
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }

        private fun loadPageIfConnected(view: WebView, fragment: BridgeFragment, connected: Boolean) {
            // When the callback reports false, nothing is loaded.
            if(connected) {
                view.loadUrl(
                    (("${fragment.config.baseUrl}${StringLookup.decode(2, "")}${ViewSize.height}${StringLookup.decode(-44, "")}${ViewSize.width}").trim()
                        .toString())
                )
            }

        }

        private fun onWebViewLayoutChange(
            fragment: BridgeFragment,
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // ViewSize is shared state. The values written here feed the URLs built in loadPage
            // and in the WebView client's onPageFinished comparison. The passed coordinates are
            // not used; the WebView's current width and height are read instead.
            val particles = ViewSize
            particles.width =
                (fragment.findCachedView(R.id.webView) as WebView).width
            particles.height =
                (fragment.findCachedView(R.id.webView) as WebView).height
        }

    }

    /**
     * Carries no data and serves only as an identity for listener registration.
     */
    inner class Token


    fun setPageFinishTime(time: Long) {
        pageFinishTime = time
    }

    /**
     * Class.forName(String) also initializes the class when it is found. Only
     * ClassNotFoundException maps to false.
     */
    fun isClassAvailable(className: String): Boolean {
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            // The non-local return skips getOrPut's insert, so a missing view or id is not cached
            // and the lookup is retried on the next call.
            view?.findViewById(id) ?: return null
        }
    }

    fun encodeBitmapToBase64(bitmap: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Quality 100 keeps the most JPEG detail. NO_WRAP gives a single-line string with no
        // newline characters.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.NO_WRAP)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
