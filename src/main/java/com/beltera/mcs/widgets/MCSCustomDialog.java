package com.beltera.mcs.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;

/**
 * Dialog box for displaying messages to the user. Functionality is similar to AlertDialog with following differences:
 * <ul>
 *  <li>For setting buttons, uses setButton1, setButton2 and setButton3</li>
 *  <li>Assigns one to three buttons</li>
 *  <li>Fits dialog width to the screen width</li>
 * </ul>
 * @see android.app.AlertDialog
 */
public class MCSCustomDialog extends Dialog {

	private int textCount = 0;
	private TextView title;
	private TextView message;
	private ImageView icon;
	private Button button1, button2 , button3;
	private LinearLayout titleLayout, buttonsLayout;
	private WindowManager.LayoutParams layoutParams;


	public MCSCustomDialog(Context context, String...param) {
		super(context, R.style.AlertDialogCustom);
		initialize(context,param);
	}

	/**
	 * Initializes widgets and the window size.
	 */
	private void initialize(Context context, String...param) {

		// Must run before setContentView below; Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// More than two non-empty texts switch to the vertical layout
		if(param != null) {
			// Null and empty strings are not counted, so a null array or one with only blanks
			// keeps the horizontal layout.
			for(String text : param) {
				if(text != null && text.length() > 0) {
					textCount++;
				}
			}
		}

		int layout = R.layout.layout_custom_dialog;
		// Three or more non-empty texts select the vertical layout; the choice is fixed at
		// construction.
		if(textCount > 2) {layout = R.layout.layout_custom_dialog_vertical;}

        setContentView(layout);
		layoutParams = new WindowManager.LayoutParams();
		// Copying the current attributes keeps the theme's window settings, so only width and
		// height are overridden.
		layoutParams.copyFrom(getWindow().getAttributes());

		// Size the window to 88% of the screen width
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		int screenWidth = metrics.widthPixels;
		// Truncates toward zero, e.g. a 1080 px wide screen gives (int) 950.4 = 950 px.
		layoutParams.width = (int) (screenWidth * 0.88);
		layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(layoutParams);

		titleLayout = findViewById(R.id.title_layout);
		titleLayout.setVisibility(View.GONE);

		buttonsLayout = findViewById(R.id.layout_buttons);
		icon = findViewById(R.id.icon);
		icon.setVisibility(View.GONE);
		title = findViewById(R.id.title);
		message = findViewById(R.id.message);
		message.setMovementMethod(new ScrollingMovementMethod());
		message.setClickable(false);
		message.setLongClickable(false);
		button1 = findViewById(R.id.button1);
		button2 = findViewById(R.id.button2);
		button3 = findViewById(R.id.button3);
	}

	/**
	 * Shows the first button.
	 * @param text - Text to display
	 * @param listener - Listener for receiving clicks on the button.
	 */
	public void setButton1(CharSequence text, View.OnClickListener listener) {
		button1.setVisibility(View.VISIBLE);
		button1.setText(text);
		button1.setOnClickListener(listener);
	}

	/**
	 * Shows the second button.
	 * @param text - Text to display
	 * @param listener - Listener for receiving clicks on the button.
	 */
	public void setButton2(CharSequence text, View.OnClickListener listener) {
		button2.setVisibility(View.VISIBLE);
		button2.setText(text);
		button2.setOnClickListener(listener);
	}

	/**
	 * Shows the third button.
	 * @param text - Text to display
	 * @param listener - Listener for receiving clicks on the button.
	 */
	public void setButton3(CharSequence text, View.OnClickListener listener) {
		button3.setVisibility(View.VISIBLE);
		button3.setText(text);
		button3.setOnClickListener(listener);
	}

	/**
	 * Centers dialog box container, texts and buttons horizontally.
	 */
	public void setGravityForNotification() {
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		buttonsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		titleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		message.setGravity(Gravity.CENTER_HORIZONTAL);
		title.setGravity(Gravity.CENTER_HORIZONTAL);

		// One params object with weight 1.0 is shared by the first two buttons, so they split the
		// row equally; the third button keeps its layout params.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
		button1.setLayoutParams(params);
		button2.setLayoutParams(params);
	}

	/**
	 * Sets icon for dialog.
	 * @param resId - Resource ID
	 */
	public void setIcon(int resId) {
		try {
			icon.setImageResource(resId);
			icon.setVisibility(View.VISIBLE);
		} catch (Exception ex) {
		}
	}

	/**
	 * Sets body message for dialog.
	 */
	public void setMessage(CharSequence text) {
		try	 {
			message.setText(text);
		} catch (Exception ex) {
		}
	}

	public void setMessageWithStyle(CharSequence text, int textColor, int textSize) {
		message.setText(text);
		message.setTextColor(textColor);
		// The size is taken as scaled pixels, so it follows the user's font scale.
		message.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
	}

	/**
	 * Sets header message for dialog.
	 */
	@Override
	public void setTitle(CharSequence text) {
		// The title row is shown even for null or empty text; only the title view inside it is
		// hidden.
		titleLayout.setVisibility(View.VISIBLE);
		if(text != null && text.length() > 0) {
			title.setVisibility(View.VISIBLE);
			title.setText(text);
		} else {
			title.setVisibility(View.GONE);
		}
	}
}
