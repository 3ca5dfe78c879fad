/*
 * An EditText that blocks clipboard use. Each constructor installs an action-mode callback that
 * cancels the selection toolbar. onTextContextMenuItem refuses the copy, cut and paste ids and
 * passes every other id to the default handling.
 */
package com.pridalia.coremodule.ui.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public class NoCopyPasteEditText extends AppCompatEditText {

    public NoCopyPasteEditText(Context context) {
        super(context);

        disableActionMode();
    }

    public NoCopyPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        disableActionMode();
    }

    public NoCopyPasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        disableActionMode();
    }

    /**
     * Because onCreateActionMode returns false, the selection action mode is cancelled as it
     * starts, so the copy, cut and paste toolbar never appears. An exception while registering is
     * swallowed, which leaves the default selection behaviour in place.
     */
    private final void disableActionMode() {
        try {
            setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    // No action
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
            });
        } catch (Exception e) {
            // No implementation
        }
    }

    @Override
    public boolean onTextContextMenuItem(final int id) {
        // Returning false reports these clipboard items as not handled, so they never reach the
        // superclass and the clipboard is left untouched.
        switch (id) {
            case android.R.id.pasteAsPlainText:
            case android.R.id.paste:
            case android.R.id.copy:
            case android.R.id.cut:
                return false;
        }

        // Other items, such as select all, keep their normal behaviour. An exception from the
        // superclass is swallowed and reported as not handled.
        try {
            return super.onTextContextMenuItem(id);

        } catch (Exception e) {
            // No implementation
        }

        return false;
    }
}
