/*
 * Builds and animates the expandable action menu under an event card, through one lazily created
 * instance that all event holders share. createMenu runs on each bind. It checks whether the
 * callback marks the item as opened and whether the item is flagged menu-hidden, then shows, hides
 * or animates the panel. It also fills one row view per action and makes card taps toggle the
 * opened id and refresh the whole adapter. animateMenu changes the panel height over 300 ms,
 * tracks the running animator per container and records the item's new hidden flag.
 */
package com.tickaroo.ui.recyclerview.viewholder;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.tickaroo.common.model.action.ITikMenuAction;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.utils.animation.TikAnimationEndListener;
import com.tickaroo.ui.recyclerview.utils.animation.TikMaterialInterpolator;
import com.tickaroo.ui.views.TikActionMenuView;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MenuBuilder {

    /**
     * Created on the first request. Later calls ignore the context they pass.
     */
    private static MenuBuilder INSTANCE;

    /**
     * Pixel sizes read once in the constructor: the height of one menu row and a 16 dp bottom
     * padding.
     */
    private int menuPaddingBottom;
    private int menuItemHeight;
    /**
     * Bottom of the last RecyclerView child, captured when a menu expands and checked on the next
     * collapse. It is shared by all rows.
     */
    private int lastEntryBottom;
    /**
     * Maps each menu container to its animator, and each entry is removed when its animation ends.
     * Weak keys let discarded container views drop out.
     */
    private final Map<View, ValueAnimator> runningAnimators = new WeakHashMap<View, ValueAnimator>();

    private MenuBuilder(Context context) {
        menuItemHeight = (int) context.getResources().getDimension(R.dimen.row_event_menu_item_height);
        menuPaddingBottom = TikDimensionConverter.dpToPx(context, 16);
    }

    public static MenuBuilder getSingelton(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new MenuBuilder(context);
        }
        return INSTANCE;
    }

    /**
     * Returns without touching any view when getMenuActions() is null, so listeners from an
     * earlier bind stay attached.
     */
    public void createMenu(final Context context, final TikScreenItem screenItem, final View cardBackgroundContainer, final View text, final View eventStateDate, final View eventStateText, final LinearLayout menuContainer, List<TikActionMenuView> actionMenuViews, final ITikImageLoader imageLoader, final ITikScreenActionDelegate screenActionDelegate, ValueAnimator valueAnimator, final View rootView, final int adapterPosition, final IMenuBuilderCallback callback) {
        final int menuItemCount;
        // only if there are any menu items.
        if (screenItem.getMenuActions() != null) {

            // Old listeners are cleared here and set again only when there is at least one action,
            // so an empty action list leaves these views without click handling.
            cardBackgroundContainer.setOnClickListener(null);
            text.setOnClickListener(null);
            eventStateText.setOnClickListener(null);
            eventStateDate.setOnClickListener(null);

            // compute the menu height from the menu row count
            menuItemCount = screenItem.getMenuActions().size();

            // For example, 3 actions at 48 px per row, with 16 dp converting to 32 px, give
            // 3*48+32 = 176 px. An empty list gives just the padding.
            final int menuHeight = (menuItemHeight * menuItemCount) + menuPaddingBottom;

            // if the opened menu is another menu
            if (!callback.isOpenedItem(screenItem)) {
                if (screenItem.isMenuHidden()) {
                    // Not opened and already hidden: the menu stays collapsed with no animation.
                    cardBackgroundContainer.setSelected(false);
                    menuContainer.setVisibility(View.GONE);
                } else {
                    // Not opened but still flagged visible means it was open until the id moved
                    // away. It is laid out at full height so animateMenu can shrink it to 0 and
                    // flag it hidden.
                    cardBackgroundContainer.setSelected(true);
                    menuContainer.setVisibility(View.VISIBLE);
                    // use a fixed height instead of WRAP or MATCH constraint
                    menuContainer.getLayoutParams().height = menuHeight;
                    menuContainer.requestLayout();

                    animateMenu(screenItem, false, screenActionDelegate, valueAnimator, menuContainer, cardBackgroundContainer, rootView, adapterPosition, menuHeight);
                }
                // this is the opened menu item
            } else {
                // open menu immediately
                if (!screenItem.isMenuHidden()) {
                    // Opened and already visible, as on a rebind after scrolling: it is shown at
                    // full height without animation.
                    cardBackgroundContainer.setSelected(true);
                    menuContainer.setVisibility(View.VISIBLE);
                    // use a fixed height instead of WRAP or MATCH constraint
                    menuContainer.getLayoutParams().height = menuHeight;
                    menuContainer.requestLayout();
                    // animate the menu open
                } else {
                    // Opened but flagged hidden means it was just chosen. It starts from GONE and
                    // animateMenu expands it and clears the hidden flag.
                    cardBackgroundContainer.setSelected(false);
                    menuContainer.setVisibility(View.GONE);

                    animateMenu(screenItem, true, screenActionDelegate, valueAnimator, menuContainer, cardBackgroundContainer, rootView, adapterPosition, menuHeight);
                }
            }

            if (menuItemCount > 0) {
                int counter = 0;
                int actionViewCount = actionMenuViews.size();
                // Fill one row for each action
                for (final ITikMenuAction menuAction : screenItem.getMenuActions()) {
                    // More actions than row views: a new view is appended to the container and the
                    // holder's list. actionViewCount keeps the size from before the loop.
                    if (counter >= actionViewCount) {
                        TikActionMenuView newActionView = new TikActionMenuView(context);
                        menuContainer.addView(newActionView);
                        actionMenuViews.add(newActionView);
                    }
                    TikActionMenuView actionMenuView = actionMenuViews.get(counter);
                    actionMenuView.setVisibility(View.VISIBLE);

                    // The last flag is false only for the final action row.
                    actionMenuView.bindView(menuAction, imageLoader, counter == (menuItemCount - 1) ? false : true);
                    actionMenuView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dispatch waits 300 ms, the same as the animation duration. Clearing
                            // the opened id and refreshing the adapter happen at once, so the
                            // rebind collapses this menu first.
                            if (menuAction != null) {
                                // Close menu immediately before triggering action
                                menuContainer.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        menuAction.dispatchMenuAction(screenActionDelegate);
                                    }
                                }, 300);
                            }
                            callback.setId(null);
                            screenActionDelegate.getRecyclerView().getAdapter().notifyDataSetChanged();
                        }
                    });
                    counter++;
                }

                // Set remaining menu rows to invisible
                for (int i = counter; i < actionViewCount; i++) {
                    // Rows past this item's action count are hidden, for example rows 4 to 6 when
                    // there are 3 actions.
                    actionMenuViews.get(i).setVisibility(View.GONE);
                }

                // Tapping the open item clears the id, and tapping any other sets this row's id.
                // The full adapter refresh then rebinds every row, closing the previously open
                // menu.
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback.isOpenedItem(screenItem)) {
                            callback.setId(null);
                        } else {
                            callback.setId(screenItem.getRow().get_id());
                        }
                        screenActionDelegate.getRecyclerView().getAdapter().notifyDataSetChanged();
                    }
                };

                // Toggle menu display on click
                cardBackgroundContainer.setOnClickListener(clickListener);
                text.setOnClickListener(clickListener);
                eventStateText.setOnClickListener(clickListener);
                eventStateDate.setOnClickListener(clickListener);
            }
        }
    }


    /**
     * Animates the menu in or out.
     *
     * @param redraw true to expand the menu, false to collapse it
     */
    private void animateMenu(final TikScreenItem screenItem, final boolean redraw, final ITikScreenActionDelegate screenActionDelegate, ValueAnimator valueAnimator, final LinearLayout menuContainer, final View cardBackgroundContainer, final View rootView, final int adapterPosition, final int menuHeight) {
        // A null animator falls back to the one tracked for this container. The reassignment is
        // local, so the caller's field is not updated.
        if (valueAnimator == null) {
            valueAnimator = runningAnimators.get(menuContainer);
        }
        // Skip if there is no RecyclerView or an animation is still running
        if (screenActionDelegate.getRecyclerView() == null || (valueAnimator != null && valueAnimator.isRunning())) {
            // On this early return the hidden flag is left unchanged, so the item keeps its state
            // until a later bind.
            return;
        }

        cardBackgroundContainer.setSelected(redraw);
        if (redraw) {
            // The last child's bottom is stored before expanding so that the later collapse can
            // tell whether the list ended above its visible area.
            View lastChild = screenActionDelegate.getRecyclerView().getChildAt(screenActionDelegate.getRecyclerView().getChildCount() - 1);

            if (lastChild != null) {
                lastEntryBottom = lastChild.getBottom();
            }
            valueAnimator = ValueAnimator.ofInt(0, menuHeight);
            // After expanding, scrolls to this item's adapter position, but only while the row is
            // still attached to a RecyclerView.
            valueAnimator.addListener(new TikAnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Scroll to event menu if it is out of the view
                    if (rootView.getParent() instanceof RecyclerView) {
                        ((RecyclerView) rootView.getParent()).getLayoutManager().smoothScrollToPosition(((RecyclerView) rootView.getParent()), null, adapterPosition);
                    }
                }
            });
        } else {
            // For example, if the last child ended at 900 px in a 1000 px list with 50 px bottom
            // padding, the list scrolls to position 0 while collapsing.
            if (rootView.getParent() instanceof RecyclerView && lastEntryBottom < (((RecyclerView) rootView.getParent()).getMeasuredHeight() - ((RecyclerView) rootView.getParent()).getPaddingBottom())) {
                // Scroll to first position
                ((RecyclerView) rootView.getParent()).getLayoutManager().smoothScrollToPosition(((RecyclerView) rootView.getParent()), null, 0);
            }

            valueAnimator = ValueAnimator.ofInt(menuHeight, 0);
            valueAnimator.addListener(new TikAnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hidden only once the height reaches 0, so the shrink stays visible.
                    menuContainer.setVisibility(View.GONE);
                }
            });
        }

        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new TikMaterialInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Show the menu once expanding has begun
                if (redraw && (Integer) animation.getAnimatedValue() >= 1) {
                    // Needed because createMenu sets the container GONE before an expand.
                    menuContainer.setVisibility(View.VISIBLE);
                }
                // Each frame writes a fixed height. The final value, menuHeight or 0, stays in the
                // layout params.
                menuContainer.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                menuContainer.requestLayout();
            }
        });
        valueAnimator.addListener(new TikAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                runningAnimators.remove(menuContainer);
            }
        });
        // Registered before start, so a rebind within the 300 ms finds it running and skips a new
        // animation.
        runningAnimators.put(menuContainer, valueAnimator);
        valueAnimator.start();
        // The flag flips as soon as the animation starts, so a rebind mid-animation follows the
        // branch for the new state.
        screenItem.setMenuHidden(!redraw);
    }

    /**
     * createMenu passes a row id, or null for none, to setId, and relies on isOpenedItem to say
     * whether an item is the one that was set.
     */
    public interface IMenuBuilderCallback {
        void setId(String id);
        boolean isOpenedItem(TikScreenItem screenItem);
    }

}
