package com.tickaroo.rubik.ui.forms;

/**
 * Role of a button on a form, as stored by FormButtonDescriptor.
 */
public enum FormButtonType {
	/**
	 * The main action of this form
	 */
	Primary,

	/**
	 * Non destructive actions
	 */
	Secondary,

	/**
	 * Actions that lead to delete or change
	 */
	Destructive,

	/**
	 * Actions that leave the current screen, like link to external pages
	 */
	Disclosure,

	/**
	 * Special and or temporary actions
	 */
	Auxiliary;
}
