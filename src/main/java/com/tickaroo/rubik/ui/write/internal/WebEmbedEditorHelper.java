/*
 * Implements the web embed editor delegate. It validates and normalizes a single URL, and it
 * builds dialog descriptors whose texts come from the environment's general locale. Each
 * descriptor getter reads its localized string when it is called, not when the descriptor is
 * created.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.forms.internal.DeleteDialogDescriptor;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IWebEmbedEditorDelegate;
import com.tickaroo.rubik.util.Constants;

import java.util.regex.Matcher;

public class WebEmbedEditorHelper implements IWebEmbedEditorDelegate {

    IRubikEnvironment environment;
    public WebEmbedEditorHelper(IRubikEnvironment environment) {
        this.environment = environment;
    }

    @Override
    public String normalizeWebEmbedURL(String url) {
        Matcher m = Constants.SingleUrlRegex.matcher(url);

        if (m.matches()) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
        } else {
            url = null;
        }

        return url;
    }

    @Override
    public IDialogDescriptor getAddLinkI18n() {
        return new IDialogDescriptor() {
            @Override
            public String getTitle() {
                return environment.locale().general().formWriteMessageWebEmbedAreaAddLinkDialogTitle();
            }

            @Override
            public String getMessage() {
                return environment.locale().general().formWriteMessageWebEmbedAreaAddLinkDialogMessage();
            }

            @Override
            public String getOkButtonTitle() {
                return environment.locale().general().formWriteMessageWebEmbedAreaAddLink();
            }

            @Override
            public String getCancelButtonTitle() {
                return environment.locale().general().cancel();
            }
        };
    }

    @Override
    public IDialogDescriptor getClipboardLinkI18n(String link) {
        return new IDialogDescriptor() {
            @Override
            public String getTitle() {
                return environment.locale().general().formWriteMessageWebEmbedAreaClipboardLinkDialogTitle();
            }

            @Override
            public String getMessage() {
                return environment.locale().general().formWriteMessageWebEmbedAreaClipboardLinkDialogMessage(link);
            }

            @Override
            public String getOkButtonTitle() {
                return environment.locale().general().ok();
            }

            @Override
            public String getCancelButtonTitle() {
                return environment.locale().general().cancel();
            }
        };
    }

    @Override
    public IDialogDescriptor getDeleteLinkI18n() {
        // The delete dialog reuses DeleteDialogDescriptor, supplying only the web-embed-specific
        // title and message.
        return new DeleteDialogDescriptor(environment,
                environment.locale().general().formWriteMessageWebEmbedAreaDeleteDialogTitle(),
                environment.locale().general().formWriteMessageWebEmbedAreaDeleteDialogMessage());
    }

}
