/*
 * Carries one user modification that sets an event's created-at value, an int, for the event
 * identified by its local id. Both values pass through the inherited conversion helpers on set and
 * get.
 */
package com.tickaroo.sync.modification;

public class UpdateEventDateModification extends UserModification implements IUpdateEventDateModification  {

    private int event_created_at;
    private String event_local_id;

    @Override
    public int getEventCreatedAt() {
        return convertTypeToInterface(event_created_at);
    }

    @Override
    public void setEventCreatedAt(int event_created_at) {
        // The int is boxed for the helper and the result unboxed, so a null from it would throw
        // NullPointerException.
        this.event_created_at = (Integer)convertInterfaceToType(event_created_at);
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
        return IUpdateEventDateModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateEventDateModification";
    }
}
