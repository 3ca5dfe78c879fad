// Stand-in for the bridge SDK's contact reader (the SDK isn't served): a contact's phone
// numbers, e-mail addresses and photo from the contacts provider.
package contacts

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract

object ContactSource {
    @JvmStatic
    fun resolveContactPhones(context: Context, id: String): List<String> = column(context,
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id)

    @JvmStatic
    fun resolveContactEmails(context: Context, id: String): List<String> = column(context,
        ContactsContract.CommonDataKinds.Email.CONTENT_URI, ContactsContract.CommonDataKinds.Email.ADDRESS,
        ContactsContract.CommonDataKinds.Email.CONTACT_ID, id)

    @JvmStatic
    fun getContactPhotoBitmapFromURI(context: Context, id: String): Bitmap? {
        val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id.toLong())
        return ContactsContract.Contacts.openContactPhotoInputStream(context.contentResolver, uri)
            ?.use { BitmapFactory.decodeStream(it) }
    }

    private fun column(context: Context, uri: Uri, column: String, idColumn: String, id: String): List<String> {
        val values = ArrayList<String>()
        context.contentResolver.query(uri, arrayOf(column), "$idColumn = ?", arrayOf(id), null)?.use {
            while (it.moveToNext()) it.getString(0)?.let(values::add)
        }
        return values
    }
}
