package themes

import android.content.Context

/**
 * Applies the kept theme, or the provider's default when none is kept.
 */
interface AppTheme {
    suspend fun initialize(context: Context, themeProvider: ThemeProvider)
}
