package com.q2.app.core.models;

public class DynamicItem {
    public String action;
    public String title;
    public String path;
}
