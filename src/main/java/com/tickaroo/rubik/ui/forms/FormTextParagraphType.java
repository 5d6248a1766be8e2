package com.tickaroo.rubik.ui.forms;

/**
 * Kind of text a form paragraph shows.
 */
public enum FormTextParagraphType {
	Default,
	Address
}
