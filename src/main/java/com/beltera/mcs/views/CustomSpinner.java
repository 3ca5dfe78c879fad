/*
 * A form-field spinner that wraps whatever adapter it is given in a dynamic proxy, so that a
 * negative position renders the spinner's prompt as a text view and every other call reaches the
 * real adapter. It tracks whether its dropdown is open and swaps an arrow icon on its first child
 * TextView to match. performClick sets the open state, shows the up arrow and hides the keyboard.
 * When the window regains focus while the spinner is marked open, performClosedEvent clears the
 * state and shows the down arrow. Under touch exploration, hover events are turned into touch
 * events.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.exception.OndotRuntimeException;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.multichannel.PersonalInfoScreen;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class CustomSpinner
        extends AppCompatSpinner
        implements FormField
{

    //region Fields
    Context context;
	private int gravity = Gravity.LEFT;
	/**
	 * Starts as true, so the first focus gain after construction runs performClosedEvent even if
	 * the spinner was never clicked.
	 */
	private boolean opened = true;

    //endregion

    //region Methods

    public CustomSpinner(Context context)
    {
        super(context);
        this.context = context;
        initTouchListener();
    }

    public CustomSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initTouchListener();
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        initTouchListener();
    }

    private void initTouchListener()
    {
        try
        {
            // onTouchChild always returns false, so the spinner's own touch handling still runs
            // after the arrow is updated.
            setOnTouchListener((View view, MotionEvent event) -> onTouchChild(view, event));
        }
        catch(CustomSpinner$NullPointerException ignored) {}
    }

    public boolean hasBeenOpened()
    {
        return opened;
    }


    /**
     * Static accessor for the gravity that setArrowUP, setArrowDown and the proxy's prompt view
     * all apply to their text.
     */
    public static int getDropDownGravity(CustomSpinner spinner)
	{
		return spinner.gravity;
	}

    public void setDropDownGravity(int gravity)
	{
		try { this.gravity = gravity; } catch(CustomSpinner$NullPointerException e) {}
	}

	public SpinnerAdapter newProxy(SpinnerAdapter adapter)
	{
		// The proxy implements only SpinnerAdapter, so getAdapter() returns the proxy and cannot
		// be cast back to the caller's concrete adapter class. A null adapter fails here on
		// getClass().
		return (SpinnerAdapter)Proxy.newProxyInstance(adapter.getClass().getClassLoader(),
				new Class[]{ SpinnerAdapter.class },
				new SpinnerAdapterProxy(adapter));
	}

    //endregion

    @Override
    public boolean onHoverEvent(MotionEvent event)
    {
        AccessibilityManager manager = (AccessibilityManager)getContext().getSystemService(
                                                   StringDecoder.split("", 36));
        // When touch exploration is off, hover events are reported as consumed and are never
        // passed to the superclass.
        if(manager.isTouchExplorationEnabled()) return remapHoverEvent(event);
        return true;
    }

    // Maps hover actions to the matching touch actions and passes the event on as a touch.
    private boolean remapHoverEvent(MotionEvent event)
    {
        boolean consumed = false;
        try
        {
            switch(event.getAction())
            {
                case MotionEvent.ACTION_HOVER_ENTER:
                {
                    // setAction changes the caller's event in place. Enter becomes DOWN and exit
                    // becomes UP, so entering and then leaving acts like a tap. Any other action
                    // reaches onTouchEvent unchanged.
                    event.setAction(MotionEvent.ACTION_DOWN);
                    break;
                }
                case MotionEvent.ACTION_HOVER_EXIT:
                {
                    event.setAction(MotionEvent.ACTION_UP);
                    break;
                }
                case MotionEvent.ACTION_HOVER_MOVE:
                {
                    event.setAction(MotionEvent.ACTION_MOVE);
                    break;
                }
            }
            consumed = onTouchEvent(event);
        }
        catch(CustomSpinner$NullPointerException ignored) {}

        return consumed;
    }

    @Override
    public void setValue(Object value) { }

    @Override
    public Object getValue() { return getSelectedItem(); }

    @Override
    public View getView()
    {
        return this;
    }


    // ---------------------------------------------------------------------------------------------
    //  Shows the down arrow on the selected view when the Spinner is touched.
    // ---------------------------------------------------------------------------------------------
    private boolean onTouchChild(View view, MotionEvent event)
    {
        try
		{
			// The listener is installed on this spinner, so view is the spinner itself, and child
			// 0 is its selected-item view, which must be a TextView. A missing child gives null,
			// which setArrowDown ignores.
			TextView t = (TextView) ((CustomSpinner) view).getChildAt(0);
			setArrowDown(t);
		}
        catch(CustomSpinner$NullPointerException ignored) {}
        return false;
    }

    // ---------------------------------------------------------------------------------------------
    //  Wraps the adapter in a proxy, then calls two AdapterView methods through reflection with -1.
    // ---------------------------------------------------------------------------------------------
    @Override
    public void setAdapter(SpinnerAdapter adapter)
    {
        // Each adapter is wrapped before the superclass sees it, so negative positions reach the
        // proxy's prompt view.
        super.setAdapter(newProxy(adapter));
        try
		{
			// Both calls look up int-taking AdapterView methods whose names come from
			// StringDecoder.split, make them accessible and call them with -1. Any lookup or call
			// failure is rethrown wrapped in an unchecked exception.
			Method method = AdapterView.class.getDeclaredMethod(StringDecoder.split("", -37), int.class);
			method.setAccessible(true);
			method.invoke(this, -1);
			Method secondMethod = AdapterView.class.getDeclaredMethod(StringDecoder.split("", 475), int.class);
			secondMethod.setAccessible(true);
			secondMethod.invoke(this, -1);
		}
        catch(Exception e)
		{
			throw new OndotRuntimeException(e);
		}
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        // Only a focus gain while marked open closes the spinner; losing focus changes nothing.
        if(hasBeenOpened() && hasFocus)
        {
            performClosedEvent();
        }
    }
	public void performClosedEvent()
	{
		opened = false;
		TextView t = (TextView)getChildAt(0);
		setArrowDown(t);
	}

    // ---------------------------------------------------------------------------------------------
    //  Marks the Spinner as opened, shows the up arrow and hides the soft keyboard.
    // ---------------------------------------------------------------------------------------------
    @Override
	public boolean performClick()
	{
		opened = true;
		TextView t = (TextView)getChildAt(0);
		setArrowUP(t );
		// The keyboard is hidden from this view's window before the dropdown opens, with no hide
		// flags.
		InputMethodManager im = (InputMethodManager) context.getSystemService(StringDecoder.split("", 495));
        im.hideSoftInputFromWindow(getWindowToken(), 0);
		return super.performClick() ;
	}

    // ---------------------------------------------------------------------------------------------
    //  The method is responsible for the arrow up.
    // ---------------------------------------------------------------------------------------------
    public void setArrowUP(TextView t)
	{
		if(null!=t){

			// PersonalInfoScreen keeps the text color already on the view; every other screen uses
			// color_app_text.
			if(!(context instanceof PersonalInfoScreen))
				t.setTextColor(ContextCompat.getColor(context,R.color.color_app_text));
			t.setGravity(gravity);
			// Adds 5dp, converted to pixels for the current display, between the text and the
			// arrow.
			t.setCompoundDrawablePadding(OnDotAppUtils.getPixelFromDP(5, context));
			t.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_up, 0);

		}
	}
    
    // ---------------------------------------------------------------------------------------------
    //  The method is responsible for the arrow down.
    // ---------------------------------------------------------------------------------------------
	public void setArrowDown(TextView t){
		if(null!=t){

			t.setGravity(gravity);
			t.setCompoundDrawablePadding(OnDotAppUtils.getPixelFromDP(5, context));
			// With zero or one item there is nothing else to pick, so no arrow is drawn: a count
			// of 1 clears the drawables, while a count of 3 shows dropdown_gray. With no adapter
			// yet, the arrow is shown.
			if(getAdapter()!=null&&getAdapter().getCount()<=1)
			{
				t.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}else
			t.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dropdown_gray, 0);

		}
	}

	//region Class

    public class SpinnerAdapterProxy implements InvocationHandler
	{
		protected SpinnerAdapter adapter;
		protected Method methodGetView;
		public SpinnerAdapterProxy(SpinnerAdapter adapter)
		{
			this.adapter = adapter;

			try
			{
                String position = StringDecryptor.equals(1581, "");
				// Resolves the public SpinnerAdapter method taking (int, View, ViewGroup) whose
				// name StringDecryptor.equals returns. invoke compares calls against it. A failed
				// lookup makes setAdapter throw.
				methodGetView = SpinnerAdapter.class.getMethod(position, int.class, View.class, ViewGroup.class);
			}
            catch(Exception e)
			{
				throw new OndotRuntimeException(e);
			}
		}

		// Builds the view shown for a negative position, with the prompt as its text.
		private View createDropDownView(ViewGroup parent)
		{
            Context context = parent.getContext();

			LayoutInflater inflater = (LayoutInflater)context.getSystemService(StringDecoder.split("", 3));
            TextView view = (TextView)inflater.inflate(R.layout.app_dropdown_text, parent, false);
			// Uses the gravity last passed to setDropDownGravity, which defaults to Gravity.LEFT.
			view.setGravity(getDropDownGravity(CustomSpinner.this));
			view.setText(getPrompt());

			// Only PersonalInfoScreen gets the down arrow on the prompt view.
			if(CustomSpinner.this.context instanceof  PersonalInfoScreen)
				CustomSpinner.this.setArrowDown(view);

			return view;
		}

		public View getView(final int position, View convertView, ViewGroup parent)
		{
			View rtn = null;

            try
			{
				// invoke calls this only for negative positions, so from the proxy the result is
				// always the prompt view.
				rtn = position < 0
						? createDropDownView(parent)
						:adapter.getView(position, convertView, parent);
			}
            catch(CustomSpinner$NullPointerException ignored) {}
			// Stays null if building the view threw the caught exception.
			return rtn;
		}

		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
		{
			try
			{
				// For example, a call with position -1 builds the prompt view, while position 2,
				// or any other method, is forwarded to the wrapped adapter by reflection.
				return method.equals(methodGetView) && ((Integer)args[0]) < 0
						? getView((Integer)args[0], (View)args[1], (ViewGroup)args[2])
						: method.invoke(adapter, args);
			}
            catch(InvocationTargetException e)
			{
				// Unwraps the reflection wrapper so callers see the adapter's own exception.
				throw e.getTargetException();
			}
            catch(Exception e)
			{
				throw new OndotRuntimeException(e);
			}
		}
	}

	//endregion Class
}
