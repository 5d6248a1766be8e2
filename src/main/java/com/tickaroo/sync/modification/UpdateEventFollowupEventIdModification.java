/*
 * Carries one user modification that sets the follow-up event id of the event with the given local
 * id. Both are plain strings that the setters pass through the inherited convertInterfaceToType
 * and cast to String, and the getters return through convertTypeToInterface.
 */
package com.tickaroo.sync.modification;

public class UpdateEventFollowupEventIdModification extends UserModification implements IUpdateEventFollowupEventIdModification  {

    private String followup_event_id;
    private String event_local_id;

    @Override
    public String getFollowupEventId() {
        return convertTypeToInterface(followup_event_id);
    }

    @Override
    public void setFollowupEventId(String followup_event_id) {
        this.followup_event_id = (String)convertInterfaceToType(followup_event_id);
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
        return IUpdateEventFollowupEventIdModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateEventFollowupEventIdModification";
    }
}
