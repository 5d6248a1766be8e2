/*
 * Declares formatting of a player given as an object or as a bare name.
 */
package com.tickaroo.rubik.names;

import com.tickaroo.sync.IPlayer;

public interface IPlayerNameFormatter {

    String formatPlayerObject(IPlayer player);

    String formatPlayerName(String name);
}
