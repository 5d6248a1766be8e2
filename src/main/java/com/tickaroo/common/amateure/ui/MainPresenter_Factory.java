/*
 * Builds MainPresenter instances: get() resolves an AmateurFactory, passes it to the constructor,
 * then runs the members injector on the new presenter and returns it. Constructor injection
 * therefore always comes before field injection, and every get() call makes a new presenter.
 */
package com.tickaroo.common.amateure.ui;

import com.tickaroo.rubik.ui.amateur.AmateurFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<AmateurFactory> amateurFactoryProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<AmateurFactory> amateurFactoryProvider) {
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert amateurFactoryProvider != null;
    this.amateurFactoryProvider = amateurFactoryProvider;
  }

  @Override
  public MainPresenter get() {
    // injectMembers returns the same instance it was given, so the presenter with its fields
    // injected is the result.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter(amateurFactoryProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<AmateurFactory> amateurFactoryProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, amateurFactoryProvider);
  }
}
