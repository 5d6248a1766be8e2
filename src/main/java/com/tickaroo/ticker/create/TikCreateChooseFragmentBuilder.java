/*
 * Packs a ref into a Bundle under the key abstractRef and attaches that Bundle as the arguments of
 * a new or given TikCreateChooseFragment. injectArguments later reads the key back into the
 * fragment's field.
 */
package com.tickaroo.ticker.create;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.tickaroo.apimodel.IAbstractRef;

public final class TikCreateChooseFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public TikCreateChooseFragmentBuilder(@NonNull IAbstractRef abstractRef) {
    mArguments.putSerializable("abstractRef", abstractRef);
  }

  @NonNull
  public static TikCreateChooseFragment newTikCreateChooseFragment(@NonNull IAbstractRef abstractRef) {
    return new TikCreateChooseFragmentBuilder(abstractRef).build();
  }

  /**
   * Throws IllegalStateException when the arguments or the key are missing; a key that is present
   * with a null value still passes and leaves abstractRef null.
   */
  public static final void injectArguments(@NonNull TikCreateChooseFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("abstractRef")) {
      throw new IllegalStateException("required argument abstractRef is not set");
    }
    fragment.abstractRef = (IAbstractRef) args.getSerializable("abstractRef");
  }

  @NonNull
  public TikCreateChooseFragment build() {
    TikCreateChooseFragment fragment = new TikCreateChooseFragment();
    // Each build call attaches the same Bundle instance, so fragments built from one builder share
    // one arguments object.
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends TikCreateChooseFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
