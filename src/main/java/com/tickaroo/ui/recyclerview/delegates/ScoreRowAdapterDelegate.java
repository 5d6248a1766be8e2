/*
 * Shows IScoreRow items by delegating all drawing to a TikScoreboardView inside a card layout. The
 * delegate holds the intent starter and image loader from its constructor and passes them into the
 * scoreboard view on every bind, before the row and its score are set. The holder also implements
 * ITikRippleViewHolder, so callers can recolor the scoreboard's ripple.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.tickaroo.apimodel.IScoreRow;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.ITikRippleViewHolder;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;
import com.tickaroo.ui.scoreboard.TikScoreboardView;

import java.util.List;

public class ScoreRowAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, ScoreRowAdapterDelegate.ScoreRowViewHolder> {

    private ITikIntentStarter intentStarter;
    private ITikImageLoader imageLoader;

    public ScoreRowAdapterDelegate(Activity activity, ITikIntentStarter intentStarter, ITikImageLoader imageLoader) {
        super(activity);
        this.intentStarter = intentStarter;
        this.imageLoader = imageLoader;
    }

    @Override
    protected boolean isForViewType(@NonNull TikScreenItem item, List<TikScreenItem> items, int position) {
        return item.getRow() instanceof IScoreRow;
    }

    @NonNull
    @Override
    public ScoreRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ScoreRowViewHolder(inflater.inflate(R.layout.row_scoreboard, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TikScreenItem item, @NonNull ScoreRowViewHolder viewHolder) {
        viewHolder.bindView((IScoreRow) item.getRow(), intentStarter, imageLoader);
    }


    static  class ScoreRowViewHolder extends TikCardViewHolder implements ITikRippleViewHolder {

        private TikScoreboardView scoreboardView;
        public ScoreRowViewHolder(View v) {
            super(v);
            scoreboardView = v.findViewById(R.id.scoreboard);
        }

        public void bindView(final IScoreRow scoreRow, final ITikIntentStarter intentStarter, ITikImageLoader imageLoader) {
            // The loader and starter are set before setListMode and setData, so they are already
            // in place on the scoreboard when it receives the row and its score.
            scoreboardView.setImageLoader(imageLoader);
            scoreboardView.setIntentStarter(intentStarter);
            scoreboardView.setListMode(scoreRow);
            scoreboardView.setData(scoreRow.getScore());

        }

        @Override
        public boolean isStaticColor() {
            // Reports to ITikRippleViewHolder callers that this holder's ripple color is not
            // static.
            return false;
        }

        @Override
        public void setRippleColor(@ColorRes int colorResID) {
            // The color resource id is passed unchanged to the scoreboard view.
            scoreboardView.setRippleColor(colorResID);
        }
}

}
