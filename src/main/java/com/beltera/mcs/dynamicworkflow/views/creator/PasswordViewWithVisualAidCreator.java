/*
 * Builds a password field with a visual aid from a state parameter model. The hint, optional flag,
 * length validation, input length cap, horizontal margins and password guidelines are all taken
 * from the model and from app resources.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;
import android.content.res.Resources;
import android.text.InputFilter;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.PasswordViewWithVisualAid;
import com.beltera.mcs.utils.OnDotAppUtils;

public class PasswordViewWithVisualAidCreator extends Creator {
    private final Context context;

    /**
     * Any exception while building, such as a null display label, returns null instead of a view.
     */
    @Override
    public BaseDynamicView create(DynamicViewModel model) {
        try {
            return create((StateParameterModel) model);
        } catch (Exception exception) {
            return null;
        }
    }

    public PasswordViewWithVisualAid create(StateParameterModel model) {
        PasswordViewWithVisualAid dtv;
        if (0 == 0) {
            dtv = new PasswordViewWithVisualAid(context);
        }else {
            dtv = null;
        }
        String labelValue = 0 != 0 ? null : model.getDisplayLabel();
        // A required field with a positive minimum length gets an asterisk added to its hint,
        // unless the label already contains one. For example, label "Password", not optional, min
        // 8 gives the hint "Password*".
        if ((!labelValue.contains("*")) && !model.isOptionalField() && model.getMinLength() > 0) {
            dtv.setHintText(model.getDisplayLabel().concat("*"));
        } else {
            dtv.setHintText(model.getDisplayLabel());
        }
        dtv.setTag(model);
        dtv.setOptional(model.isOptionalField());
        dtv.setValidator(model.getMinLength(), model.getMaxLength());
        // The length filter stops typing at the maximum length, the same upper bound given to the
        // validator, so the typed text can't go past what validation accepts.
        InputFilter[] filterArray = new InputFilter[1];
        InputFilter.LengthFilter filter = new InputFilter.LengthFilter(model.getMaxLength());
        filterArray[0] = filter;
        dtv.setFilters(filterArray);
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Context context1 = context;
        float value = context1.getResources().getDimension(R.dimen.dim_16dp);
        Resources resources = context1.getResources();
        int dimen = (int) resources.getDimension(R.dimen.dim_14dp);
        // The start margin comes from dim_14dp and the end margin from dim_16dp, each cut down to
        // whole pixels. The top and bottom margins are zero.
        params.setMargins(dimen, 0, (int) value, 0);
        dtv.setLayoutParams(params);
        dtv.setPwdGuideLines(OnDotAppUtils.getPwdGuideLines(context));
        return dtv;
    }

    public PasswordViewWithVisualAidCreator(Context context) {
        this.context = context;
    }
}
