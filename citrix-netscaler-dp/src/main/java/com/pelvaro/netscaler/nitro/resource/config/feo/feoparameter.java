package com.pelvaro.netscaler.nitro.resource.config.feo;

import com.pelvaro.netscaler.nitro.exception.nitro_exception;
import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;
import com.pelvaro.netscaler.nitro.service.options;

/**
 * Configuration for FEO parameter resource.
 */
public class feoparameter extends base_resource {

	/**
	 * These settings form one global resource with no name; get returns a single object.
	 */
	private Long cachemaxage;
	private Long jpegqualitypercent;
	private Long cssinlinethressize;
	private Long jsinlinethressize;
	private Long imginlinethressize;
	/**
	 * builtin has only a getter and is never sent by update. It is filled only from a fetched
	 * response.
	 */
	private String[] builtin;

	/**
	 * <pre>
	 * The max cache age the browser should cache the files that NetScaler FEO creates. Use this parameter when the cache-control max age HTTP header is undefined.
	 * </pre>
	 */
	public void set_cachemaxage(long cachemaxage) throws Exception {
		// Boxed so that an unset value can stay null and remain distinct from an explicit 0.
		this.cachemaxage = new Long(cachemaxage);
	}

	/**
	 * <pre>
	 * The max cache age the browser should cache the files that NetScaler FEO creates. Use this parameter when the cache-control max age HTTP header is undefined.
	 * </pre>
	 */
	public void set_cachemaxage(Long cachemaxage) throws Exception {
		this.cachemaxage = cachemaxage;
	}

	/**
	 * <pre>
	 * The max cache age the browser should cache the files that NetScaler FEO creates. Use this parameter when the cache-control max age HTTP header is undefined.
	 * </pre>
	 */
	public Long get_cachemaxage() throws Exception {
		return this.cachemaxage;
	}

	/**
	 * <pre>
	 * The JPEG quality percent to be used during image transformation.
	 * </pre>
	 */
	public void set_jpegqualitypercent(long jpegqualitypercent) throws Exception {
		// The value is meant as a percentage (0 to 100). No range check is made here, so an
		// out-of-range value is passed on unchanged.
		this.jpegqualitypercent = new Long(jpegqualitypercent);
	}

	/**
	 * <pre>
	 * The JPEG quality percent to be used during image transformation.
	 * </pre>
	 */
	public void set_jpegqualitypercent(Long jpegqualitypercent) throws Exception {
		this.jpegqualitypercent = jpegqualitypercent;
	}

	/**
	 * <pre>
	 * The JPEG quality percent to be used during image transformation.
	 * </pre>
	 */
	public Long get_jpegqualitypercent() throws Exception {
		return this.jpegqualitypercent;
	}

	public void set_cssinlinethressize(long cssinlinethressize) throws Exception {
		this.cssinlinethressize = new Long(cssinlinethressize);
	}

	public void set_cssinlinethressize(Long cssinlinethressize) throws Exception {
		this.cssinlinethressize = cssinlinethressize;
	}

	public Long get_cssinlinethressize() throws Exception {
		return this.cssinlinethressize;
	}

	public void set_jsinlinethressize(long jsinlinethressize) throws Exception {
		this.jsinlinethressize = new Long(jsinlinethressize);
	}

	public void set_jsinlinethressize(Long jsinlinethressize) throws Exception {
		this.jsinlinethressize = jsinlinethressize;
	}

	public Long get_jsinlinethressize() throws Exception {
		return this.jsinlinethressize;
	}

	public void set_imginlinethressize(long imginlinethressize) throws Exception {
		this.imginlinethressize = new Long(imginlinethressize);
	}

	public void set_imginlinethressize(Long imginlinethressize) throws Exception {
		this.imginlinethressize = imginlinethressize;
	}

	public Long get_imginlinethressize() throws Exception {
		return this.imginlinethressize;
	}

	/**
	 * <pre>
	 * Indicates if entity is built in or created by user.
	 * </pre>
	 */
	public String[] get_builtin() throws Exception {
		return this.builtin;
	}

	/**
	 * <pre>
	 * converts nitro response into object and returns the object array in case of get request.
	 * </pre>
	 */
	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		// The response holds one object rather than an array, so it is wrapped in a one-element
		// array to match the base class contract.
		feoparameter[] resources = new feoparameter[1];
		feoparameter_response result = (feoparameter_response) service.get_payload_formatter().string_to_resource(feoparameter_response.class, response);
		if(result.errorcode != 0) {
			// On error code 444 the session is cleared. A null severity, or one equal to "ERROR",
			// then throws.
			if (result.errorcode == 444)
				service.clear_session();
			if (result.severity == null)
				throw new nitro_exception(result.message, result.errorcode);
			else if(result.severity.equals("ERROR"))
				throw new nitro_exception(result.message, result.errorcode);
		}
		resources[0] = result.feoparameter;
		return resources;
	}

	/**
	 * <pre>
	 * Returns the value of object identifier argument
	 * </pre>
	 */
	@Override
	protected String get_object_name() {
		// With no name, requests for this resource carry no identifier.
		return null;
	}

	/**
	 * <pre>
	 * Use this API to update feoparameter.
	 * </pre>
	 */
	public static base_response update(nitro_service client, feoparameter resource) throws Exception {
		// Only the five settable fields are copied; builtin is left null. A field still null on
		// the input is null here too.
		feoparameter updateresource = new feoparameter();
		updateresource.cachemaxage = resource.cachemaxage;
		updateresource.jpegqualitypercent = resource.jpegqualitypercent;
		updateresource.cssinlinethressize = resource.cssinlinethressize;
		updateresource.jsinlinethressize = resource.jsinlinethressize;
		updateresource.imginlinethressize = resource.imginlinethressize;
		return updateresource.update_resource(client);
	}

	/**
	 * <pre>
	 * Use this API to unset the properties of feoparameter resource.
	 * Properties that need to be unset are specified in args array.
	 * </pre>
	 */
	public static base_response unset(nitro_service client, feoparameter resource, String[] args) throws Exception{
		// A fresh, empty object is enough because the resource has no name. args lists the
		// property names to reset.
		feoparameter unsetresource = new feoparameter();
		return unsetresource.unset_resource(client, args);
	}

	/**
	 * <pre>
	 * Use this API to fetch all the feoparameter resources that are configured on netscaler.
	 * </pre>
	 */
	public static feoparameter get(nitro_service service) throws Exception{
		feoparameter obj = new feoparameter();
		feoparameter[] response = (feoparameter[])obj.get_resources(service);
		// Takes the first element of the one-element array built by get_nitro_response.
		return response[0];
	}

	/**
	 * <pre>
	 * Use this API to fetch all the feoparameter resources that are configured on netscaler.
	 * </pre>
	 */
	public static feoparameter get(nitro_service service, options option) throws Exception{
		feoparameter obj = new feoparameter();
		feoparameter[] response = (feoparameter[])obj.get_resources(service, option);
		// The options are passed through to the fetch; the result is still the single element at
		// index 0.
		return response[0];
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

class feoparameter_response extends base_response {
	public feoparameter feoparameter;
}
