/*
 * Runs a form field that shows media attached to an event and tracks their uploads. Incoming media
 * not marked deleted are each wrapped in a MediaUpload, and addImage or addVideo append new
 * uploads that start at once. deleteMedia only flags an upload, so the list keeps it, while the
 * rows sent to the form field leave it out. Every change rebuilds the rows from the list and
 * pushes them to the field; progress callbacks from the uploads arrive through mediaUploadChanged
 * and go through a debouncer first.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.forms.internal.DeleteDialogDescriptor;
import com.tickaroo.rubik.ui.screen.internal.Debounce;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IMediaUploadAreaFormFieldDelegate;
import com.tickaroo.rubik.ui.write.MediaUploadAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IMediaUploadAreaFormField;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.TikConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Field which contains a list of MediaUploads
 */
@JsType
public class MediaUploadAreaFieldController extends AbstractFieldController<List<MediaUpload>, IMediaUploadAreaFormField>
        implements IMediaUploadAreaFormFieldDelegate, MediaUpload.MediaUploadChangedHandler {

    /**
     * Keeps deleted uploads too, since only their flag changes; getValue returns this same live
     * list.
     */
    private List<MediaUpload> medias;
    private final IGame game;
    private Debounce mediaUploadChangeDebouncer;

    public @JsExport MediaUploadAreaFieldController(IRubikEnvironment environment, IWriteMessageScreenPresenter presenter,
                                                    IFormFieldGroup formfieldGroup, String sportId, IGame game, IMedia[] media) {
        super(environment, sportId);
        this.game = game;

        this.medias = new ArrayList<MediaUpload>();
        this.mediaUploadChangeDebouncer = new Debounce(environment, 0.25, true, new Runnable() {
            public void run() {
                valueUpdated();
            }
        });

        // A null array leaves the list empty.
        if (media != null) {
            for (IMedia m : media) {
                // If the incoming media is marked deleted, filter it out.
                // Otherwise map it to a new MediaUpload instance.
                if (m.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted.intValue()) {
                    // Each MediaUpload subscribes to its own upload status and reports changes
                    // back to this controller.
                    this.medias.add(new MediaUpload(environment, game, m, this));
                }
            }
        }

        // Rows are converted directly here because valueUpdated needs formField, which is assigned
        // only on the next statement.
        MediaUploadAreaFormFieldDescriptor mediaDesc = new MediaUploadAreaFormFieldDescriptor(
                environment.locale().general(), convertItems());

        this.formField = presenter.createMediaUploadAreaFormField(formfieldGroup, mediaDesc, this);
    }

    public void setValue(List<MediaUpload> value) {
        this.emptyMedias();
        if (value != null) {
            // Passing null is the only way to clear the list.
            throw new RuntimeException("not implemented");
        }
        this.valueUpdated();
    }

    public List<MediaUpload> getValue() {
        return this.medias;
    }

    public boolean validate() {
        return true;
    }

    /**
     * Each upload is disposed with the inherited wasSaved flag before the list is cleared, so an
     * upload that was never saved can have its transfer cancelled.
     */
    private void emptyMedias() {
        for (int i = 0; i < this.medias.size(); i++) {
            MediaUpload m = this.medias.get(i);
            m.dispose(wasSaved);
        }
        this.medias.clear();
    }

    public void dispose() {
        super.dispose();
        // The debouncer is stopped first, so no delayed refresh runs after the uploads are
        // released.
        mediaUploadChangeDebouncer.dispose();
        this.emptyMedias();
    }

    public void deleteMedia(String mediaId) {
        for (int i = 0; i < this.medias.size(); i++) {
            MediaUpload m = this.medias.get(i);
            // Only the first upload with this id is flagged; an unknown id still refreshes the
            // rows.
            if (mediaId.equals(m.getLocalId())) {
                m.delete();
                break;
            }
        }
        // delete() also fires the change handler, so a debounced refresh follows this immediate
        // one.
        this.valueUpdated();
    }

    /**
     * Deleted uploads return null and are skipped: three uploads with one deleted give two rows.
     */
    private IRowMediaItem[] convertItems() {
        List<IRowMediaItem> items = new ArrayList<IRowMediaItem>();
        for (MediaUpload m : this.medias) {
            IRowMediaItem itm = m.toRowMediaItem();
            if (itm != null) {
                items.add(itm);
            }
        }
        return items.toArray(new IRowMediaItem[items.size()]);
    }

    public void addVideo(String assetUrl) {
        addMedia(assetUrl, "v");
    }

    public void addImage(String assetUrl) {
        addMedia(assetUrl, "i");
    }

    public void addMedia(String assetUrl, String subtype) {
        // The constructor starts the pre-upload right away, before the event is saved.
        MediaUpload mediaUpload = new MediaUpload(environment, this.game, assetUrl, subtype, this);
        this.medias.add(mediaUpload);
        this.valueUpdated();
    }

    private void valueUpdated() {
        IRowMediaItem[] items = this.convertItems();
        this.formField.setValue(items);
    }

    // MediaUploadChangedHandler
    public void mediaUploadChanged(MediaUpload mediaUpload) {
        // May be called many times in rapid succession, thus we debounce the calls.
        this.mediaUploadChangeDebouncer.run();
    }

    // IMediaUploadAreaFormFieldDelegate
    public IDialogDescriptor getDeleteDialogDescriptor() {
        // Supplies the localized title and message for the confirmation shown before deleting a
        // media item.
        return new DeleteDialogDescriptor(environment, environment.locale().general()
                .formWriteMessageMediaUploadDeleteDialogTitle(), environment.locale().general()
                .formWriteMessageMediaUploadDeleteDialogMessage());
    }


}
