/*
 * Shows a dismissible tip bubble in a full-width popup below an anchor view. The constructor
 * inflates the tooltip layout once and keeps its text, close and arrow views. setText,
 * setTipsAlignment and setAutoHide change that shared state, so they must be called before
 * showToolTip to affect a showing. showToolTip sizes and pads the popup from the anchor's
 * on-screen rectangle, shows it, and may schedule dismissTooltip on the main thread.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class TooltipWindow {

    private final PopupWindow popupWindow;
    private final View tooltipView;
    private final TextView textView;
    private final ImageView closeIcon;
    private final ImageView navUpIcon;
    private final ImageView navUpEndIcon;
    /**
     * Only START and END change the layout in showToolTip; any other value leaves the padding and
     * width as last set.
     */
    private int gravity = Gravity.START;
    private boolean autoHide = true;

    public TooltipWindow(Context context) {
        popupWindow = new PopupWindow(context);
        int seed = StringDecoder.getSeed();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.getDecodedString(seed * 5 % seed != 0
                ? StringDecryptor.decrypt(98, "q\"q$$#}+gz-zwbdcdgy42ektocm??h045556")
                : "s!8-60\u001a/).%+?)?", 2623));

        // Inflated without a parent and reused as the popup content on every showing.
        tooltipView = inflater.inflate(R.layout.tooltip_layout, null);
        textView = tooltipView.findViewById(R.id.tooltip_text);
        closeIcon = tooltipView.findViewById(R.id.tooltip_close_icon);
        navUpIcon = tooltipView.findViewById(R.id.tooltip_nav_up);
        navUpEndIcon = tooltipView.findViewById(R.id.tooltip_nav_up_end);
        setTipsAlignment(Gravity.START);
        setAutoHide(true);
    }

    private void onCloseClicked(View v) {
        dismissTooltip();
    }

    private boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Uses the measured size, so an unmeasured view yields a zero-size rect at its position; a
     * null view yields an all-zero rect, which keeps showToolTip from failing.
     */
    public RectF calculateRectOnScreen(View view) {
        try {
            final int[] location = new int[2];
            final RectF rect;
            if (view != null) {
                view.getLocationOnScreen(location);
                rect = new RectF(location[0], location[1], (float) location[0] + view.getMeasuredWidth(), (float) location[1] + view.getMeasuredHeight());
                return rect;
            }
            rect = new RectF(0, 0, 0, 0);
            return rect;
        } catch (IndexOutOfBoundsException ex) {
            return null;
        }
    }

    public void dismissTooltip() {
        if (isPopupShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Uses the system display density; for example, 10dp at density 2.0 gives 20px.
     */
    public float dpToPx(float valueInDp) {
        float density;
        try {
            density = Resources.getSystem().getDisplayMetrics().density;
        } catch (IndexOutOfBoundsException e) {
            return 0;
        }
        return valueInDp * density;
    }

    public void setAutoHide(boolean autoHide) {
        try {
            this.autoHide = autoHide;
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    public void setText(String text) {
        try {
            textView.setText(text);
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    public void setTipsAlignment(int alignment) {
        try {
            gravity = alignment;
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    public void showToolTip(View anchor) {
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Lets the popup extend past the screen edges instead of being shifted to fit.
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setContentView(tooltipView);

        final RectF rect = calculateRectOnScreen(anchor);
        final float xOffset = rect.centerX();
        // Anchor spanning y 500 to 580 at density 2 gives 580 - 20 = 560, so the popup overlaps
        // the anchor's bottom by 10dp.
        final float yOffset = rect.bottom - dpToPx(10);
        if (gravity == Gravity.START) {
            // Anchor spanning x 100 to 300 at density 2 has centerX 200, giving left padding 160,
            // 20dp left of the anchor's center.
            int padding = (int) (xOffset - dpToPx(20));
            tooltipView.setPadding(padding, 0, (int) dpToPx(60), 0);
        } else if (gravity == Gravity.END) {
            //padding are whith respec to the tips symbol
            int padding = (int) (xOffset + dpToPx(20));
            int tipSymbolWidth = (int) dpToPx(20);
            // Narrows the popup to end 20dp past the tip: with centerX 200 at density 2, the width
            // is 240 + 40 = 280px.
            popupWindow.setWidth(padding + tipSymbolWidth);
            int widthToPadding = (int) dpToPx(60);
            tooltipView.setPadding(widthToPadding, 0, tipSymbolWidth, 0);

            // These visibility changes persist, so a later START showing keeps the end-side arrow.
            navUpEndIcon.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams upIconLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            upIconLP.setLayoutDirection(gravity);
            navUpIcon.setVisibility(View.GONE);
            navUpIcon.setLayoutParams(upIconLP);

        }

        // A null anchor shows nothing, although the offsets were still computed from the all-zero
        // rect.
        if (anchor != null) {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, (int) yOffset);
        }

        // dismissTooltip checks isShowing, so the delayed call does nothing if the tooltip was
        // already closed.
        if (autoHide) {
            new Handler(Looper.getMainLooper())
                    .postDelayed(this::dismissTooltip, 4000);
        }

        closeIcon.setOnClickListener(this::onCloseClicked);
    }
}
