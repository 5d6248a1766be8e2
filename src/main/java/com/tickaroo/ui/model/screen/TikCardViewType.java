package com.tickaroo.ui.model.screen;

/**
 * Where a row sits in its card: alone, or at the top, in the middle or at the bottom of a group of rows.
 */
public enum TikCardViewType {
    VIEWTYPE_SINGLE, VIEWTYPE_TOP, VIEWTYPE_CENTER, VIEWTYPE_BOTTOM
}
