package com.tickaroo.sync;

import java.util.Map;

/**
 *
 * The API Delegate class. Where to go, if anything happens in the api
 *
 */
public interface ApiDelegate  {

    /**
     * Api wraps its native callback handle in the given handler; the response goes back through
     * it.
     */
    public void getData(String url, Map<String,String> httpHeader,  HTTPResponsHandler handle);

    public void postData(String url, Map<String,String> httpHeader, byte[] postData, HTTPResponsHandler handle);

    /**
     * Api forwards errors here only when a delegate is set.
     */
    public void onError(Error result);

    public void trackException(NativeException exception);

    public void trackTiming(String category, String identifier, String description, double time);
}
