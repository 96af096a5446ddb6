// Replacement for the NITRO client library: the query options of a GET request.
package com.pelvaro.netscaler.nitro.service;

import com.pelvaro.netscaler.nitro.util.filtervalue;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Query options of a GET: filter=k:v,..., count=yes
 */
public class options {
	private String filter;
	private boolean count;

	/** Sets the filter as text, "name:value,name:value", passed on as given. */
	public void set_filter(String filter) {
		this.filter = filter;
	}

	public void set_filter(filtervalue[] filter) {
		StringBuilder text = new StringBuilder();
		if (filter != null) {
			for (filtervalue value : filter) {
				if (text.length() > 0)
					text.append(',');
				text.append(value.get_name()).append(':').append(value.get_value());
			}
		}
		this.filter = text.toString();
	}

	public void set_count(boolean count) {
		this.count = count;
	}

	/**
	 * The URL query for these options, without the leading '?', or null when none is set.
	 */
	public String to_query() {
		StringBuilder query = new StringBuilder();
		append(query, "filter", filter);
		append(query, "count", count ? "yes" : null);
		return query.length() == 0 ? null : query.toString();
	}

	private static void append(StringBuilder query, String name, String value) {
		if (value == null || value.isEmpty())
			return;
		if (query.length() > 0)
			query.append('&');
		query.append(name).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
	}
}
