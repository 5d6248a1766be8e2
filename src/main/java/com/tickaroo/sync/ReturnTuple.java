package com.tickaroo.sync;

import java.util.ArrayList;
import java.util.List;

/**
 * Return tuple of a call.
 * The values list holds the result values.
 * The errors list is filled if any error was caught.
 * If there are errors then the values list needs to be checked for null.
 */
public class ReturnTuple {

    private List values;
    
    private List errors;
    
	protected ReturnTuple() {
	}
	
	/**
	 * Returns null, not an empty list, until a value is added.
	 */
	public List values() {
		return values;
	}
	
	public List errors() {
		return errors;
	}
	
	private List getList() {
		if (values == null) {
			values = new ArrayList();
		}
		return values;
	}
	
	private void addValue(Object value) {
		getList().add(value);
	}
	
	/**
	 * The array is added as one element, and its items are not spread into the list.
	 */
	private void addValue(Object[] value) {
		getList().add(value);
	}
	
	private void addError(Object error) {
		// A null error is printed to stderr and dropped, so errors can stay null.
		if (error == null) {
			System.err.println("Error Object missing");
			return;
		}
		if (errors == null) {
			errors = new ArrayList();
		}
		errors.add(error);
	}


}
