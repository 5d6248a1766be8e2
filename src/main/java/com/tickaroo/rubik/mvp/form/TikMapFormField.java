/*
 * Backs a location form field whose value is a latitude and longitude held as strings. A static
 * map image is shown in the form; tapping it, when the field is enabled, opens a full-screen
 * dialog with an interactive Mapbox map, where a tap places a single marker and the save button
 * writes that point into the field, redraws the image, remembers the point for the next opening
 * and notifies the form delegate. setValue, updateLocation and updateView feed coordinates in from
 * outside, updateView only changing where the dialog's camera starts. setViews must run before the
 * dialog can open, since it supplies the context and parent layout.
 */
package com.tickaroo.rubik.mvp.form;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.ui.create.MapFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IMapFormField;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.recyclerview.utils.map.TikMapOptions;
import com.tickaroo.ui.recyclerview.utils.map.TikMapsUtil;

import rx.functions.Action1;

/**
 * This class is responsible to bind a map view (a static image) to
 * a form and to react to user actions (clicks on the map image) to show a the complete mapview
 */
public class TikMapFormField extends TikFormField<String[]> implements IMapFormField, ITikFormItem, OnMapReadyCallback {

    /**
     * Defaults to visible and is replayed by setViews so a setVisible call made before the views
     * exist is not lost.
     */
    private boolean isVisible = true;
    private String title;
    private LinearLayout containerLayout;
    private ImageView mapImageView;
    private String latitude;
    private String longitude;
    private MapView mapView;
    private ITikImageLoader imageLoader;
    private Context context;
    private MaterialDialog mapDialog;
    private MapboxMap mapboxMap;
    private FloatingActionButton myLocationFAB;
    private FloatingActionButton saveFab;
    /**
     * Last point saved from the dialog; when set, the next dialog opens centered on it with a
     * marker and the save button shown.
     */
    private LatLng oldPoint;
    private IFormFieldDelegate delegate;
    /**
     * Camera target from updateView, used to position the dialog's map only when no point has been
     * saved yet.
     */
    private LatLng mapEntryPoint;
    /**
     * True from onMapReady until the dialog is dismissed or the view destroyed; updateView checks
     * it before moving the camera, because mapboxMap may still refer to a closed dialog's map.
     */
    private boolean isMapReady = false;

    public TikMapFormField(IFormFieldGroup formFieldGroupDelegate,
                           IFormFieldDelegate formFieldDelegate, MapFormFieldDescriptor descriptor) {
        super(formFieldGroupDelegate, descriptor, formFieldDelegate);
        this.delegate = formFieldDelegate;
        imageLoader = Tickaroo.getHttpConfig().getImageLoader();
    }

