// Stand-in for the bridge SDK's contacts controller (the SDK isn't served): answers the page's
// getContacts with the device's contacts, and getOneContact with the phone or e-mail that the
// user picks on ContactDetailActivity.
package app.contacts

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.pridalia.dps.mobile.sdk.activity.ContactDetailActivity
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import contacts.ContactSource
import org.json.JSONArray
import org.json.JSONObject

class ContactsBridge(private val fragment: BridgeFragment, private val callback: (String) -> Unit) : ContactsInterface {

    private val permissionLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> if (granted) sendContacts() else reply(JSONObject().put("contacts", JSONArray())) }

    private val detailLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val contact = result.data?.getStringExtra(StringLookup.decode(1007, ""))
        if (result.resultCode == Activity.RESULT_OK && contact != null) reply(JSONObject().put("contact", contact))
    }

    private val pickLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.PickContact()
    ) { uri ->
        if (uri != null) detailLauncher.launch(Intent(fragment.requireContext(), ContactDetailActivity::class.java).setData(uri))
    }

    override fun getContacts() {
        fragment.requireActivity().runOnUiThread {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) sendContacts()
            else permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    override fun getOneContact() {
        fragment.requireActivity().runOnUiThread { pickLauncher.launch(null) }
    }

    private fun sendContacts() {
        val context = fragment.requireContext()
        val list = JSONArray()
        context.contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME), null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getString(0)
                list.put(JSONObject()
                    .put("name", cursor.getString(1))
                    .put("phone", JSONArray(ContactSource.resolveContactPhones(context, id)))
                    .put("email", JSONArray(ContactSource.resolveContactEmails(context, id))))
            }
        }
        reply(JSONObject().put("contacts", list))
    }

    private fun reply(data: JSONObject) {
        if (fragment.view != null) callback.invoke(data.toString())
    }
}
