// Appliance stand-in: plays NITRO appliances over HTTP (80) and HTTPS (443) on loopback addresses.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One stand-in appliance: answers the NITRO REST calls under /nitro/v1/ from its data file (kept in
 * memory, never rewritten) and from what earlier calls changed. HTTPS uses a self-signed certificate
 * made at start with the JDK's keytool.
 *
 * Data file: {"username": "...", "password": "...", "config": {"type": [rows] or {object}, ...},
 * "stat": {...}}.
 *
 * Run: java standin.ApplianceStandIn 127.0.0.2=stubs/sample/primary.json 127.0.0.3=stubs/sample/peer.json
 */
public final class ApplianceStandIn implements AutoCloseable {
	private static final int NOT_LOGGED_IN = 444;
	private static final int BAD_CREDENTIALS = 354;
	private static final String COOKIE = "NITRO_AUTH_TOKEN";
	private static final char[] STORE_PASSWORD = "standin".toCharArray();

	private final String address;
	private final String username;
	private final String password;
	private final NitroStore store;
	/** Session tokens from login until logout. */
	private final Set<String> sessions = new HashSet<>();
	private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
		Thread thread = new Thread(runnable, "appliance-stand-in");
		thread.setDaemon(true);
		return thread;
	});
	private HttpServer http;
	private HttpsServer https;
	private volatile boolean verbose;

	private ApplianceStandIn(String address, JsonObject data) {
		this.address = address;
		this.username = NitroStore.text(data.get("username"));
		this.password = NitroStore.text(data.get("password"));
		this.store = new NitroStore(object(data, "config"), object(data, "stat"));
	}

	private static JsonObject object(JsonObject data, String name) {
		JsonElement value = data.get(name);
		return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
	}

	/** Serves the appliance of the data file on address, ports 80 (HTTP) and 443 (HTTPS). */
	public static ApplianceStandIn start(String address, Path dataFile) throws IOException {
		JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
		// Without TCP_NODELAY each small reply waits for the delayed ACK, about 40 ms a request.
		System.setProperty("sun.net.httpserver.nodelay", "true");
		ApplianceStandIn appliance = new ApplianceStandIn(address, data);
		try {
			InetAddress host = InetAddress.getByName(address);
			appliance.http = HttpServer.create(new InetSocketAddress(host, 80), 0);
			appliance.https = HttpsServer.create(new InetSocketAddress(host, 443), 0);
			appliance.https.setHttpsConfigurator(new HttpsConfigurator(selfSigned(address)));
			for (HttpServer server : new HttpServer[] { appliance.http, appliance.https }) {
				server.createContext("/", appliance::handle);
				server.setExecutor(appliance.executor);
				server.start();
			}
		} catch (IOException | RuntimeException e) {
			appliance.close();
			throw e;
		}
		return appliance;
	}

	/** Prints one line per request on standard output. */
	public void setVerbose(boolean verbose) {
		this.verbose = verbose;
	}

	/** The sessions logged in and not yet logged out. */
	public synchronized int openSessions() {
		return sessions.size();
	}

	@Override
	public void close() {
		if (http != null)
			http.stop(0);
		if (https != null)
			https.stop(0);
		executor.shutdownNow();
	}

	/** Makes a self-signed key pair with keytool in a temporary keystore and loads it. */
	private static SSLContext selfSigned(String address) throws IOException {
		Path dir = Files.createTempDirectory("standin-tls");
		Path file = dir.resolve("keystore.p12");
		try {
			String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
			String san = address.matches("[0-9.]+|[0-9a-fA-F:]*:[0-9a-fA-F:.]*") ? "ip:" + address : "dns:" + address;
			Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
					"-keysize", "2048", "-validity", "365", "-dname", "CN=" + address + ", O=Appliance stand-in",
					"-ext", "SAN=" + san, "-storetype", "PKCS12", "-keystore", file.toString(),
					"-storepass", new String(STORE_PASSWORD), "-keypass", new String(STORE_PASSWORD))
					.redirectErrorStream(true).start();
			String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			if (process.waitFor() != 0)
				throw new IOException("keytool failed: " + output);
			KeyStore keys = KeyStore.getInstance("PKCS12");
			try (InputStream in = Files.newInputStream(file)) {
				keys.load(in, STORE_PASSWORD);
			}
			KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			factory.init(keys, STORE_PASSWORD);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(factory.getKeyManagers(), null, null);
			return context;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IOException("Interrupted while making the certificate", e);
		} catch (java.security.GeneralSecurityException e) {
			throw new IOException("Cannot load the stand-in's certificate", e);
		} finally {
			Files.deleteIfExists(file);
			Files.deleteIfExists(dir);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status;
		JsonObject reply;
		String method = exchange.getRequestMethod();
		try {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			synchronized (this) {
				reply = answer(method, exchange.getRequestURI().getRawPath(), exchange.getRequestURI().getRawQuery(),
						body, exchange);
			}
			status = "POST".equals(method) ? 201 : 200;
		} catch (NitroStore.Refused e) {
			reply = NitroStore.error(e);
			status = e.errorcode == NOT_LOGGED_IN || e.errorcode == BAD_CREDENTIALS ? 401
					: e.errorcode == NitroStore.NO_SUCH_RESOURCE ? 404 : e.errorcode == NitroStore.RESOURCE_EXISTS ? 409 : 400;
		} catch (RuntimeException e) {
			reply = NitroStore.error(new NitroStore.Refused(NitroStore.INVALID_REQUEST, "Invalid request: " + e));
			status = 400;
		}
		if (verbose)
			System.out.println(address + " " + method + " " + exchange.getRequestURI() + " -> " + status + " "
					+ reply.get("errorcode") + " " + reply.get("message"));
		byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private JsonObject answer(String method, String rawPath, String rawQuery, String body, HttpExchange exchange) {
		if (rawPath == null || !rawPath.startsWith("/nitro/v1/"))
			throw new NitroStore.Refused(NitroStore.INVALID_REQUEST, "Not a NITRO URL: " + rawPath);
		String[] parts = rawPath.substring("/nitro/v1/".length()).split("/");
		if (parts.length < 2 || !(parts[0].equals("config") || parts[0].equals("stat")))
			throw new NitroStore.Refused(NitroStore.INVALID_REQUEST, "Not a NITRO resource URL: " + rawPath);
		String section = parts[0];
		String type = decode(parts[1]);
		String name = parts.length > 2 ? decode(parts[2]) : null;
		Map<String, String> query = new HashMap<>();
		if (rawQuery != null)
			for (String parameter : rawQuery.split("&")) {
				int equals = parameter.indexOf('=');
				if (equals > 0)
					query.put(decode(parameter.substring(0, equals)), decode(parameter.substring(equals + 1)));
			}
		JsonObject payload = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();

		if (section.equals("config") && type.equals("login") && method.equals("POST"))
			return login(payload.getAsJsonObject("login"));
		String session = session(exchange);
		if (section.equals("config") && type.equals("logout") && method.equals("POST")) {
			sessions.remove(session);
			return NitroStore.done();
		}
		if (method.equals("GET"))
			return store.get(section, type, name, NitroStore.pairs(query.get("filter")), "yes".equals(query.get("count")));
		if (!section.equals("config"))
			throw new NitroStore.Refused(NitroStore.INVALID_REQUEST, "Statistics are read-only");
		String action = query.get("action");
		switch (method) {
		case "DELETE":
			store.delete(type, name, NitroStore.pairs(query.get("args")));
			return NitroStore.done();
		case "PUT":
			return NitroStore.apply(payload.get(type), item -> store.update(type, item));
		case "POST":
			if (action == null)
				return NitroStore.apply(payload.get(type), item -> store.add(type, item));
			if (action.equals("rm"))
				return NitroStore.apply(payload.get(type), item -> store.remove(type, item));
			if (action.equals("unset"))
				return NitroStore.apply(payload.get(type), item -> store.unset(type, item));
			throw new NitroStore.Refused(NitroStore.INVALID_REQUEST, "Action not supported: " + action);
		default:
			throw new NitroStore.Refused(NitroStore.INVALID_REQUEST, "Method not supported: " + method);
		}
	}

	private static String decode(String text) {
		return URLDecoder.decode(text, StandardCharsets.UTF_8);
	}

	/**
	 * Only the one username and password from the data file are accepted, whereas an appliance
	 * accepts each of its configured system users.
	 */
	private JsonObject login(JsonObject login) {
		if (login == null || username == null || !username.equals(NitroStore.text(login.get("username")))
				|| password == null || !password.equals(NitroStore.text(login.get("password"))))
			throw new NitroStore.Refused(BAD_CREDENTIALS, "Invalid username or password");
		String token = UUID.randomUUID().toString().replace("-", "");
		sessions.add(token);
		JsonObject reply = NitroStore.done();
		reply.addProperty("sessionid", token);
		return reply;
	}

	/** The caller's valid session token; refuses with 444 when there is none or it ended. */
	private String session(HttpExchange exchange) {
		String token = null;
		// Only the NITRO_AUTH_TOKEN cookie is read here; an appliance also accepts the user name
		// and password in X-NITRO-USER and X-NITRO-PASS headers on a request made without a login.
		String cookies = exchange.getRequestHeaders().getFirst("Cookie");
		if (cookies != null)
			for (String cookie : cookies.split(";")) {
				String[] pair = cookie.trim().split("=", 2);
				if (pair.length == 2 && pair[0].equals(COOKIE))
					token = pair[1];
			}
		// A token stays valid here until logout, however long it sits idle; an appliance also ends
		// a session after its idle timeout and then answers 444.
		if (token == null || !sessions.contains(token))
			throw new NitroStore.Refused(NOT_LOGGED_IN, token == null ? "Not logged in" : "Invalid or ended session");
		return token;
	}

	/** Arguments: address=datafile ...; serves each appliance until the process is killed. */
	public static void main(String... args) throws IOException {
		if (args.length == 0) {
			System.err.println("usage: java standin.ApplianceStandIn ADDRESS=DATAFILE ... (e.g. 127.0.0.2=stubs/sample/primary.json)");
			System.exit(2);
		}
		for (String arg : args) {
			int equals = arg.indexOf('=');
			if (equals <= 0) {
				System.err.println("Not ADDRESS=DATAFILE: " + arg);
				System.exit(2);
			}
			ApplianceStandIn appliance = start(arg.substring(0, equals), Paths.get(arg.substring(equals + 1)));
			appliance.setVerbose(true);
			System.out.println("Appliance stand-in on " + arg.substring(0, equals) + " (http 80, https 443) from " + arg.substring(equals + 1));
		}
	}
}
