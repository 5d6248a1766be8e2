/*
 * Controls the rich text field of a message form, seeding it from an event's title and attribute
 * JSON, or from empty text. Once a web embed controller is attached, each value change triggers a
 * debounced parse of the field's plain text by that controller. URL normalization and the link
 * dialog texts are passed straight through to the same controller.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.screen.internal.Debounce;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.RichTextAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IRichTextAreaFormField;
import com.tickaroo.rubik.ui.write.client.IRichTextFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.sync.IEvent;

import java.io.IOException;

@JsType
public class RichTextAreaFieldController extends AbstractFieldController<IAttributedText, IRichTextAreaFormField> implements IRichTextFormFieldDelegate {

    /**
     * Created together with the web embed controller in setWebEmbedAreaFieldController, and null
     * until then.
     */
    private Debounce parseDebouncer;

    private WebEmbedAreaFieldController webEmbedAreaFieldController;

    @JsExport
    public RichTextAreaFieldController(
            final IRubikEnvironment environment,
            IWriteMessageScreenPresenter presenter,
            IFormFieldGroup group,
            String sportstypeId,
            IEvent event
    ) {
        super(environment, sportstypeId);

        // Starting from an empty text with no attributes ensures the field always gets a non-null
        // default.
        IAttributedText defaultValue = makeEmpty();

        if (event != null && event.getEventInfo() != null) {
            if (event.getEventInfo().getAttributesJson() != null) {
                try {
                    // The deserialized attributes are kept but their text is replaced by the event
                    // title.
                    defaultValue = environment.getApiFactory().deserializeObject(event.getEventInfo().getAttributesJson(), IAttributedText.class);
                    defaultValue.setText(event.getEventInfo().getTitle());
                } catch (IOException e) {
                    // If the attribute JSON cannot be read, the empty value is used with only the
                    // title set.
                    defaultValue.setText(event.getEventInfo().getTitle());
                }
            } else if (event.getEventInfo().getTitle() != null) {
                defaultValue.setText(event.getEventInfo().getTitle());
            }
        }

        RichTextAreaFormFieldDescriptor richTextDesc = new RichTextAreaFormFieldDescriptor(
                environment.locale().general().formWriteMessageRichTextAreaTitle(),
                environment.locale().general().formWriteMessageRichTextAreaAltText(),
                defaultValue
        );
        formField = presenter.createRichTextAreaFormField(group, richTextDesc, this);
    }

    private IAttributedText makeEmpty() {
        IAttributedText attributedText = environment.getApiFactory().createTextAttributedText();
        attributedText.setText("");
        attributedText.setAttrs(new IAbstractAttribute[0]);
        return attributedText;
    }

    @Override
    public void setValue(IAttributedText value) {
        // Null is stored as an empty text with no attributes, so getValue does not return null
        // after this call.
        if (value == null) {
            formField.setValue(makeEmpty());
        } else {
            formField.setValue(value);
        }
    }

    @Override
    public IAttributedText getValue() {
        return formField.getValue();
    }

    @Override
    public boolean validate() {
        return false;
    }

    @Override
    public void dispose() {
        super.dispose();
        // the debouncer only exists once a web embed controller has been set
        if (parseDebouncer != null) parseDebouncer.dispose();
    }

    @Override
    public void formFieldValueChanged() {
        super.formFieldValueChanged();
        // Checking the controller also covers the debouncer, since both are set together.
        if (webEmbedAreaFieldController != null) parseDebouncer.run();
    }

    public WebEmbedAreaFieldController getWebEmbedAreaFieldController() {
        return webEmbedAreaFieldController;
    }

    public void setWebEmbedAreaFieldController(final WebEmbedAreaFieldController webEmbedAreaFieldController) {
        this.webEmbedAreaFieldController = webEmbedAreaFieldController;
        // The runnable reads the field when it fires, so it parses the latest text rather than the
        // text at the time of the change. Each call builds a new debouncer in place of the
        // previous one.
        parseDebouncer = new Debounce(environment, 0.25d, true, new Runnable() {
            @Override
            public void run() {
                webEmbedAreaFieldController.parseText(formField.getValue().getText());
            }
        });
    }

    /**
     * This and the other delegate methods below require a web embed controller to have been set.
     */
    @Override public String normalizeWebEmbedURL(String url) {
        return webEmbedAreaFieldController.normalizeWebEmbedURL(url);
    }

    @Override public IDialogDescriptor getAddLinkI18n() {
        return webEmbedAreaFieldController.getAddLinkI18n();
    }

    @Override public IDialogDescriptor getDeleteLinkI18n() {
        return webEmbedAreaFieldController.getDeleteLinkI18n();
    }

    @Override public IDialogDescriptor getClipboardLinkI18n(String link) {
        return webEmbedAreaFieldController.getClipboardLinkI18n(link);
    }

}
