package com.beltera.mcs.assets;

import android.content.Context;

import com.beltera.mcs.constants.AssetsCategoryConstants;
import com.beltera.mcs.dynamicworkflow.data.AssetsInstance;

import java.util.Map;

/**
 * The workflow engine's view of the FI's assets.
 */
public class AssetsInstanceImpl implements AssetsInstance {

    private final Context context;
    private final AssetsSingleton assets;

    public AssetsInstanceImpl(Context context, AssetsSingleton assets) {
        this.context = context;
        this.assets = assets;
    }

    @Override
    public Map<String, Object> getStates(String key) {
        return assets.getAssetsForCategory(context, AssetsCategoryConstants.ASSET_CATEGORY_STATE_MACHINE_LABEL, key, null);
    }

    @Override
    public Map<String, Object> getStateParameters(String key) {
        return assets.getAssetsForCategory(context, AssetsCategoryConstants.ASSET_CATEGORY_STATE_MACHINE, key, null);
    }

    @Override
    public Object getCrdSummary(String cardId, String key) {
        return assets.getAssetsForCategory(context, key, cardId, null);
    }

    @Override
    public Map<String, Object> getAssetsByCategory(String category, String key) {
        return assets.getAssetsForCategory(context, category, key, null);
    }
}
