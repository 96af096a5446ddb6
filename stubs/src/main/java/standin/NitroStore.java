// Appliance stand-in: the objects of one stand-in appliance and the NITRO operations on them.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * The "config" and "stat" sections of a data file, held in memory: each type is an array of rows,
 * or a single object for one-of-a-kind types. Not thread-safe; the caller serialises access.
 */
final class NitroStore {
	static final int NO_SUCH_RESOURCE = 258;
	static final int RESOURCE_EXISTS = 273;
	static final int INVALID_REQUEST = 278;

	/** The field naming a row of these types (or of their bindings, "<type>_..._binding"). */
	private static final Map<String, String> KEY_FIELD = Map.of("hanode", "id", "gslbsite", "sitename",
			"gslbservice", "servicename", "servicegroup", "servicegroupname");
	/** Otherwise the first of these that the row has. */
	private static final String[] KEY_FIELDS = { "name", "id", "sitename", "servicename", "servicegroupname", "policyname" };

	/** A request the appliance refuses, with its NITRO error code. */
	static final class Refused extends RuntimeException {
		final int errorcode;

		Refused(int errorcode, String message) {
			super(message);
			this.errorcode = errorcode;
		}
	}

	private final JsonObject config;
	private final JsonObject stat;

	NitroStore(JsonObject config, JsonObject stat) {
		this.config = config == null ? new JsonObject() : config;
		this.stat = stat == null ? new JsonObject() : stat;
	}

	static JsonObject done() {
		JsonObject reply = new JsonObject();
		reply.addProperty("errorcode", 0);
		reply.addProperty("message", "Done");
		reply.addProperty("severity", "NONE");
		return reply;
	}

	static String text(JsonElement value) {
		if (value == null || value.isJsonNull())
			return null;
		return value.isJsonPrimitive() ? value.getAsString() : value.toString();
	}

	/** "k:v,k:v" (each value up to the next comma; a value may hold ':'). */
	static Map<String, String> pairs(String text) {
		Map<String, String> pairs = new LinkedHashMap<>();
		if (text != null)
			for (String pair : text.split(",")) {
				int colon = pair.indexOf(':');
				if (colon > 0)
					pairs.put(pair.substring(0, colon).trim(), pair.substring(colon + 1));
			}
		return pairs;
	}

	private static String key_field(String type, JsonObject row) {
		String owner = type.endsWith("_binding") && type.indexOf('_') > 0 ? type.substring(0, type.indexOf('_')) : type;
		String field = KEY_FIELD.get(owner);
		if (field != null)
			return field;
		for (String candidate : KEY_FIELDS)
			if (row.has(candidate))
				return candidate;
		return null;
	}

	private static String key(String type, JsonObject row) {
		String field = key_field(type, row);
		return field == null ? null : text(row.get(field));
	}

	private static boolean matches(JsonObject row, Map<String, String> pairs) {
		for (Map.Entry<String, String> pair : pairs.entrySet())
			if (!pair.getValue().equals(text(row.get(pair.getKey()))))
				return false;
		return true;
	}

	private static boolean matches(JsonObject row, JsonObject fields) {
		for (Map.Entry<String, JsonElement> field : fields.entrySet())
			if (!field.getValue().isJsonNull() && !text(field.getValue()).equals(text(row.get(field.getKey()))))
				return false;
		return true;
	}

	private static void merge(JsonObject row, JsonObject fields) {
		for (Map.Entry<String, JsonElement> field : fields.entrySet())
			if (!field.getValue().isJsonNull())
				row.add(field.getKey(), field.getValue().deepCopy());
	}

	private static List<JsonObject> rows(JsonElement stored) {
		List<JsonObject> rows = new ArrayList<>();
		if (stored != null && stored.isJsonArray())
			for (JsonElement row : stored.getAsJsonArray())
				if (row.isJsonObject())
					rows.add(row.getAsJsonObject());
		return rows;
	}

	private JsonArray table(String type) {
		JsonElement stored = config.get(type);
		if (stored == null) {
			stored = new JsonArray();
			config.add(type, stored);
		}
		if (!stored.isJsonArray())
			throw new Refused(INVALID_REQUEST, "Operation not supported on the one-of-a-kind resource " + type);
		return stored.getAsJsonArray();
	}

