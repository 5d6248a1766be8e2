package com.tickaroo.common.amateure.ui.defaults;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.tickaroo.apimodel.IAbstractRef;

/**
 * Builder class for {@link com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderFragment}.
 */
@SuppressWarnings("all")
public final class DefaultWithHeaderFragmentBuilder {

  // Attributes
  private final Bundle mArguments;

  /**
   * Required parameter constructor
   */
  public DefaultWithHeaderFragmentBuilder(@NonNull IAbstractRef abstractRef) {

    // Each builder owns one Bundle, and every build call passes this same object to setArguments.
    // Fragments from one builder therefore share it.
    mArguments = new Bundle();


    // Setting attributes
    mArguments.putSerializable("abstractRef", abstractRef);
  }

  /**
   * Creates a new {@link com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderFragment} instance
   * with given parameters to include in the {@link android.os.Bundle}.
   */
  @NonNull
  public static DefaultWithHeaderFragment newDefaultWithHeaderFragment(@NonNull IAbstractRef abstractRef) {
    // Shorthand for creating a builder and calling build once.
    DefaultWithHeaderFragmentBuilder builder = new DefaultWithHeaderFragmentBuilder(abstractRef);



    return builder.build();
  }

  /**
   * Reads the required parameters from the arguments bundle of the given
   * {@link com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderFragment} and sets them on it.
   */
  public static final void injectArguments(@NonNull DefaultWithHeaderFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // Only the key's presence is checked. A stored null passes and leaves abstractRef null.
    if (!args.containsKey("abstractRef")) {
      throw new IllegalStateException("required argument abstractRef is not set");
    }
    // The key string must stay identical to the one written in the constructor, or every read
    // fails the check above.
    fragment.abstractRef = (IAbstractRef) args.getSerializable("abstractRef");
  }

  /**
   * Creates a new {@link com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderFragment} instance
   * with the collected arguments.
   */
  @NonNull
  public DefaultWithHeaderFragment build() {
    DefaultWithHeaderFragment fragment = new DefaultWithHeaderFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Will mutate the given {@link com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderFragment} instead of creating a new instance.
   * It returns the same instance.
   */
  @NonNull
  public <F extends DefaultWithHeaderFragment> F build(@NonNull F fragment) {
    // Overwrites any arguments the fragment already had, then returns the same object so calls can
    // be chained.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
