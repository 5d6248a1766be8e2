/*
 * Binds a screen row whose action panel item carries a split action panel into a card with a left
 * and a right grid of menu actions, two headlines and an optional column of overlay buttons. The
 * view holder registers itself as the panel's callback when bound, so the panel can later hide the
 * row or push a new descriptor that triggers a full redraw. Each redraw copies the descriptor's
 * action arrays, swaps neighbouring pairs on the right side, pads the right grid with empty
 * placeholders after layout, and wires grid clicks to the panel's delegate. Overlay actions, when
 * present, disable and dim both grids and take over as the clickable buttons.
 */
package com.tickaroo.ticker.write.adapter.delegates;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.android.RubikMenuAction;
import com.tickaroo.imageloader.common.TikIconPackLoader;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.SplitActionPanelDescriptor;
import com.tickaroo.ticker.write.R;
import com.tickaroo.ticker.write.form.TikSplitActionPanel;
import com.tickaroo.ticker.write.model.TikActionPanelItem;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * {@link AbstractRowAdapterDelegate} that displays a split action panel with two grids of menu buttons.
 * On tapping one of the menu buttons, executes {@link IActionPanelDelegate#triggerRubikAction(IRubikAction)}.
 */
public class TikSplitActionPanelAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, TikSplitActionPanelAdapterDelegate.SplitActionPanelButtonViewHolder> {


    public TikSplitActionPanelAdapterDelegate(Activity activity) {
        super(activity);
    }

    @Override
    protected boolean isForViewType(@NonNull TikScreenItem item, List<TikScreenItem> items, int position) {
        // Matches only rows that are action panel items with a split panel set; onBindViewHolder
        // relies on this to cast the row without checking.
        return (item.getRow() instanceof TikActionPanelItem && ((TikActionPanelItem) item.getRow()).getSplitActionPanel() != null);
    }

    @NonNull
    @Override
    public SplitActionPanelButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The holder receives the inflater so it can inflate overlay buttons again on each redraw.
        return new SplitActionPanelButtonViewHolder(inflater.inflate(R.layout.row_split_action_panel, parent, false), inflater);
    }

    @Override
    public void onBindViewHolder(@NonNull TikScreenItem item, @NonNull SplitActionPanelButtonViewHolder viewHolder) {
        // The cast holds because isForViewType accepted only TikActionPanelItem rows.
        viewHolder.bindView((TikActionPanelItem) item.getRow());
    }

    /**
     * Implements the panel callback so the panel model can reach the row that currently shows it;
     * bindView keeps each holder attached to one panel at a time.
     */
    static class SplitActionPanelButtonViewHolder extends TikCardViewHolder implements TikSplitActionPanel.ITikSplitActionPanelCallback {
        private TextView titleLeft;
        private TextView titleRight;

        private GridView actionPanelGridLeft;
        private GridView actionPanelGridRight;

        private LayoutInflater inflater;

        /**
         * Item currently bound; its split panel supplies descriptor, delegate and callback
         * registration. It is null until the first bindView.
         */
        private TikActionPanelItem actionPanelItem;

        /**
         * Set by updateOverlayView before the grids and listeners are configured; while true,
         * updateUI installs no grid click listeners.
         */
        private boolean hasOverlayActions = false;

        private LinearLayout overlayContainer;

        /**
         * Overlay button metrics in pixels, converted once in the constructor from 40dp height,
         * 24dp and 8dp padding and 8dp vertical margin.
         */
        private int overlayButtonHeight;
        private int overlayButtonPaddingHorizontal;
        private int overlayButtonPaddingVertical;
        private int overlayButtonMarginVertical;
        /**
         * Created once per holder and reused across binds; each redraw replaces their action lists
         * instead of building new adapters.
         */
        private ActionPanelAdapter adapterLeft;
        private ActionPanelAdapter adapterRight;

        //Layout Attribute needed to create action panel button views
        private int textSize;
        private int padding;
        private int textSizeSmall;
        /**
         * Fixed height for a titled cell's label: regular text size plus 6dp padding, e.g. a 42px
         * text size at 3x density gives 42 + 18 = 60px.
         */
        private int textViewHeight;


        public SplitActionPanelButtonViewHolder(View v, LayoutInflater inflater) {
            super(v);
            this.inflater = inflater;

            this.actionPanelGridLeft = v.findViewById(R.id.action_panel_grid_left);
            this.actionPanelGridRight = v.findViewById(R.id.action_panel_grid_right);
            this.overlayContainer = v.findViewById(R.id.action_panel_overlay_container);
            this.titleLeft = v.findViewById(R.id.action_panel_title_left);
            this.titleRight = v.findViewById(R.id.action_panel_title_right);
            this.overlayButtonHeight = TikDimensionConverter.dpToPx(itemView.getContext(), 40);
            this.overlayButtonPaddingHorizontal = TikDimensionConverter.dpToPx(itemView.getContext(), 24);
            this.overlayButtonPaddingVertical = TikDimensionConverter.dpToPx(itemView.getContext(), 8);
            this.overlayButtonMarginVertical = TikDimensionConverter.dpToPx(v.getContext(), 8);
            this.adapterLeft = new ActionPanelAdapter();
            this.adapterRight = new ActionPanelAdapter();

            //Layout attribute needed to create action panel button views
            this.textSize = (int) v.getResources().getDimension(R.dimen.textSize_content);
            this.padding = TikDimensionConverter.dpToPx(v.getContext(), 6);
            this.textSizeSmall = (int) v.getResources().getDimension(R.dimen.textSize_content_small);
            this.textViewHeight = textSize + padding;
        }

        public void bindView(TikActionPanelItem actionPanelItem) {
            // When a recycled holder receives a different item, the old panel's callback is
            // cleared first so that panel can no longer hide or redraw this row on behalf of the
            // new item.
            if (this.actionPanelItem != null && this.actionPanelItem != actionPanelItem) {
                this.actionPanelItem.getSplitActionPanel().setCallback(null);
            }
            this.actionPanelItem = actionPanelItem;
            // Registered after storing the item, because updateDescriptor reads actionPanelItem
            // when the panel calls back.
            actionPanelItem.getSplitActionPanel().setCallback(this);
            actionPanelGridLeft.setAdapter(adapterLeft);
            actionPanelGridRight.setAdapter(adapterRight);
            updateUI();
        }

        /*
         * The click listeners read "actionsLeft" and "actionsRight" from this scope;
         * updateGridView() adds placeholder actions to "actionsRight".
         */
        private void updateUI() {
            // The delegate is read once per redraw and captured by the grid listeners; when it is
            // null no grid listeners are set here.
            final IActionPanelDelegate delegate = actionPanelItem.getSplitActionPanel().getDelegate();

            // Both lists are fresh ArrayLists because the right one is later mutated by the
            // placeholder padding, and the listeners must index the same list the grid shows.
            final List<IRubikMenuAction> actionsLeft = new ArrayList<>(Arrays.asList(actionPanelItem.getSplitActionPanel().getDescriptor().getLeftActions()));
            // Right actions are pair-swapped before display, so the descriptor order [a, b, c]
            // shows as [b, a, c].
            final List<IRubikMenuAction> actionsRight = getMirroredActions(new ArrayList<>(Arrays.asList(actionPanelItem.getSplitActionPanel().getDescriptor().getRightActions())));

            // Runs before updateGridView and the listener setup because it sets hasOverlayActions,
            // which the adapters' getView and the check below both read.
            updateOverlayView(actionPanelItem.getSplitActionPanel().getDescriptor().getOverlayActions());
            updateGridView(actionsLeft, actionsRight);

            titleLeft.setText(actionPanelItem.getSplitActionPanel().getDescriptor().getLeftHeadline());
            titleRight.setText(actionPanelItem.getSplitActionPanel().getDescriptor().getRightHeadline());

            if (delegate != null && !hasOverlayActions) {
                actionPanelGridLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Taps on cells with neither title nor icon do nothing.
                        if (TikStringUtils.isNotEmpty(actionsLeft.get(position).getTitle()) || TikStringUtils.isNotEmpty(actionsLeft.get(position).getIcon())) {
                            delegate.triggerRubikAction(actionsLeft.get(position));
                        }
                    }
                });
                actionPanelGridRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A position past the list's end is resolved through the action id stored
                        // as the tag on the cell's text view, triggering each right action whose
                        // id equals it.
                        if (position >= actionsRight.size()) {
                            TextView titleView = view.findViewById(R.id.action_panel_textview);
                            if (titleView != null && titleView.getTag() instanceof String) {
                                String actionId = (String) titleView.getTag();
                                for (IRubikMenuAction action : actionsRight) {
                                    if (actionId.equals(action.get_id())) {
                                        delegate.triggerRubikAction(action);
                                    }
                                }
                            }
                        } else {
                            // Same title-or-icon check as the left grid, so empty cells do
                            // nothing.
                            if (TikStringUtils.isNotEmpty(actionsRight.get(position).getTitle())
                                    || TikStringUtils.isNotEmpty(actionsRight.get(position).getIcon())) {
                                delegate.triggerRubikAction(actionsRight.get(position));
                            }
                        }
                    }
                });
            }
        }

        /**
         * Fills both grids and adds empty placeholder actions to the right grid until its last row is full
         *
         * @param actionsLeft  Menu Buttons for the left side
         * @param actionsRight Menu Buttons for the right side
         */
        private void updateGridView(final List<IRubikMenuAction> actionsLeft, final List<IRubikMenuAction> actionsRight) {

            // A null list leaves that adapter with its previous actions; updateUI always passes
            // non-null lists.
            if (actionsLeft != null) {
                adapterLeft.setActions(actionsLeft);
                adapterLeft.notifyDataSetChanged();
            }
            if (actionsRight != null) {
                adapterRight.setActions(actionsRight);
                adapterRight.notifyDataSetChanged();
            }

            //Listener on observes finished layout of the right gridview in order to add empty list items for "ghost buttons"  which are there fore placeholder
            actionPanelGridRight.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Runs just before the next draw, when the column count is known; diff
                            // is how many cells the last row holds. Example: 4 right actions in 3
                            // columns give diff 1, so 3 - 1 = 2 placeholders are added.
                            int diff = adapterRight.getCount() % actionPanelGridRight.getNumColumns();  //enable ghost buttons

                            if (diff > 0) {
                                // Placeholders are inserted before the last real action, so in the
                                // example [a0, a1, a2, a3] becomes [a0, a1, a2, P, P, a3] and a3
                                // ends up in the last column.
                                int addPosition = actionsRight.size() - 1;
                                for (int i = 0; i < actionPanelGridRight.getNumColumns() - diff; i++) {
                                    // A placeholder is a bare action with an empty icon string; it
                                    // goes into actionsRight itself, so the click listeners see
                                    // the same positions as the grid.
                                    RubikMenuAction emptyAction = new RubikMenuAction();
                                    emptyAction.setIcon("");
                                    actionsRight.add(addPosition, emptyAction);
                                    // The adapter copies the list in setActions, so it must be
                                    // handed the list again after each insertion to see the new
                                    // item.
                                    adapterRight.setActions(actionsRight);
                                    adapterRight.notifyDataSetChanged();
                                }
                                // The listener removes itself in both branches, so padding runs
                                // once per updateGridView call; returning false cancels this draw
                                // so the grid is drawn again with the padded list.
                                actionPanelGridRight.getViewTreeObserver().removeOnPreDrawListener(this);
                                return false;
                            }

                            actionPanelGridRight.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }
                    }
            );
        }

        /**
         * Reorders buttons for right grid by swapping neighbouring pairs, for any number of Items
         */
        private List<IRubikMenuAction> getMirroredActions(List<IRubikMenuAction> actions) {
            // For 0 items returns an empty list, for 1 returns the input list itself; otherwise
            // pairs (0,1), (2,3) and so on are swapped and an odd last item stays put, e.g. [a, b,
            // c, d, e] gives [b, a, d, c, e]. The cases for 2 to 8 items give the same result as
            // the loop used above 8.
            int actionSize = actions.size();
            List<IRubikMenuAction> mirroredActions = new ArrayList<>(actionSize);
            if (actionSize == 1) {
                mirroredActions = actions;
            } else if (actionSize == 2) {
                mirroredActions.add(actions.get(1));
                mirroredActions.add(actions.get(0));
            } else if (actionSize == 3) {
                mirroredActions.add(actions.get(1));
                mirroredActions.add(actions.get(0));
                mirroredActions.add(actions.get(2));
            } else if (actionSize == 4) {
                mirroredActions.add(actions.get(1));
                mirroredActions.add(actions.get(0));
                mirroredActions.add(actions.get(3));
                mirroredActions.add(actions.get(2));
            } else if (actionSize == 5) {
                mirroredActions.add(actions.get(1));
                mirroredActions.add(actions.get(0));
                mirroredActions.add(actions.get(3));
                mirroredActions.add(actions.get(2));
                mirroredActions.add(actions.get(4));
            } else if (actionSize == 6) {
                mirroredActions.add(actions.get(1));
                mirroredActions.add(actions.get(0));
                mirroredActions.add(actions.get(3));
                mirroredActions.add(actions.get(2));
                mirroredActions.add(actions.get(5));
                mirroredActions.add(actions.get(4));
            } else if (actionSize == 7) {
                mirroredActions.add(actions.get(1));
                mirroredActions.add(actions.get(0));
                mirroredActions.add(actions.get(3));
                mirroredActions.add(actions.get(2));
                mirroredActions.add(actions.get(5));
                mirroredActions.add(actions.get(4));
                mirroredActions.add(actions.get(6));
            } else if (actionSize == 8) {
                mirroredActions.add(actions.get(1));
                mirroredActions.add(actions.get(0));
                mirroredActions.add(actions.get(3));
                mirroredActions.add(actions.get(2));
                mirroredActions.add(actions.get(5));
                mirroredActions.add(actions.get(4));
                mirroredActions.add(actions.get(7));
                mirroredActions.add(actions.get(6));
            } else if (actionSize > 8) {
                for (int i = 0; i + 1 < actionSize; i += 2) {
                    mirroredActions.add(actions.get(i + 1));
                    mirroredActions.add(actions.get(i));
                }
                if (actionSize % 2 == 1) {
                    mirroredActions.add(actions.get(actionSize - 1));
                }
            }
            return mirroredActions;
        }

        /**
         * left grid and right grid are overlaid with buttons in case of overlay actions
         */
        private void updateOverlayView(IRubikMenuAction[] actions) {
            // Old overlay buttons are removed on every redraw so buttons from a previous
            // descriptor never pile up.
            overlayContainer.removeAllViews();
            if (actions != null && actions.length > 0) {
                hasOverlayActions = true;
                overlayContainer.setVisibility(View.VISIBLE);
                // Both grids are disabled and faded to 40% opacity while overlay buttons are
                // shown.
                actionPanelGridLeft.setEnabled(false);
                actionPanelGridLeft.setAlpha(0.4f);
                actionPanelGridRight.setEnabled(false);
                actionPanelGridRight.setAlpha(0.4f);
                for (final IRubikMenuAction action : actions) {
                    // Inflated with the container as parent but not attached, so its layout params
                    // are LinearLayout params that can be cast and edited before addView.
                    AppCompatButton button = (AppCompatButton) inflater.inflate(R.layout.row_form_button, overlayContainer, false);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
                    params.gravity = Gravity.CENTER;
                    params.height = overlayButtonHeight;
                    params.setMargins(0, overlayButtonMarginVertical, 0, overlayButtonMarginVertical);
                    button.setLayoutParams(params);
                    button.setGravity(Gravity.CENTER);
                    button.setText(action.getTitle());
                    button.setPadding(overlayButtonPaddingHorizontal, overlayButtonPaddingVertical, overlayButtonPaddingHorizontal, overlayButtonPaddingVertical);

                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The delegate is looked up at click time, so a delegate set on the
                            // panel after this redraw is still used.
                            IActionPanelDelegate overlayDelegate = actionPanelItem.getSplitActionPanel().getDelegate();
                            if (overlayDelegate != null) {
                                overlayDelegate.triggerRubikAction(action);
                            }
                        }
                    });
                    overlayContainer.addView(button);
                }
            } else {
                // With no overlay actions, everything the other branch changed is reset, so a
                // recycled or redrawn row goes back to enabled, fully opaque grids.
                hasOverlayActions = false;
                overlayContainer.setVisibility(View.GONE);
                actionPanelGridLeft.setEnabled(true);
                actionPanelGridLeft.setAlpha(1.0f);
                actionPanelGridRight.setEnabled(true);
                actionPanelGridRight.setAlpha(1.0f);
            }
        }

        /**
         * Shows or hides this RecyclerView row
         */
        @Override
        public void setVisible(boolean visible) {
            // Hides with GONE rather than INVISIBLE, so the row takes no space while hidden.
            if (visible) {
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
            }
        }

        /**
         * Stores the new descriptor and redraws the panel
         */
        @Override
        public void updateDescriptor(SplitActionPanelDescriptor descriptor) {
            // A null descriptor is ignored and the panel is left as it is; otherwise the redraw
            // rebuilds lists, overlay buttons and listeners and runs a new placeholder pass.
            if (descriptor != null) {
                actionPanelItem.getSplitActionPanel().setDescriptor(descriptor);
                updateUI();
            }
        }

        /**
         * Inner class so getView can read the holder's hasOverlayActions and text metrics.
         */
        class ActionPanelAdapter extends BaseAdapter {
            private List<IRubikMenuAction> actions;

            public void setActions(List<IRubikMenuAction> actions) {
                // Stores a copy, so later changes to the caller's list stay invisible until
                // setActions is called again.
                this.actions = new ArrayList<>(actions);
            }

            @Override
            public int getCount() {
                // Zero before the first setActions, so an attached grid shows no cells.
                return actions == null ? 0 : actions.size();
            }

            @Override
            public IRubikMenuAction getItem(int position) {
                return actions.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Every item reports id 0; the grid listeners work from positions and tags instead
                // of ids.
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout ripple;
                // Reuses the grid's recycled cell when given one, otherwise inflates a new one.
                if (convertView == null) {
                    ripple = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.action_panel_button_small, parent, false);
                } else {
                    ripple = (LinearLayout) convertView;
                }

                if (hasOverlayActions) {
                    ripple.setEnabled(false);
                } else {
                    ripple.setEnabled(true);
                }

                TextView textView = ripple.findViewById(R.id.action_panel_textview);
                ImageView icon = ripple.findViewById(R.id.action_panel_icon);

                IRubikMenuAction action = getItem(position);
                // A cell is enabled only when its action has a title or an icon; this value
                // replaces the one set just above.
                boolean enabled = TikStringUtils.isNotEmpty(action.getTitle()) || TikStringUtils.isNotEmpty(action.getIcon());
                ripple.setEnabled(enabled);
                ripple.setClickable(false); //don't let every single button intercept the motion event, only grid
                String text = action.getTitle();
                if (TikStringUtils.isNotEmpty(text)) {
                    textView.setHeight(textViewHeight);
                    // Vertical padding is removed so the fixed label height holds the text, which
                    // the bottom gravity then places at the cell's lower edge.
                    textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                    // Titles of 8 or more characters use the smaller text size, e.g. "Settings"
                    // (8) is small while "Photo" (5) is regular.
                    if (text.length() >= 8) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSmall);
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                    textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    textView.setText(text);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the label's space, so cells without a title
                    // keep the same layout as titled ones.
                    textView.setVisibility(View.INVISIBLE);
                }
                // The tag holds the action id that the right grid's click listener matches when a
                // position falls past its list.
                textView.setTag(action.get_id());

                if (TikStringUtils.isNotEmpty(action.getIcon())) {
                    // The icon is loaded by its name through the shared icon pack loader into the
                    // cell's image view.
                    TikIconPackLoader.getInstance().loadDrawable(action.getIcon(), icon);
                    icon.setVisibility(View.VISIBLE);
                } else {
                    icon.setVisibility(View.INVISIBLE);
                }
                return ripple;
            }
        }
    }
}
