/*
 * Tracks the web embeds attached to a message being written and exposes the accepted ones as this
 * form field's IOEmbed[] value. The constructor seeds the list from event info. Stored embed URLs
 * become Preexisting entries, and URL or Opta matches in the title become Rejected entries.
 * parseText rescans edited text, adding AutomaticPending entries or superseding or rejecting
 * similar automatic ones, then pushes a new value to the form field. addWebEmbed and
 * deleteWebEmbed apply user actions, and getValue leaves out Rejected and AutomaticPending
 * entries. URL normalization and dialog texts come from WebEmbedEditorHelper.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.WebEmbedAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormField;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.rubik.util.Constants;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IWebEmbedRequest;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

@JsType
public class WebEmbedAreaFieldController extends AbstractFieldController<IOEmbed[], IWebEmbedAreaFormField> implements WebEmbed.WebEmbedUpdateListener, IWebEmbedAreaFormFieldDelegate {

    private WebEmbedEditorHelper editorHelper;
    /**
     * Owns every WebEmbed created here, in insertion order. Entries are disposed when they are
     * deleted or cleared, and each entry's state decides whether getValue includes it.
     */
    private final List<WebEmbed> attachedUrls;

    @JsExport
    public WebEmbedAreaFieldController(IRubikEnvironment environment, IWriteMessageScreenPresenter presenter, IFormFieldGroup group, String sportstypeId, IBasicEventInfo eventInfo) {
        super(environment, sportstypeId);
        editorHelper = new WebEmbedEditorHelper(environment);

        attachedUrls = new ArrayList<>();

        // load the eventInformation into the field
        if (eventInfo != null) {
            String[] webEmbedUrls = eventInfo.getWebEmbedUrls();
            String text = eventInfo.getTitle();

            if (webEmbedUrls != null) {
                for (String url : webEmbedUrls) {
                    IWebEmbedRequest webEmbedRequest = environment.getWriteFactory().createWebEmbedRequest();
                    webEmbedRequest.setEmbedType(TikEnums.TikModelEmbedType.WebEmbed.getInternalValue());
                    webEmbedRequest.setEmbed(url);
                    // Embeds already stored on the event start as Preexisting, so deleting one
                    // marks it Rejected instead of removing it.
                    attachedUrls.add(new WebEmbed(environment, webEmbedRequest, WebEmbedState.Preexisting, this));
                }
            }

            if (text != null) {
                // Title matches are recorded up front, so a later parseText finds them through
                // findAttachement and does not add them again as pending.
                processMatches(Constants.OptaWidgetRegex.matcher(text), TikEnums.TikModelEmbedType.WebEmbedCode.getInternalValue());
                processMatches(Constants.UrlRegex.matcher(text), TikEnums.TikModelEmbedType.WebEmbed.getInternalValue());
            }
        }

        // The form field is created with the value as it stands now: Preexisting entries are
        // included, while Rejected title matches are left out.
        WebEmbedAreaFormFieldDescriptor embedDesc = new WebEmbedAreaFormFieldDescriptor(environment.locale().general(), getValue());
        IWebEmbedAreaFormField embedField = presenter.createWebEmbedAreaFormField(group, embedDesc, this);
        // Until this runs, formField is null and updateFieldValue does nothing, so listener
        // callbacks fired during construction are harmless.
        setFormField(embedField);
    }

    /**
     * Only matches not already attached, by URL or oembed id, are added. They are added as
     * Rejected so they stay hidden from the value but still block re-adding.
     */
    private void processMatches(Matcher matcher, String embedType) {
        while (matcher.find()) {
            String url = matcher.group();

            WebEmbed existingUrl = findAttachement(url);
            if (existingUrl == null) {
                IWebEmbedRequest webEmbedRequest = environment.getWriteFactory().createWebEmbedRequest();
                webEmbedRequest.setEmbedType(embedType);
                webEmbedRequest.setEmbed(url);
                attachedUrls.add(new WebEmbed(environment, webEmbedRequest, WebEmbedState.Rejected, this));
            }
        }
    }
    
    /**
     * Both scans always run, because they are separate statements rather than a short-circuit
     * condition. The form field is then updated at most once.
     */
    public void parseText(String text) {
        boolean changedOpta = parseForRegex(Constants.OptaWidgetRegex.matcher(text), TikEnums.TikModelEmbedType.WebEmbedCode.getInternalValue());
        boolean changed = parseForRegex(Constants.UrlRegex.matcher(text), TikEnums.TikModelEmbedType.WebEmbed.getInternalValue());
       
        if (changedOpta || changed) {
            updateFieldValue();
        }
    }

    /**
     * Returns whether the list changed. A new URL with no similar automatic entry is added as
     * AutomaticPending. A URL that strictly extends a similar automatic entry supersedes it. A URL
     * contained in a similar entry changes nothing. For example, with automatic "a.com/x", the
     * text "a.com/xy" supersedes it, while "a.com" does not.
     */
    private boolean parseForRegex(Matcher matcher, String embedType) {
        boolean changed = false;
        WebEmbed existing;
        Pair<Boolean, WebEmbed> similar;

        while (matcher.find()) {
            String url = matcher.group();

            existing = findAttachement(url);
            similar = findAutomaticAttachment(url);

            if (existing == null) {
                // if we find no existing one, the behavior is different if the url is already similar to an automatic one
                if (similar == null) {
                    IWebEmbedRequest webEmbedRequest = environment.getWriteFactory().createWebEmbedRequest();
                    webEmbedRequest.setEmbedType(embedType);
                    webEmbedRequest.setEmbed(url);
                    attachedUrls.add(new WebEmbed(environment, webEmbedRequest, WebEmbedState.AutomaticPending, this));
                    changed = true;
                } else {
                    if (similar.getValue0()) {
                        similar.getValue1().supersedUrl(url);
                        changed = true;
                    }
                }

            } else {
                if (similar != null) {
                    // a different, superseded automatic attachment gets rejected
                    if (similar.getValue0() && existing != similar.getValue1()) {
                        similar.getValue1().setState(WebEmbedState.Rejected);
                        changed = true;
                    }
                }
            }
        }

        return changed;
    }

    // returns a weburl which is similar to the current url but is automatic
    private Pair<Boolean, WebEmbed> findAutomaticAttachment(String url) {
        for (WebEmbed existingUrl : attachedUrls) {
            if (existingUrl.getState() == WebEmbedState.Automatic || existingUrl.getState() == WebEmbedState.AutomaticPending || existingUrl.getState() == WebEmbedState.Preexisting) {
                if (url.contains(existingUrl.getUrl()) && !url.equals(existingUrl.getUrl())) {
                    // return true if the given url supersedes
                    return new Pair<Boolean, WebEmbed>(true, existingUrl);
                }
                else if(existingUrl.getUrl().contains(url)) {
                    return new Pair<Boolean, WebEmbed>(false, existingUrl);

                }
            }
        }

        return null;
    }

    /**
     * Matches either the entry's URL or the id of its oembed, and returns the first hit.
     */
    private WebEmbed findAttachement(String url) {
        for (WebEmbed existingUrl : attachedUrls) {
            if (existingUrl.getUrl().equals(url) || existingUrl.getOembedOrDefault().get_id().equals(url)) {
                return existingUrl;
            }
        }

        return null;
    }

    /**
     * Compares by reference, so it only finds the exact IOEmbed instance handed out by getValue.
     */
    private WebEmbed findAttachement(IOEmbed oembed) {
        for (WebEmbed existingUrl : attachedUrls) {
            if (existingUrl.getOembedOrDefault() == oembed) {
                return existingUrl;
            }
        }

        return null;
    }

    private void updateFieldValue() {
        if (formField != null) {
            formField.setValue(getValue());
        }
    }

    /**
     * Each entry is disposed before the list is emptied, so no removed WebEmbed is left
     * undisposed.
     */
    private void clearAttachedUrls() {
        for (WebEmbed attachedUrl : attachedUrls) {
            attachedUrl.dispose();
        }

        attachedUrls.clear();
    }

    @Override
    public void dispose() {
        super.dispose();
        clearAttachedUrls();
    }

    @Override
    public void setValue(IOEmbed[] value) {
        // delete all attached urls
        clearAttachedUrls();
        updateFieldValue();

        if (value != null) {
            throw new RuntimeException("Not Implemented!");
        }
    }

    @Override
    public IOEmbed[] getValue() {
        ArrayList<IOEmbed> list = new ArrayList<>();

        for (WebEmbed attachedUrl : attachedUrls) {
            if (attachedUrl.getState() != WebEmbedState.Rejected && attachedUrl.getState() != WebEmbedState.AutomaticPending) {
                list.add(attachedUrl.getOembedOrDefault());
            }
        }

        return list.toArray(new IOEmbed[list.size()]);
    }

    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public void webEmbedUpdated(WebEmbed embed) {
        updateFieldValue();
    }

    @Override
    public String normalizeWebEmbedURL(String url) {
        return editorHelper.normalizeWebEmbedURL(url);
    }

    @Override
    public void addWebEmbed(String url) {
        url = this.normalizeWebEmbedURL(url);

        if (url != null) {
            WebEmbed e = this.findAttachement(url);
            if (e != null) {
                e.setState(WebEmbedState.Manual);
            } else {
                IWebEmbedRequest request = environment.getWriteFactory().createWebEmbedRequest();
                request.setEmbedType(TikEnums.TikModelEmbedType.WebEmbed.getInternalValue());
                request.setEmbed(url);
                attachedUrls.add(new WebEmbed(environment, request, WebEmbedState.Manual, this));
                updateFieldValue();
            }
        }
    }

    @Override
    public void deleteWebEmbed(IOEmbed oembed) {
        WebEmbed embed = findAttachement(oembed);
        if(embed == null) {
            embed = findAttachement(oembed.get_id());
        }

        // When no entry is found, the list is unchanged but the field value is still pushed again.
        if (embed != null && (embed.getState() == WebEmbedState.Preexisting || embed.getState() == WebEmbedState.Automatic || embed.getState() == WebEmbedState.AutomaticPending)) {
            // preexisting and automatic embeds are rejected instead of removed
            embed.setState(WebEmbedState.Rejected);
        } else {
            attachedUrls.remove(embed);
            if (embed != null) {
                embed.dispose();
            }
            updateFieldValue();
        }
    }

    @Override
    public IDialogDescriptor getAddLinkI18n() {
        return editorHelper.getAddLinkI18n();
    }

    @Override
    public IDialogDescriptor getClipboardLinkI18n(String url) {
        return editorHelper.getClipboardLinkI18n(url);
    }

    @Override
    public IDialogDescriptor getDeleteLinkI18n() {
        return editorHelper.getDeleteLinkI18n();
    }
}
