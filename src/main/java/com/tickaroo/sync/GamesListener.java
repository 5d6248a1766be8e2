/*
 * Callback for IApi.getGames, receiving the loaded games with a willLoadGames flag, or an Error.
 */
package com.tickaroo.sync;

import java.util.List;

public interface GamesListener {
    void onGamesLoad(List<IGame> games, boolean willLoadGames);

    void onError(Error error);
}
