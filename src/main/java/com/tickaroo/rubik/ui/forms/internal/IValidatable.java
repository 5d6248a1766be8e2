package com.tickaroo.rubik.ui.forms.internal;

/**
 * Something that checks its own value, sets its error, and reports whether it is valid.
 */
public interface IValidatable {

	boolean validate();
}
