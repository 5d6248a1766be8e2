// Stand-in for the Mapbox SDK (a map renderer, not rebuilt here): keeps the access token the app starts it with.
package com.mapbox.mapboxsdk;

import android.content.Context;

public class MapboxAccountManager {

  private static MapboxAccountManager instance;
  private final String accessToken;
  private final Context applicationContext;

  private MapboxAccountManager(Context context, String accessToken) {
    this.applicationContext = context.getApplicationContext();
    this.accessToken = accessToken;
  }

  public static MapboxAccountManager start(Context context, String accessToken) {
    instance = new MapboxAccountManager(context, accessToken);
    return instance;
  }

  public static MapboxAccountManager getInstance() {
    if (instance == null) {
      throw new IllegalStateException("MapboxAccountManager.start() was not called");
    }
    return instance;
  }

  public String getAccessToken() {
    return accessToken;
  }
}
