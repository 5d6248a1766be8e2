/*
 * Resource list holding an array of teams under "items" and a links object under "links", both
 * bound to JavaScript through GWT properties.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITeamList extends com.tickaroo.apimodel.IAbstractResourceList, com.tickaroo.sharedmodel.IModel {

  /*
   Array of teams
   */
  @JsProperty("items")
  com.tickaroo.apimodel.ITeam[] getItems();

  @JsProperty("items")
  void setItems(com.tickaroo.apimodel.ITeam[] items);

  @JsProperty("links")
  com.tickaroo.apimodel.ILinks getLinks();

  @JsProperty("links")
  void setLinks(com.tickaroo.apimodel.ILinks links);
}
