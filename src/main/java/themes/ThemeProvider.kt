package themes

import android.content.Context
import org.json.JSONObject

/**
 * The app's default theme and the map of the host's themed files.
 */
interface ThemeProvider {
    suspend fun getDefaultTheme(context: Context): JSONObject

    suspend fun getFilemap(context: Context): JSONObject
}
