/*
 * Finishes a map camera animation on the location cluster screen, with the same steps whether the
 * animation completes or is cancelled. It restricts the camera target to the listener's bounds,
 * saves the current zoom in the fragment, applies half a level less through the listener, and
 * stores the bounds as the fragment's visible bounds.
 */
package com.beltera.mcs.spendinsights.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

class ClusterCameraCallback implements GoogleMap.CancelableCallback {

    final MySpendLocationClusterFragment.MapLoadedZoomListener listener;

    public ClusterCameraCallback(MySpendLocationClusterFragment.MapLoadedZoomListener listener) {
        this.listener = listener;
    }

    /**
     * Sharing one path means the bounds and zoom are applied even when the animation is
     * interrupted.
     */
    @Override
    public void onFinish() {
        this.finishCameraMove();
    }

    @Override
    public void onCancel() {
        this.finishCameraMove();
    }

    private void finishCameraMove() {
        String debugIdentifier = "0";
        CameraPosition position;
        LatLngBounds bounds;

        GoogleMap cameraUpdate = (Integer.parseInt(debugIdentifier) != 0) ? null :
            MySpendLocationClusterFragment.getClusterManager(this.listener.fragment);
        bounds = (Integer.parseInt(debugIdentifier) != 0) ? null :
            MySpendLocationClusterFragment.MapLoadedZoomListener.getBounds(this.listener).build();

        if(!(Integer.parseInt(debugIdentifier) != 0)) {
            cameraUpdate.setLatLngBoundsForCameraTarget(bounds);

            // Save the current zoom, then apply it half a level further out.
            MySpendLocationClusterFragment.MapLoadedZoomListener listener = this.listener;
            position = (Integer.parseInt(debugIdentifier) != 0) ? null :
                MySpendLocationClusterFragment.getClusterManager(listener.fragment).getCameraPosition();
            float zoomAmount = position.zoom;
            // The zoom is saved first and then read back, so the level applied is the saved one
            // minus 0.5; for example, 14.0 becomes 13.5.
            MySpendLocationClusterFragment.setSavedZoom(listener.fragment, zoomAmount);

            float savedZoom = MySpendLocationClusterFragment.getSavedZoom(this.listener.fragment);
            savedZoom -= 0.5;
            MySpendLocationClusterFragment.MapLoadedZoomListener.applyZoom(this.listener, savedZoom);
        }

        // The bounds are built again from the listener's builder, after the zoom change.
        MySpendLocationClusterFragment.setVisibleBounds(this.listener.fragment,
                MySpendLocationClusterFragment.MapLoadedZoomListener.getBounds(this.listener).build()
        );
    }
}
