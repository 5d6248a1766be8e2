/*
 * Carries one user modification that sets the headline text of the event with the given local id.
 * Both strings pass through the inherited convertInterfaceToType on set, with a cast to String,
 * and through convertTypeToInterface on get; no length or empty check is made here.
 */
package com.tickaroo.sync.modification;

public class UpdateEventHeadlineModification extends UserModification implements IUpdateEventHeadlineModification  {

    private String headline;
    private String event_local_id;

    @Override
    public String getHeadline() {
        return convertTypeToInterface(headline);
    }

    @Override
    public void setHeadline(String headline) {
        this.headline = (String)convertInterfaceToType(headline);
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
        return IUpdateEventHeadlineModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateEventHeadlineModification";
    }
}
