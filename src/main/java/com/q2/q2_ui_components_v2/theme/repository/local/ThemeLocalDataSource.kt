/*
 * Caches a theme JSON object as a single string in a private SharedPreferences file and reads it
 * back as a ThemeResult. saveTheme serializes the object and stores it under FIELD_THEME,
 * replacing any earlier value. readCachedTheme fetches that string on readDispatcher, parses it
 * through parseTheme and maps the outcome to Success, NullTheme or Failure.
 */
package com.q2.q2_ui_components_v2.theme.repository.local

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.q2.q2_ui_components_v2.theme.repository.ThemeResult
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class ThemeLocalDataSource(
    context:
        Context, private val readDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    companion object {
        const val TABLE_NAME =
            "com.q2.q2_ui_components_v2.theme.repository.local.local_theme_storage"
        const val FIELD_THEME = "com.q2.q2_ui_components_v2.theme.repository.local.field_theme"
    }

    /**
     * Opened once at construction; TABLE_NAME names the preferences file and FIELD_THEME is the
     * only key used within it.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)

    suspend fun readCachedTheme(): ThemeResult =
        withContext(context = readDispatcher) {

            Logger.instance.debug("Fetching theme from local data source")

            try {
                val cachedThemeJson = preferences.getString(FIELD_THEME, "")
                val theme = if (cachedThemeJson != null) {
                    parseTheme(cachedThemeJson)
                } else {
                    null
                }

                // Unparseable text becomes NullTheme rather than Failure, because parseTheme
                // catches JSONException itself; only other exceptions reach the catch below.
                return@withContext if (theme != null) {
                    ThemeResult.Success(theme)
                } else {
                    ThemeResult.NullTheme
                }
            } catch (ex: Exception) {
                Logger.instance.error(
                    ex,
                    "Exception while attempting to read cached theme"
                )
                return@withContext ThemeResult.Failure(ex)
            }
        }

    fun saveTheme(
        themeJson: JSONObject
    ) {
        // The core-ktx edit block applies rather than commits by default, so the in-memory value
        // changes at once while the disk write happens later.
        preferences.edit {
            putString(FIELD_THEME, themeJson.toString())
        }
    }

    private fun parseTheme(jsonString: String): JSONObject? {
        Logger.instance.debug("Parsing theme to JSONObject")

        return try {
            JSONObject(jsonString)
        } catch (err: JSONException) {
            // The whole rejected string goes into the warning.
            Logger.instance.warn(err, "Failed to parse jsonString: $jsonString")
            return null
        }
    }
}
