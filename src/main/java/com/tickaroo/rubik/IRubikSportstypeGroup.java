/*
 * Groups sport types under an identifier and derives filtered groups, either from a list of sport
 * types or from id strings.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;

import java.util.List;

@JsType
public interface IRubikSportstypeGroup extends IIdentifiable {

	public List<IRubikSportstype> getSportstypes();

	public IRubikSportstypeGroup getFilteredGroup(List<IRubikSportstype> sportstypes);

	public IRubikSportstypeGroup getFilteredGroupBySportstypeIds(String[] sportstypeIds);

}
