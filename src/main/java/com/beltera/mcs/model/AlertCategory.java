package com.beltera.mcs.model;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A card's alert category with its alert types, as the card details give it and the save request
 * sends it back.
 */
public class AlertCategory implements Serializable {

    private int bitPosition;
    private boolean enabled;
    private int channelBitmap;
    private boolean expanded;
    private List<AlertType> alertTypeList;

    public int getBitPosition() {
        return bitPosition;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getChannelBitmap() {
        return channelBitmap;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<AlertType> getAlertTypeList() {
        return alertTypeList;
    }

    public boolean hasAlertTypeWithDynamicAttribute() {
        if (alertTypeList != null) {
            for (AlertType alertType : alertTypeList) {
                if (alertType.getDynamicAttribute() != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Categories are equal when what is saved of them is: the position, the switch, the channels
     * and the types (the expanded state is only shown).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlertCategory)) {
            return false;
        }
        AlertCategory that = (AlertCategory) o;
        return bitPosition == that.bitPosition && enabled == that.enabled && channelBitmap == that.channelBitmap
                && Objects.equals(alertTypeList, that.alertTypeList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bitPosition, enabled, channelBitmap, alertTypeList);
    }
}
