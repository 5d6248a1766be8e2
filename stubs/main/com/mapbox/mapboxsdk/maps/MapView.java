// Stand-in for the Mapbox SDK (a map renderer, not rebuilt here): an empty view that hands out its MapboxMap; a tap clicks the map.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

  private final MapboxMap map;
  private String styleUrl;

  public MapView(Context context) {
    this(context, null);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    map = new MapboxMap(context);
    setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        map.click();
      }
    });
  }

  public void setStyleUrl(String styleUrl) {
    this.styleUrl = styleUrl;
  }

  public void onCreate(Bundle savedInstanceState) {
  }

  public void onDestroy() {
  }

  public void getMapAsync(final OnMapReadyCallback callback) {
    post(new Runnable() {
      @Override public void run() {
        callback.onMapReady(map);
      }
    });
  }
}
