/*
 * Carries the data of an event upsert: an event id, a BasicEventInfo and a BasicGameStateInfo in
 * one user modification. Getters expose the concrete objects as their interfaces. Setters convert
 * interfaces back and cast them, so each object field holds null or its concrete class.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.eventinfo.BasicEventInfo;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class UpsertEventInfoModification
    extends UserModification
    implements IUpsertEventInfoModification
{
    /**
     * All three fields are null until their setters run, so a record may carry an id without event
     * or state info.
     */
    private BasicEventInfo event_info;
    private String event_local_id;
    private BasicGameStateInfo state_info;

    public UpsertEventInfoModification()
    {
        super();
    }

    public IBasicGameStateInfo getStateInfo()
    {
        BasicGameStateInfo m = state_info;
        return this.convertTypeToInterface(m);
    }

    public void setStateInfo(IBasicGameStateInfo value)
    {
        // Throws ClassCastException if the converted value is not a BasicGameStateInfo or null.
        state_info = (BasicGameStateInfo) convertInterfaceToType(value);
    }

    public IBasicEventInfo getEventInfo()
    {
        BasicEventInfo m = event_info;
        return this.convertTypeToInterface(m);
    }

    public void setEventInfo(IBasicEventInfo value)
    {
        // Throws ClassCastException if the converted value is not a BasicEventInfo or null.
        event_info = (BasicEventInfo) convertInterfaceToType(value);
    }

    public String getEventLocalId()
    {
        String m = event_local_id;
        return this.convertTypeToInterface(m);
    }

    public void setEventLocalId(String value)
    {
        event_local_id = (String) convertInterfaceToType(value);
    }

    public Class tikNativeInterface()
    {
        return IUpsertEventInfoModification.class;
    }

    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpsertEventInfoModification";
    }
}
