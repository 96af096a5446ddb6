// Replacement for the NITRO client library: the status part of every NITRO reply.
package com.pelvaro.netscaler.nitro.resource.base;

/**
 * Status of one NITRO reply; the reply classes of the resources extend it with their data field.
 */
public class base_response {
	public int errorcode;
	public String message;
	public String severity;
	/** Set by a login reply only. */
	public String sessionid;
}
