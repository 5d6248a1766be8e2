/*
 * Dagger factory for the OkHttpClient binding. Each get fetches the application from its provider
 * and passes it to provideOkHttpClient on the module. Preconditions.checkNotNull turns a null
 * client into an immediate NullPointerException.
 */
package com.tickaroo.common.amateure.di;

import com.tickaroo.common.amateure.common.AmateureBaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient through the module on every get; the component caches it via DoubleCheck.
 */
public final class WebServicesModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final WebServicesModule module;

  private final Provider<AmateureBaseApplication> amateureApplicationProvider;

  public WebServicesModule_ProvideOkHttpClientFactory(
      WebServicesModule module, Provider<AmateureBaseApplication> amateureApplicationProvider) {
    // These asserts are checked only with assertions enabled. Otherwise a null module or provider
    // fails later, in get.
    assert module != null;
    this.module = module;
    assert amateureApplicationProvider != null;
    this.amateureApplicationProvider = amateureApplicationProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(amateureApplicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      WebServicesModule module, Provider<AmateureBaseApplication> amateureApplicationProvider) {
    return new WebServicesModule_ProvideOkHttpClientFactory(module, amateureApplicationProvider);
  }
}
