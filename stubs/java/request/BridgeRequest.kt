// Stand-in for the bridge SDK's request (the SDK isn't served): what the host hands the bridge.
package request

class BridgeRequest(
    val url: String,
    val instID: String,
    val product: String,
    val token: String,
    val strings: Map<String, Map<String, String>>
) {
    var enabled = false
        private set

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
