/*
 * Records a user-made replacement of the officials' positions as an array of
 * OfficialsPositionInfo. The array is exposed as IOfficialsPositionInfo[] through the inherited
 * array helpers, which get the target array class as a second argument.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.lineupinfo.IOfficialsPositionInfo;
import com.tickaroo.sync.lineupinfo.OfficialsPositionInfo;

public class UpdateOfficialsPositionsModification
    extends UserModification
    implements IUpdateOfficialsPositionsModification
{
    /**
     * Null until setOfficials runs.
     */
    private OfficialsPositionInfo[] officials;

    public UpdateOfficialsPositionsModification()
    {
        super();
    }

    public IOfficialsPositionInfo[] getOfficials()
    {
        OfficialsPositionInfo[] m = officials;
        return (IOfficialsPositionInfo[]) this.convertTypeToInterfaceArray(
            m, IOfficialsPositionInfo[].class
        );
    }

    public void setOfficials(IOfficialsPositionInfo[] value)
    {
        // The cast requires the helper to return an OfficialsPositionInfo[] or null, and otherwise
        // throws ClassCastException.
        officials = (OfficialsPositionInfo[]) this.convertInterfaceToTypeArray(
            value, OfficialsPositionInfo[].class
        );
    }

    public Class tikNativeInterface()
    {
        return IUpdateOfficialsPositionsModification.class;
    }

    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpdateOfficialsPositionsModification";
    }
}
