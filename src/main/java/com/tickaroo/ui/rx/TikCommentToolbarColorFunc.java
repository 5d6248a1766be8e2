/*
 * Sets reporterMode on each TikCommentsAction among a screen model's toolbar actions and returns
 * the same model, changed in place, for use as an Rx map step. Models without toolbar actions pass
 * through untouched.
 */
package com.tickaroo.ui.rx;

import com.tickaroo.common.model.action.ITikToolbarAction;
import com.tickaroo.common.model.action.TikCommentsAction;
import com.tickaroo.ui.model.screen.TikScreenModel;

import rx.functions.Func1;

/**
 * Gives the screen's comments toolbar action the reporter's or the fan's colours.
 */
public class TikCommentToolbarColorFunc implements Func1<TikScreenModel, TikScreenModel> {

    private final boolean reporterMode;

    public TikCommentToolbarColorFunc(boolean reporterMode) {
        this.reporterMode = reporterMode;
    }

    @Override
    public TikScreenModel call(TikScreenModel screenModel) {
        if (screenModel.getToolbarActions() != null) {
            for (ITikToolbarAction action : screenModel.getToolbarActions()) {
                // Other toolbar actions are skipped; several comments actions would all get the
                // flag.
                if (action instanceof TikCommentsAction) {
                    ((TikCommentsAction) action).setReporterMode(reporterMode);
                }
            }
        }
        return screenModel;
    }
}
