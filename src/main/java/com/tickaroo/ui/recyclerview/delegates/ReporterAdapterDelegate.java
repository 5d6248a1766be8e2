/*
 * Displays an IOwnerMetaRow as a reporter card: the owner's name, the owner's image with a default
 * placeholder, and a row of meta-info columns built in code. The delegate forwards its
 * constructor's image loader and intent starter to ReporterViewHolder.bind. Because holders are
 * reused, bind resets the info container and the click state on every call. When the owner has a
 * ref, tapping the inherited clickContainer sends a click event carrying the owner, not the row,
 * to the intent starter.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IOwnerMetaRow;
import com.tickaroo.apimodel.IProfileHeaderMetaInfo;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;

import java.util.List;

public class ReporterAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, ReporterAdapterDelegate.ReporterViewHolder> {

    private ITikImageLoader imageLoader;
    private ITikIntentStarter intentStarter;


    public ReporterAdapterDelegate(Activity activity, ITikImageLoader imageLoader, ITikIntentStarter intentStarter) {
        super(activity);
        this.imageLoader = imageLoader;
        this.intentStarter = intentStarter;
    }

    @Override
    protected boolean isForViewType(@NonNull TikScreenItem item, List<TikScreenItem> items, int position) {
        return item.getRow() instanceof IOwnerMetaRow;
    }

    @NonNull
    @Override
    public ReporterViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ReporterViewHolder(inflater.inflate(R.layout.row_reporter, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TikScreenItem item, @NonNull ReporterViewHolder viewHolder) {
        viewHolder.bind((IOwnerMetaRow) item.getRow(), imageLoader, intentStarter);
    }


    static class ReporterViewHolder extends TikCardViewHolder {

        private ImageView userImage;
        private TextView name;
        private LinearLayout infoContainer;


        public ReporterViewHolder(View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.ticker_row_reporter_image);
            name = itemView.findViewById(R.id.ticker_row_reporter_name);
            infoContainer = itemView.findViewById(R.id.ticker_row_reporter_info_container);

        }


        public void bind(IOwnerMetaRow item, ITikImageLoader imageLoader, final ITikIntentStarter intentStarter) {
            final IOwner owner = item.getOwner();

            name.setText(owner.getName());
            // The placeholder drawable is passed along with the URL; the owner and its image are
            // read without checks, so both are expected to be present on any bound row.
            imageLoader.loadImage(itemView.getContext(), owner.getImage().getImageUrl(), userImage, R.drawable.ic_tickaroo_user_default);

            // Removing the old columns before adding new ones keeps a recycled holder from showing
            // the previous owner's meta infos.
            infoContainer.removeAllViews();


            // The listener captures the current owner and starter, so each bind replaces it;
            // without a ref the listener is removed and the container is made non-clickable.
            if (owner.getRef() != null) {
                clickContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, owner);

                    }
                });
            } else if (clickContainer != null) {
                clickContainer.setOnClickListener(null);
                clickContainer.setClickable(false);
            }

            if (item.getMetaInfos() != null) {
                infoContainer.setVisibility(View.VISIBLE);
                IProfileHeaderMetaInfo[] metaInfos = item.getMetaInfos();
                // Each meta info becomes one column, so three meta infos give the container three
                // children; a non-null but empty array leaves the container visible with no
                // children.
                for (IProfileHeaderMetaInfo metaInfo : metaInfos) {
                    infoContainer.addView(getLayoutForMetaInfo(metaInfo));
                }
            } else {
                infoContainer.setVisibility(View.GONE);
            }

        }

        private LinearLayout getLayoutForMetaInfo(IProfileHeaderMetaInfo metaInfo) {

            LinearLayout layout = new LinearLayout(itemView.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            // A width of 0 with weight 1 lets the parent LinearLayout split its space by weight,
            // so columns of equal weight get equal shares.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            layout.setLayoutParams(params);

            // the meta info subtitle is shown in the title style and vice versa
            TextView title = new TextView(new ContextThemeWrapper(itemView.getContext(), R.style.ticker_row_reporter_meta_info_title));
            title.setText(metaInfo.getSubtitle());
            layout.addView(title);

            // Both TextViews get their styles by wrapping the item context in a
            // ContextThemeWrapper, not through a style constructor argument.
            TextView subtitle = new TextView(new ContextThemeWrapper(itemView.getContext(), R.style.ticker_row_reporter_meta_info_subtitle));
            subtitle.setText(metaInfo.getTitle());
            layout.addView(subtitle);

            return layout;

        }
    }
}
