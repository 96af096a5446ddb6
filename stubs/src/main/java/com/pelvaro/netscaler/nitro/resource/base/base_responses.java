// Replacement for the NITRO client library: the reply to a bulk request.
package com.pelvaro.netscaler.nitro.resource.base;

/**
 * Overall status of a bulk request and the status of each element, in request order.
 */
public class base_responses extends base_response {
	public base_response[] response;
}
