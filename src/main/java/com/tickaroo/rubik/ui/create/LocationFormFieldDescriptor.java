/*
 * Describes a location field whose value is an ILocation, rendered as an ILocationFormField with a
 * generated id, enabled true and required false from the base.
 */
package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ILocation;
import com.tickaroo.rubik.ui.create.client.ILocationFormField;

@JsType
public class LocationFormFieldDescriptor extends AbstractFormFieldDescriptor<ILocation, ILocationFormField> {

    @JsExport
    public LocationFormFieldDescriptor(String title, String altText, ILocation defaultValue) {
        super(ILocationFormField.class, title, altText, defaultValue);
    }
}
