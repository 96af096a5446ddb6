// Replacement for the NITRO client library: the REST operations every NITRO resource class inherits.
package com.pelvaro.netscaler.nitro.resource.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelvaro.netscaler.nitro.exception.nitro_exception;
import com.pelvaro.netscaler.nitro.service.nitro_service;
import com.pelvaro.netscaler.nitro.service.options;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A NITRO resource. The resource type in the URL is the class's simple name (config classes), or
 * the simple name less "_stats" under stat/ for classes in a ...resource.stat... package. Requests
 * carry the object's non-null fields under their Java names. No instance fields here, so that the
 * JSON of a resource holds only its own fields.
 */
public abstract class base_resource {

	/** Turns the reply text of a GET into the resources; also checks the reply's error code. */
	protected abstract base_resource[] get_nitro_response(nitro_service service, String response) throws Exception;

	/**
	 * The error check of a GET reply: on error code 444 the session is cleared; an error whose
	 * severity is absent or "ERROR" raises nitro_exception, any other severity passes.
	 */
	protected static void check_reply(nitro_service service, base_response result) throws nitro_exception {
		if (result.errorcode != 0) {
			if (result.errorcode == 444)
				service.clear_session();
			if (result.severity == null || result.severity.equals("ERROR"))
				throw new nitro_exception(result.message, result.errorcode);
		}
	}

	/** The object name used in the URL of a single-object request, or null. */
	protected abstract String get_object_name();

	private static boolean is_stat(Class<?> cls) {
		return cls.getName().contains(".resource.stat.");
	}

	private static String type_of(Class<?> cls) {
		String name = cls.getSimpleName();
		return is_stat(cls) && name.endsWith("_stats") ? name.substring(0, name.length() - "_stats".length()) : name;
	}

	private static String encode(String text) {
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}

	private String path() {
		String path = (is_stat(getClass()) ? "stat/" : "config/") + type_of(getClass());
		String name = get_object_name();
		return name == null || name.isEmpty() ? path : path + "/" + encode(name);
	}

	protected base_resource[] get_resources(nitro_service service) throws Exception {
		return get_resources(service, null);
	}

	/**
	 * GET config|stat/type[/name] with the options as query. Returns the very array that
	 * get_nitro_response built, so callers may cast it to Sub[].
	 */
	protected base_resource[] get_resources(nitro_service service, options option) throws Exception {
		String response = service.request("GET", path(), option == null ? null : option.to_query(), null);
		return get_nitro_response(service, response);
	}

	protected base_resource get_resource(nitro_service service) throws Exception {
		return first(get_resources(service, null));
	}

	private static base_resource first(base_resource[] resources) {
		return resources == null || resources.length == 0 ? null : resources[0];
	}

	protected base_resource[] getfiltered(nitro_service service, options option) throws Exception {
		return get_resources(service, option);
	}

	protected base_response add_resource(nitro_service service) throws Exception {
		return send(service, "POST", "config/" + type_of(getClass()), null, this);
	}

	protected base_response update_resource(nitro_service service) throws Exception {
		return send(service, "PUT", "config/" + type_of(getClass()), null, this);
	}

	/**
	 * DELETE config/type[/name]?args=..., the args being every other non-null field.
	 */
	protected base_response delete_resource(nitro_service service) throws Exception {
		String name = get_object_name();
		JsonObject fields = service.get_payload_formatter().resource_to_json(this);
		StringBuilder args = new StringBuilder();
		boolean name_skipped = name == null;
		for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
			String value = text(field.getValue());
			if (!name_skipped && value.equals(name)) {
				name_skipped = true;
				continue;
			}
			args.append(args.length() == 0 ? "" : ",").append(field.getKey()).append(':').append(value);
		}
		String query = args.length() == 0 ? null : "args=" + encode(args.toString());
		return service.check((base_response) service.get_payload_formatter().string_to_resource(base_response.class,
				service.request("DELETE", path(), query, null)));
	}

	/**
	 * POST config/type?action=unset with the object's fields and each named property set to true.
	 */
	protected base_response unset_resource(nitro_service service, String[] args) throws Exception {
		return send(service, "POST", "config/" + type_of(getClass()), "action=unset", unset_body(service, this, args));
	}

	protected static base_responses add_bulk_request(nitro_service service, base_resource[] resources) throws Exception {
		return send_bulk(service, "POST", resources, null, resources);
	}

	protected static base_responses update_bulk_request(nitro_service service, base_resource[] resources) throws Exception {
		return send_bulk(service, "PUT", resources, null, resources);
	}

	protected static base_responses delete_bulk_request(nitro_service service, base_resource[] resources) throws Exception {
		return send_bulk(service, "POST", resources, "action=rm", resources);
	}

	protected static base_responses unset_bulk_request(nitro_service service, base_resource[] resources, String[] args) throws Exception {
		JsonObject[] bodies = new JsonObject[resources.length];
		for (int i = 0; i < resources.length; i++)
			bodies[i] = unset_body(service, resources[i], args);
		return send_bulk(service, "POST", resources, "action=unset", bodies);
	}

	private static JsonObject unset_body(nitro_service service, base_resource resource, String[] args) {
		JsonObject body = service.get_payload_formatter().resource_to_json(resource);
		if (args != null)
			for (String arg : args)
				body.add(arg, new JsonPrimitive(true));
		return body;
	}

	private static String text(JsonElement value) {
		return value.isJsonPrimitive() ? value.getAsString() : value.toString();
	}

	private static base_response send(nitro_service service, String method, String path, String query, Object payload) throws Exception {
		String body = service.get_payload_formatter().resource_to_string(path.substring(path.indexOf('/') + 1), payload);
		String reply = service.request(method, path, query, body);
		return service.check((base_response) service.get_payload_formatter().string_to_resource(base_response.class, reply));
	}

	private static base_responses send_bulk(nitro_service service, String method, base_resource[] resources, String query, Object[] payload) throws Exception {
		Class<?> cls = resources.length > 0 && resources[0] != null ? resources[0].getClass() : resources.getClass().getComponentType();
		String type = type_of(cls);
		String body = service.get_payload_formatter().resource_to_string(type, payload);
		String reply = service.request(method, "config/" + type, query, body);
		return service.check((base_responses) service.get_payload_formatter().string_to_resource(base_responses.class, reply));
	}
}
