/*
 * Carries one user modification that replaces the game-state info of the event with the given
 * local id. The setter takes the IBasicGameStateInfo interface and stores it as the concrete
 * BasicGameStateInfo, and the getter hands it back as the interface.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class UpdateEventGameStateModification extends UserModification implements IUpdateEventGameStateModification  {

    private BasicGameStateInfo state_info;
    private String event_local_id;

    @Override
    public IBasicGameStateInfo getStateInfo() {
        return convertTypeToInterface(state_info);
    }

    @Override
    public void setStateInfo(IBasicGameStateInfo state_info) {
        // The cast to BasicGameStateInfo fails with ClassCastException if the helper returns any
        // other implementation.
        this.state_info = (BasicGameStateInfo)convertInterfaceToType(state_info);
    }

    @Override
    public String getEventLocalId() {
        return convertTypeToInterface(event_local_id);
    }

    @Override
    public void setEventLocalId(String event_local_id) {
        this.event_local_id = (String)convertInterfaceToType(event_local_id);
    }

    @Override
    public Class tikNativeInterface() {
        return IUpdateEventGameStateModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateEventGameStateModification";
    }
}
