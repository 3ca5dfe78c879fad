/*
 * Exposes one object to WebView JavaScript that implements several bridge interfaces and forwards
 * each call unchanged to a per-feature controller. The constructor builds all nine controllers
 * from the same fragment. Six of them also share the same String callback, while the share, popup
 * and session controllers get only the fragment. The wrapper keeps no state of its own and adds no
 * checks, so arguments reach the controllers exactly as script passes them.
 */
package app.contacts

import android.webkit.JavascriptInterface
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import java.text.ParseException
import org.json.JSONException

class WebBridge(fragment: BridgeFragment, callback: (String) -> Unit) :
    JsBridgeApi,
    LocationInterface,
    NativeBridge,
    BridgeHandler,
    DeviceInterface,
    ShareBridgeInterface,
    PhotoPickerInterface,
    ContactsInterface,
    JsBridge
{

    // Controllers are created eagerly, so constructing the bridge constructs all of them even if a
    // page calls only one method.
    val deviceController = DeviceBridge(fragment, callback)
    val permissionController = PermissionBridge(fragment, callback)
    val contactController = ContactsBridge(fragment, callback)
    val locationController = LocationBridge(fragment, callback)
    val qrController = JsQrBridge(fragment, callback)
    val photoController = PhotoPickerBridge(fragment, callback)
    val shareController = PhotoShareBridge(fragment)
    val popupController = PopupBridge(fragment)
    val sessionController = SessionBridge(fragment)

    // Only methods annotated with JavascriptInterface can be called from page script once this
    // object is added to a WebView, and WebView runs them on its own background thread rather than
    // the main thread.
    @JavascriptInterface
    override fun sessionTimeout() {
        sessionController.sessionTimeout()
    }

    // This overload carries a message, and script selects it by passing one argument.
    @JavascriptInterface
    override fun sessionTimeout(message: String) {
        sessionController.sessionTimeout(message)
    }

    @JavascriptInterface
    override fun checkNetworkStatus() {
        deviceController.checkNetworkStatus()
    }

    @JavascriptInterface
    override fun checkPermissions() {
        permissionController.checkPermissions()
    }

    @JavascriptInterface
    override fun dismissPopup() {
        popupController.dismissPopup()
    }

    // The tag goes verbatim to the session controller.
    @JavascriptInterface
    override fun fetchTag(tag: String) {
        sessionController.fetchTag(tag)
    }

    @JavascriptInterface
    override fun getLocation() {
        locationController.getLocation()
    }

    // The declared exceptions are listed for Java callers, and script gets no return value because
    // the method returns Unit.
    @JavascriptInterface
    @Throws(IllegalAccessException::class, JSONException::class)
    override fun getDeviceInfo() {
        deviceController.getDeviceInfo()
    }

    // The html, paper size and filename pass straight through, and the two nullable values may
    // arrive as null from script.
    @JavascriptInterface
    override fun printPhoto(html: String, paperSize: String?, filename: String?) {
        shareController.printPhoto(html, paperSize, filename)
    }

    @JavascriptInterface
    override fun scanQRCode() {
        qrController.scanQRCode()
    }

    // The requestId and maxImages go to the photo controller unchanged, with no bounds checked
    // here.
    @JavascriptInterface
    override fun selectFromPhotos(requestId: Int, maxImages: Int) {
        photoController.selectFromPhotos(requestId, maxImages)
    }

    @JavascriptInterface
    override fun selectQRCodeFromPhotos() {
        qrController.selectQRCodeFromPhotos()
    }

    @JavascriptInterface
    override fun sharePhoto(html: String, paperSize: String?, filename: String?) {
        shareController.sharePhoto(html, paperSize, filename)
    }

    @JavascriptInterface
    override fun shareText(text: String, subject: String?) {
        shareController.shareText(text, subject)
    }

    @JavascriptInterface
    override fun takePhoto(requestId: Int, maxImages: Int) {
        photoController.takePhoto(requestId, maxImages)
    }

    // Both contact calls go to the same contact controller.
    @JavascriptInterface
    @Throws(ParseException::class, JSONException::class)
    override fun getContacts(){
        contactController.getContacts()
    }

    @JavascriptInterface
    override fun getOneContact(){
        contactController.getOneContact()
    }
}
