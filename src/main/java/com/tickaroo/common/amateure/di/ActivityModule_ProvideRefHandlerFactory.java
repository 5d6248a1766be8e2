/*
 * Dagger factory that calls ActivityModule.provideRefHandler() on every get() and throws
 * NullPointerException with the message below if that method returns null. It adds no caching
 * itself.
 */
package com.tickaroo.common.amateure.di;

import com.tickaroo.common.amateure.common.ref.IRefHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideRefHandlerFactory implements Factory<IRefHandler> {
  private final ActivityModule module;

  public ActivityModule_ProvideRefHandlerFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRefHandler get() {
    // Any caching comes from wrapping this factory, as the activity component does with
    // DoubleCheck.
    return Preconditions.checkNotNull(
        module.provideRefHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRefHandler> create(ActivityModule module) {
    return new ActivityModule_ProvideRefHandlerFactory(module);
  }
}
