/*
 * Draws TikTimingListSmallItem entries of the timing list as progress rows whose indicator is
 * placed by a top margin. Binding stores the item's time string and seconds as tags on the row
 * view, so code holding only the view can read them back. It then shifts the indicator when the
 * item is highlighted.
 */
package com.tickaroo.rubik.mvp.form.timing;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.mvp.form.timing.model.ITikTimingListItem;
import com.tickaroo.rubik.mvp.form.timing.model.TikTimingListSmallItem;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate;

import java.util.List;

public class TikTimingProgressAdapterDelegate extends AbstractRowAdapterDelegate<ITikTimingListItem, ITikTimingListItem, TikTimingProgressAdapterDelegate.TikTimingListViewHolder> {
    public TikTimingProgressAdapterDelegate(Activity activity) {
        super(activity);
    }

    @Override
    protected boolean isForViewType(@NonNull ITikTimingListItem item, List<ITikTimingListItem> items, int position) {
        // Only small items; with-time items go to TikTimingProgressWithTimeAdapterDelegate.
        return item instanceof TikTimingListSmallItem;
    }

    @NonNull
    @Override
    public TikTimingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new TikTimingListViewHolder(inflater.inflate(R.layout.row_timing_small, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ITikTimingListItem item, @NonNull TikTimingListViewHolder viewHolder) {
        // The cast relies on isForViewType having accepted this item.
        viewHolder.bindView((TikTimingListSmallItem) item);
    }

    public static class TikTimingListViewHolder extends RecyclerView.ViewHolder {

        private View indicator;
        private int normalMargin = 0;
        private int highlightedMargin = 0;

        public TikTimingListViewHolder(View v) {
            super(v);

            indicator = v.findViewById(R.id.timing_progress_indicator);

            // Margins are converted once per holder; a highlighted indicator sits 3 dp higher than
            // a normal one (28 dp against 31 dp).
            normalMargin = TikDimensionConverter.dpToPx(v.getContext(), 31);
            highlightedMargin = TikDimensionConverter.dpToPx(v.getContext(), 28);
        }

        public void bindView(TikTimingListSmallItem item) {
            itemView.setTag(R.id.tickaroo_timing_time_string, item.getTime());
            itemView.setTag(R.id.tickaroo_timing_seconds, item.getSeconds());

            // The margin is set on every bind because recycled holders keep the layout params of
            // their previous item.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
            layoutParams.topMargin = item.isHighlighted() ? highlightedMargin : normalMargin;
            indicator.setLayoutParams(layoutParams);

        }
    }
}
