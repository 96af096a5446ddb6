/*
 * Models one blacklist entry bound to a bot profile and offers static helpers that add, delete,
 * fetch, filter and count such entries through a nitro_service client. Callers fill an instance
 * through the set_ methods. add and delete copy selected fields into a fresh instance and pass it
 * to the base class's update_resource or delete_resource, while their array forms build one copy
 * per input and send them all in one bulk request. The fetch and count helpers build a throwaway
 * instance holding at most the profile name, pass an options object carrying a filter and/or the
 * count flag, and cast the result back to this type. Replies are decoded by get_nitro_response,
 * which turns error codes into nitro_exception and can clear the client session.
 */
package com.pelvaro.netscaler.nitro.resource.config.bot;

import com.pelvaro.netscaler.nitro.exception.nitro_exception;
import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.resource.base.base_responses;
import com.pelvaro.netscaler.nitro.service.nitro_service;
import com.pelvaro.netscaler.nitro.service.options;
import com.pelvaro.netscaler.nitro.util.filtervalue;

public class botprofile_blacklist_binding extends base_resource {
	/**
	 * Boxed, so it stays null until a setter runs; add and delete copy it unchanged, so a null
	 * here is null in the copy as well.
	 */
	private Boolean bot_blacklist;
	private String bot_blacklist_type;
	private String bot_blacklist_enabled;
	private String bot_blacklist_value;
	/**
	 * Holds whatever array reference the caller passed in; neither the setter nor add copies the
	 * elements.
	 */
	private String bot_blacklist_action[];
	private String logmessage;
	private String bot_bind_comment;
	private String name;
	/**
	 * Has no setter; count and count_filtered read it from the first element returned when the
	 * options ask for a count.
	 */
	private Long __count;

	/**
	 * The bot_blacklist_typeEnum constants supply strings for this field, but the setter stores
	 * any string, including null, without checking it.
	 */
	public void set_bot_blacklist_type(String bot_blacklist_type)
			throws Exception {
		this.bot_blacklist_type = bot_blacklist_type;
	}

	public String get_bot_blacklist_type() throws Exception {
		return this.bot_blacklist_type;
	}

	/**
	 * <pre>
	 * List of blacklist actions to be associated with bot profile.
	 * 
	 * </pre>
	 */
	public void set_bot_blacklist_action(String[] bot_blacklist_action)
			throws Exception {
		// Stores the caller's array itself, so later changes to its elements show up here and in
		// any copy that add makes from this object.
		this.bot_blacklist_action = bot_blacklist_action;
	}

	public String[] get_bot_blacklist_action() throws Exception {
		return this.bot_blacklist_action;
	}

	/**
	 * <pre>
	 * Bot binding comment.
	 * 
	 * </pre>
	 */
	public void set_bot_bind_comment(String bot_bind_comment) throws Exception {
		// Copied by add only; delete leaves the comment out of its request object.
		this.bot_bind_comment = bot_bind_comment;
	}

	public String get_bot_bind_comment() throws Exception {
		return this.bot_bind_comment;
	}

	/**
	 * <pre>
	 * Enable blacklist policy.
	 * 
	 * Possible values = ON, OFF
	 * </pre>
	 */
	public void set_bot_blacklist_enabled(String bot_blacklist_enabled)
			throws Exception {
		// No check that the value is ON or OFF, the two strings bot_blacklist_enabledEnum holds.
		// delete does not copy this field.
		this.bot_blacklist_enabled = bot_blacklist_enabled;
	}

	public String get_bot_blacklist_enabled() throws Exception {
		return this.bot_blacklist_enabled;
	}

	/**
	 * <pre>
	 * Name of the bot profile.
	 * 
	 * </pre>
	 */
	public void set_name(String name) throws Exception {
		// add and delete copy this field, the fetch and count helpers that take a name set it on a
		// fresh instance, and get_object_name returns it.
		this.name = name;
	}

