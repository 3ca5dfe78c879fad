/*
 * Dims everything outside the scan frame. onDraw fills one even-odd path made of the whole view
 * plus the frame's rounded rectangle, so the frame stays a clear hole in a translucent grey veil.
 * setBounds must supply the ScanFrame before the first draw, because onDraw reads the frame's size
 * and position from it.
 */
package com.torrator.android.dyscan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

class BGView extends View
{
	public ScanFrame bounds;

	public RectF rect;
	public RectF roundRect;
	public Path clipPath;
	public Paint paint;

	public boolean roundCorners = true;

	public int fillColor = 0xFF888888;
	public int fillAlpha = 115;

	public BGView (Context context, AttributeSet attrs)
	{
		super (context, attrs);

		clipPath = new Path ();
		clipPath.setFillType (Path.FillType.EVEN_ODD);

		paint = new Paint ();
		rect = new RectF ();
		roundRect = new RectF ();
	}

	public final void setBounds (ScanFrame bounds)
	{
		this.bounds = bounds;
	}

	@Override
	public final void onDraw (Canvas canvas)
	{
		clipPath = new Path ();
		clipPath.setFillType (Path.FillType.EVEN_ODD);

		paint = new Paint (Paint.ANTI_ALIAS_FLAG);

		rect = new RectF ();
		roundRect = new RectF ();

		float cornerRadius = 0;

		// Full view rectangle; the rounded frame added below is cut out of it (even-odd fill)
		rect.set (0, 0, getWidth (), getHeight ());
		clipPath.addRect (rect, Path.Direction.CW);

		// The radius scales with view width, so a view 1080 px wide gives a 45 px radius.
		if (roundCorners)
			cornerRadius = getWidth () * 30f / 720f;

		float[] radii = { cornerRadius, cornerRadius,
				cornerRadius, cornerRadius,
				cornerRadius, cornerRadius,
				cornerRadius, cornerRadius};

		// The frame is centred horizontally in the container: a 1080 px container with a 900 px
		// frame gives left 90 and right 990.
		roundRect.set ((bounds.container.getWidth () - bounds.getFrameWidth ()) / 2f, bounds.getFrameTop (),
				((bounds.container.getWidth () - bounds.getFrameWidth ()) / 2f) + bounds.getFrameWidth (), bounds.getFrameTop () + bounds.getFrameHeight ());
		clipPath.addRoundRect (roundRect, radii, Path.Direction.CCW);

		paint.setColor (fillColor);
		// This comes after setColor so that alpha 115 (about 45% opaque) replaces the colour's own
		// fully opaque alpha.
		paint.setAlpha (fillAlpha);

		canvas.drawPath (clipPath, paint);
	}
}
