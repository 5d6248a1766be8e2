/*
 * Pairs an organization id with a permission string as an API object visible to JavaScript, each
 * stored under the snake_case key given in its @JsProperty annotation.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IUserPermission extends 
	IApiObject,
	IModel {

	@JsProperty("organization_id")
	public String getOrganizationId() ;

	@JsProperty("organization_id")
	public void setOrganizationId(String organizationId);

	@JsProperty("permission")
	public String getPermission() ;

	@JsProperty("permission")
	public void setPermission(String permission);

}
