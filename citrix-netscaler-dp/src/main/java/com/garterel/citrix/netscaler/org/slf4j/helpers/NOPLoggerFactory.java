/*
 * Supplies a logger factory whose getLogger ignores the requested name and always returns the
 * shared NOPLogger.NOP_LOGGER instance.
 */
package com.garterel.citrix.netscaler.org.slf4j.helpers;

import com.garterel.citrix.netscaler.org.slf4j.ILoggerFactory;
import com.garterel.citrix.netscaler.org.slf4j.Logger;

public class NOPLoggerFactory implements ILoggerFactory {

	public NOPLoggerFactory() {
		// nothing to do
	}

	public Logger getLogger(String name) {
		return NOPLogger.NOP_LOGGER;
	}
}
