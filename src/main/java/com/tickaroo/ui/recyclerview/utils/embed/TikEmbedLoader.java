package com.tickaroo.ui.recyclerview.utils.embed;

/**
 * Waits for a link preview: told when the request starts, and of its result or failure (on the main thread).
 */
public interface TikEmbedLoader {

    void prepareLoad();

    void onEmbedLoaded(TikEmbedResult result);

    void onEmbedError();
}
