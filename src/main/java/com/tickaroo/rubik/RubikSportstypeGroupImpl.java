/*
 * Holds a fixed list of sportstypes with an id, an icon and an optional parent, and derives
 * narrower groups from it. Both filter methods build a candidate list and hand it to
 * makeFilteredGroup, which returns null, a standalone group or a child of this group.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Internal implementation of a rubik sport type group
 */
@JsType
/* package */class RubikSportstypeGroupImpl implements IRubikSportstypeGroup {

	/**
	 * Parent of this groups (maybe null if there is no parent)
	 */
	private IRubikSportstypeGroup parent = null;

	private final String id;
	private final String icon;
	private List<IRubikSportstype> sportstypes;

	@JsExport
	public RubikSportstypeGroupImpl(String id, String icon, IRubikSportstypeGroup parent, IRubikSportstype[] allSportstypes) {
		this.id = id;
		this.icon = icon;
		this.parent = parent;
		// Arrays.asList wraps the caller's array, so the list is fixed-size and writes through to
		// that array.
		this.sportstypes = Arrays.asList(allSportstypes);
	}

	public RubikSportstypeGroupImpl(IRubikSportstype sportsType) {
		this(sportsType.getId(),
			sportsType.getIcon(),
			null,
			new IRubikSportstype[] { sportsType });
	}

	public RubikSportstypeGroupImpl(String id, String icon, final IRubikSportstype[] sportsTypes) {
		this(id, icon, null, sportsTypes);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getTitle(IRubikEnvironment env) {
		if (parent != null) {
			return parent.getTitle(env);
		}

		// Without a parent the title comes from the first sportstype, so a group built from an
		// empty array throws here.
		return sportstypes.get(0).getTitle(env);
	}

	@Override
	public String getIcon() {
		return icon;
	}

	@Override
	public List<IRubikSportstype> getSportstypes() {
		return this.sportstypes;
	}

	@Override
	public IRubikSportstypeGroup getFilteredGroup(List<IRubikSportstype> filter) {
		List<IRubikSportstype> filteredSportstypes = new ArrayList<IRubikSportstype>(this.sportstypes);

		// retainAll compares with equals, so filter entries must equal this group's own sportstype
		// objects.
		filteredSportstypes.retainAll(filter);

		return makeFilteredGroup(filteredSportstypes);
	}

	@Override
	public IRubikSportstypeGroup getFilteredGroupBySportstypeIds(String[] filterById) {
		List<IRubikSportstype> filteredSportstypes = new ArrayList<IRubikSportstype>();

		// Result order follows filterById, not the group, and a repeated id adds its sportstype
		// again; a null array yields null.
		if (filterById != null) {
			for (String id : filterById) {
				for (IRubikSportstype st : sportstypes) {
					if (st.getId().equals(id)) {
						filteredSportstypes.add(st);
						break;
					}
				}
			}
		}

		return makeFilteredGroup(filteredSportstypes);
	}

	private IRubikSportstypeGroup makeFilteredGroup(List<IRubikSportstype> filteredSportstypes) {
		if (filteredSportstypes.size() == 0) {
			return null;
		} else if (filteredSportstypes.size() == 1) {
			// One match becomes a standalone group under the sportstype's own id and icon.
			IRubikSportstype st = filteredSportstypes.get(0);
			return new RubikSportstypeGroupImpl(st.getId(), st.getIcon(), new IRubikSportstype[] { st });
		} else {
			// The child keeps this group's id and icon and takes this group as its parent, so
			// getTitle delegates back, e.g. to the tennis group's override.
			return new RubikSportstypeGroupImpl(id, icon, this, filteredSportstypes.toArray(new IRubikSportstype[filteredSportstypes.size()]));
		}
	}
}
