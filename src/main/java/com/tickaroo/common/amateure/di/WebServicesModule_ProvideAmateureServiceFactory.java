/*
 * Dagger factory for the service binding. Each get() first takes an OkHttpClient from the injected
 * provider and passes it to WebServicesModule.provideAmateureService. A null result from that call
 * throws NullPointerException. In DaggerAppComponent the client provider is a DoubleCheck, so
 * every service built here gets the same client.
 */
package com.tickaroo.common.amateure.di;

import com.tickaroo.common.amateure.http.AmateureService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WebServicesModule_ProvideAmateureServiceFactory
    implements Factory<AmateureService> {
  private final WebServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public WebServicesModule_ProvideAmateureServiceFactory(
      WebServicesModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // These asserts check only when assertions are enabled; otherwise a null is stored and fails
    // at get().
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AmateureService get() {
    // The client is requested on every get(); without an outer cache, each call builds a new
    // service around whatever client the provider returns.
    return Preconditions.checkNotNull(
        module.provideAmateureService(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AmateureService> create(
      WebServicesModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new WebServicesModule_ProvideAmateureServiceFactory(module, okHttpClientProvider);
  }
}
