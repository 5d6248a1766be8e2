/*
 * Renders the add-link row of a web-embed list. The delegate claims items whose isLink() is true,
 * inflates row_add_link, and on bind hands the row's TikAddLinkItem plus the listener given at
 * construction to the view holder. The holder shows the item's title and forwards taps on its
 * click container to that listener, so one listener serves every add-link row.
 */
package com.tickaroo.ticker.write.adapter.delegates;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tickaroo.ticker.write.R;
import com.tickaroo.ticker.write.embed.TikAddLinkItem;
import com.tickaroo.ticker.write.embed.TikIWebEmbedScreenItem;
import com.tickaroo.ticker.write.embed.TikWebEmbedScreenItem;
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate;

import java.util.List;

/**
 * A Recycler view Delegate for the add-link row
 */

public class TikAddLinkAdapterDelegate extends AbstractRowAdapterDelegate<TikIWebEmbedScreenItem, TikIWebEmbedScreenItem,
        TikAddLinkAdapterDelegate.AddLinkViewHolder> {

    /**
     * May be null; rows then still show their title but no click handler is attached (see
     * bindView).
     */
    private AddLinkAdapterDelegateListener listener;


    public TikAddLinkAdapterDelegate(Activity activity, AddLinkAdapterDelegateListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull TikIWebEmbedScreenItem item, List<TikIWebEmbedScreenItem> items, int position) {
        // Selection goes by the item's isLink() flag, not by its class, so the casts in
        // onBindViewHolder depend on link items really being TikWebEmbedScreenItem instances
        // wrapping a TikAddLinkItem; anything else throws ClassCastException.
        return item.isLink();
    }

    @Override
    @NonNull
    public AddLinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new AddLinkViewHolder(inflater.inflate(R.layout.row_add_link, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TikIWebEmbedScreenItem item, @NonNull AddLinkViewHolder viewHolder) {
        viewHolder.bindView((TikAddLinkItem) ((TikWebEmbedScreenItem) item).getWebEmbedItem(), listener);
    }


    static class AddLinkViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private View clickContainer;
        public AddLinkViewHolder(View v) {
            super(v);

            title = v.findViewById(R.id.row_link_title);
            clickContainer = v.findViewById(R.id.row_link_click_container);
        }

        public void bindView(TikAddLinkItem webEmbedLink, final AddLinkAdapterDelegateListener listener) {
            title.setText(webEmbedLink.getTitle());
            // Without a listener the click container is left as it is, so taps do nothing.
            if (listener != null) {
                clickContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onLinkClicked();
                    }
                });
            }
        }
    }


    /**
     * The callback carries no argument, so the receiver cannot tell which add-link row was tapped;
     * all of them trigger the same reaction.
     */
    public interface AddLinkAdapterDelegateListener {
        void onLinkClicked();
    }
}
