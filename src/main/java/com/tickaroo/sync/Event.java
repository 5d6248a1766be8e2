/*
 * Models one event: ids for a followup event and a source event, a sort key, a headline, an int
 * publish_at, a sticky flag, media, a game state snapshot, a highlight, a reference to a write
 * model and an event info object. Each accessor converts between the concrete class stored here
 * and the I-interface that callers use. It does so through the inherited convertTypeToInterface
 * and convertInterfaceToType helpers or their array variants. The class extends BasicModel.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.eventinfo.BasicEventInfo;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class Event extends BasicModel implements IEvent {

	private String followup_event_id;
	private String source_event_id;
	private String sort;
	private String headline;
	private int publish_at;
	private boolean is_sticky;
	private Media[] media;
	/**
	 * Uses the same BasicGameStateInfo type that Game uses for its current state and for its state
	 * history.
	 */
	private BasicGameStateInfo state_info;
	private String highlight;
	/**
	 * Declared as WriteModel, so any WriteModel subclass, Comment for example, can be stored here.
	 * setReference casts the converted value to WriteModel and throws ClassCastException if the
	 * value is not one.
	 */
	private WriteModel reference;
	private BasicEventInfo event_info;
	public Event() {
	}
	public String getFollowupEventId(){ return (String) (convertTypeToInterface(followup_event_id)); }
	public void setFollowupEventId(String followup_event_id){ this.followup_event_id = (String) convertInterfaceToType(followup_event_id); }
	public String getSourceEventId(){ return (String) (convertTypeToInterface(source_event_id)); }
	public void setSourceEventId(String source_event_id){ this.source_event_id = (String) convertInterfaceToType(source_event_id); }
	public String getSort(){ return (String) (convertTypeToInterface(sort)); }
	public void setSort(String sort){ this.sort = (String) convertInterfaceToType(sort); }
	public String getHeadline(){ return (String) (convertTypeToInterface(headline)); }
	public void setHeadline(String headline){ this.headline = (String) convertInterfaceToType(headline); }
	public int getPublishAt(){ return (int) (convertTypeToInterface(publish_at)); }
	public void setPublishAt(int publish_at){ this.publish_at = (int) convertInterfaceToType(publish_at); }
	public boolean getIsSticky(){ return (boolean) (convertTypeToInterface(is_sticky)); }
	public void setIsSticky(boolean is_sticky){ this.is_sticky = (boolean) convertInterfaceToType(is_sticky); }
	public IMedia[] getMedia(){ return (IMedia[]) (convertTypeToInterfaceArray(media, IMedia[].class)); }
	public void setMedia(IMedia[] media){ this.media = (Media[]) convertInterfaceToTypeArray(media, Media[].class); }
	public IBasicGameStateInfo getStateInfo(){ return (IBasicGameStateInfo) (convertTypeToInterface(state_info)); }
	public void setStateInfo(IBasicGameStateInfo state_info){ this.state_info = (BasicGameStateInfo) convertInterfaceToType(state_info); }
	public String getHighlight(){ return (String) (convertTypeToInterface(highlight)); }
	public void setHighlight(String highlight){ this.highlight = (String) convertInterfaceToType(highlight); }
	public IWriteModel getReference(){ return (IWriteModel) (convertTypeToInterface(reference)); }
	public void setReference(IWriteModel reference){ this.reference = (WriteModel) convertInterfaceToType(reference); }
	public IBasicEventInfo getEventInfo(){ return (IBasicEventInfo) (convertTypeToInterface(event_info)); }
	public void setEventInfo(IBasicEventInfo event_info){ this.event_info = (BasicEventInfo) convertInterfaceToType(event_info); }
	public Class tikNativeInterface() { return IEvent.class; }
	private String tikCPPType() { return "Tik::Model::Event"; }

}
