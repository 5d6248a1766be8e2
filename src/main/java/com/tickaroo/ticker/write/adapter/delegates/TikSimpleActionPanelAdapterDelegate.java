/*
 * Renders an action panel row as a grid of small icon-and-title buttons that can be covered by a
 * column of overlay buttons. The delegate accepts screen items whose row is a TikActionPanelItem
 * with a non-null simple action panel. On bind the view holder registers itself as that panel's
 * callback, so descriptor and visibility changes reach it later through updateDescriptor and
 * setVisible. Each updateUI call reads the panel's current descriptor: overlay actions rebuild the
 * overlay column and disable and dim the grid, and grid actions are handed to a BaseAdapter that
 * recycles and sizes the cells. Clicks in both places end in the panel delegate's
 * triggerRubikAction.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.imageloader.common.TikIconPackLoader;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor;
import com.tickaroo.ticker.write.R;
import com.tickaroo.ticker.write.form.TikSimpleActionPanel;
import com.tickaroo.ticker.write.model.TikActionPanelItem;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate;

import java.util.Arrays;
import java.util.List;

/**
 * Adapter delegate for the simple action panel of an write article
 */
public class TikSimpleActionPanelAdapterDelegate extends
        AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, TikSimpleActionPanelAdapterDelegate.ActionPanelButtonViewHolder> {


    public TikSimpleActionPanelAdapterDelegate(Activity activity) {
        super(activity);
    }

    @Override
    protected boolean isForViewType(@NonNull TikScreenItem item, List<TikScreenItem> items, int position) {
        return item.getRow() instanceof TikActionPanelItem && ((TikActionPanelItem) item.getRow()).getSimpleActionPanel() != null;
    }

    @NonNull
    @Override
    public ActionPanelButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ActionPanelButtonViewHolder(inflater.inflate(R.layout.row_simple_action_panel, parent, false), inflater);
    }

    @Override
    public void onBindViewHolder(@NonNull TikScreenItem item, @NonNull ActionPanelButtonViewHolder viewHolder) {
        viewHolder.bindView((TikActionPanelItem) item.getRow());
    }


    static class ActionPanelButtonViewHolder extends TikCardViewHolder implements TikSimpleActionPanel.ITikSimpleActionPanelCallback {


        private GridView actionPanelGrid;
        private TikActionPanelItem actionPanelItem;
        private LayoutInflater inflater;

        private LinearLayout overlayContainer;
        /**
         * Written by updateOverlayView and read both by updateUI, to decide whether grid clicks
         * are wired, and by the adapter, to disable cells, so the overlay must be updated before
         * the grid is refreshed.
         */
        private boolean hasOverlayActions = false;
        private int overlayButtonHeight;
        private int overlayButtonPaddingHorizontal;
        private int overlayButtonPaddingVertical;
        private int overlayButtonMarginVertical;

        private ActionPanelAdapter adapter;
        private int textSize;
        private int padding;
        private int textSizeSmall;
        private int textViewHeight;


        public ActionPanelButtonViewHolder(View v, LayoutInflater inflater) {
            super(v);
            this.inflater = inflater;
            actionPanelGrid = v.findViewById(R.id.action_panel_grid);
            overlayContainer = v.findViewById(R.id.action_panel_overlay_container);
            // The overlay button sizes are converted from dp to pixels once per holder, not on
            // every rebuild of the overlay.
            overlayButtonHeight = TikDimensionConverter.dpToPx(itemView.getContext(), 40);
            overlayButtonPaddingHorizontal = TikDimensionConverter.dpToPx(itemView.getContext(), 24);
            overlayButtonPaddingVertical = TikDimensionConverter.dpToPx(itemView.getContext(), 8);
            overlayButtonMarginVertical = TikDimensionConverter.dpToPx(v.getContext(), 16);

            adapter = new ActionPanelAdapter();
            textSize = (int) v.getResources().getDimension(R.dimen.textSize_content);
            padding = TikDimensionConverter.dpToPx(v.getContext(), 6);
            textSizeSmall = (int) v.getResources().getDimension(R.dimen.textSize_content_small);
            // Fixed height of every grid title: for example, a content text size of 42px plus a
            // padding of 12px gives 54px.
            textViewHeight = textSize + padding;
        }


        public void bindView(TikActionPanelItem actionPanelItem) {
            // When the holder is rebound to a different item, the old panel loses its callback, so
            // it can no longer push descriptor or visibility updates into a holder that now shows
            // another row.
            if (this.actionPanelItem != null && this.actionPanelItem != actionPanelItem) {
                this.actionPanelItem.getSimpleActionPanel().setCallback(null);
            }
            this.actionPanelItem = actionPanelItem;
            actionPanelItem.getSimpleActionPanel().setCallback(this);
            actionPanelGrid.setAdapter(adapter);
            updateUI();
        }

        /**
         * Updated the UI. Called multiple times. Example: if new Descriptor is added. If the overlay should be visible/hidden
         */
        private void updateUI() {

            // The delegate and the actions array are read once here and captured by the grid click
            // listener; later changes only reach grid clicks through another updateUI call.
            final IActionPanelDelegate actionPanelDelegate = actionPanelItem.getSimpleActionPanel().getDelegate();
            final IRubikMenuAction[] actions = actionPanelItem.getSimpleActionPanel().getDescriptor().getActions();

            // The overlay goes first because it sets hasOverlayActions, which the grid cells built
            // after notifyDataSetChanged read to decide whether they are enabled.
            updateOverlayView(actionPanelItem.getSimpleActionPanel().getDescriptor().getOverlayActions());
            updateGridView(actions);

            // Add onclick listener on the elements of the gridview unless overlay actions are shown
            if (actionPanelDelegate != null && !hasOverlayActions) {
                actionPanelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position indexes the same array that updateGridView gave to the
                        // adapter, so the grid cell and the triggered action line up.
                        actionPanelDelegate.triggerRubikAction(actions[position]);
                    }
                });
            }
        }

        /**
         * Adds all actions to the grid view
         *
         * @param actions The actions to  add
         */
        private void updateGridView(IRubikMenuAction[] actions) {
            // A null or empty array leaves the grid empty.
            adapter.setActions(actions == null ? null : Arrays.asList(actions));
            // Makes the grid call getView again, so cells pick up the new actions and the current
            // overlay state.
            adapter.notifyDataSetChanged();
        }


        /**
         * Update the overLay view. Adds all overlay actions to the overlay view
         *
         * @param actions The overlay actions
         */
        private void updateOverlayView(IRubikMenuAction[] actions) {
            // The buttons are cleared first so that repeated updateUI calls do not stack duplicate
            // overlay buttons.
            overlayContainer.removeAllViews();
            // Overlay actions - display these actions instead of grid-actions
            if (actions != null && actions.length > 0) {
                hasOverlayActions = true;
                overlayContainer.setVisibility(View.VISIBLE);
                // The grid stays visible under the overlay, but it is disabled and faded to 40 %
                // opacity.
                actionPanelGrid.setEnabled(false);
                actionPanelGrid.setAlpha(0.4f);

                for (final IRubikMenuAction action : actions) {
                    // Inflating against overlayContainer without attaching gives the button
                    // LinearLayout.LayoutParams, which the cast on the next line relies on.
                    AppCompatButton appCompatButton = (AppCompatButton) inflater.inflate(R.layout.row_form_button, overlayContainer, false);
                    LinearLayout.LayoutParams buttonLayoutParam = (LinearLayout.LayoutParams) appCompatButton.getLayoutParams();
                    buttonLayoutParam.gravity = Gravity.CENTER;
                    buttonLayoutParam.height = overlayButtonHeight;
                    // Each button gets the vertical margin above and below it, so two neighbouring
                    // buttons are two margins apart.
                    buttonLayoutParam.setMargins(0, overlayButtonMarginVertical, 0, overlayButtonMarginVertical);
                    appCompatButton.setLayoutParams(buttonLayoutParam);
                    appCompatButton.setGravity(Gravity.CENTER);
                    appCompatButton.setText(action.getTitle());

                    appCompatButton.setPadding(overlayButtonPaddingHorizontal,
                            overlayButtonPaddingVertical,
                            overlayButtonPaddingHorizontal,
                            overlayButtonPaddingVertical);

                    appCompatButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The delegate is fetched at click time rather than captured, so a
                            // delegate set after the overlay was built is still used; with no
                            // delegate the click is ignored.
                            IActionPanelDelegate delegate = actionPanelItem.getSimpleActionPanel().getDelegate();
                            if (delegate != null) {
                                delegate.triggerRubikAction(action);
                            }
                        }
                    });

                    overlayContainer.addView(appCompatButton);
                }
            } else {
                // Without overlay actions everything the overlay branch changed is undone: the
                // container is removed from the layout and the grid is enabled again at full
                // opacity.
                hasOverlayActions = false;
                overlayContainer.setVisibility(View.GONE);
                actionPanelGrid.setEnabled(true);
                actionPanelGrid.setAlpha(1);


            }

        }


        @Override
        public void updateDescriptor(SimpleActionPanelDescriptor descriptor) {
            // A null descriptor is ignored and the current one stays in place.
            if (descriptor != null) {
                // The descriptor is stored on the panel itself, so a later rebind of this or
                // another holder shows it as well.
                actionPanelItem.getSimpleActionPanel().setDescriptor(descriptor);
                updateUI();
            }
        }

        @Override
        public void setVisible(boolean isEnabled) {
            // The parameter switches the whole row between VISIBLE and GONE.
            if (isEnabled)
                itemView.setVisibility(View.VISIBLE);
            else
                itemView.setVisibility(View.GONE);
        }


        /**
         * Inner class, so its cells read the holder's hasOverlayActions and text dimensions
         * directly.
         */
        class ActionPanelAdapter extends BaseAdapter {

            private List<IRubikMenuAction> actions;

            public void setActions(List<IRubikMenuAction> actions) {
                this.actions = actions;
            }

            @Override
            public int getCount() {
                // A null action list yields an empty grid instead of a NullPointerException.
                return actions == null ? 0 : actions.size();
            }

            @Override
            public IRubikMenuAction getItem(int position) {
                return actions.get(position);
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }


            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout ripple;
                // A cell is inflated only when the grid has no recycled view to offer; otherwise
                // the old cell is refilled.
                if (convertView == null) {
                    ripple = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(com.tickaroo.ticker.write.R.layout.action_panel_button_small, parent, false);
                } else {
                    ripple = (LinearLayout) convertView;
                }

                // Cells are disabled while overlay actions cover the grid, matching the disabled
                // grid.
                if (hasOverlayActions) {
                    ripple.setEnabled(false);
                } else {
                    ripple.setEnabled(true);
                }

                TextView textView = ripple.findViewById(com.tickaroo.ticker.write.R.id.action_panel_textview);
                ImageView imageView = ripple.findViewById(com.tickaroo.ticker.write.R.id.action_panel_icon);
                IRubikMenuAction action = getItem(position);

                String title = action.getTitle();
                // An empty title makes the text INVISIBLE rather than GONE, so the cell keeps its
                // place and the icons of neighbouring cells stay aligned.
                if (TikStringUtils.isNotEmpty(title)) {
                    textView.setHeight(textViewHeight);
                    // Vertical padding is removed so the text fits into the fixed textViewHeight.
                    textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                    // Titles of eight or more characters use the smaller size: "Settings" (8
                    // characters) gets textSizeSmall, while "Photo" (5 characters) keeps textSize.
                    if (title.length() >= 8) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSmall);
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                    textView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
                    textView.setText(title);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.INVISIBLE);
                }
                // Each bind sets the icon or hides it, so a recycled cell never keeps the icon of
                // the action it showed before.
                if (TikStringUtils.isNotEmpty(action.getIcon())) {
                    TikIconPackLoader.getInstance().loadDrawable(action.getIcon(), imageView);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }

                return ripple;
            }
        }
    }
}
