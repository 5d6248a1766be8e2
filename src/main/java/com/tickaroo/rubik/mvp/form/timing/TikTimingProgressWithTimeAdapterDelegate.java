/*
 * Draws TikTimingListWithTimeItem entries as timing rows that show their time as text. As in the
 * small row, binding tags the row view with the time string and seconds. It then sets the label
 * and picks its size from the time's last two characters.
 */
package com.tickaroo.rubik.mvp.form.timing;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.mvp.form.timing.model.ITikTimingListItem;
import com.tickaroo.rubik.mvp.form.timing.model.TikTimingListWithTimeItem;
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate;

import java.util.List;

public class TikTimingProgressWithTimeAdapterDelegate extends AbstractRowAdapterDelegate<ITikTimingListItem, ITikTimingListItem, TikTimingProgressWithTimeAdapterDelegate.TikTimingWithTimeListViewHolder> {

    public TikTimingProgressWithTimeAdapterDelegate(Activity activity) {
        super(activity);
    }

    @Override
    protected boolean isForViewType(@NonNull ITikTimingListItem item, List<ITikTimingListItem> items, int position) {
        // Only with-time items; small items are drawn by TikTimingProgressAdapterDelegate.
        return item instanceof TikTimingListWithTimeItem;
    }

    @NonNull
    @Override
    public TikTimingWithTimeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new TikTimingWithTimeListViewHolder(inflater.inflate(R.layout.row_timing_with_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ITikTimingListItem item, @NonNull TikTimingWithTimeListViewHolder viewHolder) {
        // The cast relies on isForViewType having accepted this item.
        viewHolder.bindView((TikTimingListWithTimeItem) item);
    }


    static class TikTimingWithTimeListViewHolder extends RecyclerView.ViewHolder {

        private TextView time;

        public TikTimingWithTimeListViewHolder(View v) {
            super(v);

            time = v.findViewById(R.id.timing_progress_time);
        }

        public void bindView(TikTimingListWithTimeItem item) {
            itemView.setTag(R.id.tickaroo_timing_time_string, item.getTime());
            itemView.setTag(R.id.tickaroo_timing_seconds, item.getSeconds());

            time.setText(item.getTime());

            // Times ending in "00" get the larger 12 sp text and all others 10 sp, so "12:00" is
            // drawn at 12 sp and "12:15" at 10 sp. Both sizes are set explicitly, so a recycled
            // label never keeps the size of its previous item.
            if (item.getTime().endsWith("00")) {
                time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else {
                time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
        }
    }


}
