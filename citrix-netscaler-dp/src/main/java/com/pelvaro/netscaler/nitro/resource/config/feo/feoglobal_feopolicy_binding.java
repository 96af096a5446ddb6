package com.pelvaro.netscaler.nitro.resource.config.feo;

import com.pelvaro.netscaler.nitro.exception.nitro_exception;
import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.resource.base.base_responses;
import com.pelvaro.netscaler.nitro.service.nitro_service;
import com.pelvaro.netscaler.nitro.service.options;
import com.pelvaro.netscaler.nitro.util.filtervalue;

/**
 * Binding class showing the feopolicy that can be bound to feoglobal.
 */
public class feoglobal_feopolicy_binding extends base_resource {

	/**
	 * The policy being bound to the global FEO bind point. Together with type and priority it
	 * identifies the binding on delete.
	 */
	private String policyname;
	private Long priority;
	private String gotopriorityexpression;
	private String type;
	/**
	 * numpol and globalbindtype are never copied into add or delete requests. numpol has only a
	 * getter, so it can only be filled from a fetched response.
	 */
	private Long numpol;
	private String globalbindtype;
	/**
	 * Filled only on count requests, where the first returned element carries the total.
	 */
	private Long __count;

	/**
	 * <pre>
	 * Specifies the priority of the policy.
	 * </pre>
	 */
	public void set_priority(long priority) throws Exception {
		// Stored as a Long so an unset priority can stay null, which keeps it distinct from an
		// explicit 0.
		this.priority = new Long(priority);
	}

	/**
	 * <pre>
	 * Specifies the priority of the policy.
	 * </pre>
	 */
	public void set_priority(Long priority) throws Exception {
		this.priority = priority;
	}

	/**
	 * <pre>
	 * Specifies the priority of the policy.
	 * </pre>
	 */
	public Long get_priority() throws Exception {
		return this.priority;
	}

	public void set_globalbindtype(String globalbindtype) throws Exception {
		this.globalbindtype = globalbindtype;
	}

	public String get_globalbindtype() throws Exception {
		return this.globalbindtype;
	}

	/**
	 * <pre>
	 * Expression or other value specifying the next policy to be evaluated if the current policy evaluates to TRUE. Specify one of the following values:
	 * * NEXT - Evaluate the policy with the next higher priority number.
	 * * END - End policy evaluation.
	 * * USE_INVOCATION_RESULT - Applicable if this policy invokes another policy label. If the final goto in the invoked policy label has a value of END, the evaluation stops. If the final goto is anything other than END, the current policy label performs a NEXT.
	 * * A default syntax or classic expression that evaluates to a number.
	 * If you specify an expression, the number to which it evaluates determines the next policy to evaluate, as follows:
	 * * If the expression evaluates to a higher numbered priority, the policy with that priority is evaluated next.
	 * * If the expression evaluates to the priority of the current policy, the policy with the next higher numbered priority is evaluated next.
	 * * If the expression evaluates to a priority number that is numerically higher than the highest numbered priority, policy evaluation ends.
	 * An expression that evaluates to a number that is equal to or lower than the current policy's priority or to a negative number might cause an infinite loop. 
	 * 
	 * </pre>
	 */
	public void set_gotopriorityexpression(String gotopriorityexpression) throws Exception {
		this.gotopriorityexpression = gotopriorityexpression;
	}

	/**
	 * <pre>
	 * Expression or other value specifying the next policy to be evaluated if the current policy evaluates to TRUE. Specify one of the following values:
	 * * NEXT - Evaluate the policy with the next higher priority number.
	 * * END - End policy evaluation.
	 * * USE_INVOCATION_RESULT - Applicable if this policy invokes another policy label. If the final goto in the invoked policy label has a value of END, the evaluation stops. If the final goto is anything other than END, the current policy label performs a NEXT.
	 * * A default syntax or classic expression that evaluates to a number.
	 * If you specify an expression, the number to which it evaluates determines the next policy to evaluate, as follows:
	 * * If the expression evaluates to a higher numbered priority, the policy with that priority is evaluated next.
	 * * If the expression evaluates to the priority of the current policy, the policy with the next higher numbered priority is evaluated next.
	 * * If the expression evaluates to a priority number that is numerically higher than the highest numbered priority, policy evaluation ends.
	 * An expression that evaluates to a number that is equal to or lower than the current policy's priority or to a negative number might cause an infinite loop. 
	 * 
	 * </pre>
	 */
	public String get_gotopriorityexpression() throws Exception {
		return this.gotopriorityexpression;
	}

	/**
	 * <pre>
	 * Name of the policy to bind to the feoglobal.
	 * </pre>
	 */
	public void set_policyname(String policyname) throws Exception {
		this.policyname = policyname;
	}

