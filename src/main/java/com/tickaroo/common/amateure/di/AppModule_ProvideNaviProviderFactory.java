/*
 * Dagger factory that asks AppModule.provideNaviProvider() for a value on every get(). A null
 * return becomes a NullPointerException with a fixed message; this factory keeps no result.
 */
package com.tickaroo.common.amateure.di;

import com.tickaroo.common.amateure.common.navi.INaviProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNaviProviderFactory implements Factory<INaviProvider> {
  private final AppModule module;

  public AppModule_ProvideNaviProviderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public INaviProvider get() {
    // Single-instance behaviour comes from the DoubleCheck wrapper in the component, not from
    // here.
    return Preconditions.checkNotNull(
        module.provideNaviProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INaviProvider> create(AppModule module) {
    return new AppModule_ProvideNaviProviderFactory(module);
  }
}
