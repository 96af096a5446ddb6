package com.pelvaro.netscaler.nitro.resource.config.ica;

import com.pelvaro.netscaler.nitro.exception.nitro_exception;
import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;
import com.pelvaro.netscaler.nitro.service.options;

/**
*Configuration for ICA parameter resource.
*/
public class icaparameter extends base_resource
{
	/**
	 * Enumerated settings are held as plain strings with no check here. The nested Enum classes
	 * below list the values the comments give as accepted.
	 */
	private String enablesronhafailover;
	private String hdxinsightnonnsap;
	private String edtpmtuddf;
	private Long edtpmtuddftimeout;
	private Long l7latencyfrequency;
	private String edtlosstolerant;
	private String edtpmtudrediscovery;
	private String dfpersistence;
	private String[] builtin;
	private String _nextgenapiresource;
	/**
	* Send SR-ON TLV in Hello message to client on Failover, so that it can start sending DF pattern.
	* Possible values = YES, NO
	*/
	public void set_enablesronhafailover(String enablesronhafailover)throws Exception{
		this.enablesronhafailover = enablesronhafailover;
	}
	/**
	* Send SR-ON TLV in Hello message to client on Failover, so that it can start sending DF pattern.
	* Possible values = YES, NO
	*/
	public String get_enablesronhafailover() throws Exception {
		return this.enablesronhafailover;
	}
	/**
	* Send Non NSAP ICA traffic to HDX Insight virtual server.
	* Possible values = YES, NO
	*/
	public void set_hdxinsightnonnsap(String hdxinsightnonnsap)throws Exception{
		this.hdxinsightnonnsap = hdxinsightnonnsap;
	}
	/**
	* Send Non NSAP ICA traffic to HDX Insight virtual server.
	* Possible values = YES, NO
	*/
	public String get_hdxinsightnonnsap() throws Exception {
		return this.hdxinsightnonnsap;
	}
	/**
	* Enable/Disable Don't Fragment support for non-EDT traffic.
	* Possible values = ENABLED, DISABLED
	*/
	public void set_edtpmtuddf(String edtpmtuddf)throws Exception{
		this.edtpmtuddf = edtpmtuddf;
	}
	/**
	* Enable/Disable Don't Fragment support for non-EDT traffic.
	* Possible values = ENABLED, DISABLED
	*/
	public String get_edtpmtuddf() throws Exception {
		return this.edtpmtuddf;
	}
	/**
	* Sets the non-EDT PMTU timeout value.
	*/
	public void set_edtpmtuddftimeout(long edtpmtuddftimeout) throws Exception {
		// Boxes the primitive. The Long overload also accepts null, which leaves the timeout out
		// of an update.
		this.edtpmtuddftimeout = new Long(edtpmtuddftimeout);
	}
	/**
	* Sets the non-EDT PMTU timeout value.
	*/
	public void set_edtpmtuddftimeout(Long edtpmtuddftimeout) throws Exception{
		this.edtpmtuddftimeout = edtpmtuddftimeout;
	}
	/**
	* Sets the non-EDT PMTU timeout value.
	*/
	public Long get_edtpmtuddftimeout() throws Exception {
		return this.edtpmtuddftimeout;
	}
	/**
	* The minimum req/resp latency sent to the client in CGP_LatencyInfoMsg, in milliseconds.
	*/
	public void set_l7latencyfrequency(long l7latencyfrequency) throws Exception {
		this.l7latencyfrequency = new Long(l7latencyfrequency);
	}
	/**
	* The minimum req/resp latency sent to the client in CGP_LatencyInfoMsg, in milliseconds.
	*/
	public void set_l7latencyfrequency(Long l7latencyfrequency) throws Exception{
		this.l7latencyfrequency = l7latencyfrequency;
	}
	/**
	* The minimum req/resp latency sent to the client in CGP_LatencyInfoMsg, in milliseconds.
	*/
	public Long get_l7latencyfrequency() throws Exception {
		return this.l7latencyfrequency;
	}
	/**
	* Support EDT Packet Loss Tolerant.
	* Possible values = ENABLED, DISABLED
	*/
	public void set_edtlosstolerant(String edtlosstolerant)throws Exception{
		this.edtlosstolerant = edtlosstolerant;
	}
	/**
	* Support EDT Packet Loss Tolerant.
	* Possible values = ENABLED, DISABLED
	*/
	public String get_edtlosstolerant() throws Exception {
		return this.edtlosstolerant;
	}
	/**
	* Enable PMTU re-discovery for non-DTLS sessions.
	* Possible values = ENABLED, DISABLED
	*/
	public void set_edtpmtudrediscovery(String edtpmtudrediscovery)throws Exception{
		this.edtpmtudrediscovery = edtpmtudrediscovery;
	}
	/**
	* Enable PMTU re-discovery for non-DTLS sessions.
	* Possible values = ENABLED, DISABLED
	*/
	public String get_edtpmtudrediscovery() throws Exception {
		return this.edtpmtudrediscovery;
	}
	/**
	* Enable DF persistence.
	* Possible values = ENABLED, DISABLED
	*/
	public void set_dfpersistence(String dfpersistence)throws Exception{
		this.dfpersistence = dfpersistence;
	}
	/**
	* Enable DF persistence.
	* Possible values = ENABLED, DISABLED
	*/
	public String get_dfpersistence() throws Exception {
		return this.dfpersistence;
	}
	public String[] get_builtin() throws Exception {
		return this.builtin;
	}
	public String get__nextgenapiresource() throws Exception {
		return this._nextgenapiresource;
	}

	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		// The reply holds a single icaparameter object rather than an array, so it is wrapped in a
		// one-element array to satisfy the base_resource[] return type.
		icaparameter[] result_icaparameter = new icaparameter[1];
		icaparameter_response result = (icaparameter_response) service.get_payload_formatter().string_to_resource(icaparameter_response.class, response);
		if(result.errorcode != 0)
		{
			// Code 444 clears the session before the severity check, so it happens whether or not
			// an exception follows.
			if (result.errorcode == 444)
				service.clear_session();
			// When severity is present, only "ERROR" throws. Other severities still return the
			// parsed settings, and with no severity any nonzero errorcode throws.
			if(result.severity != null)
			{
				if (result.severity.equals("ERROR"))
					throw new nitro_exception(result.message, result.errorcode);
			}
			else
			{
				throw new nitro_exception(result.message, result.errorcode);
			}
		}
		result_icaparameter[0] = result.icaparameter;
		return result_icaparameter;
	}

	protected String get_object_name() {
		return null;
	}

	/**
	 * <pre>
	 * Use this API to update icaparameter.
	 * </pre>
	 */
	public static base_response update(nitro_service client, icaparameter resource) throws Exception {
		// Only the eight settable fields are copied. builtin and _nextgenapiresource have getters
		// only and are never sent in an update.
		icaparameter updateresource = new icaparameter();
		updateresource.enablesronhafailover = resource.enablesronhafailover;
		updateresource.hdxinsightnonnsap = resource.hdxinsightnonnsap;
		updateresource.edtpmtuddf = resource.edtpmtuddf;
		updateresource.edtpmtuddftimeout = resource.edtpmtuddftimeout;
		updateresource.l7latencyfrequency = resource.l7latencyfrequency;
		updateresource.edtlosstolerant = resource.edtlosstolerant;
		updateresource.edtpmtudrediscovery = resource.edtpmtudrediscovery;
		updateresource.dfpersistence = resource.dfpersistence;
		return updateresource.update_resource(client);
	}

	/**
	 * <pre>
	 * Use this API to unset the properties of icaparameter resource.
	 * Properties that need to be unset are specified in args array.
	 * </pre>
	 */
	public static base_response unset(nitro_service client, icaparameter resource, String[] args) throws Exception{
		icaparameter unsetresource = new icaparameter();
		// The properties to revert are named only by args. The request carries no field values, so
		// nothing set on resource is sent.
		return unsetresource.unset_resource(client, args);
	}

	/**
	 * <pre>
	 * Use this API to fetch all the icaparameter resources that are configured on netscaler.
	 * </pre>
	 */
	public static icaparameter get(nitro_service service) throws Exception{
		icaparameter obj = new icaparameter();
		icaparameter[] response = (icaparameter[])obj.get_resources(service);
		// get_nitro_response always returns a one-element array, so element 0 is the parsed
		// parameter set. It may be null if the reply held none.
		return response[0];
	}

	/**
	 * <pre>
	 * Use this API to fetch all the icaparameter resources that are configured on netscaler.
	 * This uses options to provide additional arguments while fetching the resources.
	 * </pre>
	 */
	public static icaparameter get(nitro_service service, options option) throws Exception{
		icaparameter obj = new icaparameter();
		icaparameter[] response = (icaparameter[])obj.get_resources(service,option);
		return response[0];
	}

	public static class builtinEnum {
		public static final String MODIFIABLE = "MODIFIABLE";
		public static final String DELETABLE = "DELETABLE";
		public static final String IMMUTABLE = "IMMUTABLE";
		public static final String PARTITION_ALL = "PARTITION_ALL";
	}

	public static class hdxinsightnonnsapEnum {
		public static final String YES = "YES";
		public static final String NO = "NO";
	}

	public static class edtpmtudrediscoveryEnum {
		public static final String ENABLED = "ENABLED";
		public static final String DISABLED = "DISABLED";
	}

	public static class dfpersistenceEnum {
		public static final String ENABLED = "ENABLED";
		public static final String DISABLED = "DISABLED";
	}

	public static class enablesronhafailoverEnum {
		public static final String YES = "YES";
		public static final String NO = "NO";
	}

	public static class edtlosstolerantEnum {
		public static final String ENABLED = "ENABLED";
		public static final String DISABLED = "DISABLED";
	}

	public static class edtpmtuddfEnum {
		public static final String ENABLED = "ENABLED";
		public static final String DISABLED = "DISABLED";
	}
}

class icaparameter_response extends base_response {
	public icaparameter icaparameter;
}
