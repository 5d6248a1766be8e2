package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.ITimingFormField;

/**
 * Exposed to JavaScript through JsType. The two interaction calls bracket a timing interaction;
 * the timing buttons report through triggerRubikAction.
 */
@JsType
public interface ITimingFormFieldDelegate extends IFormFieldDelegate<ITimingFormField> {

    /**
     * Called when the timing interaction starts.
     */
    void timingInteractionStarted();

    /**
     * Called when the timing interaction stops.
     */
    void timingInteractionStopped();


    /**
     * Triggers a rubik action for the given {@link IRubikAction}
     *
     * @param action the action to trigger
     */
    void triggerRubikAction(IRubikAction action);

}
