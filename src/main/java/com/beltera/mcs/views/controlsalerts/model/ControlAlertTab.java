/*
 * Pairs a tab title and a tab kind from ControlsAlertsFragment.Type with the ControlAlertData
 * shown under that tab. All three values come from the single constructor and can be replaced by
 * setters. Equality and hashing combine them and delegate to ControlAlertData for the nested
 * settings.
 */
package com.beltera.mcs.views.controlsalerts.model;

import com.beltera.mcs.views.controlsalerts.ControlsAlertsFragment;

import java.util.Objects;

@SuppressWarnings("InnerClassMayBeStatic")
public class ControlAlertTab
{
    /**
     * Controls and alerts data of the tab.
     * @see ControlAlertData
     */
    private ControlAlertData controlAlertData;
    /**
     * Title of the tab.
     */
    private String title;
    /**
     * Kind of tab.
     * @see ControlsAlertsFragment.Type
     */
    private ControlsAlertsFragment.Type type;

    /**
     * Stores the three references as given without null checks; a null data object is allowed and
     * compares equal only to another null.
     */
    public ControlAlertTab(String title, ControlsAlertsFragment.Type type, ControlAlertData controlAlertData)
    {
        this.title = title;
        this.type = type;
        this.controlAlertData = controlAlertData;
    }

    @SuppressWarnings({"SimplifiableIfStatement", "ControlFlowStatementWithoutBraces"})
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof ControlAlertTab))
        {
            return false;
        }
        ControlAlertTab that = (ControlAlertTab) o;
        // The type is compared by reference with !=, while title and data go through
        // Objects.equals, so two tabs with the same title and type but settings differing in
        // alertNone, true against false, are not equal.
        return !(!Objects.equals(getTitle(), that.getTitle()) ||
                getType() != that.getType() ||
                !Objects.equals(getControlAlertData(), that.getControlAlertData()));
    }

    public ControlAlertData getControlAlertData()
    {
        return controlAlertData;
    }

    public String getTitle()
    {
        return title;
    }

    public ControlsAlertsFragment.Type getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values, so any change to the nested data also changes the tab's
        // hash.
        return Objects.hash(getTitle(), getType(), getControlAlertData());
    }

    public void setControlAlertData(ControlAlertData controlAlertData)
    {
        this.controlAlertData = controlAlertData;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setType(ControlsAlertsFragment.Type type) {
        this.type = type;
    }
}
