// Stand-in for the Mapbox SDK (a map renderer, not rebuilt here): the gestures and controls a map allows.
package com.mapbox.mapboxsdk.maps;

public class UiSettings {

  private boolean zoomGesturesEnabled;
  private boolean zoomControlsEnabled;
  private boolean rotateGesturesEnabled;
  private boolean tiltGesturesEnabled;

  public void setZoomGesturesEnabled(boolean enabled) {
    zoomGesturesEnabled = enabled;
  }

  public void setZoomControlsEnabled(boolean enabled) {
    zoomControlsEnabled = enabled;
  }

  public void setRotateGesturesEnabled(boolean enabled) {
    rotateGesturesEnabled = enabled;
  }

  public void setTiltGesturesEnabled(boolean enabled) {
    tiltGesturesEnabled = enabled;
  }
}
