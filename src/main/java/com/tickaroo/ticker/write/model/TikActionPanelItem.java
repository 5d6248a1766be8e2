/*
 * Wraps one action panel, simple or split, so it can sit as a row in screen lists that take
 * IAbstractRow. The panel is the only state kept: every other row property comes back as a fixed
 * value, and each setter leaves the item unchanged.
 */
package com.tickaroo.ticker.write.model;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.ticker.write.form.TikSimpleActionPanel;
import com.tickaroo.ticker.write.form.TikSplitActionPanel;

import java.util.Map;

public class TikActionPanelItem implements IAbstractRow {

	/**
	 * Only one of these two fields is set, depending on which constructor built the item, and the
	 * getter for the other one returns null.
	 */
	private TikSimpleActionPanel simpleActionPanel;
	private TikSplitActionPanel splitActionPanel;

	public TikActionPanelItem(TikSimpleActionPanel simpleActionPanel) {
		this.simpleActionPanel = simpleActionPanel;
	}

	public TikActionPanelItem(TikSplitActionPanel splitActionPanel) {
		this.splitActionPanel = splitActionPanel;
	}

	public TikSimpleActionPanel getSimpleActionPanel() {
		return simpleActionPanel;
	}

	public TikSplitActionPanel getSplitActionPanel() {
		return splitActionPanel;
	}

	@Override
	public IAbstractRef getRef() {
		return null;
	}

	@Override
	public void setRef(IAbstractRef ref) {

	}

	@Override
	public String get_id() {
		return "";
	}

	@Override
	public void set_id(String _id) {

	}

	@Override
	public boolean get_delete() {
		return false;
	}

	@Override
	public void set_delete(boolean _delete) {

	}

	@Override
	public String get_sort() {
		// Every instance reports this same constant sort key, whichever panel it holds.
		return "fffffffffffffffffffffffffffffffe";
	}

	@Override
	public void set_sort(String _sort) {

	}

	@Override
	public String get_group() {
		return null;
	}

	@Override
	public void set_group(String _group) {

	}

	@Override
	public int get_col() {
		return 0;
	}

	@Override
	public void set_col(int _col) {

	}

	@Override
	public String get_type() {
		return null;
	}

	@Override
	public void set_type(String _type) {

	}

	@Override
	public boolean isEqualToObject(Object other) {
		return false;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		return null;
	}

	@Override
	public <T extends IModel> T deepCopy() {
		return null;
	}
}
