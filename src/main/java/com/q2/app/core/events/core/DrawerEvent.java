package com.q2.app.core.events.core;

import com.q2.app.core.models.DrawerItem;

import java.util.ArrayList;

/**
 * The native menu: the page adds its items (ADD) and opens or closes it; a chosen item comes back
 * as SELECTED with that item first. The page's "menu" message is read into this by Gson.
 */
public class DrawerEvent {
    public enum Action {
        SELECTED, ADD, OPEN, CLOSE
    }

    private Action action;
    private ArrayList<DrawerItem> drawerItems = new ArrayList<>();

    public DrawerEvent(Action action) {
        this.action = action;
    }

    public DrawerEvent(Action action, ArrayList<DrawerItem> drawerItems) {
        this.action = action;
        this.drawerItems = drawerItems;
    }

    public Action getAction() {
        return action;
    }

    public ArrayList<DrawerItem> getDrawerItems() {
        return drawerItems;
    }
}
