package com.tickaroo.ui.model.screen;

import com.tickaroo.apimodel.android.AbstractRow;

/**
 * The row the list ends with on screens that have a footer.
 */
public class TikFooterItem extends AbstractRow {
}
