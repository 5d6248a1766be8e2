/*
 * A player resource with names, synonyms, a number, an external id, a country, and ids linking it
 * to a team and an owner. Each getter and setter pair maps one JSON key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;
import java.lang.String;

@JsType
public interface IPlayer extends IAbstractResource, IModel {

  @JsProperty("name")
  String getName();

  @JsProperty("name")
  void setName(String name);

  @JsProperty("short_name")
  String getShortName();

  @JsProperty("short_name")
  void setShortName(String shortName);

  /**
   * synonyms is a string array that the setter replaces as a whole.
   */
  @JsProperty("synonyms")
  String[] getSynonyms();

  @JsProperty("synonyms")
  void setSynonyms(String[] synonyms);

  /**
   * number is a String, so values with a leading zero are kept as written.
   */
  @JsProperty("number")
  String getNumber();

  @JsProperty("number")
  void setNumber(String number);

  @JsProperty("ext_id")
  String getExtId();

  @JsProperty("ext_id")
  void setExtId(String extId);

  @JsProperty("country")
  String getCountry();

  @JsProperty("country")
  void setCountry(String country);

  /**
   * team_id and owner_id hold ids as strings, not objects, and resolving them is left to the
   * caller.
   */
  @JsProperty("team_id")
  String getTeamId();

  @JsProperty("team_id")
  void setTeamId(String teamId);

  @JsProperty("owner_id")
  String getOwnerId();

  @JsProperty("owner_id")
  void setOwnerId(String ownerId);
}
