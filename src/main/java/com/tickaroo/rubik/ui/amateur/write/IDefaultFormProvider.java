package com.tickaroo.rubik.ui.amateur.write;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.IFormProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;

/**
 * An edit form of the amateur app that loads an object from the server and posts it back.
 */
@JsType
public interface IDefaultFormProvider extends IFormProvider<ICreateFormPresenter, IScreenPresenter> {
}
