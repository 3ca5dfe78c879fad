/*
 * Supplies ViewPager pages for a list of carousel tiles, inflating one carousel_item view per
 * position and passing taps to an optional listener. instantiateItem reads the tile through
 * getItemAt, fills in the icon and the text, sets an accessibility description built from the
 * position and the total count, and adds the page to the container. destroyItem removes that page
 * again. Because getItemPosition reports POSITION_NONE, each setItems call makes the pager rebuild
 * its pages instead of reusing them.
 */
package com.beltera.mcs.views.carousel;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.beltera.mcs.R;
import com.beltera.mcs.views.carousel.tiles.CarouselTiles;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.List;


public class CarouselPagerAdapter extends PagerAdapter {

    public interface OnClickListener {
        void onClick(View v, CarouselTiles item, int position);
    }

    /**
     * Never null after construction, because a null list is replaced by an empty one and setItems
     * ignores null.
     */
    private List<CarouselTiles> items;
    private Context context;
    private OnClickListener clickListener;

    /**
     * The listener is optional; with none registered, a tap does nothing.
     */
    private void notifyTileClicked(CarouselTiles item, int position, View view) {
        if (clickListener != null) {
            clickListener.onClick(view, item, position);
        }
    }

    /**
     * A tile whose image id is 0 keeps the layout's default icon and tint. Otherwise the resource
     * is set, and any background drawable is tinted with the app icon colour.
     */
    private void loadTileImage(int position, final ImageView icon, CarouselTiles item) {
        if (item.getImage() == 0) return;
        icon.setImageResource(items.get(position).getImage());
        if (icon.getBackground() != null) {
            icon.getBackground().setTint(ContextCompat.getColor(context, R.color.color_app_icon_image));
        }
    }


    /**
     * Only reached when the subtitle is non-empty. For a tile whose name matches one special
     * value, title and subtitle are joined on one line and the info line is hidden, so "Score" and
     * "Today" become "Score Today". Every other tile shows them on separate lines.
     */
    private void bindTileText(TextView txtName, TextView txtInfo, CarouselTiles item) {
        if (item.getName().equalsIgnoreCase(StringDecryptor.decrypt(76, ""))) {

            txtName.setText(item.getTitle() + " " + item.getSubTitle());
            txtInfo.setVisibility(View.GONE);

        } else {

            txtName.setText(item.getTitle());
            txtInfo.setText(item.getSubTitle());
            txtInfo.setVisibility(View.VISIBLE);

        }
    }


    /**
     * The context is kept and reused for layout inflation and colour lookups on every page.
     */
    public CarouselPagerAdapter(List<CarouselTiles> items, Context context, OnClickListener clickListener) {
        this.items = items;
        if (this.items == null) this.items = new ArrayList<>();
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * The object is the view that instantiateItem returned, so it can be removed directly.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        try {
            container.removeView((View) object);
        } catch (CarouselPagerAdapter$ArrayOutOfBoundsException ignored) { }
    }

    @Override
    public int getCount() {
        try {
            return items != null ? items.size() : 0;
        } catch (CarouselPagerAdapter$ArrayOutOfBoundsException ignored) {
        }
        return 0;
    }

    /**
     * Returns null instead of throwing for an out-of-range position, and instantiateItem treats
     * null as a missing tile.
     */
    public CarouselTiles getItemAt(int position) {
        try {
            return items.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged destroy and recreate each page, so a changed tile
     * list shows up at once.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        Context context = this.context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.carousel_item, container, false);
        ImageView icon = inflate.findViewById(R.id.icon);
        TextView txtName = inflate.findViewById(R.id.carouselTxtTitle);
        TextView txtInfo = inflate.findViewById(R.id.carouselTxtSubTitle);

        CarouselTiles item = getItemAt(position);

        if (item != null) {
            if ((Integer.parseInt("0") == 0)) {
                loadTileImage(position, icon, item);
            }
            // Without a subtitle only the title line is used, and it is hidden as well when the
            // title is empty.
            if (TextUtils.isEmpty(item.getSubTitle())) {
                txtInfo.setVisibility(View.GONE);

                if (TextUtils.isEmpty(item.getTitle())) {
                    txtName.setVisibility(View.GONE);
                } else {
                    txtName.setText(item.getTitle());
                }
            } else {
                bindTileText(txtName, txtInfo, item);
            }
            // The position is passed 1-based together with the total, so the first of three tiles
            // passes (1, 3).
            inflate.setContentDescription(item.getTalkBack(position + 1, getCount()));
            if ((Integer.parseInt("0") == 0)) {
                // The lambda captures this tile and position, so the listener receives the tile
                // that was bound when the page was created.
                inflate.setOnClickListener((v) -> notifyTileClicked(item, position, v));
            }

            // The same view is returned, so isViewFromObject can match the page by equality.
            container.addView(inflate, 0);
        } else {
            // With no tile at this position, the inflated view is returned without being added to
            // the container.
            container.removeView(inflate);
        }
        return inflate;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        try {
            return view.equals(object);
        } catch (CarouselPagerAdapter$ArrayOutOfBoundsException ignored) {
        }

        return false;
    }

    /**
     * A null list keeps the current tiles, but the pager is still told to refresh.
     */
    public void setItems(List<CarouselTiles> items) {
        if (items != null) {
            this.items = items;
        }
        notifyDataSetChanged();
    }
}
