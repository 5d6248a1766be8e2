package com.tickaroo.rubik.util;

/**
 * Loads data for a value, one request at a time.
 */
public interface IApiCallController<T> {

    void setValue(T value);

    void getData();
}
