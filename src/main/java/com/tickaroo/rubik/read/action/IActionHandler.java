package com.tickaroo.rubik.read.action;

import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.internal.ScreenBuilder;

/**
 * Runs one screen action while the screen is shown.
 */
public interface IActionHandler {

  void start(ScreenBuilder screenBuilder, IScreenActionPresenter<IScreen> screenActionPresenter);

  void stop();

  void fire(IScreenActionPresenter<IScreen> screenActionPresenter);
}
