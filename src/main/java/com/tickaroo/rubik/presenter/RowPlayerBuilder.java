/*
 * Wraps a player's name in a row-player object; a null player yields null instead of an empty row.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IRowPlayer;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IPlayer;

public class RowPlayerBuilder {

    public static IRowPlayer makePlayer(IRubikEnvironment env, IPlayer player) {
        IRowPlayer ret = null;
        if(player != null) {
            ret = env.getApiFactory().createRowPlayer();

            ret.setTitle(player.getName());
        }
        return ret;
    }

}
