/*
 * A Drawable that paints a fixed string in black, anti-aliased, with 16 dp text starting at x 0.
 * It reports itself as translucent.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class TextDrawable extends Drawable {

    private final String text;
    private final Paint paint;

    public TextDrawable(Context context,  String text) {

        this.text = text;

        this.paint = new Paint();
        paint.setColor(Color.BLACK);

        // text size in pixels
        paint.setTextSize(getPixelsFromDPs(context,16));

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);

    }

    public static int getPixelsFromDPs(Context context,int dps){
        Resources r = context.getResources();
        // applyDimension multiplies by the screen density and the cast truncates, so 16 dp at
        // density 2.625 gives 42 px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
        return px;
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            // The baseline is half the bounds' centerY minus (ascent + descent), and ascent is
            // negative. For example, bounds from 0 to 40, ascent -15 and descent 4 give 10 + 11 =
            // 21. The bounds are not used horizontally.
            canvas.drawText(text, 0, getBounds().centerY() / 2.0F - (paint.getFontMetrics().ascent + paint.getFontMetrics().descent), paint);
        } catch (ArrayIndexOutOfBoundsException e) {

        }
    }

    @Override
    public void setAlpha(int alpha) {
        try {
            paint.setAlpha(alpha);
        } catch (ArrayIndexOutOfBoundsException e) {

        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        try {
            paint.setColorFilter(cf);
        } catch (ArrayIndexOutOfBoundsException e) {

        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
