/*
 * Shows a message row with a title and an optional icon for IEmptyMessageRow items, except rows
 * that are also IIconItemEmptyMessageRow. The delegate keeps the intent starter and image loader
 * from its constructor and passes both to the holder on each bind. When the row has a ref, the
 * title, the icon and the whole card each report a click with the row; otherwise all three are
 * made unclickable. Every bind sets both states explicitly, so a reused holder carries nothing
 * over from its previous row.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tickaroo.apimodel.IEmptyMessageRow;
import com.tickaroo.apimodel.IIconItemEmptyMessageRow;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;

import java.util.List;

public class EmptyMessageAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, EmptyMessageAdapterDelegate.EmptyMessageViewHolder> {


    private ITikIntentStarter intentStarter;
    private ITikImageLoader imageLoader;

    public EmptyMessageAdapterDelegate(Activity activity, ITikIntentStarter intentStarter, ITikImageLoader imageLoader) {
        super(activity);
        this.intentStarter = intentStarter;
        this.imageLoader = imageLoader;
    }

    @Override
    protected boolean isForViewType(@NonNull TikScreenItem item, List<TikScreenItem> items, int position) {
        // Rows that also implement IIconItemEmptyMessageRow are not claimed here, even though they
        // pass the first test.
        return item.getRow() instanceof IEmptyMessageRow && !(item.getRow() instanceof IIconItemEmptyMessageRow);
    }

    @NonNull
    @Override
    public EmptyMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new EmptyMessageViewHolder(inflater.inflate(R.layout.row_empty, parent, false));

    }

    @Override
    protected void onBindViewHolder(@NonNull TikScreenItem item, @NonNull EmptyMessageViewHolder viewHolder) {
        viewHolder.bind((IEmptyMessageRow) item.getRow(), intentStarter, imageLoader);
    }


    public static class EmptyMessageViewHolder extends TikCardViewHolder {
        private LinearLayout card;
        private TextView title;
        private ImageView icon;

        public EmptyMessageViewHolder(View v) {
            super(v);
            // The root of row_empty is cast to LinearLayout and serves as the card that takes
            // clicks.
            card = (LinearLayout) v;
            title = v.findViewById(R.id.row_empty_title);
            icon = v.findViewById(R.id.row_empty_icon);
        }

        public void bind(final IEmptyMessageRow row, final ITikIntentStarter intentStarter, final ITikImageLoader imageLoader) {
            title.setText(row.getTitle());

            // The same click goes to the title, the icon and the card, so a tap anywhere on the
            // row counts.
            if (row.getRef() != null) {
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, row);
                    }
                });
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, row);
                    }
                });
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, row);
                    }
                });
            } else {
                // setOnClickListener(null) leaves a view clickable. Each view is therefore also
                // made unclickable, so a reused holder takes no taps and shows no press feedback.
                title.setOnClickListener(null);
                title.setClickable(false);
                icon.setOnClickListener(null);
                icon.setClickable(false);
                card.setOnClickListener(null);
                card.setClickable(false);
            }

            // An empty icon string hides the icon view and skips the loader. Otherwise the image
            // is requested before the view is made visible.
            if (TikStringUtils.isNotEmpty(row.getIcon())) {
                imageLoader.loadImage(icon.getContext(), row.getIcon(), icon);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
        }
    }
}
