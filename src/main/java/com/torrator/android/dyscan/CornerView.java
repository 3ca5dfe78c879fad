/*
 * Draws four bracket-shaped corners around the scan frame and colours them by detection progress.
 * updateCorners takes the detected CornerSlot list, turns it into distinct sorted indices 0 to 3,
 * records timing or shows a hint, then requests a redraw. onDraw rebuilds each corner path from
 * the ScanFrame geometry and picks its colour from active and activeCorners. setBounds must be
 * called before drawing. The expanded, shrunk and insetEnabled flags change only the geometry.
 */
package com.torrator.android.dyscan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

class CornerView extends View
{
	public final Path[] cornerPaths = new Path[4];
	public final RectF rect;
	public ScanFrame bounds;
	public final Paint paint;

	public ArrayList activeCorners = new ArrayList ();

	public boolean active = false;

	public int idleColor = Color.argb (255, 128, 128, 128);
	public int activeColor = Color.argb (255, 0, 255, 255);
	public int successColor = Color.argb (255, 0, 255, 0);

	public boolean insetEnabled = true;

	public boolean expanded = false;
	public boolean shrunk = false;

	public final float strokeWidth = 15f;

	public final ScanLogger timer = ScanLogger.getInstance ();

	public CornerView (Context context, AttributeSet attrs)
	{
		super (context, attrs);
		paint = new Paint (Paint.ANTI_ALIAS_FLAG);
		paint.setStyle (Paint.Style.STROKE);
		paint.setStrokeWidth (strokeWidth);
		paint.setColor (idleColor);
		for (int i = 0; i < 4; i++)
			cornerPaths[i] = new Path ();
		rect = new RectF ();
	}

	public final void setBounds (ScanFrame bounds)
	{
		this.bounds = bounds;
	}

	/**
	 * Each slot's getIndex must be in 0 to 3. Duplicates collapse through the boolean array, so
	 * the resulting list holds each found corner once, in index order.
	 */
	public final void updateCorners (ArrayList corners, boolean active)
	{
		this.active = active;

		boolean [] cX = new boolean[] {false, false, false, false};

		for (int i = 0; i < corners.size (); i++)
			cX [((CornerSlot) corners.get (i)).getIndex ()] = true;

		ArrayList activeCorners = new ArrayList ();

		for (int i = 0; i < 4; i++)
			if (cX [i])
				activeCorners.add (i);

		int acLength = activeCorners.size ();

		// Record the time at which at least three corners were first found
		if (acLength >= 3 && timer.allCornersElapsed == null)
		{
			timer.allCornersElapsed = SystemClock.elapsedRealtime () - timer.startTime;
		}

		// Finding one or two corners triggers a hint; finding none, or three or more, does not.
		if (acLength > 0 && acLength < 3)
			CornerHint.onCornersFound (getContext (), acLength);

		this.activeCorners = activeCorners;
		// Using postInvalidate lets this method be called from a thread other than the UI thread.
		postInvalidate ();
	}

	@Override
	public final void onDraw (Canvas canvas)
	{
		// The inset is the size of each corner's curve, scaled with view width in the same way as
		// BGView's corner radius.
		float inset = this.insetEnabled ? getWidth () * 30f / 720f : 0f;
		float gapWidth = 0.0f;
		float gapHeight = 0.0f;

		rect.set ((bounds.container.getWidth () - bounds.getFrameWidth ()) / 2f, bounds.getFrameTop (),
				((bounds.container.getWidth () - bounds.getFrameWidth ()) / 2f) + bounds.getFrameWidth (), bounds.getFrameTop () + bounds.getFrameHeight ());

		// Expanded pushes every side out by stroke width plus 5, which is 20 px, so the strokes
		// sit outside the frame.
		float ex = expanded ? strokeWidth + 5f : 0;

		rect.top -= ex;
		rect.bottom += ex;
		rect.left -= ex;
		rect.right += ex;

		// Leave a gap in the middle of each side so only 120px-long corner brackets remain
		if (shrunk)
		{
			// For an 800 px tall frame the gap is 680, so each vertical arm runs 60 px from its
			// corner.
			gapHeight = rect.height () - 120f;
			gapWidth = rect.width () - 120f;
		}

		float inset2;

		// Paths 0 to 3 are top-left, top-right, bottom-right and bottom-left. Each runs from a
		// side's midpoint, offset by half the gap, round its curved corner and along to the next
		// side.
		cornerPaths [0].rewind ();
		cornerPaths [0].moveTo (rect.left, (rect.top + rect.bottom) / 2.0f - gapHeight / 2.0f);
		cornerPaths [0].lineTo (rect.left, rect.top + inset);
		inset2 = rect.left;
		cornerPaths [0].quadTo (inset2, rect.top, inset2 + inset, rect.top);
		cornerPaths [0].lineTo ((rect.left + rect.right) / 2.0f - gapWidth / 2.0f, rect.top);

		cornerPaths [1].rewind ();
		cornerPaths [1].moveTo ((rect.left + rect.right) / 2.0f + gapWidth / 2.0f, rect.top);
		cornerPaths [1].lineTo (rect.right - inset, rect.top);
		inset2 = rect.right;
		cornerPaths [1].quadTo (inset2, rect.top, inset2, rect.top + inset);
		cornerPaths [1].lineTo (rect.right, (rect.top + rect.bottom) / 2.0f - gapHeight / 2.0f);

		cornerPaths [2].rewind ();
		cornerPaths [2].moveTo (rect.right, (rect.top + rect.bottom) / 2.0f + gapHeight / 2.0f);
		cornerPaths [2].lineTo (rect.right, rect.bottom - inset);
		inset2 = rect.right;
		cornerPaths [2].quadTo (inset2, rect.bottom, inset2 - inset, rect.bottom);
		cornerPaths [2].lineTo ((rect.left + rect.right) / 2.0f + gapWidth / 2.0f, rect.bottom);

		cornerPaths [3].rewind ();
		cornerPaths [3].moveTo ((rect.left + rect.right) / 2.0f - gapWidth / 2.0f, rect.bottom);
		cornerPaths [3].lineTo (rect.left + inset, rect.bottom);
		inset2 = rect.left;
		cornerPaths [3].quadTo (inset2, rect.bottom, inset2, rect.bottom - inset);
		cornerPaths [3].lineTo (rect.left, (rect.top + rect.bottom) / 2.0f + gapHeight / 2.0f);

		for (int i = 0; i < 4; i++)
		{
			// Once active is set, every corner is drawn in successColor regardless of which
			// corners were found.
			if (!active)
			{
				paint.setColor (idleColor);

				// Highlight this corner if it was found, or all corners once three or more were found
				for (Object activeCorner : activeCorners)
					if ((int) activeCorner == i || activeCorners.size () >= 3)
					{
						paint.setColor (activeColor);

						break;
					}
			}
			else
				paint.setColor (successColor);

			canvas.drawPath (cornerPaths [i], paint);
		}
	}
}
