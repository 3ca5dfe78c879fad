/*
 * Row view in which every constructor calls the framework constructor first and then inflates the
 * transaction row layout into itself, so views built from XML and from code get the same children.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.beltera.mcs.R;

public class TransactionView extends LinearLayout {
    public TransactionView(Context context) {
        super(context);
        init(context);
    }

    public TransactionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TransactionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TransactionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /**
     * Passing this as the root attaches the inflated views as children, so calling init again
     * would add a second copy of the row.
     */
    public void init(Context context) {
        try {
            View.inflate(context, R.layout.transaction_list_row_item, this);
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
    }
}
