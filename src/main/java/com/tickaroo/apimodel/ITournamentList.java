/*
 * Describes a list of tournaments visible to JavaScript, adding links and an ITournament array to
 * the IAbstractResourceList contract, each bound to its key through @JsProperty.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITournamentList extends 
	IAbstractResourceList,
	IModel {

	@JsProperty("links")
	public ILinks getLinks() ;

	@JsProperty("links")
	public void setLinks(ILinks links);

	@JsProperty("items")
	public ITournament[] getItems() ;

	@JsProperty("items")
	public void setItems(ITournament[] items);

}
