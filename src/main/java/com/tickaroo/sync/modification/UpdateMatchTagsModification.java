/*
 * Records a user-made replacement of a match's tags, keyed by a match id. The tag array is
 * converted with the inherited array helpers, which receive the target array class as a second
 * argument.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.ITag;
import com.tickaroo.sync.Tag;

public class UpdateMatchTagsModification
    extends UserModification
    implements IUpdateMatchTagsModification
{
    private String match_local_id;
    /**
     * Null until setTags runs, and the getter then passes null to the array helper.
     */
    private Tag[] tags;

    public UpdateMatchTagsModification()
    {
        super();
    }

    public ITag[] getTags()
    {
        Tag[] m = tags;
        // The cast to ITag[] needs the helper's result to be assignable to ITag[], or else it
        // throws ClassCastException.
        return (ITag[]) this.convertTypeToInterfaceArray(
            m, ITag[].class
        );
    }

    public void setTags(ITag[] value)
    {
        tags = (Tag[]) this.convertInterfaceToTypeArray(
            value, Tag[].class
        );
    }

    public String getMatchLocalId()
    {
        String m = match_local_id;
        return this.convertTypeToInterface(m);
    }

    public void setMatchLocalId(String value)
    {
        match_local_id = (String) convertInterfaceToType(value);
    }

    public Class tikNativeInterface()
    {
        return IUpdateMatchTagsModification.class;
    }

    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpdateMatchTagsModification";
    }
}
