/*
 * Describes the media upload area form field, whose value is an array of row media items. The
 * field's title and alt text come from the localization object when the descriptor is built, and
 * that object is kept so each getter can supply a localized label for one upload option: camera,
 * image, video, library or latest.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.rubik.i18n.GeneralI18n;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IMediaUploadAreaFormField;

/**
 * Form field descriptor for {@link IMediaUploadAreaFormField}.
 */
@JsType
public class MediaUploadAreaFormFieldDescriptor extends AbstractFormFieldDescriptor<IRowMediaItem[], IMediaUploadAreaFormField> {

    private final GeneralI18n i18n;

    @JsExport
    public MediaUploadAreaFormFieldDescriptor(GeneralI18n i18n, IRowMediaItem[] defaultValue) {
        super(IMediaUploadAreaFormField.class, i18n.formWriteMessageMediaUploadAreaTitle(), i18n.formWriteMessageMediaUploadAreaAltText(), defaultValue);
        this.i18n = i18n;
    }

    /*
        Accessors for the localized titles of the upload options.
     */

    public String getUseCameraTitle() {
        // Each getter asks the localization object anew on every call instead of caching the
        // string.
        return i18n.formWriteMessageMediaUploadUseCamera();
    }

    public String getUseImageTitle() {
        return i18n.formWriteMessageMediaUploadUseImage();
    }

    public String getUseVideoTitle() {
        return i18n.formWriteMessageMediaUploadUseVideo();
    }

    public String getUseLibraryTitle() {
        return i18n.formWriteMessageMediaUploadUseLibrary();
    }

    public String getUseLatestTitle() {
        return i18n.formWriteMessageMediaUploadUseLatest();
    }
}
