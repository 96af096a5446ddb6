package com.pelvaro.netscaler.nitro.resource.config.ica;

import com.pelvaro.netscaler.nitro.exception.nitro_exception;
import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.resource.base.base_responses;
import com.pelvaro.netscaler.nitro.service.nitro_service;
import com.pelvaro.netscaler.nitro.service.options;
import com.pelvaro.netscaler.nitro.util.filtervalue;

/**
*Binding class showing the icapolicy that can be bound to icaglobal.
*/
public class icaglobal_icapolicy_binding extends base_resource
{
/**
* Bind point to which the policy is bound.<br>
* Possible values = ICA_REQ_OVERRIDE, ICA_REQ_DEFAULT
*/
	private String type;

	/**
	* Name of the policy bound to the ICA global.
	*/
	private String policyname;

	/**
	* Expression specifying the priority of the next policy which will get evaluated if the current policy rule evaluates to TRUE.
	*/
	private String gotopriorityexpression;

	/**
	* Integer specifying the policy's priority. The lower the priority number, the higher the policy's priority.
	*/
	private Long priority;

	/**
	 * Bind point to which a policy is to be bound.<br>
	 * Possible values = SYSTEM_GLOBAL, VPN_GLOBAL, RNAT_GLOBAL, APPFW_GLOBAL, TM_GLOBAL
	 */
	private String globalbindtype;

	/**
	 * flowtype and numpol have getters but no setters, and add and delete never copy them, so they
	 * only ever hold values parsed from a response.
	 */
	private Long flowtype;
	private Long numpol;

	/**
	 * Filled only on replies to requests that set the count option; see count().
	 */
	private Long __count;

	/**
	* Specify the bindpoint to which to bind the policies globally.<br>
	* Possible values = ICA_REQ_OVERRIDE, ICA_REQ_DEFAULT
	*/
	public void set_type(String type)throws Exception{
		this.type = type;
	}
	/**
	* Specify the bindpoint to which to bind the policies globally.<br>
	* Possible values = ICA_REQ_OVERRIDE, ICA_REQ_DEFAULT
	*/
	public String get_type() throws Exception {
		return this.type;
	}

	/**
	 * Specify the bindpoint to which to bind the policies globally.<br>
	 * Possible values = SYSTEM_GLOBAL, VPN_GLOBAL, RNAT_GLOBAL, APPFW_GLOBAL, TM_GLOBAL
	 */
	public void set_globalbindtype(String globalbindtype) throws Exception {
		this.globalbindtype = globalbindtype;
	}

	/**
	 * Specify the bindpoint to which to bind the policies globally.<br>
	 * Possible values = SYSTEM_GLOBAL, VPN_GLOBAL, RNAT_GLOBAL, APPFW_GLOBAL, TM_GLOBAL
	 */
	public String get_globalbindtype() throws Exception {
		return this.globalbindtype;
	}

	/**
	 * Specify the policy name.
	 */
	public void set_policyname(String policyname) throws Exception{
		this.policyname = policyname;
	}
	/**
	* Specify the policy name.
	*/
	public String get_policyname() throws Exception {
		return this.policyname;
	}

	/**
	 * Specify an expression or value to use as the priority of a policy if it evaluates to TRUE. The lower the number, the higher the priority.
	 */
	public void set_gotopriorityexpression(String gotopriorityexpression) throws Exception{
		this.gotopriorityexpression = gotopriorityexpression;
	}
	/**
	* Specify an expression or value to use as the priority of a policy if it evaluates to TRUE. The lower the number, the higher the priority.
	*/
	public String get_gotopriorityexpression() throws Exception {
		return this.gotopriorityexpression;
	}

	/**
	 * Specify the priority of the policy.
	 */
	public void set_priority(long priority) throws Exception {
		// This overload boxes the primitive. The Long overload also accepts null, which leaves
		// priority unset so add and delete send no value for it.
		this.priority = new Long(priority);
	}
	/**
	 * Specify the priority of the policy.
	 */
	public void set_priority(Long priority) throws Exception {
		this.priority = priority;
	}
	/**
	 * Specify the priority of the policy.
	 */
	public Long get_priority() throws Exception {
		return this.priority;
	}

	public Long get_flowtype() throws Exception {
		return this.flowtype;
	}

