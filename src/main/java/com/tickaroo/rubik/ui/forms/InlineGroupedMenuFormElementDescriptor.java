/*
 * Holds the entries of a grouped inline menu for a presenter to render. Each entry carries its own
 * action, its sub actions and which sub action is selected, and the descriptor adds which entry is
 * selected overall.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikMenuAction;

import java.util.Arrays;
import java.util.List;

/**
 * A menu of entries, each an action with optional sub actions, one entry selected.
 */
@JsType
public class InlineGroupedMenuFormElementDescriptor {

	/**
	 * One top-level entry; selectedSubIndex is meant to point into subActions and is stored
	 * without a range check.
	 */
	public static class GroupedMenuEntry {

		private final IRubikMenuAction action;
		private final IRubikMenuAction[] subActions;
		private final int selectedSubIndex;

		public GroupedMenuEntry(IRubikMenuAction action, IRubikMenuAction[] subActions, int selectedSubIndex) {
			this.action = action;
			this.subActions = subActions;
			this.selectedSubIndex = selectedSubIndex;
		}

		public IRubikMenuAction getAction() {
			return action;
		}

		public IRubikMenuAction[] getSubActions() {
			return subActions;
		}

		public int getSelectedSubIndex() {
			return selectedSubIndex;
		}
	}

	private final List<GroupedMenuEntry> menuEntries;
	/**
	 * Position in menuEntries of the selected entry, stored without a range check.
	 */
	private final int selectedIndex;

	@JsExport
	public InlineGroupedMenuFormElementDescriptor(GroupedMenuEntry[] menuEntries, int selectedIndex) {
		// Arrays.asList wraps the array without copying, so the list has a fixed size, writes to
		// the array show through it, and a null array throws NullPointerException.
		this.menuEntries = Arrays.asList(menuEntries);
		this.selectedIndex = selectedIndex;
	}

	public List<GroupedMenuEntry> getMenuEntries() {
		return menuEntries;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}
}
