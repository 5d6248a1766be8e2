/*
 * Creates DefaultPresenter instances from three dependencies plus a members injector. get()
 * resolves the api, the AmateurFactory and the AmateureService in that order, passes them to the
 * constructor, then injects fields into the new object and returns it. Nothing is cached, so every
 * call builds a fresh presenter; whether the dependencies themselves are shared depends on the
 * providers passed to create.
 */
package com.tickaroo.common.amateure.ui.defaults;

import com.tickaroo.common.amateure.http.AmateureService;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.rubik.ui.amateur.AmateurFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DefaultPresenter_Factory implements Factory<DefaultPresenter> {
  private final MembersInjector<DefaultPresenter> defaultPresenterMembersInjector;

  private final Provider<ITickarooApi> tickarooApiProvider;

  private final Provider<AmateurFactory> amateurFactoryProvider;

  private final Provider<AmateureService> amateureServiceProvider;

  public DefaultPresenter_Factory(
      MembersInjector<DefaultPresenter> defaultPresenterMembersInjector,
      Provider<ITickarooApi> tickarooApiProvider,
      Provider<AmateurFactory> amateurFactoryProvider,
      Provider<AmateureService> amateureServiceProvider) {
    // The non-null checks apply only when JVM assertions are enabled.
    assert defaultPresenterMembersInjector != null;
    this.defaultPresenterMembersInjector = defaultPresenterMembersInjector;
    assert tickarooApiProvider != null;
    this.tickarooApiProvider = tickarooApiProvider;
    assert amateurFactoryProvider != null;
    this.amateurFactoryProvider = amateurFactoryProvider;
    assert amateureServiceProvider != null;
    this.amateureServiceProvider = amateureServiceProvider;
  }

  @Override
  public DefaultPresenter get() {
    // The argument order must match the DefaultPresenter constructor's parameters: api, factory,
    // service. Field injection runs only after construction, so the constructor cannot rely on
    // injected fields.
    return MembersInjectors.injectMembers(
        defaultPresenterMembersInjector,
        new DefaultPresenter(
            tickarooApiProvider.get(),
            amateurFactoryProvider.get(),
            amateureServiceProvider.get()));
  }

  public static Factory<DefaultPresenter> create(
      MembersInjector<DefaultPresenter> defaultPresenterMembersInjector,
      Provider<ITickarooApi> tickarooApiProvider,
      Provider<AmateurFactory> amateurFactoryProvider,
      Provider<AmateureService> amateureServiceProvider) {
    return new DefaultPresenter_Factory(
        defaultPresenterMembersInjector,
        tickarooApiProvider,
        amateurFactoryProvider,
        amateureServiceProvider);
  }
}
