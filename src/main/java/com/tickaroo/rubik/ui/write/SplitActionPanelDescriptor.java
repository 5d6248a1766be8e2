/*
 * Carries the headlines and action lists of a two-sided panel to createSplitActionPanel and
 * ISplitActionPanel.updateDescriptor; the constructor is exported to JavaScript.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikMenuAction;

/**
 * An action panel split between the home team (left) and the away team (right), plus the actions
 * of its overlay menu.
 */
@JsType
public class SplitActionPanelDescriptor {

	private final String leftHeadline;
	private final String rightHeadline;
	/**
	 * The constructor neither checks nor copies, so any of these arrays may be null and they are
	 * shared with the caller.
	 */
	private final IRubikMenuAction[] leftActions;
	private final IRubikMenuAction[] rightActions;
	private final IRubikMenuAction[] overlayActions;

	/**
	 * Order is left headline, right headline, left actions, right actions, overlay actions;
	 * swapping two of them still compiles but mislabels the sides.
	 */
	@JsExport
	public SplitActionPanelDescriptor(String leftHeadline, String rightHeadline, IRubikMenuAction[] leftActions, IRubikMenuAction[] rightActions, IRubikMenuAction[] overlayActions) {
		this.leftHeadline = leftHeadline;
		this.rightHeadline = rightHeadline;
		this.leftActions = leftActions;
		this.rightActions = rightActions;
		this.overlayActions = overlayActions;
	}

	public String getLeftHeadline() {
		return leftHeadline;
	}

	public String getRightHeadline() {
		return rightHeadline;
	}

	public IRubikMenuAction[] getLeftActions() {
		return leftActions;
	}

	public IRubikMenuAction[] getRightActions() {
		return rightActions;
	}

	public IRubikMenuAction[] getOverlayActions() {
		return overlayActions;
	}
}
