/*
 * Wraps one row with its optional menu actions and display settings that can change. The adapter
 * reads the card view type when binding, to pick the card background drawable. The row and the
 * menu actions are fixed at construction; the other fields change only through their setters.
 */
package com.tickaroo.ui.model.screen;

import android.support.annotation.Nullable;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.common.model.action.ITikMenuAction;

import java.util.List;

/**
 * One row of a screen as the list shows it: the row, its menu actions and its place in a card.
 */
public class TikScreenItem {

    private final IAbstractRow row;
    /**
     * May be null and not merely empty, so readers must check for null.
     */
    @Nullable
    private final List<ITikMenuAction> menuActions;
    /**
     * Starts as a single card; the adapter also draws any value other than top, center or bottom
     * as a single card.
     */
    private TikCardViewType cardViewType = TikCardViewType.VIEWTYPE_SINGLE;
    private boolean useStrictCardType;
    /**
     * Starts true and stays true until setMenuHidden(false) is called.
     */
    private boolean menuHidden = true;

    public TikScreenItem(IAbstractRow row, @Nullable List<ITikMenuAction> menuActions) {
        this.row = row;
        this.menuActions = menuActions;
    }

    public IAbstractRow getRow() {
        return row;
    }

    @Nullable
    public List<ITikMenuAction> getMenuActions() {
        return menuActions;
    }

    public TikCardViewType getCardViewType() {
        return cardViewType;
    }

    public void setCardViewType(TikCardViewType cardViewType) {
        this.cardViewType = cardViewType;
    }

    public boolean isUseStrictCardType() {
        return useStrictCardType;
    }

    public void setUseStrictCardType(boolean useStrictCardType) {
        this.useStrictCardType = useStrictCardType;
    }

    public boolean isMenuHidden() {
        return menuHidden;
    }

    public void setMenuHidden(boolean menuHidden) {
        this.menuHidden = menuHidden;
    }
}
