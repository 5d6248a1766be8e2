/*
 * Shows ILinkRow items as a row with a title, an optional subtitle, an optional image and a
 * trailing icon that signals either a detail link or an unpublished state. The delegate keeps the
 * intent starter and image loader from its constructor and forwards them to
 * OrgaLinkRowViewHolder.bindView on each bind. Because RecyclerView reuses holders across
 * different rows, binding resets every visibility, color and click listener it touches. Clicks go
 * back through the intent starter as a click event carrying the row.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.ILinkRow;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;

import java.util.List;

public class OrgaLinkAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, OrgaLinkAdapterDelegate.OrgaLinkRowViewHolder> {

    private ITikIntentStarter intentStarter;
    private ITikImageLoader imageLoader;

    public OrgaLinkAdapterDelegate(Activity activity, ITikIntentStarter intentStarter, ITikImageLoader imageLoader) {
        super(activity);
        this.intentStarter = intentStarter;
        this.imageLoader = imageLoader;
    }

    @Override
    protected boolean isForViewType(@NonNull TikScreenItem item, List<TikScreenItem> items, int position) {
        return item.getRow() instanceof ILinkRow;
    }

    @NonNull
    @Override
    public OrgaLinkRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new OrgaLinkRowViewHolder(inflater.inflate(R.layout.row_orga_link, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TikScreenItem item, @NonNull OrgaLinkRowViewHolder viewHolder) {
        viewHolder.bindView((ILinkRow) item.getRow(), intentStarter, imageLoader);
    }


    /**
     * Caches the child views once per inflated row_orga_link layout, so bindView needs no lookups.
     */
    static  class OrgaLinkRowViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView subtitle;
        private ImageView image;
        private ImageView detailIcon;
        private ImageView stateIcon;
        private MaterialRippleLayout ripple;

        public OrgaLinkRowViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.row_orga_link_title);
            subtitle = v.findViewById(R.id.row_orga_link_subtitle);
            image = v.findViewById(R.id.row_orga_link_image);
            detailIcon = v.findViewById(R.id.row_orga_link_detail_icon);
            stateIcon = v.findViewById(R.id.row_orga_link_state_icon);
            ripple = v.findViewById(R.id.ripple);
        }

        public void bindView(final ILinkRow linkRow, final ITikIntentStarter intentStarter, ITikImageLoader imageLoader) {

            title.setText(linkRow.getTitle());
            boolean unpublished = false;
            // The detail icon is made visible up front and hidden again only in the unpublished
            // branch below, so a holder reused from an unpublished row shows it again.
            detailIcon.setVisibility(View.VISIBLE);


            IImage orgaImage = linkRow.getImage();
            // The image needs both a non-null image object and a non-empty URL; INVISIBLE rather
            // than GONE keeps the image's layout space even when nothing is loaded.
            if (orgaImage != null && TikStringUtils.isNotEmpty(orgaImage.getImageUrl())) {
                imageLoader.loadImage(itemView.getContext(), orgaImage.getImageUrl(), image);
                image.setVisibility(View.VISIBLE);
            } else {
                image.setVisibility(View.INVISIBLE);
            }

            // A missing or empty text collapses the subtitle with GONE, so it takes no space under
            // the title.
            if (TikStringUtils.isNotEmpty(linkRow.getText())) {
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(linkRow.getText());
            } else {
                subtitle.setVisibility(View.GONE);
            }
             // When getAppearance() is null, the row is shown as published.
             if (linkRow.getAppearance() != null) {
                 // "u" marks an unpublished entry
                 for (String appearance : linkRow.getAppearance()) {
                     if (appearance.equals("u")) {
                         unpublished = true;
                     }
                 }
             }

             // An unpublished row greys the title and swaps the detail icon for a state icon
             // loaded from the row's icon value; the else branch restores the content color and
             // hides the state icon, leaving the detail icon that was made visible at the top.
             if (unpublished) {
                 title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.textColor_light));
                 stateIcon.setVisibility(View.VISIBLE);
                 detailIcon.setVisibility(View.GONE);
                 imageLoader.loadImage(itemView.getContext(), linkRow.getIcon(), stateIcon);
             } else {
                 title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.textColor_content));
                 stateIcon.setVisibility(View.GONE);
             }

            // A click is wired only for a non-null ref of a type the starter accepts.
            if (intentStarter != null && linkRow.getRef() != null && intentStarter.isValidReftype(linkRow.getRef().getClass())) {
                ripple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, linkRow);
                    }
                });
            } else {
                // Clearing the listener matters on reuse, or a non-clickable row would keep the
                // click handler of the row previously bound to this holder.
                ripple.setOnClickListener(null);
            }

        }
    }
}
