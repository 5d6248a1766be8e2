/*
 * Holds a simple action panel's descriptor and delegate, and forwards descriptor updates and
 * visibility changes to an attached callback that renders the panel. Before setCallback is called,
 * or after onDestroyView clears it, updates only change the stored descriptor and visibility calls
 * are dropped.
 */
package com.tickaroo.ticker.write.form;

import com.tickaroo.rubik.mvp.form.ITikFormItem;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.client.ISimpleActionPanel;

/**
 * FormField for simple Action panel
 */
public class TikSimpleActionPanel implements ISimpleActionPanel, ITikFormItem {

  /**
   * Panel calls are mirrored onto the rendering view through this interface.
   */
  public interface ITikSimpleActionPanelCallback extends ISimpleActionPanel {

  }

  private ITikSimpleActionPanelCallback callback;

  private SimpleActionPanelDescriptor descriptor;

  private IActionPanelDelegate delegate;

  public TikSimpleActionPanel(SimpleActionPanelDescriptor descriptor, IActionPanelDelegate delegate) {
    this.descriptor = descriptor;
    this.delegate = delegate;
  }



  public void setCallback(ITikSimpleActionPanelCallback callback) {
    this.callback = callback;
  }

  public SimpleActionPanelDescriptor getDescriptor() {
    return descriptor;
  }

  public void setDescriptor(SimpleActionPanelDescriptor descriptor) {
    this.descriptor = descriptor;
  }

  public IActionPanelDelegate getDelegate() {
    return delegate;
  }

  @Override
  public void updateDescriptor(SimpleActionPanelDescriptor descriptor) {
    // The descriptor is stored even with no callback, so a view attached later can read the latest
    // one through getDescriptor.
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
