/*
 * Builds the delegate registry that maps each TikScreenItem in a screen's list to a row delegate
 * and a view type. The init block registers one delegate per row kind and hands each the activity
 * plus the collaborators it uses: the intent starter, the screen action delegate, the image loader
 * from the global HTTP config, a default TikClient or the user manager singleton. Seven delegates
 * take fixed view types from the companion object. The rest get numbers from
 * AdapterDelegatesManager in the order they are added, and UnknownAdapterDelegate covers any item
 * that no delegate accepts. The load-more delegate is also kept in a field for later access.
 */
package com.tickaroo.ui.recyclerview.delegates.manager

import android.app.Activity

import com.hannesdorfmann.adapterdelegates2.AdapterDelegatesManager
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.http.client.TikClient
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.common.http.auth.TikUserManagerProvider
import com.tickaroo.ui.recyclerview.delegates.ButtonRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.CommentEventAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.CommentsAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.CommentsOwnAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.MediaRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.CommentLinkAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.ContactRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.EmptyMessageAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.EventAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.EventAdapterDelegateWithMedia
import com.tickaroo.ui.recyclerview.delegates.EventAdapterDelegateWithMediaAndMenu
import com.tickaroo.ui.recyclerview.delegates.EventAdapterDelegateWithMenu
import com.tickaroo.ui.recyclerview.delegates.FooterAdatperDelegate
import com.tickaroo.ui.recyclerview.delegates.HeadlineAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.IconItemEmptyMessageRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.IconsRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.LineupAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.LinkRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.LoadMoreAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.LoadingIndicatorAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.LocationAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.MetaAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.MetaTimeAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.ProfilesRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.ReporterAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.ScoreRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.ScoreboardListRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.SearchBoxRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.SectionHeadlineAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.SeparatorAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.ShortenedMediaAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.SubLinkRowAdapaterDelegate
import com.tickaroo.ui.recyclerview.delegates.TextRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.UnknownAdapterDelegate

class TikScreenItemsDelegateManager @JvmOverloads constructor(activity: Activity, intentStarter: ITikIntentStarter? = null, loadMoreListener: LoadMoreAdapterDelegate.ILoadMoreAdapterDelegateListener? = null, screenActionDelegate: ITikScreenActionDelegate? = null) : AdapterDelegatesManager<List<TikScreenItem>>() {

    /**
     * Assigned in init before the constructor returns, so reading it on a built manager never
     * fails; it is the same instance that is registered for the load-more row.
     */
    lateinit var loadMoreAdapterDelegate: LoadMoreAdapterDelegate

