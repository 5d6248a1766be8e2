/*
 * Dagger factory that returns AppModule.provideAplication() on each get() and turns a null result
 * into a NullPointerException. It holds only the module and caches nothing.
 */
package com.tickaroo.common.amateure.di;

import com.tickaroo.common.amateure.common.AmateureBaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAplicationFactory implements Factory<AmateureBaseApplication> {
  private final AppModule module;

  public AppModule_ProvideAplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AmateureBaseApplication get() {
    // DaggerAppComponent wraps this factory in DoubleCheck, so the module method runs once per
    // component.
    return Preconditions.checkNotNull(
        module.provideAplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AmateureBaseApplication> create(AppModule module) {
    return new AppModule_ProvideAplicationFactory(module);
  }
}
