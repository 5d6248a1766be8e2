/*
 * Builds a TikScreenModel in call from each incoming screen, using state set beforehand.
 * setOldScreenModel supplies the shown model to merge into, and setHasFooter decides whether a
 * footer row is appended, so both must be set before call for the result to reflect them. Rows
 * pass through replace, delete and append by _id, then sorting (for merges only), card types and
 * the footer. The screen's actions are split into a trigger list and a toolbar list, and the
 * changed flag tells whether any row was touched.
 */
package com.tickaroo.ui.rx;

import android.support.annotation.Nullable;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAnchorAction;
import com.tickaroo.apimodel.ICommentsAction;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.apimodel.IMetaInfoAction;
import com.tickaroo.apimodel.IRefreshAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.common.model.action.ITikMenuAction;
import com.tickaroo.common.model.action.ITikToolbarAction;
import com.tickaroo.common.model.action.ITikTriggerAction;
import com.tickaroo.common.model.action.TikAnchorAction;
import com.tickaroo.common.model.action.TikCommentsAction;
import com.tickaroo.common.model.action.TikMetaInfoAction;
import com.tickaroo.common.model.action.TikRefreshAction;
import com.tickaroo.common.model.action.TikRubikMenuAction;
import com.tickaroo.common.model.action.TikShareAction;
import com.tickaroo.ui.model.screen.TikCardViewType;
import com.tickaroo.ui.model.screen.TikFooterItem;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.model.screen.TikScreenModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.functions.Func1;

/**
 * Turns a screen from the server into the list's model. A screen that is not a reset is merged into the old model:
 * rows replace the rows of the same _id, rows with _delete remove them, new rows are added, and the rows are ordered
 * by their _sort keys, the highest first (as rubik orders them). Consecutive rows of one _group form a card. The screen's actions become the actions to run
 * (refresh, meta info, anchor) and the toolbar actions (refresh, share, comments).
 */
public class TikScreenToScreenModelMergeFunc implements Func1<IScreen, TikScreenModel> {

    /**
     * The model the next screen is merged into; when it is null, every screen is treated as a full
     * load.
     */
    @Nullable
    private TikScreenModel oldScreenModel;
    /**
     * A footer row is appended after the rows unless this is switched off; the default is on.
     */
    private boolean hasFooter = true;

