/*
 * A row with a title, an IOwner and an array of profile header meta infos.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IOwnerMetaRow extends IAbstractRow, IModel {

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("owner")
  IOwner getOwner();

  @JsProperty("owner")
  void setOwner(IOwner owner);

  /**
   * meta_infos uses the same IProfileHeaderMetaInfo type as IProfileRow, so the same objects fit
   * in either.
   */
  @JsProperty("meta_infos")
  IProfileHeaderMetaInfo[] getMetaInfos();

  @JsProperty("meta_infos")
  void setMetaInfos(IProfileHeaderMetaInfo[] metaInfos);
}
