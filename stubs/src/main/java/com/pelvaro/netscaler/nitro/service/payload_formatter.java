// Replacement for the NITRO client library: JSON (Gson) conversion of NITRO payloads.
package com.pelvaro.netscaler.nitro.service;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Turns reply text into reply objects and resources into request bodies. JSON names are the Java
 * field names; null fields are never sent.
 */
public class payload_formatter {
	private final Gson gson = new Gson();

	/**
	 * Parses a reply into an object of the given class (a reply class such as feopolicy_response).
	 */
	public Object string_to_resource(Class<?> cls, String response) {
		return gson.fromJson(response, cls);
	}

	/**
	 * The non-null fields of a resource as a JSON object.
	 */
	public JsonObject resource_to_json(Object resource) {
		return gson.toJsonTree(resource).getAsJsonObject();
	}

	/**
	 * A request body {"<type>": {...}} for one resource, or {"<type>": [...]} for an array.
	 */
	public String resource_to_string(String type, Object resource) {
		JsonElement payload;
		if (resource instanceof Object[]) {
			JsonArray array = new JsonArray();
			for (Object element : (Object[]) resource)
				array.add(element instanceof JsonElement ? (JsonElement) element : resource_to_json(element));
			payload = array;
		} else {
			payload = resource instanceof JsonElement ? (JsonElement) resource : resource_to_json(resource);
		}
		JsonObject body = new JsonObject();
		body.add(type, payload);
		return body.toString();
	}
}
