/*
 * Fills a DefaultWithHeaderFragment with its ref handler and OkHttpClient through the
 * BaseFragmentRVPtr injector's static helpers, in the same way as the DefaultFragment injector.
 * The providers are stored at construction and passed on as providers, not resolved values, on
 * each injectMembers call.
 */
package com.tickaroo.common.amateure.ui.defaults;

import com.tickaroo.common.amateure.common.BaseFragmentRVPtr_MembersInjector;
import com.tickaroo.common.amateure.common.ref.IRefHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DefaultWithHeaderFragment_MembersInjector
    implements MembersInjector<DefaultWithHeaderFragment> {
  private final Provider<IRefHandler> refHandlerProvider;

  private final Provider<OkHttpClient> clientProvider;

  public DefaultWithHeaderFragment_MembersInjector(
      Provider<IRefHandler> refHandlerProvider, Provider<OkHttpClient> clientProvider) {
    // When JVM assertions are off, these checks do nothing and a null provider is stored.
    assert refHandlerProvider != null;
    this.refHandlerProvider = refHandlerProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<DefaultWithHeaderFragment> create(
      Provider<IRefHandler> refHandlerProvider, Provider<OkHttpClient> clientProvider) {
    return new DefaultWithHeaderFragment_MembersInjector(refHandlerProvider, clientProvider);
  }

  @Override
  public void injectMembers(DefaultWithHeaderFragment instance) {
    // A null fragment throws here, so neither helper receives it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The ref handler is injected before the client; if the first helper throws, the client is not
    // injected.
    BaseFragmentRVPtr_MembersInjector.injectRefHandler(instance, refHandlerProvider);
    BaseFragmentRVPtr_MembersInjector.injectClient(instance, clientProvider);
  }
}
