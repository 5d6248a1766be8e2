/*
 * Injects a DefaultFragment by handing its two providers to the static helpers of the
 * BaseFragmentRVPtr injector, so the shared base-class helper does the field work rather than this
 * class. The ref handler is injected first, then the OkHttpClient.
 */
package com.tickaroo.common.amateure.ui.defaults;

import com.tickaroo.common.amateure.common.BaseFragmentRVPtr_MembersInjector;
import com.tickaroo.common.amateure.common.ref.IRefHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DefaultFragment_MembersInjector implements MembersInjector<DefaultFragment> {
  private final Provider<IRefHandler> refHandlerProvider;

  private final Provider<OkHttpClient> clientProvider;

  public DefaultFragment_MembersInjector(
      Provider<IRefHandler> refHandlerProvider, Provider<OkHttpClient> clientProvider) {
    // These asserts check only when JVM assertions are enabled; with them off, a null provider is
    // kept.
    assert refHandlerProvider != null;
    this.refHandlerProvider = refHandlerProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<DefaultFragment> create(
      Provider<IRefHandler> refHandlerProvider, Provider<OkHttpClient> clientProvider) {
    return new DefaultFragment_MembersInjector(refHandlerProvider, clientProvider);
  }

  @Override
  public void injectMembers(DefaultFragment instance) {
    // A null target is rejected before either helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentRVPtr_MembersInjector.injectRefHandler(instance, refHandlerProvider);
    BaseFragmentRVPtr_MembersInjector.injectClient(instance, clientProvider);
  }
}
