// Replacement for the NITRO client library: the error raised by a failed NITRO call.
package com.pelvaro.netscaler.nitro.exception;

/**
 * A NITRO call the appliance refused (its error code and message), or a client-side error (code -1).
 */
public class nitro_exception extends Exception {
	private final int errorcode;

	public nitro_exception(String message, int errorcode) {
		super(message);
		this.errorcode = errorcode;
	}

	public int getErrorCode() {
		return errorcode;
	}

	@Override
	public String toString() {
		return "nitro_exception [errorcode=" + errorcode + "]: " + getMessage();
	}
}
