/*
 * Dagger members injector for BaseFragmentProfile that holds two providers. injectMembers writes a
 * fresh get() result from each provider into the fragment's refHandler and client fields. create
 * builds an injector from the two providers. The two static inject methods each set a single field
 * from the provider they are given. The fields are assigned directly, so they need to be visible
 * from this package.
 */
package com.tickaroo.common.amateure.common;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.tickaroo.common.amateure.common.ref.IRefHandler;
import com.tickaroo.ui.model.screen.TikScreenModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseFragmentProfile_MembersInjector<V extends MvpLceView<TikScreenModel>, P extends MvpPresenter<V>>
    implements MembersInjector<BaseFragmentProfile<V, P>> {
  private final Provider<IRefHandler> refHandlerProvider;

  private final Provider<OkHttpClient> clientProvider;

  public BaseFragmentProfile_MembersInjector(
      Provider<IRefHandler> refHandlerProvider, Provider<OkHttpClient> clientProvider) {
    // The asserts check only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert refHandlerProvider != null;
    this.refHandlerProvider = refHandlerProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static <V extends MvpLceView<TikScreenModel>, P extends MvpPresenter<V>>
      MembersInjector<BaseFragmentProfile<V, P>> create(
          Provider<IRefHandler> refHandlerProvider, Provider<OkHttpClient> clientProvider) {
    return new BaseFragmentProfile_MembersInjector<V, P>(refHandlerProvider, clientProvider);
  }

  @Override
  public void injectMembers(BaseFragmentProfile<V, P> instance) {
    // A null fragment is rejected before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection; whether the same object comes back depends on the
    // provider, for example a DoubleCheck wrapper returns one cached instance.
    instance.refHandler = refHandlerProvider.get();
    instance.client = clientProvider.get();
  }

  public static <V extends MvpLceView<TikScreenModel>, P extends MvpPresenter<V>>
      void injectRefHandler(BaseFragmentProfile<V, P> instance,
          Provider<IRefHandler> refHandlerProvider) {
    // A null instance here fails at the field write with a NullPointerException, without the
    // message used in injectMembers.
    instance.refHandler = refHandlerProvider.get();
  }

  public static <V extends MvpLceView<TikScreenModel>, P extends MvpPresenter<V>>
      void injectClient(BaseFragmentProfile<V, P> instance,
          Provider<OkHttpClient> clientProvider) {
    // Calls get() once for this single field; the other field is left as it was.
    instance.client = clientProvider.get();
  }
}
