package com.tickaroo.ticker.create;

import android.app.Activity;

import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.ui.recyclerview.adapter.TikScreenItemsAdapter;

/**
 * Rows of the create-ticker chooser; taps go to the chooser view.
 */
public class TikCreateChooseAdapter extends TikScreenItemsAdapter {

  public TikCreateChooseAdapter(Activity activity, TikCreateChooseView view, ITikImageLoader imageLoader) {
    super(activity, view, null, view);
  }
}
