/*
 * A team-scoped reference that names an article by article_id; the team comes from ITeamScope's
 * scope_team_id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamArticleRef extends IAbstractRef, ITeamScope, IModel {

  @JsProperty("article_id")
  String getArticleId();

  @JsProperty("article_id")
  void setArticleId(String articleId);
}
