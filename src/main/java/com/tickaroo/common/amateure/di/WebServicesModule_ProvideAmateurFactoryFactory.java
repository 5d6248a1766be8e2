/*
 * Dagger factory for the AmateurFactory binding. It keeps the module and two providers, and each
 * get asks both providers for their current values and passes them to provideAmateurFactory. A
 * null result from the module fails at once with a NullPointerException carrying the message
 * below, instead of reaching an injection site.
 */
package com.tickaroo.common.amateure.di;

import com.tickaroo.common.amateure.common.AmateureBaseApplication;
import com.tickaroo.pusharoo2.Pusharoo;
import com.tickaroo.rubik.ui.amateur.AmateurFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the AmateurFactory through the module on every get; the component caches it via DoubleCheck.
 */
public final class WebServicesModule_ProvideAmateurFactoryFactory implements Factory<AmateurFactory> {
  private final WebServicesModule module;

  private final Provider<AmateureBaseApplication> contextProvider;

  private final Provider<Pusharoo> pusharooProvider;

  public WebServicesModule_ProvideAmateurFactoryFactory(
      WebServicesModule module,
      Provider<AmateureBaseApplication> contextProvider,
      Provider<Pusharoo> pusharooProvider) {
    // The asserts only run when assertions are enabled. Without them, a null argument surfaces on
    // the first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert pusharooProvider != null;
    this.pusharooProvider = pusharooProvider;
  }

  @Override
  public AmateurFactory get() {
    return Preconditions.checkNotNull(
        module.provideAmateurFactory(contextProvider.get(), pusharooProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used in place of the constructor; it adds nothing beyond it.
   */
  public static Factory<AmateurFactory> create(
      WebServicesModule module,
      Provider<AmateureBaseApplication> contextProvider,
      Provider<Pusharoo> pusharooProvider) {
    return new WebServicesModule_ProvideAmateurFactoryFactory(module, contextProvider, pusharooProvider);
  }
}
