package com.beltera.mcs.spendinsights.view;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * The page of where the user spent: the map of the transactions' location clusters. Its camera
 * keeps the clusters' bounds and the zoom it was left at.
 */
public class MySpendLocationClusterFragment extends Fragment {

    private GoogleMap googleMap;
    private float savedZoom;
    private LatLngBounds visibleBounds;

    public static GoogleMap getClusterManager(MySpendLocationClusterFragment fragment) {
        return fragment.googleMap;
    }

    public static void setSavedZoom(MySpendLocationClusterFragment fragment, float zoom) {
        fragment.savedZoom = zoom;
    }

    public static float getSavedZoom(MySpendLocationClusterFragment fragment) {
        return fragment.savedZoom;
    }

    public static void setVisibleBounds(MySpendLocationClusterFragment fragment, LatLngBounds bounds) {
        fragment.visibleBounds = bounds;
    }

    /**
     * Fits the camera to the clusters' bounds once the map has loaded; ClusterCameraCallback then
     * zooms it out a little.
     */
    static class MapLoadedZoomListener {
        final MySpendLocationClusterFragment fragment;
        private final LatLngBounds.Builder bounds;

        MapLoadedZoomListener(MySpendLocationClusterFragment fragment, LatLngBounds.Builder bounds) {
            this.fragment = fragment;
            this.bounds = bounds;
        }

        static LatLngBounds.Builder getBounds(MapLoadedZoomListener listener) {
            return listener.bounds;
        }

        static void applyZoom(MapLoadedZoomListener listener, float zoom) {
            listener.fragment.googleMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        }
    }
}