	public String get_name() throws Exception {
		return this.name;
	}

	/**
	 * <pre>
	 * Value of the bot profile blacklist entry.
	 * 
	 * </pre>
	 */
	public void set_bot_blacklist_value(String bot_blacklist_value)
			throws Exception {
		// Copied by both add and delete; together with name and bot_blacklist it is everything
		// delete sends.
		this.bot_blacklist_value = bot_blacklist_value;
	}

	public String get_bot_blacklist_value() throws Exception {
		return this.bot_blacklist_value;
	}

	public void set_bot_blacklist(boolean bot_blacklist) throws Exception {
		// Boxes the primitive argument; use the Boolean overload below to store null and leave the
		// flag unset.
		this.bot_blacklist = new Boolean(bot_blacklist);
	}

	public void set_bot_blacklist(Boolean bot_blacklist) throws Exception {
		// Accepts null, which puts the field back into its unset state.
		this.bot_blacklist = bot_blacklist;
	}

	public Boolean get_bot_blacklist() throws Exception {
		return this.bot_blacklist;
	}

	/**
	 * <pre>
	 * Message to be logged.
	 * 
	 * </pre>
	 */
	public void set_logmessage(String logmessage) throws Exception {
		// Copied by add only; delete leaves it out.
		this.logmessage = logmessage;
	}

	public String get_logmessage() throws Exception {
		return this.logmessage;
	}

	@Override
	protected base_resource[] get_nitro_response(nitro_service client,
			String response) throws Exception {
		// The client's payload formatter decodes the raw reply text into the wrapper class
		// declared at the end of this file.
		botprofile_blacklist_binding_response result = (botprofile_blacklist_binding_response) client
				.get_payload_formatter().string_to_resource(
						botprofile_blacklist_binding_response.class, response);
		// An errorcode of 0 skips all checks and returns the decoded array; any other value goes
		// through the checks below.
		if (result.errorcode != 0) {
			if (result.errorcode == 444) {
				// Runs before any exception is raised, so the session is cleared on code 444 even
				// when the call then throws.
				client.clear_session();
			}
			// A missing severity is treated as an error and always throws with the reply's message
			// and code.
			if (result.severity == null) {
				throw new nitro_exception(result.message, result.errorcode);
			} else {
				// Only severity ERROR throws. Any other non-null severity falls through, and the
				// decoded array is returned despite the non-zero code. For example, code 444 with
				// severity ERROR clears the session and throws, while a non-zero code with another
				// severity returns result.botprofile_blacklist_binding.
				if (result.severity.equals("ERROR")) {
					throw new nitro_exception(result.message, result.errorcode);
				}
			}
		}
		// Can be a zero-length array, because the wrapper's field starts out empty.
		return result.botprofile_blacklist_binding;
	}

	@Override
	protected String get_object_name() {
		// Returns the profile name, so an instance whose name was never set returns null here.
		return this.name;
	}

	/**
	 * Use this API to add botprofile_blacklist_binding.
	 */
	public static base_response add(nitro_service client,
			botprofile_blacklist_binding resource) throws Exception {
		// Builds a new object carrying only the eight fields copied below, so __count is never
		// carried over and the caller's object is left unchanged.
		botprofile_blacklist_binding updateresource = new botprofile_blacklist_binding();
		updateresource.name = resource.name;
		updateresource.bot_blacklist = resource.bot_blacklist;
		updateresource.bot_blacklist_type = resource.bot_blacklist_type;
		updateresource.bot_blacklist_value = resource.bot_blacklist_value;
		updateresource.bot_blacklist_action = resource.bot_blacklist_action;
		updateresource.bot_blacklist_enabled = resource.bot_blacklist_enabled;
		updateresource.logmessage = resource.logmessage;
		updateresource.bot_bind_comment = resource.bot_bind_comment;
		// The copy is sent through update_resource; there is no separate add call in this class.
		return updateresource.update_resource(client);
	}

