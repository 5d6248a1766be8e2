/*
 * Describes the rich text area form field, whose value is attributed text, with the caller
 * supplying title, alt text and default value.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IRichTextAreaFormField;

/**
 * Form field descriptor for {@link IRichTextAreaFormField}.
 */
@JsType
public class RichTextAreaFormFieldDescriptor extends AbstractFormFieldDescriptor<IAttributedText, IRichTextAreaFormField> {

    /**
     * Constructor.
     */
    @JsExport
    public RichTextAreaFormFieldDescriptor(String title, String altText, IAttributedText defaultValue) {
        // Unlike the media and web embed descriptors, this passes an extra true flag to the
        // superclass constructor.
        super(IRichTextAreaFormField.class, title, altText, defaultValue, true);
    }
}