    /**
     * The fixed types 0 to 6 are claimed first. Each later addDelegate without a type takes the
     * next free number, so ScoreRowAdapterDelegate gets 7 and EmptyMessageAdapterDelegate gets 8.
     * Inserting or moving a line therefore renumbers every delegate after it.
     */
    init {
        addDelegate(VIEW_TYPE_BUTTON, ButtonRowAdapterDelegate(activity, intentStarter))
        // The image loader is fetched from the global config separately for each delegate while
        // the manager is built, so that config has to be ready before construction.
        addDelegate(VIEW_TYPE_META_INFO, MetaAdapterDelegate(activity, intentStarter, screenActionDelegate, Tickaroo.getHttpConfig().imageLoader))
        addDelegate(VIEW_TYPE_HEADLINE, HeadlineAdapterDelegate(activity, intentStarter))
        addDelegate(VIEW_TYPE_LOCATION, LocationAdapterDelegate(activity, screenActionDelegate, Tickaroo.getHttpConfig().imageLoader, intentStarter))
        addDelegate(VIEW_TYPE_TEXT, TextRowAdapterDelegate(activity))
        addDelegate(VIEW_TYPE_LINK, LinkRowAdapterDelegate(activity, intentStarter))
        addDelegate(VIEW_TYPE_CONTACT, ContactRowAdapterDelegate(activity, Tickaroo.getHttpConfig().imageLoader, intentStarter))
        addDelegate(ScoreRowAdapterDelegate(activity, intentStarter, Tickaroo.getHttpConfig().imageLoader))
        addDelegate(EmptyMessageAdapterDelegate(activity, intentStarter, Tickaroo.getHttpConfig().imageLoader))
        addDelegate(SubLinkRowAdapaterDelegate(activity, intentStarter))
        addDelegate(LoadingIndicatorAdapterDelegate(activity))
        // The four event variants each get the activity's default TikClient and are added one
        // after another, so they receive consecutive auto-assigned types.
        addDelegate(EventAdapterDelegate(activity, Tickaroo.getHttpConfig().imageLoader, TikClient.getDefaultInstance(activity), intentStarter))
        addDelegate(EventAdapterDelegateWithMediaAndMenu(activity, Tickaroo.getHttpConfig().imageLoader, TikClient.getDefaultInstance(activity), intentStarter, screenActionDelegate))
        addDelegate(EventAdapterDelegateWithMedia(activity, Tickaroo.getHttpConfig().imageLoader, TikClient.getDefaultInstance(activity), intentStarter))
        addDelegate(EventAdapterDelegateWithMenu(activity, Tickaroo.getHttpConfig().imageLoader, TikClient.getDefaultInstance(activity), intentStarter, screenActionDelegate))
        addDelegate(CommentLinkAdapterDelegate(activity, intentStarter))
        addDelegate(MetaTimeAdapterDelegate(activity, screenActionDelegate))
        // Created into the field first so that the registered delegate and the exposed one are the
        // same object; a null loadMoreListener is passed through unchanged.
        loadMoreAdapterDelegate = LoadMoreAdapterDelegate(activity, loadMoreListener, intentStarter)
        addDelegate(loadMoreAdapterDelegate)
        addDelegate(LineupAdapterDelegate(activity, screenActionDelegate, Tickaroo.getHttpConfig().imageLoader))
        addDelegate(ReporterAdapterDelegate(activity, Tickaroo.getHttpConfig().imageLoader, intentStarter))
        addDelegate(FooterAdatperDelegate(activity, intentStarter))
        addDelegate(SeparatorAdapterDelegate(activity))
        addDelegate(SectionHeadlineAdapterDelegate(activity))
        addDelegate(ScoreboardListRowAdapterDelegate(activity, screenActionDelegate))
        addDelegate(IconsRowAdapterDelegate(activity, intentStarter))
        addDelegate(SearchBoxRowAdapterDelegate(activity))
        addDelegate(IconItemEmptyMessageRowAdapterDelegate(activity, Tickaroo.getHttpConfig().imageLoader))
        addDelegate(ShortenedMediaAdapterDelegate(activity, Tickaroo.getHttpConfig().imageLoader, intentStarter))
        addDelegate(ProfilesRowAdapterDelegate(activity, Tickaroo.getHttpConfig().imageLoader, intentStarter))
        // comments (own ones apart) and media rows, registered after all others so that their types come last
        addDelegate(CommentsAdapterDelegate(activity, TikUserManagerProvider.getSingleton(activity), Tickaroo.getHttpConfig().imageLoader, screenActionDelegate))
        addDelegate(CommentsOwnAdapterDelegate(activity, TikUserManagerProvider.getSingleton(activity), Tickaroo.getHttpConfig().imageLoader, screenActionDelegate))
        addDelegate(CommentEventAdapterDelegate(activity, Tickaroo.getHttpConfig().imageLoader, screenActionDelegate))
        addDelegate(MediaRowAdapterDelegate(activity, Tickaroo.getHttpConfig().imageLoader, intentStarter))
        // Set as the fallback instead of being added, so it gets no view type of its own and is
        // used only for items that no registered delegate accepts.
        setFallbackDelegate(UnknownAdapterDelegate(activity))
    }

    /**
     * View types fixed for the first seven delegates. BUTTON is a val and the others have private
     * setters, so code outside the companion can read these numbers but not change them. None of
     * them may be reused by an addDelegate call that gives an explicit type.
     */
    companion object {
        val VIEW_TYPE_BUTTON = 0
        var VIEW_TYPE_META_INFO = 1
            private set
        var VIEW_TYPE_HEADLINE = 2
            private set
        var VIEW_TYPE_LOCATION = 3
            private set
        var VIEW_TYPE_TEXT = 4
            private set
        var VIEW_TYPE_LINK = 5
            private set
        var VIEW_TYPE_CONTACT = 6
            private set
    }
}
