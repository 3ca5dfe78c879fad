package com.q2.app.modules.uux_web_extensions

import android.Manifest
import android.net.Uri
import android.provider.ContactsContract
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.q2.module_interfaces.WebViewExtension
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * An Extension for requesting the user's contacts and send the data back to the web page
 * @param fragment - The fragment this extension is part of - used to register callbacks
 * @param webView - The WebView used to pass results back to the web page
 */
class ContactsExtension(private var fragment: Fragment, webView: WebView): WebViewExtension(name, webView) {
    // Launcher requesting the contacts permission, opening the picker once it is granted
    private var requestPermissionLauncher: ActivityResultLauncher<String> = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        // if true, we have permission, so launch the picker
        if (isGranted) {
            // The picker only opens after READ_CONTACTS is granted, because parseContactData then
            // reads phone and email rows that need it.
            launchPicker()
        } else {
            // Otherwise use the handleResult() function with null data, which sends nothing back
            handleResult(null)
        }
    }

    // Launcher that unpacks and parses the data from the Contact when it gets returned to the app
    private var getContactsLauncher: ActivityResultLauncher<Void?> = fragment.registerForActivityResult(
        ActivityResultContracts.PickContact()
    ) { contactUri: Uri? ->
        contactUri?.let {
            // A picked contact always posts a reply, which is an empty JSON object if its row
            // can't be read.
            handleResult(parseContactData(it))
        } ?: run {
            // Cancelling the picker lands here, and the web page gets no reply for this callback.
            Logger.warn("URI passed to registerForActivityResult Lambda is null")
        }
    }

    /**
     * Handle a message sent from the web page
     * @param callback - The callback ID, used when handling a result, and passing the results
     * back to the correct JavaScript callback
     * @param message - A String that can be used with the message. Not used here.
     */
    override fun onMessage(callback: Int, message: String) {
        // Only one callback ID is kept. A second message before the first result arrives means
        // both results are posted to the newer ID.
        lastCallBack = callback
        // The permission request is launched every time. If the permission is already granted, the
        // callback receives true without prompting, so the picker opens straight away.
        requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Launch the user's contact picker
     */
    private fun launchPicker() {
        // PickContact takes no input, so null is passed.
        getContactsLauncher.launch(null)
    }

    /**
     * Handle the result from the contact picker
     * @param result - A JSONObject to send back to the web page, or null if the request was
     * cancelled or permission was refused
     */
    private fun handleResult(result: JSONObject?) {
        result?.let{
            // The posted string has the form {"name":..., "phone":[...], "email":[...]}.
            postMessage(lastCallBack, it.toString())
        }
    }

    /**
     * Parse the JSON data returned from the contact picker
     * @param contactUri - The contact's location URI, picked by the user
     * @return A JSONObject that contains the user's chosen contact data
     */
    private fun parseContactData(contactUri: Uri): JSONObject {
        // Projection: A string array of which columns should be accessed for the returned record
        val projection: Array<String> = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.HAS_PHONE_NUMBER
        )

        // Make a query on the contact provider to get the corresponding row, or null if none exists.
        fragment.activity?.contentResolver?.query(contactUri, projection, null, null, null)
            ?.apply {
                // If there is a row, get the primary Contact ID to use for later lookups, and get
                // the Display Name
                if (this != null && moveToFirst()) {
                    // This _ID is the value that the CONTACT_ID column of the phone and email rows
                    // is matched against in performQuery.
                    val cId = getString(getColumnIndex(ContactsContract.Contacts._ID))
                    val name = getString(getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    val jsonContent = JSONObject()
                    try {
                        // Put the Contact's display name we found into the returned JSON object
                        jsonContent.put("name", name)

                        // Get the Phone data associated with the contact, and put it in the JSON
                        // object as an array, since a contact can have any number of them
                        val phones: Array<String> = getPhones(cId)
                        // A contact with no phone rows gets an empty array here, not a missing
                        // key.
                        jsonContent.put("phone", JSONArray(phones.asList()))

                        // Get the email data associated with the contact, and put it in the JSON
                        // object as an array as well
                        val emails: Array<String> = getEmail(cId)
                        jsonContent.put("email", JSONArray(emails.asList()))
                    } catch (e: JSONException) {
                        "Exception putting JSON contact values in result: ${e.message}"
                    }
                    // Return the JSON object containing all the contact data.
                    return jsonContent
                }
            }

        // This is only reached if the query couldn't be made, or it didn't find any results
        // for the Uri, so we return an empty JSON object.
        return JSONObject()
    }

    /**
     * Perform a query to get the email addresses available for a given Contact ID
     * @param id - The contact ID that we want to get email addresses from
     * @return An array of the email addresses, or an empty array if there were none.
     */
    private fun getEmail(id: String): Array<String> {
        // We want to request the "Matching Contact's Email Addresses" data
        val emailRequestUri = ContactsContract.CommonDataKinds.Email.CONTENT_URI
        // CONTACT_ID links each email data row back to the picked contact.
        val emailFilter = ContactsContract.CommonDataKinds.Email.CONTACT_ID

        return performQuery(emailRequestUri, emailFilter, id)
    }

    /**
     * Perform a query to get the phone numbers available for a given Contact ID
     * @param id - The contact ID that we want to get phone numbers from
     * @return An array of the phone numbers, or an empty array if there were none.
     */
    private fun getPhones(id: String): Array<String> {
        // We want to request the "Matching Contact's Phone Numbers" data
        val phoneRequestUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val phoneFilter = ContactsContract.CommonDataKinds.Phone.CONTACT_ID

        return performQuery(phoneRequestUri, phoneFilter, id)
    }

    /**
     * Make a SQL Query on the contacts database, and get the results for a given row set.
     * @param requestUri - The Uri referring to the type of records we're requesting (Phone, Emails,
     * etc.)
     * @param filter - The column used to narrow the results by Contact
     * @param id - The Contact ID we match with filter to get the corresponding Contact from
     * the database
     * @return An Array of the results for the query, or an empty array the query fails to find any
     * corresponding results.
     */
    private fun performQuery(requestUri: Uri, filter: String, id: String): Array<String> {
        val result: MutableList<String> = arrayListOf()

        // A null projection returns every column, which the data1 lookup below depends on.
        // The id is bound through the "?" placeholder rather than built into the selection string.
        val requestCursor = fragment.activity?.contentResolver?.query(
            requestUri, null, "$filter = ?", arrayOf(id), null)

        // If there were any results, loop through them and get the data saved in the
        // DATA1 column of the contacts Database.
        requestCursor?.apply {
            if(moveToFirst()){
                // While there are records to return, get the value from data1, and add it
                // to the list in order.
                do {
                    // data1–data5 are generic columns whose meaning depends on the row kind; for
                    // phones and emails, data1 holds the number or address, so only data1 is read
                    // and each row adds at most one entry.
                    val address = getString(getColumnIndex("data1"))
                    // Null values are skipped, and so are empty and single-character values, such
                    // as separators.
                    if (address != null && address.length > 1) result.add(address)
                } while(moveToNext())
            }
        }

        // Convert the result values to an Array, and return it.
        return result.toTypedArray()
    }

    companion object {
        // The name this extension will be called from the JavaScript
        private const val name = "contacts"
        private const val TAG = "ContactsExtension"
    }

    // The last callback ID received, so the result can be passed back to the web page with
    // postMessage()
    private var lastCallBack = 0
}
