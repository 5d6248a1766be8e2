/*
 * Reloads a screen from the refresh action's URL after the action's interval, reusing the request
 * handling of its parent.
 */
package com.tickaroo.rubik.read.action.internal;

import com.tickaroo.apimodel.IRefreshAction;
import com.tickaroo.rubik.IRubikEnvironment;

public class RefreshActionHandler<A extends IRefreshAction> extends AbstractLoadActionHandler<A> {
  public RefreshActionHandler(final IRubikEnvironment environment, final A action) {
    super(environment, action);
  }

  // The interval is given in milliseconds.
  @Override
  protected double delayInSeconds() {
    double delay = getAction().getInterval();
    // For example, an interval of 1500 gives 1.5 seconds. Zero or less falls back to the base
    // delay.
    return delay > 0 ? delay * 0.001 : super.delayInSeconds();
  }

  @Override
  protected String getUrl() {
    return getAction().getUrl();
  }
}
