/*
 * Carries one user modification that sets the sticky flag of the event with the given local id;
 * the flag and the id round-trip through the inherited conversion helpers.
 */
package com.tickaroo.sync.modification;

public class UpdateEventIsStickyModification extends UserModification implements IUpdateEventIsStickyModification  {

    private boolean is_sticky;
    private String event_local_id;

    @Override
    public boolean getIsSticky() {
        return convertTypeToInterface(is_sticky);
    }

    @Override
    public void setIsSticky(boolean is_sticky) {
        // The boolean is boxed for the helper and unboxed on assignment, so the helper must return
        // a non-null Boolean.
        this.is_sticky = (Boolean)convertInterfaceToType(is_sticky);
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
        return IUpdateEventIsStickyModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateEventIsStickyModification";
    }
}
