package com.beltera.mcs.model;

/**
 * A tip that a screen's "tell me more" shows: a title (may be empty) and its text.
 */
public class Tip {

    private final String title;
    private final String text;

    public Tip(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
