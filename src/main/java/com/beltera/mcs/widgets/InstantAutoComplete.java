/*
 * An auto-complete field whose drop-down can open without typing. Any text, even empty, passes the
 * filter threshold, and gaining focus with an adapter set runs filtering on the current text. Text
 * selection menus, long-click and input suggestions are turned off.
 */
package com.beltera.mcs.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;

@SuppressLint("AppCompatCustomView")
public class InstantAutoComplete extends AutoCompleteTextView {

    public InstantAutoComplete(Context context) {
        super(context);

        configureInput();
    }

    public InstantAutoComplete(Context context, AttributeSet iaSet) {
        super(context, iaSet);

        configureInput();
    }

    public InstantAutoComplete(Context context, AttributeSet iaSet, int iaInt) {
        super(context, iaSet, iaInt);

        configureInput();
    }

    private void configureInput() {
        try {
            setCustomSelectionActionModeCallback(new CustomTextInputEditText.ActionModeCallbackInterceptor());
            setLongClickable(false);
        } catch (IOException e) {
        }
    }

    /**
     * Overrides the character-count threshold, so an empty field still filters and can list every
     * entry.
     */
    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Filtering runs only when an adapter exists to filter. Key code 0 is passed because no
        // key press started it.
        if (focused && getAdapter() != null) {
            performFiltering(getText(), 0);
        }
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }
}