	public Long get_numpol() throws Exception {
		return this.numpol;
	}

	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		icaglobal_icapolicy_binding_response result = (icaglobal_icapolicy_binding_response) service.get_payload_formatter().string_to_resource(icaglobal_icapolicy_binding_response.class, response);
		// A nonzero errorcode does not always fail the call. When severity is present, only
		// "ERROR" throws; any other severity falls through and the parsed bindings are still
		// returned.
		if(result.errorcode != 0)
		{
			// Code 444 clears the service session before the severity check, so the session is
			// cleared whether or not this call goes on to throw.
			if (result.errorcode == 444)
				service.clear_session();
			if(result.severity != null)
			{
				if (result.severity.equals("ERROR"))
					throw new nitro_exception(result.message, result.errorcode);
			}
			else
			{
				// When no severity is reported, any nonzero errorcode throws.
				throw new nitro_exception(result.message, result.errorcode);
			}
		}
		return result.icaglobal_icapolicy_binding;
	}

	protected String get_object_name() {
		// Returns null because a global binding has no named owner to key the request on.
		return null;
	}

	/**
	 * <pre>
	 * Use this API to add icaglobal_icapolicy_binding resources.
	 * Properties that need to be specified:
	 * policyname string  a value
	 * priority long  a value
	 * gotopriorityexpression string  a value
	 * type string  Default parameter | Require.
	 * </pre>
	 */
	public static base_response add(nitro_service client, icaglobal_icapolicy_binding resource) throws Exception {
		icaglobal_icapolicy_binding addresource = new icaglobal_icapolicy_binding();
		// The values are copied into a fresh object so the request carries only the bind
		// parameters. Values such as flowtype, numpol or __count that a fetched object may hold
		// are left behind.
		addresource.policyname = resource.policyname;
		addresource.priority = resource.priority;
		addresource.gotopriorityexpression = resource.gotopriorityexpression;
		addresource.type = resource.type;
		// Adding a binding is sent as an update request. Only the four fields copied above go out,
		// so globalbindtype and any response-only values on the caller's object are never sent.
		return addresource.update_resource(client);
	}

	/**
	 * <pre>
	 * Use this API to add icaglobal_icapolicy_binding resources.
	 * Properties that need to be specified:
	 * policyname string  a value
	 * priority long  a value
	 * gotopriorityexpression string  a value
	 * type string  Default parameter | Require.
	 * </pre>
	 */
	public static base_responses add(nitro_service client, icaglobal_icapolicy_binding resources[]) throws Exception {
		base_responses result = null;
		// A null or empty array sends no request and returns null rather than an empty
		// base_responses.
		if (resources != null && resources.length > 0) {
			icaglobal_icapolicy_binding addresources[] = new icaglobal_icapolicy_binding[resources.length];
			for (int i = 0; i < resources.length; i++) {
				addresources[i] = new icaglobal_icapolicy_binding();
				addresources[i].policyname = resources[i].policyname;
				addresources[i].priority = resources[i].priority;
				addresources[i].gotopriorityexpression = resources[i].gotopriorityexpression;
				addresources[i].type = resources[i].type;
			}
			result = update_bulk_request(client, addresources);
		}
		return result;
	}

	/**
	 * <pre>
	 * Use this API to delete icaglobal_icapolicy_binding resources.
	 * Properties that need to be specified:
	 * policyname string  a value
	 * type string  Default parameter | Require
	 * priority long  a value.
	 * </pre>
	 */
	public static base_response delete(nitro_service client, icaglobal_icapolicy_binding resource) throws Exception {
		// Delete identifies the binding by policyname, type and priority. gotopriorityexpression
		// is not sent.
		icaglobal_icapolicy_binding deleteresource = new icaglobal_icapolicy_binding();
		deleteresource.policyname = resource.policyname;
		deleteresource.type = resource.type;
		deleteresource.priority = resource.priority;
		return deleteresource.delete_resource(client);
	}

	/**
	 * <pre>
	 * Use this API to delete icaglobal_icapolicy_binding resources.
	 * Properties that need to be specified:
	 * policyname string  a value
	 * type string  Default parameter | Require
	 * priority long  a value.
	 * </pre>
	 */
	public static base_responses delete(nitro_service client, icaglobal_icapolicy_binding resources[]) throws Exception {
		base_responses result = null;
		if (resources != null && resources.length > 0) {
			icaglobal_icapolicy_binding deleteresources[] = new icaglobal_icapolicy_binding[resources.length];
			for (int i = 0; i < resources.length; i++) {
				deleteresources[i] = new icaglobal_icapolicy_binding();
				deleteresources[i].policyname = resources[i].policyname;
				deleteresources[i].type = resources[i].type;
				deleteresources[i].priority = resources[i].priority;
			}
			result = delete_bulk_request(client, deleteresources);
		}
		return result;
	}

	/**
	 * <pre>
	 * Use this API to fetch a icaglobal_icapolicy_binding resources.
	 * </pre>
	 */
	public static icaglobal_icapolicy_binding[] get(nitro_service service) throws Exception {
		icaglobal_icapolicy_binding obj = new icaglobal_icapolicy_binding();
		icaglobal_icapolicy_binding[] response = (icaglobal_icapolicy_binding[]) obj.get_resources(service);
		return response;
	}

	/**
	 * <pre>
	 * Use this API to fetch a icaglobal_icapolicy_binding resources.
	 * </pre>
	 */
	public static icaglobal_icapolicy_binding[] get(nitro_service service , options option) throws Exception {
		icaglobal_icapolicy_binding obj = new icaglobal_icapolicy_binding();
		icaglobal_icapolicy_binding[] response = (icaglobal_icapolicy_binding[]) obj.get_resources(service, option);
		return response;
	}

	/**
	 * <pre>
	 * Use this API to fetch filtered set of icaglobal_icapolicy_binding resources.
	 * Set the filter parameter values in filtervalue object.
	 * </pre>
	 */
	public static icaglobal_icapolicy_binding[] get_filtered(nitro_service service, String filter) throws Exception {
		icaglobal_icapolicy_binding obj = new icaglobal_icapolicy_binding();
		options option = new options();
		// The filter string is passed through unchanged. The filtervalue[] overload below builds
		// the same options from structured pairs.
		option.set_filter(filter);
		icaglobal_icapolicy_binding[] response = (icaglobal_icapolicy_binding[]) obj.getfiltered(service, option);
		return response;
	}

	/**
	 * <pre>
	 * Use this API to fetch filtered set of icaglobal_icapolicy_binding resources.
	 * Set the filter parameter values in filtervalue object.
	 * </pre>
	 */
	public static icaglobal_icapolicy_binding[] get_filtered(nitro_service service, filtervalue[] filter) throws Exception {
		icaglobal_icapolicy_binding obj = new icaglobal_icapolicy_binding();
		options option = new options();
		option.set_filter(filter);
		icaglobal_icapolicy_binding[] response = (icaglobal_icapolicy_binding[]) obj.getfiltered(service, option);
		return response;
	}

	/**
	 * <pre>
	 * Use this API to count icaglobal_icapolicy_binding resources configued on NetScaler.
	 * </pre>
	 */
	public static long count(nitro_service service) throws Exception {
		icaglobal_icapolicy_binding obj = new icaglobal_icapolicy_binding();
		options option = new options();
		option.set_count(true);
		icaglobal_icapolicy_binding[] response = (icaglobal_icapolicy_binding[])obj.get_resources(service, option);
		if (response != null) {
			// With the count option set, the total arrives in __count of the first element, and
			// only element 0 is read.
			return response[0].__count;
		}
		// A null reply is reported as a count of zero.
		return 0;
	}

	/**
	 * <pre>
	 * Use this API to count the filtered set of icaglobal_icapolicy_binding resources.
	 * Set the filter parameter values in filtervalue object.
	 * </pre>
	 */
	public static long count_filtered(nitro_service service, String filter) throws Exception {
		icaglobal_icapolicy_binding obj = new icaglobal_icapolicy_binding();
		options option = new options();
		option.set_count(true);
		option.set_filter(filter);
		icaglobal_icapolicy_binding[] response = (icaglobal_icapolicy_binding[]) obj.getfiltered(service, option);
		if (response != null) {
			return response[0].__count;
		}
		return 0;
	}

	/**
	 * <pre>
	 * Use this API to count the filtered set of icaglobal_icapolicy_binding resources.
	 * Set the filter parameter values in filtervalue object.
	 * </pre>
	 */
	public static long count_filtered(nitro_service service, filtervalue[] filter) throws Exception{
		icaglobal_icapolicy_binding obj = new icaglobal_icapolicy_binding();
		options option = new options();
		option.set_count(true);
		option.set_filter(filter);
		icaglobal_icapolicy_binding[] response = (icaglobal_icapolicy_binding[]) obj.getfiltered(service, option);
		if (response != null) {
			return response[0].__count;
		}
		return 0;
	}

	public static class typeEnum {
		public static final String ICA_REQ_OVERRIDE = "ICA_REQ_OVERRIDE";
		public static final String ICA_REQ_DEFAULT = "ICA_REQ_DEFAULT";
	}

	public static class globalbindtypeEnum {
		public static final String SYSTEM_GLOBAL = "SYSTEM_GLOBAL";
		public static final String VPN_GLOBAL = "VPN_GLOBAL";
		public static final String RNAT_GLOBAL = "RNAT_GLOBAL";
		public static final String APPFW_GLOBAL = "APPFW_GLOBAL";
		public static final String TM_GLOBAL = "TM_GLOBAL";
	}
}

class icaglobal_icapolicy_binding_response extends base_response {
	public icaglobal_icapolicy_binding[] icaglobal_icapolicy_binding = new icaglobal_icapolicy_binding[0];
}
