/*
 * Draws a horizontal credit score bar with a colour gradient, score labels under it, a pin at the
 * current score and, after an animation, a labelled arrow showing the score change. init fixes
 * sizes, colours and tier boundaries. onSizeChanged builds the bar rectangle and gradient from the
 * real width, and updateMarker turns a score into the pin's x position through pixelsPerPoint.
 * animateScore records the change with setScoreDiff, then drives the score up from minScore with
 * an ObjectAnimator. Every drawing step reads the shared layout fields, so a size change must come
 * before positions mean anything.
 */
package com.beltera.mcs.widgets.creditscoreprogressbar;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.utils.ViewUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.wdullaer.materialdatetimepicker.Utils;

import androidx.core.content.ContextCompat;

/**
 * A widget to show credit score progress as a horizontal bar, including the 5 tiers.
 */

public class CreditScoreProgressIndicator extends View {
    private Paint barPaint, textPaint;
    /**
     * gradientColors holds three colours spread evenly along the bar; tierBoundaries holds the
     * four scores that split minScore..maxScore into five tiers, each labelled under the bar.
     */
    private int[] gradientColors, tierBoundaries;
    private LinearGradient gradient;
    /**
     * originX and barTop are both set to padding, so the bar's top-left corner sits padding pixels
     * in from the view's left and top edges.
     */
    private float barTop, barHeight, originX;
    private float trackWidth, pinWidth, pinHeight;
    private float arrowWidth, arrowHeight;
    private RectF barRect;
    /**
     * scoreDiff is the signed change shown beside the pin; a score of 0 or less means no score
     * yet, so no pin is drawn.
     */
    private int scoreDiff = 0, score;
    private int minScore = 300,
            maxScore = 850,
            scoreRange = 0,
            cornerRadius,
            padding,
            labelOffset,
            labelGap,
            textSize,
            diffTextSize;
    /**
     * pixelsPerPoint stays 0 until onSizeChanged gives trackWidth a value; markerX is the pin
     * bitmap's left edge, not its centre.
     */
    private float pixelsPerPoint = 0,
            markerX = 0;
    /**
     * Set only in onAnimationEnd, so the change label and arrow appear once the first animation
     * has finished.
     */
    private boolean animating = false;
    private CreditScoreChangeListener changeListener;
    private Bitmap pinBitmap, arrowBitmap;
    private Context context;

    public interface CreditScoreChangeListener {
        void onCreditScoreChanged(int score);
    }

    public CreditScoreProgressIndicator(Context context) {
        super(context);
        init(context);
    }

