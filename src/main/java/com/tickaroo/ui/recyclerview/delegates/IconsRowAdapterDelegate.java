/*
 * Shows a row of icons in a TikGridView for IIconsRow items. On bind, the holder picks one of two
 * modes from the row's important flag and gives the grid a new IconRowImageAdapter, which builds
 * one cell per entry of the row's items array. Important rows use big columns with no title, and a
 * tap on an icon reports that icon's item. Other rows use small columns, show the first item's
 * title above the grid and take no icon clicks. The click listener and the adapter index the same
 * array by position.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tickaroo.apimodel.IIconsRow;
import com.tickaroo.apimodel.IRowIconItem;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.imageloader.common.TikIconPackLoader;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;
import com.tickaroo.ui.views.TikGridView;

import java.util.List;

public class IconsRowAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, IconsRowAdapterDelegate.IconsRowAdapterViewHolder> {

    /**
     * Used only in important mode, for icon clicks.
     */
    private ITikIntentStarter intentStarter;

    public IconsRowAdapterDelegate(Activity activity, ITikIntentStarter intentStarter) {
        super(activity);
        this.intentStarter = intentStarter;
    }

    @Override
    protected boolean isForViewType(@NonNull TikScreenItem item, List<TikScreenItem> items, int position) {
        return item.getRow() instanceof IIconsRow;
    }

    @NonNull
    @Override
    public IconsRowAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new IconsRowAdapterViewHolder(inflater.inflate(R.layout.row_icons, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TikScreenItem item, @NonNull IconsRowAdapterViewHolder viewHolder) {
        viewHolder.bindView((IIconsRow) item.getRow(), intentStarter);
    }

    static class IconsRowAdapterViewHolder
            extends TikCardViewHolder {
        private TextView iconsTitle;
        private TikGridView iconsHolder;

        public IconsRowAdapterViewHolder(View v) {
            super(v);
            iconsTitle = v.findViewById(R.id.icons_title);
            iconsHolder = v.findViewById(R.id.icons_holder);
        }

        public void bindView(final IIconsRow icons, final ITikIntentStarter intentStarter) {
            // Important mode hides the title, sets the big column width from resources and makes
            // each icon clickable.
            if (icons.getImportant()) {
                iconsTitle.setVisibility(View.GONE);
                int width = (int) itemView.getContext().getResources().getDimension(R.dimen.row_icons_width_big);
                iconsHolder.setColumnWidth(width);
                // A new adapter is set on every bind, so the grid rebuilds its cells for the
                // current row.
                iconsHolder.setAdapter(new IconRowImageAdapter(itemView.getContext(), icons, true));

                iconsHolder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The grid position indexes the row's items array directly, matching the
                        // adapter's getItem.
                        IRowIconItem rowIconItem = icons.getItems()[position];
                        intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, rowIconItem);
                    }
                });
            } else {
                // Compact mode uses the first item's title as the row title, so it assumes at
                // least one item.
                iconsTitle.setText(icons.getItems()[0].getTitle());
                iconsTitle.setVisibility(View.VISIBLE);
                int width = (int) itemView.getContext().getResources().getDimension(R.dimen.row_icons_width_small);
                iconsHolder.setColumnWidth(width);
                iconsHolder.setAdapter(new IconRowImageAdapter(itemView.getContext(), icons, false));
                // Clearing the listener stops a holder reused from an important row from reporting
                // clicks.
                iconsHolder.setOnItemClickListener(null);
            }
        }

    }

    /**
     * Reads the row's items array on every call rather than keeping a copy. One layout serves all
     * cells, chosen by isImportant.
     */
    static class IconRowImageAdapter extends BaseAdapter {
        private Context context;
        private IIconsRow iconsRow;
        private boolean isImportant;

        public IconRowImageAdapter(Context context, IIconsRow iconsRow, boolean isImportant) {
            this.context = context;
            this.iconsRow = iconsRow;
            this.isImportant = isImportant;
        }


        @Override
        public int getCount() {
            return iconsRow.getItems().length;
        }

        @Override
        public Object getItem(int position) {
            return iconsRow.getItems()[position];
        }

        @Override
        public long getItemId(int position) {
            // All items report id 0; clicks are resolved by position, not by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            int layoutId;

            if (isImportant) {
                layoutId = R.layout.row_icons_icon;
            } else {
                layoutId = R.layout.row_icons_icon_small;
            }

            IRowIconItem rowIconItem = iconsRow.getItems()[position];

            MaterialRippleLayout ripple;
            // A convertView is reused only if it is a MaterialRippleLayout. Within one adapter
            // every cell uses the same layout, so a reused view has the expected icon and
            // icon_title children.
            if (!(convertView instanceof MaterialRippleLayout)) {
                LayoutInflater inflater =
                        LayoutInflater.from(context);
                // Inflated with the parent so it gets layout params, but not attached, because the
                // grid adds the returned view itself.
                ripple = (MaterialRippleLayout) inflater.inflate(
                        layoutId,
                        parent,
                        false);
            } else {
                ripple = (MaterialRippleLayout) convertView;
            }
            ImageView icon = ripple.findViewById(R.id.icon);
            TextView title = ripple.findViewById(R.id.icon_title);

            // The icon is loaded by the item's icon value through the shared icon-pack loader. It
            // and the title are set on every call, so a reused cell shows its current item.
            TikIconPackLoader.getInstance().loadDrawable(rowIconItem.getIcon(), icon);

            title.setText(rowIconItem.getTitle());

            return ripple;
        }
    }
}
