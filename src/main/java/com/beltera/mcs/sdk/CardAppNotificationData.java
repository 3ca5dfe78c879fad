package com.beltera.mcs.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A card app notification's data, handed back to the card app when the user opens it.
 */
public class CardAppNotificationData implements Serializable {

    private final HashMap<String, String> data;

    public CardAppNotificationData(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public Map<String, String> getData() {
        return data;
    }
}
