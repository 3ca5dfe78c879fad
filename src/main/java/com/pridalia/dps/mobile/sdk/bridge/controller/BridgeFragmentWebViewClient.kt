/*
 * Decides where WebView navigation goes for BridgeFragment. Links with the same scheme, host and
 * port as config.baseUrl are loaded in the WebView, and any other link is handed to an outside
 * app. When a page reaches full progress, the client hides the spinner, recolors the background
 * and records the finish time. It then reports to ContactDialogs whether the current URL equals
 * the size-based start URL rebuilt from ViewSize.
 */
package com.pridalia.dps.mobile.sdk.bridge.controller

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.pridalia.dps.mobile.sdk.R
import app.contacts.ContactDialogs
import app.contacts.StringLookup
import app.contacts.ViewSize

class BridgeFragmentWebViewClient(private val view: WebView, private val fragment: BridgeFragment) : WebViewClient()
{
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

        // A request without a URL is cancelled, since returning true stops the WebView's own
        // loading.
        val target = request?.url ?: return true
        if (isSameOriginAsBase(target)) {
            // Returning true below cancels the original navigation, so only this posted loadUrl
            // takes effect.
            this.view.post { loadRequestUrl(request, this.view) }
        } else {
            openOutside(target)
        }

        return true
    }

    private fun isSameOriginAsBase(url: Uri): Boolean {
        val base = Uri.parse(fragment.config.baseUrl.toString().trim())
        return url.scheme.equals(base.scheme, ignoreCase = true) &&
            url.host.equals(base.host, ignoreCase = true) &&
            url.port == base.port
    }

    private fun openOutside(url: Uri) {
        try {
            // If no app can handle the link, the navigation is simply dropped.
            val intent = Intent(Intent.ACTION_VIEW, url).addCategory(Intent.CATEGORY_BROWSABLE)
            fragment.hostActivity?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // Hide the progress bar and reset the WebView background once loading completes
        if ((view?.progress ?: 0) == 100 && (fragment.findCachedView(R.id.progress_loading) as ProgressBar?) != null ) {
            (fragment.findCachedView(R.id.progress_loading) as ProgressBar).visibility = View.GONE
            val canvaColor = StringLookup.decode(1591, "")
            view?.setBackgroundColor(Color.parseColor(canvaColor))
            // Record when the page finished loading
            fragment.setPageFinishTime(System.currentTimeMillis())
        }

        val currentUrl = view?.url
        if (currentUrl != null) {
            // Rebuilds the start URL with the current ViewSize. If the view size changed after
            // loading, the rebuilt URL can differ from the one actually loaded.
            if (!(("${fragment.config.baseUrl}${StringLookup.decode(157, "")}${ViewSize.height}${StringLookup.decode(-91, "")}${ViewSize.width}").trim()
                    .toString() == currentUrl)) {
                ContactDialogs.report(fragment.hostActivity?.applicationContext, fragment.sessionId, StringLookup.decode(3, ""), false, true, StringLookup.decode(3, ""), true)
            } else {
                ContactDialogs.report(fragment.hostActivity?.applicationContext, fragment.sessionId, StringLookup.decode(3, ""), true, true, StringLookup.decode(3, ""), true)
            }
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
    }

    companion object {
        /**
         * Re-issues the request's URL as a plain GET; the request's headers and method are not
         * carried over.
         */
        private fun loadRequestUrl(request: WebResourceRequest?, view: WebView) {
            request?.let {
                val url = it.url.toString()
                view.loadUrl(
                    (url.trim()).toString()
                )
            }
        }

    }

}
