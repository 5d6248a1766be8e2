/*
 * Builds this module's screen-item adapter by registering, once at construction, one adapter
 * delegate per kind of screen item on the delegatesManager inherited from TikScreenItemsAdapter.
 * The constructor arguments are handed out to the delegates: the activity goes to all of them, the
 * OkHttp client to those that load remote content, and intentStarter or screenActionDelegate to
 * those that open screens or menus. Because intentStarter defaults to screenActionDelegate,
 * passing only the latter fills both roles with one object. Registration runs in a fixed order:
 * first delegates whose view type the manager assigns, then delegates at fixed view types with
 * this module's layouts, then the fallback, and last any caller-supplied AdapterData.
 */
package com.tickaroo.ui.amateure.recyclerview.adapter

import android.app.Activity

import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.http.client.TikClient
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.recyclerview.delegates.DismissibleTextAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.DualHeadlineAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.DualLineupGroupAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.DualScoreAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.GameEventAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.ImageAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.LocationAboutAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.MetaTimeAmateureAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.MultiScoreAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.NewsEventAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.NewsEventWithMenuAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.PlayerAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.TableAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.TimeAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.ToggleAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.delegates.WebEmbedAdapterDelegate
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.adapter.TikScreenItemsAdapter
import com.tickaroo.ui.recyclerview.delegates.ContactRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.EventAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.EventAdapterDelegateWithMedia
import com.tickaroo.ui.recyclerview.delegates.EventAdapterDelegateWithMediaAndMenu
import com.tickaroo.ui.recyclerview.delegates.EventAdapterDelegateWithMenu
import com.tickaroo.ui.recyclerview.delegates.HeadlineAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.LinkRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.LoadMoreAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.MetaAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.MilestoneRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.SectionHeadlineAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.TeamGameHighlightRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.TextRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.UnknownAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.manager.TikScreenItemsDelegateManager

import kotlin.jvm.JvmOverloads

import okhttp3.OkHttpClient

/**
 * A [RecyclerView.Adapter] which receives [TikScreenItem] and injects the logic to map a [TikScreenItem] to the
 * its UI representation
 */
