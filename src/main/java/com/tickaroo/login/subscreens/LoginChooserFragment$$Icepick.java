/*
 * Copies the two @State flags of LoginChooserFragment into a Bundle on save and back on restore,
 * under keys the helper builds from this class's name prefix and each field name; superclass state
 * is saved first and restored last.
 */
package com.tickaroo.login.subscreens;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LoginChooserFragment$$Icepick<T extends LoginChooserFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.tickaroo.login.subscreens.LoginChooserFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle, as on a first creation, leaves both flags at their field defaults.
    if (state == null) {
      return;
    }
    target.facebookFragmentStarted = H.getBoolean(state, "facebookFragmentStarted");
    target.facebookLoginClicked = H.getBoolean(state, "facebookLoginClicked");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "facebookFragmentStarted", target.facebookFragmentStarted);
    H.putBoolean(state, "facebookLoginClicked", target.facebookLoginClicked);
  }
}