	/**
	 * <pre>
	 * Name of the policy to bind to the feoglobal.
	 * </pre>
	 */
	public String get_policyname() throws Exception {
		return this.policyname;
	}

	public void set_type(String type) throws Exception {
		this.type = type;
	}

	public String get_type() throws Exception {
		return this.type;
	}

	/**
	 * <pre>
	 * The number of policies bound to the feoglobal policy.
	 * </pre>
	 */
	public Long get_numpol() throws Exception {
		return this.numpol;
	}

	/**
	 * <pre>
	 * converts nitro response into object and returns the object array in case of get request.
	 * </pre>
	 */
	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		// The payload formatter turns the raw response text into the wrapper holding the binding
		// array.
		feoglobal_feopolicy_binding_response result = (feoglobal_feopolicy_binding_response) service.get_payload_formatter().string_to_resource(feoglobal_feopolicy_binding_response.class, response);
		if(result.errorcode != 0) {
			// On error code 444 the client session is cleared before deciding whether to throw, so
			// later calls do not reuse it.
			if (result.errorcode == 444)
				service.clear_session();
			// A missing severity counts as an error. Only a non-null severity other than "ERROR"
			// lets a nonzero error code through, and then the binding array is still returned.
			if (result.severity == null)
				throw new nitro_exception(result.message, result.errorcode);
			else if(result.severity.equals("ERROR"))
				throw new nitro_exception(result.message, result.errorcode);
		}
		return result.feoglobal_feopolicy_binding;
	}

	/**
	 * <pre>
	 * Returns the value of object identifier argument
	 * </pre>
	 */
	@Override
	protected String get_object_name() {
		// A global binding has no object name, so requests carry no identifier and address the
		// whole collection.
		return null;
	}

	/**
	 * <pre>
	 * Use this API to add feoglobal_feopolicy_binding.
	 * </pre>
	 */
	public static base_response add(nitro_service client, feoglobal_feopolicy_binding resource) throws Exception {
		// Only the four settable fields are copied onto a fresh object, so fields that are only
		// read back (numpol, globalbindtype, __count) stay null in the request. The binding is
		// sent with update_resource, not add_resource.
		feoglobal_feopolicy_binding updateresource = new feoglobal_feopolicy_binding();
		updateresource.policyname = resource.policyname;
		updateresource.priority = resource.priority;
		updateresource.type = resource.type;
		updateresource.gotopriorityexpression = resource.gotopriorityexpression;
		return updateresource.update_resource(client);
	}

	/**
	 * <pre>
	 * Use this API to add feoglobal_feopolicy_binding resources.
	 * </pre>
	 */
	public static base_responses add(nitro_service client, feoglobal_feopolicy_binding resources[]) throws Exception {
		base_responses result = null;
		// A null or empty array sends nothing and returns null rather than an empty result.
		if (resources != null && resources.length > 0) {
			feoglobal_feopolicy_binding updateresources[] = new feoglobal_feopolicy_binding[resources.length];
			for (int i=0;i<resources.length;i++){
				updateresources[i] = new feoglobal_feopolicy_binding();
				updateresources[i].policyname = resources[i].policyname;
				updateresources[i].priority = resources[i].priority;
				updateresources[i].type = resources[i].type;
				updateresources[i].gotopriorityexpression = resources[i].gotopriorityexpression;
			}
			// All copies go out in one bulk request, and the returned responses line up with the
			// input order.
			result = update_bulk_request(client, updateresources);
		}
		return result;
	}

	/**
	 * <pre>
	 * Use this API to delete feoglobal_feopolicy_binding.
	 * </pre>
	 */
	public static base_response delete(nitro_service client, feoglobal_feopolicy_binding resource) throws Exception {
		// Delete copies policyname, type and priority, the fields that pick out the binding.
		// gotopriorityexpression is not needed to remove it.
		feoglobal_feopolicy_binding deleteresource = new feoglobal_feopolicy_binding();
		deleteresource.policyname = resource.policyname;
		deleteresource.type = resource.type;
		deleteresource.priority = resource.priority;
		return deleteresource.delete_resource(client);
	}

	/**
	 * <pre>
	 * Use this API to delete feoglobal_feopolicy_binding resources.
	 * </pre>
	 */
	public static base_responses delete(nitro_service client, feoglobal_feopolicy_binding resources[]) throws Exception {
		base_responses result = null;
		if (resources != null && resources.length > 0) {
			feoglobal_feopolicy_binding deleteresources[] = new feoglobal_feopolicy_binding[resources.length];
			for (int i=0;i<resources.length;i++){
				deleteresources[i] = new feoglobal_feopolicy_binding();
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
	 * Use this API to fetch feoglobal_feopolicy_binding resources.
	 * </pre>
	 */
	public static feoglobal_feopolicy_binding[] get(nitro_service service) throws Exception{
		feoglobal_feopolicy_binding obj = new feoglobal_feopolicy_binding();
		// With no name set, this fetches every binding on the global FEO bind point.
		feoglobal_feopolicy_binding[] response = (feoglobal_feopolicy_binding[])obj.get_resources(service);
		return response;
	}

	/**
	 * <pre>
	 * Use this API to fetch filtered set of feoglobal_feopolicy_binding resources.
	 * </pre>
	 */
	public static feoglobal_feopolicy_binding[] get_filtered(nitro_service service, String filter) throws Exception{
		feoglobal_feopolicy_binding obj = new feoglobal_feopolicy_binding();
		options option = new options();
		// The filter string is passed to the server as given, with no parsing here.
		option.set_filter(filter);
		feoglobal_feopolicy_binding[] response = (feoglobal_feopolicy_binding[]) obj.getfiltered(service, option);
		return response;
	}

	/**
	 * <pre>
	 * Use this API to fetch filtered set of feoglobal_feopolicy_binding resources.
	 * set the filter parameter values in filtervalue object.
	 * </pre>
	 */
	public static feoglobal_feopolicy_binding[] get_filtered(nitro_service service, filtervalue[] filter) throws Exception{
		feoglobal_feopolicy_binding obj = new feoglobal_feopolicy_binding();
		options option = new options();
		option.set_filter(filter);
		feoglobal_feopolicy_binding[] response = (feoglobal_feopolicy_binding[]) obj.getfiltered(service, option);
		return response;
	}

	/**
	 * <pre>
	 * Use this API to count the feoglobal_feopolicy_binding resources configured on NetScaler.
	 * </pre>
	 */
	public static long count(nitro_service service) throws Exception{
		feoglobal_feopolicy_binding obj = new feoglobal_feopolicy_binding();
		options option = new options();
		option.set_count(true);
		// With the count option set, the server returns a single element whose __count holds the
		// total, not the bindings themselves.
		feoglobal_feopolicy_binding response[] = (feoglobal_feopolicy_binding[])obj.get_resources(service, option);
		if (response != null) {
			return response[0].__count;
		}
		// A null response is reported as a count of 0.
		return 0;
	}

	/**
	 * <pre>
	 * Use this API to count filtered the set of feoglobal_feopolicy_binding resources.
	 * </pre>
	 */
	public static long count_filtered(nitro_service service, String filter) throws Exception{
		feoglobal_feopolicy_binding obj = new feoglobal_feopolicy_binding();
		options option = new options();
		option.set_count(true);
		option.set_filter(filter);
		feoglobal_feopolicy_binding[] response = (feoglobal_feopolicy_binding[]) obj.getfiltered(service, option);
		if (response != null) {
			return response[0].__count;
		}
		return 0;
	}

	/**
	 * <pre>
	 * Use this API to count filtered the set of feoglobal_feopolicy_binding resources.
	 * set the filter parameter values in filtervalue object.
	 * </pre>
	 */
	public static long count_filtered(nitro_service service, filtervalue[] filter) throws Exception{
		feoglobal_feopolicy_binding obj = new feoglobal_feopolicy_binding();
		options option = new options();
		option.set_count(true);
		option.set_filter(filter);
		feoglobal_feopolicy_binding[] response = (feoglobal_feopolicy_binding[]) obj.getfiltered(service, option);
		if (response != null) {
			return response[0].__count;
		}
		return 0;
	}

	/**
	 * Values accepted for type, the bind point the policy is attached to, such as request or
	 * response, override or default.
	 */
	public static class typeEnum { 
		public static final String REQ_OVERRIDE = "REQ_OVERRIDE";
		public static final String REQ_DEFAULT = "REQ_DEFAULT";
		public static final String RES_OVERRIDE = "RES_OVERRIDE";
		public static final String RES_DEFAULT = "RES_DEFAULT";
		public static final String NONE = "NONE";
	}
	/**
	 * Values that may appear in globalbindtype.
	 */
	public static class globalbindtypeEnum { 
		public static final String SYSTEM_GLOBAL = "SYSTEM_GLOBAL";
		public static final String VPN_GLOBAL = "VPN_GLOBAL";
		public static final String RNAT_GLOBAL = "RNAT_GLOBAL";
	}
}

class feoglobal_feopolicy_binding_response extends base_response {
	public feoglobal_feopolicy_binding[] feoglobal_feopolicy_binding = new feoglobal_feopolicy_binding[0];
}
