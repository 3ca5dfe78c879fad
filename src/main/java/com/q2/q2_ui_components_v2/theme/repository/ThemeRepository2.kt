/*
 * Holds the app's current theme JSON and keeps it up to date. initialize picks a cached or default
 * theme, applies it, and loads the file map. update downloads a new theme in the background,
 * applies it, fetches its logo, and caches it locally. currentTheme and fileMap live in the
 * companion, so all instances share them. loadLogo finds the logo URL in fileMap, so initialize
 * must run before a download finishes. Otherwise the lookup uses an empty map and the loader emits
 * an Error.
 */
package com.q2.q2_ui_components_v2.theme.repository

import android.content.Context
import com.bugsnag.android.Bugsnag
import com.q2.q2_ui_components_v2.images.ImageType
import com.q2.q2_ui_components_v2.images.ThemeImageLoader
import com.q2.q2_ui_components_v2.theme.repository.local.ThemeLocalDataSource
import download.ThemeDownload
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import tasks.Task
import tasks.TaskExecutor
import themes.AppTheme
import themes.ThemeProvider
import themes.ThemeUpdater

class ThemeRepository2(private val context: Context) : ThemeUpdater, AppTheme {

    override fun update(downloadURL: String, themeName: String) {
        Logger.handle.debug("Updating theme: $downloadURL")
        val options = ThemeDownload.Request(downloadURL)
        // Download errors are ignored, so the current theme and the cached copy stay as they were.
        val callback = object : Task.Callback<ThemeDownload.Response>() {
            override fun onError() {
                // noop
            }

            override fun onSuccess(result: ThemeDownload.Response) {
                handleResponse(result)
            }

            // Order: the theme is applied first, then the logo is requested, then the JSON is
            // saved locally. The logo fetch runs on its own coroutine, so saving does not wait for
            // it.
            private fun handleResponse(result: ThemeDownload.Response) {
                Logger.handle.debug("Theme download completed:")
                applyTheme(result.themeJson())
                loadLogo(themeName)
                localDataSource.saveTheme(result.themeJson())
            }
        }

        // The download runs through the shared task executor, and results come back only through
        // the callback.
        TaskExecutor.getInstance().execute(ThemeDownload(), options, callback)
    }


    override suspend fun initialize(context: Context, themeProvider: ThemeProvider) {
        Logger.handle.debug("Initializing theme repository instance.")
        // A missing cache and a failed read both fall back to the provider's default theme. A
        // failure is also reported to Bugsnag.
        val notifyUi = when (val result = localDataSource.readCachedTheme()) {
            is ThemeResult.NullTheme -> {
                Logger.handle.debug("FetchThemeResult.NullTheme")
                themeProvider.getDefaultTheme(context)
            }

            is ThemeResult.Success -> {
                Logger.handle.debug("FetchThemeResult.Success")
                result.themeJson
            }

            is ThemeResult.Failure -> {
                Logger.handle.error("Handling exception: ${result.e}")
                Bugsnag.notify(result.e)
                themeProvider.getDefaultTheme(context)
            }
        }
        applyTheme(notifyUi)
        // fileMap is set after the theme is applied. Any logo lookup that happens earlier sees an
        // empty map.
        fileMap = themeProvider.getFilemap(context)
    }

    /**
     * Built at construction, before any method can run, even though it is declared below them.
     */
    private val localDataSource = ThemeLocalDataSource(context)

    companion object {
        // Readable anywhere but set only by applyTheme, so it stays non-null once a non-null theme
        // has been applied.
        var currentTheme: JSONObject? = null
            private set

        private val observers = ArrayList<Any>()

        private var fileMap: JSONObject = JSONObject()

        // A null theme is reported as a ThemeException and leaves the previous currentTheme in
        // place. Each entry in observers is only logged.
        private fun applyTheme(themeJson: JSONObject?) {
            Logger.handle.debug("Theme updated, notifying ${observers.size} observers.")
            if (themeJson == null) {
                Bugsnag.notify(ThemeException("Attempting to set null value "))
            } else {
                currentTheme = themeJson
                observers.forEach {
                    Logger.handle.debug("Notifying observer: $it")
                }
            }
        }

    }

    /**
     * getString throws JSONException for a missing key or a null value. Here that is logged and
     * becomes null.
     */
    private fun getStringOrNull(json: JSONObject, key: String): String? {
        return try {
            json.getString(key)
        } catch (e: JSONException) {
            Logger.handle.logException(e)
            null
        }
    }

    private fun loadLogo(themeName: String) {
        // Example: themeName "dark" gives "assets/images/logos/logo-mobile-dark.png". The value
        // found under that key is used as the image URL.
        val key = "assets/images/logos/logo-mobile-$themeName.png"
        ThemeImageLoader.fetchImage(
            context = context,
            imageUrl = getStringOrNull(fileMap, key),
            imageType = ImageType.Logo
        )
    }
}
