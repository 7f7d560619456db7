package com.garberia.hypnotherapist.message.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A title the community gave a member (shown under the name on the personal homepage).
 */
public class Authentication implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	public String getName() {
		return name;
	}

	public static Authentication parse(JSONObject json) {
		Authentication authentication = new Authentication();
		// A missing name gives an empty string, never null.
		authentication.name = json.optString("name", "");
		return authentication;
	}
}
