/* Stand-in for the Baidu map SDK's MarkerOptions: builds a Marker. */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private final Marker marker = new Marker();

    public MarkerOptions position(LatLng position) {
        marker.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        marker.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        marker.title = title;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        marker.zIndex = zIndex;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        marker.extraInfo = extraInfo;
        return this;
    }

    /**
     * Each build copies the stored fields into a new Marker, so one options object can add several
     * separate markers.
     */
    @Override
    Overlay build() {
        Marker m = new Marker();
        m.position = marker.position;
        m.icon = marker.icon;
        m.title = marker.title;
        m.zIndex = marker.zIndex;
        m.extraInfo = marker.extraInfo;
        return m;
    }
}
