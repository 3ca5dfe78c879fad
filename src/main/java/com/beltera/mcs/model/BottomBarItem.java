/*
 * Mutable data for one bottom bar menu entry: an id, a label, an icon, an action string, an
 * attached object and a content description.
 */
package com.beltera.mcs.model;

import android.graphics.drawable.Drawable;

/**
 * This object represent a new menu Item in the BottomBar.
 */

public class BottomBarItem {

    /**
     * The fields are package-private, so code in this package can read them without the getters.
     */
    int id;
    String label;
    Drawable iconImage;
    /**
     * Free-form action string carried with the item; this class does not interpret it.
     */
    String action;
    /**
     * Untyped payload; callers must cast it back to whatever type they stored.
     */
    Object object;
    String contentDescription;

    /**
     * Leaves id at 0 and every reference field null until the setters run.
     */
    public BottomBarItem(){

    }
    /**
     * The parameter names differ from the fields: icon fills iconImage, obj fills object, and
     * description fills contentDescription.
     */
    public BottomBarItem(int id, String label, Drawable icon, String action, Object obj, String description ) {
        this.id = id;
        this.label = label;
        this.iconImage = icon;
        this.action = action;
        this.object = obj;
        this.contentDescription = description;
    }

    public String getAction() {
        return action;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public Drawable getIconImage() {
        return iconImage;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Object getObject() {
        return object;
    }

    public void setAction(String action) {
        try {
            this.action = action;
        } catch (Exception e) {    }
    }

    public void setContentDescription(String contentDescription) {
        try {
            this.contentDescription = contentDescription;
        } catch (Exception e) {    }
    }

    public void setIconImage(Drawable iconImage) {
        try {
            this.iconImage = iconImage;
        } catch (Exception e) {    }
    }

    public void setId(int id) {
        try {
            this.id = id;
        } catch (Exception e) {    }
    }

    public void setLabel(String label) {
        try {
            this.label = label;
        } catch (Exception e) {    }
    }

    public void setObject(Object object) {
        try {
            this.object = object;
        } catch (Exception e) {    }
    }
}
