package com.pelvaro.netscaler.nitro.resource.config.feo;

import com.pelvaro.netscaler.nitro.exception.nitro_exception;
import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.resource.base.base_responses;
import com.pelvaro.netscaler.nitro.service.nitro_service;
import com.pelvaro.netscaler.nitro.service.options;
import com.pelvaro.netscaler.nitro.util.filtervalue;

/**
 * Configuration for feo policy resource.
 */
public class feopolicy extends base_resource {

	/**
	 * The policy name is the object identifier used in URLs for get, update, unset and delete.
	 */
	private String name;
	private String rule;
	private String action;
	private String[] builtin;
	/**
	 * builtin, hits and undefhits have only getters and are never copied into requests. hits and
	 * undefhits are counters read back from the server.
	 */
	private Long hits;
	private Long undefhits;
	/**
	 * Filled only on count requests, on the first returned element.
	 */
	private Long __count;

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
	 * Expressions that determine the traffic to which the FEO policy applies.
	 * After you create the policy, use the bind command to bind it to a virtual server to complete the configuration.
	 * </pre>
	 */
	public void set_rule(String rule) throws Exception {
		this.rule = rule;
	}

	/**
	 * <pre>
	 * Expressions that determine the traffic to which the FEO policy applies.
	 * After you create the policy, use the bind command to bind it to a virtual server to complete the configuration.
	 * </pre>
	 */
	public String get_rule() throws Exception {
		return this.rule;
	}

	/**
	 * <pre>
	 * The FEO policy action.
	 * </pre>
	 */
	public void set_action(String action) throws Exception {
		this.action = action;
	}

	/**
	 * <pre>
	 * The FEO policy action.
	 * </pre>
	 */
	public String get_action() throws Exception {
		return this.action;
	}

	/**
	 * <pre>
	 * Read-only property that indicates the type of feo policy.
	 * </pre>
	 */
	public String[] get_builtin() throws Exception {
		return this.builtin;
	}

	public Long get_hits() throws Exception {
		return this.hits;
	}

	public Long get_undefhits() throws Exception {
		return this.undefhits;
	}

