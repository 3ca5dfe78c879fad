/*
 * Keeps a JSONObject from initialize; getPackageName reads its package key and throws if
 * initialize never ran.
 */
package settings

import org.json.JSONObject

object AppSettings {

    lateinit var settings: JSONObject

    fun getPackageName(): String {
        return settings.getString("package")
    }

    fun initialize(jsonObject: JSONObject) {
        settings = jsonObject
    }
}
