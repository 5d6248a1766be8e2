/*
 * Builds static map image URLs from TikMapOptions, loads them into an ImageView through an
 * optional image loader, and builds a geo view intent. It also computes the screen-adjusted zoom
 * and the marker offset that TikMapOptions uses. loadMap waits until the view has a size.
 * buildStaticMapsUrl then joins the base URL, style, optional pin, center and zoom, size, and
 * token in that order. All members are static and keep no state between calls.
 */
package com.tickaroo.ui.recyclerview.utils.map;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.tiklib.display.enums.Orientation;
import com.tickaroo.tiklib.display.enums.ScreenDensity;
import com.tickaroo.tiklib.display.enums.ScreenSize;
import com.tickaroo.tiklib.string.TikStringUtils;

/**
 * Provides functions to handle maps loading etc.
 */
public class TikMapsUtil {

  private static final String LOG_TAG = TikMapsUtil.class.getCanonicalName();

  private static final String BASE_URL = "https://api.mapbox.com/v4/";

  private static final int ZOOM_MIN = 1;
  private static final int ZOOM_MAX = 18;

  private static final float MAP_MAX_SIZE = 1280;

  private static final String MAPBOX_ACCESS_TOKEN = "YOUR_MAPBOX_ACCESS_TOKEN";

  public static final float LAT_EXTRA_DEFAULT = 0.001f;

  private static float MIN_HEIGHT_FOR_MARKER = 240f;
  private static float MIN_WIDTH_FOR_MARKER = 100f;

  private static String PIN_URL_PARAM = "pin-l+F58122";

  private static String buildStaticMapsUrl(int width, int height, TikMapOptions options) {
    String urlWithoutToken = BASE_URL + options.getMaptype() + applyMapOptions(options) + addSize(width, height);

    Log.d(LOG_TAG, "MapUrl: " + urlWithoutToken);

    return urlWithoutToken + addAccessToken();

  }

  private static String addAccessToken() {
    return "?access_token=" + MAPBOX_ACCESS_TOKEN;
  }

  /**
   * Loads a static map into the ImageView using its size, waiting for the next draw if it is not laid out yet.
   */

  public static void loadMap(final ITikImageLoader imageLoader, final ImageView imageView, final TikMapOptions options) {

    int width = imageView.getWidth();
    int height = imageView.getHeight();

    if (width > 0 && height > 0) {

      String mapsUrl = buildStaticMapsUrl(width, height, options);

      loadFromUrl(imageView, mapsUrl, imageLoader);

    } else {

      // The listener checks on each pre-draw until both sides are positive, loads once, then
      // removes itself. Returning true lets the draw go ahead. If the view never gets a size, the
      // listener stays registered.
      imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {

          int width = imageView.getWidth();
          int height = imageView.getHeight();

          if (width > 0 && height > 0) {

            String mapsUrl = buildStaticMapsUrl(width, height, options);

            loadFromUrl(imageView, mapsUrl, imageLoader);

            imageView.getViewTreeObserver().removeOnPreDrawListener(this);
          }

          return true;
        }
      });

    }

  }

  private static void loadFromUrl(ImageView imageView, String mapsUrl, ITikImageLoader imageLoader) {

    // With a null loader nothing is loaded and no error is raised.
    if (imageLoader != null) {

      imageLoader.loadImage(imageView.getContext(), mapsUrl, imageView);

    }

  }


  private static String applyMapOptions(TikMapOptions options) {

    //order is important !!!

    String returnValue = "";

    if (options.displayMarker()) {
      // The pin uses the center longitude and the offset center latitude. The marker fields only
      // decide whether the pin is shown.
      returnValue += "/" + PIN_URL_PARAM + "(" + getCoordinateString(options.getLongitude(), getLatitudeWithLatExtra(options)) + ")";
    }


    returnValue += "/" + getCoordinateString(options.getLongitude(), options.getLatitude()) + "," + options.getZoomlevel();

    return returnValue;
  }

  private static String getCoordinateString(String longitude, String latitude) {
    return longitude + "," + latitude;
  }

  private static String getLatitudeWithLatExtra(TikMapOptions options) {

    // Float.valueOf throws NumberFormatException if the latitude is not numeric. For example,
    // "48.1" with an offset of 0.0008 gives about 48.0992.
    return "" + (Float.valueOf(options.getLatitude()) - options.getLatExtra());

  }

  /**
   * Calculates the latitude offset used to align the marker to the center of the map.
   *
   * @param zoom             zoom level of the map
   * @param alignPercentage  scale factor for the offset
   */

  public static float getLatExtra(int zoom, float alignPercentage) {

    float latExtra = zoom * alignPercentage * 0.0005f;

    Log.d(LOG_TAG, "latExtra: " + latExtra);

    return latExtra;

  }

  /**
   * Each step moves the zoom by one and is skipped at the limit, so 1 is never lowered and 18
   * never raised. For example, 16 in landscape on an xxhdpi, large screen becomes 13. On mdpi, the
   * density step raises it instead, giving 15.
   */
  public static int getIntelligentZoomForScreenOptions(int currZoom, Orientation orientation, ScreenDensity density, ScreenSize size) {

    Log.d(LOG_TAG, "zoom initial: " + currZoom);

    // for landscape zoom one out
    if (orientation == Orientation.LANDSCAPE && currZoom > ZOOM_MIN) {
      currZoom -= 1;
    }

    if ((density == ScreenDensity.XXHDPI || density == ScreenDensity.XXXHDPI) && currZoom > ZOOM_MIN) {
      currZoom -= 1;
    }

    if ((density == ScreenDensity.MDPI || density == ScreenDensity.HDPI) && currZoom < ZOOM_MAX) {
      currZoom += 1;
    }

    if ((size == ScreenSize.LARGE || size == ScreenSize.XLARGE) && currZoom > ZOOM_MIN) {
      currZoom -= 1;
    }

    Log.d(LOG_TAG, "zoom intelligent: " + currZoom);

    return currZoom;
  }

  public static Intent createGeoIntent(String latitude, String longitude, String name) {

    // Only the name is URI-encoded; the coordinates are used as given.
    String coordinatesString = "geo:" + latitude + "," + longitude;

    if (TikStringUtils.isNotEmpty(name)) {
      coordinatesString += ("?q=" + Uri.encode(name));
    }

    Uri mapsIntentUri = Uri.parse(coordinatesString);

    return new Intent(Intent.ACTION_VIEW, mapsIntentUri);
  }

  private static String addSize(int width, int height) {

    float downScaleForMaxSize = 1f;
    String retina = "";

    if (height > MIN_HEIGHT_FOR_MARKER && width > MIN_WIDTH_FOR_MARKER) {
      width /= 2f;
      height /= 2f;
      retina = "@2x";
    }

    // The longer side is capped at 1280 and the aspect ratio is kept. For example, 3000x1000
    // halves to 1500x500, and the factor 1.171875 then gives 1280x426.
    if (width >= height && width > MAP_MAX_SIZE) {
      downScaleForMaxSize = width / MAP_MAX_SIZE;
    }

    if (height >= width && height > MAP_MAX_SIZE) {
      downScaleForMaxSize = height / MAP_MAX_SIZE;
    }

    height = (int) (height / downScaleForMaxSize);
    width = (int) (width / downScaleForMaxSize);

    return "/" + width + "x" + height + retina + ".png";
  }
}
