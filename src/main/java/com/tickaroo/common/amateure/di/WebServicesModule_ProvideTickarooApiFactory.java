/*
 * Supplies an ITickarooApi on demand: get() resolves the application from its provider, passes it
 * to the module's provideTickarooApi and refuses a null result. The module and provider are fixed
 * at construction, so each get() call asks the module again.
 */
package com.tickaroo.common.amateure.di;

import com.tickaroo.common.amateure.common.AmateureBaseApplication;
import com.tickaroo.common.http.api.ITickarooApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebServicesModule_ProvideTickarooApiFactory
    implements Factory<ITickarooApi> {
  private final WebServicesModule module;

  private final Provider<AmateureBaseApplication> applicationProvider;

  public WebServicesModule_ProvideTickarooApiFactory(
      WebServicesModule module,
      Provider<AmateureBaseApplication> applicationProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // and fails later inside get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ITickarooApi get() {
    // If the module returns null, this throws NullPointerException with the message below rather
    // than handing null to callers.
    return Preconditions.checkNotNull(
        module.provideTickarooApi(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITickarooApi> create(
      WebServicesModule module,
      Provider<AmateureBaseApplication> applicationProvider) {
    return new WebServicesModule_ProvideTickarooApiFactory(module, applicationProvider);
  }
}
