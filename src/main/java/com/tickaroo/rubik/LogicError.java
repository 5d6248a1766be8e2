package com.tickaroo.rubik;

/**
 * Thrown when an action breaks a rule of the game, such as scoring a point on a finished set.
 */
public class LogicError extends RuntimeException {

	public LogicError(String message) {
		super(message);
	}

	public static void isTrue(boolean condition, String message) throws LogicError {
		if (!condition) {
			throw new LogicError(message);
		}
	}

	public static void notNull(Object object, String message) throws LogicError {
		isTrue(object != null, message);
	}
}
