/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps needs Google Play services,
 * which this host lacks): a new camera target, with a new zoom or null to keep the zoom.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
