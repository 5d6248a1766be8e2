/*
 * Turns game events into display rows for a news-style event feed. buildEventRows walks the events
 * in order. Deleted events become bare rows flagged for deletion. Events with text or several
 * embed URLs become news event rows through makeNewsEventRow. Events with exactly one URL and no
 * text become single web embed rows. Each built row is followed by a separator row whose id and
 * sort come from that row. makeNewsEventRow fills in the title, text, attributed-text attrs, media
 * and embed items, and an edit menu when the rendering options allow it; makeRowMediaItem and
 * makeRowWebEmbedItem build the per-item parts.
 */
package com.tickaroo.rubik.ui.amateur.presenter;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.INewsEventRow;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRowWebEmbedItem;
import com.tickaroo.apimodel.ISeparatorRow;
import com.tickaroo.apimodel.IUrlRef;
import com.tickaroo.apimodel.IWebEmbedRow;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.presenter.RowMediaItemBuilder;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IMediaUploadState;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NewsEventRowBuilder {

	/**
	 * Rows come out in the same order as the input events. A deleted event adds one entry, and a
	 * built row adds two (row plus separator). An event with no title and a null or empty URL
	 * array adds nothing. sportTypeManager is not read here.
	 */
	public static List<IAbstractRow> buildEventRows(final IRubikEnvironment rubikEnvironment, final IRubikSportstypeManager sportTypeManager,
			final IRenderingOptions options, final IGame game, final IEvent[] events) {

		List<IAbstractRow> rowList = new ArrayList<IAbstractRow>();
		for (IEvent event : events) {
			// A deleted event gets a row carrying only its local id and the delete flag, and no
			// separator is added for it.
			if (event.getLocalStatus() == TikEnums.TikModelLocalStatus.StatusDeleted.getInternalValue()) {
				IAbstractRow deletedRow = rubikEnvironment.getApiFactory().createAbstractRow();
				deletedRow.set_id(event.getLocalId());
				deletedRow.set_delete(true);
				rowList.add(deletedRow);
			} else {
				String text = event.getEventInfo().getTitle();
				String[] urls = event.getEventInfo().getWebEmbedUrls();

				IAbstractRow row = null;

				// A title, or two or more URLs, gives a news row that lists every URL as an embed
				// item. Exactly one URL and no title gives a standalone web embed row. For
				// example, a null title with ["a"] gives a web embed row, and a null title with
				// ["a","b"] gives a news row.
				if (text != null || (urls != null && urls.length > 1)) {
					row = makeNewsEventRow(rubikEnvironment, options, game, event);
				} else if (urls != null && urls.length == 1) {
					row = makeWebEmbedRow(rubikEnvironment, options, game, event, urls[0]);
				}

				if (row != null) {
					rowList.add(row);
					ISeparatorRow separatorRow = rubikEnvironment.getApiFactory().createSeparatorRow();
					// The separator id is the row id plus "_sep", so id "e42" gives "e42_sep". Its
					// sort is derived from the row's sort by SortBuilder.makeLoadMoreSort.
					separatorRow.set_id(row.get_id() + "_sep");
					separatorRow.set_sort(SortBuilder.makeLoadMoreSort(row.get_sort()));
					rowList.add(separatorRow);
				}
			}
		}
		return rowList;
	}

	/**
	 * endEvent is ignored, so this overload yields exactly the rows of the five-argument version.
	 */
	public static List<IAbstractRow> buildEventRows(final IRubikEnvironment rubikEnvironment, final IRubikSportstypeManager sportTypeManager,
			final IRenderingOptions options, final IGame game, final IEvent[] events, final IEvent endEvent) {
		return buildEventRows(rubikEnvironment, sportTypeManager, options, game, events);
	}

	public static INewsEventRow makeNewsEventRow(final IRubikEnvironment rubikEnvironment, final IRenderingOptions options,
			final IGame game, final IEvent event) {
		INewsEventRow row = rubikEnvironment.getApiFactory().createNewsEventRow();
		// The id and sort are the event's local id and sort, the same id a deletion row for this
		// event carries.
		row.set_id(event.getLocalId());
		row.set_sort(event.getSort());
		row.set_group("events");
		row.setTitle(event.getHeadline());
		row.setPublishedAt(event.getCreatedAt());

		IBasicEventInfo eventInfo = event.getEventInfo();
		if (eventInfo != null) {
			row.setText(eventInfo.getTitle());
			String json = eventInfo.getAttributesJson();
			if (json != null) {
				try {
					// Only the attrs of the deserialized IAttributedText are copied; the row's
					// plain text is the event info title set above. An IOException is handed to
					// Helpers.rethrow.
					IAttributedText text = rubikEnvironment.getApiFactory().deserializeObject(json, IAttributedText.class);
					row.setAttrs(text.getAttrs());
				} catch (IOException e) {
					Helpers.rethrow(e);
				}
			}
		}

		IMedia[] media = event.getMedia();
		if (media != null && media.length > 0) {
			List<IRowMediaItem> mediaItems = new ArrayList<IRowMediaItem>();
			// The first non-null media item becomes the main item, and later ones go into the
			// list. For example, with three media where the first is deleted, the second becomes
			// main and the list holds only the third. If no item qualifies, the list is set as an
			// empty array.
			for (IMedia m : media) {
				IRowMediaItem mediaItem = makeRowMediaItem(rubikEnvironment, options, game, m);
				if (mediaItem != null) {
					if (row.getMainMediaItem() == null) {
						row.setMainMediaItem(mediaItem);
					} else {
						mediaItems.add(mediaItem);
					}
				}
			}
			row.setMediaItems(mediaItems.toArray(new IRowMediaItem[mediaItems.size()]));
		}

		String[] rawUrls = event.getEventInfo().getWebEmbedUrls();
		if (rawUrls != null && rawUrls.length > 0) {
			List<IRowWebEmbedItem> webEmbedItems = new ArrayList<IRowWebEmbedItem>();
			// Each URL yields exactly one embed item, kept in the original URL order.
			for (String webEmbedUrl : rawUrls) {
				IRowWebEmbedItem webEmbedItem = makeRowWebEmbedItem(rubikEnvironment, options, game, webEmbedUrl);
				webEmbedItems.add(webEmbedItem);
			}
			row.setWebEmbedItems(webEmbedItems.toArray(new IRowWebEmbedItem[webEmbedItems.size()]));
		}

		if (options.showEditEventActions()) {
			IMenu menu = rubikEnvironment.getApiFactory().createMenu();
			List<IMenuAction> menuActions = new ArrayList<IMenuAction>();
			// The menu order is edit message, edit date, lock, share, delete. The date action is
			// added only when the event's state info has the exact type IBasicGameStateInfo.
			menuActions.add(ActionBuilder.makeEditEventMessageAction(rubikEnvironment, event));
			if (event.getStateInfo() != null && rubikEnvironment.typeOf(event.getStateInfo()) == IBasicGameStateInfo.class) {
				menuActions.add(ActionBuilder.makeEditEventDateAction(rubikEnvironment, event));
			}
			menuActions.add(ActionBuilder.makeLockEventAction(rubikEnvironment, event));
			menuActions.add(ActionBuilder.makeRubikShareAction(rubikEnvironment, options, game, event));
			menuActions.add(ActionBuilder.makeDeleteEventAction(rubikEnvironment, event));

			menu.setItems(menuActions.toArray(new IMenuAction[menuActions.size()]));
			row.setMenu(menu);
		}

		return row;
	}

	public static IAbstractRow makeWebEmbedRow(final IRubikEnvironment rubikEnvironment, final IRenderingOptions options, final IGame game,
			final IEvent event, final String webEmbedUrl) {
		// The URL is stored twice: as the row's own ref, and again inside the item, which builds
		// its own separate IUrlRef.
		final IWebEmbedRow row = rubikEnvironment.getApiFactory().createWebEmbedRow();


		final IUrlRef ref = rubikEnvironment.getApiFactory().createUrlRef();
		ref.setUrl(webEmbedUrl);
		row.setRef(ref);

		row.set_id(event.getLocalId());
		row.set_sort(event.getSort());
		row.set_group("events");

		final IRowWebEmbedItem item = makeRowWebEmbedItem(rubikEnvironment, options, game, webEmbedUrl);
		row.setItem(item);

		return row;
	}

	/**
	 * Returns null for null or deleted media. It also returns null for media still awaiting upload
	 * from the device when showIncompleteMedia is off. Media whose getNeedsUploadFromDevice is
	 * null is built without upload state. Otherwise the game manager's upload state for the
	 * media's local id is passed to the builder.
	 */
	public static IRowMediaItem makeRowMediaItem(final IRubikEnvironment rubikEnvironment, final IRenderingOptions options, final IGame game,
			final IMedia m) {
		IRowMediaItem mediaItem = null;
		if (m != null && m.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted) {
			if (m.getNeedsUploadFromDevice() == null) { // already uploaded
				mediaItem = RowMediaItemBuilder.buildRowMediaItem(rubikEnvironment, options, game, m);
			} else {
				// Go on here iff we have _not_ to hide incomplete media.
				if (options.showIncompleteMedia()) {
					final IMediaUploadState mediaUploadState = rubikEnvironment.getGameManager().getMediaUploadState(m.getLocalId());
					mediaItem = RowMediaItemBuilder.buildRowMediaItem(rubikEnvironment, options, mediaUploadState, game, m);
				}
			}
		}
		return mediaItem;
	}

	public static IRowWebEmbedItem makeRowWebEmbedItem(final IRubikEnvironment rubikEnvironment, final IRenderingOptions options,
			final IGame game, final String webEmbedUrl) {
		// options and game are not read here. Each call creates a fresh IUrlRef and item.
		final IUrlRef ref = rubikEnvironment.getApiFactory().createUrlRef();
		ref.setUrl(webEmbedUrl);

		final IRowWebEmbedItem item = rubikEnvironment.getApiFactory().createRowWebEmbedItem();
		item.setRef(ref);
		return item;
	}
}
