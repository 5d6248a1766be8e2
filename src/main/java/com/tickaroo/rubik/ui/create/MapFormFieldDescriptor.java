/*
 * Describes a map field that keeps latitude and longitude strings and is rendered as an
 * IMapFormField. Its default value is rebuilt from these two strings rather than stored in the
 * base.
 */
package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.client.IMapFormField;

@JsType
public class MapFormFieldDescriptor extends AbstractFormFieldDescriptor<String[], IMapFormField> {

    private final String latitude;
    private final String longitude;

    @JsExport
    public MapFormFieldDescriptor(String title, String altText, String latitude, String longitude) {
        super(IMapFormField.class, title, altText);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Returns a new two-element array on each call, latitude first. Latitude "48.1" and longitude
     * "11.5" give ["48.1", "11.5"]; the base default, null for this class, is not used.
     */
    @Override
    public String[] getDefaultValue() {
        String[] defaultValue = new String[2];
        defaultValue[0] = latitude;
        defaultValue[1] = longitude;
        return defaultValue;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