	/**
	 * Use this API to add botprofile_blacklist_binding resources.
	 */
	public static base_responses add(nitro_service client,
			botprofile_blacklist_binding resources[]) throws Exception {
		// Stays null when the input is null or empty, so no request is made and the caller gets
		// null, not an empty base_responses.
		base_responses result = null;
		if (resources != null && resources.length > 0) {
			// The copies match the input by index: updateresources[i] mirrors resources[i].
			botprofile_blacklist_binding updateresources[] = new botprofile_blacklist_binding[resources.length];
			// Every element must be non-null, because reading a field of a null element throws
			// NullPointerException before any request is sent.
			for (int i = 0; i < resources.length; i++) {
				updateresources[i] = new botprofile_blacklist_binding();
				updateresources[i].name = resources[i].name;
				updateresources[i].bot_blacklist = resources[i].bot_blacklist;
				updateresources[i].bot_blacklist_type = resources[i].bot_blacklist_type;
				updateresources[i].bot_blacklist_value = resources[i].bot_blacklist_value;
				updateresources[i].bot_blacklist_action = resources[i].bot_blacklist_action;
				updateresources[i].bot_blacklist_enabled = resources[i].bot_blacklist_enabled;
				updateresources[i].logmessage = resources[i].logmessage;
				updateresources[i].bot_bind_comment = resources[i].bot_bind_comment;
			}
			// All copies go out in one bulk request instead of one call per entry.
			result = update_bulk_request(client, updateresources);
		}
		return result;
	}

	/**
	 * Use this API to delete botprofile_blacklist_binding.
	 */
	public static base_response delete(nitro_service client,
			botprofile_blacklist_binding resource) throws Exception {
		// Only name, bot_blacklist and bot_blacklist_value are copied, so the type, actions,
		// enabled flag, log message and comment on the caller's object play no part in a delete.
		botprofile_blacklist_binding deleteresource = new botprofile_blacklist_binding();
		deleteresource.name = resource.name;
		deleteresource.bot_blacklist = resource.bot_blacklist;
		deleteresource.bot_blacklist_value = resource.bot_blacklist_value;
		return deleteresource.delete_resource(client);
	}

	/**
	 * Use this API to delete botprofile_blacklist_binding resources.
	 */
	public static base_responses delete(nitro_service client,
			botprofile_blacklist_binding resources[]) throws Exception {
		// Null for a null or empty input, as in the bulk add.
		base_responses result = null;
		if (resources != null && resources.length > 0) {
			botprofile_blacklist_binding deleteresources[] = new botprofile_blacklist_binding[resources.length];
			for (int i = 0; i < resources.length; i++) {
				// Same three fields as the single delete, copied for each index, so each element
				// must be non-null.
				deleteresources[i] = new botprofile_blacklist_binding();
				deleteresources[i].name = resources[i].name;
				deleteresources[i].bot_blacklist = resources[i].bot_blacklist;
				deleteresources[i].bot_blacklist_value = resources[i].bot_blacklist_value;
			}
			// One bulk delete request carries every copy.
			result = delete_bulk_request(client, deleteresources);
		}
		return result;
	}

	/**
	 * Use this API to fetch botprofile_blacklist_binding resources.
	 */
	public static botprofile_blacklist_binding[] get(nitro_service service,
			options option) throws Exception {
		// The empty instance supplies only its type, so which entries come back depends on option
		// alone.
		botprofile_blacklist_binding obj = new botprofile_blacklist_binding();
		// The base result is cast to this class's array type; the cast relies on get_resources
		// returning elements built for this class.
		botprofile_blacklist_binding[] response = (botprofile_blacklist_binding[]) obj
				.get_resources(service, option);
		return response;
	}

