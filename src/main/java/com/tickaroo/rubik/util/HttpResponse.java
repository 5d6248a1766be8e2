package com.tickaroo.rubik.util;

/**
 * Status and entity of a finished request; status 0 and a null entity when it failed.
 */
public interface HttpResponse<T> {

    int getStatus();

    T getEntity();
}
