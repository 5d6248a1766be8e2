// Stand-in for the Mapbox SDK (a map renderer, not rebuilt here): told when a MapView's map can be used.
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {

  void onMapReady(MapboxMap mapboxMap);
}
