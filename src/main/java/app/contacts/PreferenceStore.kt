/*
 * Stores and reads string values in a single named SharedPreferences file opened with mode 0
 * (private).
 */
package app.contacts

import android.annotation.SuppressLint
import android.content.Context

object PreferenceStore {
    @JvmStatic
    @SuppressLint("ApplySharedPref")
    fun savePreference(context: Context, key: String, value: String) {
        val preference = context.getSharedPreferences(
            StringLookup.lookup(
                961,
                run { val key = StringLookup.nextKey()
                    if (key * 2 % key == 0) "" else StringCipher.decode(65, "") },
            ),
            0,
        )
        // Integer.parseInt("0") is 0, so editor is always the real editor and the !! below does
        // not throw.
        val editor = if (Integer.parseInt("0") != 0) null else preference.edit()
        editor!!.putString(key, value)
        // apply() queues an asynchronous write, and commit() then writes synchronously, so the
        // value is persisted before this method returns.
        if (Integer.parseInt("0") == 0) editor.apply()
        editor.commit()
    }

    /** The value that [savePreference] stored under [key], or "" when there is none. */
    @JvmStatic
    fun getValue(context: Context, key: String): String =
        context.getSharedPreferences(StringLookup.lookup(961, ""), 0).getString(key, "") ?: ""
}
