package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IMediaUploadAreaFormField;

/**
 * Exposed to JavaScript through JsType. Media arrive as Base64 strings, and deletion goes by media
 * id after the dialog described by getDeleteDialogDescriptor.
 */
@JsType
public interface IMediaUploadAreaFormFieldDelegate extends IFormFieldDelegate<IMediaUploadAreaFormField> {

    /**
     * Adds an image.
     *
     * @param imageBase64Data the image data
     */
    void addImage(String imageBase64Data);

    /**
     * Adds a video.
     *
     * @param videoBase64Data the video data
     */
    void addVideo(String videoBase64Data);

    /**
     * Tells the delegate to delete the media with the given id.
     *
     * @param mediaId the id of the media to delete
     */
    void deleteMedia(String mediaId);

    /**
     * Returns the {@link IDialogDescriptor} for the dialog that is shown when you try to delete a media item.
     *
     * @return the descriptor of the area delete dialog
     */
    IDialogDescriptor getDeleteDialogDescriptor();
}
