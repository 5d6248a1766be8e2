/*
 * Renders comment-event rows by rebuilding each event as an ordinary CommentRow and passing it to
 * the inherited comment view holder. The event supplies appearance, menu, ref, id and sort key,
 * its nested comment supplies icon, media, owner, state, text and timestamp, and the original
 * item's display flags are copied so both render alike.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import com.tickaroo.apimodel.Appearance
import com.tickaroo.apimodel.ICommentEventRow
import com.tickaroo.apimodel.android.CommentRow
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem

class CommentEventAdapterDelegate @JvmOverloads constructor(
        activity: Activity,
        imageLoader: ITikImageLoader,
        screenActionDelegate: ITikScreenActionDelegate?,
        commentEventRowResId: Int = R.layout.row_comment_event
) : CommentsAdapterDelegate(activity, null, imageLoader, screenActionDelegate, commentEventRowResId) {

    protected override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is ICommentEventRow
    }

    protected override fun onBindViewHolder(item: TikScreenItem, viewHolder: CommentsAdapterDelegate.CommentViewHolder) {
        val commentEvent = item.row as ICommentEventRow

        // Build a plain comment row from the event so the regular comment view holder can render it
        val commentCopy: CommentRow = CommentRow()
        commentCopy.setAppearance(commentEvent.appearance)
        commentCopy.setIcon(commentEvent.comment.icon)
        commentCopy.setMedia(commentEvent.comment.media)
        commentCopy.setMenu(commentEvent.menu)
        // Without an owner the copy gets none; otherwise only the deep copy's name is altered,
        // e.g. "X" becomes "X,".
        commentEvent.comment.owner?.let { owner ->
            commentCopy.owner = owner.deepCopy()
            commentCopy.owner.setName(commentCopy.owner.name + ",")
        }
        commentCopy.setRef(commentEvent.ref)
        commentCopy.setState(commentEvent.comment.state)
        commentCopy.setText(commentEvent.comment.text)
        commentCopy.ts = commentEvent.comment.ts
        commentCopy._id = commentEvent._id
        commentCopy._sort = commentEvent._sort
        // Card type, menu visibility and strict-card flag are carried over so the rebuilt item
        // keeps the event's card styling.
        val expectedComment = TikScreenItem(commentCopy, item.menuActions)
        expectedComment.cardViewType = item.cardViewType
        expectedComment.isMenuHidden = item.isMenuHidden
        expectedComment.isUseStrictCardType = item.isUseStrictCardType

        // A null appearance counts as empty, so the highlight indicator is hidden; the bound
        // layout must contain this indicator view.
        if ((commentEvent.appearance ?: arrayOf()).contains(Appearance.Highlighted.internalValue))
            viewHolder.itemView.findViewById<View>(R.id.row_event_highlighted_indicator).visibility = View.VISIBLE
        else
            viewHolder.itemView.findViewById<View>(R.id.row_event_highlighted_indicator).visibility = View.GONE

        viewHolder.bindView(expectedComment, imageLoader, screenActionDelegate, true, this)
    }
}
