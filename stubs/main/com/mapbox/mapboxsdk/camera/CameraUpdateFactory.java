// Stand-in for the Mapbox SDK (a map renderer, not rebuilt here): builds camera moves.
package com.mapbox.mapboxsdk.camera;

public final class CameraUpdateFactory {

  private CameraUpdateFactory() {
  }

  public static CameraUpdate newCameraPosition(CameraPosition position) {
    return new CameraUpdate(position);
  }
}
