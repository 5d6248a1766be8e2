/*
 * Describes the web embed area form field, whose value is an array of oEmbed entries. Title and
 * alt text are read from the localization object at construction, and the object is kept so the
 * add-link label can be fetched later.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.rubik.i18n.GeneralI18n;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormField;

/**
 * Form field descriptor for {@link IWebEmbedAreaFormField}.
 */
@JsType
public class WebEmbedAreaFormFieldDescriptor extends AbstractFormFieldDescriptor<IOEmbed[], IWebEmbedAreaFormField> {

    private final GeneralI18n i18n;

    /**
     * Constructor.
     */
    @JsExport
    public WebEmbedAreaFormFieldDescriptor(GeneralI18n i18n, IOEmbed[] defaultValue) {
        // Both strings are resolved once here, so later localization changes do not reach the
        // stored title and alt text.
        super(IWebEmbedAreaFormField.class,
                i18n.formWriteMessageWebEmbedAreaTitle(),
                i18n.formWriteMessageWebEmbedAreaAltText(),
                defaultValue);
        this.i18n = i18n;
    }

    /*
        Accessor for the localized title of the add link action.
     */

    public String getAddLinkTitle() {
        // Resolved on each call, unlike the title and alt text.
        return i18n.formWriteMessageWebEmbedAreaAddLink();
    }
}
