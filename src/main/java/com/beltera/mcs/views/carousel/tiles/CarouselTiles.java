package com.beltera.mcs.views.carousel.tiles;

import android.content.Context;

import com.beltera.mcs.R;
import com.beltera.mcs.logger.MCSLogger;

/**
 * A tile of the card carousel: its image, title and subtitle, whether it shows, and its tap.
 */
public abstract class CarouselTiles {

    protected Context mContext;
    protected final MCSLogger logger = new MCSLogger();
    protected String name;

    private int image;
    private String title;
    private String subTitle;

    public String getName() {
        return name == null ? getClass().getSimpleName() : name;
    }

    public int getImage() {
        return image;
    }

    protected void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    protected void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    protected void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * What a screen reader says of the tile: its title and its place among the tiles.
     */
    public String getTalkBack(int position, int count) {
        return mContext.getString(R.string.carousel_tile_talkback, title, position, count);
    }

    public abstract CarouselTiles init();

    public abstract boolean isEnable();

    public abstract void onTileClick(int position);
}
