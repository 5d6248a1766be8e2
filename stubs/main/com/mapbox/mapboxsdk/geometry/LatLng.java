// Stand-in for the Mapbox SDK (a map renderer, not rebuilt here): a geographic point.
package com.mapbox.mapboxsdk.geometry;

public class LatLng {

  private final double latitude;
  private final double longitude;

  public LatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }
}
