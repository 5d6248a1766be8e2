/*
 * Holds a split action panel's descriptor and delegate, and forwards descriptor updates and
 * visibility changes to an attached callback that renders the panel. Before setCallback is called,
 * or after onDestroyView clears it, updates only change the stored descriptor and visibility calls
 * are dropped.
 */
package com.tickaroo.ticker.write.form;

import com.tickaroo.rubik.mvp.form.ITikFormItem;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.SplitActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.client.ISplitActionPanel;

/**
 * TikFormField for split action panel
 */
public class TikSplitActionPanel implements ISplitActionPanel, ITikFormItem {



  /**
   * Split panel calls are mirrored onto the rendering view through this interface.
   */
  public interface ITikSplitActionPanelCallback extends ISplitActionPanel {
  }

  private ITikSplitActionPanelCallback callback;
  private SplitActionPanelDescriptor descriptor;
  private IActionPanelDelegate delegate;

  public TikSplitActionPanel(SplitActionPanelDescriptor descriptor, IActionPanelDelegate delegate) {
    this.descriptor = descriptor;
    this.delegate = delegate;
  }


  public void setCallback(ITikSplitActionPanelCallback callback) {
    this.callback = callback;
  }

  public SplitActionPanelDescriptor getDescriptor() {
    return descriptor;
  }

  public void setDescriptor(SplitActionPanelDescriptor descriptor) {
    this.descriptor = descriptor;
  }

  public IActionPanelDelegate getDelegate() {
    return delegate;
  }

  @Override
  public void updateDescriptor(SplitActionPanelDescriptor descriptor) {
    // Stored even without a callback, so a view attached later can read the newest descriptor
    // through getDescriptor.
    this.descriptor = descriptor;
    if (callback != null) {
      callback.updateDescriptor(descriptor);
    }
  }

  @Override
  public void setVisible(boolean visible) {
    if(callback != null){
      callback.setVisible(visible);
    }
  }


  @Override public void onDestroyView() {
    // After this, updates reach no view until setCallback attaches a new one.
    callback = null;
  }
}
