/*
 * An edit text that shows a drop-down icon at its right edge and turns a tap on that icon into a
 * dialog listing suggested strings. Choosing an entry replaces the field's text. The popupShowing
 * flag is raised when the dialog opens and lowered by either dialog callback, so further taps on
 * the icon open nothing while a dialog is up. The right drawable is recorded through the
 * overridden setCompoundDrawablesWithIntrinsicBounds so touch handling can measure the icon's
 * bounds. Text selection menus, long-click and input suggestions are turned off.
 */
package com.beltera.mcs.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import androidx.core.content.ContextCompat;

import java.util.List;

public class EditTextSuggestedValuesAsPopup extends AppCompatEditText {
    /**
     * Set only by setSuggestedItemsList and may be null; the list itself is handed to the dialog's
     * adapter when showPopup builds it.
     */
    List<String> suggestedItems = null;
    /**
     * True from showPopup until the dialog's button or an entry is chosen; onTouchEvent checks it
     * so a second tap opens no second dialog.
     */
    boolean popupShowing = false;

    AlertDialog dropdownDialog = null;

    /**
     * True only for a non-null, non-empty list; this decides both whether the icon is shown and
     * whether a tap opens the dialog.
     */
    private boolean hasSuggestedItems() {
        try {
            return suggestedItems != null && !suggestedItems.isEmpty();
        } catch (Exception e) {
        }

        return false;
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    /**
     * Called by every constructor. The icon is installed before any list exists, and
     * setSuggestedItemsList removes it again for a null or empty list.
     */
    private void initView() {
        setCustomSelectionActionModeCallback(new CustomTextInputEditText.ActionModeCallbackInterceptor());
        setLongClickable(false);
        setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.dropdown_gray), null);
    }

    /**
     * A dialog still showing is dismissed and dropped first, so the field holds at most one
     * dialog.
     */
    private void showPopup() {
        if (dropdownDialog != null && dropdownDialog.isShowing()) {
            dropdownDialog.dismiss();
            dropdownDialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        ArrayAdapter lookupListAdapter = new ArrayAdapter<>(getContext(), R.layout.app_dropdown_text, suggestedItems);
        int key = StringDecryptor.key();
        String encodedLabel = key * 5 % key != 0 ? StringDecoder.decode("", 120) : "fgiklf";
        builder.setNegativeButton(StringDecryptor.decode(5, encodedLabel), (dialog, which) -> onDialogButtonClick(dialog, which));
        builder.setAdapter(lookupListAdapter, (dialog, which) -> onSuggestionSelected(lookupListAdapter, dialog, which));
        // With cancel disabled, back presses and outside taps leave the dialog open, so only the
        // two callbacks below close it and clear popupShowing.
        builder.setCancelable(false);
        dropdownDialog = builder.create();

        // The button is looked up once the dialog is shown, because before that it does not exist.
        dropdownDialog.setOnShowListener(di -> onDialogShow(di));

        dropdownDialog.show();
        popupShowing = true;
    }

    private void onDialogShow(DialogInterface dialog) {
        final TextView txtClose = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
        txtClose.setTextColor(ContextCompat.getColor(getContext(), R.color.color_primary_button_background));
    }

    private void onDialogButtonClick(DialogInterface dialog, int which) {
        try {
            popupShowing = false;
            dialog.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * which is the tapped position, so the entry is read back from the same adapter that listed
     * the suggestions.
     */
    private void onSuggestionSelected(ArrayAdapter lookupListAdapter, DialogInterface dialog, int which) {
        String item = (String) lookupListAdapter.getItem(which);
        setText(item);
        popupShowing = false;
        dialog.dismiss();
    }

    private Drawable rightDrawable;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs for every touch event, before the icon hit test.
        OndotCustomEditText.setCursorVisibility(getRootView(), true);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (rightDrawable != null) {
                Rect bd = rightDrawable.getBounds();
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The hit area spans the drawable's width at the right edge, stopping at the right
                // padding, between the top and bottom padding. Example: width 400, drawable 48
                // wide, right padding 16 gives x from 352 to 384.
                if (x >= getWidth() - bd.width() && x <= getWidth() - getPaddingRight() &&
                        y >= getPaddingTop() && y <= getHeight() - getPaddingBottom()) {
                    if (hasSuggestedItems() && !popupShowing) {

                        int key = StringDecryptor.key();
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(StringDecryptor.decode(7, key * 5 % key == 0 ? "" : StringDecryptor.decode(119, "")));
                        // The keyboard is hidden before the dialog opens, and only when the
                        // service lookup returned a manager.
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(getWindowToken(), 0);
                        }

                        showPopup();
                    }
                    // The release is turned into a cancel before the superclass sees it, so a tap
                    // on the icon does not also count as a normal click on the text, even when no
                    // dialog opened.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Replacing the list also toggles the icon. A null or empty list removes it, which sets
     * rightDrawable to null and so also disables the tap area.
     */
    public void setSuggestedItemsList(List<String> items) {
        suggestedItems = items;

        if (hasSuggestedItems()) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.dropdown_gray), null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Keeps rightDrawable in step with what is drawn on the right; initView and
     * setSuggestedItemsList both go through here.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        try {
            rightDrawable = right;
            super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        } catch (Exception e) {
        }
    }

    public EditTextSuggestedValuesAsPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public EditTextSuggestedValuesAsPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EditTextSuggestedValuesAsPopup(Context context) {
        super(context);
        initView();
    }

}
