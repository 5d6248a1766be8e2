package com.tickaroo.common.amateure.ui.defaults;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.tickaroo.apimodel.IAbstractRef;

/**
 * Builder class for {@link com.tickaroo.common.amateure.ui.defaults.DefaultFragment}.
 */
@SuppressWarnings("all")
public final class DefaultFragmentBuilder {

  // Attributes
  private final Bundle mArguments;

  /**
   * Required parameter constructor
   */
  public DefaultFragmentBuilder(@NonNull IAbstractRef abstractRef) {

    // A builder holds a single Bundle, and every build call passes this same object. Fragments
    // built from one builder therefore share one arguments Bundle.
    mArguments = new Bundle();


    // Setting attributes
    mArguments.putSerializable("abstractRef", abstractRef);
  }

  /**
   * Creates a new {@link com.tickaroo.common.amateure.ui.defaults.DefaultFragment} instance
   * with given parameters to include in the {@link android.os.Bundle}.
   */
  @NonNull
  public static DefaultFragment newDefaultFragment(@NonNull IAbstractRef abstractRef) {
    DefaultFragmentBuilder builder = new DefaultFragmentBuilder(abstractRef);



    return builder.build();
  }

  /**
   * Reads the required parameters from the arguments bundle of the given
   * {@link com.tickaroo.common.amateure.ui.defaults.DefaultFragment} and sets them on it.
   */
  public static final void injectArguments(@NonNull DefaultFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // Only the key's presence is checked. A key stored with a null value still passes, and
    // abstractRef ends up null.
    if (!args.containsKey("abstractRef")) {
      throw new IllegalStateException("required argument abstractRef is not set");
    }
    // The key must match the string written in the constructor, or the check above always fails.
    fragment.abstractRef = (IAbstractRef) args.getSerializable("abstractRef");
  }

  /**
   * Creates a new {@link com.tickaroo.common.amateure.ui.defaults.DefaultFragment} instance
   * with the collected arguments.
   */
  @NonNull
  public DefaultFragment build() {
    DefaultFragment fragment = new DefaultFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Will mutate the given {@link com.tickaroo.common.amateure.ui.defaults.DefaultFragment} instead of creating a new instance.
   * It returns the same instance.
   */
  @NonNull
  public <F extends DefaultFragment> F build(@NonNull F fragment) {
    // This replaces any arguments already set on the given fragment.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
