/*
 * Gathers everything about one game. This covers int counters for sync state and spectators, and
 * arrays of upstreams, editors, permissions, matches, events, tags and past state infos. It also
 * covers single archive, owner, marketplace, state, lineup, score, meta and options objects, plus
 * an organization id and a sportstype string. Each field has a getter that returns the interface
 * type and a setter that takes it. Both go through the inherited convertTypeToInterface and
 * convertInterfaceToType helpers, or through their array variants given the target array class,
 * and cast the result to the declared type. The Basic* and Abstract* classes from the sibling
 * packages are stored here, while callers see the IBasic* and IAbstract* interfaces.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.gamemetainfo.BasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.lineupinfo.BasicLineupInfo;
import com.tickaroo.sync.lineupinfo.IBasicLineupInfo;
import com.tickaroo.sync.marketplaceinfo.BasicMarketplaceInfo;
import com.tickaroo.sync.marketplaceinfo.IBasicMarketplaceInfo;
import com.tickaroo.sync.options.BasicGameOptions;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.scoreinfo.BasicScoreInfo;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;
import com.tickaroo.sync.upstream.AbstractUpstream;
import com.tickaroo.sync.upstream.IAbstractUpstream;

public class Game extends BasicModel implements IGame {

	private int sync_state;
	private int spectator_count;
	/**
	 * Stored as AbstractUpstream, so the array can hold any subclass of it. The setter passes
	 * AbstractUpstream[].class so that the converted array matches this field's type.
	 */
	private AbstractUpstream[] upstreams;
	private Editor[] editors;
	private Permission[] permissions;
	private Match[] matches;
	/**
	 * Uses the same Event class as above, so each element carries its own media, state info,
	 * reference and event info.
	 */
	private Event[] events;
	private Archive archive;
	private Owner owner;
	/**
	 * Kept apart from state_info, and neither setter touches the other field, so setting a state
	 * info does not change this flag.
	 */
	private boolean state_info_set;
	/**
	 * Shares the BasicGameStateInfo type with state_info. setStateInfo adds no entry here, so the
	 * array only changes through setStateHistory.
	 */
	private BasicGameStateInfo[] state_history;
	private BasicMarketplaceInfo marketplace_info;
	private BasicGameStateInfo state_info;
	private BasicLineupInfo lineup_info;
	private BasicScoreInfo score_info;
	private Tag[] tags;
	private BasicGameMetaInfo meta_info;
	private String organization_id;
	private BasicGameOptions options;
	private String sportstype;
	public Game() {
	}
	/**
	 * The int setters accept any value, including zero and negative numbers, without checks. Until
	 * a setter runs, the fields hold Java's default of 0.
	 */
	public int getSyncState(){ return (int) (convertTypeToInterface(sync_state)); }
	public void setSyncState(int sync_state){ this.sync_state = (int) convertInterfaceToType(sync_state); }
	public int getSpectatorCount(){ return (int) (convertTypeToInterface(spectator_count)); }
	public void setSpectatorCount(int spectator_count){ this.spectator_count = (int) convertInterfaceToType(spectator_count); }
	public IAbstractUpstream[] getUpstreams(){ return (IAbstractUpstream[]) (convertTypeToInterfaceArray(upstreams, IAbstractUpstream[].class)); }
	public void setUpstreams(IAbstractUpstream[] upstreams){ this.upstreams = (AbstractUpstream[]) convertInterfaceToTypeArray(upstreams, AbstractUpstream[].class); }
	public IEditor[] getEditors(){ return (IEditor[]) (convertTypeToInterfaceArray(editors, IEditor[].class)); }
	public void setEditors(IEditor[] editors){ this.editors = (Editor[]) convertInterfaceToTypeArray(editors, Editor[].class); }
	public IPermission[] getPermissions(){ return (IPermission[]) (convertTypeToInterfaceArray(permissions, IPermission[].class)); }
	public void setPermissions(IPermission[] permissions){ this.permissions = (Permission[]) convertInterfaceToTypeArray(permissions, Permission[].class); }
	public IMatch[] getMatches(){ return (IMatch[]) (convertTypeToInterfaceArray(matches, IMatch[].class)); }
	public void setMatches(IMatch[] matches){ this.matches = (Match[]) convertInterfaceToTypeArray(matches, Match[].class); }
	public IEvent[] getEvents(){ return (IEvent[]) (convertTypeToInterfaceArray(events, IEvent[].class)); }
	public void setEvents(IEvent[] events){ this.events = (Event[]) convertInterfaceToTypeArray(events, Event[].class); }
	public IArchive getArchive(){ return (IArchive) (convertTypeToInterface(archive)); }
	public void setArchive(IArchive archive){ this.archive = (Archive) convertInterfaceToType(archive); }
	public IOwner getOwner(){ return (IOwner) (convertTypeToInterface(owner)); }
	public void setOwner(IOwner owner){ this.owner = (Owner) convertInterfaceToType(owner); }
	public boolean getStateInfoSet(){ return (boolean) (convertTypeToInterface(state_info_set)); }
	public void setStateInfoSet(boolean state_info_set){ this.state_info_set = (boolean) convertInterfaceToType(state_info_set); }
	public IBasicGameStateInfo[] getStateHistory(){ return (IBasicGameStateInfo[]) (convertTypeToInterfaceArray(state_history, IBasicGameStateInfo[].class)); }
	public void setStateHistory(IBasicGameStateInfo[] state_history){ this.state_history = (BasicGameStateInfo[]) convertInterfaceToTypeArray(state_history, BasicGameStateInfo[].class); }
	public IBasicMarketplaceInfo getMarketplaceInfo(){ return (IBasicMarketplaceInfo) (convertTypeToInterface(marketplace_info)); }
	public void setMarketplaceInfo(IBasicMarketplaceInfo marketplace_info){ this.marketplace_info = (BasicMarketplaceInfo) convertInterfaceToType(marketplace_info); }
	public IBasicGameStateInfo getStateInfo(){ return (IBasicGameStateInfo) (convertTypeToInterface(state_info)); }
	public void setStateInfo(IBasicGameStateInfo state_info){ this.state_info = (BasicGameStateInfo) convertInterfaceToType(state_info); }
	public IBasicLineupInfo getLineupInfo(){ return (IBasicLineupInfo) (convertTypeToInterface(lineup_info)); }
	public void setLineupInfo(IBasicLineupInfo lineup_info){ this.lineup_info = (BasicLineupInfo) convertInterfaceToType(lineup_info); }
	public IBasicScoreInfo getScoreInfo(){ return (IBasicScoreInfo) (convertTypeToInterface(score_info)); }
	public void setScoreInfo(IBasicScoreInfo score_info){ this.score_info = (BasicScoreInfo) convertInterfaceToType(score_info); }
	public ITag[] getTags(){ return (ITag[]) (convertTypeToInterfaceArray(tags, ITag[].class)); }
	public void setTags(ITag[] tags){ this.tags = (Tag[]) convertInterfaceToTypeArray(tags, Tag[].class); }
	public IBasicGameMetaInfo getMetaInfo(){ return (IBasicGameMetaInfo) (convertTypeToInterface(meta_info)); }
	public void setMetaInfo(IBasicGameMetaInfo meta_info){ this.meta_info = (BasicGameMetaInfo) convertInterfaceToType(meta_info); }
	public String getOrganizationId(){ return (String) (convertTypeToInterface(organization_id)); }
	public void setOrganizationId(String organization_id){ this.organization_id = (String) convertInterfaceToType(organization_id); }
	public IBasicGameOptions getOptions(){ return (IBasicGameOptions) (convertTypeToInterface(options)); }
	public void setOptions(IBasicGameOptions options){ this.options = (BasicGameOptions) convertInterfaceToType(options); }
	public String getSportstype(){ return (String) (convertTypeToInterface(sportstype)); }
	public void setSportstype(String sportstype){ this.sportstype = (String) convertInterfaceToType(sportstype); }
	/**
	 * Reports IGame.class, the interface this model implements.
	 */
	public Class tikNativeInterface() { return IGame.class; }
	/**
	 * Gives the C++-style qualified name Tik::Model::Game for this class, and every model in this
	 * package pairs such a name with its tikNativeInterface.
	 */
	private String tikCPPType() { return "Tik::Model::Game"; }

}
