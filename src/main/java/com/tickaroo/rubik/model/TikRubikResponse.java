/*
 * Holds an HTTP status code together with an API object and exposes them as status and entity
 * through HttpResponse. No setters are present.
 */
package com.tickaroo.rubik.model;

import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.rubik.util.HttpResponse;

public class TikRubikResponse<T extends IApiObject> implements HttpResponse<T> {

  private int status;

  private T apiObject;

  public TikRubikResponse(int status, T apiObject) {
    this.status = status;
    this.apiObject = apiObject;
  }

  @Override public int getStatus() {
    return status;
  }

  @Override public T getEntity() {
    return apiObject;
  }
}
