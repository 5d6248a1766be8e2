package com.tickaroo.rubik.ui.screen.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerFormParent;
import com.tickaroo.rubik.ui.forms.client.IPopoverFormParent;
import com.tickaroo.rubik.ui.write.IWriteMessageFormProvider;

/**
 * An {@link IScreenPresenter} for the show ticker screen.
 */
@JsType
public interface ITickerWriteScreenPresenter<S extends ITickerShowScreen>
                                       extends IScreenPresenter<S>,
                                               IDialogPresenter,
                                               IPopoverFormParent,
                                               IMediaPickerFormParent {

    /**
     * Opens the write form for ticker messages.
     *
     * @param formProvider The form provider to render the form.
     */
    void showWriteMessageForm (IWriteMessageFormProvider formProvider);


    /**
     * Unlike showWriteMessageForm, this takes an IMediaPickerDelegate instead of a form provider.
     */
    void startOnAir(IMediaPickerDelegate pickerDelegate);

}
