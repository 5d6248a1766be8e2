package com.tickaroo.login.subscreens.facebook;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.tickaroo.apimodel.IRegisteredUser;

/**
 * The view of a login screen: shows loading, the logged-in user or the error.
 */
public interface TikFacebookLoginView extends MvpLceView<IRegisteredUser> {
}
