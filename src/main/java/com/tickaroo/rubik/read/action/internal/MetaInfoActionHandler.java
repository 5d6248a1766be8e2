package com.tickaroo.rubik.read.action.internal;

import com.tickaroo.apimodel.IMetaInfoAction;
import com.tickaroo.rubik.IRubikEnvironment;

/**
 * Loads the meta info screen of a meta info action, after its interval when it has one.
 */
public class MetaInfoActionHandler<A extends IMetaInfoAction> extends AbstractLoadActionHandler<A> {
  public MetaInfoActionHandler(final IRubikEnvironment environment, final A action) {
    super(environment, action);
  }

  // The interval is given in milliseconds, as for refresh actions.
  @Override
  protected double delayInSeconds() {
    double delay = getAction().getInterval();
    return delay > 0 ? delay * 0.001 : super.delayInSeconds();
  }

  @Override
  protected String getUrl() {
    return getAction().getUrl();
  }
}
