/*
 * An AppCompat edit field that turns off suggestions, can block text selection, and replays hover
 * events as touches when touch exploration is on. A static helper walks a view tree and sets the
 * cursor state on each visible, enabled EditText. Subclasses such as the password field call that
 * helper on their root view.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;

public class OndotCustomEditText extends AppCompatEditText {
    public OndotCustomEditText(Context context) {
        super(context);
    }

    public OndotCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OndotCustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Recurses depth-first through ViewGroups, so nested fields are reached. The flag goes
     * straight to setCursorVisible, which means true shows the cursor. Hidden or disabled fields
     * are skipped.
     */
    public static void setCursorVisibility(View view, boolean hideCursor) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            if (editText.getVisibility() == View.VISIBLE && editText.isEnabled()) {
                editText.setCursorVisible(hideCursor);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setCursorVisibility(innerView, hideCursor);
            }
        }
    }


    public void disableSelection() {
        try {
            // Installs the shared action-mode interceptor and turns off long press; any exception
            // is ignored and leaves the field as it was.
            setCustomSelectionActionModeCallback(new CustomTextInputEditText.ActionModeCallbackInterceptor());
            setLongClickable(false);
        }catch (Exception ignored){}
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {

        // The system service is looked up by a decoded name and cast to AccessibilityManager. When
        // touch exploration is off, every hover event is consumed by returning true.
        Context context = getContext();
        //checking accessibility state enabled or not

        if (((AccessibilityManager) context.getSystemService(StringDecoder.split("gdklyxeogcyek", -90))).isTouchExplorationEnabled()){
            // Hover enter, move and exit are rewritten in place as down, move and up. This lets
            // onTouchEvent, including a subclass override, handle them as a normal press, drag and
            // release. Other actions pass through unchanged.
            switch (event.getAction()) {
                case MotionEvent.ACTION_HOVER_ENTER:
                    event.setAction(MotionEvent.ACTION_DOWN);
                    break;
                case MotionEvent.ACTION_HOVER_MOVE:
                    event.setAction(MotionEvent.ACTION_MOVE);
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    event.setAction(MotionEvent.ACTION_UP);
                    break;
            }
            return onTouchEvent(event);
        }else
            return true;
    }

    @Override
    public boolean isSuggestionsEnabled() {
        // Always false, which keeps the field from showing text suggestions.
        return false;
    }

}
