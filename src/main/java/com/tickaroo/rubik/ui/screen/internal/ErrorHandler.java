/*
 * Turns a sync error into display text: the first sub-error's message, else the error's own
 * message, else a fixed fallback.
 */
package com.tickaroo.rubik.ui.screen.internal;

public class ErrorHandler
{

	public static String toString(com.tickaroo.sync.Error error)
	{

		if (error != null) {

			if (error.subErrors() != null && error.subErrors().size() > 0) {
				return error.subErrors().get(0).message();
			}

			return error.message();

		}

		return "Unknown Error";

	}


}
