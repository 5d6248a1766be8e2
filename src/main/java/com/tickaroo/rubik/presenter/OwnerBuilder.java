package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IOrganizationRef;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IUserRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.sync.IEditor;

/**
 * Helper class that transforms IEditor / IOwner into IOwner
 */
public class OwnerBuilder {

    /**
     * Transforms an IEditor object into an IOwner object
     *
     * @param environment the environment
     * @param editor the editor
     * @return a new IOwner object
     */
    public static IOwner buildOwner(IRubikEnvironment environment, IEditor editor) {
        // A null editor gives a null owner, not an empty one.
        IOwner owner = null;
        if (editor != null) {
            owner = environment.getApiFactory().createOwner();
            // Missing owner images fall back to a gray placeholder.
            owner.setImage(ImageBuilder.buildImage(environment, editor, MediaVersion.Row, ImagePlaceholderFormat.Gray));
            owner.setName(editor.getName());
            IUserRef ref = environment.getApiFactory().createUserRef();
            // The user ref carries the editor's id, so editors are always linked as users.
            ref.setUserId(editor.get_id());
            owner.setRef(ref);
        }
        return owner;
    }

    /**
     * Transforms an IOwner object into an IOwner object
     *
     * @param environment the environment
     * @param ownerObj the IOwner object
     * @return a new IOwner object
     */
    public static IOwner buildOwner(IRubikEnvironment environment, com.tickaroo.sync.IOwner ownerObj) {
        IOwner owner = null;
        if (ownerObj != null) {
            owner = environment.getApiFactory().createOwner();
            owner.setImage(ImageBuilder.buildImage(environment, ownerObj, MediaVersion.Row, ImagePlaceholderFormat.Gray));
            owner.setName(ownerObj.getName());

            // set the owner ref depending on the ownerType
            if (ownerObj.getOwnerType().equals("User")) {
                IUserRef ref = environment.getApiFactory().createUserRef();
                ref.setUserId(ownerObj.get_id());
                owner.setRef(ref);
            } else if (ownerObj.getOwnerType().equals("Organization")) {
                IOrganizationRef ref = environment.getApiFactory().createOrganizationRef();
                ref.setOrganizationId(ownerObj.get_id());
                owner.setRef(ref);
            }
        }
        return owner;
    }
}
