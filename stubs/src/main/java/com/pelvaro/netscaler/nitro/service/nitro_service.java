// Replacement for the NITRO client library: a session with one appliance over HTTP or HTTPS.
package com.pelvaro.netscaler.nitro.service;

import com.google.gson.JsonObject;
import com.pelvaro.netscaler.nitro.exception.nitro_exception;
import com.pelvaro.netscaler.nitro.resource.base.base_response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * One appliance reached at protocol://ipaddress/nitro/v1/. The session token from login is sent
 * as the NITRO_AUTH_TOKEN cookie on every later request.
 */
public class nitro_service {
	private static final String COOKIE = "NITRO_AUTH_TOKEN";
	private static SSLSocketFactory trust_all_factory;

	private final String base_url;
	private final payload_formatter formatter = new payload_formatter();
	private int timeout;
	private boolean certvalidation = true;
	private volatile String sessionid;

	/**
	 * @param ipaddress host name or address, optionally with ":port"
	 * @param protocol "http" or "https"
	 */
	public nitro_service(String ipaddress, String protocol) throws nitro_exception {
		if (protocol == null || !(protocol.equalsIgnoreCase("http") || protocol.equalsIgnoreCase("https")))
			throw new nitro_exception("Unsupported protocol <" + protocol + ">; use http or https", -1);
		if (ipaddress == null || ipaddress.trim().isEmpty())
			throw new nitro_exception("No appliance address given", -1);
		String host = ipaddress.trim();
		if (host.indexOf(':') != host.lastIndexOf(':') && !host.startsWith("["))
			host = "[" + host + "]";
		this.base_url = protocol.toLowerCase() + "://" + host + "/nitro/v1/";
		try {
			if (new URI(base_url).getHost() == null)
				throw new nitro_exception("Invalid appliance address <" + ipaddress + ">", -1);
		} catch (java.net.URISyntaxException e) {
			throw new nitro_exception("Invalid appliance address <" + ipaddress + ">: " + e.getMessage(), -1);
		}
	}

	/** Connect and read timeout in milliseconds; 0 waits without limit. */
	public void set_timeout(int milliseconds) {
		this.timeout = milliseconds;
	}

	/** false trusts any certificate and any host name; true uses the JDK's default trust. */
	public void set_certvalidation(boolean validate) {
		this.certvalidation = validate;
	}

	public payload_formatter get_payload_formatter() {
		return formatter;
	}

	public boolean isLogin() {
		return sessionid != null;
	}

	/** Forgets the session token (the appliance is not told). */
	public void clear_session() {
		sessionid = null;
	}

	/**
	 * Logs in and keeps the session token. A refused login raises nitro_exception with the
	 * appliance's error code; network and TLS errors (e.g. SSLHandshakeException) pass unwrapped.
	 */
	public base_response login(String username, String password) throws Exception {
		JsonObject login = new JsonObject();
		login.addProperty("username", username);
		login.addProperty("password", password);
		clear_session();
		base_response result = check(request("POST", "config/login", null, formatter.resource_to_string("login", login)));
		sessionid = result.sessionid;
		if (sessionid == null)
			throw new nitro_exception("The appliance sent no session token", -1);
		return result;
	}

	/**
	 * Ends the session on the appliance and forgets it here.
	 */
	public base_response logout() throws Exception {
		String reply = request("POST", "config/logout", null, formatter.resource_to_string("logout", new JsonObject()));
		clear_session();
		return check(reply);
	}

	private base_response check(String reply) throws nitro_exception {
		return check((base_response) formatter.string_to_resource(base_response.class, reply));
	}

	/**
	 * Returns a reply whose error code is 0; otherwise raises nitro_exception with the appliance's
	 * error code, after forgetting the session on 444.
	 */
	public <T extends base_response> T check(T result) throws nitro_exception {
		if (result == null)
			throw new nitro_exception("Empty reply from the appliance", -1);
		if (result.errorcode != 0) {
			if (result.errorcode == 444)
				clear_session();
			throw new nitro_exception(result.message, result.errorcode);
		}
		return result;
	}

	/**
	 * Sends one request and returns the reply text, whatever its HTTP status.
	 *
	 * @param path e.g. "config/lbvserver/vs1" (already URL-encoded)
	 * @param query URL query without '?', or null
	 * @param body JSON text, or null for none
	 */
	public String request(String method, String path, String query, String body) throws IOException, nitro_exception {
		URL url = new URL(base_url + path + (query == null || query.isEmpty() ? "" : "?" + query));
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		if (connection instanceof HttpsURLConnection && !certvalidation) {
			HttpsURLConnection https = (HttpsURLConnection) connection;
			https.setSSLSocketFactory(trust_all());
			https.setHostnameVerifier((host, session) -> true);
		}
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		connection.setRequestMethod(method);
		connection.setRequestProperty("Accept", "application/json");
		String session = sessionid;
		if (session != null)
			connection.setRequestProperty("Cookie", COOKIE + "=" + session);
		try {
			if (body != null) {
				byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/json");
				try (OutputStream out = connection.getOutputStream()) {
					out.write(bytes);
				}
			}
			int status = connection.getResponseCode();
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			String reply = in == null ? "" : read(in);
			if (!reply.trim().startsWith("{"))
				throw new nitro_exception("HTTP " + status + " from " + url + ": " + reply, status);
			return reply;
		} finally {
			connection.disconnect();
		}
	}

	private static String read(InputStream in) throws IOException {
		try (InputStream stream = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			stream.transferTo(out);
			return out.toString(StandardCharsets.UTF_8);
		}
	}

	private static synchronized SSLSocketFactory trust_all() throws IOException {
		if (trust_all_factory == null) {
			TrustManager trust = new X509TrustManager() {
				public void checkClientTrusted(X509Certificate[] chain, String type) {
				}

				public void checkServerTrusted(X509Certificate[] chain, String type) {
				}

				public X509Certificate[] getAcceptedIssuers() {
					return new X509Certificate[0];
				}
			};
			try {
				SSLContext context = SSLContext.getInstance("TLS");
				context.init(null, new TrustManager[] { trust }, new SecureRandom());
				trust_all_factory = context.getSocketFactory();
			} catch (java.security.GeneralSecurityException e) {
				throw new IOException("Cannot set up TLS without certificate validation", e);
			}
		}
		return trust_all_factory;
	}
}
