/*
 * Picks out comment rows whose owner is the signed-in user and binds them through the shared
 * comment view holder, using its own default layout. The user manager, image loader, action
 * delegate and layout are passed straight to the parent comment delegate, so this class only
 * changes which rows it accepts and how it binds them.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import com.tickaroo.apimodel.ICommentRow
import com.tickaroo.apimodel.IUserRef
import com.tickaroo.common.http.auth.TikUserManager
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem

class CommentsOwnAdapterDelegate @JvmOverloads constructor(
    activity: Activity, userManager: TikUserManager?, imageLoader: ITikImageLoader,
    screenActionDelegate: ITikScreenActionDelegate?, layoutResId: Int = R.layout.row_comment_own
) : CommentsAdapterDelegate(activity, userManager, imageLoader, screenActionDelegate, layoutResId) {

    // A comment counts as own when its owner is the currently authenticated user
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        var isOwn = false
        if (item.row is ICommentRow) {
            // A missing user manager or a signed-out user both yield false, so no comment counts
            // as own and these rows are left for other delegates.
            val user = userManager?.isUserAuthenticated ?: false
            if (user) {
                // The owner's ref is cast to a user ref so that its user id can be compared with
                // the current user's id.
                val refId = ((item.row as ICommentRow).owner.ref as IUserRef).userId
                isOwn = refId == userManager?.user?.id
            }
        }
        return isOwn
    }

    override fun onBindViewHolder(
        item: TikScreenItem,
        viewHolder: CommentViewHolder
    ) {
        // The delegate itself is passed as the last argument, together with the shared loader and
        // action delegate.
        viewHolder.bindView(item, imageLoader, screenActionDelegate, true,this)
    }
}
