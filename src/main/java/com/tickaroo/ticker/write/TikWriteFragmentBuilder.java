/*
 * Creates TikWriteFragment instances that carry an edit reference in an arguments bundle under the
 * "editRef" key, and injectArguments copies it back into the fragment's editRef field. build
 * either makes a new fragment or puts the same arguments on a fragment passed in, such as a
 * subclass instance.
 */
package com.tickaroo.ticker.write;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.tickaroo.apimodel.IAbstractEditRef;

public final class TikWriteFragmentBuilder {
  private final Bundle mArguments;

  public TikWriteFragmentBuilder(@NonNull IAbstractEditRef editRef) {
    mArguments = new Bundle();

    mArguments.putSerializable("editRef", editRef);
  }

  @NonNull
  public static TikWriteFragment newTikWriteFragment(@NonNull IAbstractEditRef editRef) {
    return new TikWriteFragmentBuilder(editRef).build();
  }

  /**
   * Call this after the fragment has received its arguments from a builder. A missing bundle or
   * key fails at once with IllegalStateException instead of leaving editRef null.
   */
  public static final void injectArguments(@NonNull TikWriteFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. " + "Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("editRef")) {
      throw new IllegalStateException("required argument editRef is not set");
    }

    target.editRef = (IAbstractEditRef) args.getSerializable("editRef");
  }

  @NonNull
  public TikWriteFragment build() {
    TikWriteFragment fragment = new TikWriteFragment();
    // Every fragment built by one builder gets the same Bundle instance.
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends TikWriteFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
