/*
 * Makes the dispatched work a GET request to the URL from getUrl. The response entity replaces the
 * current screen, and then the outcome goes to the base class. A status from 1 to 399 counts as
 * success. Any other status, including 0, counts as failure and selects the failure follow-up
 * actions.
 */
package com.tickaroo.rubik.read.action.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;

public class AbstractLoadActionHandler<A extends IAbstractAction> extends AbstractActionHandler<A> {
  private Cancellable currentRequest;

  public AbstractLoadActionHandler(final IRubikEnvironment environment, final A action) {
    super(environment, action);
  }

  @Override
  protected void dispatch(final boolean isDelayed, final Handler<Boolean> continuation) {
    this.currentRequest = getEnvironment().makeApiRequest(HttpRequestMethod.GET, getUrl(), null, new HttpResponseCallback<IApiObject>() {
      @Override
      public void onRequestComplete(HttpResponse<IApiObject> response) {
        // Cleared first, so a later stop does not try to cancel a request that has already
        // finished.
        currentRequest = null;
        // The entity is cast straight to a screen. The update is skipped when stop has already
        // cleared the presenter.
        if (response.getStatus() > 0 && response.getStatus() < 400) {
          IScreen screen = (IScreen) response.getEntity();
          IScreenActionPresenter<IScreen> screenActionPresenter = getScreenActionPresenter();
          if (screenActionPresenter != null) {
            screenActionPresenter.updateScreen(screen);
          }
        }
        if (continuation != null) {
          continuation.handle(response.getStatus() > 0 && response.getStatus() < 400);
        }
      }
    });
  }

  @Override
  public void stop() {
    if (currentRequest != null) {
      currentRequest.cancel();
    }
    super.stop();
  }

  protected String getUrl() {
    return null;
  }
}
