/*
 * Base for form elements that carry an id and a title; constructors without an id take one from a
 * static counter shared by all descriptors.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsType
public abstract class AbstractFormElementDescriptor {
	public static int autoFormId = 0;

	/**
	 * The counter is read and then incremented: at 0 this returns "_rubikid_element_0_search" and
	 * leaves the counter at 1.
	 */
	public static String makeNextId() {
		return "_rubikid_element_" + autoFormId++ + "_search";
	}

	private final String id;

	private final String title;

	public AbstractFormElementDescriptor() {
		this(makeNextId(), "");
	}

	public AbstractFormElementDescriptor(String title) {
		this(makeNextId(), title);
	}

	@JsExport
	public AbstractFormElementDescriptor(String id, String title) {
		this.id = id;
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
