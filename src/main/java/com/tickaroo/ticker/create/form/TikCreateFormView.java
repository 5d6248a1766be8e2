package com.tickaroo.ticker.create.form;

import android.app.Activity;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.rubik.mvp.MvpLceContextView;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.ui.model.screen.TikScreenModel;

/**
 * View of the create or edit form of a ticker: shows form pages and hands the final ref back.
 */
public interface TikCreateFormView extends MvpLceContextView<TikFormModel>, ITikScreenActionDelegate {

  Activity getActivity();

  void setScreenData(TikScreenModel screenData);

  void onExitProcessRefReceived(IAbstractRef abstractRef);

  void updateActions(IRubikAction[] actions);
}
