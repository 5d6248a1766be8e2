/*
 * Carries one user modification that sets the reference of the event with the given local id to a
 * write model. The setter accepts the IWriteModel interface and keeps the concrete WriteModel, and
 * the getter returns it as the interface.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.IWriteModel;
import com.tickaroo.sync.WriteModel;

public class UpdateEventReferenceModification extends UserModification implements IUpdateEventReferenceModification  {

    private WriteModel reference;
    private String event_local_id;

    @Override
    public IWriteModel getReference() {
        return convertTypeToInterface(reference);
    }

    @Override
    public void setReference(IWriteModel reference) {
        // Cast to WriteModel, so any other IWriteModel implementation returned by the helper
        // throws ClassCastException.
        this.reference = (WriteModel)convertInterfaceToType(reference);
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
        return IUpdateEventReferenceModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateEventReferenceModification";
    }
}
