package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.presenter.RowMediaItemBuilder;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IMediaUploadState;
import com.tickaroo.sync.NotificationListener;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.ICreateMediaModification;
import com.tickaroo.sync.modification.IDeleteMediaModification;

/**
 * One media item attached to the message being written. It tracks whether the item is new, deleted
 * or copied, follows its upload state, and yields at most one modification on save.
 */
class MediaUpload implements NotificationListener {

    private static IRenderingOptions renderingOptions = new RenderingOptionsBuilder().reporterMode().build();

    static interface MediaUploadChangedHandler {
        void mediaUploadChanged(MediaUpload mediaUpload);
    }

    private MediaUploadChangedHandler handler;
    private boolean deleted;
    private IMedia media;
    private boolean isNew; // media wasn't yet submitted to tik
    private final IRubikEnvironment environment;
    private IMediaUploadState uploadState;
    private final IGame game;
    private boolean isCopy; // media was only copied from a different ticker

    MediaUpload(IRubikEnvironment environment, IGame game, IMedia media, MediaUploadChangedHandler handler) {
        this.environment = environment;
        this.game = game;
        this.media = media;
        this.handler = handler;
        this.deleted = false;
        this.isNew = false;

        // If this is a copy we need a localId
        if (media.getLocalId() == null) {
            // isCopy is set only here: a media that arrives without a local id.
            this.isCopy = true;
            media.setLocalId(UniqueIdGenerator.generateGUID(environment));
        }

        // and observe the status of the upload
        environment.getGameManager().addObserver(this, "MediaUploadStatusDidChange",
                media.getLocalId());
        // This is the initial state. Later changes arrive through onNotification while the
        // observer is registered.
        uploadState = environment.getGameManager().getMediaUploadState(media.getLocalId());
    }

    MediaUpload(IRubikEnvironment environment, IGame game, String asset, String subtype,
                MediaUploadChangedHandler handler) {
        this.environment = environment;
        this.game = game;
        this.handler = handler;

        IMedia newMedia = environment.getWriteFactory().createMedia();
        newMedia.setLocalId(UniqueIdGenerator.generateGUID(environment));
        newMedia.setSubtype(subtype);
        newMedia.setAsset(asset);
        newMedia.setNeedsUploadFromDevice("user");

        this.media = newMedia;

        this.deleted = false;
        this.isNew = true;

        // Start uploading the media right away
        environment.getGameManager().preuploadMedia(game.getLocalId(), media.getLocalId(),
                asset, subtype);
        // The preupload is started before the state is read, so the state can already reflect it.
        uploadState = environment.getGameManager().getMediaUploadState(media.getLocalId());
        environment.getGameManager().addObserver(this, "MediaUploadStatusDidChange",
                media.getLocalId());
    }

    String getLocalId() {
        return this.media.getLocalId();
    }

    /**
     * A deleted media yields null. Callers skip null items.
     */
    IRowMediaItem toRowMediaItem() {
        return this.deleted ? null : RowMediaItemBuilder.buildRowMediaItem(environment, renderingOptions, uploadState,
                game, media);
    }

    /**
     * Only a new media has its preupload cancelled, since an existing one has nothing pending. The
     * observer is removed, but the handler still fires once so the list redraws.
     */
    void delete() {
        this.deleted = true;
        if (this.isNew) {
            // if the media is new and got deleted we cancel its upload right away
            environment.getGameManager().cancelPreuploadMedia(media.getLocalId());
        }
        environment.getGameManager().removeObserver(this, "MediaUploadStatusDidChange",
                media.getLocalId());
        fireHandler();
    }

    /**
     * A new media that was saved keeps its upload running. Clearing the handler makes any later
     * fireHandler call a no-op.
     */
    void dispose(boolean wasSaved) {
        if (!this.deleted && this.isNew && !wasSaved) {
            // A new, not deleted media that was not saved gets its upload cancelled
            environment.getGameManager().cancelPreuploadMedia(media.getLocalId());
        }
        environment.getGameManager().removeObserver(this, "MediaUploadStatusDidChange",
                media.getLocalId());
        this.handler = null;
    }

    @Override
    public void onNotification(Object observable, String event, String hint) {
        // Notifications arriving after delete are ignored.
        if (this.deleted) {
            return;
        }
        onMediaUploadStateLoad((IMediaUploadState) observable);
    }

    public void onMediaUploadStateLoad(IMediaUploadState uploadState) {
        this.uploadState = uploadState;
        if (uploadState != null) {
            // Reaching this state marks the media as no longer new. toModification then emits no
            // create for it.
            if (uploadState.getState().equals("ftl")) {
                this.isNew = false;
                this.deleted = false;
            }
        }
        fireHandler();
    }

    private void fireHandler() {
        if (handler != null) {
            handler.mediaUploadChanged(this);
        }
    }

    /**
     * The result depends on the flags. New and not deleted gives a create from the asset. Existing
     * and deleted gives a delete, unless it is a copy. New and deleted gives null. Otherwise a copy
     * that is not deleted gives a create from its url, and anything else gives null.
     */
    public IBasicModification toModification(String eventLocalId) {
        IBasicModification mod = null;

        if (isNew && !deleted) {
            // A create
            ICreateMediaModification createMod = environment.getWriteFactory().createCreateMediaModification();
            createMod.setEventLocalId(eventLocalId);
            createMod.setMediaLocalId(media.getLocalId());
            createMod.setAsset(media.getAsset());
            createMod.setSubtype(media.getSubtype());
            createMod.setNeedsUploadFromDevice("rubik");
            mod = createMod;
        } else if (!isNew && !isCopy && deleted) {
            // A delete
            IDeleteMediaModification delMod = environment.getWriteFactory().createDeleteMediaModification();
            delMod.setEventLocalId(eventLocalId);
            delMod.setMediaLocalId(media.getLocalId());
            mod = delMod;
        } else if (isCopy && !deleted) {
            // A copy from a different ticker
            ICreateMediaModification createMod = environment.getWriteFactory().createCreateMediaModification();
            createMod.setEventLocalId(eventLocalId);
            createMod.setMediaLocalId(media.getLocalId());
            createMod.setUrl(media.getUrl());
            createMod.setSubtype(media.getSubtype());
            mod = createMod;
        }

        return mod;
    }
}
