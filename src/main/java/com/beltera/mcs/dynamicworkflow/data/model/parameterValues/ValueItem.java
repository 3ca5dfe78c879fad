/*
 * Serializable holder for one entry in a workflow parameter list. It carries a key, display label
 * and subtitle, plus a value with optional input rules (regex, minimum, input type, symbol, error
 * text). It also holds selection and display flags, a display order, an optional value and eight
 * loose string slots. Fields are reached only through plain getters and setters, and every setter
 * wraps its assignment in a try that discards ValueItem$IOException. The KEY_ constants are string
 * names only; nothing in this class reads them.
 */
package com.beltera.mcs.dynamicworkflow.data.model.parameterValues;

import java.io.Serializable;

public class ValueItem implements Serializable {

    /**
     * Several constants match a field here (key, displayLabel, value, regex, symbol, minValue),
     * while others such as accountNumber, routingNumber or firstName have no field in this class.
     */
    public static final String KEY_ACCOUNT_MASK_NO = "accountNumberMask";
    public static final String KEY_ACCOUNT_NUMBER = "accountNumber";
    public static final String KEY_DISPLAY_LABEL = "displayLabel";
    public static final String KEY_NAME_ON_ACCOUNT = "nameOnAccount";
    public static final String KEY_DISPLAY_ORDER = "displayOrder";
    public static final String KEY_DISPLAY_VALUE = "displayValue";
    public static final String KEY_FINANCIAL_NAME = "financialInstitution";
    public static final String KEY_FIRST_NAME = "firstName";
    public static final String KEY_INPUT_TYPE = "inputType";
    /**
     * Names the isSelected property by its bean name, without the is prefix.
     */
    public static final String KEY_IS_SELECTED = "selected";
    public static final String KEY_LAST_NAME = "lastName";
    /**
     * Holds "key", matching the key field rather than displayLabel.
     */
    public static final String KEY_LABEL = "key";
    public static final String KEY_MIN_VALUE = "minValue";
    public static final String KEY_NICK_NAME = "nickName";
    public static final String KEY_REGEX = "regex";
    public static final String KEY_ROUTING_NUMBER = "routingNumber";
    public static final String KEY_SELECTABLE = "selectable";
    public static final String KEY_SUB_TITLE = "subTitle";
    public static final String KEY_SYMBOL = "symbol";
    /**
     * Bean name of the isUserInputAllowed field, without the is prefix.
     */
    public static final String KEY_USER_INPUT_ALLOWED = "userInputAllowed";
    public static final String KEY_VALUE = "value";

    /**
     * Package-private, unlike the other fields, so classes in this package can set them directly
     * without the setters.
     */
    String strField1;
    String strField2;
    String strField3;
    String strField4;
    String strField5;
    String strField6;
    String strField7;
    String strField8;
    private String key;
    private String displayLabel;
    private String subTitle;
    private boolean isSelected;
    private String value;
    private boolean isUserInputAllowed;
    private String regex;
    private String symbol;
    private String inputError;
    private String minValue;
    private boolean selectable;
    /**
     * A flag rather than text, read through isDisplayValue.
     */
    private boolean displayValue;
    private String inputType;
    private String optionalValue;
    /**
     * Boxed Integer, so it stays null when no order was set; the three-argument constructor
     * autoboxes its int.
     */
    private Integer displayOrder;

    /**
     * Leaves every reference field null and every boolean false.
     */
    public ValueItem() {
    }

    /**
     * Sets only key, label and order; all other fields keep their defaults.
     */
    public ValueItem(String key, String displayLabel, int displayOrder) {
        this.key = key;
        this.displayLabel = displayLabel;
        this.displayOrder = displayOrder;
    }

    public String getDisplayLabel() {
        return this.displayLabel;
    }

    /**
     * May be null, so unboxing it into an int without a check throws NullPointerException.
     */
    public Integer getDisplayOrder() {
        return this.displayOrder;
    }

    public String getInputError() {
        return this.inputError;
    }

    public String getInputType() {
        return this.inputType;
    }

    public String getKey() {
        return this.key;
    }

    public String getMinValue() {
        return this.minValue;
    }

    public String getOptionalValue() {
        return this.optionalValue;
    }

    public String getRegex() {
        return this.regex;
    }

    public String getStrField1() {
        return this.strField1;
    }

    public String getStrField2() {
        return this.strField2;
    }

    public String getStrField3() {
        return this.strField3;
    }

    public String getStrField4() {
        return this.strField4;
    }

