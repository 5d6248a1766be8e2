package com.tickaroo.ticker.write;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.common.ITikCommonView;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.rubik.mvp.MvpLceContextView;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IMediaUploadAreaFormFieldDelegate;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.MediaUploadAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.RichTextAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.WebEmbedAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IRichTextFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormFieldDelegate;
import com.tickaroo.ui.model.screen.TikScreenModel;

/**
 * View for writing Articles
 */
public interface TikWriteView extends MvpLceContextView<TikScreenModel>, ITikCommonView, ITikIntentStarter, ITikScreenActionDelegate {

    /**
     * Sets the data of the text field
     *
     * @param text the text
     */
    void setTextData(IAttributedText text, IRichTextFormFieldDelegate richTextFormFieldDelegate, RichTextAreaFormFieldDescriptor richTextFormFieldDescriptor);

    /**
     * Sets the data of the media field
     *
     * @param media the media
     */
    void setMediaData(IRowMediaItem[] media, IMediaUploadAreaFormFieldDelegate mediaUploadAreaFormFieldDelegate, MediaUploadAreaFormFieldDescriptor mediaUploadAreaFormFieldDescriptor);

    /**
     * Sets the data of the embeded media field
     *
     * @param embeds the embed
     */
    void setWebEmbedData(IOEmbed[] embeds, IWebEmbedAreaFormFieldDelegate webEmbedAreaFormFieldDelegate,
                         WebEmbedAreaFormFieldDescriptor webEmbedAreaFormFieldDescriptor);

    /**
     * Sets all the data (the form)
     *
     * @param formModel the form
     */
    void setFormData(TikFormModel formModel);

    /**
     * Replaces the data of the recycler view data source with a new list
     *
     * @param rows The list of rows
     */
    void replaceRecyclerViewFormData(TikScreenModel rows);

    /**
     * Updates all the actions
     *
     * @param writeActions the actions
     */
    void updateWriteActions(IRubikAction[] writeActions);

    /**
     * Updates all the popover actions
     *
     * @param popoverActions the popover Actions
     */
    void updatePopoverActions(IRubikAction[] popoverActions);

    /**
     * Starts the 'on-air' view
     */
    void startOnAir(IMediaPickerDelegate mediaPickerDelegate);


    /**
     * Opens the fab-menu
     */
    void openFabMenu();

    /**
     * Starts the media-select-session
     *
     * @param rubikMediaAction layout-type of action
     * @param mediaKinds       the allowed media kinds
     * @param mediaMultiSelect if the action is multi-select action
     */
    void startMediaSelectSession(String rubikMediaAction, String[] mediaKinds, boolean mediaMultiSelect, IMediaPickerDelegate mediaPickerDelegate);

    /**
     * Lays out the write dialog. showWriteDialog chooses whether the dialog is shown or hidden,
     * and animate whether it slides in or out.
     */
    void layoutWriteDialog(boolean showWriteDialog, boolean animate);

    /**
     * Shows a confirmation before deleting. The descriptor supplies the dialog's content, and the
     * callback receives the choice made in the dialog.
     */
    void showDeleteConfirmationDialog(IDialogDescriptor dialogDescriptor, IDialogPresenterCallback dialogPresenterCallback);

    /**
     * Is called after a message was submitted successfully. fromMenu tells whether the submit came
     * from the menu.
     */
    void onMessageSubmitSuccess(boolean fromMenu);

    /**
     * Is called, when a message-form was created successfully
     */
    void onMessageFormCreated();

    /**
     * Sets the 'linkSelected' and mediaSelected state
     *
     * @param linkSelected  Is the link tab selected?
     * @param mediaSelected Is the media tab selected?
     */
    void setLinkOrMediaSelected(boolean linkSelected, boolean mediaSelected);

    /**
     * Sets whether popover form should be visible or not.
     *
     * @param isVisible If true, popover form is visible.
     */
    void setPopoverFormVisible(boolean isVisible);

    /**
     * Sets the popover form provider
     */
    void setPopoverFormProvider(IPopoverFormProvider popoverFormProvider);

    /**
     * Saves the popover form provider
     * @param iPopoverFormProvider The pop over form provider
     */
    void savePopoverFormProvider(IPopoverFormProvider iPopoverFormProvider);

    /**
     * Is called when the popover form is finished
     * @param abstractRef   The resulting reference
     */
    void didFinishPopoverForm(IAbstractRef abstractRef);

    /**
     * Whether rows are shown already
     */
    boolean isContentPresent();
}
