/*
 * Turns a game's events into a flat list of slideshow rows, one per usable media item. The
 * game-level entry checks the game. The event-level overload filters events by local status and
 * picks each event's media. The private overload assigns a sort key to each medium's row. The two
 * buildSlideshowRow overloads decide whether a medium yields a row, then fill in its URL, video
 * alternatives, event row, sync state and share data. The only shared state is the static options
 * object used for the nested event rows.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.ISlideshowRow;
import com.tickaroo.apimodel.ISyncState;
import com.tickaroo.apimodel.IVideoAlternative;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.MediaUrlBuilder;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.rubik.util.VideoAlternative;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IMediaUploadState;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.eventinfo.ICommentEventInfo;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

import java.util.ArrayList;
import java.util.List;

public class SlideshowBuilder {

    /**
     * Options passed to EventRowBuilder for the event attached to each slide; built with
     * withoutMedia(), so the nested event row is rendered with media switched off.
     */
    static IRenderingOptions eventRenderingOptions = new RenderingOptionsBuilder().withoutMedia().build();

    public static List<IAbstractRow> buildSlideshowRows(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions, IGame game)
    {
        // Returns null, not an empty list, when there is no game or the game has no events array,
        // so callers must handle both results.
        return game != null && game.getEvents() != null ? buildSlideshowRows(environment, sportstypeManager, renderingOptions, game, game.getEvents()) : null;
    }

    public static List<IAbstractRow> buildSlideshowRows(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions, IGame game, IEvent[] events)
    {
        List<IAbstractRow> items = new ArrayList<IAbstractRow>();

        for (int i = 0; i < events.length; i++) {
            IEvent event = events[i];

            // Events pass only in the default local status, or in the unpublished status when the
            // rendering options ask for unpublished events; every other status is skipped.
            if (event.getLocalStatus() == TikConstants.TikModelLocalStatusStatusDefault.intValue() || (event.getLocalStatus() == TikConstants.TikModelLocalStatusStatusUnpublished.intValue() && renderingOptions.showUnpublishedEvents())) {
                // Earlier events get higher indices: the first event gets 0xffff and the third
                // gets 0xfffd. This value becomes the index part of the sort key of every row
                // built from the event's media.
                int sortIndex = 0xffff - i;

                IMedia[] medias;
                // Media attached to a comment event's comment take precedence. The event's own
                // media are used only when the event info is missing, is not a comment, or has no
                // comment.
                if (event.getEventInfo() != null && environment.typeOf(event.getEventInfo()) == ICommentEventInfo.class && ((ICommentEventInfo)event.getEventInfo()).getComment() != null) {
                    medias = ((ICommentEventInfo)event.getEventInfo()).getComment().getMedia();
                }
                else {
                    medias = event.getMedia();
                }

                // Events without media add nothing, so the returned list may be empty but is never
                // null here.
                if (medias != null && medias.length > 0) {
                    List<IAbstractRow> subItems = buildSlideshowRows(environment, sportstypeManager, renderingOptions, game, event, medias, sortIndex);
                    items.addAll(subItems);
                }
            }
        }

        return items;
    }

    /**
     * Builds rows for one event's media and skips media for which no row is produced; each row's
     * sort key combines the event index with a per-medium index.
     */
    private static List<IAbstractRow> buildSlideshowRows(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions, IGame game, IEvent event, IMedia[] medias, int sortIndex) {
        List<IAbstractRow> items = new ArrayList<IAbstractRow>();

        for (int i = 0; i < medias.length; i++) {
            IMedia media = medias[i];

            ISlideshowRow row = buildSlideshowRow(environment, sportstypeManager, renderingOptions, game, event, media);

            if (row != null) {
                // As with events, the first medium gets 0xffff. Example: the second medium (i = 1)
                // of the first event calls createSort(0, 0, 0xffff, 0xfffe). The index is masked
                // to 14 bits, so 0xffff becomes 0x3fff, and 0xfffe lands in the timestamp bits,
                // giving "00003fff0000fffe".
                int mSortIndex = 0xffff - i;
                row.set_sort(SortBuilder.createSort(0, 0, sortIndex, mSortIndex));
                items.add(row);
            }
        }

        return items;
    }

    /**
     * Decides whether a medium gets a row at all. Deleted media give null. Media without a pending
     * upload marker get a row with no upload state. Media still waiting for upload from the device
     * get a row only when incomplete media are shown, and that row carries the upload state looked
     * up by the medium's local id.
     */
    public static ISlideshowRow buildSlideshowRow(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions, IGame game, IEvent event, IMedia medium) {
        ISlideshowRow row = null;
        if (medium.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted.intValue()) {
            if (medium.getNeedsUploadFromDevice() == null) {
                row = buildSlideshowRow(environment, sportstypeManager, renderingOptions, game, event, medium, null);
            }
            else if (renderingOptions.showIncompleteMedia()) {
                IMediaUploadState state = environment.getGameManager().getMediaUploadState(medium.getLocalId());
                row = buildSlideshowRow(environment, sportstypeManager, renderingOptions, game, event, medium, state);
            }
        }
        return row;
    }

    /**
     * Fills a new row from one medium; mediaUploadState may be null and is read only for sync info
     * and the image thumbnail fallback. The URL is set in stages, each later stage acting only if
     * no URL was set yet, and the final URL decides between a placeholder and share data.
     */
    public static ISlideshowRow buildSlideshowRow(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions, IGame game, IEvent event, IMedia media, IMediaUploadState mediaUploadState) {
        ISlideshowRow row = environment.getApiFactory().createSlideshowRow();
        row.set_id(media.getLocalId());

        // Subtype "v" makes the row playable even when no video URLs can be built below.
        if (Helpers.isStringNotEmpty(media.getSubtype()) && media.getSubtype().equals("v")) {
            row.setIsPlayable(true);
        }

        // Created up front so the event title can be stored in it; it is attached to the row only
        // at the end, when the row has a real URL and a game.
        IShareData shareData = environment.getApiFactory().createShareData();

        String url = media.getUrl();
        if (url != null && !url.equals("")) {
            if (url.startsWith("imageservice") && media.getNeedsUploadFromDevice() == null) {
                // Splits on "://"; any result other than exactly two parts, such as a missing id,
                // leaves the URL unset.
                String[] splits = url.split(":\\/\\/");
                if (splits.length == 2) {
                    String urlId = splits[1];
                    if( media.getSubtype() != null && media.getSubtype().equals("v"))
                    {
                        // Videos get a preview image URL, low, default and HD stream alternatives
                        // in that order, and a player URL, all built from the same id.
                        row.setUrl(MediaUrlBuilder.makeMediaproxyVideoPreview(MediaVersion.Slideshow, urlId));

                        IVideoAlternative lowAlternative = environment.getApiFactory().createVideoAlternative();
                        lowAlternative.setKey( VideoAlternative.Low.getName() );
                        lowAlternative.setUrl( MediaUrlBuilder.makeMediaproxyVideoAlternativeUrl(VideoAlternative.Low, urlId));

                        IVideoAlternative defaultAlternative = environment.getApiFactory().createVideoAlternative();
                        defaultAlternative.setKey( VideoAlternative.Default.getName() );
                        defaultAlternative.setUrl( MediaUrlBuilder.makeMediaproxyVideoAlternativeUrl(VideoAlternative.Default, urlId));

                        IVideoAlternative hdAlternative = environment.getApiFactory().createVideoAlternative();
                        hdAlternative.setKey( VideoAlternative.Hd.getName() );
                        hdAlternative.setUrl( MediaUrlBuilder.makeMediaproxyVideoAlternativeUrl(VideoAlternative.Hd, urlId));

                        row.setVideo(new IVideoAlternative[] {lowAlternative, defaultAlternative, hdAlternative});
                        row.setPlayerUrl( MediaUrlBuilder.makeMediaserviceVideoPlayerUrl(urlId) );

                        row.setIsPlayable(true);

                    }
                    else {
                        row.setUrl(MediaUrlBuilder.makeMediaproxyUrl(MediaVersion.Slideshow, urlId));
                    }
                }
            }
            else if (url.startsWith("http")) {
                row.setUrl(url);
            }
        }

        if (event != null) {
            // The nested event row uses eventRenderingOptions, not the caller's options; its title
            // becomes the default share title and may be replaced by the game title below.
            IEventRow eventRow = EventRowBuilder.buildEventRow(environment, sportstypeManager, eventRenderingOptions, game, event);
            shareData.setTitle(eventRow.getTitle());
            row.setEvent(eventRow);
        }

        // optionally put sync information to row
        if (renderingOptions != null && renderingOptions.showIncompleteMedia()) {
            // Only media with a non-empty upload marker get sync state.
            if (Helpers.isStringNotEmpty(media.getNeedsUploadFromDevice())) {
                ISyncState syncState = RowMediaItemBuilder.buildSyncState(environment, mediaUploadState, media);
                row.setSync(syncState);
            }

            if (row.getUrl() == null) {
                if (mediaUploadState != null) {
                    // try to get thumb
                    final String subType = media.getSubtype();
                    // Only images ("i") can fall back to the upload state's local thumbnail path;
                    // other subtypes without a URL get the placeholder below.
                    if ("i".equals(subType)) {
                        final String thumb = mediaUploadState.getThumbFilePath();
                        if (thumb != null) {
                            row.setUrl(thumb);
                        }
                    }
                }
            }
        }

        // Every returned row has a URL, either a real one or the subtype's default preview; only
        // rows with a real URL can become shareable.
        if (row.getUrl() == null) {
            // use dummy url
            row.setUrl(MediaUrlBuilder.defaultPreviewForSubtype(media.getSubtype()));
        }
        else {
            // make shareable
            if( game != null )
            {
                // The game's title meta info, when present, overrides the event title as share
                // title. The share image is the row URL, which may be a local thumbnail path. Rows
                // built without a game get no share data.
                ITitleGameMetaInfo titleMetaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITitleGameMetaInfo.class);
                if( titleMetaInfo != null )
                {
                    shareData.setTitle(titleMetaInfo.getTitle());
                }
                shareData.setImageUrl(row.getUrl());
                row.setShare(shareData);
            }
        }

        return row;
    }
}
