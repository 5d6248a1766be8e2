package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

/**
 * All three fields are free strings. Nothing here validates the email format.
 */
@JsType
public interface IMailRef extends com.tickaroo.apimodel.IAbstractRef, com.tickaroo.sharedmodel.IModel {

  /*
   The subject of the mail
   */
  @JsProperty("subject")
  java.lang.String getSubject();

  @JsProperty("subject")
  void setSubject(java.lang.String subject);

  /*
   The content of the mail
   */
  @JsProperty("content")
  java.lang.String getContent();

  @JsProperty("content")
  void setContent(java.lang.String content);

  /*
   The default mail address
   */
  @JsProperty("email")
  java.lang.String getEmail();

  /**
   * The key "email" must match the getter's annotation.
   */
  @JsProperty("email")
  void setEmail(java.lang.String email);
}
