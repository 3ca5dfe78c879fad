package com.beltera.mcs.dynamicworkflow.core.model;

/**
 * Where a workflow page reference leads: the kind of view (a screen or a pop-up) and its class.
 */
public class Page {
    private final String viewType;
    private final String viewClass;

    public Page(String viewType, String viewClass) {
        this.viewType = viewType;
        this.viewClass = viewClass;
    }

    public String getViewType() {
        return viewType;
    }

    public String getViewClass() {
        return viewClass;
    }
}
