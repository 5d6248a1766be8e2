/*
 * Shows a read-only location preview in a form: a static map image of the coordinates plus the
 * address lines, one per line. The descriptor's values go into a LocationData holder at
 * construction, and nothing is drawn until setViews supplies the views and marks the preview
 * initialized, at which point the stored values are rendered. Later updateValue calls overwrite
 * the holder and redraw, but only once setViews has run.
 */
package com.tickaroo.rubik.mvp.form;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.rubik.ui.forms.FormLocationPreviewDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ILocationPreviewElement;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.recyclerview.utils.map.TikMapOptions;
import com.tickaroo.ui.recyclerview.utils.map.TikMapsUtil;

/**
 * Inits the preview for a location field
 */
public class TikLocationPreview extends TikForm implements ILocationPreviewElement {

    private TextView locationText;
    private ImageView mapImage;
    /**
     * Holds the latest coordinates and address lines; it is created in the constructor, so it is
     * never null, and fillFromValue renders from it.
     */
    private LocationData value;

    private ITikImageLoader imageLoader;
    private View container;
    /**
     * Defaults to hidden, so setViews hides the container unless setVisible(true) came first.
     */
    private boolean visible = false;
    private boolean isInitialized;

    public TikLocationPreview(IFormFieldGroup formFieldGroupDelegate, FormLocationPreviewDescriptor descriptor) {
        super(formFieldGroupDelegate);
        imageLoader = Tickaroo.getHttpConfig().getImageLoader();

        value = new LocationData(descriptor.getLocationData(), descriptor.getLocationLatitude(), descriptor.getLocationLongitude());
    }


    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        // The flag is stored first so a call made before setViews still takes effect when the
        // container arrives.
        if (container != null) {
            if (visible) {
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Dropped here; setMapData fetches a new loader from the HTTP config if a map is drawn
        // after this.
        imageLoader = null;
    }


    @Override
    public void updateValue(String[] locationData, String latitude, String longitude) {

        // Before setViews the update is discarded rather than stored, so the views would later
        // show the descriptor's values from the constructor.
        if (isInitialized) {
            setMapData(latitude, longitude);

            setLocationText(locationData);
        }
    }

    private void setMapData(final String latitude, final String longitude) {
        // Coordinates are replaced only when both are non-empty; a missing or empty latitude or
        // longitude leaves both the stored values and the image unchanged.
        if (TikStringUtils.isNotEmpty(latitude) && TikStringUtils.isNotEmpty(longitude)) {

            value.setLatitude(latitude);
            value.setLongitude(longitude);
            if (mapImage != null) {
                final TikMapOptions options = TikMapOptions.getDefaultForDisplay(latitude, longitude, mapImage.getContext().getApplicationContext());
                options.setMaptype("mapbox.streets");
                options.setLatExtra(0f);

                if (imageLoader == null) {
                    imageLoader = Tickaroo.getHttpConfig().getImageLoader();
                }
                TikMapsUtil.loadMap(imageLoader, mapImage, options);


                mapImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures this call's coordinates, so a click opens the
                        // location that was drawn with it.
                        Intent mapsIntent = TikMapsUtil.createGeoIntent(latitude, longitude, null);

                        Context context = mapImage.getContext().getApplicationContext();
                        // Starting only when some app resolves the geo intent avoids
                        // ActivityNotFoundException; NEW_TASK is needed because the activity is
                        // started from the application context rather than from an activity.
                        if (mapsIntent.resolveActivity(context.getPackageManager()) != null) {
                            mapsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(mapsIntent);
                        }
                    }
                });
            }
        }
    }

    @NonNull
    private void setLocationText(String[] locationData) {
        // A null array leaves the previous text and stored lines as they are.
        if (locationData != null) {
            value.setLocationData(locationData);
            String locationTextDisplay = "";
            for (String aLocationData : locationData) {
                // A newline is added only once the text so far is non-empty: ["Main St", "Berlin"]
                // gives "Main St\nBerlin", while ["", "Berlin"] gives just "Berlin".
                if (TikStringUtils.isNotEmpty(locationTextDisplay)) {
                    locationTextDisplay += "\n";
                }
                locationTextDisplay += aLocationData;
            }
            locationText.setText(locationTextDisplay);
        }
    }


    public void setViews(ImageView imageView, TextView textView, View container) {
        this.mapImage = imageView;
        this.locationText = textView;
        this.container = container;
        // Only hiding is applied here; a visible container keeps whatever visibility the layout
        // gave it.
        if (!visible) {
            container.setVisibility(View.GONE);
        }
        // Set before filling so that later updateValue calls redraw directly.
        isInitialized = true;

        if (value != null) {
            fillFromValue();
        }
    }

    private void fillFromValue() {
        setMapData(value.getLatitude(), value.getLongitude());

        setLocationText(value.getLocationData());
    }

    class LocationData {
        String[] locationData;
        String latitude;
        String longitude;

        public LocationData(String[] locationData, String latitude, String longitude) {
            this.locationData = locationData;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public void setLocationData(String[] locationData) {
            this.locationData = locationData;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String[] getLocationData() {
            return locationData;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }

}
