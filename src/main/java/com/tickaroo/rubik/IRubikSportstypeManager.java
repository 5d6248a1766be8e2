/*
 * Answers feature flags and lists sport types and groups in readable, writable and creatable
 * views, plus all sport type ids. It finds a single sport type or group by id, and those lookups
 * declare UnknownSportstypeException.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IOrganization;

import java.util.List;

@JsType
public interface IRubikSportstypeManager {

	public boolean lineupV2();

	public boolean hasMoreScreenTitles();

	public boolean featureMilestones();
	
	public boolean featureInstantVideo();
	
	public boolean featureScheduledPublish();

	public List<String> getReadableSportstypeIds();

	public List<IRubikSportstypeGroup> getReadableSportstypeGroups();

	public List<String> getReadableSportstypeGroupIds();

	public List<IRubikSportstype> getReadableSportstypes();

	public List<String> getWritableSportstypeIds();

	public List<String> getAllSportstypeIds();

	public List<IRubikSportstypeGroup> getWritableSportstypeGroups();

	public List<IRubikSportstype> getWritableSportstypes();

	public List<IRubikSportstypeGroup> getCreatableSportstypeGroups();

	public List<IRubikSportstype> getCreatableSportstypes();

	public IRubikSportstype findSportstype(String sportstypeId) throws UnknownSportstypeException;

	public IRubikSportstypeGroup findSportstypeGroup(String groupId) throws UnknownSportstypeException;

	/**
	 * Returns a manager derived from the given organization, on which the same list and find calls
	 * can be made.
	 */
	public IRubikSportstypeManager filterByOrganization(IOrganization organization);

}
