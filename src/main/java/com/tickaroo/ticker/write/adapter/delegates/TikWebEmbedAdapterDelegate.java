/*
 * Shows a web embed screen item as a card row that hosts a freshly built embed view and a delete
 * button. Items pass isForViewType when they report being an embed, and binding casts them to the
 * concrete web embed item to read its embed object. The delete button hands the bound embed to the
 * listener given to the delegate, which decides what deleting means.
 */
package com.tickaroo.ticker.write.adapter.delegates;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.ticker.write.R;
import com.tickaroo.ticker.write.embed.TikIWebEmbedScreenItem;
import com.tickaroo.ticker.write.embed.TikWebEmbedScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate;
import com.tickaroo.ui.recyclerview.utils.embed.TikEmbedView;

import java.util.List;

public class TikWebEmbedAdapterDelegate extends AbstractRowAdapterDelegate<TikIWebEmbedScreenItem, TikIWebEmbedScreenItem, TikWebEmbedAdapterDelegate.WebEmbedViewHolder> {

    /**
     * Passed to each embed view built in bindView so it can load images.
     */
    private ITikImageLoader imageLoader;
    private WebEmbedAdapterDelegateListener listener;

    public TikWebEmbedAdapterDelegate(Activity activity, ITikImageLoader imageLoader, WebEmbedAdapterDelegateListener listener) {
        super(activity);
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull TikIWebEmbedScreenItem item, List<TikIWebEmbedScreenItem> items, int position) {
        // Accepts any item reporting isEmbed; onBindViewHolder assumes such items are
        // TikWebEmbedScreenItem and casts without checking.
        return item.isEmbed();
    }

    @NonNull
    @Override
    public WebEmbedViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new WebEmbedViewHolder(inflater.inflate(R.layout.row_embed_container, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TikIWebEmbedScreenItem item, @NonNull WebEmbedViewHolder viewHolder) {
        viewHolder.bindView(((TikWebEmbedScreenItem) item).getIoEmbed(), imageLoader, listener);
    }

    static class WebEmbedViewHolder extends TikCardViewHolder {
        private FrameLayout embedContainer;
        private View deleteButton;

        public WebEmbedViewHolder(View v) {
            super(v);
            this.embedContainer = v.findViewById(R.id.row_embed_container);
            this.deleteButton = v.findViewById(R.id.row_embed_delete_button);
        }

        public void bindView(final IOEmbed embed, ITikImageLoader imageLoader, final WebEmbedAdapterDelegateListener listener) {
            // The container is cleared first because holders are recycled; otherwise an earlier
            // embed view would remain next to the new one.
            embedContainer.removeAllViews();

            if (embed != null) {
                // A new embed view is built on every bind rather than reused.
                TikEmbedView embedView = new TikEmbedView(itemView.getContext());
                embedView.setImageLoader(imageLoader);
                embedView.setEmbedIoObject(embed);
                embedContainer.addView(embedView);
                // The click handler is set only when both embed and listener are non-null, and it
                // captures this bind's embed.
                if (listener != null) {
                    deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onDeleteClicked(embed);
                        }
                    });
                }
            }
        }
    }

    /**
     * Callback for the delete button of an embed row, receiving the embed that row shows.
     */
    public interface WebEmbedAdapterDelegateListener {
        void onDeleteClicked(IOEmbed embed);
    }
}
