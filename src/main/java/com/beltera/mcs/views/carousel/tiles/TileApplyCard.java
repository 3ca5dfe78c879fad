package com.beltera.mcs.views.carousel.tiles;

import android.content.Context;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;

public class TileApplyCard extends CarouselTiles {

    public TileApplyCard(){ super(); }

    /**
     * Whether the DCS card issuance journey is enabled
     */
    private boolean isDcsEnabled(Context context){
        return DcsManager.getInstance().isDcsJourneyEnabled(context);
    }

    /**
     * This is initializing the carousel elements
     */
    @Override
    public CarouselTiles init() {
        // mContext must be set before init runs, because the title and subtitle are read from its
        // resources.
        setImage(R.drawable.tile_applycard);
        setTitle(mContext.getString(R.string.dcs_apply_for_new_card_title_text));
        setSubTitle(mContext.getString(R.string.dcs_apply_for_new_card_sub_title_text));
        return this;
    }

    /**
     * This is to let the carousel know whether the view has to be visible or not
     */
    @Override
    public boolean isEnable() {
        // Asks DcsManager on every call, so visibility follows the current DCS journey state
        // rather than a cached value.
        return isDcsEnabled(mContext);
    }

    /**
     * This is the onclick listener for the tile
     * @param position: this is the element position in the carousel
     */
    @Override
    public void onTileClick(int position) {
        // A tap only logs the class and tile name; nothing is launched from here.
        logger.debug(this.getClass().getName(),name);
    }
}
