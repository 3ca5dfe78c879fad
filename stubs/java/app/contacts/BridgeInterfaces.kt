// Stand-in for the bridge SDK's interfaces (the SDK isn't served): the JavaScript calls that
// WebBridge answers, grouped as its controllers implement them.
package app.contacts

interface JsBridgeApi {
    fun scanQRCode()
    fun selectQRCodeFromPhotos()
}

interface LocationInterface {
    fun getLocation()
}

interface BridgeHandler {
    fun getLocation()
}

interface NativeBridge {
    fun checkPermissions()
}

interface DeviceInterface {
    fun checkNetworkStatus()
    fun getDeviceInfo()
}

interface ShareBridgeInterface {
    fun printPhoto(base64Image: String, title: String?, subtitle: String?)
    fun sharePhoto(base64Image: String, title: String?, subtitle: String?)
    fun shareText(message: String, title: String?)
}

interface PhotoPickerInterface {
    fun selectFromPhotos(width: Int, height: Int)
    fun takePhoto(width: Int, height: Int)
}

interface PhotoInterface : PhotoPickerInterface

interface ContactsInterface {
    fun getContacts()
    fun getOneContact()
}

interface SessionInterface {
    fun sessionTimeout()
    fun sessionTimeout(data: String)
    fun fetchTag(tag: String)
}

interface PopupInterface {
    fun dismissPopup()
}

interface JsBridge : SessionInterface, PopupInterface
