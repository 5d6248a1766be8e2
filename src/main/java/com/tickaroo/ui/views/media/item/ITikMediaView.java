/*
 * Contract for a media tile: bind fills it from one item using the loader and intent starter, and
 * setMoreCount passes it a count.
 */
package com.tickaroo.ui.views.media.item;

import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.imageloader.common.ITikImageLoader;

/**
 * One media tile of a media row.
 */
public interface ITikMediaView {

    void bind(IRowMediaItem item, ITikImageLoader imageLoader, ITikIntentStarter intentStarter);

    void setMoreCount(int moreCount);
}