	/**
	 * GET section/type[/name] with filter (k:v pairs, all must match) and count.
	 */
	JsonObject get(String section, String type, String name, Map<String, String> filter, boolean count) {
		JsonElement stored = ("stat".equals(section) ? stat : config).get(type);
		JsonObject reply = done();
		List<JsonObject> found = new ArrayList<>();
		if (stored != null && stored.isJsonObject()) {
			found.add(stored.getAsJsonObject());
		} else if (stored == null && "config".equals(section) && type.endsWith("_binding")
				&& type.indexOf('_') == type.length() - "_binding".length()) {
			String owner = type.substring(0, type.indexOf('_'));
			for (JsonObject row : rows(config.get(owner)))
				if (name == null || name.equals(key(owner, row))) {
					JsonObject summary = summary(owner, key(owner, row));
					if (name != null || matches(summary, filter))
						found.add(summary);
				}
			if (name != null && found.isEmpty())
				throw new Refused(NO_SUCH_RESOURCE, "No such resource [" + owner + ", " + name + "]");
		} else {
			for (JsonObject row : rows(stored))
				if ((name == null || name.equals(key(type, row))) && matches(row, filter))
					found.add(row);
			if (name != null && found.isEmpty() && !type.endsWith("_binding"))
				throw new Refused(NO_SUCH_RESOURCE, "No such resource [" + type + ", " + name + "]");
		}
		if (count) {
			JsonObject counted = new JsonObject();
			counted.addProperty("__count", found.size());
			JsonArray array = new JsonArray();
			array.add(counted);
			reply.add(type, array);
		} else if (stored != null && stored.isJsonObject()) {
			reply.add(type, stored);
		} else if (!found.isEmpty()) {
			JsonArray array = new JsonArray();
			found.forEach(array::add);
			reply.add(type, array);
		}
		return reply;
	}

	/**
	 * "<owner>_binding/<name>": every "<owner>_..._binding" type's rows for that name, and the rows of
	 * each "<point>_<owner>_binding" whose policyname is that name, shown as "<owner>_<point>_binding".
	 */
	private JsonObject summary(String owner, String name) {
		JsonObject summary = new JsonObject();
		summary.addProperty(KEY_FIELD.getOrDefault(owner, "name"), name);
		for (Map.Entry<String, JsonElement> entry : config.entrySet()) {
			String type = entry.getKey();
			boolean reverse = type.endsWith("_" + owner + "_binding");
			if (!reverse && (!type.startsWith(owner + "_") || !type.endsWith("_binding")))
				continue;
			String point = type.substring(0, type.indexOf('_'));
			String shown = reverse ? owner + "_" + point + "_binding" : type;
			JsonArray bound = summary.has(shown) ? summary.getAsJsonArray(shown) : new JsonArray();
			for (JsonObject row : rows(entry.getValue()))
				if (!reverse && name.equals(key(type, row))) {
					bound.add(row);
				} else if (reverse && name.equals(text(row.get("policyname")))) {
					JsonObject side = row.deepCopy();
					side.addProperty("name", name);
					side.addProperty("boundto", point);
					bound.add(side);
				}
			if (bound.size() > 0)
				summary.add(shown, bound);
		}
		return summary;
	}

	/** POST config/type: a new object (an existing name is refused), or a binding. */
	void add(String type, JsonObject item) {
		if (type.endsWith("_binding")) {
			bind(type, item);
			return;
		}
		JsonArray table = table(type);
		String name = key(type, item);
		if (name != null)
			for (JsonObject row : rows(table))
				if (name.equals(key(type, row)))
					throw new Refused(RESOURCE_EXISTS, "Resource already exists [" + type + ", " + name + "]");
		table.add(item);
	}

	/** Adds a binding row, or merges it into an identical one. */
	private void bind(String type, JsonObject item) {
		JsonArray table = table(type);
		for (JsonObject row : rows(table))
			if (matches(row, item)) {
				merge(row, item);
				return;
			}
		table.add(item);
	}

