// Stand-in for the Mapbox SDK (a map renderer, not rebuilt here): a camera move to apply to a map.
package com.mapbox.mapboxsdk.camera;

public class CameraUpdate {

  final CameraPosition position;

  CameraUpdate(CameraPosition position) {
    this.position = position;
  }

  public CameraPosition getCameraPosition() {
    return position;
  }
}
