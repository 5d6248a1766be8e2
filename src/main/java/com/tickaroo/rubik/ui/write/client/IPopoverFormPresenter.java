/*
 * Defines the one presenter type that popover forms talk to. It merges the generic form presenter,
 * the dialog presenter and form actions with one factory interface per field kind: date and time,
 * segment switch, inline and grouped menus, score edit, auto-complete, checkbox, string, choice,
 * timing, item list, map and table. It declares no members of its own, so everything a popover
 * form can build comes from one of these parents.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IAutoCompleteFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.ICheckboxFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IChoiceFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormPresenter;
import com.tickaroo.rubik.ui.forms.client.IInlineGroupedMenuFormElementPresenter;
import com.tickaroo.rubik.ui.forms.client.IInlineMenuFormElementPresenter;
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IMapFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IStringFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.ITableFormFieldPresenter;
import com.tickaroo.rubik.ui.screen.client.IDialogPresenter;

/**
 * JsType makes the interface's members callable from JavaScript through GWT's JsInterop.
 */
@JsType
public interface IPopoverFormPresenter extends IFormPresenter,
        IDateTimeFormFieldPresenter,
        ISegmentSwitchFormFieldPresenter,
        IInlineMenuFormElementPresenter,
        IScoreEditFormFieldPresenter,
        IAutoCompleteFormFieldPresenter,
        ICheckboxFormFieldPresenter,
        IDialogPresenter,
        IFormActionPresenter,
        IStringFormFieldPresenter,
        IChoiceFormFieldPresenter,
        ITimingFormFieldPresenter,
        IItemListFormFieldPresenter,
        IInlineGroupedMenuFormElementPresenter,
        IMapFormFieldPresenter,
        ITableFormFieldPresenter {


}
