package com.tickaroo.ui.media;

/**
 * An item of the write dialog's media list.
 */
public interface TikIMediaScreenItem {
}
