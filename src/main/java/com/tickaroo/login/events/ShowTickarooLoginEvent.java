package com.tickaroo.login.events;

/**
 * Posted on the EventBus to make TikLoginActivity show the matching login screen.
 */
public class ShowTickarooLoginEvent {
}
