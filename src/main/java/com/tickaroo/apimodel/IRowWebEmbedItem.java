/*
 * A referable row item that adds a single oembed property, which holds an IOEmbed object.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRowWebEmbedItem extends IAbstractRowItem, IReferable, IModel {

  @JsProperty("oembed")
  IOEmbed getOembed();

  @JsProperty("oembed")
  void setOembed(IOEmbed oembed);
}
