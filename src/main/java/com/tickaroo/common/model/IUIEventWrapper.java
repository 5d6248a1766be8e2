package com.tickaroo.common.model;

/**
 * Kinds of user interaction that the views report to the engine.
 */
public enum IUIEventWrapper {
    CLICK_EVENT, FOCUS_EVENT, SUBMIT_EVENT, VALUE_CHANGED_EVENT
}
