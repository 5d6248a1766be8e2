// Stand-in for the Mapbox SDK (a map renderer, not rebuilt here): the map's camera, markers and location state, drawn by nothing.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapboxMap {

  public interface OnMapClickListener {
    void onMapClick(LatLng point);
  }

  private final Context context;
  private final UiSettings uiSettings = new UiSettings();
  private final List<MarkerOptions> markers = new ArrayList<>();
  private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).build();
  private OnMapClickListener onMapClickListener;
  private boolean myLocationEnabled;

  MapboxMap(Context context) {
    this.context = context;
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public void setMyLocationEnabled(boolean enabled) {
    myLocationEnabled = enabled;
  }

  /**
   * The device's last known location while my-location is enabled, else null.
   */
  public Location getMyLocation() {
    if (!myLocationEnabled) {
      return null;
    }
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    try {
      Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
      return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    } catch (SecurityException | IllegalArgumentException e) {
      return null;
    }
  }

  public void setOnMapClickListener(OnMapClickListener listener) {
    onMapClickListener = listener;
  }

  /**
   * A tap on the map view: with nothing drawn, the tapped point is the camera's target.
   */
  void click() {
    if (onMapClickListener != null && cameraPosition.target != null) {
      onMapClickListener.onMapClick(cameraPosition.target);
    }
  }

  public void clear() {
    markers.clear();
  }

  public void addMarker(MarkerOptions markerOptions) {
    markers.add(markerOptions);
  }

  public void setCameraPosition(CameraPosition position) {
    cameraPosition = position;
  }

  public void animateCamera(CameraUpdate update, int durationMs) {
    cameraPosition = update.getCameraPosition();
  }
}
