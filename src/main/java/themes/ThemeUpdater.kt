package themes

/**
 * Downloads the named theme from its url and applies it.
 */
interface ThemeUpdater {
    fun update(downloadURL: String, themeName: String)
}
