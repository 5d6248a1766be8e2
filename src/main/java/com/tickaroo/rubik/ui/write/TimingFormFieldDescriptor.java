package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.ITimingFormField;

/**
 * Form field descriptor for {@link ITimingFormField}.
 */
@JsType
public class TimingFormFieldDescriptor extends AbstractFormFieldDescriptor<IIntValue, ITimingFormField> {

    private final int min;
    private final int softMax;
    private final int hardMax;
    private final boolean countDown;
    private final boolean isInTimingMode;
    private final IRubikMenuAction leftButtonAction;
    private final IRubikMenuAction rightButtonAction;

    /**
     * Constructor.
     */
    @JsExport
    public TimingFormFieldDescriptor(String title, String altText, IIntValue defaultValue, boolean isInTimingMode, int min, int softMax, int hardMax, boolean countDown, IRubikMenuAction leftButtonAction, IRubikMenuAction rightButtonAction) {
        // Passes the constant "timing_field", not a value from the caller, plus the flags true and
        // false to the base class.
        super(ITimingFormField.class, "timing_field", title, altText, defaultValue, true, false);
        // Bounds are stored as given; nothing here checks that min, softMax and hardMax are
        // ordered.
        this.min = min;
        this.softMax = softMax;
        this.hardMax = hardMax;
        this.countDown = countDown;

        // Final, so a change of timing mode needs a new descriptor.
        this.isInTimingMode = isInTimingMode;

        // Button actions are stored without null checks and returned unchanged by their getters.
        this.leftButtonAction = leftButtonAction;
        this.rightButtonAction = rightButtonAction;
    }


    /**
     * Returns the menu action for the left button.
     *
     * @return {@link com.tickaroo.apimodel.IRubikMenuAction}
     */
    public IRubikMenuAction getLeftButtonAction() {
        return leftButtonAction;
    }


    /**
     * Returns the menu action for the right button.
     *
     * @return {@link com.tickaroo.apimodel.IRubikMenuAction}
     */
    public IRubikMenuAction getRightButtonAction() {
        return rightButtonAction;
    }


    /**
     * Returns true, if this field is currently in timing mode.
     *
     * @return true if in timing mode, false if not
     */
    public boolean isInTimingMode() {
        return isInTimingMode;
    }

    /**
     * Returns the minimum value.
     *
     * @return the minimum value
     */
    public int getMin() {
        return min;
    }

    /**
     * Returns the (soft) maximum value.
     *
     * @return the soft maximum value
     */
    public int getSoftMax() {
        return softMax;
    }

    /**
     * Returns the hard maximum value.
     *
     * @return the hard maximum value
     */
    public int getHardMax() {
        return hardMax;
    }

    /**
     * Returns true, if this time field is a count down timer.
     *
     * @return true if count down, false if count up
     */
    public boolean isCountDown() {
        return countDown;
    }
}
