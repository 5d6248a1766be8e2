/*
 * Narrows IAbstractResourceList to a list visible to JavaScript whose items property holds IUser
 * objects.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IUserList extends 
	IAbstractResourceList,
	IModel {

	@JsProperty("items")
	public IUser[] getItems() ;

	@JsProperty("items")
	public void setItems(IUser[] items);

}
