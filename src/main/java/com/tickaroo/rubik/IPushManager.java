package com.tickaroo.rubik;

/**
 * Push subscriptions of the app, by topic; the handlers receive whether the change succeeded.
 */
public interface IPushManager {

	boolean isPushEnabled();

	boolean isSubscribed(String topic);

	void subscribe(String topic, Handler<Boolean> handler);

	void unSubscribe(String topic, Handler<Boolean> handler);
}
