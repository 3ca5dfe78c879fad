/*
 * Builds a labelled drop-down form field for one StateParameterModel and reports the key of the
 * chosen value. setValue keeps the model on the spinner's tag, fills the adapter from the model's
 * valid possible values, attaches the shared SpinnerItemSelectedListener when there is at least
 * one value, and preselects an item. getValue and isValid read the key back through
 * getSelectedKey, which reads the model from that tag, so setValue must run before either. The
 * static accessors give the listener access to the private state.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.spinner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.adapters.PossibleValueSpinnerAdapter;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;
import com.beltera.mcs.views.CustomSpinner;

import java.util.ArrayList;
import java.util.List;

public class CustomSpinnerView extends LinearLayout implements UserInputFormField {

    private Context context;
    private TextView label;
    private TextView errorLabel;
    private CustomSpinner spinner;
    private boolean optional;
    private StateParameterModel model;
    private List<ValueItem> items;
    /**
     * One listener per view, holding a back-reference to this view; setValue attaches it only when
     * the value list is non-empty.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener = new SpinnerItemSelectedListener(this);

    public CustomSpinnerView(Context context) {
        super(context);
        initViews(context);
    }

    public CustomSpinnerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CustomSpinnerView(Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    // Accessors used by SpinnerItemSelectedListener.
    public static TextView getErrorLabel(CustomSpinnerView view) {
        return view.errorLabel;
    }

    public static CustomSpinner getSpinner(CustomSpinnerView view) {
        return view.spinner;
    }

    public static List<ValueItem> getItems(CustomSpinnerView view) {
        return view.items;
    }

    public static Context getViewContext(CustomSpinnerView view) {
        return view.context;
    }

    public static StateParameterModel getModel(CustomSpinnerView view) {
        return view.model;
    }

    /**
     * Shared by all three constructors. It inflates custom_spinner into this LinearLayout and
     * caches its spinner, label and error label; the spinner is made focusable so the listener's
     * requestFocusFromTouch can take focus.
     */
    private void initViews(Context context) {
        this.context = context;
        View view = inflate(context, R.layout.custom_spinner, this);
        spinner = view.findViewById(R.id.spinner);
        spinner.setFocusable(true);
        label = view.findViewById(R.id.label);
        errorLabel = view.findViewById(R.id.error_label);
    }



    /**
     * Returns null for a GONE view, so hidden fields give no value and show no error. A key is
     * read only when the tag model's list is non-empty and at least as long as the adapter's row
     * count. For example, with 3 values, 3 rows and position 1, it returns the second value's key.
     */
    private String getSelectedKey() {
        if (this.getVisibility() == View.GONE) {
            return null;
        }
        String selectedKey = null;
        if (spinner != null && spinner.getSelectedItemPosition() != -1) {
            StateParameterModel parameter = (StateParameterModel) spinner.getTag();
            List<ValueItem> validPossibleValues = new ArrayList<>();
            if (parameter.getValidPossibleValues() != null) {
                validPossibleValues = parameter.getValidPossibleValues();
            }
            if (!validPossibleValues.isEmpty() && validPossibleValues.size() >= spinner.getAdapter().getCount()) {
                selectedKey = validPossibleValues.get(spinner.getSelectedItemPosition()).getKey();
            }
        }
        // Any null result shows the error label as a side effect, including calls made from
        // isValid or getValue.
        if (selectedKey == null) {
            errorLabel.setVisibility(View.VISIBLE);
        }
        return selectedKey;
    }


    public CustomSpinner getSpinnerView() {
        return spinner;
    }

    @Override
    public Object getValue() {
        return getSelectedKey();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isOptional() {
        return optional;
    }

    /**
     * A null or empty key counts as invalid, so a GONE field is invalid; the check may also reveal
     * the error label.
     */
    @Override
    public boolean isValid() {
        try {
            if (TextUtils.isEmpty(getSelectedKey())) {
                return false;
            }
        } catch (CustomSpinnerView$ArrayOutOfBoundsException e) {
            return false;
        }
        return true;
    }

    @Override
    public void setFieldError(String error) {

    }

    public void setOptional(boolean isOptional) {
        try {
            this.optional = isOptional;
        } catch (CustomSpinnerView$ArrayOutOfBoundsException e) {

        }
    }

    @Override
    public void setSoftKeyboardImeOptions(int imeOptions) {

    }

    /**
     * A null value is ignored and the previous model, adapter and selection stay; any other value
     * must be a StateParameterModel.
     */
    @Override
    public void setValue(Object value) {

        if (value == null) {
            return;
        }
        model = (StateParameterModel) value;
        spinner.setTag(value);
        // With an empty display label the label keeps whatever visibility the layout gave it.
        if (!TextUtils.isEmpty(model.getDisplayLabel())) {
            label.setVisibility(View.VISIBLE);
            label.setText(model.getDisplayLabel());
        }

        // A null list becomes an empty one, so the adapter and the items field never receive null.
        List<ValueItem> records = new ArrayList<>();
        if (model.getValidPossibleValues() != null) {
            records = model.getValidPossibleValues();
        }
        PossibleValueSpinnerAdapter adapter = new PossibleValueSpinnerAdapter(context,
                records);

        spinner.setAdapter(adapter);
        spinner.setDropDownGravity(Gravity.LEFT);
        items = records;
        // With no values no listener is attached, so the error label and the enabled state are not
        // updated by selection.
        if (items != null && !items.isEmpty()) {
            spinner.setOnItemSelectedListener(itemSelectedListener);
        }
        // The last item flagged selected wins and index 0 is the default; flags false, true, true
        // give index 2.
        int selectedIndex = 0;
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    selectedIndex = i;
                }
            }
        }
        spinner.setSelection(selectedIndex);
    }
}