    public CreditScoreProgressIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CreditScoreProgressIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CreditScoreProgressIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        barPaint = new Paint();
        textPaint = new Paint();
        // The pin is rasterized once at its intrinsic size; its width and height feed every pin
        // and arrow position in onDraw.
        pinBitmap = getBitmapFromVectorDrawable(context, R.drawable.ic_credit_score_progress_pin);
        pinWidth = pinBitmap.getWidth();
        pinHeight = pinBitmap.getHeight();
        barHeight = Utils.dpToPx(17, getResources());
        cornerRadius = (int) (barHeight / 2);
        padding = Utils.dpToPx(20, getResources());
        labelOffset = Utils.dpToPx(16, getResources());
        labelGap = Utils.dpToPx(2, getResources());
        textSize = (int) ViewUtils.getScaledPixelValue(14, getResources());
        diffTextSize = (int) ViewUtils.getScaledPixelValue(14, getResources());
        setProgressIndicatorColors(context);
        originX = padding;
        barTop = padding;
        scoreRange = maxScore - minScore;
        // trackWidth is still 0 here, so this leaves pixelsPerPoint at 0; the real scale is
        // computed in onSizeChanged through updateMarker.
        updateScale();
        tierBoundaries = new int[4];
        tierBoundaries[0] = 580;
        tierBoundaries[1] = 669;
        tierBoundaries[2] = 739;
        tierBoundaries[3] = 799;
    }

    private void updateScale() {
        try {
            // With the default range of 550 points and a track of 960 px, each point is about
            // 1.745 px wide.
            pixelsPerPoint = scoreRange > 0 ? trackWidth / (float) scoreRange : 0;
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width, height;

        // Set width
        width = MeasureSpec.getSize(widthMeasureSpec);

        // Set height
        int desiredHeight = String.valueOf(originX + barHeight + padding).equals("0") ? 1 : (int) (originX + barHeight + padding);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // The switch uses the mode of the height spec; the width is always taken straight from the
        // width spec's size.
        int widthMode = MeasureSpec.getMode(heightMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                height = Math.min(desiredHeight, height);
                break;

            case MeasureSpec.EXACTLY:
                height = height;
                break;

            case MeasureSpec.UNSPECIFIED:
                height = desiredHeight;
                break;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The track is the view width less padding on both sides, so the bar runs from padding to
        // width minus padding.
        trackWidth = width - (2 * padding);
        barRect = new RectF(originX, barTop, trackWidth + padding, barTop + barHeight);
        // With null positions the three colours are spaced evenly from the bar's left edge to its
        // right edge.
        gradient = new LinearGradient(barRect.left, barRect.top, barRect.right, barRect.bottom, gradientColors, null, Shader.TileMode.MIRROR);
        // Recomputes pixelsPerPoint with the new trackWidth and moves the pin so it matches the
        // new width.
        updateMarker(score);
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw bar
        barPaint.setShader(gradient);
        // Paint state is reset on every draw because the change-label branch below leaves the
        // paint left-aligned and at diffTextSize.
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, barPaint);

        // Draw credit score labels for min, max, and the tiers in between.
        drawScoreLabel(canvas, minScore);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Each boundary is labelled only if it falls inside minScore..maxScore, so a boundary
        // outside the range is skipped and does not pile up at the left edge.
        for (int tierBoundary : tierBoundaries) {
            if (isInRange(tierBoundary)) {
                drawScoreLabel(canvas, tierBoundary);
            }
        }

        textPaint.setTextAlign(Paint.Align.CENTER);
        drawScoreLabel(canvas, maxScore);

        // Once a score is fetched, draw the pin and the increase/decrease information.
        if (score > 0) {
            // Raising the pin by two thirds of its height makes its lower third overlap the top of
            // the bar.
            canvas.drawBitmap(pinBitmap, markerX, barTop - (2 * pinHeight / 3), null);

            if (animating && scoreDiff != 0) {
                StringBuilder diffText = new StringBuilder()
                        .append(String.valueOf(Math.abs(scoreDiff)));
                int decoderKey = StringDecryptor.equals();
                diffText.append(
                        StringDecryptor.equals(4, decoderKey * 4 % decoderKey != 0
                                ? StringDecoder.split("wv+$/#%-. **.}%wxp'~ruvzs)\u007f(yt,15ji5l04", 49) : "$Fnffno")
                );
                float labelWidth = textPaint.measureText(diffText.toString());
                // The right-most x the arrow and change label would reach if placed to the right
                // of the pin; it is checked against the bar's right end, originX + trackWidth.
                float totalWidthWithArrow = markerX + pinWidth / 2 + arrowWidth + labelGap + labelWidth;
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(diffTextSize);

                // If the arrow and the label fit to the right of the score marker, draw them there;
                // otherwise draw the label to the left of the pin and the arrow to the left of the label.
                if (totalWidthWithArrow <= originX + trackWidth) {
                    // The arrow's top sits its own height above the bar, so it rests on the bar's
                    // top edge.
                    canvas.drawBitmap(arrowBitmap, getArrowMarkX(), getArrowMarkY(), null);

                    // Draw information about score change
                    canvas.drawText(diffText.toString(), getArrowMarkX() + arrowWidth + labelGap, barTop - (2 * labelGap), textPaint);
                } else {
                    // Fallback: the label ends labelGap plus half a pin width to the left of
                    // markerX, and the arrow is drawn just left of the label, so both stay inside
                    // the view near the right end.
                    canvas.drawText(
                            diffText.toString(),
                            markerX - (pinWidth / 2) - (labelGap) - labelWidth,
                            barTop - (2 * labelGap),
                            textPaint);

                    canvas.drawBitmap(
                            arrowBitmap,
                            markerX - (pinWidth / 2) - labelGap - labelWidth - arrowWidth,
                            getArrowMarkY(), null);
                }
            }
        }
    }

    /**
     * Draws the label for a score below the bar at that score's position.
     */
    private void drawScoreLabel(Canvas canvas, int score) {
        canvas.drawText(String.valueOf(score), originX + getScoreOffset(score), barRect.bottom + labelOffset, textPaint);
    }

    /**
     * Returns the position, on the offset range, for a supplied score
     */
    private float getScoreOffset(int score) {
        // Scores outside minScore..maxScore map to offset 0, the bar's left end; with padding 60
        // px and 1.745 px per point, score 700 lands at 60 + 400 × 1.745 ≈ 758 px.
        return (score >= minScore && score <= maxScore) ? pixelsPerPoint * (score - (minScore == Integer.parseInt("0") ? 1 : minScore)) : 0;
    }

    private boolean isInRange(int score) {
        boolean valid = false;
        try {
            valid = score >= minScore && score <= maxScore;
        } catch (NullPointerException e) {
        }
        return valid;
    }

    /**
     * Returns the x position for a supplied score
     * (For accurately locating the progress bar pin)
     */
    private float getScoreX(int score) {
        // Subtracting half the pin width centres the pin over the score's position rather than
        // starting it there.
        float minX = originX + getScoreOffset(score);
        return minX - pinWidth / 2;
    }

    private float getArrowMarkX() {
        return markerX + pinWidth / 2 + arrowWidth / 2;
    }

    private float getArrowMarkY() {
        return barTop - arrowHeight;
    }

    private void updateMarker(int score) {
        updateScale();
        // A score of 0 is mapped to 1, which lies below minScore, so the pin is placed at the
        // bar's left end.
        this.markerX = getScoreX(score == Integer.parseInt("0") ? 1 : score);
        invalidate();
    }

    /**
     * Get color for colors range of the progress bar.
     */
    private void setProgressIndicatorColors(Context context) {
        int[] gradientColorsLocal = new int[3];
        gradientColorsLocal[0] = ContextCompat.getColor(context, R.color.color_credit_score_progress_bar_start);
        gradientColorsLocal[1] = ContextCompat.getColor(context, R.color.color_credit_score_progress_bar_center);
        gradientColorsLocal[2] = ContextCompat.getColor(context, R.color.color_credit_score_progress_bar_end);
        gradientColors = gradientColorsLocal;
    }

    /**
     * Rasterizes a drawable at its intrinsic size into an ARGB_8888 bitmap; if the lookup yields
     * null, the NullPointerException is caught and null is returned.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = null;

        try {
            drawable = ContextCompat.getDrawable(context, drawableId);
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (NullPointerException e) {
        }
        return null;
    }

    private void setScoreDiff(int scoreDiff) {
        this.scoreDiff = scoreDiff;
        // A positive change gets the up arrow; zero or a negative change gets the down arrow,
        // though onDraw draws nothing when the change is 0.
        if (scoreDiff > Integer.parseInt("0")) {
            arrowBitmap = getBitmapFromVectorDrawable(context, R.drawable.ic_up_arrow_score_progress);
        } else {
            arrowBitmap = getBitmapFromVectorDrawable(context, R.drawable.ic_down_arrow_score_progress);
        }
        // The arrow's size is kept because onDraw uses it both for the fit check and to place the
        // arrow and label.
        arrowWidth = arrowBitmap.getWidth();
        arrowHeight = arrowBitmap.getHeight();
    }

    public void animateScore(int score, int scoreDiff) {
        int animize = 180;
        // The arrow bitmap and its size must be set before the animation runs, since onDraw uses
        // them as soon as animating turns true.
        setScoreDiff(scoreDiff);
        int decoderKey = StringDecryptor.equals();
        // ObjectAnimator calls the setter matching the property name returned by
        // StringDecryptor.equals, stepping an int from minScore up to score over 1500 ms and
        // slowing toward the end.
        ObjectAnimator animator =
                ObjectAnimator.ofInt(this, StringDecryptor.equals(animize / 52, decoderKey * 4 % decoderKey != 0 ? StringDecoder.split("QIWeNEW1", 28) : "pgjtb"),
                        minScore, score);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Turning on animating lets the next draw show the change text and arrow next to
                // the pin's final position.
                animating = true;
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }


    public int getScore() {
        return score;
    }

    /**
     * The listener is told about each new score before the marker moves and the view is redrawn.
     */
    public void setScore(int score) {
        this.score = score;
        if (changeListener != null)
            changeListener.onCreditScoreChanged(score);
        updateMarker(score);
    }


    public int getScoreDiff() {
        return scoreDiff;
    }

    public void setCreditScoreChangeListener(CreditScoreChangeListener changeListener) {
        try {
            this.changeListener = changeListener;
        } catch (NullPointerException e) {
        }
    }
}