	/**
	 * <pre>
	 * converts nitro response into object and returns the object array in case of get request.
	 * </pre>
	 */
	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		// The payload formatter turns the raw response text into the wrapper holding the policy
		// array.
		feopolicy_response result = (feopolicy_response) service.get_payload_formatter().string_to_resource(feopolicy_response.class, response);
		if(result.errorcode != 0) {
			// On error code 444 the session is cleared first. A null severity, or one equal to
			// "ERROR", then throws; any other severity returns the array.
			if (result.errorcode == 444)
				service.clear_session();
			if (result.severity == null)
				throw new nitro_exception(result.message, result.errorcode);
			else if(result.severity.equals("ERROR"))
				throw new nitro_exception(result.message, result.errorcode);
		}
		return result.feopolicy;
	}

	/**
	 * <pre>
	 * Returns the value of object identifier argument
	 * </pre>
	 */
	@Override
	protected String get_object_name() {
		// The name is returned as the identifier, so it must be set before any single-object
		// request.
		return name;
	}

	/**
	 * <pre>
	 * Use this API to add feopolicy.
	 * </pre>
	 */
	public static base_response add(nitro_service client, feopolicy resource) throws Exception {
		// Only name, rule and action are copied, so builtin and the hit counters are never sent on
		// add.
		feopolicy addresource = new feopolicy();
		addresource.name = resource.name;
		addresource.rule = resource.rule;
		addresource.action = resource.action;
		return addresource.add_resource(client);
	}

	/**
	 * <pre>
	 * Use this API to add feopolicy resources.
	 * </pre>
	 */
	public static base_responses add(nitro_service client, feopolicy resources[]) throws Exception {
		base_responses result = null;
		// A null or empty array sends nothing and returns null.
		if (resources != null && resources.length > 0) {
			feopolicy addresources[] = new feopolicy[resources.length];
			for (int i=0;i<resources.length;i++){
				addresources[i] = new feopolicy();
				addresources[i].name = resources[i].name;
				addresources[i].rule = resources[i].rule;
				addresources[i].action = resources[i].action;
			}
			// One bulk request carries every copy, and the responses follow the input order.
			result = add_bulk_request(client, addresources);
		}
		return result;
	}

	/**
	 * <pre>
	 * Use this API to delete feopolicy.
	 * </pre>
	 */
	public static base_response delete(nitro_service client, String name) throws Exception {
		feopolicy deleteresource = new feopolicy();
		// Delete needs only the name; rule and action are ignored.
		deleteresource.name = name;
		return deleteresource.delete_resource(client);
	}

	/**
	 * <pre>
	 * Use this API to delete feopolicy.
	 * </pre>
	 */
	public static base_response delete(nitro_service client, feopolicy resource) throws Exception {
		feopolicy deleteresource = new feopolicy();
		deleteresource.name = resource.name;
		return deleteresource.delete_resource(client);
	}

	/**
	 * <pre>
	 * Use this API to delete feopolicy resources.
	 * </pre>
	 */
	public static base_responses delete(nitro_service client, String name[]) throws Exception {
		base_responses result = null;
		// A null or empty name array sends nothing and returns null.
		if (name != null && name.length > 0) {
			feopolicy deleteresources[] = new feopolicy[name.length];
			for (int i=0;i<name.length;i++){
				deleteresources[i] = new feopolicy();
				deleteresources[i].name = name[i];
			}
			result = delete_bulk_request(client, deleteresources);
		}
		return result;
	}

	/**
	 * <pre>
	 * Use this API to delete feopolicy resources.
	 * </pre>
	 */
	public static base_responses delete(nitro_service client, feopolicy resources[]) throws Exception {
		base_responses result = null;
		if (resources != null && resources.length > 0) {
			feopolicy deleteresources[] = new feopolicy[resources.length];
			for (int i=0;i<resources.length;i++){
				deleteresources[i] = new feopolicy();
				deleteresources[i].name = resources[i].name;
			}
			result = delete_bulk_request(client, deleteresources);
		}
		return result;
	}

	/**
	 * <pre>
	 * Use this API to update feopolicy.
	 * </pre>
	 */
	public static base_response update(nitro_service client, feopolicy resource) throws Exception {
		// Update sends name, rule and action. The name selects the policy; rule and action are the
		// new values.
		feopolicy updateresource = new feopolicy();
		updateresource.name = resource.name;
		updateresource.rule = resource.rule;
		updateresource.action = resource.action;
		return updateresource.update_resource(client);
	}

	/**
	 * <pre>
	 * Use this API to update feopolicy resources.
	 * </pre>
	 */
	public static base_responses update(nitro_service client, feopolicy resources[]) throws Exception {
		base_responses result = null;
		if (resources != null && resources.length > 0) {
			feopolicy updateresources[] = new feopolicy[resources.length];
			for (int i=0;i<resources.length;i++){
				updateresources[i] = new feopolicy();
				updateresources[i].name = resources[i].name;
				updateresources[i].rule = resources[i].rule;
				updateresources[i].action = resources[i].action;
			}
			// The policies are updated in one bulk request rather than one call each.
			result = update_bulk_request(client, updateresources);
		}
		return result;
	}

	/**
	 * <pre>
	 * Use this API to unset the properties of feopolicy resource.
	 * Properties that need to be unset are specified in args array.
	 * </pre>
	 */
	public static base_response unset(nitro_service client, feopolicy resource, String[] args) throws Exception{
		feopolicy unsetresource = new feopolicy();
		// Only the name is copied. The properties to reset come from args, not from the fields on
		// resource.
		unsetresource.name = resource.name;
		return unsetresource.unset_resource(client, args);
	}

	/**
	 * <pre>
	 * Use this API to unset the properties of feopolicy resource.
	 * Properties that need to be unset are specified in args array.
	 * </pre>
	 */
	public static base_responses unset(nitro_service client, String name[], String[] args) throws Exception{
		base_responses result = null;
		if (name != null && name.length > 0) {
			feopolicy unsetresources[] = new feopolicy[name.length];
			for (int i=0;i<name.length;i++){
				unsetresources[i] = new feopolicy();
				unsetresources[i].name = name[i];
			}
			// The same args list applies to every named policy in the bulk request.
			result = unset_bulk_request(client, unsetresources,args);
		}
		return result;
	}

	/**
	 * <pre>
	 * Use this API to unset the properties of feopolicy resource.
	 * Properties that need to be unset are specified in args array.
	 * </pre>
	 */
	public static base_responses unset(nitro_service client, feopolicy resources[], String[] args) throws Exception{
		base_responses result = null;
		if (resources != null && resources.length > 0) {
			feopolicy unsetresources[] = new feopolicy[resources.length];
			for (int i=0;i<resources.length;i++){
				unsetresources[i] = new feopolicy();
				unsetresources[i].name = resources[i].name;
			}
			// Only each policy's name is taken from the input; args picks the properties to reset
			// on all of them.
			result = unset_bulk_request(client, unsetresources,args);
		}
		return result;
	}

	/**
	 * <pre>
	 * Use this API to fetch all the feopolicy resources that are configured on netscaler.
	 * </pre>
	 */
	public static feopolicy[] get(nitro_service service) throws Exception{
		feopolicy obj = new feopolicy();
		feopolicy[] response = (feopolicy[])obj.get_resources(service);
		return response;
	}

	/**
	 * <pre>
	 * Use this API to fetch all the feopolicy resources that are configured on netscaler.
	 * </pre>
	 */
	public static feopolicy[] get(nitro_service service, options option) throws Exception{
		feopolicy obj = new feopolicy();
		feopolicy[] response = (feopolicy[])obj.get_resources(service, option);
		return response;
	}

	/**
	 * <pre>
	 * Use this API to fetch feopolicy resource of given name .
	 * </pre>
	*/
	public static feopolicy get(nitro_service service, String name) throws Exception{
		feopolicy obj = new feopolicy();
		obj.set_name(name);
		// Sets the name so that get_resource fetches that single policy.
		feopolicy response = (feopolicy) obj.get_resource(service);
		return response;
	}

	/**
	 * <pre>
	 * Use this API to fetch feopolicy resources of given names .
	 * </pre>
	*/
	public static feopolicy[] get(nitro_service service, String name[]) throws Exception{
		// Sends one request per name, one after another. An exception on any name ends the loop,
		// and the earlier results are lost. A null or empty input returns null.
		if (name !=null && name.length>0) {
			feopolicy response[] = new feopolicy[name.length];
			feopolicy obj[] = new feopolicy[name.length];
			for (int i=0;i<name.length;i++) {
				obj[i] = new feopolicy();
				obj[i].set_name(name[i]);
				response[i] = (feopolicy) obj[i].get_resource(service);
			}
			return response;
		}
		return null;
	}

	/**
	 * <pre>
	 * Use this API to fetch filtered set of feopolicy resources.
	 * </pre>
	 */
	public static feopolicy[] get_filtered(nitro_service service, String filter) throws Exception{
		feopolicy obj = new feopolicy();
		options option = new options();
		option.set_filter(filter);
		// The filter string is passed to the server as given.
		feopolicy[] response = (feopolicy[]) obj.getfiltered(service, option);
		return response;
	}

	/**
	 * <pre>
	 * Use this API to fetch filtered set of feopolicy resources.
	 * set the filter parameter values in filtervalue object.
	 * </pre>
	 */
	public static feopolicy[] get_filtered(nitro_service service, filtervalue[] filter) throws Exception{
		feopolicy obj = new feopolicy();
		options option = new options();
		option.set_filter(filter);
		feopolicy[] response = (feopolicy[]) obj.getfiltered(service, option);
		return response;
	}

	/**
	 * <pre>
	 * Use this API to count the feopolicy resources configured on NetScaler.
	 * </pre>
	 */
	public static long count(nitro_service service) throws Exception{
		feopolicy obj = new feopolicy();
		options option = new options();
		option.set_count(true);
		// With the count option set, the first returned element carries the total in __count.
		feopolicy response[] = (feopolicy[])obj.get_resources(service, option);
		if (response != null) {
			return response[0].__count;
		}
		// A null response is reported as a count of 0.
		return 0;
	}

	/**
	 * <pre>
	 * Use this API to count filtered the set of feopolicy resources.
	 * </pre>
	 */
	public static long count_filtered(nitro_service service, String filter) throws Exception{
		feopolicy obj = new feopolicy();
		options option = new options();
		option.set_count(true);
		option.set_filter(filter);
		feopolicy[] response = (feopolicy[]) obj.getfiltered(service, option);
		if (response != null) {
			return response[0].__count;
		}
		return 0;
	}

	/**
	 * <pre>
	 * Use this API to count filtered the set of feopolicy resources.
	 * set the filter parameter values in filtervalue object.
	 * </pre>
	 */
	public static long count_filtered(nitro_service service, filtervalue[] filter) throws Exception{
		feopolicy obj = new feopolicy();
		options option = new options();
		option.set_count(true);
		option.set_filter(filter);
		feopolicy[] response = (feopolicy[]) obj.getfiltered(service, option);
		if (response != null) {
			return response[0].__count;
		}
		return 0;
	}

	/**
	 * Values that may appear in the builtin array.
	 */
	public static class builtinEnum { 
		public static final String MODIFIABLE = "MODIFIABLE";
		public static final String DELETABLE = "DELETABLE";
		public static final String IMMUTABLE = "IMMUTABLE";
		public static final String PARTITION_ALL = "PARTITION_ALL";
	}
}

class feopolicy_response extends base_response {
	public feopolicy[] feopolicy = new feopolicy[0];
}
