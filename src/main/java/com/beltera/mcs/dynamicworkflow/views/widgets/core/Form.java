/*
 * Holds one form page: a title, the ordered dynamic views, and the action buttons. It also
 * validates the input fields among those views. validateFields must run before areFieldsValid,
 * because areFieldsValid only reads the results that validateFields records. Validation checks
 * each required UserInputFormField in list order and moves focus to the first one that fails. The
 * getters return the stored lists themselves, so changes a caller makes show up in the form.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.core;

import android.view.View;

import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.FormActionButton;

import java.util.ArrayList;
import java.util.List;

public class Form {

    private String pageTitle;
    private List<BaseDynamicView> components = new ArrayList<>();
    private List<FormActionButton> actionButtonList = new ArrayList<>();

    /**
     * Holds one entry per required input field checked in the latest validateFields run. Optional
     * fields and views that are not inputs add nothing.
     */
    private List<Boolean> validationResults = new ArrayList<>();
    /**
     * Index in components of the first required field that failed, or -1 when none failed.
     */
    int firstInvalidIndex = -1;

    /**
     * An empty list counts as valid. So a form with no required fields, or one never validated,
     * returns true.
     */
    public boolean areFieldsValid() {
        return !validationResults.contains(false);
    }

    public List<FormActionButton> getActionButtonList() {
        return actionButtonList;
    }

    public List<BaseDynamicView> getComponents() {
        return components;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setActionButtonList(List<FormActionButton> actionButtonList) {
        try{
            this.actionButtonList = actionButtonList;
        }catch (Form$NullPointerException e){
        }

    }

    public void setComponents(List<BaseDynamicView> components) {
        try{
            this.components = components;
        }
        catch (Form$NullPointerException e){
        }

    }

    public void setPageTitle(String pageTitle) {
        try{
            this.pageTitle = pageTitle;
        }catch (Form$NullPointerException e){
        }
    }

    /**
     * Clears the earlier results and resets the first invalid index to -1 before checking, so
     * results from a previous run never mix in.
     */
    public void validateFields() {
        int firstIndex;
        if(Integer.parseInt("0") != 0){
            firstIndex = 1;
        }else {
            validationResults.clear();
            firstIndex = -1;
        }
        firstInvalidIndex = firstIndex;

        // With a null list the results stay empty and areFieldsValid reports true.
        if (components == null) return;

        for (BaseDynamicView component : components) {
            if (component instanceof UserInputFormField) {
                UserInputFormField formField = (UserInputFormField) component;
                // Optional fields are skipped entirely: their isValid is not called and they add
                // no result.
                if (formField.isOptional()) continue;

                boolean isValid = formField.isValid();

                // Example: components [label, name (invalid), email (invalid)] gives
                // firstInvalidIndex 1 and results [false, false], and focus goes to the name
                // field.
                if (firstInvalidIndex == -1 && !isValid) {
                    // indexOf returns the first equal element, so a view present twice is found at
                    // its earlier position.
                    firstInvalidIndex = components.indexOf(component);
                }

                validationResults.add(isValid);
            }
        }
        if (firstInvalidIndex != -1 && firstInvalidIndex < components.size()) {

            BaseDynamicView badComponent;
            if(Integer.parseInt("0") != 0){
                badComponent = null;
            }
            else {
                badComponent = components.get(firstInvalidIndex);
            }

            // Only the first failing field gets focus. Later failures are recorded but not
            // focused.
            View invalidComponentView = badComponent.getView();
            invalidComponentView.requestFocus();
        }
    }
}
