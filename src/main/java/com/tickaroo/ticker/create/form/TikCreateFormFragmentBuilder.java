package com.tickaroo.ticker.create.form;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.tickaroo.apimodel.IAbstractRef;

/**
 * Builder that adds the arguments of a {@link TikCreateFormFragment} to its
 * argument bundle and creates new instances of it.
 */
public final class TikCreateFormFragmentBuilder {
  /**
   * The same Bundle instance is set on every fragment this builder creates, so a later title()
   * call changes all of them.
   */
  private final Bundle mArguments = new Bundle();

  public TikCreateFormFragmentBuilder(@NonNull IAbstractRef ref) {
    // The keys "ref" and "title" must match the ones read in injectArguments.
    mArguments.putSerializable("ref", ref);
  }

  /**
   * Creates a new Fragment Builder and retrieves the corresponding {@link TikCreateFormFragment} Fragment.
   */
  @NonNull
  public static TikCreateFormFragment newTikCreateFormFragment(@NonNull IAbstractRef ref) {
    return new TikCreateFormFragmentBuilder(ref).build();
  }

  public TikCreateFormFragmentBuilder title(@NonNull String title) {
    mArguments.putString("title", title);
    return this;
  }

  /**
   * @param fragment The fragment in which the arguments should be injected in
   */
  public static final void injectArguments(@NonNull TikCreateFormFragment fragment) {
    Bundle args = fragment.getArguments();
    // ref is required and title is optional. Without a "title" key, the fragment's title keeps its
    // current value.
    if (args == null) throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    if (!args.containsKey("ref")) {
      throw new IllegalStateException("required argument ref is not set");
    }
    fragment.ref = (IAbstractRef) args.getSerializable("ref");
    if (args != null && args.containsKey("title")) {
      fragment.title = args.getString("title");
    }
  }

  /**
   * Build the Fragment with the arguments supplied to this builder.
   */
  @NonNull
  public TikCreateFormFragment build() {
    TikCreateFormFragment tikCreateFormFragment = new TikCreateFormFragment();
    // The arguments must be set before the fragment is attached, because onCreate injects them and
    // fails without them.
    tikCreateFormFragment.setArguments(mArguments);
    return tikCreateFormFragment;
  }

  /**
   * Bind the arguments supplied to this builder to an existing Fragment.
   */
  @NonNull
  public <F extends TikCreateFormFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