	/**
	 * Use this API to fetch botprofile_blacklist_binding resources of the given name.
	 */
	public static botprofile_blacklist_binding[] get(nitro_service service,
			String name) throws Exception {
		botprofile_blacklist_binding obj = new botprofile_blacklist_binding();
		// The name set on a throwaway instance picks the profile to fetch; get_resources is called
		// here without an options object.
		obj.set_name(name);
		botprofile_blacklist_binding response[] = (botprofile_blacklist_binding[]) obj
				.get_resources(service);
		return response;
	}

	/**
	 * Use this API to fetch filtered set of botprofile_blacklist_binding
	 * resources. Filter string should be in JSON format.eg: "port:80,servicetype:HTTP".
	 */
	public static botprofile_blacklist_binding[] get_filtered(
			nitro_service service, String name, String filter)
			throws Exception {
		botprofile_blacklist_binding obj = new botprofile_blacklist_binding();
		obj.set_name(name);
		// A new options object carries the filter string, and the request goes through
		// getfiltered, not get_resources.
		options option = new options();
		option.set_filter(filter);
		botprofile_blacklist_binding[] response = (botprofile_blacklist_binding[]) obj
				.getfiltered(service, option);
		return response;
	}

	/**
	 * Use this API to fetch filtered set of botprofile_blacklist_binding
	 * resources. set the filter parameter values in filtervalue object.
	 */
	public static botprofile_blacklist_binding[] get_filtered(
			nitro_service service, String name, filtervalue[] filter)
			throws Exception {
		botprofile_blacklist_binding obj = new botprofile_blacklist_binding();
		obj.set_name(name);
		options option = new options();
		// Same as the string form, except that the filter is built from filtervalue objects
		// instead of one string.
		option.set_filter(filter);
		botprofile_blacklist_binding[] response = (botprofile_blacklist_binding[]) obj
				.getfiltered(service, option);
		return response;
	}

	/**
	 * Use this API to count botprofile_blacklist_binding resources configued on NetScaler.
	 */
	public static long count(nitro_service service, String name)
			throws Exception {
		botprofile_blacklist_binding obj = new botprofile_blacklist_binding();
		obj.set_name(name);
		options option = new options();
		// With the count flag set, the reply is read for __count on its first element instead of
		// as a list of entries.
		option.set_count(true);
		botprofile_blacklist_binding response[] = (botprofile_blacklist_binding[]) obj
				.get_resources(service, option);
		if (response != null) {
			// __count is a Long and is unboxed to long on return. For example, a reply whose first
			// element has __count 3 returns 3.
			return response[0].__count;
		}
		// A null reply gives 0.
		return 0;
	}

	/**
	 * Use this API to count the filtered set of botprofile_blacklist_binding resources.
	 * Filter string should be in JSON format.eg: "port:80,servicetype:HTTP".
	 */
	public static long count_filtered(nitro_service service, String name,
			String filter) throws Exception {
		botprofile_blacklist_binding obj = new botprofile_blacklist_binding();
		obj.set_name(name);
		options option = new options();
		// The count flag and the filter share one options object, so the count covers only the
		// entries that match the filter.
		option.set_count(true);
		option.set_filter(filter);
		botprofile_blacklist_binding[] response = (botprofile_blacklist_binding[]) obj
				.getfiltered(service, option);
		if (response != null) {
			// Read the same way as in count: the first element's __count, unboxed.
			return response[0].__count;
		}
		return 0;
	}

	/**
	 * Use this API to count the filtered set of botprofile_blacklist_binding resources.
	 * set the filter parameter values in filtervalue object.
	 */
	public static long count_filtered(nitro_service service, String name,
			filtervalue[] filter) throws Exception {
		botprofile_blacklist_binding obj = new botprofile_blacklist_binding();
		obj.set_name(name);
		options option = new options();
		// Same steps as the string overload, with the filter given as filtervalue objects.
		option.set_count(true);
		option.set_filter(filter);
		botprofile_blacklist_binding[] response = (botprofile_blacklist_binding[]) obj
				.getfiltered(service, option);
		if (response != null) {
			return response[0].__count;
		}
		return 0;
	}

