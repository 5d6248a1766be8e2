package com.tickaroo.rubik;

import com.tickaroo.sync.Error;
import com.tickaroo.sync.NativeException;

/**
 * Lets the app track what the engine reports.
 */
public interface ITikRubikCallback {

	void trackException(NativeException exception);

	void trackTiming(String category, String name, String label, double value);

	void trackError(Error error);
}
