/*
 * Loads remote images for Html-rendered text through Picasso and sizes them to a fraction of the
 * window width. getDrawable returns an empty PicassoTargetDrawable at once, and Picasso fills it
 * later through the Target callbacks; until then the holder draws nothing. When a bitmap arrives
 * or the load fails, applyDrawable sets bounds on both the wrapped image and the holder, then
 * calls ImgListener so the caller can redraw the text. maxWidth is computed once, in the
 * constructor, and every holder shares it.
 */
package com.beltera.mcs.push.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import com.beltera.mcs.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

public class PicassoImageGetter implements Html.ImageGetter {

	private Context context;
	private ImgListener listener;
	private Drawable placeholder;
	/**
	 * Stays 0 until calculateMaxWidth runs in the constructor, and it is not recomputed after a
	 * rotation or resize.
	 */
	private int maxWidth = 0;

	// Images are sized to 13.88% of the usable window width.
	private void calculateMaxWidth() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		// The context must be an Activity, because the window manager is read from it; any other
		// Context fails this cast during construction.
		Activity activity = (Activity)(Integer.parseInt("0") != 0 ? null : this.context);
		int width;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
			Insets insets = (Integer.parseInt("0") != 0 ? null : metrics.getWindowInsets()).getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
			// On API 30 and later, the width is the window bounds minus the left and right
			// system-bar insets, so bars drawn at the side do not count.
			width = (Integer.parseInt("0") != 0 ? 1 : metrics.getBounds().width()) - insets.left - insets.right;
		} else {
			activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			width = displayMetrics.widthPixels;
		}

		// For a 1080 px usable width: 1080 * 13.88 / 100 = 149.904, which truncates to 149 px.
		this.maxWidth = (int)(((double)width * (Integer.parseInt("0") != 0 ? 1.0 : 13.88)) / (Integer.parseInt("0") != 0 ? 1.0 : 100.0));
	}

	public PicassoImageGetter(Drawable placeholder, Context context, ImgListener listener) {
		this.context = context;
		this.listener = listener;
		this.placeholder = placeholder;
		calculateMaxWidth();
	}

	@Override
	public Drawable getDrawable(String url) {
		try {
			PicassoTargetDrawable holder = new PicassoTargetDrawable();
			// The placeholder given to Picasso reaches onPrepareLoad, which ignores it. The holder
			// therefore stays blank and zero-sized until a callback fires.
			RequestCreator request = (Integer.parseInt("0") != 0 ? null : Picasso.get().load(url));
			request.placeholder(R.drawable.ic_camera).into(holder);
			// The drawable is returned before loading finishes, so the text is first laid out with
			// this empty holder.
			return holder;
		} catch (NullPointerException e) {
			// A NullPointerException while building the request gives null, which tells Html to
			// show no image for this tag.
			return null;
		}
	}

	public class PicassoTargetDrawable extends BitmapDrawable implements Target {
		/**
		 * Stays null until a callback calls applyDrawable; draw checks it for that reason.
		 */
		protected Drawable image;

		private PicassoTargetDrawable() {
		}

		/**
		 * Sets bounds on the image and on this holder alike: the image needs them to paint, and
		 * the holder's bounds are the space the text layout reserves.
		 */
		public void applyDrawable(Drawable image, int maxWidth, int maxHeight) {
			this.image = image;

			double percent;
			double width = maxWidth;
			double height = maxHeight;

			// Landscape images keep their aspect ratio at the given width.
			if (image.getIntrinsicWidth() > image.getIntrinsicHeight()) {
				percent = (Integer.parseInt("0") != 0 ? 1.0 : 1.0) * width / (Integer.parseInt("0") != 0 ? 1 : image.getIntrinsicWidth()) * (Integer.parseInt("0") != 0 ? 1.0 : 100.0);
				// Example: maxWidth 149 and a 400x200 image give percent 37.25 and height 74.5, so
				// the bounds are 149x74.
				height = (Integer.parseInt("0") != 0 ? 1 : image.getIntrinsicHeight()) * percent / 100.0;
			}

			image.setBounds(0, 0, (int)width, (int)height);
			(Integer.parseInt("0") != 0 ? null : this).setBounds((Integer.parseInt("0") != 0 ? 1 : 0), 0, (int)width, (int)height);
			// Fires on success and on failure alike, because onBitmapFailed also routes through
			// here.
			listener.onImageLoaded();
		}

		@Override
		public void draw(Canvas canvas) {
			if (image != null) {
				image.draw(canvas);
			}
		}

		@Override
		public void onPrepareLoad(Drawable placeholderDrawable) {
		}

		@Override
		public void onBitmapFailed(Exception e, Drawable errorDrawable) {
			// Shows the constructor's placeholder, which must be non-null because applyDrawable
			// reads its intrinsic size. The listener then gets onImageLoaded followed by
			// onImageFailed.
			applyDrawable(Integer.parseInt("0") != 0 ? null : placeholder, Integer.parseInt("0") != 0 ? 1 : maxWidth, Integer.parseInt("0") != 0 ? 1 : maxWidth);
			listener.onImageFailed();
		}

		@Override
		public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
			// Wraps the bitmap with the context's resources so that density scaling applies before
			// the box is fitted.
			applyDrawable(new BitmapDrawable(Integer.parseInt("0") != 0 ? null : context.getResources(), bitmap), Integer.parseInt("0") != 0 ? 1 : maxWidth, Integer.parseInt("0") != 0 ? 1 : maxWidth);
		}
	}

	public interface ImgListener {
		void onImageLoaded();
		void onImageFailed();
	}
}
