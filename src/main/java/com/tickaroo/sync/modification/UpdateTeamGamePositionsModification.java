/*
 * Records a user-made replacement of one side's positions in a team game. is_home selects the
 * side, and positions holds the PositionInfo entries. The array goes through the inherited array
 * helpers with the target array class, and the flag goes through the single-value helpers.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;
import com.tickaroo.sync.lineupinfo.teamgame.PositionInfo;

public class UpdateTeamGamePositionsModification
    extends UserModification
    implements IUpdateTeamGamePositionsModification
{
    /**
     * Defaults to false, and positions defaults to null, until their setters run.
     */
    private boolean is_home;
    private PositionInfo[] positions;

    public UpdateTeamGamePositionsModification()
    {
        super();
    }

    public IPositionInfo[] getPositions()
    {
        PositionInfo[] m = positions;
        return (IPositionInfo[]) this.convertTypeToInterfaceArray(
            m, IPositionInfo[].class
        );
    }

    public void setPositions(IPositionInfo[] value)
    {
        // The cast needs the helper to return a PositionInfo[] or null, or else it throws
        // ClassCastException.
        positions = (PositionInfo[]) this.convertInterfaceToTypeArray(
            value, PositionInfo[].class
        );
    }

    public boolean getIsHome()
    {
        boolean m = is_home;
        return this.convertTypeToInterface(m);
    }

    public void setIsHome(boolean value)
    {
        is_home = (boolean) convertInterfaceToType(value);
    }

    public Class tikNativeInterface()
    {
        return IUpdateTeamGamePositionsModification.class;
    }

    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpdateTeamGamePositionsModification";
    }
}
