/*
 * Contract for a media row view, bound to a whole media row along with an image loader and an
 * intent starter.
 */
package com.tickaroo.ui.views.media.row;

import com.tickaroo.apimodel.IMediaRow;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.imageloader.common.ITikImageLoader;

/**
 * A row of media tiles.
 */
public interface TikMediaRow {

    void bind(IMediaRow row, ITikImageLoader imageLoader, ITikIntentStarter intentStarter);
}
