package com.tickaroo.login.subscreens.create;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.tickaroo.apimodel.IRegisteredUser;

/**
 * The view of a login screen: shows loading, the logged-in user or the error.
 */
public interface TikCreateAccountView extends MvpLceView<IRegisteredUser> {
}
