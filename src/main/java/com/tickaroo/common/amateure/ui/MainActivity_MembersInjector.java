/*
 * Fills the naviProvider and refHandler fields of an existing MainActivity from two providers.
 * Each injectMembers call resolves both providers and assigns the results directly, so those
 * fields must be visible from this package.
 */
package com.tickaroo.common.amateure.ui;

import com.tickaroo.common.amateure.common.navi.INaviProvider;
import com.tickaroo.common.amateure.common.ref.IRefHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<INaviProvider> naviProvider;

  private final Provider<IRefHandler> refHandlerProvider;

  public MainActivity_MembersInjector(
      Provider<INaviProvider> naviProvider, Provider<IRefHandler> refHandlerProvider) {
    assert naviProvider != null;
    this.naviProvider = naviProvider;
    assert refHandlerProvider != null;
    this.refHandlerProvider = refHandlerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<INaviProvider> naviProvider, Provider<IRefHandler> refHandlerProvider) {
    return new MainActivity_MembersInjector(naviProvider, refHandlerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails here, before either provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The navi provider is assigned before the ref handler, so if the ref handler provider throws,
    // the activity is left with only naviProvider set.
    instance.naviProvider = naviProvider.get();
    instance.refHandler = refHandlerProvider.get();
  }
}
