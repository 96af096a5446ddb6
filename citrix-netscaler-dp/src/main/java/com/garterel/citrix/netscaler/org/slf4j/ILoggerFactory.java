package com.garterel.citrix.netscaler.org.slf4j;

/**
 * <p>
 * This interface makes it possible for various logging APIs in Java to
 * interoperate with one another in the least intrusive manner.
 *
 *
 */
public interface ILoggerFactory {

	/**
	 * Return an appropriate {@link Logger} instance as specified by the
	 * <code>name</code> parameter.
	 *
	 * <p>
	 * Null-valued name arguments are considered invalid.
	 * </p>
	 *
	 * <p>
	 * Certain extremely simple logging systems, e.g. NOP, may always return the
	 * same logger instance regardless of the requested name.
	 * 
	 * @param name
	 *            the name of the Logger to return
	 */
	public Logger getLogger(String name);
}
