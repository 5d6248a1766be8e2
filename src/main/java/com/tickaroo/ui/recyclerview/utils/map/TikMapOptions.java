/*
 * Holds the settings for one static map image: center coordinates as strings, map style, zoom,
 * optional marker coordinates and a latitude offset for the marker. The constructor adjusts the
 * requested zoom to the device's orientation, density and screen size before storing it, so
 * getZoomlevel returns the adjusted value. getDefaultForDisplay derives the offset from that
 * adjusted zoom, so it has to run after construction.
 */
package com.tickaroo.ui.recyclerview.utils.map;

import android.content.Context;

import com.tickaroo.tiklib.display.TikDisplayUtils;
import com.tickaroo.tiklib.string.TikStringUtils;

/**
 * Provides Options for TikMap.
 */
public class TikMapOptions {

    public static final String MAPTYPE_STREET = "mapbox.streets";
    public static final String MAPTYPE_SATELLITE = "mapbox.satellite";

    public static final int ZOOM_DEFAULT_DISPLAY = 16;
    public static final int ZOOM_SELECTION_MARKER = 14;

    public static final int ZOOM_SELECTION_INITIAL = 4;

    private String latitude;
    private String longitude;
    private String markerLatitude;
    private String markerLongitutde;
    private String maptype;
    /**
     * Set to the screen-adjusted value by the constructor; setZoomlevel stores its argument
     * without adjustment.
     */
    private int zoomlevel;
    /**
     * Subtracted from the center latitude when the pin is drawn; it stays 0 unless a setter or
     * getDefaultForDisplay sets it.
     */
    private float latExtra;

    public TikMapOptions(String latitude, String longitude, String maptype, int zoomlevel, Context ctx) {

        this.latitude = latitude;
        this.longitude = longitude;
        this.maptype = maptype;
        this.zoomlevel = TikMapsUtil.getIntelligentZoomForScreenOptions(zoomlevel,
                TikDisplayUtils.getOrientationIdentifier(ctx),
                TikDisplayUtils.getScreenResolutionIdentifier(ctx),
                TikDisplayUtils.getScreenSizeIdentifier(ctx));

    }

    /**
     * No marker coordinates are set here, so displayMarker returns false and the map URL gets no
     * pin.
     */
    public static TikMapOptions getDefaultForSelection(String latitude, String longitude, int zoomLevel, Context ctx) {

        return new TikMapOptions(latitude, longitude, MAPTYPE_STREET, zoomLevel, ctx);

    }

    public static TikMapOptions getDefaultForDisplay(String latitude, String longitude, Context ctx) {

        // A requested 16 in landscape on an xxhdpi screen is stored as 14, and the offset below
        // becomes 14 * 0.1 * 0.0005 = 0.0007.
        TikMapOptions returnValue = new TikMapOptions(latitude, longitude, MAPTYPE_SATELLITE, ZOOM_DEFAULT_DISPLAY, ctx);

        returnValue.setMarkerLatitude(latitude);
        returnValue.setMarkerLongitutde(longitude);

        // offset the marker latitude so the marker appears centered in the map
        returnValue.setLatExtra(TikMapsUtil.getLatExtra(returnValue.getZoomlevel(), 0.1f));

        return returnValue;
    }

    public void setLatExtra(float latExtra) {
        this.latExtra = latExtra;
    }

    public float getLatExtra() {
        return latExtra;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMarkerLatitude(String markerLatitude) {
        this.markerLatitude = markerLatitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setMarkerLongitutde(String markerLongitutde) {
        this.markerLongitutde = markerLongitutde;
    }

    public String getMarkerLatitude() {
        return markerLatitude;
    }

    public String getMarkerLongitutde() {
        return markerLongitutde;
    }

    public void setMaptype(String maptype) {
        this.maptype = maptype;
    }

    public void setZoomlevel(int zoomlevel) {
        this.zoomlevel = zoomlevel;
    }

    public String getMaptype() {
        return maptype;
    }

    public int getZoomlevel() {
        return zoomlevel;
    }

    /**
     * True only when both marker strings are non-empty; if either is missing, the pin segment is
     * left out of the URL.
     */
    public boolean displayMarker() {
        return TikStringUtils.isNotEmpty(markerLatitude) && TikStringUtils.isNotEmpty(markerLongitutde);
    }
}
