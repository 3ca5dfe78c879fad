/*
 * Defines a card activation tile with a resource title and image, enabled only while the shared
 * TileManager says the card is not active.
 */
package com.beltera.mcs.views.tiles;

import com.beltera.mcs.R;

public class TileActivateCard extends Tile {
    @Override
    public Tile init() {
        setTitle(mContext.getString(R.string.tile_activate_card_title));
        setImage(R.drawable.tile_activate_card);
        return this;
    }

    @Override
    public boolean isEnable() {
        // Negates the card-active flag, so the tile is enabled until the card is activated and
        // disabled afterwards.
        return !TileManager.getInstance().isCardActive();
    }
}
