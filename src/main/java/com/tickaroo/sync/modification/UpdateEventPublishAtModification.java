/*
 * Carries one user modification that sets the publish-at value of the event with the given local
 * id, held as an int. Both fields move through the inherited conversion helpers.
 */
package com.tickaroo.sync.modification;

public class UpdateEventPublishAtModification extends UserModification implements IUpdateEventPublishAtModification  {

    /**
     * An int field, so values outside the 32-bit signed range cannot be held.
     */
    private int event_publish_at;
    private String event_local_id;

    @Override
    public int getEventPublishAt() {
        return convertTypeToInterface(event_publish_at);
    }

    @Override
    public void setEventPublishAt(int event_publish_at) {
        this.event_publish_at = (Integer)convertInterfaceToType(event_publish_at);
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
        return IUpdateEventPublishAtModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateEventPublishAtModification";
    }
}
