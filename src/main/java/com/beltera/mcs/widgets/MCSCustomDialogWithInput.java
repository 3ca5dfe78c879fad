/*
 * Builds a dialog with an optional title, a scrollable message, a text input and up to three
 * buttons, sized to 88% of the screen width. The constructor inflates the layout and looks up
 * every view once, so the setters work in any order, but only after construction. The title row
 * and icon start hidden and appear only when set. Callers read the trimmed input back with
 * getInputText and can mark it as an error with setError.
 */
package com.beltera.mcs.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.utils.OnDotAppUtils;

public class MCSCustomDialogWithInput extends Dialog {
	private TextView titleView;
	private TextView messageView;
	private ImageView iconView;

	private Button button1;
	private Button button2;
	private Button button3;

	private EditText editText;

	/**
	 * Counts the constructor's message arguments that are non-null and non-empty; for ("a", "",
	 * null) it ends at 1.
	 */
	private int nonEmptyCount = 0;

	private LinearLayout titleLayout;

	private Context context;

	public MCSCustomDialogWithInput(Context context, String... message) {
		super(context);
		this.context = context;
		initViews(message);
	}

	private void initViews(String... message) {
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		if (message != null) {
			for (String msg : message) {
				if (msg != null && msg.length() > 0)
					nonEmptyCount++;
			}
		}

		int layout = R.layout.layout_custom_dialog_with_input;
		setContentView(layout);

		// Copies the current window attributes so only width and height change; on a
		// 1080-pixel-wide screen the width becomes (int)(1080 * 0.88) = 950 pixels, and the height
		// wraps the content.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(getWindow().getAttributes());
		DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
		lp.width = (int) (metrics.widthPixels * 0.88);
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		this.getWindow().setAttributes(lp);

		titleLayout = this.findViewById(R.id.title_layout);
		titleLayout.setVisibility(View.GONE);

		iconView = this.findViewById(R.id.icon);
		iconView.setVisibility(View.GONE);
		titleView = this.findViewById(R.id.title);
		messageView = this.findViewById(R.id.message);
		// Lets a long message scroll inside its view instead of stretching the dialog.
		messageView.setMovementMethod(new ScrollingMovementMethod());

		editText = findViewById(R.id.edittext_1);
		// Attached once here, so the watcher also sees text placed later by setEditTextVisiblity.
		OnDotAppUtils.CustomTextWatcher customTextWatcher = new OnDotAppUtils.CustomTextWatcher(context, editText);
		editText.addTextChangedListener(customTextWatcher);

		button1 = this.findViewById(R.id.button1);
		button2 = this.findViewById(R.id.button2);
		button3 = this.findViewById(R.id.button3);
	}

	public void setIcon(int iconId) {
		// If setImageResource throws, the exception is swallowed before setVisibility runs, so the
		// icon stays hidden.
		try {
			iconView.setImageResource(iconId);
			iconView.setVisibility(View.VISIBLE);
		} catch (Exception ignored) {
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		try {
			// The title row is shown even for a null or empty title; only the title text itself is
			// hidden in that case.
			titleLayout.setVisibility(View.VISIBLE);
			if (title != null && title.length() > 0) {
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(title);
			} else {
				titleView.setVisibility(View.GONE);
			}
		} catch (Exception ignored) {
		}
	}

	public void setMessage(CharSequence msg) {
		// A null or empty message hides the view, while a non-empty one sets text without changing
		// visibility.
		if (!TextUtils.isEmpty(msg)) {
			messageView.setText(msg);
		} else
			messageView.setVisibility(View.GONE);
	}

	public void setButton1(CharSequence btnText,
			android.view.View.OnClickListener listener) {
		// Buttons that are never set keep whatever visibility the layout gives them.
		button1.setVisibility(View.VISIBLE);

		button1.setText(btnText);

		button1.setOnClickListener(listener);
	}
	public void setButton2(CharSequence btnText,
			android.view.View.OnClickListener listener) {
		button2.setVisibility(View.VISIBLE);

		button2.setText(btnText);
		button2.setOnClickListener(listener);
	}
	public void setButton3(CharSequence btnText,
			android.view.View.OnClickListener listener) {
		button3.setVisibility(View.VISIBLE);

		button3.setText(btnText);
		button3.setOnClickListener(listener);
	}

	public void setEditTextVisiblity(String hintText, String text) {
		// The hint is always replaced, even with null, but null or empty text leaves any existing
		// content in place.
		editText.setHint(hintText);
		if (!TextUtils.isEmpty(text)) {
			editText.setText(text);
		}
		editText.setVisibility(View.VISIBLE);
	}

	public String getInputText() {
		// Returns null if reading the field throws; otherwise surrounding whitespace is removed,
		// so "  12 " gives "12".
		String inputText = null;
		try{
			inputText = editText.getText().toString().trim();
		} catch (Exception e) {

		}
		return inputText;
	}

	public void setError() {
		OnDotAppUtils.setErrorStyleForInput(context,editText,true);
		// Ensures the field is shown even if setEditTextVisiblity was never called.
		editText.setVisibility(View.VISIBLE);
	}
}
