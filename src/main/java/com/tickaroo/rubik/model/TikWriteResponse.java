package com.tickaroo.rubik.model;

import com.tickaroo.rubik.util.HttpResponse;

/**
 * Holds the HTTP status and the write model exactly as passed in.
 */
public class TikWriteResponse<T> implements HttpResponse<T> {

  private final int status;

  private final T entity;

  public TikWriteResponse(int status, T entity) {
    this.status = status;
    this.entity = entity;
  }

  @Override public int getStatus() {
    return status;
  }

  @Override public T getEntity() {
    return entity;
  }
}
