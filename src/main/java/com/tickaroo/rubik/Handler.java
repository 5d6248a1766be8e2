package com.tickaroo.rubik;

/**
 * Receives one result of an asynchronous job.
 */
public interface Handler<T> {

	void handle(T result);
}
