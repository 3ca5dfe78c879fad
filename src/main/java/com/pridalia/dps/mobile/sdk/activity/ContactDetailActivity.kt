/*
 * Shows one contact picked through the intent's data URI: it reads an id and a display name from
 * that URI, then loads phones, emails and a photo through ContactSource. It shows those entries in
 * a ListView through ContactDetailsAdapter, with ContactActions bound to the name. Both the back
 * control and the system back press end the screen with result code 0 and no extra. Every view
 * lookup goes through findCachedView.
 */
package com.pridalia.dps.mobile.sdk.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pridalia.dps.mobile.sdk.R
import contacts.BitmapHelper
import contacts.ContactActions
import app.contacts.ContactDetailsAdapter
import contacts.ContactSource
import app.contacts.StringCipher
import app.contacts.StringLookup

class ContactDetailActivity : AppCompatActivity() {
    companion object {
         /**
          * Passes an empty email, so setResultAndFinish adds no extra to the result.
          */
         fun onBackPressClick(activity: ContactDetailActivity, view: View) {
            activity.setResultAndFinish(0, "")
        }
    }

    /**
     * Must run after setContentView, or findViewById yields null and the cast throws.
     */
    fun init() {
        (findCachedView(R.id.back_press) as TextView).setOnClickListener { onBackPressClick(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_detail)
        init()

        // Without a data URI the screen keeps only the layout and the back handler.
        if (intent.data != null) {
            val data = intent.data!!
            // Projects one column whose name comes from StringCipher; its value becomes the id
            // handed to each ContactSource call.
            val contactCursor = contentResolver.query(data, arrayOf(StringCipher.decrypt(42, "")), null, null, null)
            if (contactCursor!!.moveToFirst()) {
                val id = contactCursor.getString(contactCursor.getColumnIndex(StringCipher.decrypt(61, "")))
                // Read the display name of the picked contact from its own URI
                val nameCursor = applicationContext.contentResolver.query(data, null, null, null, null)
                val resolvedName = if (nameCursor!!.moveToFirst()) {
                    nameCursor.getString(nameCursor.getColumnIndex(StringCipher.decrypt(3, "")))
                } else {
                    null
                }
                nameCursor.close()
                val contactName = resolvedName!!
                val phoneNumbers = ContactSource.resolveContactPhones(applicationContext, id)
                val emails = ContactSource.resolveContactEmails(applicationContext, id)
                val contactAvatarBitmap = ContactSource.getContactPhotoBitmapFromURI(applicationContext, id)
                // With no photo, a drawable is drawn at size 70 from the name's first character,
                // so the name needs at least one character.
                if (contactAvatarBitmap != null) (findCachedView(R.id.cv_contact_profile) as ImageView).setImageDrawable(
                        BitmapHelper.createDrawableFromBitmap(
                                resources,
                                contactAvatarBitmap
                        )
                ) else {
                    (findCachedView(R.id.cv_contact_profile) as ImageView).setImageDrawable(
                            BitmapHelper.createDrawableFromBitmap(
                                    resources,
                                    BitmapHelper.getContactWordBitmap(70.0f, contactName.substring(0, 1))!!
                            )
                    )
                }
                (findCachedView(R.id.tv_contact_name) as TextView).text = contactName
                // Phones come first and emails after them, in one list of mixed types.
                val allUserDetails = ArrayList<Any>()
                allUserDetails.addAll(phoneNumbers)
                allUserDetails.addAll(emails)
                adapter = ContactDetailsAdapter(this, allUserDetails, ContactActions(contactName, this))
                (findCachedView(R.id.rcv_contact_details) as ListView).adapter = adapter
            }
            // Closed whether or not a first row was found.
            contactCursor.close()
        }
    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        setResultAndFinish(0, "")
    }

    fun setResultAndFinish(code: Int, email: String) {
        val result = Intent()
        // The extra is added only for a non-empty email.
        if (email.isNotEmpty()) result.putExtra(StringLookup.decode(1007, ""), email)
        setResult(code, result)
        finish()
    }

    /**
     * Set only when the contact cursor has a first row.
     */
    lateinit var adapter: ContactDetailsAdapter

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Only non-null results are cached, so a missing id is looked up again on each call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view
    }
}