    public String getStrField5() {
        return this.strField5;
    }

    public String getStrField6() {
        return this.strField6;
    }

    public String getStrField7() {
        return this.strField7;
    }

    public String getStrField8() {
        return this.strField8;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Reports the displayValue flag; the bean name matches KEY_DISPLAY_VALUE.
     */
    public boolean isDisplayValue() {
        return this.displayValue;
    }

    public boolean isSelectable() {
        return this.selectable;
    }

    /**
     * Read side of the selected property, backed by the isSelected field.
     */
    public boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Read side of the userInputAllowed property, backed by isUserInputAllowed.
     */
    public boolean isUserInputAllowed() {
        return this.isUserInputAllowed;
    }

    /**
     * The catch discards ValueItem$IOException without logging or rethrowing, so the call returns
     * normally either way; the other setters follow the same pattern.
     */
    public void setDisplayLabel(String displayLabel) {
        try {
            this.displayLabel = displayLabel;
        } catch (ValueItem$IOException e) {
        }
    }

    /**
     * Accepts null, clearing any order the constructor set.
     */
    public void setDisplayOrder(Integer displayOrder) {
        try {
            this.displayOrder = displayOrder;
        } catch (ValueItem$IOException e) {
        }
    }

    public void setDisplayValue(boolean displayValue) {
        try {
            this.displayValue = displayValue;
        } catch (ValueItem$IOException e) {
        }
    }

    public void setInputError(String inputError) {
        try {
            this.inputError = inputError;
        } catch (ValueItem$IOException e) {
        }
    }

    public void setInputType(String inputType) {
        try {
            this.inputType = inputType;
        } catch (ValueItem$IOException e) {
        }
    }

    public void setKey(String key) {
        try {
            this.key = key;
        } catch (ValueItem$IOException e) {
        }
    }

    public void setMinValue(String minValue) {
        try {
            this.minValue = minValue;
        } catch (ValueItem$IOException e) {
        }
    }

    public void setOptionalValue(String optionalValue) {
        try {
            this.optionalValue = optionalValue;
        } catch (ValueItem$IOException e) {
        }
    }

    public void setRegex(String regex) {
        try {
            this.regex = regex;
        } catch (ValueItem$IOException e) {
        }
    }

    public void setSelectable(boolean selectable) {
        try {
            this.selectable = selectable;
        } catch (ValueItem$IOException e) {
        }
    }

    /**
     * Writes the isSelected field behind the selected property.
     */
    public void setSelected(boolean isSelected) {
        try {
            this.isSelected = isSelected;
        } catch (ValueItem$IOException e) {
        }
    }

    public void setStrField1(String strField1) {
        try {
            this.strField1 = strField1;
        } catch (ValueItem$IOException e) {
        }
    }

    public void setStrField2(String strField2) {
        try {
            this.strField2 = strField2;
        } catch (ValueItem$IOException e) {
        }
    }

    public void setStrField3(String strField3) {
        try {
            this.strField3 = strField3;
        } catch (ValueItem$IOException e) {
        }
    }

    public void setStrField4(String strField4) {
        try {
            this.strField4 = strField4;
        } catch (ValueItem$IOException e) {
        }
    }

    public void setStrField5(String strField5) {
        try {
            this.strField5 = strField5;
        } catch (ValueItem$IOException e) {
        }
    }

    public void setStrField6(String strField6) {
        try {
            this.strField6 = strField6;
        } catch (ValueItem$IOException e) {
        }
    }

    public void setStrField7(String strField7) {
        try {
            this.strField7 = strField7;
        } catch (ValueItem$IOException e) {
        }
    }

    public void setStrField8(String strField8) {
        try {
            this.strField8 = strField8;
        } catch (ValueItem$IOException e) {
        }
    }

    public void setSubTitle(String subTitle) {
        try {
            this.subTitle = subTitle;
        } catch (ValueItem$IOException e) {
        }
    }

    public void setSymbol(String symbol) {
        try {
            this.symbol = symbol;
        } catch (ValueItem$IOException e) {
        }
    }

    /**
     * Writes isUserInputAllowed; the parameter name drops the is prefix.
     */
    public void setUserInputAllowed(boolean userInputAllowed) {
        try {
            this.isUserInputAllowed = userInputAllowed;
        } catch (ValueItem$IOException e) {
        }
    }

    /**
     * Stores the raw value string; no regex or minValue check runs here.
     */
    public void setValue(String value) {
        try {
            this.value = value;
        } catch (ValueItem$IOException e) {
        }
    }
}
