package com.q2.app.core.models;

public class DynamicItem {
    public String action;
    public String title;
    public String path;

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
