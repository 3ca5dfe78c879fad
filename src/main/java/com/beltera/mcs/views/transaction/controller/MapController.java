package com.beltera.mcs.views.transaction.controller;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.beltera.mcs.R;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.views.transaction.custom.CustomStreetViewFragment;
import com.beltera.mcs.views.transaction.custom.MapViewFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The map of a transaction's page: the merchant's place on a map, or in street view, shown in
 * the page's map container.
 */
public class MapController {

    public enum MapViewType {
        MAP, STREET
    }

    public interface OnStreetViewAvailable {
        void canShowStreetView(boolean canShow);
    }

    /**
     * Told while the user touches the map, so the page stops scrolling under it, and whether
     * the merchant's marker is out of view, so the page offers to move back to it.
     */
    public interface OnMarkerVisibilityListener {
        void interceptScrolling(boolean intercept);

        void shouldDisplayMoveToLocationButton(boolean shouldDisplay);
    }

    static final float ZOOM = 15f;

    private final View headerContainer;
    private final View mapContainer;
    private final Context context;
    private final FragmentManager fragmentManager;
    private final MapViewFragment map = new MapViewFragment();
    private CustomStreetViewFragment streetView;
    private OnStreetViewAvailable streetViewListener;
    private OnMarkerVisibilityListener markerVisibilityListener;
    private MapViewType activeViewType = MapViewType.MAP;
    private GoogleMap googleMap;
    private LatLng position;

    public MapController(View headerContainer, View mapContainer, Context context, FragmentManager fragmentManager) {
        this.headerContainer = headerContainer;
        this.mapContainer = mapContainer;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public void addListner(OnStreetViewAvailable listener) {
        streetViewListener = listener;
    }

    public void setMarkerVisibilityListener(OnMarkerVisibilityListener listener) {
        markerVisibilityListener = listener;
    }

    /** Shows the map when the transaction has the merchant's place, else hides the map. */
    public void validateMerchant(OndotTransaction transaction) {
        try {
            position = new LatLng(Double.parseDouble(transaction.getTransactionLatitude()),
                    Double.parseDouble(transaction.getTransactionLongitude()));
        } catch (NumberFormatException | NullPointerException e) {
            position = null;
        }
        mapContainer.setVisibility(position == null ? View.GONE : View.VISIBLE);
        if (position != null) {
            processMap(MapViewType.MAP);
        }
        if (streetViewListener != null) {
            streetViewListener.canShowStreetView(position != null);
        }
    }

    public MapViewFragment getMap() {
        return map;
    }

    public MapViewType getActiveViewType() {
        return activeViewType;
    }

    public void setView(MapViewType type) {
        activeViewType = type;
    }

    /** Shows the merchant's place in the given view. */
    public void processMap(MapViewType type) {
        setView(type);
        if (type == MapViewType.MAP) {
            fragmentManager.beginTransaction().replace(mapContainer.getId(), map).commitAllowingStateLoss();
            map.setListener(touched -> interceptScrolling());
            map.getMapAsync(readyMap -> {
                googleMap = readyMap;
                googleMap.addMarker(new MarkerOptions().position(position));
                googleMap.setOnCameraMoveStartedListener(reason -> {
                    if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE && markerVisibilityListener != null) {
                        markerVisibilityListener.shouldDisplayMoveToLocationButton(true);
                    }
                });
                moveCameraToPosition();
            });
        } else {
            if (streetView == null) {
                streetView = CustomStreetViewFragment.newInstance();
            }
            // at once, so the page's panorama is there to be given the merchant's place
            fragmentManager.beginTransaction().replace(mapContainer.getId(), streetView).commitNowAllowingStateLoss();
            streetView.getStreetView().getStreetViewPanoramaAsync(panorama -> panorama.setPosition(position));
        }
        headerContainer.setContentDescription(context.getString(R.string.app_google_map_description));
    }

    public void moveCameraToPosition() {
        if (googleMap != null && position != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM));
            if (markerVisibilityListener != null) {
                markerVisibilityListener.shouldDisplayMoveToLocationButton(false);
            }
        }
    }

    private void interceptScrolling() {
        if (markerVisibilityListener != null) {
            markerVisibilityListener.interceptScrolling(true);
        }
    }
}
