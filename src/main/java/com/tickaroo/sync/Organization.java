/*
 * Data model for an organization: abilities, parent ID, marketplace info, game defaults, teams,
 * tournaments, players, editor roles, sport types, pricings, names and image. Each getter and
 * setter goes through the NativeObject helpers. Single values are stored as given, with a cast to
 * the concrete class. Arrays are shallow-copied on every get and set, so the stored array never
 * escapes. tikNativeInterface reports IOrganization and tikCPPType gives the native type name.
 */
package com.tickaroo.sync;

public class Organization
        extends WriteModel
        implements IOrganization {


    /**
     * Field names are kept in snake_case while the accessors use camelCase.
     */
    private OrganizationAbilities abilities;
    private String parent_id;
    private OrganizationMarketplaceInfo marketplace_info;
    private GameDefaults game_defaults;
    private  Team[] teams;
    private Tournament[] tournaments;
    private Player[] players;
    private EditorRole[] editor_roles;
    private String[] sportstypes;
    private String permission_inheritance;
    private String image;
    private String short_name;
    private String name;
    private Pricing[] pricings;
    private String _id;

    public IOrganizationAbilities getAbilities() {
        return convertTypeToInterface(abilities);
    }

    public void setAbilities(IOrganizationAbilities abilities) {
        // The argument must really be an OrganizationAbilities, or the cast throws
        // ClassCastException.
        this.abilities = convertInterfaceToType(abilities);
    }

    public String getParentId() {
        return convertTypeToInterface(parent_id);
    }

    public void setParentId(String parent_id) {
        this.parent_id = convertInterfaceToType(parent_id);
    }

    public IOrganizationMarketplaceInfo getMarketplaceInfo() {
        return convertTypeToInterface(marketplace_info);
    }

    public void setMarketplaceInfo(IOrganizationMarketplaceInfo marketplace_info) {
        this.marketplace_info = convertInterfaceToType(marketplace_info);
    }

    public IGameDefaults getGameDefaults() {
        return convertTypeToInterface(game_defaults);
    }

    public void setGameDefaults(IGameDefaults game_defaults) {
        this.game_defaults = convertInterfaceToType(game_defaults);
    }

    /**
     * Returns a new ITeam array on each call, or null when no teams are set.
     */
    public ITeam[] getTeams() {
        return convertTypeToInterfaceArray(teams, ITeam[].class);
    }

    public void setTeams(ITeam[] teams) {
        // Copies into a Team array; an ITeam that is not a Team throws ArrayStoreException.
        this.teams = convertInterfaceToTypeArray(teams, Team[].class);
    }

    public ITournament[] getTournaments() {
        return convertTypeToInterfaceArray(tournaments, ITournament[].class);
    }

    public void setTournaments(ITournament[] tournaments) {
        this.tournaments = convertInterfaceToTypeArray(tournaments, Tournament[].class);
    }

    public IPlayer[] getPlayers() {
        return convertTypeToInterfaceArray(players, IPlayer[].class);
    }

    public void setPlayers(IPlayer[] players) {
        this.players = convertInterfaceToTypeArray(players, Player[].class);
    }

    public IEditorRole[] getEditorRoles() {
        return convertTypeToInterfaceArray(editor_roles, IEditorRole[].class);
    }

    public void setEditorRoles(IEditorRole[] editor_roles) {
        this.editor_roles = convertInterfaceToTypeArray(editor_roles, EditorRole[].class);
    }

    /**
     * String arrays are copied too, so editing the result leaves the stored list unchanged.
     */
    public String[] getSportstypes() {
        return convertTypeToInterfaceArray(sportstypes, String[].class);
    }

    public void setSportstypes(String[] sportstypes) {
        this.sportstypes = convertInterfaceToTypeArray(sportstypes, String[].class);
    }

    public String getPermissionInheritance() {
        return convertTypeToInterface(permission_inheritance);
    }

    public void setPermissionInheritance(String permission_inheritance) {
        this.permission_inheritance = convertInterfaceToType(permission_inheritance);
    }

    public String getImage() {
        return convertTypeToInterface(image);
    }

    public void setImage(String image) {
        this.image = convertInterfaceToType(image);
    }

    public String getShortName() {
        return convertTypeToInterface(short_name);
    }

    public void setShortName(String short_name) {
        this.short_name = convertInterfaceToType(short_name);
    }

    public String getName() {
        return convertTypeToInterface(name);
    }

    public void setName(String name) {
        this.name = convertInterfaceToType(name);
    }

    public IPricing[] getPricings() {
        return convertTypeToInterfaceArray(pricings, IPricing[].class);
    }

    public void setPricings(IPricing[] pricings) {
        this.pricings = convertInterfaceToTypeArray(pricings, Pricing[].class);
    }

    /**
     * Overrides the inherited ID accessors to store the ID in this class's own field.
     */
    @Override
    public String get_id() {
        return convertTypeToInterface(_id);
    }

    @Override
    public void set_id(String _id) {
        this._id = convertInterfaceToType(_id);
    }

    /**
     * Reports the interface this model implements rather than the base INativeObject.
     */
    @Override
    public Class tikNativeInterface() {
        return IOrganization.class;
    }

    /**
     * Native type name string for this model.
     */
    private String tikCPPType() {
        return "Tik::Model::Organization";
    }
}
