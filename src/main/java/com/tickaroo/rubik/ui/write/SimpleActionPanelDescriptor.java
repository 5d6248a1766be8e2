/*
 * Carries both action lists to createSimpleActionPanel and ISimpleActionPanel.updateDescriptor;
 * the constructor is exported so JavaScript can build one.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikMenuAction;

/**
 * A panel of event actions, plus the actions of its overlay menu.
 */
@JsType
public class SimpleActionPanelDescriptor {

	/**
	 * Arrays are kept by reference, so later edits by the caller show through the getters.
	 */
	private final IRubikMenuAction[] actions;
	private final IRubikMenuAction[] overlayActions;

	@JsExport
	public SimpleActionPanelDescriptor(IRubikMenuAction[] actions, IRubikMenuAction[] overlayActions) {
		this.actions = actions;
		this.overlayActions = overlayActions;
	}

	public IRubikMenuAction[] getActions() {
		return actions;
	}

	public IRubikMenuAction[] getOverlayActions() {
		return overlayActions;
	}
}
