// Replacement for the NITRO client library: one name:value pair of a filter.
package com.pelvaro.netscaler.nitro.util;

/**
 * One property name and the value it must have (compared as text by the appliance).
 */
public class filtervalue {
	private final String name;
	private final String value;

	public filtervalue(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String get_name() {
		return name;
	}

	public String get_value() {
		return value;
	}
}
