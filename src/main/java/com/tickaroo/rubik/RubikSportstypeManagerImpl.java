/*
 * Builds per-permission views of sportstype groups from an array of groups and three sportstype
 * lists: readable, writable and creatable. Each group is narrowed with getFilteredGroup, and a
 * group is dropped when that returns null. The sportstype lists are then rebuilt from the narrowed
 * groups and deduplicated. Lookups search the unfiltered group array or the union of the three
 * sportstype lists. filterByOrganization narrows everything again by sportstype ids and returns a
 * new manager; it reassigns none of this instance's final fields.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IOrganization;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@JsType
public class RubikSportstypeManagerImpl implements IRubikSportstypeManager {

	/**
	 * These are public mutable flags read by the feature methods. A manager returned by
	 * filterByOrganization starts from these initial values, not from this instance's current
	 * ones.
	 */
	public boolean hasMoreScreenTitlesVar = false;
	public boolean featureInstantVideoVar = true;
	public boolean lineupV2Var = true;

	/**
	 * Kept unfiltered, so findSportstypeGroup can return a group that is absent from every
	 * readable, writable or creatable list.
	 */
	private final IRubikSportstypeGroup[] allGroups;
	private final List<IRubikSportstypeGroup> readableGroups;
	private final List<IRubikSportstypeGroup> writableGroups;
	private final List<IRubikSportstypeGroup> creatableGroups;
	private final List<String> readableGroupIds;

	private final List<IRubikSportstype> readableSporstypes;
	private final List<IRubikSportstype> writableSporstypes;
	private final List<IRubikSportstype> creatableSporstypes;
	/**
	 * Holds the deduplicated union of the three permission lists. findSportstype and
	 * getAllSportstypeIds search it.
	 */
	private final List<IRubikSportstype> allSportstypes;

	/**
	 * filterByOrganization uses this filter when the organization is null and passes it on to the
	 * new manager.
	 */
	private final String[] defaultSportstypeFilter;

	/**
	 * Groups must be narrowed before sportstypes are collected. The sportstype fields come from
	 * the narrowed groups, not from the lists passed in, so an input sportstype that no narrowed
	 * group contains is absent from every result.
	 */
	@JsExport
	private RubikSportstypeManagerImpl(final IRubikSportstypeGroup[] allGroups, final List<IRubikSportstype> readable, final List<IRubikSportstype> writable, final List<IRubikSportstype> creatable, String[] defaultSportstypeFilter) {
		this.allGroups = allGroups;

		final List<IRubikSportstypeGroup> allGroupsList = Arrays.asList(allGroups);
		this.readableGroups = filterGroups(allGroupsList, readable);
		this.writableGroups = filterGroups(allGroupsList, writable);
		this.creatableGroups = filterGroups(allGroupsList, creatable);
		this.readableGroupIds = collectIds(readableGroups);

		this.readableSporstypes = collectSportstypes(readableGroups);
		this.writableSporstypes = collectSportstypes(writableGroups);
		this.creatableSporstypes = collectSportstypes(creatableGroups);
		this.allSportstypes = collectSportstypes(readableGroups, writableGroups, creatableGroups);
		this.defaultSportstypeFilter = defaultSportstypeFilter;
	}

	/**
	 * Arrays.asList wraps each array as a fixed-size list backed by it; a null array fails here.
	 */
	RubikSportstypeManagerImpl(IRubikSportstypeGroup[] allGroups, final IRubikSportstype[] readable, final IRubikSportstype[] writable, final IRubikSportstype[] creatable, String[] defaultSportstypeFilter) {
		this(allGroups, Arrays.asList(readable), Arrays.asList(writable), Arrays.asList(creatable), defaultSportstypeFilter);
	}

	/**
	 * Keeps the order of allGroups. For example, if A narrows to A' and B narrows to null, the
	 * result is [A'].
	 */
	private static List<IRubikSportstypeGroup> filterGroups(final List<IRubikSportstypeGroup> allGroups, final List<IRubikSportstype> sportstypes) {
		final List<IRubikSportstypeGroup> filteredGroups = new ArrayList<>();

		for (final IRubikSportstypeGroup group : allGroups) {
			final IRubikSportstypeGroup filteredGroup = group.getFilteredGroup(sportstypes);
			if (filteredGroup != null) {
				filteredGroups.add(filteredGroup);
			}
		}

		return filteredGroups;
	}

	/**
	 * Works like the list-based overload but matches by sportstype id strings; only
	 * filterByOrganization calls it.
	 */
	private static List<IRubikSportstypeGroup> filterGroups(final List<IRubikSportstypeGroup> allGroups, final String[] sportstypesIds) {
		final List<IRubikSportstypeGroup> filteredGroups = new ArrayList<>();

		for (final IRubikSportstypeGroup group : allGroups) {
			final IRubikSportstypeGroup filteredGroup = group.getFilteredGroupBySportstypeIds(sportstypesIds);
			if (filteredGroup != null) {
				filteredGroups.add(filteredGroup);
			}
		}

		return filteredGroups;
	}

	private static List<String> collectIds(final List<? extends IIdentifiable> groups) {
		final List<String> ids = new ArrayList<>(groups.size());

		for (final IIdentifiable group : groups) {
			ids.add(group.getId());
		}

		return ids;
	}

	/**
	 * The HashSet drops sportstypes found in several groups or lists, using their equals and
	 * hashCode. The returned order follows hash iteration, not group order.
	 */
	@SuppressWarnings("unchecked")
	@SafeVarargs
	private static final List<IRubikSportstype> collectSportstypes(final List<IRubikSportstypeGroup>... groupLists) {
		final Set<IRubikSportstype> sportstypes = new HashSet<>();

		for (final List<IRubikSportstypeGroup> groupList : groupLists) {
			for (final IRubikSportstypeGroup group : groupList) {
				sportstypes.addAll(group.getSportstypes());
			}
		}

		return new ArrayList<>(sportstypes);
	}

	/**
	 * Linear search in which the first match wins; it returns null when nothing matches. An
	 * element whose getId() is null throws NullPointerException.
	 */
	private static final <T extends IIdentifiable> T find(final List<T> objects, final String id) {
		for (T o : objects) {
			if (o.getId().equals(id)) {
				return o;
			}
		}

		return null;
	}

	private static final <T extends IIdentifiable> T find(final T[] objects, final String id) {
		for (T o : objects) {
			if (o.getId().equals(id)) {
				return o;
			}
		}

		return null;
	}

	@Override
	public List<IRubikSportstype> getReadableSportstypes() {
		return readableSporstypes;
	}

	@Override
	public List<IRubikSportstype> getWritableSportstypes() {
		return writableSporstypes;
	}

	@Override
	public List<IRubikSportstype> getCreatableSportstypes() {
		return creatableSporstypes;
	}

	@Override
	public List<IRubikSportstypeGroup> getReadableSportstypeGroups() {
		return readableGroups;
	}

	@Override
	public List<IRubikSportstypeGroup> getWritableSportstypeGroups() {
		return writableGroups;
	}

	@Override
	public List<IRubikSportstypeGroup> getCreatableSportstypeGroups() {
		return creatableGroups;
	}

	@Override
	public List<String> getReadableSportstypeGroupIds() {
		return readableGroupIds;
	}

	/**
	 * A new id list is built on each call, unlike getReadableSportstypeGroupIds, which returns the
	 * list cached at construction.
	 */
	@Override
	public List<String> getReadableSportstypeIds() {
		return collectIds(readableSporstypes);
	}

	@Override
	public List<String> getWritableSportstypeIds() {
		return collectIds(writableSporstypes);
	}

	@Override
	public List<String> getAllSportstypeIds() {
		return collectIds(allSportstypes);
	}

	/**
	 * Searches all groups, not only readable ones, and turns a miss into an exception instead of
	 * returning null.
	 */
	@Override
	public IRubikSportstypeGroup findSportstypeGroup(final String id) throws UnknownSportstypeException {
		final IRubikSportstypeGroup group = find(allGroups, id);
		if (group == null) {
			throw new UnknownSportstypeException("Unknwon sportstype group " + id);
		}
		return group;
	}


	@Override
	public IRubikSportstype findSportstype(final String id) throws UnknownSportstypeException {
		final IRubikSportstype sportstype = find(allSportstypes, id);
		if (sportstype == null) {
			throw new UnknownSportstypeException("Unknwon sportstype " + id);
		}
		return sportstype;
	}

	@Override
	public IRubikSportstypeManager filterByOrganization(final IOrganization organization) {
		String[] filter = defaultSportstypeFilter;
		if (organization != null) {
			filter = organization.getSportstypes();
		}

		final List<IRubikSportstypeGroup> allGroupsFiltered = filterGroups(Arrays.asList(allGroups), filter);

		return new RubikSportstypeManagerImpl(
			allGroupsFiltered.toArray(new IRubikSportstypeGroup[allGroupsFiltered.size()]),
			collectSportstypes(filterGroups(readableGroups, filter)),
			collectSportstypes(filterGroups(writableGroups, filter)),
			collectSportstypes(filterGroups(creatableGroups, filter)),
			filter);
	}

	/**
	 * Always returns true, unaffected by the public flags.
	 */
	@Override
	public boolean featureScheduledPublish() {
		return true;
	}

	@Override
	public boolean featureInstantVideo() {
		return featureInstantVideoVar;
	}

	@Override
	public boolean hasMoreScreenTitles() {
		return hasMoreScreenTitlesVar;
	}

	@Override
	public boolean featureMilestones() {
		return true;
	}

	@Override
	public boolean lineupV2() {
		return lineupV2Var;
	}
}