class ScreenItemsAmateureAdapter @JvmOverloads constructor(
    activity: Activity,
    loadMoreListener: LoadMoreAdapterDelegate.ILoadMoreAdapterDelegateListener? = null,
    val additionalDelegates: List<AdapterData>? = null,
    screenActionDelegate: ITikScreenActionDelegate? = null,
    intentStarter: ITikIntentStarter? = screenActionDelegate,
    client: OkHttpClient? = TikClient.getDefaultInstance(activity)
) : TikScreenItemsAdapter(activity, intentStarter, loadMoreListener, screenActionDelegate) {

    /**
     * Every image-showing delegate gets its loader from Tickaroo.getHttpConfig() at this moment
     * rather than as an argument, so the loader configured when the adapter is constructed is the
     * one handed out.
     */
    init {

        // The adapter uses delegates to display the different items.
        // The AdapterDelegatesManager is responsible to receive the Data and pass each data to the corresponding
        // adapter delegate in order to create the representation.

        delegatesManager.addDelegate(
            NewsEventAdapterDelegate(
                activity,
                Tickaroo.getHttpConfig().imageLoader,
                client,
                intentStarter
            )
        );
        // The menu variant receives screenActionDelegate where the plain news delegate receives
        // intentStarter; with default arguments both are the same object, but a caller can pass
        // different ones.
        delegatesManager.addDelegate(
            NewsEventWithMenuAdapterDelegate(
                activity,
                Tickaroo.getHttpConfig().imageLoader,
                client,
                screenActionDelegate
            )
        );
        // client is nullable: it is the shared TikClient default unless the caller passes another
        // client or an explicit null, which then reaches this delegate and the other client-taking
        // ones unchanged.
        delegatesManager.addDelegate(
            WebEmbedAdapterDelegate(
                activity,
                Tickaroo.getHttpConfig().imageLoader,
                intentStarter,
                client
            )
        );
        delegatesManager.addDelegate(
            TableAdapterDelegate(
                activity,
                Tickaroo.getHttpConfig().imageLoader,
                intentStarter
            )
        );

        // Delegates added with only one argument get a view type chosen by the manager; the code
        // here fixes no number for them.
        delegatesManager.addDelegate(TimeAdapterDelegate(activity));
        delegatesManager.addDelegate(
            ImageAdapterDelegate(
                activity,
                Tickaroo.getHttpConfig().imageLoader,
                intentStarter
            )
        );
        delegatesManager.addDelegate(ToggleAdapterDelegate(activity, intentStarter));
        delegatesManager.addDelegate(
            DualLineupGroupAdapterDelegate(
                activity,
                Tickaroo.getHttpConfig().imageLoader
            )
        );
        delegatesManager.addDelegate(DualHeadlineAdapterDelegate(activity));
        delegatesManager.addDelegate(
            GameEventAdapterDelegate(
                activity,
                Tickaroo.getHttpConfig().imageLoader
            )
        );
        delegatesManager.addDelegate(
            DualScoreAdapterDelegate(
                activity,
                Tickaroo.getHttpConfig().imageLoader,
                intentStarter
            )
        );
        // This is the last registration without an explicit view type; from here on, each call
        // names the view type the delegate is bound to.
        delegatesManager.addDelegate(DismissibleTextAdapterDelegate(activity, intentStarter));
        // With the AdapterDelegates manager, passing true as the second argument lets this
        // delegate replace any delegate already bound to the same view type instead of failing.
        // Each explicit registration below passes true.
        delegatesManager.addDelegate(
            13,
            true,
            PlayerAdapterDelegate(
                activity,
                Tickaroo.getHttpConfig().imageLoader,
                intentStarter
            )
        );

        // Reusing the VIEW_TYPE_HEADLINE constant from TikScreenItemsDelegateManager puts the
        // squad headline layout into the slot the shared code uses for headlines.
        delegatesManager.addDelegate(
            TikScreenItemsDelegateManager.VIEW_TYPE_HEADLINE,
            true,
            HeadlineAdapterDelegate(
                activity,
                intentStarter,
                R.layout.row_headline_squad
            )
        );
        delegatesManager.addDelegate(
            TikScreenItemsDelegateManager.VIEW_TYPE_LOCATION,
            true,
            LocationAboutAdapterDelegate(
                activity,
                Tickaroo.getHttpConfig().imageLoader,
                screenActionDelegate,
                R.layout.row_meta_location_about
            )
        )
        // Same replace-in-place pattern: the shared text row delegate is registered again under
        // the shared VIEW_TYPE_TEXT, but with this module's layout.
        delegatesManager.addDelegate(TikScreenItemsDelegateManager.VIEW_TYPE_TEXT, true, TextRowAdapterDelegate(activity, R.layout.row_text_squad))
        delegatesManager.addDelegate(
            TikScreenItemsDelegateManager.VIEW_TYPE_CONTACT,
            true,
            ContactRowAdapterDelegate(
                activity,
                Tickaroo.getHttpConfig().imageLoader,
                intentStarter,
                R.layout.row_contact_amateure
            )
        )
        // The meta-info delegate gets intentStarter, screenActionDelegate and the image loader,
        // and is bound to the shared VIEW_TYPE_META_INFO slot with the player meta layout.
        delegatesManager.addDelegate(
            TikScreenItemsDelegateManager.VIEW_TYPE_META_INFO, true, MetaAdapterDelegate(
                activity,
                intentStarter,
                screenActionDelegate,
                Tickaroo.getHttpConfig().imageLoader,
                R.layout.row_meta_info_player
            )
        )
        // MetaTime uses the same row_meta_info_player layout as the meta-info delegate above but
        // sits at its own view type, 16, so both kinds of item can appear in one list.
        delegatesManager.addDelegate(
            16,
            true,
            MetaTimeAmateureAdapterDelegate(activity, screenActionDelegate, R.layout.row_meta_info_player)
        )
        // From here on several view types are plain integer literals rather than named constants,
        // so a change to any number must avoid the others used in this block.
        delegatesManager.addDelegate(
            7,
            true,
            MultiScoreAdapterDelegate(activity, Tickaroo.getHttpConfig().imageLoader, intentStarter)
        )
        delegatesManager.addDelegate(
            8,
            true,
            SectionHeadlineAdapterDelegate(activity, R.layout.row_section_headline_gameday)
        )
        delegatesManager.addDelegate(
            TikScreenItemsDelegateManager.VIEW_TYPE_LINK,
            true,
            LinkRowAdapterDelegate(activity, intentStarter, R.layout.row_link_gameday)
        )
        // Event delegates at 9 to 12 cover the plain, media, menu, and media-plus-menu variants;
        // only the two menu variants receive screenActionDelegate, and each gets its own layout
        // for this module.
        delegatesManager.addDelegate(
            9,
            true,
            EventAdapterDelegate(
                activity,
                Tickaroo.getHttpConfig().imageLoader,
                client,
                intentStarter,
                R.layout.row_event_v3_amateure
            )
        )
        // This delegate and the next one call TikClient.getDefaultInstance(activity) themselves,
        // so they use the default client even when the caller passed a different client or null.
        delegatesManager.addDelegate(
            10,
            true,
            EventAdapterDelegateWithMedia(
                activity,
                Tickaroo.getHttpConfig().imageLoader,
                TikClient.getDefaultInstance(activity),
                intentStarter,
                R.layout.row_event_with_media_amateure
            )
        )
        delegatesManager.addDelegate(
            11,
            true,
            EventAdapterDelegateWithMenu(
                activity,
                Tickaroo.getHttpConfig().imageLoader,
                TikClient.getDefaultInstance(activity),
                intentStarter,
                screenActionDelegate,
                R.layout.row_event_with_menu_amateure
            )
        )

        // The media-and-menu variant again uses the caller's client argument, like the plain event
        // delegate at 9.
        delegatesManager.addDelegate(
            12,
            true,
            EventAdapterDelegateWithMediaAndMenu(
                activity,
                Tickaroo.getHttpConfig().imageLoader,
                client,
                intentStarter,
                screenActionDelegate,
                R.layout.row_event_with_media_and_menu_amateure
            )
        )

        // The third argument is true here, as it is on the next line, where it is passed by name
        // as isAmateure.
        delegatesManager.addDelegate(14, true, MilestoneRowAdapterDelegate(activity, intentStarter, true))
        delegatesManager.addDelegate(
            15, true, TeamGameHighlightRowAdapterDelegate(activity, intentStarter, isAmateure = true)
        )

        // If a ScreenItem can not be mapped to this fallback Delegate will be used
        delegatesManager.setFallbackDelegate(UnknownAdapterDelegate(activity, R.layout.row_unknown_dangerous));

        // The customer can provide additional delegates which will be added. If the ViewType is null
        // its assumed that the customer takes care about conflicts
        additionalDelegates?.forEach {
            // Caller delegates are added after every built-in delegate and the fallback. One with
            // an explicit view type is registered with the replace flag, so a number already used
            // above, for example 9, swaps out that built-in delegate.
            if (it.viewType != null) {
                delegatesManager.addDelegate(it.viewType, true, it.adapterDelegate)
            } else {
                // With no view type, the manager picks a free one, so this path adds a delegate
                // alongside the built-ins rather than replacing any of them.
                delegatesManager.addDelegate(it.adapterDelegate)
            }
        }
    }
}
