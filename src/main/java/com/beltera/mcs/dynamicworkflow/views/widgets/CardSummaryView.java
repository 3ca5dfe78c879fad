/*
 * Header widget that shows a card holder name and a card label taken from a CardSummaryModel. Each
 * constructor inflates the row_card_summary layout into this LinearLayout and caches its
 * card-number text view. setValue then sets that text and animates the user name in the layout's
 * ViewFlipper. The widget is display-only: getValue returns null and getView returns the widget
 * itself.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;
import com.beltera.mcs.utils.OnDotAppUtils;

public class CardSummaryView extends LinearLayout implements HeaderView {

    /**
     * Kept from construction so setValue can pass it to the name animation.
     */
    private Context context;
    private TextView cardNumberView;

    public CardSummaryView(Context context) {
        super(context);
        initViews(context);
    }

    public CardSummaryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CardSummaryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;

        // Inflating with this as root attaches the row's children here, so the later findViewById
        // for the flipper searches them.
        cardNumberView = View.inflate(context, R.layout.row_card_summary, this).findViewById(R.id.txtCardNumber);
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setValue(Object value) {
        // A null value leaves the shown name and card text as they were.
        if (value == null) {
            return;
        }

        try {
            CardSummaryModel cardSummaryModel = (CardSummaryModel) value;

            String user = cardSummaryModel.getUsername();

            ViewFlipper userNamesFlipper = findViewById(R.id.vfUserNames);
            OnDotAppUtils.animateCardHolderName(context, user, userNamesFlipper, null, true);

            cardNumberView.setText(cardSummaryModel.getCrdTypeWithNo1());

        } catch (CardSummaryView$ArrayOutOfBoundsException e) {

        }

    }
}
