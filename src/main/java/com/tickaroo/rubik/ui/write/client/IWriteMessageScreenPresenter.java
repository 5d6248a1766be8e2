/*
 * Declares a screen presenter that offers the generic form and form-action calls and can also
 * build web embed, media upload and rich text area fields. Each factory takes the group the field
 * goes into, a descriptor that configures the field and a delegate handed to the field, and
 * returns the created field.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IFormPresenter;
import com.tickaroo.rubik.ui.write.IMediaUploadAreaFormFieldDelegate;
import com.tickaroo.rubik.ui.write.MediaUploadAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.RichTextAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.WebEmbedAreaFormFieldDescriptor;

@JsType
public interface IWriteMessageScreenPresenter extends IFormPresenter, IFormActionPresenter {
    IWebEmbedAreaFormField createWebEmbedAreaFormField(IFormFieldGroup group, WebEmbedAreaFormFieldDescriptor descriptor, IWebEmbedAreaFormFieldDelegate delegate);

    IMediaUploadAreaFormField createMediaUploadAreaFormField(IFormFieldGroup mediaGroup, MediaUploadAreaFormFieldDescriptor mediaUploadAreaFormFieldDescriptor, IMediaUploadAreaFormFieldDelegate delegate);

    IRichTextAreaFormField createRichTextAreaFormField(IFormFieldGroup blogTextGroup, RichTextAreaFormFieldDescriptor richTextAreaFormFieldDescriptor, IRichTextFormFieldDelegate delegate);
}
