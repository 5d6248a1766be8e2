package com.tickaroo.rubik.ui;

import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;

/**
 * Handles the result of a submitted form and reports to the callback.
 */
public interface SubmitHandler<R> {

	void handle(R result, ISubmitCallback callback);
}
