/*
 * Binds a list of contact entries, each cast to String, into rows of the contact-details layout
 * and passes a tap on a row's number text to the listener. getView inflates a row for each
 * position, fills in the number text and icons, then wires the click through handleContactClick to
 * onContactSelected.
 */
package app.contacts

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.pridalia.dps.mobile.sdk.R

class ContactDetailsAdapter(
    val activity: Activity,
    val phoneNumbers: ArrayList<Any>,
    listener: ContactSelectionHandler,
    ) : ArrayAdapter<Any>(activity, R.layout.adapter_contact_details, phoneNumbers) {

    /**
     * Receives every row tap and is set once from the constructor argument.
     */
    val listener: ContactClickListener = listener

    /**
     * The view v is accepted but not consulted, so only the string reaches the listener.
     */
    private fun handleContactClick(phoneNumber: String,
                                   v: View) {
        listener.onContactSelected(phoneNumber)
    }

    interface ContactClickListener {
        fun onContactSelected(contact: String)
    }

    override fun getView(position: Int,
                         convertView: View?,
                         parent: ViewGroup): View {

        val inflater: LayoutInflater = activity.layoutInflater
        val rowView: View = inflater.inflate(R.layout.adapter_contact_details, null, true)
        val phoneNumber: Any = phoneNumbers[position]
        // Elements must be Strings, because any other type makes this cast throw
        // ClassCastException.
        val contact: String = phoneNumber as String

        if (contact.contains("")) {
            // Shown without its first character
            val sData = contact.drop(1)
            // For example, the entry "x5551234" is displayed as "5551234".
            val tvMobile: TextView = rowView.findViewById(R.id.tv_mobile)
            tvMobile.text = sData
            val image = rowView.findViewById<ImageView>(R.id.img_call)
            image.setImageResource(R.drawable.call)

            val imageMsg = rowView.findViewById<ImageView>(R.id.image_message)
            imageMsg.setImageResource(R.drawable.message)
        }
        else {
            val tvMobile = rowView.findViewById<TextView>(R.id.tv_mobile)
            tvMobile.text = contact
            val image = rowView.findViewById<ImageView>(R.id.img_call)
            // This branch shows the text unchanged with the mail icon and leaves image_message as
            // the layout defines it.
            image.setImageResource(R.drawable.ic_baseline_mail_outline_24)
        }
        // Only the number text is clickable, and the listener receives the full entry, including
        // the character dropped from the display.
        rowView.findViewById<TextView>(R.id.tv_mobile).setOnClickListener { handleContactClick(contact, it) }

        return rowView
    }
}
