package com.tickaroo.ui.model.screen;

import android.support.annotation.Nullable;

import com.tickaroo.apimodel.IScreen;
import com.tickaroo.common.model.action.ITikToolbarAction;
import com.tickaroo.common.model.action.ITikTriggerAction;

import java.util.List;

/**
 * A screen as shown: the server's screen, its rows as list items, the actions to run now and the toolbar actions;
 * updated is true when the rows changed (a first load, a reset, or an update that changed rows).
 */
public class TikScreenModel {

    @Nullable
    private final IScreen screen;
    private final List<TikScreenItem> screenItems;
    @Nullable
    private final List<ITikTriggerAction> newActions;
    @Nullable
    private final List<ITikToolbarAction> toolbarActions;
    private final boolean updated;

    public TikScreenModel(@Nullable IScreen screen, List<TikScreenItem> screenItems, @Nullable List<ITikTriggerAction> newActions,
                          @Nullable List<ITikToolbarAction> toolbarActions, boolean updated) {
        this.screen = screen;
        this.screenItems = screenItems;
        this.newActions = newActions;
        this.toolbarActions = toolbarActions;
        this.updated = updated;
    }

    @Nullable
    public IScreen getScreen() {
        return screen;
    }

    public List<TikScreenItem> getScreenItems() {
        return screenItems;
    }

    @Nullable
    public List<ITikTriggerAction> getNewActions() {
        return newActions;
    }

    @Nullable
    public List<ITikToolbarAction> getToolbarActions() {
        return toolbarActions;
    }

    public boolean isUpdated() {
        return updated;
    }
}
