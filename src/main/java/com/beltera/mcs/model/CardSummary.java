package com.beltera.mcs.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * What a card's screens show of it: the masked number, the holder and the card type of its group.
 */
public class CardSummary implements Serializable {

    private String crdNoMask;
    private String cardHolderName;
    private String cardType;
    private String groupId;

    public String getCrdNoMask() {
        return crdNoMask;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CardSummary)) {
            return false;
        }
        CardSummary that = (CardSummary) o;
        return Objects.equals(crdNoMask, that.crdNoMask) && Objects.equals(cardHolderName, that.cardHolderName)
                && Objects.equals(cardType, that.cardType) && Objects.equals(groupId, that.groupId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(crdNoMask, cardHolderName, cardType, groupId);
    }
}
