package com.pelvaro.netscaler.nitro.resource.config.feo;

import com.pelvaro.netscaler.nitro.exception.nitro_exception;
import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * Binding class showing the resources that can be bound to feopolicy.
 */
public class feopolicy_binding extends base_resource {

	/**
	 * The policy name is the identifier used when fetching its bindings.
	 */
	private String name;
	/**
	 * The binding arrays stay null until filled from a fetched response; this class has no way to
	 * set them.
	 */
	private feopolicy_csvserver_binding[] feopolicy_csvserver_binding = null;
	private feopolicy_lbvserver_binding[] feopolicy_lbvserver_binding = null;
	private feopolicy_feoglobal_binding[] feopolicy_feoglobal_binding = null;

	/**
	 * <pre>
	 * Name of the FEO policy.
	 * </pre>
	 */
	public void set_name(String name) throws Exception {
		this.name = name;
	}

	/**
	 * <pre>
	 * Name of the FEO policy.
	 * </pre>
	 */
	public String get_name() throws Exception {
		return this.name;
	}

	/**
	 * <pre>
	 * feopolicy_csvserver_binding.
	 * </pre>
	 */
	public feopolicy_csvserver_binding[] get_feopolicy_csvserver_bindings() throws Exception {
		return this.feopolicy_csvserver_binding;
	}

	/**
	 * <pre>
	 * feopolicy_lbvserver_binding.
	 * </pre>
	 */
	public feopolicy_lbvserver_binding[] get_feopolicy_lbvserver_bindings() throws Exception {
		return this.feopolicy_lbvserver_binding;
	}

	/**
	 * <pre>
	 * feopolicy_feoglobal_binding.
	 * </pre>
	 */
	public feopolicy_feoglobal_binding[] get_feopolicy_feoglobal_bindings() throws Exception {
		return this.feopolicy_feoglobal_binding;
	}

	/**
	 * <pre>
	 * converts nitro response into object and returns the object array in case of get request.
	 * </pre>
	 */
	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		feopolicy_binding_response result = (feopolicy_binding_response) service.get_payload_formatter().string_to_resource(feopolicy_binding_response.class, response);
		if(result.errorcode != 0) {
			if (result.errorcode == 444)
				service.clear_session();
			if (result.severity == null)
				throw new nitro_exception(result.message, result.errorcode);
			else if(result.severity.equals("ERROR"))
				throw new nitro_exception(result.message, result.errorcode);
		}
		// Returns the parsed binding array; one element holds every binding kind for the named
		// policy.
		return result.feopolicy_binding;
	}

	/**
	 * <pre>
	 * Returns the value of object identifier argument
	 * </pre>
	 */
	@Override
	protected String get_object_name() {
		// Used as the identifier, so the name must be set before get_resource is called.
		return name;
	}

	/**
	 * <pre>
	 * Use this API to fetch feopolicy_binding resource of given name .
	 * </pre>
	*/
	public static feopolicy_binding get(nitro_service service, String name) throws Exception{
		feopolicy_binding obj = new feopolicy_binding();
		obj.set_name(name);
		// Fetches all csvserver, lbvserver and global bindings of one policy in a single request.
		feopolicy_binding response = (feopolicy_binding) obj.get_resource(service);
		return response;
	}

	/**
	 * <pre>
	 * Use this API to fetch feopolicy_binding resources of given names .
	 * </pre>
	*/
	public static feopolicy_binding[] get(nitro_service service, String name[]) throws Exception{
		// Sends one request per name, one after another. A failure partway throws, and no partial
		// array is returned. A null or empty input returns null.
		if (name !=null && name.length>0) {
			feopolicy_binding response[] = new feopolicy_binding[name.length];
			feopolicy_binding obj[] = new feopolicy_binding[name.length];
			for (int i=0;i<name.length;i++) {
				obj[i] = new feopolicy_binding();
				obj[i].set_name(name[i]);
				response[i] = (feopolicy_binding) obj[i].get_resource(service);
			}
			return response;
		}
		return null;
	}

}

class feopolicy_binding_response extends base_response {
	public feopolicy_binding[] feopolicy_binding = new feopolicy_binding[0];
}
