package com.q2.q2_ui_components.widgets.q2ad;

/**
 * One ad of the smart ad script's images, read by Gson, and how long it shows (ms).
 */
public class Q2AdModel {
    public long AdInterval;
}
