/*
 * Adds nothing to IDefaultProfileHeader and exists as a separate exported type.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamProfileHeader extends IDefaultProfileHeader, IModel {
}
