/*
 * Binds comment rows from a list of screen items into RecyclerView cards, taking only comments
 * that do not belong to the signed-in user. The delegate picks its items, inflates layoutResId and
 * hands each item to CommentViewHolder.bindView, together with the image loader, the action
 * delegate and itself as the menu callback. bindView fills in the text, author, timestamp, avatar,
 * media strip, icon and live or time state, and dims the row for Light or Unpublished appearance.
 * It then builds the action menu through MenuBuilder. The delegate keeps the id of the row whose
 * menu is open, exposed through isOpenedItem and setId of the menu callback interface.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.animation.ValueAnimator
import android.app.Activity
import android.support.v4.content.ContextCompat
import android.support.v4.widget.Space
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tickaroo.apimodel.Appearance
import com.tickaroo.apimodel.ICommentRow
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.ITimeState
import com.tickaroo.apimodel.IUserRef
import com.tickaroo.apimodel.android.MediaRow
import com.tickaroo.apimodel.android.UrlRef
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.http.auth.TikUserManager
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.common.utils.text.TikLinkMovementMethod
import com.tickaroo.common.utils.text.TikScoreTextView
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.imageloader.common.TikIconPackLoader
import com.tickaroo.tiklib.date.TikDateUtils
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.recyclerview.viewholder.MenuBuilder
import com.tickaroo.ui.views.TikActionMenuView
import com.tickaroo.ui.views.media.row.TikMediaRowDynamicHigh

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList
import java.util.Date

/**
 * AdapterDelegate for comments. The layout of a comment item is given by [layoutResId].
 */
