package com.lanteza.features.rdc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanteza.StringDecoder;

import com.lanteza.IgnoredException;
import com.lanteza.MainApplication;

/**
 * Draws the label and a green frame over the preview. One tap fires the capture listener, and
 * later touches are then ignored.
 */
public class CameraOverlay extends View implements View.OnTouchListener {
	private int width, height;
	private Rect textBounds;
	private Path path;
	private Paint paint;
	private Typeface typeface;
	private int textSize;
	private Point touchStart;
	private String label;
	private float strokeWidth;
	private OnClickListener clickListener;
	private float left, top, right, bottom;
	private boolean touchEnabled;
	private final Context context;

	public CameraOverlay(Context context) {
		super(context);
		width = height = 0;
		this.context = context;
		init();
	}
	public CameraOverlay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		width = height = 0;
		this.context = context;
		init();
	}
	public CameraOverlay(Context context, AttributeSet attrs) {
		super(context, attrs);
		width = height = 0;
		this.context = context;
		init();
	}
	
	private final void drawBorder(Canvas canvas) {
		if (path == null)
			path = new Path();
		path.reset();
		// The path starts 20 dp in from the top-left corner and runs down, across and up. It ends
		// 20 dp in from the top-right, leaving the middle of the top edge open. At density 2 each
		// stub is 40 px.
		path.moveTo(left + 20*MainApplication.density, top);
		path.lineTo(left, top);
		path.lineTo(left, bottom);
		path.lineTo(right, bottom);
		path.lineTo(right, top);
		path.lineTo(right - 20*MainApplication.density, top);
		
		canvas.drawPath(path, paint);
	}
	
	private final void updateBounds() {
		Rect bounds = MainApplication.frameRect;
		// Each ratio is a fraction of the overlay size: width 1000 and left ratio 0.1 give 100.
		// This writes into the shared frameRect, so other readers see the same rectangle.
		bounds.left = (int) ((double) width*MainApplication.frameRatio.left);
		bounds.right = (int) ((double) width*MainApplication.frameRatio.right);
		bounds.top = (int) ((double) height*MainApplication.frameRatio.top);
		bounds.bottom = (int) ((double) height*MainApplication.frameRatio.bottom);
	}
	
	private final void init() {
		label = "";
		// The context must be a CameraActivity, or this cast throws.
		final CameraActivity c = (CameraActivity) context;
		width = MainApplication.getScreenSize(c);
		height = MainApplication.getScreenSize(c);
		boolean hMax = MainApplication.previewSize != null;
		// When a preview size is known, it replaces the screen size.
		if (hMax) {
			width = MainApplication.previewSize.width;
			height = MainApplication.previewSize.height;
		}
		setOnTouchListener(this);
		touchEnabled = true;
		touchStart = new Point(0, 0);
	}
	public void setLabel(String _label) {
		try {
			label = _label;
		}
		catch (IgnoredException error) {
		}
	}
	public void setOnCaptureListener(OnClickListener onClickListener) {
		try {
			clickListener = onClickListener;
		}
		catch (IgnoredException error) {
		}
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		// Bounds and sizes are computed only on the first draw, because paint stays non-null
		// afterwards.
		if (paint == null) {
			paint = new Paint();
			updateBounds();
			left = MainApplication.frameRect.left;
			right = MainApplication.frameRect.right;
			top = MainApplication.frameRect.top;
			bottom = MainApplication.frameRect.bottom;
			textSize = (int) (20*MainApplication.density);
			strokeWidth = 2*MainApplication.density;
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		if (typeface == null)
			typeface = Typeface.create(StringDecoder.concat(-81, "Gu}dv`|uv"), Typeface.BOLD);
		paint.setTypeface(typeface);
		paint.setTextSize(textSize);
		if (textBounds == null)
			textBounds = new Rect();
		paint.setColor(Color.WHITE);
		paint.getTextBounds(label, 0, label.length(), textBounds);
		// Centres the label over the frame; the baseline sits 12 + textSize px from the top.
		canvas.drawText(label, (left + right)/2 - textBounds.right/2.0F, 12 + textSize, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.GREEN);
		paint.setStrokeWidth(strokeWidth);
		drawBorder(canvas);
		super.onDraw(canvas);
	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			// Measure specs are ignored; the size is always the one chosen in init.
			setMeasuredDimension(width, height);
		}
		catch (IgnoredException error) {
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!touchEnabled)
			return true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStart.x = (int) event.getX();
			touchStart.y = (int) event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_CANCEL:
			touchStart.x = 0;
			touchStart.y = 0;
			break;
		case MotionEvent.ACTION_UP:
			int x = touchStart.x;
			int y = touchStart.y;
			int dX = Math.abs(x - (int) event.getX());
			int dY = Math.abs(y - (int) event.getY());
			// treat a release near the press point as a tap
			if (dX <= 12*MainApplication.density && dY <= 12*MainApplication.density) {
				if (clickListener != null) {
					// Disabled before the callback so a second tap cannot trigger another capture.
					touchEnabled = false;
					clickListener.onClick(null);
					return true;
				}
			}
		// A release that is not a tap falls through here. Every event is consumed.
		default:
			return true;
		}
		return true;
	}
}
