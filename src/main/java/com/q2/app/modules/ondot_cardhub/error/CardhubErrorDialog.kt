/*
 * Shows a one-button error alert whose title, message and button label travel in the fragment's
 * arguments Bundle. newInstance stores the three strings under the companion keys, and
 * onCreateDialog reads them back. If the Bundle or any key is missing, onCreateDialog throws
 * NullPointerException. Otherwise it builds an AlertDialog and, once the dialog is shown, tints
 * the positive button with the theme's submit color. Keeping the strings in arguments lets the
 * framework rebuild the fragment with the same content.
 */
package com.q2.app.modules.ondot_cardhub.error

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.q2.q2_ui_components.theme.Theme
import com.q2.q2_ui_components.utils.ColorParser

/**
 * Use [CardhubErrorDialog.newInstance] for instantiating this fragment
 */
class CardhubErrorDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // A missing Bundle gets its own message, separate from a single missing key.
        if (arguments == null) {
            throw NullPointerException("CardhubErrorDialog requires title, message and buttonText arguments. Use newInstance method to instantiate fragment.")
        }

        // getString returns null for an absent key, and that null stops dialog creation here.
        val title = arguments?.getString(TITLE) ?: throw NullPointerException("CardhubErrorDialog requires title argument. Use newInstance method to instantiate fragment.")
        val message = arguments?.getString(MESSAGE) ?: throw NullPointerException("CardhubErrorDialog requires message argument. Use newInstance method to instantiate fragment.")
        val buttonText = arguments?.getString(BUTTON_TEXT) ?: throw NullPointerException("CardhubErrorDialog requires buttonText argument. Use newInstance method to instantiate fragment.")

        val dialogBuilder = AlertDialog.Builder(activity)
            .setTitle(title)
            .setPositiveButton(buttonText) { _, _ ->
                // Intentionally blank as we are not doing anything else.
            }
            .setMessage(message)

        val dialog = dialogBuilder.create()
        // Button views are only ready once the dialog shows, so the color is applied in this
        // listener rather than on the builder.
        dialog.setOnShowListener {
            Theme.getThemeColors(requireContext()).also { colors ->
                (it as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                    ColorParser.getColorFromColorString(colors.submitButtonColor))
            }
        }

        return dialog
    }


    companion object {

        /**
         * These keys are shared by newInstance and onCreateDialog, so renaming one side breaks the
         * lookup.
         */
        const val TITLE = "title"
        const val MESSAGE = "message"
        const val BUTTON_TEXT = "button_text"

        fun newInstance(title: String, message: String, buttonText: String): CardhubErrorDialog {

            val fragment = CardhubErrorDialog()

            val args = Bundle()
            args.putString(TITLE, title)
            args.putString(MESSAGE, message)
            args.putString(BUTTON_TEXT, buttonText)
            fragment.arguments = args

            return fragment
        }
    }
}
