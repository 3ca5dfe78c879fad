package com.beltera.mcs.views.usermgmt;

/**
 * One line of the password guidelines: its text, and the rule (a regex) that a typed password
 * satisfies or not. A line that is not selectable is only shown.
 */
public class GuideLine {
    private final String text;
    private final String regex;
    private final boolean selectable;
    private boolean regexSatisfied;

    public GuideLine(String text, String regex, boolean selectable) {
        this.text = text;
        this.regex = regex;
        this.selectable = selectable;
    }

    public String getText() {
        return text;
    }

    public String getRegex() {
        return regex;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isRegexSatisfied() {
        return regexSatisfied;
    }

    public void setRegexSatisfied(boolean regexSatisfied) {
        this.regexSatisfied = regexSatisfied;
    }
}