open class CommentsAdapterDelegate @JvmOverloads constructor(activity: Activity, protected var userManager: TikUserManager?, protected var imageLoader: ITikImageLoader, protected var screenActionDelegate: ITikScreenActionDelegate?, protected val layoutResId: Int = R.layout.row_comment)
    : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, CommentsAdapterDelegate.CommentViewHolder>(activity), MenuBuilder.IMenuBuilderCallback {

    // Comments of the authenticated user are left to other delegates
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        // A null userManager or an unauthenticated user makes every comment row match. Otherwise
        // the row matches only when the owner's userId differs from the current user's id. The
        // owner's ref must be an IUserRef for the cast to succeed.
        return item.row is ICommentRow && (userManager?.isUserAuthenticated != true || (((item.row as ICommentRow).owner.ref as IUserRef).userId != userManager?.user?.id))
    }

    override fun onCreateViewHolder(parent: ViewGroup): CommentViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val v = inflater.inflate(layoutResId, parent, false)
        return CommentViewHolder(v)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: CommentViewHolder) {
        // isOwn is always false here, so the own-comment colours in setAppearance are never used
        // by this delegate. The delegate passes itself as the callback so that menu open state is
        // tracked in itemWithOpenMenu.
        viewHolder.bindView(item, imageLoader, screenActionDelegate, false, this)
    }


    /**
     * Holds one comment card. Every view is looked up again on each bind, and every bind resets
     * visibility, clickability and sizes, because a recycled holder still carries the previous
     * row's state.
     */
    class CommentViewHolder(v: View) : TikCardViewHolder(v) {

        private var valueAnimator: ValueAnimator? = null
        /**
         * These three Date objects are reused across binds. Each bind sets their time before
         * reading them.
         */
        private val currentDate = Date()
        private val eventDate = Date()
        private val commentDate = Date()
        private val menuBuilder: MenuBuilder
        private val actionMenuViews: ArrayList<TikActionMenuView>

        init {
            this.menuBuilder = MenuBuilder.getSingelton(v.context)

            // Six menu slots, in layout order, are handed to MenuBuilder as the pool of action
            // views for this card.
            actionMenuViews = ArrayList(6)
            val menuContainer = itemView.findViewById<View>(R.id.row_comment_menu_container)

            actionMenuViews.add(menuContainer.findViewById<TikActionMenuView>(R.id.row_event_menu_1))
            actionMenuViews.add(menuContainer.findViewById<TikActionMenuView>(R.id.row_event_menu_2))
            actionMenuViews.add(menuContainer.findViewById<TikActionMenuView>(R.id.row_event_menu_3))
            actionMenuViews.add(menuContainer.findViewById<TikActionMenuView>(R.id.row_event_menu_4))
            actionMenuViews.add(menuContainer.findViewById<TikActionMenuView>(R.id.row_event_menu_5))
            actionMenuViews.add(menuContainer.findViewById<TikActionMenuView>(R.id.row_event_menu_6))
        }

        fun bindView(item: TikScreenItem, imageLoader: ITikImageLoader, screenActionDelegate: ITikScreenActionDelegate?, isOwn: Boolean, callback: MenuBuilder.IMenuBuilderCallback) {
            val commentRow = item.row as ICommentRow

            // Empty or null text hides the comment view completely rather than leaving an empty
            // line.
            if (commentRow.text.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.comment_row_comment).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.comment_row_comment).text = commentRow.text
                itemView.findViewById<TextView>(R.id.comment_row_comment).visibility = View.VISIBLE
            }
            // Links take the same colour state list as the normal text, so they are not shown in a
            // separate link colour.
            itemView.findViewById<TextView>(R.id.comment_row_comment).setLinkTextColor(itemView.findViewById<TextView>(R.id.comment_row_comment).textColors)
            // A tapped link is wrapped in a UrlRef and opened through the action delegate, which
            // does nothing when the delegate is null. Taps outside a link are forwarded to
            // itemView.performClick so the row's own click listener still fires.
            TikLinkMovementMethod.autoLink(itemView.findViewById<TextView>(R.id.comment_row_comment), object : TikLinkMovementMethod.OnClickListener {
                override fun onLinkClicked(link: String) {
                    val urlRef = UrlRef()
                    urlRef.url = link
                    screenActionDelegate?.startIntent(urlRef, null)
                }

                override fun onClicked() {
                    itemView.performClick()
                }
            })
            val commentOwner = commentRow.owner
            val textView = itemView.findViewById<TextView>(R.id.comment_row_username)
            textView.text = commentOwner.name

            // The row timestamp is in seconds and Date needs milliseconds, so for example ts
            // 1,500,000,000 becomes 1,500,000,000,000 ms. The current time is refreshed on every
            // bind so the relative time is not stale.
            commentDate.time = commentRow.ts * 1000L
            currentDate.time = System.currentTimeMillis()
            itemView.findViewById<TextView>(R.id.comment_row_timestamp).text = TikDateUtils.getTimeForStyle(itemView.context, currentDate, commentDate, TikDateUtils.DateStyle.DATE_STYLE_NORMAL)
            imageLoader.loadImage(itemView.context, commentOwner.image?.imageUrl, itemView.findViewById<CircleImageView>(R.id.comment_row_userimage), R.drawable.ic_tickaroo_user_default)
            // The card and the avatar are clickable only when the row has a ref and a delegate
            // exists. Otherwise both listeners are cleared and clickability is turned off, so a
            // recycled holder keeps no earlier handler.
            if (commentRow.ref != null && screenActionDelegate != null) {
                itemView?.let { it.setOnClickListener { screenActionDelegate.didInteract(IUIEventWrapper.CLICK_EVENT, commentRow) } }
                itemView.findViewById<CircleImageView>(R.id.comment_row_userimage).setOnClickListener { screenActionDelegate.didInteract(IUIEventWrapper.CLICK_EVENT, commentRow) }
            } else {
                itemView?.let { it.setOnClickListener(null); it.isClickable = false }
                itemView.findViewById<CircleImageView>(R.id.comment_row_userimage).setOnClickListener(null)
                itemView.findViewById<CircleImageView>(R.id.comment_row_userimage).isClickable = false
            }
            // The row is drawn dimmed when its appearance list contains the Light or the
            // Unpublished value. A null appearance counts as not dimmed.
            setAppearance(commentRow.appearance?.contains(Appearance.Light.internalValue) == true || commentRow.appearance?.contains(Appearance.Unpublished.internalValue) == true, isOwn)
            if (commentRow.media?.isNotEmpty() == true) {
                // With media present the comment container fills the width. Without media it wraps
                // its content.
                itemView.findViewById<LinearLayout>(R.id.comment_row_comment_container).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // More than two items switch the strip to small views. At most five views are
                // shown, and moreCount is size minus 5: seven items give five views and moreCount
                // 2, three items give three views and moreCount -2.
                itemView.findViewById<TikMediaRowDynamicHigh>(R.id.comment_row_media).setIsSmall(commentRow.media!!.size > 2)
                itemView.findViewById<TikMediaRowDynamicHigh>(R.id.comment_row_media).setCommentMode(true)
                itemView.findViewById<TikMediaRowDynamicHigh>(R.id.comment_row_media).setViewCount(Math.min(commentRow.media!!.size, 5))
                val media = MediaRow()
                media.items = commentRow.media
                media.moreCount = commentRow.media!!.size - 5
                itemView.findViewById<TikMediaRowDynamicHigh>(R.id.comment_row_media).bind(media, imageLoader, screenActionDelegate)
                itemView.findViewById<TikMediaRowDynamicHigh>(R.id.comment_row_media).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TikMediaRowDynamicHigh>(R.id.comment_row_media).visibility = View.GONE
                // The view count is reset to 0 so a recycled strip keeps no views from a previous
                // row.
                itemView.findViewById<TikMediaRowDynamicHigh>(R.id.comment_row_media).setViewCount(0)
                itemView.findViewById<LinearLayout>(R.id.comment_row_comment_container).layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // The icon is loaded from the icon pack only for a non-empty name. A null or empty
            // name hides it.
            if (commentRow.icon.orEmpty().isNotEmpty()) {
                TikIconPackLoader.getInstance().loadDrawable(commentRow.icon, itemView.findViewById<ImageView>(R.id.comment_row_icon))
                itemView.findViewById<ImageView>(R.id.comment_row_icon).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.comment_row_icon).visibility = View.GONE
            }

            // The space separates text and media, so it is only needed when both are present
            if (commentRow.text.isNullOrEmpty().not() && commentRow.media?.isNotEmpty() == true) {
                itemView.findViewById<Space>(R.id.comment_text_space).visibility = View.VISIBLE
            } else {
                itemView.findViewById<Space>(R.id.comment_text_space).visibility = View.GONE
            }

            // Live states show text and hide the date. Time states show the date and hide the
            // text. Any other or null state hides both. The text view uses INVISIBLE and keeps its
            // space, while the date uses GONE.
            val state = commentRow.state
            if (state is ILiveState) {
                itemView.findViewById<TextView>(R.id.comment_state_date).visibility = View.GONE
                var stateText = state.text
                // When a minute suffix is configured, every apostrophe in the state text is
                // replaced by it, so "45'" with suffix " min" becomes "45 min".
                if (Tickaroo.getUiConfig().minuteSuffix.orEmpty().isNotEmpty()) {
                    stateText = stateText?.replace("'", Tickaroo.getUiConfig().minuteSuffix)
                }

                if (stateText.orEmpty().isEmpty()) {
                    itemView.findViewById<TikScoreTextView>(R.id.comment_state_text).visibility = View.INVISIBLE
                } else {
                    itemView.findViewById<TikScoreTextView>(R.id.comment_state_text).visibility = View.VISIBLE
                    itemView.findViewById<TikScoreTextView>(R.id.comment_state_text).text = stateText
                }
            } else if (state is ITimeState) {
                itemView.findViewById<TextView>(R.id.comment_state_date).visibility = View.VISIBLE
                itemView.findViewById<TikScoreTextView>(R.id.comment_state_text).visibility = View.INVISIBLE

                currentDate.time = System.currentTimeMillis()
                // The state timestamp is also in seconds. The today flag picks a time-only style
                // over the short date style.
                eventDate.time = state.ts * 1000L
                if (state.today) {
                    itemView.findViewById<TextView>(R.id.comment_state_date).text = TikDateUtils.getTimeForStyle(itemView.context, currentDate, eventDate, TikDateUtils.DateStyle.DATE_STYLE_TIME_ONLY)
                } else {
                    itemView.findViewById<TextView>(R.id.comment_state_date).text = TikDateUtils.getTimeForStyle(itemView.context, currentDate, eventDate, TikDateUtils.DateStyle.DATE_STYLE_SHORT)
                }
            } else {
                itemView.findViewById<TextView>(R.id.comment_state_date).visibility = View.GONE
                itemView.findViewById<TikScoreTextView>(R.id.comment_state_text).visibility = View.INVISIBLE
            }
            // The menu is built last, after all content views are bound, because MenuBuilder
            // receives those views.
            createMenuRows(item, imageLoader, screenActionDelegate, callback)
        }


        /**
         * Applies the change only when the triangle's visibility differs from the target, so the
         * triangle's visibility serves as the record of the current dimmed state and repeated
         * calls do nothing. Dimming sets 0.3 alpha on the avatar, name, timestamp and container
         * and disables the container. Undimming restores full alpha and enables it again.
         */
        fun setAppearance(hidden: Boolean, isOwn: Boolean) {
            if (hidden) {
                if (itemView.findViewById<View>(R.id.comment_row_triangle).visibility != View.INVISIBLE) {
                    itemView.findViewById<View>(R.id.comment_row_triangle).visibility = View.INVISIBLE
                    itemView.findViewById<CircleImageView>(R.id.comment_row_userimage).alpha = 0.3f
                    itemView.findViewById<TextView>(R.id.comment_row_username).alpha = 0.3f
                    itemView.findViewById<TextView>(R.id.comment_row_timestamp).alpha = 0.3f
                    itemView.findViewById<LinearLayout>(R.id.comment_row_comment_container).alpha = 0.3f
                    itemView.findViewById<LinearLayout>(R.id.comment_row_comment_container).isEnabled = false
                    // The text colour depends on isOwn, but it is written only on a change of the
                    // dimmed state.
                    itemView.findViewById<TextView>(R.id.comment_row_comment).setTextColor(ContextCompat.getColor(itemView.context, if (isOwn) R.color.grey_dark else R.color.textColor_content))
                }
            } else {
                if (itemView.findViewById<View>(R.id.comment_row_triangle).visibility != View.VISIBLE) {
                    itemView.findViewById<View>(R.id.comment_row_triangle).visibility = View.VISIBLE
                    itemView.findViewById<CircleImageView>(R.id.comment_row_userimage).alpha = 1.0f
                    itemView.findViewById<TextView>(R.id.comment_row_username).alpha = 1.0f
                    itemView.findViewById<TextView>(R.id.comment_row_timestamp).alpha = 1.0f
                    itemView.findViewById<LinearLayout>(R.id.comment_row_comment_container).alpha = 1.0f
                    itemView.findViewById<LinearLayout>(R.id.comment_row_comment_container).isEnabled = true
                    itemView.findViewById<TextView>(R.id.comment_row_comment).setTextColor(ContextCompat.getColor(itemView.context, if (isOwn) R.color.white else R.color.textColor_content))
                }
            }
        }

        /**
         * A non-empty menuActions list passes the card's views, the six menu slots, the animator
         * field, adapterPosition and the callback to the shared MenuBuilder. An empty or null list
         * deselects the background and hides the menu container.
         */
        private fun createMenuRows(item: TikScreenItem, imageLoader: ITikImageLoader, screenActionDelegate: ITikScreenActionDelegate?, callback: MenuBuilder.IMenuBuilderCallback) {
            if (item.menuActions.orEmpty().isNotEmpty()) {
                menuBuilder.createMenu(
                        itemView.context,
                        item,
                        backgroundContainer,
                        itemView.findViewById<TextView>(R.id.comment_row_comment),
                        itemView.findViewById<TextView>(R.id.comment_row_timestamp),
                        itemView.findViewById<TextView>(R.id.comment_row_username),
                        itemView.findViewById<LinearLayout>(R.id.row_comment_menu_container),
                        actionMenuViews,
                        imageLoader,
                        screenActionDelegate,
                        valueAnimator,
                        itemView,
                        adapterPosition,
                        callback)
            } else {
                backgroundContainer?.let { it.isSelected = false }
                itemView.findViewById<View>(R.id.row_comment_menu_container).visibility = View.GONE
            }
        }
    }

    /**
     * The _id of the row whose menu is open, or null when no menu is open. It is held by the
     * delegate, not by a holder, so it is kept when views are recycled.
     */
    var itemWithOpenMenu: String? = null


    /**
     * The elvis operator binds before ==, so the stored id is compared with the row id, or with
     * false when the item, row or id is null. The result is true only when the stored id equals a
     * non-null row id.
     */
    override fun isOpenedItem(item: TikScreenItem?): Boolean = itemWithOpenMenu == item?.row?._id ?: false

    /**
     * Passing null makes isOpenedItem return false for every item.
     */
    override fun setId(id: String?) {
        itemWithOpenMenu = id
    }
}
