/*
 * Carries one user modification that sets the highlight string of the event identified by its
 * local id. The class keeps no logic of its own: each setter passes its value through the
 * inherited convertInterfaceToType and casts to String, and each getter goes through
 * convertTypeToInterface.
 */
package com.tickaroo.sync.modification;

public class UpdateEventHighlightModification extends UserModification implements IUpdateEventHighlightModification  {

    private String highlight;
    private String event_local_id;

    @Override
    public String getHighlight() {
        return convertTypeToInterface(highlight);
    }

    @Override
    public void setHighlight(String highlight) {
        this.highlight = (String)convertInterfaceToType(highlight);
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
        return IUpdateEventHighlightModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateEventHighlightModification";
    }
}
