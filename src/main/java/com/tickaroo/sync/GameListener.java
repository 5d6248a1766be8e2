/*
 * Callback for IApi.getGame and insertModifications, receiving the loaded game or an Error.
 */
package com.tickaroo.sync;

public interface GameListener {
    void onGameLoad(IGame game);

    void onError(Error error);
}
