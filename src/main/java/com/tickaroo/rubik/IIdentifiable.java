package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;

/**
 * Something listed by id with a localized title and an icon, such as a sportstype or a group.
 */
@JsType
public interface IIdentifiable {

	public String getId();

	public String getTitle(IRubikEnvironment environment);

	public String getIcon();
}
