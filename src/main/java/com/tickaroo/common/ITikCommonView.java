package com.tickaroo.common;

/**
 * Common type of the app's screen views.
 */
public interface ITikCommonView {
}
