/*
 * Maps the two media row types to one-letter codes and back, exported to JavaScript under
 * com.tickaroo.apimodel.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

/**
 * Media row type
 * 
 */
@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum MediaRowType {

	Simple("s"),

	Dynamic("d");
	private String internalValue;

	MediaRowType(String internalValue){
		this.internalValue = internalValue;
	}
	
	public String getInternalValue(){
	    return internalValue;
	}
	
	/**
	 * Returns null for null or for any code other than "s" or "d"; for example, "S" gives null
	 * because the switch compares case-sensitively.
	 */
	public static MediaRowType fromInternalValue(String internalValue){
		MediaRowType result = null;
		
		if(internalValue != null){

			switch (internalValue){
			
			case "s":
				result = MediaRowType.Simple;
				break;

			case "d":
				result = MediaRowType.Dynamic;
				break;
			}
		}

		return result;
	}
    
}