	/**
	 * The nested classes hold plain String constants, not Java enum values, so they compare with
	 * equals and nothing restricts a field to them. Each constant's name is the same as its string
	 * value.
	 */
	public static class bot_rate_limit_typeEnum {
		public static final String SESSION = "SESSION";
		public static final String SOURCE_IP = "SOURCE_IP";
		public static final String URL = "URL";
		public static final String GEOLOCATION = "GEOLOCATION";
		public static final String JA3_FINGERPRINT = "JA3_FINGERPRINT";
	}

	/**
	 * One of several ON/OFF groups in this class; the strings are identical across them, so ON
	 * from one group equals ON from any other.
	 */
	public static class bot_km_detection_enabledEnum {
		public static final String ON = "ON";
		public static final String OFF = "OFF";
	}

	public static class logEnum {
		public static final String ON = "ON";
		public static final String OFF = "OFF";
	}

	public static class bot_rate_limit_enabledEnum {
		public static final String ON = "ON";
		public static final String OFF = "OFF";
	}

	public static class bot_whitelist_enabledEnum {
		public static final String ON = "ON";
		public static final String OFF = "OFF";
	}

	/**
	 * Supplies the two values for bot_blacklist_enabled, which its setter's comment also lists.
	 */
	public static class bot_blacklist_enabledEnum {
		public static final String ON = "ON";
		public static final String OFF = "OFF";
	}

	public static class bot_iprep_enabledEnum {
		public static final String ON = "ON";
		public static final String OFF = "OFF";
	}

	public static class bot_tps_actionEnum {
		public static final String NONE = "NONE";
		public static final String LOG = "LOG";
		public static final String DROP = "DROP";
		public static final String REDIRECT = "REDIRECT";
		public static final String RESET = "RESET";
		public static final String MITIGATION = "MITIGATION";
	}

	/**
	 * The same five action strings as bot_blacklist_actionEnum, in a different order.
	 */
	public static class bot_captcha_actionEnum {
		public static final String NONE = "NONE";
		public static final String LOG = "LOG";
		public static final String DROP = "DROP";
		public static final String REDIRECT = "REDIRECT";
		public static final String RESET = "RESET";
	}

	/**
	 * Host keeps mixed case in both its name and its value, unlike the upper-case entries beside
	 * it.
	 */
	public static class bot_tps_typeEnum {
		public static final String SOURCE_IP = "SOURCE_IP";
		public static final String GEOLOCATION = "GEOLOCATION";
		public static final String REQUEST_URL = "REQUEST_URL";
		public static final String Host = "Host";
	}

	public static class limittypeEnum {
		public static final String BURSTY = "BURSTY";
		public static final String SMOOTH = "SMOOTH";
	}

	public static class bot_log_expression_enabledEnum {
		public static final String ON = "ON";
		public static final String OFF = "OFF";
	}

	/**
	 * Action names for the bot_blacklist_action field; because that field is an array, it can hold
	 * more than one of these.
	 */
	public static class bot_blacklist_actionEnum {
		public static final String NONE = "NONE";
		public static final String LOG = "LOG";
		public static final String DROP = "DROP";
		public static final String RESET = "RESET";
		public static final String REDIRECT = "REDIRECT";
	}

	public static class bot_captcha_enabledEnum {
		public static final String ON = "ON";
		public static final String OFF = "OFF";
	}

	/**
	 * The same five strings as bot_blacklist_typeEnum.
	 */
	public static class bot_whitelist_typeEnum {
		public static final String IPv4 = "IPv4";
		public static final String SUBNET = "SUBNET";
		public static final String IPv6 = "IPv6";
		public static final String IPv6_SUBNET = "IPv6_SUBNET";
		public static final String EXPRESSION = "EXPRESSION";
	}

