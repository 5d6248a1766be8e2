/*
 * Dagger members injector for BaseFragmentRVPtr, built the same way as the profile injector. It
 * keeps a ref handler provider and an OkHttpClient provider. On injectMembers it assigns one get()
 * result from each provider to the fragment's refHandler and client fields. The static
 * injectRefHandler and injectClient fill one field each from a provider passed in.
 */
package com.tickaroo.common.amateure.common;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.tickaroo.common.amateure.common.ref.IRefHandler;
import com.tickaroo.ui.model.screen.TikScreenModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseFragmentRVPtr_MembersInjector<V extends MvpLceView<TikScreenModel>, P extends MvpPresenter<V>>
    implements MembersInjector<BaseFragmentRVPtr<V, P>> {
  private final Provider<IRefHandler> refHandlerProvider;

  private final Provider<OkHttpClient> clientProvider;

  public BaseFragmentRVPtr_MembersInjector(
      Provider<IRefHandler> refHandlerProvider, Provider<OkHttpClient> clientProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException on the first injection.
    assert refHandlerProvider != null;
    this.refHandlerProvider = refHandlerProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static <V extends MvpLceView<TikScreenModel>, P extends MvpPresenter<V>>
      MembersInjector<BaseFragmentRVPtr<V, P>> create(
          Provider<IRefHandler> refHandlerProvider, Provider<OkHttpClient> clientProvider) {
    return new BaseFragmentRVPtr_MembersInjector<V, P>(refHandlerProvider, clientProvider);
  }

  @Override
  public void injectMembers(BaseFragmentRVPtr<V, P> instance) {
    // A null target throws before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // refHandler is set before client; if the first get() throws, client is not touched.
    instance.refHandler = refHandlerProvider.get();
    instance.client = clientProvider.get();
  }

  public static <V extends MvpLceView<TikScreenModel>, P extends MvpPresenter<V>>
      void injectRefHandler(BaseFragmentRVPtr<V, P> instance,
          Provider<IRefHandler> refHandlerProvider) {
    // No null check on instance; a null fails at the assignment.
    instance.refHandler = refHandlerProvider.get();
  }

  public static <V extends MvpLceView<TikScreenModel>, P extends MvpPresenter<V>>
      void injectClient(BaseFragmentRVPtr<V, P> instance,
          Provider<OkHttpClient> clientProvider) {
    // Fills only client, calling get() on the provider passed in rather than the stored one.
    instance.client = clientProvider.get();
  }
}
