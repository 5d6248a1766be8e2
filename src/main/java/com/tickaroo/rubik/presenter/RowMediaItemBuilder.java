/*
 * Turns stored media into list row items and derives a sync-state badge showing how far the
 * media's upload has got. The six-argument buildRowMediaItem sets the preview, player URL, menu
 * and slideshow ref from the media URL and the game; subtype "v" is treated as a playable video.
 * The five-argument variant calls it, fills a fallback preview when none was found, and attaches
 * the result of buildSyncState. Both sync-state builders check the media's needs-upload marker
 * first and only consult the upload state's enum when the marker calls for a device upload,
 * producing an icon reference, a localized title and a percentage.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IMediaMetadata;
import com.tickaroo.apimodel.IMediaSlideshowRef;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IReporterMediaSlideshowRef;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.ISyncState;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.MediaUrlBuilder;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IMediaUploadState;
import com.tickaroo.sync.TikEnums;

import java.util.ArrayList;
import java.util.List;

public class RowMediaItemBuilder {
    //Media-Proxy
    public static String Host = "mediaproxy.tickaroo.com";
    public static String Tenant = "tickaroo";
    public static String DeliveryType = "auto";

    public static String VersionSlideshow = "slideshow";
    public static String VersionPreview = "ticker";

    /**
     * 1,048,576 bytes, the divisor formatMB uses for both whole megabytes and tenths.
     */
    private static int MB = 1024 * 1024;


    /**
     * Builds the preview and tries to add the local file preview
     * @param env The IRubikEnvironment
     * @param renderingOptions The rendering options
     * @param uploadState The upload state
     * @param game The game
     * @param media The media
     * @return the IRowMediaItem with its sync state
     */
    public static IRowMediaItem buildRowMediaItem(IRubikEnvironment env, IRenderingOptions renderingOptions, IMediaUploadState uploadState, IGame game, IMedia media) {
        // The row is built from the media URL alone first; the fallback below runs only when that
        // left the preview null, for example when the URL is still empty during a device upload.
        IRowMediaItem row = buildRowMediaItem(env, renderingOptions, game, media);
        // Uses buildSyncState rather than buildSimpleSyncState, so a "tempfile" marker shows the
        // encoding title here instead of done.
        ISyncState syncState = buildSyncState(env, uploadState, media);

        if(row.getPreview() == null) {
            //Select preview
            if(uploadState != null) {
                //Upload
                String thumbPath = uploadState.getThumbFilePath();
                // A thumbnail file written for the upload serves as a local preview; without one
                // the subtype's default preview is used and playback is switched off even for
                // videos.
                if(thumbPath != null) {
                    row.setPreview(thumbPath);
                } else {
                    row.setPreview(MediaUrlBuilder.defaultPreviewForSubtype(media.getSubtype()));
                    row.setIsPlayable(false);
                }
            } else {
                //Import
                row.setPreview(MediaUrlBuilder.defaultPreviewForSubtype(media.getSubtype()));
                // Media with no upload state gets the same default preview and is also marked not
                // playable.
                row.setIsPlayable(false);
            }
        }

        // Set last, so it replaces any sync state the six-argument builder attached in its
        // tempfile branch.
        row.setSync(syncState);

        return row;
    }


    /**
     * Builds a minimalistic IRowSyncState
     * @param env The IRubikEnvironment
     * @param uploadState The uploadState
     * @param media The media
     */
    public static ISyncState buildSimpleSyncState(IRubikEnvironment env, IMediaUploadState uploadState, IMedia media) {
        // Differs from buildSyncState in three ways: "tempfile" counts as done, "mediaservice" has
        // no case of its own and goes to the upload-state switch, and an upload whose progress
        // reaches exactly 100 gets the uploaded icon.
        ISyncState syncState = env.getApiFactory().createSyncState();
        syncState.setProgress(0);

        // A null marker means nothing is left to upload from the device; the null test comes first
        // so the equals calls below only ever see a non-null marker.
        if(media.getNeedsUploadFromDevice() == null || media.getNeedsUploadFromDevice().equals("tempfile")) {
            syncState.setIcon("tik-iconpack://icon_sync_done.png");
            syncState.setTitle(env.locale().general().tagDone());
        } else if(media.getNeedsUploadFromDevice().equals("promote_failed")) {
            syncState.setIcon("tik-iconpack://icon_sync_corrupted.png");
            syncState.setTitle(env.locale().general().tagFatal());
        } else {
            if(uploadState != null) {
                // Any state without a case here leaves the title and icon unset and the progress
                // at 0.
                switch (TikEnums.TikModelMediaUploadState.fromInternalValue(uploadState.getState())) {
                    case Waiting:
                        syncState.setTitle(env.locale().general().tagWaiting());
                        syncState.setIcon("tik-iconpack://icon_sync_waiting.png");
                        break;
                    case Exporting:
                        syncState.setTitle(env.locale().general().tagExporting());
                        syncState.setIcon("tik-iconpack://icon_sync_waiting.png");
                        break;
                    case ReadyForUpload:
                        syncState.setTitle(env.locale().general().tagWaiting());
                        syncState.setIcon("tik-iconpack://icon_sync_waiting.png");
                        break;
                    case Uploading:
                        // The size title is set only for a positive file size; otherwise the title
                        // stays unset while progress is still shown.
                        if (uploadState.getFileSize() > 0) {
                            String sizeText = formatMB(env, uploadState.getFileSize());
                            syncState.setTitle(sizeText);
                        }
                        // The fraction is scaled to percent and truncated, so 0.995 becomes 99;
                        // only a value that scales to exactly 100, such as 1.0, picks the uploaded
                        // icon below.
                        syncState.setProgress((int)(uploadState.getProgress() * 100.0));

                        if(syncState.getProgress() == 100) {
                            syncState.setIcon("tik-iconpack://icon_sync_uploaded.png");
                        } else {
                            syncState.setIcon("tik-iconpack://icon_sync_uploading.png");
                        }
                        break;
                    case Finished:
                        if ("v".equals(media.getSubtype())) {
                            syncState.setTitle(env.locale().general().tagUploaded());
                        } else {
                            syncState.setTitle(env.locale().general().tagUploaded());
                        }
                        syncState.setIcon("tik-iconpack://icon_sync_uploaded.png");

                        break;
                    // A failed attempt shows the same waiting title and icon as Waiting; only
                    // Fatal gets the failed icon.
                    case Failed:
                        syncState.setTitle(env.locale().general().tagWaiting());
                        syncState.setIcon("tik-iconpack://icon_sync_waiting.png");
                        break;
                    case Fatal:
                        syncState.setTitle(env.locale().general().tagFatal());
                        syncState.setIcon("tik-iconpack://icon_sync_failed.png");
                        break;
                    default:
                        break;
                }
            } else {
                // Media still marked for upload but without any upload state gets the pending icon
                // and no title.
                syncState.setIcon("tik-iconpack://icon_sync_pending.png");
            }
        }

        return syncState;
    }

    /**
     * Checks the marker in order: null is done, "promote_failed" is corrupted, "mediaservice" is
     * encoding for videos and done for other subtypes, "tempfile" is encoding; any other marker
     * falls through to the upload state.
     */
    public static ISyncState buildSyncState(IRubikEnvironment env, IMediaUploadState uploadState, IMedia media) {
        ISyncState syncState = env.getApiFactory().createSyncState();
        syncState.setProgress(0);

        if(media.getNeedsUploadFromDevice() == null) {
            syncState.setIcon("tik-iconpack://icon_sync_done.png");
            syncState.setTitle(env.locale().general().tagDone());
        } else if(media.getNeedsUploadFromDevice().equals("promote_failed")) {
            syncState.setIcon("tik-iconpack://icon_sync_corrupted.png");
            syncState.setTitle(env.locale().general().tagFatal());
        } else if(media.getNeedsUploadFromDevice().equals("mediaservice")) {
            if ("v".equals(media.getSubtype())) {
                syncState.setIcon("tik-iconpack://icon_sync_uploaded.png");
                syncState.setTitle(env.locale().general().tagEncoding());
            } else {
                syncState.setIcon("tik-iconpack://icon_sync_done.png");
                syncState.setTitle(env.locale().general().tagDone());
            }
        } else if(media.getNeedsUploadFromDevice().equals("tempfile")) {
            syncState.setIcon("tik-iconpack://icon_sync_uploaded.png");
            syncState.setTitle(env.locale().general().tagEncoding());
        } else {
            if(uploadState != null) {
                switch (TikEnums.TikModelMediaUploadState.fromInternalValue(uploadState.getState())) {
                    case Waiting:
                        syncState.setTitle(env.locale().general().tagWaiting());
                        syncState.setIcon("tik-iconpack://icon_sync_waiting.png");
                        break;
                    case Exporting:
                        syncState.setTitle(env.locale().general().tagExporting());
                        syncState.setIcon("tik-iconpack://icon_sync_waiting.png");
                        break;
                    case ReadyForUpload:
                        syncState.setTitle(env.locale().general().tagWaiting());
                        syncState.setIcon("tik-iconpack://icon_sync_waiting.png");
                        break;
                    case Uploading:
                        if (uploadState.getFileSize() > 0) {
                            String sizeText = formatMB(env, uploadState.getFileSize());
                            syncState.setTitle(sizeText);
                        }
                        // Unlike buildSimpleSyncState, the icon stays uploading even when progress
                        // reaches 100.
                        syncState.setProgress((int)(uploadState.getProgress() * 100.0));

                        syncState.setIcon("tik-iconpack://icon_sync_uploading.png");
                        break;
                    case Finished:
                        if ("v".equals(media.getSubtype())) {
                            syncState.setTitle(env.locale().general().tagUploaded());
                        } else {
                            syncState.setTitle(env.locale().general().tagUploaded());
                        }
                        syncState.setIcon("tik-iconpack://icon_sync_uploaded.png");

                        break;
                    case Failed:
                        syncState.setTitle(env.locale().general().tagWaiting());
                        syncState.setIcon("tik-iconpack://icon_sync_waiting.png");
                        break;
                    case Fatal:
                        syncState.setTitle(env.locale().general().tagFatal());
                        syncState.setIcon("tik-iconpack://icon_sync_failed.png");
                        break;
                    default:
                        break;
                }
            } else {
                syncState.setIcon("tik-iconpack://icon_sync_pending.png");
            }
        }

        return syncState;
    }

    /**
     * Example: 5,500,000 bytes gives 5 whole MB (5,242,880), and the remaining 257,120 bytes
     * give 2 tenths of a MB. Integer division truncates both parts.
     */
    private static String formatMB(IRubikEnvironment env, int fileSize) {
        int fileSizeInMegaBytes = fileSize / MB;
        // The remainder is below 1,048,576, so multiplying it by 10 stays below 10,485,760 and
        // fits in an int.
        int fileSizeSubfraction = (fileSize % MB) * 10 / MB;

        return env.locale().general().megabytes(fileSizeInMegaBytes, fileSizeSubfraction);
    }


    /**
     * Builds a simple representation of the IMedia object as IRowMediaItem.
     * @param env The IRubikEnvironment
     * @param renderingOptions The rendering options for this call
     * @param game The game of the IMedia or null if the IMedia has no such reference
     * @param media the IMedia to build the outgoing IRowMediaItem for
     * @return the IRowMediaItem for the given IMedia object
     */
    public static IRowMediaItem buildRowMediaItem(IRubikEnvironment env, IRenderingOptions renderingOptions, IGame game, IMedia media) {
        // Defaults the slideshow ref type to "Comment" and passes no metadata, so these rows never
        // get a preview ratio.
        return buildRowMediaItem(env, renderingOptions, game, media, "Comment", null);
    }

    /**
     * Builds a simple representation of the IMedia object as IRowMediaItem
     * @param env The IRubikEnvironment
     * @param renderingOptions The rendering options for this call
     * @param game The game of the IMedia or null if the IMedia has no such reference
     * @param media the IMedia to build the outgoing IRowMediaItem for
     * @param slideshowRefReftype The ref.reftype of the media.
     * @param mediaMetadata The metadata used for the preview ratio, may be null
     * @return the IRowMediaItem for the given IMedia object
     */
    public static IRowMediaItem buildRowMediaItem(IRubikEnvironment env, IRenderingOptions renderingOptions, IGame game, IMedia media, String slideshowRefReftype, IMediaMetadata mediaMetadata) {

        IRowMediaItem row = env.getApiFactory().createRowMediaItem();
        // The row id is the media's local id, so the same media always yields the same row id.
        row.set_id(media.getLocalId());

        // Videos start out playable; the URL branches below may set the flag again.
        if (media.getSubtype() != null && media.getSubtype().equals("v")) {
            row.setIsPlayable(true);
        }

        //Previews
        String mediaproxyUrl = media.getUrl();

        //Set the preview
        if(Helpers.isStringNotEmpty(mediaproxyUrl)) {
            // Only an "imageservice" URL on media with no pending device upload is read as a proxy
            // id; any other URL that does not start with "http" leaves the preview unset.
            if( mediaproxyUrl.startsWith("imageservice") && media.getNeedsUploadFromDevice() == null ) {
                    //Parse the id from the mediaproxyUrl
                    String split[] = mediaproxyUrl.split(":\\/\\/");
                    if (split.length == 2) {
                        String mediaproxyId = split[1];
                        if (media.getSubtype() != null && media.getSubtype().equals("v")) {
                            // Videos get a still preview, preview slides and a player URL, all
                            // derived from the same proxy id.
                            row.setPreview(MediaUrlBuilder.makeMediaproxyVideoPreview(mediaproxyId));
                            row.setPreviewSlides(MediaUrlBuilder.makeMediaproxyPreviewSlides(mediaproxyId));
                            row.setPlayerUrl(MediaUrlBuilder.makeMediaserviceVideoPlayerUrl(mediaproxyId));

                            row.setIsPlayable(true);
                        } else {
                            // Non-video media gets a single ticker-sized proxy image and is not
                            // playable.
                            row.setPreview(MediaUrlBuilder.makeMediaproxyUrl(MediaVersion.Ticker, mediaproxyId));
                            row.setIsPlayable(false);
                        }
                    }

            } else if(mediaproxyUrl.startsWith("http")) {
                //Set the temp preview from the mediaproxyUrl ( which is a real url in that case )
                row.setPreview(mediaproxyUrl);
            }

            if(mediaMetadata != null) {
                // Example: width 1920 and height 1080 give "1920:1080"; the ratio is set for any
                // non-empty URL, even when no preview was chosen.
                row.setPreviewRatio(mediaMetadata.getWidth() + ":" + mediaMetadata.getHeight());
            }


        } else if(Helpers.isStringNotEmpty(media.getNeedsUploadFromDevice()) && media.getNeedsUploadFromDevice().equals("tempfile")
                && Helpers.isStringEmptyOrNull(row.getPreview())) {
            //Set the "pending"-preview if there is no other preview
            if (media.getSubtype() != null && media.getSubtype().equals("v")) {
                row.setPreview("tik-iconpack://pending_video.svg");
            } else {
                row.setPreview("tik-iconpack://pending_image.svg");
            }
            // Built without an upload state; with the "tempfile" marker this is the encoding
            // state, and the five-argument builder later overwrites it.
            row.setSync(buildSyncState(env, null, media));
        }


        //Custom action
        if(game != null) {
            // With edit actions enabled the row gets a one-item menu holding the delete action
            // plus a reporter ref; otherwise it gets a plain slideshow ref. Without a game,
            // neither a ref nor a menu is set.
            if (renderingOptions != null && renderingOptions.showEditEventActions()) {

                IMenu menu = env.getApiFactory().createMenu();
                List<IMenuAction> actionList = new ArrayList<IMenuAction>();

                actionList.add(ActionBuilder.makeDeleteMediaAction(env, media));

                menu.setItems(actionList.toArray(new IMenuAction[actionList.size()]));
                row.setMenu(menu);

                IReporterMediaSlideshowRef ref = env.getApiFactory().createReporterMediaSlideshowRef();
                // The ref ties the game's local id to the media's local id under the given ref
                // type.
                ref.setRefid(game.getLocalId());
                ref.setMediaId(media.getLocalId());
                ref.setReftype(slideshowRefReftype);
                row.setRef(ref);
            } else {

                IMediaSlideshowRef ref = env.getApiFactory().createMediaSlideshowRef();
                ref.setRefid(game.getLocalId());
                ref.setMediaId(media.getLocalId());
                ref.setReftype(slideshowRefReftype);
                row.setRef(ref);
            }
        }

        return row;
    }
}
