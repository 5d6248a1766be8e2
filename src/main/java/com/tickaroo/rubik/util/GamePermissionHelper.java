/*
 * Answers whether the current editor may administer, write, read or claim a game, and builds the
 * permission entries stored on games. The checks read the game's permission list through
 * findPermission, which returns the first entry matching a reference id and type. Each check looks
 * first for the editor as a User and then for each of the editor's organizations as an
 * Organization. Rights are compared through TikEnums.TikPermissionRight.fromInternalValue, while
 * the factory methods write the raw values "o", "w" and "r" directly.
 */
package com.tickaroo.rubik.util;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IEditor;
import com.tickaroo.sync.IEditorRole;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IPermission;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.upstream.IAbstractUpstream;
import com.tickaroo.sync.upstream.IMarketplaceUpstream;

public class GamePermissionHelper {
    /**
     * True if the game's first "o" entry names the editor's id, or if the editor is an admin of
     * one of their organizations and that organization's own entry on the game holds the Owner
     * right.
     */
    public static boolean mayAdmin(IReporterMetaInfos reporterMetaInfos, IGame game) {
        IPermission ownerPermission = findOwnerPermission(game);

        // Only the refid is compared here, so the entry's reftype is not checked.
        if (ownerPermission != null && reporterMetaInfos.getEditor().get_id().equals(ownerPermission.getRefid())) {
            return true;
        }

        for (IOrganization organization : reporterMetaInfos.getOrganizations()) {
            if (isAdmin(reporterMetaInfos.getEditor().get_id(), organization)) {
                IPermission permission = findPermission(game, organization);
                if (isOwnerPermission(permission)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The editor's own entry grants writing if its right is Owner or Write; otherwise an
     * organization grants it only when both its permission inheritance and its entry on the game
     * are Owner or Write.
     */
    public static boolean mayWrite(IReporterMetaInfos reporterMetaInfos, IGame game) {
        IPermission editorPermission = findPermission(game, reporterMetaInfos.getEditor());

        if (isWritePermission(editorPermission)) {
            return true;
        }

        for (IOrganization organization : reporterMetaInfos.getOrganizations()) {
            // Inheritance is checked first, so the game lookup is skipped for organizations that
            // do not pass rights on.
            if (isWritePermission(organization.getPermissionInheritance()) && mayWrite(organization, game)) {
                return true;
            }
        }

        return false;
    }

    public static boolean mayWrite(IOrganization organization, IGame game) {
        IPermission permission = findPermission(game, organization);
        return isWritePermission(permission);
    }

    /**
     * Any matching entry counts, whatever its right, whether it belongs to the editor or to one of
     * the editor's organizations; organization inheritance is not consulted.
     */
    public static boolean mayRead(IReporterMetaInfos reporterMetaInfos, IGame game) {
        IPermission editorPermission = findPermission(game, reporterMetaInfos.getEditor());

        if (editorPermission != null) {
            return true;
        }

        for (IOrganization organization : reporterMetaInfos.getOrganizations()) {
            if (mayRead(organization, game)) {
                return true;
            }
        }

        return false;
    }

    public static boolean mayRead(IOrganization organization, IGame game) {
        IPermission permission = findPermission(game, organization);
        return permission != null;
    }

    /**
     * Editors who can already write may not claim. Otherwise a Claim entry for the editor allows
     * it, as does an organization whose inheritance is Claim and whose entry on the game is Owner
     * or Write.
     */
    public static boolean mayClaim(IReporterMetaInfos reporterMetaInfos, IGame game) {
        if (mayWrite(reporterMetaInfos, game))
            return false;

        IPermission editorPermission = findPermission(game, reporterMetaInfos.getEditor());
        if (isClaimPermission(editorPermission)) {
            return true;
        }

        for (IOrganization organization : reporterMetaInfos.getOrganizations()) {
            if (isClaimPermission(organization.getPermissionInheritance())) {
                IPermission permission = findPermission(game, organization);
                if (isWritePermission(permission)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isClaimPermission(String permission) {
        // Null and empty strings are rejected before the enum lookup, so they count as no right.
        if (permission != null && !permission.isEmpty()) {
            switch (TikEnums.TikPermissionRight.fromInternalValue(permission)) {
            case Claim:
                return true;
            default:
                return false;
            }
        }
        return false;
    }

    private static boolean isClaimPermission(IPermission permission) {
        return permission != null ? isClaimPermission(permission.getPermission()) : false;
    }

    private static boolean isOwnerPermission(IPermission permission) {
        if (permission != null) {
            switch (TikEnums.TikPermissionRight.fromInternalValue(permission.getPermission())) {
            case Owner:
                return true;
            default:
                return false;
            }
        }
        return false;
    }

    private static boolean isWritePermission(IPermission permission) {
        return permission != null ? isWritePermission(permission.getPermission()) : false;
    }

    /**
     * Both Owner and Write pass; every other right, and null or empty input, fails.
     */
    private static boolean isWritePermission(String permission) {
        if (permission != null && !permission.isEmpty()) {
            switch (TikEnums.TikPermissionRight.fromInternalValue(permission)) {
            case Owner:
            case Write:
                return true;
            default:
                return false;
            }
        }
        return false;
    }

    public static boolean isShowOnTickaroo(IGame game) {
        // Matches the Organization entry that makeShowOnTickarooPermission builds, by its fixed
        // refid; only the entry's presence matters, not its right.
        IPermission tickarooPermission = findPermission(game, "000000000000000000000000", "Organization");
        return tickarooPermission != null;
    }

    public static IPermission makeShowOnTickarooPermission(IRubikEnvironment environment) {
        // The entry is only built and returned, not added to any game.
        IPermission tickarooPermission = environment.getWriteFactory().createPermission();
        tickarooPermission.setPermission("r");
        tickarooPermission.setRefid("000000000000000000000000");
        tickarooPermission.setReftype("Organization");
        return tickarooPermission;
    }

    public static IPermission makeOwnerPermission(IRubikEnvironment environment, IOrganization organization) {
        IPermission permission = environment.getWriteFactory().createPermission();
        permission.setPermission("o");
        permission.setReftype("Organization");
        permission.setRefid(organization.get_id());
        return permission;
    }

    public static IPermission makeOwnerPermission(IRubikEnvironment environment, String userId) {
        IPermission permission = environment.getWriteFactory().createPermission();
        permission.setPermission("o");
        permission.setReftype("User");
        permission.setRefid(userId);
        return permission;
    }

    public static IPermission findPermission(IGame game, IOrganization organization) {
        return findPermission(game, organization.get_id(), "Organization");
    }

    public static IPermission findPermission(IGame game, IEditor editor) {
        return findPermission(game, editor.get_id(), "User");
    }

    /**
     * Returns the first entry whose refid and reftype both match, or null when the game or its
     * permission list is null or when nothing matches; refid must not be null.
     */
    public static IPermission findPermission(IGame game, String refid, String reftype) {
        if (game == null || game.getPermissions() == null) {
            return null;
        }

        for (IPermission permission : game.getPermissions()) {
            if (refid.equals(permission.getRefid()) && reftype.equals(permission.getReftype())) {
                return permission;
            }
        }
        return null;
    }

    public static IPermission findOwnerPermission(IGame game) {
        if (game == null || game.getPermissions() == null) {
            return null;
        }

        // Only the first entry with the raw value "o" is returned, even if there are several.
        for (IPermission permission : game.getPermissions()) {
            if (permission.getPermission().equals("o")) {
                return permission;
            }
        }

        return null;
    }

    /**
     * The first role belonging to the user decides: "o" or "a" makes the user an admin, and any
     * other role returns false without looking at later roles.
     */
    public static boolean isAdmin(String userId, IOrganization organization) {
        for (IEditorRole role : organization.getEditorRoles()) {
            if (role.getEditorId().equals(userId)) {
                switch (role.getRole()) {
                case "o":
                case "a":
                    return true;
                default:
                    return false;
                }
            }
        }

        return false;
    }

    public static IOrganization findOrganization(IReporterMetaInfos reporterMetaInfos, String organizationId) {
        // A null id returns null without scanning; otherwise the method returns the first
        // organization with that id, or null.
        if (organizationId != null) {
            for (IOrganization organization : reporterMetaInfos.getOrganizations()) {
                if (organization.get_id().equals(organizationId)) {
                    return organization;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Builds a User entry with the raw right "w" for the given user id.
     */
    public static IPermission makeAutoClaimPermission(IRubikEnvironment environment, String userId) {
        IPermission permission = environment.getWriteFactory().createPermission();
        permission.setPermission("w");
        permission.setReftype("User");
        permission.setRefid(userId);
        return permission;
    }

    public static boolean hasMarketplaceUpstream(IRubikEnvironment environment, IGame game) {
        if (game.getUpstreams() != null) {
            for (IAbstractUpstream upstream : game.getUpstreams()) {
                // Matches only when the environment reports IMarketplaceUpstream.class as the
                // upstream's type; a null upstream list gives false.
                if (environment.typeOf(upstream) == IMarketplaceUpstream.class) {
                    return true;
                }
            }
        }

        return false;
    }
}
