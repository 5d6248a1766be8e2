package com.tickaroo.rubik.ui.amateur.write.internal;

/**
 * Receives an object loaded from the server, or the error message.
 */
public interface ObjectListener<T> {

	void onObjectLoad(T object);

	void onError(String message);
}
