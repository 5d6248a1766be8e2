/*
 * Turns an event wrapper constant into a new UI event object that carries the given API object.
 * The wrapper value picks which of the four event classes is built.
 */
package com.tickaroo.rubik.model

import com.tickaroo.apimodel.IApiObject
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.rubik.ui.events.ClickEvent
import com.tickaroo.rubik.ui.events.FocusEvent
import com.tickaroo.rubik.ui.events.IUIEvent
import com.tickaroo.rubik.ui.events.SubmitEvent
import com.tickaroo.rubik.ui.events.ValueChangedEvent

/**
 * UIEvent helper to resolve IUIEvents
 */
class UIEventHelper {

    companion object {

        /**
         * Creates the IUIEvent matching the given event wrapper type for the given IApiObject.
         */
        @JvmStatic
        fun resolve(eventWrapper: IUIEventWrapper?, apiObject: IApiObject?): IUIEvent? = when (eventWrapper) {
            // A null wrapper, or any value other than the four listed, reaches else and returns
            // null. The apiObject is passed on unchanged, even when it is null.
            IUIEventWrapper.CLICK_EVENT -> ClickEvent(apiObject)
            IUIEventWrapper.FOCUS_EVENT -> FocusEvent(apiObject)
            IUIEventWrapper.SUBMIT_EVENT -> SubmitEvent(apiObject)
            IUIEventWrapper.VALUE_CHANGED_EVENT -> ValueChangedEvent(apiObject)
            else -> null
        }

    }
}
