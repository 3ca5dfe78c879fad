package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.creator.DestinationPicker.DestinationViewCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.buttons.FormActionButtonCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.datalabel.DynamicBoldLabelsCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.datalabel.DynamicDataLabelsCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.datalabel.DynamicInfoLabelsCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.datepcikers.DatePickerTextFieldCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.header.AddressViewCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.header.HeaderViewCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.image.DynamicImageCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.DynamicHiddenLabelsCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.DynamicLabelsCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.spinner.SpinnerViewCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.textfields.DynamicBoxedTextFieldsCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.textfields.DynamicMultiLineTextFieldsCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.textfields.DynamicReadOnlyTextFieldsCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.textfields.DynamicTextFieldsCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.textfields.DynamicTextInputLayoutCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.textfields.ExpiryDateFieldCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.textfields.PasswordTextFieldsCreator;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;

/**
 * Builds the view of a state parameter with the creator of its type. A plain text field is wrapped
 * in its labelled layout; an unknown type gives null.
 */
public class DynamicViewCreator {
    private final Context context;

    public DynamicViewCreator(Context context) {
        this.context = context;
    }

    public BaseDynamicView create(StateParameterModel model) {
        StateParameterType type = StateParameterType.get(model.getParamType());
        if (type == null) {
            return null;
        }
        switch (type) {
            case TEXT:
                BaseDynamicView field = new DynamicTextFieldsCreator(context).create(model);
                if (field instanceof CustomTextInputEditText) {
                    return new DynamicTextInputLayoutCreator(context, (CustomTextInputEditText) field).create(model);
                }
                return field;
            case BOXED_TEXT:
                return new DynamicBoxedTextFieldsCreator(context).create(model);
            case MULTI_LINE_TEXT:
                return new DynamicMultiLineTextFieldsCreator(context).create(model);
            case READ_ONLY_TEXT:
                return new DynamicReadOnlyTextFieldsCreator(context).create(model);
            case PASSWORD:
                return new PasswordTextFieldsCreator(context).create(model);
            case PASSWORD_WITH_VISUAL_AID:
                return new PasswordViewWithVisualAidCreator(context).create(model);
            case EXPIRY_DATE:
                return new ExpiryDateFieldCreator(context).create(model);
            case DATE:
                return new DatePickerTextFieldCreator(context).create(model);
            case SPINNER:
                return new SpinnerViewCreator(context).create(model);
            case LABEL:
                return new DynamicLabelsCreator(context).create(model);
            case HIDDEN_LABEL:
                return new DynamicHiddenLabelsCreator(context).create(model);
            case DATA_LABEL:
                return new DynamicDataLabelsCreator(context).create(model);
            case BOLD_LABEL:
                return new DynamicBoldLabelsCreator(context).create(model);
            case INFO_LABEL:
            case HTML_CONTENT:
                return new DynamicInfoLabelsCreator(context).create(model);
            case ICON:
                return new DynamicImageCreator(context).create(model);
            case HEADER:
                return new HeaderViewCreator(context).create(model);
            case ADDRESS:
                return new AddressViewCreator(context).create(model);
            case CONTACT_US:
                return new ContactUsViewCreator(context).create(model);
            case HYBRID_LINK:
                return new HybridLinkViewCreator(context).create(model);
            case NAVIGATION_ROW:
                return new NavigationViewCreator(context).create(model);
            case LIST:
                return new ReportLostRecyclerViewCreator(context).create(model);
            case TRAVEL_DESTINATION_CONTROL:
                return new DestinationViewCreator(context).create(model);
            case BUTTON:
            case SUBMIT_BUTTON:
                return new FormActionButtonCreator(context).create(model);
            default:
                return null;
        }
    }
}
