/*
 * Shows a comments link row for ICommentsLinkRow items. The holder, inflated from
 * row_comment_link, sets the title and an optional count and reports a click to the intent starter
 * given in the constructor. Holders are reused, so bind() resets the count's visibility and the
 * ripple's click listener on every call.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tickaroo.apimodel.ICommentsLinkRow;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;

import java.util.List;

public class CommentLinkAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, CommentLinkAdapterDelegate.CommentsLinkViewHolder> {

    /**
     * May be null, in which case bind() leaves the row without a click.
     */
    private ITikIntentStarter intentStarter;

    public CommentLinkAdapterDelegate(Activity activity, ITikIntentStarter intentStarter) {
        super(activity);
        this.intentStarter = intentStarter;
    }

    @Override
    protected boolean isForViewType(@NonNull TikScreenItem item, List<TikScreenItem> items, int position) {
        return item.getRow() instanceof ICommentsLinkRow;
    }

    @NonNull
    @Override
    public CommentsLinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new CommentsLinkViewHolder(inflater.inflate(R.layout.row_comment_link, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TikScreenItem item, @NonNull CommentsLinkViewHolder viewHolder) {
        // The cast relies on isForViewType having matched an ICommentsLinkRow.
        viewHolder.bind((ICommentsLinkRow) item.getRow(), intentStarter);
    }


    static class CommentsLinkViewHolder
            extends TikCardViewHolder {

        private TextView commentsLink;
        private TextView commentsCount;


        public CommentsLinkViewHolder(View v) {
            super(v);

            commentsLink = v.findViewById(R.id.ticker_row_comment_link_comments);
            commentsCount = v.findViewById(R.id.ticker_row_comment_link_comments_count);
        }

        public void bind(final ICommentsLinkRow item, final ITikIntentStarter intentStarter) {
            commentsLink.setText(item.getTitle());

            // The count is shown only when non-empty. Visibility is changed only when it differs,
            // and a hidden count keeps its old text unseen.
            if (TikStringUtils.isNotEmpty(item.getCount())) {
                if (commentsCount.getVisibility() == View.GONE) {
                    commentsCount.setVisibility(View.VISIBLE);
                }

                commentsCount.setText(item.getCount());
            } else {
                if (commentsCount.getVisibility() == View.VISIBLE) {
                    commentsCount.setVisibility(View.GONE);
                }
            }

            // The click is wired only when an intent starter exists and accepts the class of the
            // row's ref. A row without a ref takes no click.
            if (intentStarter != null && item.getRef() != null &&
                    intentStarter.isValidReftype(item.getRef().getClass())) {
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click reports CLICK_EVENT with the whole row rather than its ref.
                        intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, item);
                    }
                };

                ripple.setOnClickListener(clickListener);
            } else if (ripple != null) {
                // Clearing the listener stops a reused holder from keeping the previous row's
                // click.
                ripple.setOnClickListener(null);
            }

        }
    }
}