	/**
	 * Country code strings, each stored under a constant of the same name.
	 */
	public static class countrycodeEnum {
		public static final String AF = "AF";
		public static final String AX = "AX";
		public static final String AL = "AL";
		public static final String DZ = "DZ";
		public static final String AS = "AS";
		public static final String AD = "AD";
		public static final String AO = "AO";
		public static final String AI = "AI";
		public static final String AQ = "AQ";
		public static final String AG = "AG";
		public static final String AR = "AR";
		public static final String AM = "AM";
		public static final String AW = "AW";
		public static final String AU = "AU";
		public static final String AT = "AT";
		public static final String AZ = "AZ";
		public static final String BS = "BS";
		public static final String BH = "BH";
		public static final String BD = "BD";
		public static final String BB = "BB";
		public static final String BY = "BY";
		public static final String BE = "BE";
		public static final String BZ = "BZ";
		public static final String BJ = "BJ";
		public static final String BM = "BM";
		public static final String BT = "BT";
		public static final String BO = "BO";
		public static final String BQ = "BQ";
		public static final String BA = "BA";
		public static final String BW = "BW";
		public static final String BR = "BR";
		public static final String IO = "IO";
		public static final String BN = "BN";
		public static final String BG = "BG";
		public static final String BF = "BF";
		public static final String BI = "BI";
		public static final String KH = "KH";
		public static final String CM = "CM";
		public static final String CA = "CA";
		public static final String CV = "CV";
		public static final String KY = "KY";
		public static final String CF = "CF";
		public static final String TD = "TD";
		public static final String CL = "CL";
		public static final String CN = "CN";
		public static final String CX = "CX";
		public static final String CC = "CC";
		public static final String CO = "CO";
		public static final String KM = "KM";
		public static final String CG = "CG";
		public static final String CD = "CD";
		public static final String CK = "CK";
		public static final String CR = "CR";
		public static final String CI = "CI";
		public static final String HR = "HR";
		public static final String CU = "CU";
		public static final String CW = "CW";
		public static final String CY = "CY";
		public static final String CZ = "CZ";
		public static final String DK = "DK";
		public static final String DJ = "DJ";
		public static final String DM = "DM";
		public static final String DO = "DO";
		public static final String EC = "EC";
		public static final String EG = "EG";
		public static final String SV = "SV";
		public static final String GQ = "GQ";
		public static final String ER = "ER";
		public static final String EE = "EE";
		public static final String ET = "ET";
		public static final String FK = "FK";
		public static final String FO = "FO";
		public static final String FJ = "FJ";
		public static final String FI = "FI";
		public static final String FR = "FR";
		public static final String GF = "GF";
		public static final String PF = "PF";
		public static final String TF = "TF";
		public static final String GA = "GA";
		public static final String GM = "GM";
		public static final String GE = "GE";
		public static final String DE = "DE";
		public static final String GH = "GH";
		public static final String GI = "GI";
		public static final String GR = "GR";
		public static final String GL = "GL";
		public static final String GD = "GD";
		public static final String GP = "GP";
		public static final String GU = "GU";
		public static final String GT = "GT";
		public static final String GG = "GG";
		public static final String GN = "GN";
		public static final String GW = "GW";
		public static final String GY = "GY";
		public static final String HT = "HT";
		public static final String HM = "HM";
		public static final String VA = "VA";
		public static final String HN = "HN";
		public static final String HK = "HK";
		public static final String HU = "HU";
		public static final String IS = "IS";
		public static final String IN = "IN";
		public static final String ID = "ID";
		public static final String IR = "IR";
		public static final String IQ = "IQ";
		public static final String IE = "IE";
		public static final String IM = "IM";
		public static final String IL = "IL";
		public static final String IT = "IT";
		public static final String JM = "JM";
		public static final String JP = "JP";
		public static final String JE = "JE";
		public static final String JO = "JO";
		public static final String KZ = "KZ";
		public static final String KE = "KE";
		public static final String KI = "KI";
		public static final String XK = "XK";
		public static final String KW = "KW";
		public static final String KG = "KG";
		public static final String LA = "LA";
		public static final String LV = "LV";
		public static final String LB = "LB";
		public static final String LS = "LS";
		public static final String LR = "LR";
		public static final String LY = "LY";
		public static final String LI = "LI";
		public static final String LT = "LT";
		public static final String LU = "LU";
		public static final String MO = "MO";
		public static final String MK = "MK";
		public static final String MG = "MG";
		public static final String MW = "MW";
		public static final String MY = "MY";
		public static final String MV = "MV";
		public static final String ML = "ML";
		public static final String MT = "MT";
		public static final String MH = "MH";
		public static final String MQ = "MQ";
		public static final String MR = "MR";
		public static final String MU = "MU";
		public static final String YT = "YT";
		public static final String MX = "MX";
		public static final String FM = "FM";
		public static final String MD = "MD";
		public static final String MC = "MC";
		public static final String MN = "MN";
		public static final String ME = "ME";
		public static final String MS = "MS";
		public static final String MA = "MA";
		public static final String MZ = "MZ";
		public static final String MM = "MM";
		public static final String NA = "NA";
		public static final String NR = "NR";
		public static final String NP = "NP";
		public static final String NL = "NL";
		public static final String NC = "NC";
		public static final String NZ = "NZ";
		public static final String NI = "NI";
		public static final String NE = "NE";
		public static final String NG = "NG";
		public static final String NU = "NU";
		public static final String NF = "NF";
		public static final String KP = "KP";
		public static final String MP = "MP";
		public static final String NO = "NO";
		public static final String OM = "OM";
		public static final String PK = "PK";
		public static final String PW = "PW";
		public static final String PS = "PS";
		public static final String PA = "PA";
		public static final String PG = "PG";
		public static final String PY = "PY";
		public static final String PE = "PE";
		public static final String PH = "PH";
		public static final String PN = "PN";
		public static final String PL = "PL";
		public static final String PT = "PT";
		public static final String PR = "PR";
		public static final String QA = "QA";
		public static final String RE = "RE";
		public static final String RO = "RO";
		public static final String RU = "RU";
		public static final String RW = "RW";
		public static final String BL = "BL";
		public static final String SH = "SH";
		public static final String KN = "KN";
		public static final String LC = "LC";
		public static final String MF = "MF";
		public static final String PM = "PM";
		public static final String VC = "VC";
		public static final String WS = "WS";
		public static final String SM = "SM";
		public static final String ST = "ST";
		public static final String SA = "SA";
		public static final String SN = "SN";
		public static final String RS = "RS";
		public static final String SC = "SC";
		public static final String SL = "SL";
		public static final String SG = "SG";
		public static final String SX = "SX";
		public static final String SK = "SK";
		public static final String SI = "SI";
		public static final String SB = "SB";
		public static final String SO = "SO";
		public static final String SZA = "SZA";
		public static final String GS = "GS";
		public static final String KR = "KR";
		public static final String SS = "SS";
		public static final String ES = "ES";
		public static final String LK = "LK";
		public static final String SD = "SD";
		public static final String SR = "SR";
		public static final String SJ = "SJ";
		public static final String SZ = "SZ";
		public static final String SE = "SE";
		public static final String CH = "CH";
		public static final String SY = "SY";
		public static final String TW = "TW";
		public static final String TJ = "TJ";
		public static final String TZ = "TZ";
		public static final String TH = "TH";
		public static final String TL = "TL";
		public static final String TG = "TG";
		public static final String TK = "TK";
		public static final String TO = "TO";
		public static final String TT = "TT";
		public static final String TN = "TN";
		public static final String TR = "TR";
		public static final String TM = "TM";
		public static final String TC = "TC";
		public static final String TV = "TV";
		public static final String UG = "UG";
		public static final String UA = "UA";
		public static final String AE = "AE";
		public static final String GB = "GB";
		public static final String US = "US";
		public static final String UM = "UM";
		public static final String UY = "UY";
		public static final String UZ = "UZ";
		public static final String VU = "VU";
		public static final String VE = "VE";
		public static final String VN = "VN";
		public static final String VG = "VG";
		public static final String VI = "VI";
		public static final String WF = "WF";
		public static final String EH = "EH";
		public static final String YE = "YE";
		public static final String ZM = "ZM";
		public static final String ZW = "ZW";
	}

