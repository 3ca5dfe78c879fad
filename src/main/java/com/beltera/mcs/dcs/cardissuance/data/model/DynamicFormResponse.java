/*
 * Holds a paged dynamic form from a DCS response. It is an array of Content pages, each with a
 * title and an array of InputField descriptions. An InputField carries display text, length
 * limits, format strings, flags and, for choice fields, an array of Option entries. Callers walk
 * getContent(), then each page's getInputFields(), then each field's getters. Values are returned
 * as stored, except that getPlaceholderText turns null into an empty string.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class DynamicFormResponse extends BaseDcsResponse {

    /**
     * Backing array for the page list, read and written only through getContent and setContent, so
     * the accessor names differ from the field name.
     */
    private Content[] responseDataList;

    /**
     * Returns the stored array itself, so changes a caller makes to its elements are seen by every
     * other holder of this response.
     */
    public Content[] getContent() {
        return responseDataList;
    }

    public void setContent(Content[] content) {
        this.responseDataList = content;
    }


        /**
         * One form page; its title and fields are set only through the constructor and have
         * getters but no setters.
         */
        public static class Content {
            public Content(String pageTitle, InputField[] inputFields) {
                this.pageTitle = pageTitle;
                this.inputFields = inputFields;
            }

            String pageTitle;
        InputField[] inputFields;

        public InputField[] getInputFields() {
            return inputFields;
        }

        public String getPageTitle() {
            return pageTitle;
        }
    }

    /**
     * Describes one input on a page; each attribute has its own getter and setter, and every
     * object-typed field stays null until it is set.
     */
    public static class InputField {
        String fieldName;
        String fieldFormat;
        Integer maxLength;

        String metaKey;
        String metaValue;
        /**
         * As a primitive, id reads 0 when never set, unlike the Integer and Boolean fields, which
         * read null.
         */
        int id;
        String placeholderText;
        String inputKeyOption;
        String tooltip;
        String formatRule;
        String formatStore;
        Option[] options;
        /**
         * The Boolean flags have three states; a caller that unboxes a getter result such as
         * getIsRequired() must allow for null or it gets a NullPointerException.
         */
        Boolean isMultipleChoice;
        String textPresentationFormat;
        Boolean isPrefillText;
        String prefillText;
        Integer minLength;
        Boolean isSecure;
        Boolean isViewOnly;
        Boolean isVisible;
        Boolean isRequired;
        Boolean isAddable;

        /**
         * The two setPrefillText overloads write different fields: this Boolean one sets the
         * isPrefillText flag, and the String one below sets the text that getPrefillText returns.
         */
        public void setPrefillText(Boolean prefillText) {
            isPrefillText = prefillText;
        }

        public void setPrefillText(String prefillText) {
            this.prefillText = prefillText;
        }

        public String getFieldFormat() {
            return fieldFormat;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getFormatRule() {
            return formatRule;
        }

        public String getFormatStore() {
            return formatStore;
        }

        public int getId() {
            return id;
        }

        public String getInputKeyOption() {
            return inputKeyOption;
        }

        public Boolean getIsAddable() {
            return isAddable;
        }

        public Boolean getIsMultipleChoice() {
            return isMultipleChoice;
        }

        public Boolean getIsPrefillText() {
            return isPrefillText;
        }

        public Boolean getIsRequired() {
            return isRequired;
        }

        public Boolean getIsViewOnly() {
            return isViewOnly;
        }

        public Boolean getIsVisible() {
            return isVisible;
        }

        /**
         * Unlike the other flag getters, the getter for isSecure has no get prefix.
         */
        public Boolean isSecure() {
           return isSecure;
        }

        public Integer getMaxLength() {
            return maxLength;
        }

        public String getMetaKey() {
            return metaKey;
        }

        public String getMetaValue() {
            return metaValue;
        }

        public Integer getMinLength() {
            return minLength;
        }

        public Option[] getOptions() {
            return options;
        }

        /**
         * Mapping null to an empty string means callers always get a non-null string; a value that
         * was set, empty or not, is returned as it is.
         */
        public String getPlaceholderText() {
            if(placeholderText == null){
                return "";
            }
            return placeholderText;
        }

        public String getPrefillText() {
            return prefillText;
        }

        public String getTextPresentationFormat() {
            return textPresentationFormat;
        }

        public String getTooltip() {
            return tooltip;
        }

        public void setAddable(Boolean addable) {
            isAddable = addable;
        }

        public void setFieldFormat(String fieldFormat) {
            this.fieldFormat = fieldFormat;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setFormatRule(String formatRule) {
            this.formatRule = formatRule;
        }

        public void setFormatStore(String formatStore) {
            this.formatStore = formatStore;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInputKeyOption(String inputKeyOption) {
            this.inputKeyOption = inputKeyOption;
        }

        public void setMaxLength(Integer maxLength) {
            this.maxLength = maxLength;
        }

        public void setMetaKey(String metaKey) {
            this.metaKey = metaKey;
        }

        public void setMetaValue(String metaValue) {
            this.metaValue = metaValue;
        }

        public void setMinLength(Integer minLength) {
            this.minLength = minLength;
        }

        public void setMultipleChoice(Boolean multipleChoice) {
            isMultipleChoice = multipleChoice;
        }

        public void setOptions(Option[] options) {
            this.options = options;
        }

        public void setPlaceholderText(String placeholderText) {
            this.placeholderText = placeholderText;
        }

        public void setRequired(Boolean required) {
            isRequired = required;
        }

        public void setSecure(Boolean secure) {
            isSecure = secure;
        }

        public void setTextPresentationFormat(String textPresentationFormat) {
            this.textPresentationFormat = textPresentationFormat;
        }

        public void setTooltip(String tooltip) {
            this.tooltip = tooltip;
        }

        public void setViewOnly(Boolean viewOnly) {
            isViewOnly = viewOnly;
        }

        public void setVisible(Boolean visible) {
            isVisible = visible;
        }
    }

    /**
     * One selectable choice of an InputField, pairing a label with a value; it exposes only
     * getters.
     */
    public class Option {
        String label;
        String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returning the label means any string conversion of an Option, such as concatenation or a
         * list that calls toString, shows the label; a null label gives null.
         */
        @Override
        public String toString() {
            return this.label;
        }
    }
}
