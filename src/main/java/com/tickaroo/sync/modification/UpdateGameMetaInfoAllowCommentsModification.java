/*
 * Carries one user modification that sets a game's allow-comments flag. It holds no local id, and
 * on set the flag is boxed to Boolean for the inherited helpers and unboxed back.
 */
package com.tickaroo.sync.modification;

public class UpdateGameMetaInfoAllowCommentsModification extends UserModification implements IUpdateGameMetaInfoAllowCommentsModification  {

    private boolean allow_comments;

    @Override
    public boolean getAllowComments() {
        return convertTypeToInterface(allow_comments);
    }

    @Override
    public void setAllowComments(boolean allow_comments) {
        this.allow_comments = (Boolean)convertInterfaceToType(allow_comments);
    }

    @Override
    public Class tikNativeInterface() {
        return IUpdateGameMetaInfoAllowCommentsModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameMetaInfoAllowCommentsModification";
    }
}