	/**
	 * Matches bot_tps_actionEnum except that RESPOND_STATUS_TOO_MANY_REQUESTS takes the place of
	 * MITIGATION.
	 */
	public static class bot_rate_limit_actionEnum {
		public static final String NONE = "NONE";
		public static final String LOG = "LOG";
		public static final String DROP = "DROP";
		public static final String REDIRECT = "REDIRECT";
		public static final String RESET = "RESET";
		public static final String RESPOND_STATUS_TOO_MANY_REQUESTS = "RESPOND_STATUS_TOO_MANY_REQUESTS";
	}

	/**
	 * Supplies strings for bot_blacklist_type, whose setter stores any value without checking it
	 * against this list.
	 */
	public static class bot_blacklist_typeEnum {
		public static final String IPv4 = "IPv4";
		public static final String SUBNET = "SUBNET";
		public static final String IPv6 = "IPv6";
		public static final String IPv6_SUBNET = "IPv6_SUBNET";
		public static final String EXPRESSION = "EXPRESSION";
	}

	public static class bot_trap_url_insertion_enabledEnum {
		public static final String ON = "ON";
		public static final String OFF = "OFF";
	}

	/**
	 * Category names for another setting; no field of this class takes them.
	 */
	public static class categoryEnum {
		public static final String IP = "IP";
		public static final String BOTNETS = "BOTNETS";
		public static final String SPAM_SOURCES = "SPAM_SOURCES";
		public static final String SCANNERS = "SCANNERS";
		public static final String DOS = "DOS";
		public static final String REPUTATION = "REPUTATION";
		public static final String PHISHING = "PHISHING";
		public static final String PROXY = "PROXY";
		public static final String NETWORK = "NETWORK";
		public static final String MOBILE_THREATS = "MOBILE_THREATS";
		public static final String WINDOWS_EXPLOITS = "WINDOWS_EXPLOITS";
		public static final String WEB_ATTACKS = "WEB_ATTACKS";
		public static final String TOR_PROXY = "TOR_PROXY";
		public static final String CLOUD = "CLOUD";
		public static final String CLOUD_AWS = "CLOUD_AWS";
		public static final String CLOUD_GCP = "CLOUD_GCP";
		public static final String CLOUD_AZURE = "CLOUD_AZURE";
		public static final String CLOUD_ORACLE = "CLOUD_ORACLE";
		public static final String CLOUD_IBM = "CLOUD_IBM";
		public static final String CLOUD_SALESFORCE = "CLOUD_SALESFORCE";
	}

	/**
	 * The same six strings as bot_tps_actionEnum.
	 */
	public static class bot_iprep_actionEnum {
		public static final String NONE = "NONE";
		public static final String LOG = "LOG";
		public static final String DROP = "DROP";
		public static final String REDIRECT = "REDIRECT";
		public static final String RESET = "RESET";
		public static final String MITIGATION = "MITIGATION";
	}

	public static class bot_tps_enabledEnum {
		public static final String ON = "ON";
		public static final String OFF = "OFF";
	}
}

/**
 * Wrapper that the payload formatter fills from a reply; get_nitro_response reads its errorcode,
 * message and severity, which come from base_response, and then returns its array.
 */
class botprofile_blacklist_binding_response extends base_response {
	/**
	 * Starts as a zero-length array, so a wrapper that gets no entries set returns an empty array
	 * instead of null.
	 */
	public botprofile_blacklist_binding[] botprofile_blacklist_binding = new botprofile_blacklist_binding[0];
}
