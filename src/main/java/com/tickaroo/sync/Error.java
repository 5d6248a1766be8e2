/*
 * Holds an error as a domain, a code and a message, plus a list of nested sub-errors and a map of
 * string user infos, all exposed to JavaScript through GWT's @JsType.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@JsType
public class Error {

	private String domain; 
	private int code; 
	private String message; 
	private List<Error> sub_errors; 
	private HashMap<String, String> user_infos; 
	@JsExport
	protected Error(String domain, int code, String message, List<Error> subErrors) {
		user_infos = new HashMap<>();
		this.domain = domain;
		this.code = code;
		this.message = message;
		// A null subErrors becomes an empty list, so subErrors() never returns null. A non-null
		// list is stored as given rather than copied, so later addSubError calls also change the
		// caller's list.
		if (subErrors != null) {
			this.sub_errors = subErrors;
		} else {
			this.sub_errors = new ArrayList<Error>();
		}
	}

	protected Error(String domain, int code, String message) {
		this(domain, code, message, new ArrayList<Error>());
	}

	public String domain() { return domain; }
	public int code() { return code; }
	public String message() { return message; }
	public List<Error> subErrors(){ return sub_errors; }

	public HashMap<String, String> userInfos() {
		return user_infos;
	}

	/**
	 * Uses HashMap.put, so adding a key that is already present replaces its earlier value.
	 */
	private void addUserInfo(String key, String value) {
		this.user_infos.put(key, value);
	}

	private void addSubError(Error error) {
		this.sub_errors.add(error);
	}


}
