package com.garberia.hypnotherapist.util.config;

import org.json.JSONObject;

/**
 * Base of the request configs: keeps the JSON reply of the last request.
 */
public class TopConfig {
	private JSONObject jsonResult;

	/**
	 * Replaced on every request. Null is accepted.
	 */
	public void setJsonResult(JSONObject jsonResult) {
		this.jsonResult = jsonResult;
	}
}
