package com.tickaroo.rubik.ui.screen.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.ui.forms.client.IPopoverFormParent;
import com.tickaroo.rubik.ui.forms.client.IShareFormParent;

/**
 * The IScreenPresenter marker interface. This interface extends the
 * {@link IScreenActionPresenter}, {@link IPopoverFormParent} and {@link IShareFormParent} interfaces.
 */
@JsType
public interface IScreenPresenter<S extends IScreen>
        extends IScreenActionPresenter<S>,
        IPopoverFormParent,
        IShareFormParent {
}
