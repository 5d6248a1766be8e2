package com.hannesdorfmann.fragmentargs;

import com.tickaroo.common.amateure.ui.defaults.DefaultFragment;
import com.tickaroo.common.amateure.ui.defaults.DefaultFragmentBuilder;
import com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderFragment;
import com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderFragmentBuilder;
import com.tickaroo.common.amateure.ui.ticker.TickerFragment;
import com.tickaroo.common.amateure.ui.ticker.TickerFragmentBuilder;

/**
 * The injector that FragmentArgs.inject looks up by name (the annotation processor's output, which doesn't run here):
 * hands a fragment to the builder of its own class.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

  @Override
  public void inject(Object target) {
    Class<?> targetClass = target.getClass();
    if (targetClass == DefaultFragment.class) {
      DefaultFragmentBuilder.injectArguments((DefaultFragment) target);
    } else if (targetClass == DefaultWithHeaderFragment.class) {
      DefaultWithHeaderFragmentBuilder.injectArguments((DefaultWithHeaderFragment) target);
    } else if (targetClass == TickerFragment.class) {
      TickerFragmentBuilder.injectArguments((TickerFragment) target);
    }
  }
}
