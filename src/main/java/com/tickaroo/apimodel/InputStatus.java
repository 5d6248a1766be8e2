/*
 * Maps each input status to the short string used in the data, exported to JavaScript under the
 * com.tickaroo.apimodel namespace; getInternalValue and fromInternalValue convert in the two
 * directions.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

/**
 * Input status values
 * 
 */
@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum InputStatus {

	Default("default"),
	
	/**
	 * Ready for submit
	 * 
	 */
	ReadyForSubmit("rfs"),
	Processing("processing");
	private String internalValue;

	InputStatus(String internalValue){
		this.internalValue = internalValue;
	}
	
	public String getInternalValue(){
	    return internalValue;
	}
	
	/**
	 * Matches exactly and case-sensitively, so "RFS" or any unknown string yields null, as does a
	 * null argument.
	 */
	public static InputStatus fromInternalValue(String internalValue){
		InputStatus result = null;
		
		if(internalValue != null){

			switch (internalValue){
			
			case "default":
				result = InputStatus.Default;
				break;

			case "rfs":
				result = InputStatus.ReadyForSubmit;
				break;

			case "processing":
				result = InputStatus.Processing;
				break;
			}
		}

		return result;
	}
    
}
