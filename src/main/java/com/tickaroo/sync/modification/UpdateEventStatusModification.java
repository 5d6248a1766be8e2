/*
 * Carries one user modification that sets the local status, an int, of the event with the given
 * local id, moving both values through the inherited conversion helpers.
 */
package com.tickaroo.sync.modification;

public class UpdateEventStatusModification extends UserModification implements IUpdateEventStatusModification  {

    private int local_status;
    private String event_local_id;

    @Override
    public int getLocalStatus() {
        return convertTypeToInterface(local_status);
    }

    @Override
    public void setLocalStatus(int local_status) {
        // The status int is boxed for the helper and unboxed back; nothing here limits it to
        // particular status values.
        this.local_status = (Integer)convertInterfaceToType(local_status);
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
        return IUpdateEventStatusModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateEventStatusModification";
    }
}
