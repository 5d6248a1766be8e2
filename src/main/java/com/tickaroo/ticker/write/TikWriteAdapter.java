/*
 * A recycler adapter for the write screen that adds delegates for lineup, timing and two
 * action-panel row types, with a fallback delegate for unknown rows. setData is overridden to do
 * nothing, so a full screen model cannot replace the list. replaceFormItems swaps only the timing
 * and action-panel rows and keeps every other row in place.
 */
package com.tickaroo.ticker.write;

import android.app.Activity;

import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.rubik.mvp.form.timing.model.TikTimingItem;
import com.tickaroo.rubik.mvp.form.timing.recyclerview.TikTimingAdapterDelegate;
import com.tickaroo.ticker.write.adapter.delegates.TikSimpleActionPanelAdapterDelegate;
import com.tickaroo.ticker.write.adapter.delegates.TikSplitActionPanelAdapterDelegate;
import com.tickaroo.ticker.write.model.TikActionPanelItem;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.recyclerview.adapter.TikScreenItemsAdapter;
import com.tickaroo.ui.recyclerview.delegates.LineupAdapterDelegate;
import com.tickaroo.ui.recyclerview.delegates.UnknownAdapterDelegate;

import java.util.Iterator;

public class TikWriteAdapter extends TikScreenItemsAdapter {

    public TikWriteAdapter(Activity activity, ITikIntentStarter itemClickedListener, ITikScreenActionDelegate actionDelegate) {
        super(activity, itemClickedListener, null, actionDelegate);
        delegatesManager.addDelegate(new LineupAdapterDelegate(activity, actionDelegate, Tickaroo.getHttpConfig().getImageLoader(), R.color.tickaroo_reporter_primary_color));
        delegatesManager.addDelegate(new TikTimingAdapterDelegate(activity));
        delegatesManager.addDelegate(new TikSimpleActionPanelAdapterDelegate(activity));
        delegatesManager.addDelegate(new TikSplitActionPanelAdapterDelegate(activity));
        delegatesManager.setFallbackDelegate(new UnknownAdapterDelegate(activity));
    }

    @Override
    public void setData(TikScreenModel data) {
        // No-op
    }

    public void replaceFormItems(TikScreenModel screenModel){
        // Does nothing while the list is null or empty, so form rows can only be refreshed once
        // other rows are present.
        if (items != null && items.size() > 0) {

            // the date (TikTimingItem) and the action row (TikActionPanelItem) are replaced and put at the beginning of the list
            Iterator<TikScreenItem> iterator = items.iterator();
            // Removal goes through the iterator because removing inside a for-each loop would
            // throw ConcurrentModificationException. Every old timing and action-panel row is
            // removed, wherever it sits.
            while (iterator.hasNext()){
                TikScreenItem tikScreenItem = iterator.next();
                if (tikScreenItem.getRow() instanceof TikTimingItem || tikScreenItem.getRow() instanceof TikActionPanelItem){
                    iterator.remove();
                }
            }

            // Only timing and action-panel rows are taken from the new model; all other rows are
            // ignored. The result is a timing row at index 0 and the action panel after it. For
            // example, with new items [action, timing], the action panel goes to 0, and then the
            // timing row is inserted at 0, which pushes the action panel to 1.
            for (TikScreenItem tikScreenItem : screenModel.getScreenItems()) {
                if (tikScreenItem.getRow() instanceof TikTimingItem) {
                    items.add(0, tikScreenItem);
                } else if (tikScreenItem.getRow() instanceof TikActionPanelItem) {
                    if (items.size() > 0 && items.get(0).getRow() instanceof TikTimingItem){
                        items.add(1, tikScreenItem);
                    } else {
                        items.add(0, tikScreenItem);
                    }
                }
            }
            // Rows shift position, so the whole list is refreshed.
            notifyDataSetChanged();
        }
    }

}
