package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

/**
 * Data model for an organization. Besides its own data it contains some information like the
 * organization's default settings of games.
 *
 */
@JsType
public interface IOrganization extends IWriteModel {

    @JsProperty("_id")
    String get_id();

    @JsProperty("name")
    String getName();

    @JsProperty("short_name")
    String getShortName();

    @JsProperty("parent_id")
    String getParentId();

    /**
     * @return The ID of the logo media of your organization.
     */
    @JsProperty("image")
    String getImage();

    /**
     * The permission inheritance mode of the organization.
     */
    @JsProperty("permission_inheritance")
    String getPermissionInheritance();

    /**
     * Sportstypes are held here as plain strings, not as ISportstype objects, even though the
     * factory can create those.
     */
    @JsProperty("sportstypes")
    String[] getSportstypes();

    @JsProperty("players")
    IPlayer[] getPlayers();

    @JsProperty("teams")
    ITeam[] getTeams();

    @JsProperty("game_defaults")
    IGameDefaults getGameDefaults();

    @JsProperty("tournaments")
    ITournament[] getTournaments();

    @JsProperty("marketplace_info")
    IOrganizationMarketplaceInfo getMarketplaceInfo();

    @JsProperty("pricings")
    IPricing[] getPricings();

    /**
     * The editor roles that are specific for this organization.
     */
    @JsProperty("editor_roles")
    IEditorRole[] getEditorRoles();

    /**
     * The abilities of the organization.
     */
    @JsProperty("abilities")
    IOrganizationAbilities getAbilities();

    /**
     * Sets the ID of the organization.
     * @param mid The ID of the organization.
     */
    @JsProperty("_id")
    void set_id(String mid);

    /**
     * Sets the name of the organization.
     * @param name The name.
     */
    @JsProperty("name")
    void setName(String name);

    /**
     * Sets the short name of the organization.
     * @param shortName The short name.
     */
    @JsProperty("short_name")
    void setShortName(String shortName);

    @JsProperty("parent_id")
    void setParentId(String parentId);

    /**
     * Sets the image of the organization.
     * @param image The image.
     */
    @JsProperty("image")
    void setImage(String image);

    /**
     * Sets the permission inheritance of the organization.
     * @param permissionInheritance The permission inheritance.
     */
    @JsProperty("permission_inheritance")
    void setPermissionInheritance(String permissionInheritance);

    /**
     * Sets the sportstypes of the organization.
     * @param sportstypes The sportstypes.
     */
    @JsProperty("sportstypes")
    void setSportstypes(String[] sportstypes);

    /**
     * Sets the players of the organization.
     * @param players The players.
     */
    @JsProperty("players")
    void setPlayers(IPlayer[] players);

    /**
     * Sets the teams of the organization.
     * @param teams The teams.
     */
    @JsProperty("teams")
    void setTeams(ITeam[] teams);

    /**
     * Sets the game defaults of the organization.
     * @param gameDefaults The game defaults.
     */
    @JsProperty("game_defaults")
    void setGameDefaults(IGameDefaults gameDefaults);

    /**
     * Sets the tournaments of the organization.
     * @param tournaments The tournaments.
     */
    @JsProperty("tournaments")
    void setTournaments(ITournament[] tournaments);

    /**
     * Sets the marketplaceInfo of the organization.
     * @param marketplaceInfo The marketplace information.
     */
    @JsProperty("marketplace_info")
    void setMarketplaceInfo(IOrganizationMarketplaceInfo marketplaceInfo);

    /**
     * Set the pricings of the organization.
     * @param pricings The pricings.
     */
    @JsProperty("pricings")
    void setPricings(IPricing[] pricings);

    /**
     * The whole array is written under "editor_roles", replacing the previous roles. This
     * interface offers no per-role add or remove.
     */
    @JsProperty("editor_roles")
    void setEditorRoles(IEditorRole[] roles);

    /**
     * Sets the abilities of the organization.
     * @param abilities The abilites.
     */
    @JsProperty("abilities")
    void setAbilities(IOrganizationAbilities abilities);
}
