/*
 * Dagger factory that forwards each get() to AppModule.providePusharoo() and rejects a null return
 * with a NullPointerException. It stores only the module reference.
 */
package com.tickaroo.common.amateure.di;

import com.tickaroo.pusharoo2.Pusharoo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePusharooFactory implements Factory<Pusharoo> {
  private final AppModule module;

  public AppModule_ProvidePusharooFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Pusharoo get() {
    // No caching here; the component's DoubleCheck wrapper makes it a single instance.
    return Preconditions.checkNotNull(
        module.providePusharoo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Pusharoo> create(AppModule module) {
    return new AppModule_ProvidePusharooFactory(module);
  }
}
