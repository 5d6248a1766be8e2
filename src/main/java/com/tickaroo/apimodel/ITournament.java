/*
 * Tournament resource with a name, a synonyms string array, a sportstype string and an owner_id
 * string, each exposed to JavaScript by a getter and setter pair.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITournament extends IAbstractResource, IModel {

  @JsProperty("name")
  String getName();

  @JsProperty("name")
  void setName(String name);

  @JsProperty("synonyms")
  String[] getSynonyms();

  @JsProperty("synonyms")
  void setSynonyms(String[] synonyms);

  @JsProperty("sportstype")
  String getSportstype();

  @JsProperty("sportstype")
  void setSportstype(String sportstype);

  @JsProperty("owner_id")
  String getOwnerId();

  @JsProperty("owner_id")
  void setOwnerId(String ownerId);
}
