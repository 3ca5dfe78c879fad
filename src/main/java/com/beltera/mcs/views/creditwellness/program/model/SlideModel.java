/*
 * Holds one slide's image resource id and text. The image URL has no constructor argument or
 * setter, so it keeps its initial value, and only the resource id can change after construction.
 */
package com.beltera.mcs.views.creditwellness.program.model;

public class SlideModel {
    private int imageResId;
    private String imageUrl = "";
    private String text;

    public SlideModel(int imageResId, String text) {
        this.imageResId = imageResId;
        this.text = text;
    }

    public int getImageResId() {
        return imageResId;
    }
    public String getImageUrl(){
        return imageUrl;
    }
    public String getText() {
        return text;
    }

    public void setImageResId(int imageResId) {
        try {
            this.imageResId = imageResId;
        } catch (SlideModel$ArrayOutOfBoundsException e) {
        }
    }
}
