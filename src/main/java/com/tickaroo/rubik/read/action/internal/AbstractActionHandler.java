/*
 * Runs one API action for a screen, then passes its success or its failure follow-up actions to
 * the screen action presenter. start fires at once for a zero delay and after a timer for a
 * positive one. For a negative delay it does not fire at all, and the action runs only through
 * fire(presenter). Subclasses supply the real work by overriding dispatch, and may also override
 * delayInSeconds. The base dispatch does nothing, so with it no follow-up action is ever
 * triggered.
 */
package com.tickaroo.rubik.read.action.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.IUserAction;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.read.action.IActionHandler;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.internal.ScreenBuilder;
import com.tickaroo.sync.CompletionListener;
import com.tickaroo.sync.ITimer;

public class AbstractActionHandler<A extends IAbstractAction> implements IActionHandler {
  private final IRubikEnvironment environment;
  private final A action;
  private IScreenActionPresenter<IScreen> screenActionPresenter;

  private ITimer timer;

  public AbstractActionHandler(final IRubikEnvironment environment, final A action) {
    this.environment = environment;
    this.action = action;
  }

  @Override
  public void start(final ScreenBuilder screenBuilder, final IScreenActionPresenter<IScreen> screenActionPresenter) {
    // A second start while a presenter is held is ignored, so at most one timer exists until stop
    // clears the presenter.
    if (this.screenActionPresenter == null) {
      this.screenActionPresenter = screenActionPresenter;
      if (delayInSeconds() > 0) {
        timer = environment.getGameManager().createTimer(delayInSeconds(), new CompletionListener() {
          @Override
          public void onComplete() {
            fire(true);
          }
        });
      } else if (delayInSeconds() == 0) {
        fire(false);
      }
    }
  }

  /**
   * Both stop and every fire pass through here, so an explicit fire before the delay ends also
   * drops the pending timer and the action does not run twice.
   */
  private synchronized void stopTimer() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  @Override
  public void stop() {
    stopTimer();
    screenActionPresenter = null;
  }

  // A negative delay means the action is not fired on start, only on demand.
  protected double delayInSeconds() {
    return environment.getApiFactory().isInstanceOf(getAction(), IUserAction.class) ? -1 : 0;
  }

  protected void dispatch(final boolean isDelayed, final Handler<Boolean> handler) {
  }

  @Override
  public void fire(final IScreenActionPresenter<IScreen> screenActionPresenter) {
    this.screenActionPresenter = screenActionPresenter;
    fire(false);
  }

  private void fire(final boolean isDelayed) {
    stopTimer();
    dispatch(isDelayed, new Handler<Boolean>() {
      @Override
      public void handle(Boolean result) {
        IAbstractAction[] followActions;
        // The follow-up actions go to the presenter field as it stands when the result arrives,
        // not as it stood when fire began.
        if (result) {
          followActions = action.getSucessActions();
        } else {
          followActions = action.getFailureActions();
        }
        if (followActions != null) {
          for (IAbstractAction action : followActions) {
            screenActionPresenter.triggerAction(action);
          }
        }
      }
    });
  }

  protected A getAction() {
    return action;
  }

  protected IRubikEnvironment getEnvironment() {
    return environment;
  }

  protected IScreenActionPresenter<IScreen> getScreenActionPresenter() {
    return screenActionPresenter;
  }
}
