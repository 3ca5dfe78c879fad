// Stand-in for the bridge SDK's small state holders (the SDK isn't served): the session id and
// app name, the page's size, and the listeners of a payment status.
package app.contacts

import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeRegistry
import java.util.UUID

object AppNameProvider {
    /** A new id for a bridge session. */
    @JvmStatic
    fun generate(): String = UUID.randomUUID().toString()

    /** A new id for one request of the page. */
    @JvmStatic
    fun sessionId(): String = generate()

    /** The label of the app that shows the bridge. */
    @JvmStatic
    fun appName(): String = BridgeRegistry.current()?.config?.title ?: ""
}

/** The size of the bridge's WebView, which the page's address carries. */
object ViewSize {
    var width = 0
    var height = 0
}

object Listeners {
    val payRetrieveStatus: MutableSet<Any> = mutableSetOf()
}
