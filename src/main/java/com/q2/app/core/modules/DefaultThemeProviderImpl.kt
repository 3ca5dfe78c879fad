/*
 * Supplies theme data to the ThemeProvider interface. The default theme is read from a bundled
 * asset on an injectable dispatcher, which is Dispatchers.Default unless another is passed. The
 * filemap is parsed from shared preferences on the caller's context.
 */
package com.q2.app.core.modules

import android.content.Context
import android.preference.PreferenceManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import themes.ThemeProvider
import timber.log.Timber

class DefaultThemeProviderImpl(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ThemeProvider {

    override suspend fun getDefaultTheme(context: Context): JSONObject =
        withContext(defaultDispatcher) {
            Timber.tag("ThemeDependencyProvider").d("Reading default theme")

            val defaultThemeJson = context.assets.open("conf/default-theme.json").bufferedReader()
                .use { it.readText() }
            JSONObject(defaultThemeJson)
        }

    // Falls back to an empty object when the stored filemap is missing or not valid JSON.
    override suspend fun getFilemap(context: Context): JSONObject {
        return try {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            // A missing key yields the empty default, whose parse throws and falls into the catch.
            prefs.getString("Q2CONFIG_FILEMAP", "")?.let { JSONObject(it) }!!
        } catch (e: Exception) {
            JSONObject()
        }
    }
}
