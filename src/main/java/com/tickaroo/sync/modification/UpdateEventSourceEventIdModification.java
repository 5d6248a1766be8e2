/*
 * Carries one user modification that sets the source event id of the event with the given local
 * id. Both are strings, stored after passing through the inherited convertInterfaceToType and a
 * cast to String, and returned through convertTypeToInterface.
 */
package com.tickaroo.sync.modification;

public class UpdateEventSourceEventIdModification extends UserModification implements IUpdateEventSourceEventIdModification  {

    private String source_event_id;
    private String event_local_id;

    @Override
    public String getSourceEventId() {
        return convertTypeToInterface(source_event_id);
    }

    @Override
    public void setSourceEventId(String source_event_id) {
        this.source_event_id = (String)convertInterfaceToType(source_event_id);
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
        return IUpdateEventSourceEventIdModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateEventSourceEventIdModification";
    }
}
