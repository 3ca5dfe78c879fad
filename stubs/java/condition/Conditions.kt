// Stand-in for the bridge SDK's load conditions (the SDK isn't served): a class that must be
// present, and a network connection.
package condition

import android.content.Context
import android.webkit.ValueCallback
import app.contacts.PermissionHelper

object Condition {
    @JvmStatic
    fun isMet(className: String): Boolean = try {
        Class.forName(className)
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}

object AsyncCondition {
    @JvmStatic
    fun evaluate(context: Context, callback: ValueCallback<Boolean>) {
        callback.onReceiveValue(PermissionHelper.hasNetworkConnection(context))
    }
}
