/*
 * Defines a wallet tile whose title and image come from resources. It counts as enabled only when
 * three TileManager checks all pass: push provisioning is on for this context, the app is
 * installed, and the wallet is enabled.
 */
package com.beltera.mcs.views.tiles;

import com.beltera.mcs.R;

public class TileAddToWallet extends Tile {
    private boolean isPushProvisionEnabled() {
        return TileManager.getInstance().isPushProvisionEnabled(mContext);
    }

    @Override
    public Tile init() {
        setTitle(mContext.getString(R.string.tile_add_Card_to_wallet_title));
        setImage(R.drawable.tile_google_pay);
        return this;
    }

    public boolean isAppInstalled() {
        return TileManager.getInstance().isAppInstalled(mContext);
    }

    @Override
    public boolean isEnable() {
        // && short-circuits, so the install and wallet checks run only when each earlier check
        // passed.
        return isPushProvisionEnabled() && isAppInstalled() && TileManager.getInstance().isWalletEnabled();
    }
}
