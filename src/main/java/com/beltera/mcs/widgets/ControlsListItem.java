/*
 * Builds a horizontal, focusable settings-style row by inflating a preference row layout into
 * itself and caching its icon, chevron, title and description views. All three constructors lead
 * to one setup step. That step sets padding and layout, then reads optional XML attributes and
 * passes each one through the same public setters callers use later. The setters only write into
 * the cached child views, so they rely on setup having run first. The main icon carries a color
 * tint that can be switched between an enabled and a disabled color.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltera.mcs.R;

import androidx.core.content.ContextCompat;

public class ControlsListItem extends LinearLayout {
	private ImageView iconView;
	private ImageView chevronView;
	private TextView titleView;
	private TextView subTitleView;

	public ControlsListItem(@NonNull Context context) {
		this(context, null);
	}

	public ControlsListItem(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public ControlsListItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initialize(context, attrs);
	}

	private void initialize(Context context, AttributeSet attrs) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view;
		TypedArray typedArray;
		if (Integer.parseInt("0") != 0) {
			view = null;
		} else {
			// With attachToRoot set to true, the row's children are added to this layout and the
			// call returns this layout, so the lookups below search the row's own children.
			view = inflater.inflate(R.layout.row_preference_list, this, true);
		}
		ImageView imageView;
		ImageView imageView2;
		if (Integer.parseInt("0") != 0) {
			imageView = null;
			imageView2 = null;
		} else {
			imageView = view.findViewById(R.id.icon);
			imageView2 = view.findViewById(R.id.chevron_icon);
		}
		this.iconView = imageView;
		this.chevronView = imageView2;
		this.titleView = Integer.parseInt("0") != 0 ? null : (TextView) view.findViewById(R.id.title);
		this.subTitleView = Integer.parseInt("0") != 0 ? null : (TextView) view.findViewById(R.id.description);
		if (Integer.parseInt("0") == 0) {
			setFocusable(true);
		}
		if (Integer.parseInt("0") == 0) {
			// A value of 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, so accessibility services treat the
			// whole row as one item.
			setImportantForAccessibility(1);
		}
		// 16 is Gravity.CENTER_VERTICAL, and the later setOrientation(0) makes the layout
		// horizontal.
		setGravity(16);
		Resources resources = Integer.parseInt("0") != 0 ? null : context.getResources();
		// The same 16dp size pads all four sides of the row.
		int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.dim_16dp);
		if (Integer.parseInt("0") != 0) {
			dimensionPixelSize = 1;
		} else {
			setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
		}
		setOrientation(0);
		if (attrs != null) {
			Resources.Theme theme = context.getTheme();
			int i = 0;
			int identifier;
			if (Integer.parseInt("0") != 0) {
				identifier = 0;
				typedArray = null;
			} else {
				// The default style attribute and default style resource are both 0, so values
				// come only from the XML attributes and the theme.
				typedArray = theme.obtainStyledAttributes(attrs, R.styleable.ControlsListItem, 0, 0);
				identifier = -1;
			}
			// Since identifier starts as -1, the icon id is always read, with -1 as the fallback.
			// i is set to the same -1, so setIcon runs only when the attribute names a resource.
			if (identifier != 0) {
				identifier = typedArray.getResourceId(R.styleable.ControlsListItem_icon, -1);
				i = -1;
			}
			if (identifier != i) {
				setIcon(identifier);
			}
			String string = typedArray.getString(R.styleable.ControlsListItem_title);
			// A missing or empty title keeps whatever text the inflated layout already has.
			if (!TextUtils.isEmpty(string)) {
				setTitle(string);
			}
			String string2 = typedArray.getString(R.styleable.ControlsListItem_subTitle);
			if (Integer.parseInt("0") == 0) {
				// The subtitle is passed even when null, because setSubTitle itself ignores empty
				// values.
				setSubTitle(string2);
			}
			int resourceId = typedArray.getResourceId(R.styleable.ControlsListItem_chevronIcon, -1);
			if (resourceId != -1) {
				setChevronIcon(resourceId);
			}
			// The typed array is returned to the pool only after every attribute has been read,
			// since it may not be read once recycled.
			typedArray.recycle();
		}
	}

	public void setChevronIcon(int resourceId) {
		try {
			// The chevron image is set without any tint, unlike the main icon.
			this.chevronView.setImageResource(resourceId);
		} catch (ControlsListItem$NullPointerException e) {
		}
	}

	public void setIcon(int resourceId) {
		Context context;
		ImageView imageView;
		this.iconView.setImageResource(resourceId);
		if (Integer.parseInt("0") != 0) {
			context = null;
			imageView = null;
		} else {
			imageView = this.iconView;
			context = getContext();
		}
		// SRC_IN keeps the icon's alpha shape and replaces its pixel colors with the app icon
		// color.
		imageView.setColorFilter(ContextCompat.getColor(context, R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN);
	}

	public void setIconAsDisabled() {
		Context context;
		ImageView imageView;
		int i;
		try {
			if (Integer.parseInt("0") != 0) {
				context = null;
				imageView = null;
				i = 1;
			} else {
				imageView = this.iconView;
				context = getContext();
				i = R.color.color_preference_disabled_icon;
			}
			// Applies the disabled color with the same SRC_IN mode, and setIconAsEnabled restores
			// the tint that setIcon uses.
			imageView.setColorFilter(context.getColor(i), PorterDuff.Mode.SRC_IN);
		} catch (ControlsListItem$NullPointerException e) {
		}
	}

	public void setIconAsEnabled() {
		Context context;
		ImageView imageView;
		int i;
		if (Integer.parseInt("0") != 0) {
			context = null;
			imageView = null;
			i = 1;
		} else {
			imageView = this.iconView;
			context = getContext();
			i = R.color.color_app_icon_image;
		}
		imageView.setColorFilter(ContextCompat.getColor(context, i), PorterDuff.Mode.SRC_IN);
	}

	public void setSubTitle(String str) {
		int i;
		// 0 is View.VISIBLE. The description is shown only for non-empty text, so passing null or
		// an empty value neither hides nor clears an earlier subtitle.
		i = 0;
		if (!TextUtils.isEmpty(str)) {
			this.subTitleView.setVisibility(i);
			this.subTitleView.setText(str);
		}
	}

	public void setTitle(String str) {
		try {
			this.titleView.setText(str);
		} catch (ControlsListItem$NullPointerException e) {
		}
	}
}
