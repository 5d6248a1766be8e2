package com.tickaroo.rubik.ui.forms;

/**
 * Where a form group is placed. The id is what the platform matches on, e.g. "small".
 */
public enum FormGroupArea {
	MainArea("main"),
	SecondaryArea("secondary"),
	AuxiliaryArea("auxiliary"),
	CollapsableArea("collapsable"),
	MergeArea("merge"),
	SmallArea("small"),
	SmallOneThirdArea("small_one_third"),
	SmallTwoThirdsArea("small_two_thirds");

	private final String id;

	FormGroupArea(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
