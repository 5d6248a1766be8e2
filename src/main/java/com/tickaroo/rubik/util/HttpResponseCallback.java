/*
 * Gets the finished request's HttpResponse; check its status before using the entity.
 */
package com.tickaroo.rubik.util;

public interface HttpResponseCallback<T> {

    void onRequestComplete(HttpResponse<T> response);
}
