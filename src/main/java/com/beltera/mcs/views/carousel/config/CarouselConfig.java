/*
 * Gson model for carousel configuration: carousel items, a maximum display count and a list of
 * priority strings, each read and replaced through plain accessors. @Expose keeps all three fields
 * when Gson filters by exposure. A key absent from the JSON leaves its list or the Integer null,
 * so readers must check for null.
 */
package com.beltera.mcs.views.carousel.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarouselConfig {

    @SerializedName("carouselItems")
    @Expose
    private List<CarouselItem> carouselItems = null;
    @SerializedName("maxDisplableCount")
    @Expose
    private Integer maxDisplableCount;
    @SerializedName("priority")
    @Expose
    private List<String> priority = null;

    public List<CarouselItem> getCarouselItems() {
        return carouselItems;
    }

    public void setCarouselItems(List<CarouselItem> carouselItems) {
        this.carouselItems = carouselItems;
    }

    public Integer getMaxDisplableCount() {
        return maxDisplableCount;
    }

    public void setMaxDisplableCount(Integer maxDisplableCount) {
        this.maxDisplableCount = maxDisplableCount;
    }

    public List<String> getPriority() {
        return priority;
    }

    public void setPriority(List<String> priority) {
        this.priority = priority;
    }
}
