package com.pelvaro.netscaler.nitro.resource.config.ica;

import com.pelvaro.netscaler.nitro.exception.nitro_exception;
import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;
import com.pelvaro.netscaler.nitro.service.options;

/**
 * Binding class showing the bindable entities to a icapolicy.
*/
public class icapolicy_binding extends base_resource {

	private String name;
	/**
	 * Each array stays null until a response fills it, so the getters can return null rather than
	 * an empty array.
	 */
	private icapolicy_vpnvserver_binding[] icapolicy_vpnvserver_binding = null;
	private icapolicy_icaglobal_binding[] icapolicy_icaglobal_binding = null;
	private icapolicy_crvserver_binding[] icapolicy_crvserver_binding = null;

	/**
	 * <pre>
	 * Name of the ICA policy for which to display details.
	 * </pre>
	 */
	public void set_name(String name) throws Exception{
		this.name = name;
	}

	/**
	 * <pre>
	 * Name of the ICA policy for which to display details.
	 * </pre>
	 */
	public String get_name() throws Exception {
		return this.name;
	}

	/**
	 * <pre>
	 * The icapolicy_icaglobal_binding resources that are bound to icapolicy.
	 * </pre>
	 */
	public icapolicy_icaglobal_binding[] get_icapolicy_icaglobal_bindings() throws Exception {
		return this.icapolicy_icaglobal_binding;
	}

	/**
	 * <pre>
	 * The icapolicy_vpnvserver_binding resources that are bound to icapolicy.
	 * </pre>
	 */
	public icapolicy_vpnvserver_binding[] get_icapolicy_vpnvserver_bindings() throws Exception {
		return this.icapolicy_vpnvserver_binding;
	}

	/**
	 * <pre>
	 * The icapolicy_crvserver_binding resources that are bound to icapolicy.
	 * </pre>
	 */
	public icapolicy_crvserver_binding[] get_icapolicy_crvserver_bindings() throws Exception {
		return this.icapolicy_crvserver_binding;
	}

	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		icapolicy_binding_response result = (icapolicy_binding_response) service.get_payload_formatter().string_to_resource(icapolicy_binding_response.class, response);
		// As in the other bindings, a nonzero errorcode throws only when severity is "ERROR" or
		// absent.
		if(result.errorcode != 0) {
			if (result.errorcode == 444)
				service.clear_session();
			if(result.severity != null) {
				if (result.severity.equals("ERROR"))
					throw new nitro_exception(result.message, result.errorcode);
			}
			else {
				throw new nitro_exception(result.message, result.errorcode);
			}
		}
		return result.icapolicy_binding;
	}

	protected String get_object_name() {
		// The policy name keys a single-resource fetch, so set_name must be called before
		// get_resource.
		return this.name;
	}

	/**
	 * <pre>
	 * Use this API to fetch icapolicy_binding resources.
	 * </pre>
	 */
	public static icapolicy_binding[] get(nitro_service service, options option) throws Exception {
		icapolicy_binding obj = new icapolicy_binding();
		icapolicy_binding[] response = (icapolicy_binding[]) obj.get_resources(service,option);
		return response;
	}

	/**
	 * <pre>
	 * Use this API to fetch icapolicy_binding resource of given name .
	 * </pre>
	 */
	public static icapolicy_binding get(nitro_service service, String name) throws Exception {
		icapolicy_binding obj = new icapolicy_binding();
		obj.set_name(name);
		icapolicy_binding response = (icapolicy_binding) obj.get_resource(service);
		return response;
	}

	/**
	 * <pre>
	 * Use this API to fetch icapolicy_binding resources of given names .
	 * </pre>
	 */
	public static icapolicy_binding[] get(nitro_service service, String name[]) throws Exception {
		// A null or empty name array sends no request and returns null.
		if (name != null && name.length > 0) {
			icapolicy_binding response[] = new icapolicy_binding[name.length];
			icapolicy_binding obj[] = new icapolicy_binding[name.length];
			for (int i=0;i<name.length;i++) {
				obj[i] = new icapolicy_binding();
				obj[i].set_name(name[i]);
				// One request is made per name, in order. A failure on any name throws and
				// discards the results already fetched.
				response[i] = (icapolicy_binding) obj[i].get_resource(service);
			}
			return response;
		}
		return null;
	}
}

class icapolicy_binding_response extends base_response {
	public icapolicy_binding[] icapolicy_binding = new icapolicy_binding[0];
}
