/*
 * Builds a tile widget that inflates one image and one label into itself, then lets callers set
 * the name and set the image either from a Tile's drawable resource or from a URL loaded with
 * Picasso. Every constructor funnels into the three-argument one, which calls init to inflate the
 * layout and cache the child views that the setters use. Drawable images are tinted with the app
 * icon colour, except the wallet tile's image, which keeps its own colours.
 */
package com.beltera.mcs.views.tiles;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.beltera.mcs.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;


public class TileView extends LinearLayout {
    private Context context;
    private ImageView tileImage;
    private TextView tileName;

    public TileView(Context context) {
        this(context, null);
    }

    public void setTileImage(Tile tile) {
        this.tileImage.setImageDrawable(ContextCompat.getDrawable(this.context, tile.getImage()));
        // The wallet tile is recognised by its name matching the resource string; returning here
        // skips the tint.
        if (tile.getName().equals(this.context.getString(R.string.tile_add_Card_to_wallet))) {
            return;
        }
        this.tileImage.setColorFilter(ContextCompat.getColor(this.context, R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN);
    }

    public TileView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    public TileView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    public void setTileImage(String str) {
        // Both callbacks are empty, so the outcome of the load changes nothing else in this view.
        Picasso.get().load(str).k(R.drawable.tile_rewards).into(this.tileImage, new Callback() {
            @Override
            public void onError(Exception exc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater from = LayoutInflater.from(context);
        // With attachToRoot true the children are added to this view and inflate returns this
        // view, so the lookups search the new children.
        View inflate = from.inflate(R.layout.tile_item, this, true);
        this.tileImage = inflate.findViewById(R.id.tile_item_image);
        this.tileName = inflate.findViewById(R.id.tile_item_text);
        setFocusable(true);
        setClickable(true);
        // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, so screen readers treat the tile as one focusable
        // item.
        setImportantForAccessibility(1);
        // Width 0 with weight 1 makes tiles in a horizontal row share the width equally; -2 is
        // WRAP_CONTENT height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2);
        layoutParams.weight = 1.0f;
        setLayoutParams(layoutParams);
    }

    public void setTileName(String str) {
        this.tileName.setText(str);
    }
}
