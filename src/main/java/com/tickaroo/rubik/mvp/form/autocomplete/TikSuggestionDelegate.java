/*
 * Renders autocomplete suggestions as rows and forwards taps to a callback. The delegate accepts
 * every item, inflates row_suggestion for each holder, and passes binding to SuggestionViewHolder
 * along with the callback given at construction. The holder draws one of two row kinds. A
 * new-suggestion row shows only the title and a visible image that works as a plus button. A
 * normal row shows the title and an optional subtitle.
 */
package com.tickaroo.rubik.mvp.form.autocomplete;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tickaroo.rubik.mvp.R;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate;

import java.util.List;

public class TikSuggestionDelegate extends AbstractRowAdapterDelegate<ITikSuggestionItem, ITikSuggestionItem, TikSuggestionDelegate.SuggestionViewHolder> {

    /**
     * May be null; rows are then still shown, but neither row taps nor plus-button taps are
     * reported.
     */
    private ITikSuggestionDelegateCallback callback;

    /**
     * onSuggestionItemClicked fires for a tap anywhere on the row, onPlusButtonClicked only for
     * the image of a new-suggestion row.
     */
    public interface ITikSuggestionDelegateCallback {
        void onSuggestionItemClicked(ITikSuggestionItem item);

        void onPlusButtonClicked(ITikSuggestionItem item);
    }


    public TikSuggestionDelegate(Activity activity, ITikSuggestionDelegateCallback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected boolean isForViewType(@NonNull ITikSuggestionItem item, List<ITikSuggestionItem> items, int position) {
        // Accepts every item, so this delegate renders all rows of a suggestion list.
        return true;
    }

    @NonNull
    @Override
    public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new SuggestionViewHolder(inflater.inflate(R.layout.row_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ITikSuggestionItem suggestionItem, @NonNull SuggestionViewHolder viewHolder) {
        viewHolder.bindView(suggestionItem, callback);
    }


    static class SuggestionViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView subtitle;
        private ImageView image;


        public SuggestionViewHolder(View v) {
            super(v);

            title = v.findViewById(R.id.row_suggestion_title);
            subtitle = v.findViewById(R.id.row_suggestion_subtitle);
            image = v.findViewById(R.id.row_suggestion_image);

        }

        /**
         * Visibility is set in both branches because holders are recycled: a row last bound as a
         * new suggestion must hide its image, and may need its subtitle shown again.
         */
        public void bindView(final ITikSuggestionItem suggestionItem, final ITikSuggestionDelegateCallback callback) {
            if (suggestionItem.isNewSuggestionItem()) {
                title.setText(suggestionItem.getTitle());
                subtitle.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);

                if (callback != null) {
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callback.onPlusButtonClicked(suggestionItem);
                        }
                    });
                }

            } else {
                image.setVisibility(View.GONE);

                // An empty or missing subtitle hides the view instead of leaving a blank text
                // line.
                if (TikStringUtils.isNotEmpty(suggestionItem.getSubtitle())) {
                    subtitle.setText(suggestionItem.getSubtitle());
                    subtitle.setVisibility(View.VISIBLE);
                } else {
                    subtitle.setVisibility(View.GONE);
                }

                title.setText(suggestionItem.getTitle());
            }


            // The listener is replaced on each bind so it captures the item now shown, not one
            // from an earlier use of this recycled holder.
            if (callback != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onSuggestionItemClicked(suggestionItem);
                    }
                });
            }
        }
    }
}
