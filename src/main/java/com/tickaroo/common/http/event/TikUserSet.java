package com.tickaroo.common.http.event;

/**
 * Posted on the EventBus once the engine has switched to the user of a login or logout.
 */
public class TikUserSet {
}
