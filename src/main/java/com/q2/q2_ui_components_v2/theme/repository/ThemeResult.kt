/*
 * Result of reading a cached theme: nothing stored, parsed JSON, or exception.
 */
package com.q2.q2_ui_components_v2.theme.repository

import org.json.JSONObject

sealed class ThemeResult {
    data object NullTheme : ThemeResult()
    class Success(val themeJson: JSONObject) : ThemeResult()
    class Failure(val e: Exception) : ThemeResult()
}
