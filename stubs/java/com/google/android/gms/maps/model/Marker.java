/*
 * Stand-in for com.google.android.gms.maps.model.Marker (Google Maps needs Google Play services,
 * which this host lacks): a marker the stand-in map keeps and draws.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