    public void setOldScreenModel(@Nullable TikScreenModel oldScreenModel) {
        this.oldScreenModel = oldScreenModel;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    @Override
    public TikScreenModel call(IScreen screen) {
        boolean update = oldScreenModel != null && !screen.getReset();
        // a first load or a reset always changes the rows; an update only when one of its rows does
        boolean changed = !update;
        List<TikScreenItem> items = new ArrayList<>();
        if (update) {
            // The old footer is left out so that it is not merged or sorted as a row; a fresh one
            // is appended at the end.
            for (TikScreenItem item : oldScreenModel.getScreenItems()) {
                if (!(item.getRow() instanceof TikFooterItem)) {
                    items.add(item);
                }
            }
        }
        if (screen.getItems() != null) {
            for (IAbstractRow row : screen.getItems()) {
                // Rows without an _id (null or empty) never match, so they are always appended and
                // can't be deleted.
                int index = indexOf(items, row.get_id());
                // Deleting an unknown _id does nothing and leaves changed as it was.
                if (row.get_delete()) {
                    if (index >= 0) {
                        items.remove(index);
                        changed = true;
                    }
                } else if (index >= 0) {
                    // Replacement keeps the old row's position; a later row with the same _id in
                    // one screen replaces the earlier one again.
                    items.set(index, new TikScreenItem(row, menuActions(row)));
                    changed = true;
                } else {
                    items.add(new TikScreenItem(row, menuActions(row)));
                    changed = true;
                }
            }
        }
        if (update) {
            // Only merges are sorted; a first load or a reset keeps the server's order.
            sortBySortKey(items);
            // an answer with rows only (a post's) keeps the shown screen's inputs, such as its pull to refresh
            if (screen.getInputs() == null) {
                // The incoming screen object itself is changed here, and the returned model
                // carries it.
                screen.setInputs(oldScreenModel.getScreen().getInputs());
            }
        }
        // Card types are set before the footer is added, so the footer gets none and the last row
        // never joins it.
        setCardViewTypes(items);
        if (hasFooter) {
            items.add(new TikScreenItem(new TikFooterItem(), null));
        }

        List<ITikTriggerAction> triggerActions = new ArrayList<>();
        List<ITikToolbarAction> toolbarActions = new ArrayList<>();
        if (screen.getActions() != null) {
            for (IAbstractAction action : screen.getActions()) {
                // One TikRefreshAction instance goes into both lists, so both hold the same
                // object.
                if (action instanceof IRefreshAction) {
                    TikRefreshAction refreshAction = new TikRefreshAction((IRefreshAction) action);
                    triggerActions.add(refreshAction);
                    toolbarActions.add(refreshAction);
                } else if (action instanceof IMetaInfoAction) {
                    triggerActions.add(new TikMetaInfoAction((IMetaInfoAction) action));
                } else if (action instanceof IAnchorAction) {
                    triggerActions.add(new TikAnchorAction((IAnchorAction) action));
                } else if (action instanceof IShareAction) {
                    toolbarActions.add(new TikShareAction((IShareAction) action));
                } else if (action instanceof ICommentsAction) {
                    toolbarActions.add(new TikCommentsAction((ICommentsAction) action));
                }
            }
        }
        return new TikScreenModel(screen, items, triggerActions, toolbarActions, changed);
    }

    /**
     * A linear scan that returns the first match, or -1 if none; for example, with ids [a, b, a],
     * "a" gives 0.
     */
    private static int indexOf(List<TikScreenItem> items, String id) {
        if (id != null && !id.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                if (id.equals(items.get(i).getRow().get_id())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Nullable
    private static List<ITikMenuAction> menuActions(IAbstractRow row) {
        // Returns null, not an empty list, for rows that aren't IMenuable or that have no menu or
        // no menu items.
        if (!(row instanceof IMenuable) || ((IMenuable) row).getMenu() == null || ((IMenuable) row).getMenu().getItems() == null) {
            return null;
        }
        List<ITikMenuAction> actions = new ArrayList<>();
        for (IMenuAction menuAction : ((IMenuable) row).getMenu().getItems()) {
            // Share actions are tested first, so they become TikShareAction and never reach the
            // general branch; items of neither type are dropped.
            if (menuAction instanceof IShareAction) {
                actions.add(new TikShareAction((IShareAction) menuAction));
            } else if (menuAction instanceof IAbstractAction) {
                actions.add(new TikRubikMenuAction((IAbstractAction) menuAction));
            }
        }
        return actions;
    }

    /**
     * Stable: rows without a sort key keep their place relative to each other.
     */
    private static void sortBySortKey(List<TikScreenItem> items) {
        // Keys [5, none, 9, 7] give slots [0, 2, 3] and sorted rows [9, 7, 5], so the result is
        // [9, none, 7, 5]: rows without a key keep their exact index.
        List<Integer> slots = new ArrayList<>();
        List<TikScreenItem> keyed = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getRow().get_sort() != null) {
                slots.add(i);
                keyed.add(items.get(i));
            }
        }
        // Collections.sort is stable, so rows with equal keys keep their order.
        Collections.sort(keyed, new Comparator<TikScreenItem>() {
            @Override
            public int compare(TikScreenItem a, TikScreenItem b) {
                return b.getRow().get_sort().compareTo(a.getRow().get_sort());
            }
        });
        for (int i = 0; i < slots.size(); i++) {
            items.set(slots.get(i), keyed.get(i));
        }
    }

    private static void setCardViewTypes(List<TikScreenItem> items) {
        for (int i = 0; i < items.size(); i++) {
            String group = items.get(i).getRow().get_group();
            // Groups [a, a, none, b, a] give TOP, BOTTOM, SINGLE, SINGLE, SINGLE; null or empty
            // groups never join.
            boolean withPrevious = i > 0 && sameGroup(group, items.get(i - 1).getRow().get_group());
            boolean withNext = i < items.size() - 1 && sameGroup(group, items.get(i + 1).getRow().get_group());
            items.get(i).setCardViewType(withPrevious ? (withNext ? TikCardViewType.VIEWTYPE_CENTER : TikCardViewType.VIEWTYPE_BOTTOM)
                    : (withNext ? TikCardViewType.VIEWTYPE_TOP : TikCardViewType.VIEWTYPE_SINGLE));
        }
    }

    private static boolean sameGroup(String group, String other) {
        return group != null && !group.isEmpty() && group.equals(other);
    }
}