	/** PUT config/type: merge into the named object, the one-of-a-kind object, or bind. */
	void update(String type, JsonObject item) {
		JsonElement stored = config.get(type);
		if (type.endsWith("_binding")) {
			bind(type, item);
		} else if (stored != null && stored.isJsonObject()) {
			merge(stored.getAsJsonObject(), item);
		} else if (stored == null && key(type, item) == null) {
			config.add(type, item);
		} else {
			String name = key(type, item);
			for (JsonObject row : rows(stored))
				if (name != null && name.equals(key(type, row))) {
					merge(row, item);
					return;
				}
			throw new Refused(NO_SUCH_RESOURCE, "No such resource [" + type + ", " + name + "]");
		}
	}

	/** DELETE config/type[/name]?args=...: removes every row with that name and those args. */
	void delete(String type, String name, Map<String, String> args) {
		if (name == null && args.isEmpty())
			throw new Refused(INVALID_REQUEST, "Delete of " + type + " needs a name or args");
		remove_where(type, row -> (name == null || name.equals(key(type, row))) && matches(row, args), name != null ? name : args.toString());
	}

	/** POST config/type?action=rm: removes the rows that have every field of the item. */
	void remove(String type, JsonObject item) {
		if (item.size() == 0)
			throw new Refused(INVALID_REQUEST, "Delete of " + type + " needs a name or args");
		remove_where(type, row -> matches(row, item), item.toString());
	}

	private void remove_where(String type, Predicate<JsonObject> selected, String what) {
		JsonElement stored = config.get(type);
		int removed = 0;
		if (stored != null && stored.isJsonArray())
			for (Iterator<JsonElement> it = stored.getAsJsonArray().iterator(); it.hasNext();) {
				JsonElement row = it.next();
				if (row.isJsonObject() && selected.test(row.getAsJsonObject())) {
					it.remove();
					removed++;
				}
			}
		if (removed == 0)
			throw new Refused(NO_SUCH_RESOURCE, "No such resource [" + type + ", " + what + "]");
	}

	/** POST config/type?action=unset: the fields set to true are dropped from the matching object. */
	void unset(String type, JsonObject item) {
		JsonObject select = new JsonObject();
		List<String> drop = new ArrayList<>();
		for (Map.Entry<String, JsonElement> field : item.entrySet()) {
			JsonElement value = field.getValue();
			if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean() && value.getAsBoolean())
				drop.add(field.getKey());
			else
				select.add(field.getKey(), value);
		}
		JsonElement stored = config.get(type);
		List<JsonObject> targets = new ArrayList<>();
		if (stored != null && stored.isJsonObject())
			targets.add(stored.getAsJsonObject());
		else if (select.size() > 0)
			for (JsonObject row : rows(stored))
				if (matches(row, select))
					targets.add(row);
		if (targets.isEmpty() && (stored != null || select.size() > 0))
			throw new Refused(NO_SUCH_RESOURCE, "No such resource [" + type + ", " + select + "]");
		for (JsonObject target : targets)
			drop.forEach(target::remove);
	}

	/**
	 * Applies the operation to one object, or to each of an array (a bulk request: one status per
	 * element; the overall error is the first failing element's).
	 */
	static JsonObject apply(JsonElement payload, Consumer<JsonObject> operation) {
		if (payload == null || !(payload.isJsonObject() || payload.isJsonArray()))
			throw new Refused(INVALID_REQUEST, "The request body names no resource");
		if (payload.isJsonObject()) {
			operation.accept(payload.getAsJsonObject());
			return done();
		}
		Refused first = null;
		JsonArray statuses = new JsonArray();
		for (JsonElement element : payload.getAsJsonArray()) {
			JsonObject status = done();
			try {
				if (!element.isJsonObject())
					throw new Refused(INVALID_REQUEST, "Bulk element is not an object");
				operation.accept(element.getAsJsonObject());
			} catch (Refused e) {
				status = error(e);
				first = first == null ? e : first;
			}
			statuses.add(status);
		}
		JsonObject reply = first == null ? done() : error(first);
		reply.add("response", statuses);
		return reply;
	}

	static JsonObject error(Refused e) {
		JsonObject reply = new JsonObject();
		reply.add("errorcode", new JsonPrimitive(e.errorcode));
		reply.addProperty("message", e.getMessage());
		reply.addProperty("severity", "ERROR");
		return reply;
	}
}
