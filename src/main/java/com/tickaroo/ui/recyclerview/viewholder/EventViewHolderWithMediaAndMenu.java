/*
 * Binds an event row that has media and an expandable action menu. The superclass binding runs
 * first. Next, the row's IRubikMenuAction entries become clickable tags. Last, the shared
 * MenuBuilder sizes, shows, hides or animates the menu panel. The constructor caches the menu
 * container, six menu row views and the tag container, which later binds reuse. Clicks are
 * forwarded to the screen action delegate, and the callback passed to bindView tracks which item's
 * menu is open.
 */
package com.tickaroo.ui.recyclerview.viewholder;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.views.TikActionMenuView;
import com.tickaroo.ui.views.TikTagView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class EventViewHolderWithMediaAndMenu extends EventViewHolderWithMedia {

    protected LinearLayout menuContainer;
    /**
     * Reusable menu row views, starting with the six found in the layout. MenuBuilder appends a
     * new view here and to the container when an item has more actions, so the list can grow
     * across binds.
     */
    protected List<TikActionMenuView> actionMenuViews;
    /**
     * Handed to MenuBuilder on each bind. When it is null, MenuBuilder uses the animator it tracks
     * for this menu container.
     */
    protected ValueAnimator valueAnimator;
    protected MenuBuilder menuBuilder;
    protected FlexboxLayout tagsContainer;

    public EventViewHolderWithMediaAndMenu(View v) {
        super(v);

        menuContainer = v.findViewById(R.id.row_event_menu_container);

        actionMenuViews = new ArrayList<>(6);
        actionMenuViews.add((TikActionMenuView) menuContainer.findViewById(R.id.row_event_menu_1));
        actionMenuViews.add((TikActionMenuView) menuContainer.findViewById(R.id.row_event_menu_2));
        actionMenuViews.add((TikActionMenuView) menuContainer.findViewById(R.id.row_event_menu_3));
        actionMenuViews.add((TikActionMenuView) menuContainer.findViewById(R.id.row_event_menu_4));
        actionMenuViews.add((TikActionMenuView) menuContainer.findViewById(R.id.row_event_menu_5));
        actionMenuViews.add((TikActionMenuView) menuContainer.findViewById(R.id.row_event_menu_6));

        // One instance is shared by every holder, so its row height and padding come from
        // whichever context first created it.
        menuBuilder = MenuBuilder.getSingelton(context);

        tagsContainer = v.findViewById(R.id.row_event_tags_container);
    }

    public void bindView(final TikScreenItem item, ITikImageLoader imageLoader, ITikIntentStarter tikIntentStarter, OkHttpClient okHttpClient,
                         final ITikScreenActionDelegate screenActionDelegate, MenuBuilder.IMenuBuilderCallback callback) {
        super.bindView(item, imageLoader, tikIntentStarter, okHttpClient);

        final IEventRow row = (IEventRow) item.getRow();
        // fill tag container
        if ((row.getActions() != null) && (row.getActions().length > 0)) {
            // Old tags are removed only on this path. A row without actions just hides the
            // container.
            tagsContainer.removeAllViews();

            for (final IAbstractAction action : row.getActions()) {
                // Only IRubikMenuAction entries become tags. If none of the actions has that type,
                // the container is shown empty.
                if (!(action instanceof IRubikMenuAction)) {
                    continue;
                }
                TikTagView tag = new TikTagView(context);
                tag.setAction((IRubikMenuAction) action);
                tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tag sends its own captured action to the delegate as a click event.
                        screenActionDelegate.didInteract(IUIEventWrapper.CLICK_EVENT, action);
                    }
                });
                tagsContainer.addView(tag);
            }
            tagsContainer.setVisibility(View.VISIBLE);
        } else {
            tagsContainer.setVisibility(View.GONE);
        }
        createMenuRows(item, imageLoader, screenActionDelegate, callback);
    }

    private void createMenuRows(final TikScreenItem screenItem, final ITikImageLoader imageLoader, final ITikScreenActionDelegate screenActionDelegate, final MenuBuilder.IMenuBuilderCallback callback) {
        // The adapter position is read at bind time, and MenuBuilder uses it as the scroll target
        // once the menu has expanded.
        menuBuilder.createMenu(context, screenItem, cardBackgroundContainer, text, eventStateDate, eventStateText, menuContainer, actionMenuViews, imageLoader, screenActionDelegate, valueAnimator, itemView, getAdapterPosition(), callback);
    }

}
