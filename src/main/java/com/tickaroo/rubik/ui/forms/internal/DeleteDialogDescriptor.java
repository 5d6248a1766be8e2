/*
 * Dialog settings for confirming a delete: title and message are fixed at construction, while the
 * button titles are read from the environment's locale whenever they are asked for.
 */
package com.tickaroo.rubik.ui.forms.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;

/**
 * A confirmation dialog for deleting: the given title and message, with the locale's delete and
 * cancel buttons.
 */
public class DeleteDialogDescriptor implements IDialogDescriptor {

	private final IRubikEnvironment environment;
	private final String title;
	private final String message;

	public DeleteDialogDescriptor(IRubikEnvironment environment, String title, String message) {
		this.environment = environment;
		this.title = title;
		this.message = message;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public String getOkButtonTitle() {
		// Read from the environment on each call rather than kept in a field; getCancelButtonTitle
		// does the same.
		return environment.locale().general().delete();
	}

	@Override
	public String getCancelButtonTitle() {
		return environment.locale().general().cancel();
	}
}
