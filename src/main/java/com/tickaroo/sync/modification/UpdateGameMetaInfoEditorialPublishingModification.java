/*
 * Carries one user modification that sets a game's editorial-publishing flag, with no local id.
 * The setter boxes the boolean for the inherited convertInterfaceToType and unboxes the Boolean
 * result, so that result must not be null.
 */
package com.tickaroo.sync.modification;

public class UpdateGameMetaInfoEditorialPublishingModification extends UserModification implements IUpdateGameMetaInfoEditorialPublishingModification  {

    private boolean editorial_publishing;

    @Override
    public boolean getEditorialPublishing() {
        return convertTypeToInterface(editorial_publishing);
    }

    @Override
    public void setEditorialPublishing(boolean editorial_publishing) {
        this.editorial_publishing = (Boolean)convertInterfaceToType(editorial_publishing);
    }

    @Override
    public Class tikNativeInterface() {
        return IUpdateGameMetaInfoEditorialPublishingModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameMetaInfoEditorialPublishingModification";
    }
}