    /**
     * Sets the mapview
     *
     * @param containerLayout
     * @param mapImageView
     */
    public void setViews(LinearLayout containerLayout, ImageView mapImageView) {
        this.containerLayout = containerLayout;
        this.mapImageView = mapImageView;
        this.context = containerLayout.getContext();
        // The image starts as a map at 0,0 with the initial selection zoom and no marker.
        loadDefaultMap();

        this.mapImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check prevents stacking a second dialog while one is showing, and a disabled
                // field never opens it.
                if ((mapDialog == null || !mapDialog.isShowing()) && descriptor.isEnabled()) {
                    showMapDialog();
                }
            }

        });
        // may be that it was invoked before the views were available -> make sure to invoke it again
        setVisible(isVisible);
    }

    private void loadDefaultMap() {
        if (mapImageView != null) {
            if (imageLoader == null) {
                imageLoader = Tickaroo.getHttpConfig().getImageLoader();
            }
            TikMapsUtil.loadMap(imageLoader, mapImageView, TikMapOptions.getDefaultForSelection("0", "0", TikMapOptions.ZOOM_SELECTION_INITIAL, mapImageView.getContext()));
        }
    }

    private void showMapDialog() {

        // A fresh layout and MapView are inflated for every opening, and each MapView is destroyed
        // when its own dialog is dismissed.
        View view = LayoutInflater.from(context).inflate(R.layout.map_dialog, containerLayout, false);
        myLocationFAB = view.findViewById(R.id.myLocationButton);
        saveFab = view.findViewById(R.id.saveButton);
        mapView = view.findViewById(R.id.mapView);
        // Captured so the dismiss listener destroys the MapView of this particular dialog, even
        // after the mapView field is replaced by a later opening or nulled in onDestroyView.
        final MapView dialogMapView = mapView;
        isMapReady = false;
        mapDialog = new MaterialDialog.Builder(context)
                .customView(view, false)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (mapboxMap != null) {
                            mapboxMap.setMyLocationEnabled(false);
                        }
                        isMapReady = false;
                        dialogMapView.onDestroy();
                    }
                })
                .show();
        // Stretches the dialog to full screen; with dimAmount 0 the dim-behind flag leaves the
        // form underneath undimmed.
        mapDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mapDialog.getWindow().getAttributes().dimAmount = 0;
        mapDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mapView.setStyleUrl("mapbox://styles/mapbox/streets-v9");
        // MapView needs its onCreate lifecycle call before it can produce a map; getMapAsync then
        // calls onMapReady on this field.
        mapView.onCreate(new Bundle());
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(final MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
        isMapReady = true;

        mapboxMap.getUiSettings().setZoomGesturesEnabled(true);
        mapboxMap.getUiSettings().setZoomControlsEnabled(false);
        mapboxMap.getUiSettings().setRotateGesturesEnabled(false);
        mapboxMap.getUiSettings().setTiltGesturesEnabled(false);
        // The location layer is switched on only once the permission result arrives.
        requestLocationPermission(mapboxMap);

        // A one-element array lets the map click listener and the save listener share a mutable
        // point from within anonymous classes; it is local to this map, so each dialog starts with
        // no selection.
        final LatLng[] selectedPoint = new LatLng[1];
        mapboxMap.setOnMapClickListener(new MapboxMap.OnMapClickListener() {
            @Override
            public void onMapClick(@NonNull LatLng point) {
                // The tapped point is kept here and applied to the field's coordinates only on
                // save.
                selectedPoint[0] = point;
                // Clearing first keeps exactly one marker on the map.
                mapboxMap.clear();
                mapboxMap.addMarker(new MarkerOptions().position(point));
                saveFab.setVisibility(View.VISIBLE);
            }
        });

        saveFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a new tap the previous coordinates are kept, so saving a reopened dialog
                // writes the old point again.
                if (selectedPoint[0] != null) {
                    latitude = Double.toString(selectedPoint[0].getLatitude());
                    longitude = Double.toString(selectedPoint[0].getLongitude());
                }
                loadNewLocationForMap();
                // Parsed back from the stored strings, e.g. "52.5" and "13.4" become LatLng(52.5,
                // 13.4), to center the next dialog.
                oldPoint = new LatLng(Double.parseDouble(getLatitude()),
                        Double.parseDouble(getLongitude()));
                // The form delegate is told of the change right after the new point is stored and
                // the image reloaded.
                delegate.formFieldValueChanged();
                mapDialog.dismiss();
                mapboxMap.setMyLocationEnabled(false);
            }
        });

        myLocationFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestLocationPermission(mapboxMap);
                // With no known device location yet, a tap only re-requests the permission;
                // otherwise the camera flies to the device position at zoom 16 over 3000 ms.
                if (mapboxMap.getMyLocation() != null) {
                    CameraPosition position = new CameraPosition.Builder()
                            .target(new LatLng(mapboxMap.getMyLocation().getLatitude(), mapboxMap.getMyLocation().getLongitude()))
                            .zoom(16)
                            .build();
                    mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 3000);
                }
            }
        });

        // A saved point wins over an entry point: the camera sits on it at zoom 6 with its marker,
        // while an entry point alone gives a zoom-2 view and no marker.
        if (oldPoint != null) {
            CameraPosition position = new CameraPosition.Builder()
                    .target(oldPoint)
                    .zoom(6)
                    .build();

            mapboxMap.setCameraPosition(position);
            mapboxMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(getLatitude()),
                    Double.parseDouble(getLongitude()))));
            saveFab.setVisibility(View.VISIBLE);

        } else if (mapEntryPoint != null) {
            zoomMapToEntryPoint();

        }
    }

    private void requestLocationPermission(final MapboxMap mapboxMap) {
        // The result is delivered asynchronously to the callback; a granted result turns on the
        // map's location layer, a refusal only shows a short toast.
        RxPermissions.getInstance(context)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            mapboxMap.setMyLocationEnabled(true);
                        } else {
                            Toast.makeText(context, R.string.location_permission, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    @Override
    public void setError(String text) {
        // Errors are shown as a toast using the context taken in setViews.
        showToastError(text, context);
    }

    @Override
    public void setVisible(boolean visible) {
        isVisible = visible;
        if (containerLayout != null) {
            if (visible) {
                containerLayout.setVisibility(View.VISIBLE);
            } else {
                containerLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onDestroyView() {
        // View references are dropped and the location layer is turned off before the dialog is
        // dismissed; if it is still open, its dismiss listener then finds mapboxMap null, so it
        // only resets the flag and destroys its MapView.
        containerLayout = null;
        mapImageView = null;
        mapView = null;

        if (mapboxMap != null) {
            mapboxMap.setMyLocationEnabled(false);
        }
        mapboxMap = null;
        isMapReady = false;
        if (mapDialog != null) {
            mapDialog.dismiss();
        }
        mapDialog = null;
    }

    /**
     * Returns an array, containing first latitude and
     * then longitude
     *
     * @return
     */
    @Override
    public String[] getValue() {
        // Always two entries, latitude then longitude, each null while unset: with latitude "52.5"
        // and no longitude the result is ["52.5", null].
        String[] values = new String[2];
        if (latitude != null) {
            values[0] = latitude;
        }
        if (longitude != null) {
            values[1] = longitude;
        }
        return values;
    }

    @Override
    public void setValue(String[] value) {

        super.setValue(value);
        // Arrays that are null or shorter than two only reach the superclass; e.g. ["52.5"] leaves
        // this field's coordinates and image unchanged, and entries past the second are ignored.
        if (value != null && value.length >= 2) {
            latitude = value[0];
            longitude = value[1];

            loadNewLocationForMap();
        }
    }

    /**
     * Updates the location data of this field and updates
     * the map view to show the new location
     *
     * @param latitude
     * @param longitude
     */
    @Override
    public void updateLocation(String latitude, String longitude) {

        // Values are taken as given, including null or empty, and neither oldPoint nor the
        // delegate is touched.
        this.latitude = latitude;
        this.longitude = longitude;

        loadNewLocationForMap();
    }

    /**
     * Loads a new map image for the current set location
     */
    public void loadNewLocationForMap() {
        // Before setViews or after onDestroyView there is no image view, so only the stored
        // coordinates change.
        if (mapImageView != null) {
            // Uses the marker zoom and places a marker on the same coordinates.
            TikMapOptions options = TikMapOptions.getDefaultForSelection(latitude, longitude, TikMapOptions.ZOOM_SELECTION_MARKER, mapImageView.getContext().getApplicationContext());
            options.setMarkerLatitude(latitude);
            options.setMarkerLongitutde(longitude);
            TikMapsUtil.loadMap(imageLoader, mapImageView, options);
        }
    }

    @Override
    public void updateView(String latitude, String longitude) {
        // Both strings must be non-empty, and non-numeric text makes Double.parseDouble throw
        // NumberFormatException; latitude and longitude are not changed here, so getValue stays as
        // it was.
        if (TikStringUtils.isNotEmpty(latitude) && TikStringUtils.isNotEmpty(longitude)) {
            mapEntryPoint = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            loadNewLocationForMap(mapEntryPoint);
            if (isMapReady) {
                zoomMapToEntryPoint();
            }
        }

    }

    private void loadNewLocationForMap(LatLng mapEntryPoint) {
        if (mapImageView != null) {
            // The doubles are turned back into strings for the options, e.g. 52.5 becomes "52.5";
            // the image uses the initial zoom and no marker.
            TikMapsUtil.loadMap(imageLoader, mapImageView,
                    TikMapOptions.getDefaultForSelection("" + mapEntryPoint.getLatitude(),
                            "" + mapEntryPoint.getLongitude(), TikMapOptions.ZOOM_SELECTION_INITIAL, mapImageView.getContext().getApplicationContext()));
        }
    }

    private void zoomMapToEntryPoint() {
        // Requires a ready map: callers run it inside onMapReady or only when isMapReady is true.
        // Zoom 2 shows a wide area around the entry point.
        CameraPosition.Builder builder = new CameraPosition.Builder()
                .target(mapEntryPoint)
                .zoom(2);
        mapboxMap.setCameraPosition(builder.build());
    }

    @Override
    public String getLatitude() {
        // Unset coordinates come back as "" rather than null.
        return latitude != null ? latitude : "";
    }

    @Override
    public String getLongitude() {
        return longitude != null ? longitude : "";
    }

    @Override
    public void setTitle(String title) {
        // A null title is stored as "".
        if (title != null) {
            this.title = title;
        } else {
            this.title = "";
        }
    }
}
