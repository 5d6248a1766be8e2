/*
 * Binds a TikScreenModel's items to a RecyclerView. setData stores the model, hands the model's
 * item list to the base adapter, and passes the model on to the load-more delegate. The delegate
 * manager built in the constructor picks the row delegate for each item. After that delegate
 * binds, onBindViewHolder sets the card background for card view holders according to the item's
 * card view type.
 */
package com.tickaroo.ui.recyclerview.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;
import com.tickaroo.ui.recyclerview.delegates.LoadMoreAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.manager.TikScreenItemsDelegateManager;

import java.util.List;

/**
 * Shows a screen's items through the row delegates of {@link TikScreenItemsDelegateManager} and draws each card row's
 * background by its card view type.
 */
public class TikScreenItemsAdapter extends ListDelegationAdapter<List<TikScreenItem>> {

    /**
     * Null until setData runs, and null again after setData(null).
     */
    @Nullable
    protected TikScreenModel data;

    public TikScreenItemsAdapter(Activity activity, @Nullable ITikIntentStarter intentStarter,
                                 @Nullable LoadMoreAdapterDelegate.ILoadMoreAdapterDelegateListener loadMoreListener,
                                 @Nullable ITikScreenActionDelegate screenActionDelegate) {
        // the Kotlin manager is typed on List<? extends TikScreenItem>
        super((AdapterDelegatesManager) new TikScreenItemsDelegateManager(activity, intentStarter, loadMoreListener, screenActionDelegate));
    }

    /**
     * The row delegates, for adapters that take over another adapter's delegates.
     */
    public AdapterDelegatesManager<List<TikScreenItem>> getDelegatesManager() {
        return delegatesManager;
    }

    @Nullable
    public TikScreenModel getData() {
        return data;
    }

    public void setData(@Nullable TikScreenModel data) {
        this.data = data;
        // A null model sets null items, and the load-more delegate then gets null as well.
        setItems(data != null ? data.getScreenItems() : null);
        // the load-more row loads the screen's MoreAction
        ((TikScreenItemsDelegateManager) (AdapterDelegatesManager) delegatesManager).loadMoreAdapterDelegate.setModel(data);
    }

    /**
     * @return the position of the item whose row has the anchor's id, or -1
     */
    public int getPositionForAnchor(String anchorId) {
        // Null items or a null anchor give -1 without searching.
        if (items != null && anchorId != null) {
            for (int i = 0; i < items.size(); i++) {
                // Calls equals on anchorId, so rows whose id is null never match; if ids repeat,
                // the first match wins.
                if (anchorId.equals(items.get(i).getRow().get_id())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // super runs first so the row delegate binds the row before its background is set.
        super.onBindViewHolder(holder, position);
        if (holder instanceof TikCardViewHolder) {
            setCardBackground((TikCardViewHolder) holder, position);
        }
    }

    /**
     * position must be a valid index into items, because the list is indexed directly.
     */
    public void setCardBackground(TikCardViewHolder viewHolder, int position) {
        // Holders without a background container keep whatever the delegate drew.
        if (viewHolder.backgroundContainer == null) {
            return;
        }
        // For example, three rows typed top, center and bottom get the top, center and bottom card
        // drawables in turn. VIEWTYPE_SINGLE falls to the default branch.
        switch (items.get(position).getCardViewType()) {
            case VIEWTYPE_TOP:
                viewHolder.backgroundContainer.setBackgroundResource(R.drawable.card_background_top);
                break;
            case VIEWTYPE_CENTER:
                viewHolder.backgroundContainer.setBackgroundResource(R.drawable.card_background_center);
                break;
            case VIEWTYPE_BOTTOM:
                viewHolder.backgroundContainer.setBackgroundResource(R.drawable.card_background_bottom);
                break;
            default:
                viewHolder.backgroundContainer.setBackgroundResource(R.drawable.card_background_single);
                break;
        }
    }
}
