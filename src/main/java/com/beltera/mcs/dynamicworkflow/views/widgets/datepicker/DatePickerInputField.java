/*
 * A text field that the user fills by picking a date in a dialog rather than by typing. Tapping or
 * focusing the field opens a DatePickerDialog, seeded from the stored Calendar or from today and
 * bounded by the optional min and max dates. A picked date is stored in the Calendar and shown as
 * text in dateFormat. Dismissing the dialog passes focus downward. getValue and setValue convert
 * between the shown text and other formats through DateUtils. For those conversions,
 * travelPlanDateField chooses a separate pair of formats.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.datepicker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.utils.DateUtils;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.core.content.ContextCompat;

public class DatePickerInputField extends CustomTextInputEditText implements View.OnFocusChangeListener, View.OnClickListener, DatePickerDialog.OnDateSetListener, DialogInterface.OnDismissListener {

    /**
     * The context passed to initialize. The picker dialog and the button colours use it.
     */
    private Context context;
    /**
     * Stays null until setDate, setValue or a picked date fills it. getDate needs it to be set
     * first.
     */
    private Calendar calendar;

    /**
     * The format used for the text shown in the field and for parsing values in setValue when
     * travelPlanDateField is false.
     */
    private String dateFormat;
    private Date minDate;
    private Date maxDate;
    /**
     * When true, getValue and setValue use their own formats from StringDecoder and
     * StringDecryptor instead of dateFormat for parsing.
     */
    private boolean travelPlanDateField = false;

    public void setTravelPlanDateField(boolean travelPlanDateField) {
        try{
            this.travelPlanDateField = travelPlanDateField;
        }catch (DatePickerInputField$ParseException e){
        }
    }

    public DatePickerInputField(Context context) {
        super(context);
        // Each constructor sets a default dateFormat from StringDecoder or StringDecryptor before
        // initialize; setDateFormat can replace it later.
        int modulo = StringDecoder.split();
        dateFormat = StringDecoder.split(modulo * 3 % modulo != 0 ? StringDecoder.split("", 103)
                : "", 945);
        initialize(context);
    }

    public DatePickerInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        int modulo = StringDecoder.split();
        dateFormat = StringDecoder.split(modulo * 5 % modulo != 0
                ? StringDecryptor.equals(88, "") : "", 175);
        initialize(context);
    }

    public DatePickerInputField(Context context, TextValidator... textValidators) {
        super(context, textValidators);
        int modulo = StringDecryptor.equals();
        dateFormat = StringDecryptor.equals(4,
                modulo * 3 % modulo == 0 ? "" : StringDecryptor.equals(53, ""));
        initialize(context);
    }

    public DatePickerInputField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int modulo = StringDecoder.split();
        dateFormat = StringDecoder.split(modulo * 4 % modulo != 0
                ? StringDecoder.split("", 64) : "", 3);
        initialize(context);
    }

    /**
     * Registers the field as its own focus and click listener and removes any editor action
     * listener. It also makes the field non-focusable, including in touch mode, so a tap opens the
     * picker instead of the soft keyboard.
     */
    private void initialize(Context context) {
        this.context = context;

        int nums;
        String numString = "0";

        if(Integer.parseInt("0") != 0){
            nums = 4;
        }
        else{
            setOnFocusChangeListener(this);
            nums = 12;
        }

        if(nums != 0){
            setOnClickListener(this);
            nums = 0;
        }
        else{
            nums += 8;
        }

        if(Integer.parseInt(numString) != 0){
            nums += 13;
        }
        else{
            setOnEditorActionListener(null);
            nums += 12;
        }

        if(nums != 0){
            setFocusable(false);
        }

        setFocusableInTouchMode(false);
    }

    /**
     * Calendar field numbers 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The month is zero-based,
     * as DatePicker delivers it, so 0 means January.
     */
    private void setCalendarDate(int year, int month, int day) {
        int nums1;
        String numString1 = "0";

        try{
            Calendar calendar = Calendar.getInstance(Locale.getDefault());

            if(Integer.parseInt(numString1) != 0){
                nums1 = 8;
                calendar = null;
            }
            else {
                calendar.set(1, year);
                nums1 = 2;
            }

            if(nums1 != 0){
                calendar.set(2, month);
            }


            if(Integer.parseInt(numString1) == 0){
                calendar.set(5, day);
            }

            // Replaces the stored Calendar with a fresh one, so the time of day is the current
            // time rather than any earlier value.
            this.calendar = calendar;
        }catch (DatePickerInputField$ParseException e){
        }

    }

    /**
     * Opens the dialog on the stored date, or on today when no date is stored yet, and applies the
     * min and max bounds only when they are set.
     */
    private void showDatePicker() {
        String numString3 = "0";

        int year2;
        int month1 = 1;
        int day;

        if (calendar != null) {
            if(Integer.parseInt(numString3) != 0){
                year2 = 1;
            }
            else{
                year2 = calendar.get(Calendar.YEAR);
            }

            Calendar calendar1 = calendar;

            if(Integer.parseInt(numString3) == 0){
                month1 = calendar1.get(Calendar.MONTH);
            }

            day = calendar.get(Calendar.DATE);

        }
        else {
            Calendar calendar = Calendar.getInstance();
            int year = 1;
            if(Integer.parseInt(numString3) == 0){
                year = calendar.get(Calendar.YEAR);
            }
            int month = calendar.get(Calendar.MONTH);
            year2 = year;


            month1 = month;
            day = calendar.get(Calendar.DATE);
        }

        DatePickerDialog picker = null;
        int style = R.style.DatePickerDialogSDK;

        if(Integer.parseInt(numString3) == 0){

            // Passes this field as the OnDateSetListener, so onDateSet receives the user's choice.
            picker = new DatePickerDialog(context, style,
                    this, //DateSetListener
                    year2,
                    month1,
                    day);
        }

        // set min/max date
        if (getMinDate() != null) {
            // DatePicker bounds take milliseconds since the epoch, so the Date values are
            // converted with getTime.
            picker.getDatePicker().setMinDate(getMinDate().getTime());
        }

        if (getMaxDate() != null) {
            picker.getDatePicker().setMaxDate(getMaxDate().getTime());
        }

        // The dismiss listener fires whether the user confirmed or cancelled, so focus moves on in
        // both cases.
        picker.setOnDismissListener(this);
        DatePickerDialog shownPicker = picker;
        // Button styling waits for the show event because AlertDialog only creates its buttons
        // once it is shown; before that, getButton returns null.
        picker.setOnShowListener(dialog -> styleDialogButtons(shownPicker, dialog));
        picker.show();
    }

    /**
     * Gives both the negative and the positive button the color_hyperlinks_text colour.
     */
    private void styleDialogButtons(DatePickerDialog picker, DialogInterface dialog) {

        TextView buttonNegative = picker.getButton(DialogInterface.BUTTON_NEGATIVE);
        TextView buttonPositive = null;

        int int_color = R.color.color_hyperlinks_text;
        if(Integer.parseInt("0") != 0){
            int_color = 1;
        }
        else {
            buttonNegative.setTextColor(ContextCompat.getColor(context, int_color));
            buttonPositive = picker.getButton(DialogInterface.BUTTON_POSITIVE);
        }

        buttonPositive.setTextColor(ContextCompat.getColor(context, R.color.color_hyperlinks_text));
    }

    public String getDateFormat() {
        return dateFormat;
    }

    /**
     * Returns this so setters can be chained, for example field.setDateFormat(f).setMinDate(d).
     */
    public DatePickerInputField setDateFormat(String dateFormat) {
        try{
            this.dateFormat = dateFormat;
            return this;
        }catch (DatePickerInputField$ParseException e){
            return null;
        }
    }

    /**
     * Calendar.getTime yields the stored date and time, so the result changes only when a new date
     * is set.
     */
    public Date getDate() {
        try{
            return calendar.getTime();
        }catch (DatePickerInputField$ParseException e){
            return null;
        }
    }

    /**
     * Keeps a Calendar in the default locale set to the given date. The shown text is not changed
     * here.
     */
    public void setDate(Date date) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        if(Integer.parseInt("0") != 0){
            calendar = null;
        }
        else {
            calendar.setTime(date);
        }

        this.calendar = calendar;
    }

    public Date getMinDate() {
        return minDate;
    }

    public DatePickerInputField setMinDate(Date minDate) {
        try{
            this.minDate = minDate;
            return this;
        }catch (DatePickerInputField$ParseException e){
            return null;
        }
    }

    public Date getMaxDate() {
        return maxDate;
    }

    public DatePickerInputField setMaxDate(Date maxDate) {
        try{
            this.maxDate = maxDate;
            return this;
        }catch (DatePickerInputField$ParseException e){
            return null;
        }
    }

    /**
     * Reformats the shown text from a source format to a target format with DateUtils.format. Both
     * formats come from StringDecoder, and a separate pair is used for travel plan fields. Returns
     * null when parsing fails.
     */
    @Override
    public Object getValue() {
        try{
            if (travelPlanDateField) {
                Editable text = getText();
                String value;
                int modulo;
                if (Integer.parseInt("0") != 0) {
                    value = null;
                    modulo = 1;
                } else {
                    value = text.toString();
                    modulo = StringDecoder.split();
                }
                String sourceFormat = modulo * 3 % modulo == 0 ? "" : StringDecoder.split("", 75);
                if (Integer.parseInt("0") == 0) {
                    sourceFormat = StringDecoder.split(sourceFormat, 2331);
                }
                int targetModulo = StringDecoder.split();
                return DateUtils.format(value, sourceFormat,
                        StringDecoder.split(targetModulo * 3 % targetModulo == 0 ? ""
                                : StringDecryptor.equals(96, ""), 5));
            }
            Editable text = getText();
            String value;
            int modulo;
            if (Integer.parseInt("0") != 0) {
                value = null;
                modulo = 1;
            } else {
                value = text.toString();
                modulo = StringDecoder.split();
            }
            String sourceFormat = modulo * 4 % modulo == 0 ? "" : StringDecoder.split("", 22);
            if (Integer.parseInt("0") == 0) {
                sourceFormat = StringDecoder.split(sourceFormat, 507);
            }
            int targetModulo = StringDecoder.split();
            return DateUtils.format(value, sourceFormat,
                    StringDecoder.split(targetModulo * 4 % targetModulo != 0
                            ? StringDecoder.split("", 11) : "", -52));
        }
        catch (ParseException e){
            e.getMessage();
            return null;
        }
    }

    @Override
    public void setValue(Object value) {
        // A null value resets the stored date to now and clears the text.
        if (value == null) {
            setDate(new Date());
            setText("");
        } else if (value instanceof String) {
            String strValue = String.valueOf(value);
            String format;
            // Travel plan fields parse the incoming string with their own format. Other fields
            // parse it with dateFormat.
            if (travelPlanDateField) {
                int modulo = StringDecoder.split();
                format = StringDecoder.split(modulo * 5 % modulo == 0 ? ""
                        : StringDecryptor.equals(81, ""), -36);
            } else {
                format = getDateFormat();
            }
            Date date = DateUtils.toDate(strValue, format);

            // A string that DateUtils cannot turn into a date leaves both the stored date and the
            // text unchanged. Values that are neither null nor String are ignored as well.
            if (date != null) {
                setDate(date);
                // The text is always shown in dateFormat, whatever format the incoming string
                // used.
                setText(DateUtils.toDate(date, this.dateFormat));
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Focus is handled like a click, so gaining focus also opens the picker.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus)
            onClick(v);
    }

    @Override
    public void onClick(View v) {
        showDatePicker();
    }

    /**
     * Stores the chosen date, shows it formatted with dateFormat, and moves the cursor to the end
     * of the text.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String numString8 = "0";

        if(Integer.parseInt("0") == 0){
            setCalendarDate(year, month, dayOfMonth);
        }

        Date date = null;
        String format = null;
        if(Integer.parseInt(numString8) == 0){
            date = calendar.getTime();
            format = dateFormat;
        }
        setText(DateUtils.toDate(date, format));

        if (getText() != null) {
            setSelection(getText().length());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hands focus onward with passFocusToNextView in the FOCUS_DOWN direction after the dialog
        // closes.
        try{
            passFocusToNextView(View.FOCUS_DOWN);
        }catch (DatePickerInputField$ParseException e){
        }
    }
}
