/*
 * Turns a StateModel into a Form of dynamic views for the current workflow step, with getViews as
 * the entry point. buildViews creates one view per state parameter and separates out the action
 * buttons. It then appends a Cancel and a Submit button, and setLastFieldImeOptions gives the last
 * input field a Done key. Both default buttons start with parameter id -1, which
 * FormToStateModelConverter.collectActionButtons skips when it reads the form back.
 */
package com.beltera.mcs.dynamicworkflow.views;

import android.content.Context;
import android.util.Pair;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.creator.DynamicViewCreator;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.CustomActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.FormActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class WorkFlowUiBuildEngine {

    /**
     * Package-private; used for string resources and to build each DynamicViewCreator.
     */
    Context context;


    public WorkFlowUiBuildEngine(Context context) {
        this.context = context;
    }

    /**
     * Expects a non-null parameter list, which getViews checks first. Views keep parameter order.
     * Anything that is not a CustomActionButton, including a null returned by the creator, goes
     * into the view list.
     */
    @NonNull
    private Pair<List<BaseDynamicView>, List<FormActionButton>> buildViews(StateModel stateModel) {
        // Create views from state parameters and place action button into separate list
        List<StateParameterModel> parameters = stateModel.getStateParameterList();
        List<BaseDynamicView> viewList = new ArrayList<>();
        List<FormActionButton> buttonList = new ArrayList<>();
        DynamicViewCreator creator = new DynamicViewCreator(context);

        for (StateParameterModel parameter : parameters) {
            BaseDynamicView view = creator.create(parameter);
            if (view instanceof CustomActionButton) { // Moving button to separate list
                buttonList.add((CustomActionButton) view);
            } else
                viewList.add(view);
        }

        // Adding Cancel button
        StateParameterModel cancelParameterModel = new StateParameterModel();
        cancelParameterModel.setStateParamId(-1); // for Cancel Button
        cancelParameterModel.setParamType(StateParameterType.BUTTON.getType());
        cancelParameterModel.setStateParamKey(StateParameterName.CANCEL.getName());
        cancelParameterModel.setDisplayLabel(context.getString(R.string.app_global_cancel_text));

        // Adding Submit button
        StateParameterModel submitParameterModel = new StateParameterModel();
        submitParameterModel.setStateParamId(-1); // for Submit Button
        submitParameterModel.setParamType(StateParameterType.BUTTON.getType());
        submitParameterModel.setStateParamKey(StateParameterName.SUBMIT.getName());
        submitParameterModel.setDisplayLabel(context.getString(R.string.app_global_submitButton_text));

        // Submit keeps id -1 and the default label unless a matching server parameter exists. In
        // that case it takes that parameter's id and label, so with id 12 it is no longer skipped
        // as -1.
        StateParameterModel ref = findSubmitParameter(parameters);
        if (ref != null) {
            submitParameterModel.setStateParamId(ref.getStateParamId());
            submitParameterModel.setDisplayLabel(ref.getDisplayLabel());
        }


        // Cancel is added before Submit, so the button order is server buttons, then Cancel, then
        // Submit. A default button that the creator does not return as a FormActionButton is left
        // out.
        BaseDynamicView cancelBtnView = creator.create(cancelParameterModel);
        if (cancelBtnView instanceof FormActionButton) { // Moving button to separate list
            buttonList.add((FormActionButton) cancelBtnView);
        }

        BaseDynamicView submitBtnView = creator.create(submitParameterModel);
        if (submitBtnView instanceof FormActionButton) { // Moving button to separate list
            buttonList.add((FormActionButton) submitBtnView);
        }

        return new Pair<>(viewList, buttonList);
    }

    /**
     * Returns the first parameter, in list order, whose type is SUBMIT_BUTTON and whose key is one
     * of the seven names checked below. Returns null if none matches.
     */
    private StateParameterModel findSubmitParameter(@NonNull List<StateParameterModel> parameters) {
        for (StateParameterModel parameterMode : parameters) {
            if (StateParameterType.SUBMIT_BUTTON == StateParameterType.get(parameterMode.getParamType()) &&
                    (StateParameterName.NEXT_BUTTON == StateParameterName.get(parameterMode.getStateParamKey())
                            || StateParameterName.FORGOT_PASS_NXT_BUTTON == StateParameterName.get(parameterMode.getStateParamKey())

                            || StateParameterName.PAYMENT_SUBMIT_BUTTON == StateParameterName.get(parameterMode.getStateParamKey())
                            || StateParameterName.PAYMENT_REVIEW_BUTTON == StateParameterName.get(parameterMode.getStateParamKey())

                            || StateParameterName.ADD_BANK_ACCOUNT_BUTTON == StateParameterName.get(parameterMode.getStateParamKey())
                            || StateParameterName.UPDATE_BANK_ACCOUNT_BUTTON == StateParameterName.get(parameterMode.getStateParamKey())
                            || StateParameterName.FORGOT_USER_NXT_BUTTON == StateParameterName.get(parameterMode.getStateParamKey())
                    )
            ) {
                return parameterMode;
            }
        }
        return null;
    }

    /**
     * Walks the views from the end, sets IME_ACTION_DONE only on the last UserInputFormField, and
     * then stops. Earlier fields keep their options, and a list with no input field is left as it
     * is.
     */
    private void setLastFieldImeOptions(List<BaseDynamicView> views) {
        try {
            for (ListIterator<BaseDynamicView> iterator = views.listIterator(views.size()); iterator.hasPrevious(); ) {
                BaseDynamicView view = iterator.previous();
                if (view instanceof UserInputFormField) {
                    ((UserInputFormField) view).setSoftKeyboardImeOptions(EditorInfo.IME_ACTION_DONE);
                    break;
                }
            }
        } catch (WorkFlowUiBuildEngine$Exception e) {
        }
    }

    /**
     * Clears the value of every FormField among the components. Action buttons are not in that
     * list, so they are untouched. A null form or a null component list does nothing.
     */
    public static void clearFormFields(Form form) {
        if (form != null) {
            List<BaseDynamicView> views = form.getComponents();
            if (views != null) {
                for (BaseDynamicView view : views) {
                    if (view instanceof FormField) {
                        ((FormField) view).setValue(null);
                    }
                }
            }
        }
    }

    /**
     * Builds a single view with a new DynamicViewCreator. Returns null if the caught exception
     * occurs instead of passing it on.
     */
    public BaseDynamicView getView(StateParameterModel parameterModel) {
        try {
            return new DynamicViewCreator(context).create(parameterModel);
        } catch (WorkFlowUiBuildEngine$Exception e) {
            return null;
        }
    }

    /**
     * Returns null for a null model or a caught exception. If the parameter list is null, the form
     * holds only its page title, with no components and no Cancel or Submit button.
     */
    public Form getViews(StateModel model) {
        if (model == null) {
            return null;
        }
        try {
            Form form = new Form();
            form.setPageTitle(model.getPageTitle());

            if (model.getStateParameterList() != null) {
                Pair<List<BaseDynamicView>, List<FormActionButton>> views = buildViews(model);
                setLastFieldImeOptions(views.first);
                form.setComponents(views.first);
                form.setActionButtonList(views.second);
            }


            return form;
        } catch (WorkFlowUiBuildEngine$Exception e) {
            return null;
        }
    }
}
