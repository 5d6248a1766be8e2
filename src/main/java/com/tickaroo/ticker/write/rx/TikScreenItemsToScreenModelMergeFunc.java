package com.tickaroo.ticker.write.rx;

import com.tickaroo.ticker.write.model.TikActionPanelItem;
import com.tickaroo.rubik.mvp.form.timing.model.TikTimingItem;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.model.screen.TikScreenModel;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * Puts the rows of the ticker form (timing and action panels) at the top of every screen model,
 * in their form order, in place of the form rows the model held before.
 */
public class TikScreenItemsToScreenModelMergeFunc implements Func1<TikScreenModel, TikScreenModel> {

  private List<TikScreenItem> screenItems;

  public void setScreenItems(List<TikScreenItem> screenItems) {
    this.screenItems = screenItems;
  }

  @Override public TikScreenModel call(TikScreenModel screenModel) {
    if (screenModel == null || screenModel.getScreenItems() == null || screenItems == null) {
      return screenModel;
    }
    List<TikScreenItem> items = new ArrayList<>(screenItems);
    for (TikScreenItem item : screenModel.getScreenItems()) {
      if (!(item.getRow() instanceof TikTimingItem || item.getRow() instanceof TikActionPanelItem)) {
        items.add(item);
      }
    }
    return new TikScreenModel(screenModel.getScreen(), items, screenModel.getNewActions(),
        screenModel.getToolbarActions(), screenModel.isUpdated());
  }
}
