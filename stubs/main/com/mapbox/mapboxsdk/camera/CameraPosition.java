// Stand-in for the Mapbox SDK (a map renderer, not rebuilt here): where the map's camera looks.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class CameraPosition {

  public final LatLng target;
  public final double zoom;

  CameraPosition(LatLng target, double zoom) {
    this.target = target;
    this.zoom = zoom;
  }

  public static class Builder {

    private LatLng target;
    private double zoom;

    public Builder target(LatLng target) {
      this.target = target;
      return this;
    }

    public Builder zoom(double zoom) {
      this.zoom = zoom;
      return this;
    }

    public CameraPosition build() {
      return new CameraPosition(target, zoom);
    }
  }
}
