package com.q2.app.core.models;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * One entry of the page's menu, read by Gson.
 */
public class DrawerItem {
    private String title;
    private String route;
    private int unreadCount;
    private ArrayList<Object> interrupts;
    private int nodeId;
    private int parentNodeId;
    private int vendorId;

    public String getTitle() {
        return title;
    }

    public String getRoute() {
        return route;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public ArrayList<Object> getInterrupts() {
        return interrupts;
    }

    public int getNodeId() {
        return nodeId;
    }

    public int getParentNodeId() {
        return parentNodeId;
    }

    public int getVendorId() {
        return vendorId;
    }

    public String getItemAsJsonString(Context context) {
        return new Gson().toJson(this);
    }
}
