/*
 * Carries one user modification that replaces a game's list of game ids, held as a String array
 * with no local id.
 */
package com.tickaroo.sync.modification;

public class UpdateGameMetaInfoGameIdsModification extends UserModification implements IUpdateGameMetaInfoGameIdsModification  {

    private String[] game_ids;

    @Override
    public String[] getGameIds() {
        return (String[])convertTypeToInterfaceArray(game_ids, String[].class);
    }

    @Override
    public void setGameIds(String[] game_ids) {
        // String[].class is passed to the array helper as the wanted array type, and the result is
        // cast to it.
        this.game_ids = (String[])convertInterfaceToTypeArray(game_ids, String[].class);
    }

    @Override
    public Class tikNativeInterface() {
        return IUpdateGameMetaInfoGameIdsModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameMetaInfoGameIdsModification";
    }
}
