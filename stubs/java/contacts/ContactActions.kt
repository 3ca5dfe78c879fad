// Stand-in for the bridge SDK's contact-detail action (the SDK isn't served): the phone or
// e-mail that the user taps becomes the screen's result.
package contacts

import android.app.Activity
import app.contacts.ContactSelectionHandler
import com.pridalia.dps.mobile.sdk.activity.ContactDetailActivity

class ContactActions(val contactName: String, private val activity: ContactDetailActivity) : ContactSelectionHandler {
    override fun onContactSelected(contact: String) {
        activity.setResultAndFinish(Activity.RESULT_OK, contact)
    }
}
