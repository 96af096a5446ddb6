/*
 * Exercises the NITRO configuration classes for feo, ica and bot resources against one
 * ApplianceStandIn loaded from a classpath data file, through a single nitro_service logged in
 * before all tests. Each test calls the static add, get, get_filtered, count, count_filtered,
 * update, unset and delete methods and reads results back as ordered text lines built by the all
 * helper. The tests share that session and the appliance's state, so those that add objects delete
 * them again. Those that read seeded objects such as ip-edt, vs-web or cs-web need the data file
 * to keep them. refusedCalls checks the nitro_exception codes raised for refused calls.
 */
package com.pelvaro.netscaler.nitro.resource.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.pelvaro.netscaler.nitro.exception.nitro_exception;
import com.pelvaro.netscaler.nitro.resource.config.bot.botprofile_blacklist_binding;
import com.pelvaro.netscaler.nitro.resource.config.feo.feoglobal_feopolicy_binding;
import com.pelvaro.netscaler.nitro.resource.config.feo.feoparameter;
import com.pelvaro.netscaler.nitro.resource.config.feo.feopolicy;
import com.pelvaro.netscaler.nitro.resource.config.feo.feopolicy_binding;
import com.pelvaro.netscaler.nitro.resource.config.ica.icaglobal_icapolicy_binding;
import com.pelvaro.netscaler.nitro.resource.config.ica.icaparameter;
import com.pelvaro.netscaler.nitro.resource.config.ica.icapolicy_binding;
import com.pelvaro.netscaler.nitro.service.nitro_service;
import com.pelvaro.netscaler.nitro.service.options;
import com.pelvaro.netscaler.nitro.util.filtervalue;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.ApplianceStandIn;

/** Jobs 5-12: the NITRO configuration classes against the appliance stand-in, and refused calls. */
class ConfigurationClassesTest {
	/**
	 * This address differs from the ones the other test classes use.
	 */
	private static final String ADDRESS = "127.0.0.21";
	private static ApplianceStandIn appliance;
	/**
	 * A single logged-in session shared by every test. refusedCalls opens its own sessions so that
	 * logging out never ends this one.
	 */
	private static nitro_service service;

	@BeforeAll
	static void start() throws Exception {
		// The leading slash reads the file from the classpath root, unlike Fixtures, which
		// resolves names beside its own class.
		appliance = ApplianceStandIn.start(ADDRESS,
				Paths.get(ConfigurationClassesTest.class.getResource("/configuration-appliance.json").toURI()));
		service = new nitro_service(ADDRESS, "http");
		// If this login throws, the whole class fails before any test runs.
		service.login("nsroot", "nsroot");
	}

	@AfterAll
	static void stop() {
		// If start threw before appliance was assigned, this null check keeps stop from adding a
		// NullPointerException on top of that failure.
		if (appliance != null)
			appliance.close();
	}

	/**
	 * Lets the all helper take getter references and lambdas that throw checked exceptions, which
	 * java.util.function.Function does not allow.
	 */
	interface Text<T> {
		String of(T item) throws Exception;
	}

	/** One line of text per item, in order. */
	private static <T> List<String> all(T[] items, Text<T> text) throws Exception {
		// Array order is kept, so assertions on the list also check the order the call returned. A
		// null array throws NullPointerException in the for-each, which is why null binding lists
		// are checked with assertNull instead.
		List<String> lines = new ArrayList<>();
		for (T item : items)
			lines.add(text.of(item));
		return lines;
	}

	private static filtervalue[] where(String name, String value) {
		// A one-condition filter for the get_filtered and count_filtered overloads that take
		// filtervalue arrays rather than a name:value string.
		return new filtervalue[] { new filtervalue(name, value) };
	}

	private static feopolicy feo(String name, String rule, String action) throws Exception {
		// Passing null for rule and action gives a policy that carries only its name, the form
		// used for delete and unset.
		feopolicy policy = new feopolicy();
		policy.set_name(name);
		policy.set_rule(rule);
		policy.set_action(action);
		return policy;
	}

	@Test
	void feoPolicy() throws Exception {
		// The single add and the array add are both used, leaving four policies, fp1 to fp4.
		feopolicy.add(service, feo("fp1", "true", "BASIC"));
		feopolicy.add(service, new feopolicy[] { feo("fp2", "false", "JS"), feo("fp3", "false", "JS"), feo("fp4", "true", "IMG") });
		assertEquals(List.of("fp1 true BASIC", "fp2 false JS", "fp3 false JS", "fp4 true IMG"),
				all(feopolicy.get(service), p -> p.get_name() + " " + p.get_rule() + " " + p.get_action()));
		assertEquals("BASIC", feopolicy.get(service, "fp1").get_action());
		// Getting by a name array returns the policies in the requested order, fp3 before fp2.
		assertEquals(List.of("fp3", "fp2"), all(feopolicy.get(service, new String[] { "fp3", "fp2" }), feopolicy::get_name));
		// The string filter and the filtervalue filter are two forms of one query. action:JS
		// matches fp2 and fp3.
		assertEquals(List.of("fp2", "fp3"), all(feopolicy.get_filtered(service, "action:JS"), feopolicy::get_name));
		assertEquals(List.of("fp4"), all(feopolicy.get_filtered(service, where("action", "IMG")), feopolicy::get_name));
		assertEquals(4, feopolicy.count(service));
		// rule:false matches fp2 and fp3, giving 2.
		assertEquals(2, feopolicy.count_filtered(service, "rule:false"));
		assertEquals(1, feopolicy.count_filtered(service, where("action", "BASIC")));

		// The update matches by name, so fp1 changes from BASIC to JS while its rule stays true.
		feopolicy.update(service, feo("fp1", "true", "JS"));
		feopolicy.update(service, new feopolicy[] { feo("fp2", "true", "IMG"), feo("fp3", "true", "IMG") });
		assertEquals(List.of("fp1 true JS", "fp2 true IMG", "fp3 true IMG", "fp4 true IMG"),
				all(feopolicy.get(service), p -> p.get_name() + " " + p.get_rule() + " " + p.get_action()));

		// Three unset overloads, by object, by name array and by object array, each clear rule on
		// one policy. Actions stay, and fp4 is untouched, as the next check shows.
		feopolicy.unset(service, feo("fp1", null, null), new String[] { "rule" });
		feopolicy.unset(service, new String[] { "fp2" }, new String[] { "rule" });
		feopolicy.unset(service, new feopolicy[] { feo("fp3", null, null) }, new String[] { "rule" });
		assertEquals(List.of("fp1 null JS", "fp2 null IMG", "fp3 null IMG", "fp4 true IMG"),
				all(feopolicy.get(service), p -> p.get_name() + " " + p.get_rule() + " " + p.get_action()));

		// Four delete overloads remove one policy each, so the count ends at zero and no policies
		// are left behind.
		feopolicy.delete(service, "fp1");
		feopolicy.delete(service, feo("fp2", null, null));
		assertEquals(List.of("fp3", "fp4"), all(feopolicy.get(service), feopolicy::get_name));
		feopolicy.delete(service, new String[] { "fp3" });
		feopolicy.delete(service, new feopolicy[] { feo("fp4", null, null) });
		assertEquals(0, feopolicy.count(service));
	}

	private static List<Long> values(feoparameter p) throws Exception {
		// The list order is cachemaxage, jpegqualitypercent, then the css, js and img thresholds.
		// An unset value must read back as null, so the getters yield Long objects.
		return Arrays.asList(p.get_cachemaxage(), p.get_jpegqualitypercent(), p.get_cssinlinethressize(),
				p.get_jsinlinethressize(), p.get_imginlinethressize());
	}

	@Test
	void feoParameter() throws Exception {
		// The starting values come from the data file, and only this test changes these
		// parameters.
		assertEquals(Arrays.asList(30L, 75L, 1024L, 1024L, 1024L), values(feoparameter.get(service)));
		feoparameter change = new feoparameter();
		change.set_cachemaxage(60);
		change.set_jpegqualitypercent(50);
		change.set_cssinlinethressize(2048);
		change.set_jsinlinethressize(4096L);
		change.set_imginlinethressize(512L);
		feoparameter.update(service, change);
		assertEquals(Arrays.asList(60L, 50L, 2048L, 4096L, 512L), values(feoparameter.get(service)));
		// An empty object plus the names of the fields to clear. Those two fields come back null,
		// and the other three keep their updated values.
		feoparameter.unset(service, new feoparameter(), new String[] { "cachemaxage", "imginlinethressize" });
		// Read back through the get overload that takes options.
		assertEquals(Arrays.asList(null, 50L, 2048L, 4096L, null), values(feoparameter.get(service, new options())));
	}

	private static feoglobal_feopolicy_binding feoGlobal(String policy, long priority, String type, String next) throws Exception {
		feoglobal_feopolicy_binding binding = new feoglobal_feopolicy_binding();
		binding.set_policyname(policy);
		binding.set_priority(priority);
		binding.set_type(type);
		binding.set_gotopriorityexpression(next);
		return binding;
	}

	@Test
	void feoGlobalBinding() throws Exception {
		feoglobal_feopolicy_binding.add(service, feoGlobal("gp1", 100, "REQ_DEFAULT", "END"));
		feoglobal_feopolicy_binding.add(service, new feoglobal_feopolicy_binding[] {
				feoGlobal("gp2", 200, "REQ_OVERRIDE", "NEXT"), feoGlobal("gp3", 300, "REQ_OVERRIDE", null) });
		assertEquals(List.of("gp1 100 REQ_DEFAULT END", "gp2 200 REQ_OVERRIDE NEXT", "gp3 300 REQ_OVERRIDE null"),
				all(feoglobal_feopolicy_binding.get(service), b -> b.get_policyname() + " " + b.get_priority() + " "
						+ b.get_type() + " " + b.get_gotopriorityexpression()));
		// type:REQ_OVERRIDE matches gp2 and gp3. Priority is filtered as text, here 100, which
		// matches only gp1.
		assertEquals(List.of("gp2", "gp3"),
				all(feoglobal_feopolicy_binding.get_filtered(service, "type:REQ_OVERRIDE"), b -> b.get_policyname()));
		assertEquals(List.of("gp1"),
				all(feoglobal_feopolicy_binding.get_filtered(service, where("priority", "100")), b -> b.get_policyname()));
		assertEquals(3, feoglobal_feopolicy_binding.count(service));
		// Only gp2 uses NEXT. gp3 was added with a null goto expression and reads back as null.
		assertEquals(1, feoglobal_feopolicy_binding.count_filtered(service, "gotopriorityexpression:NEXT"));
		assertEquals(2, feoglobal_feopolicy_binding.count_filtered(service, where("type", "REQ_OVERRIDE")));

		// Deletes are sent without a goto expression, and gp1 is still expected to be removed.
		feoglobal_feopolicy_binding.delete(service, feoGlobal("gp1", 100, "REQ_DEFAULT", null));
		assertEquals(List.of("gp2", "gp3"), all(feoglobal_feopolicy_binding.get(service), b -> b.get_policyname()));
		feoglobal_feopolicy_binding.delete(service, new feoglobal_feopolicy_binding[] {
				feoGlobal("gp2", 200, "REQ_OVERRIDE", null), feoGlobal("gp3", 300, "REQ_OVERRIDE", null) });
		assertEquals(0, feoglobal_feopolicy_binding.count(service));
	}

	@Test
	void feoPolicyBinding() throws Exception {
		// Added before the try so that finally deletes exactly what was added. Their vs-web and
		// cs-web bindings already exist in the served data.
		feopolicy.add(service, new feopolicy[] { feo("fp-img", "true", "IMG"), feo("fp-js", "true", "JS") });
		try {
			feopolicy_binding img = feopolicy_binding.get(service, "fp-img");
			assertEquals(List.of("vs-web 100"), all(img.get_feopolicy_lbvserver_bindings(), b -> b.get_boundto() + " " + b.get_priority()));
			assertEquals(List.of("cs-web 110"), all(img.get_feopolicy_csvserver_bindings(), b -> b.get_boundto() + " " + b.get_priority()));
			// A policy with no global bindings gives null for that list, not an empty array.
			assertNull(img.get_feopolicy_feoglobal_bindings());
			// Binding fp-img globally makes feoglobal appear with priority 120 and END. Deleting
			// it again brings back the null list.
			feoglobal_feopolicy_binding.add(service, feoGlobal("fp-img", 120, "REQ_DEFAULT", "END"));
			assertEquals(List.of("feoglobal 120 END"), all(feopolicy_binding.get(service, "fp-img").get_feopolicy_feoglobal_bindings(),
					b -> b.get_boundto() + " " + b.get_priority() + " " + b.get_gotopriorityexpression()));
			feoglobal_feopolicy_binding.delete(service, feoGlobal("fp-img", 120, "REQ_DEFAULT", null));
			assertNull(feopolicy_binding.get(service, "fp-img").get_feopolicy_feoglobal_bindings());
			// Requested order is kept, fp-js before fp-img. The priority-10 global binding of
			// fp-js comes from the served data, since nothing here adds it.
			feopolicy_binding[] both = feopolicy_binding.get(service, new String[] { "fp-js", "fp-img" });
			assertEquals(List.of("fp-js", "fp-img"), all(both, feopolicy_binding::get_name));
			assertEquals(List.of("feoglobal 10 END"), all(both[0].get_feopolicy_feoglobal_bindings(),
					b -> b.get_boundto() + " " + b.get_priority() + " " + b.get_gotopriorityexpression()));
			assertEquals(List.of("vs-web"), all(both[1].get_feopolicy_lbvserver_bindings(), b -> b.get_boundto()));
			// An unknown name raises nitro_exception rather than returning null, with the same
			// code refusedCalls expects when deleting a missing policy.
			assertEquals(258, assertThrows(nitro_exception.class, () -> feopolicy_binding.get(service, "no_such_policy")).getErrorCode());
		} finally {
			// Runs even if an assertion fails, so later tests see the policy list unchanged.
			feopolicy.delete(service, new String[] { "fp-img", "fp-js" });
		}
	}

	private static List<Object> values(icaparameter p) throws Exception {
		// A mix of text settings and Long numbers, compared against lists holding the same mix.
		return Arrays.asList(p.get_enablesronhafailover(), p.get_hdxinsightnonnsap(), p.get_edtpmtuddf(), p.get_edtpmtuddftimeout(),
				p.get_l7latencyfrequency(), p.get_edtlosstolerant(), p.get_edtpmtudrediscovery(), p.get_dfpersistence());
	}

	@Test
	void icaParameter() throws Exception {
		assertEquals(Arrays.asList("NO", "YES", "ENABLED", 100L, 60L, "DISABLED", "DISABLED", "ENABLED"), values(icaparameter.get(service)));
		icaparameter change = new icaparameter();
		change.set_enablesronhafailover("YES");
		change.set_hdxinsightnonnsap("NO");
		change.set_edtpmtuddf("DISABLED");
		change.set_edtpmtuddftimeout(200);
		change.set_l7latencyfrequency(30L);
		change.set_edtlosstolerant("ENABLED");
		change.set_edtpmtudrediscovery("ENABLED");
		change.set_dfpersistence("DISABLED");
		icaparameter.update(service, change);
		assertEquals(Arrays.asList("YES", "NO", "DISABLED", 200L, 30L, "ENABLED", "ENABLED", "DISABLED"), values(icaparameter.get(service)));
		// Clears edtpmtuddftimeout and dfpersistence. They come back null, and the six others keep
		// their updated values.
		icaparameter.unset(service, new icaparameter(), new String[] { "edtpmtuddftimeout", "dfpersistence" });
		assertEquals(Arrays.asList("YES", "NO", "DISABLED", null, 30L, "ENABLED", "ENABLED", null),
				values(icaparameter.get(service, new options())));
	}

	private static icaglobal_icapolicy_binding icaGlobal(String policy, long priority, String type, String next) throws Exception {
		icaglobal_icapolicy_binding binding = new icaglobal_icapolicy_binding();
		binding.set_policyname(policy);
		binding.set_priority(priority);
		binding.set_type(type);
		binding.set_gotopriorityexpression(next);
		return binding;
	}

	@Test
	void icaGlobalBinding() throws Exception {
		icaglobal_icapolicy_binding.add(service, icaGlobal("ig1", 100, "ICA_REQ_DEFAULT", "END"));
		icaglobal_icapolicy_binding.add(service, new icaglobal_icapolicy_binding[] {
				icaGlobal("ig2", 200, "ICA_REQ_OVERRIDE", "NEXT"), icaGlobal("ig3", 300, "ICA_REQ_OVERRIDE", null) });
		assertEquals(List.of("ig1 100 ICA_REQ_DEFAULT END", "ig2 200 ICA_REQ_OVERRIDE NEXT", "ig3 300 ICA_REQ_OVERRIDE null"),
				all(icaglobal_icapolicy_binding.get(service), b -> b.get_policyname() + " " + b.get_priority() + " "
						+ b.get_type() + " " + b.get_gotopriorityexpression()));
		assertEquals(List.of("ig2", "ig3"),
				all(icaglobal_icapolicy_binding.get_filtered(service, "type:ICA_REQ_OVERRIDE"), b -> b.get_policyname()));
		// Priority 300 picks ig3 only.
		assertEquals(List.of("ig3"),
				all(icaglobal_icapolicy_binding.get_filtered(service, where("priority", "300")), b -> b.get_policyname()));
		assertEquals(3, icaglobal_icapolicy_binding.count(service));
		// END matches only ig1, because ig2 uses NEXT and ig3 has none.
		assertEquals(1, icaglobal_icapolicy_binding.count_filtered(service, "gotopriorityexpression:END"));
		assertEquals(2, icaglobal_icapolicy_binding.count_filtered(service, where("type", "ICA_REQ_OVERRIDE")));

		// Deleting the middle binding leaves ig1 and ig3 in their original order.
		icaglobal_icapolicy_binding.delete(service, icaGlobal("ig2", 200, "ICA_REQ_OVERRIDE", null));
		assertEquals(List.of("ig1", "ig3"), all(icaglobal_icapolicy_binding.get(service), b -> b.get_policyname()));
		icaglobal_icapolicy_binding.delete(service, new icaglobal_icapolicy_binding[] {
				icaGlobal("ig1", 100, "ICA_REQ_DEFAULT", null), icaGlobal("ig3", 300, "ICA_REQ_OVERRIDE", null) });
		assertEquals(0, icaglobal_icapolicy_binding.count(service));
	}

	@Test
	void icaPolicyBinding() throws Exception {
		// ip-edt and ip-tcp are never added here. The test relies on them and their bindings being
		// in the served data.
		icapolicy_binding edt = icapolicy_binding.get(service, "ip-edt");
		assertEquals(List.of("icaglobal 10"), all(edt.get_icapolicy_icaglobal_bindings(), b -> b.get_boundto() + " " + b.get_priority()));
		assertEquals(List.of("vpn-gw 20"), all(edt.get_icapolicy_vpnvserver_bindings(), b -> b.get_boundto() + " " + b.get_priority()));
		// ip-edt has no crvserver binding, so that list is null.
		assertNull(edt.get_icapolicy_crvserver_bindings());
		// The global binding of ip-tcp at priority 40 is added and then deleted within the test,
		// so its global list goes back to null.
		icaglobal_icapolicy_binding.add(service, icaGlobal("ip-tcp", 40, "ICA_REQ_DEFAULT", "END"));
		assertEquals(List.of("icaglobal 40"), all(icapolicy_binding.get(service, "ip-tcp").get_icapolicy_icaglobal_bindings(),
				b -> b.get_boundto() + " " + b.get_priority()));
		icaglobal_icapolicy_binding.delete(service, icaGlobal("ip-tcp", 40, "ICA_REQ_DEFAULT", null));
		assertNull(icapolicy_binding.get(service, "ip-tcp").get_icapolicy_icaglobal_bindings());
		// Requested order is kept, ip-tcp before ip-edt, so both[0] is ip-tcp with its cr-1
		// binding.
		icapolicy_binding[] both = icapolicy_binding.get(service, new String[] { "ip-tcp", "ip-edt" });
		assertEquals(List.of("ip-tcp", "ip-edt"), all(both, icapolicy_binding::get_name));
		assertEquals(List.of("cr-1 30"), all(both[0].get_icapolicy_crvserver_bindings(), b -> b.get_boundto() + " " + b.get_priority()));
		// Empty options return every policy binding. ip-edt has one vpnvserver binding and ip-tcp
		// has none, so its null list counts as 0.
		icapolicy_binding[] every = icapolicy_binding.get(service, new options());
		assertEquals(List.of("ip-edt 1", "ip-tcp 0"), all(every, b -> b.get_name() + " "
				+ (b.get_icapolicy_vpnvserver_bindings() == null ? 0 : b.get_icapolicy_vpnvserver_bindings().length)));
		options tcp = new options();
		// Options carry the same name:value filter form that get_filtered takes as a string.
		tcp.set_filter("name:ip-tcp");
		assertEquals(List.of("ip-tcp"), all(icapolicy_binding.get(service, tcp), icapolicy_binding::get_name));
	}

	/**
	 * With no actions the binding carries only profile, type, value and the true blacklist flag,
	 * the shape delete uses. With actions it also gets enabled ON, a log message built from the
	 * value and a comment built from the type.
	 */
	private static botprofile_blacklist_binding black(String profile, String type, String value, String... actions) throws Exception {
		botprofile_blacklist_binding binding = new botprofile_blacklist_binding();
		binding.set_name(profile);
		binding.set_bot_blacklist(true);
		binding.set_bot_blacklist_type(type);
		binding.set_bot_blacklist_value(value);
		binding.set_bot_blacklist_action(actions.length == 0 ? null : actions);
		binding.set_bot_blacklist_enabled(actions.length == 0 ? null : "ON");
		binding.set_logmessage(actions.length == 0 ? null : "blocked " + value);
		binding.set_bot_bind_comment(actions.length == 0 ? null : "from " + type);
		return binding;
	}

	@Test
	void botBlacklistBinding() throws Exception {
		botprofile_blacklist_binding.add(service, black("bp1", "IPv4", "10.0.0.1", "LOG"));
		botprofile_blacklist_binding.add(service, new botprofile_blacklist_binding[] {
				black("bp1", "SUBNET", "10.1.0.0/16", "DROP", "LOG"), black("bp2", "IPv4", "10.0.0.2", "RESET") });
		assertEquals(List.of("bp1 10.0.0.1", "bp1 10.1.0.0/16", "bp2 10.0.0.2"),
				all(botprofile_blacklist_binding.get(service, new options()), b -> b.get_name() + " " + b.get_bot_blacklist_value()));
		assertEquals(List.of("true SUBNET 10.1.0.0/16 [DROP, LOG] ON blocked 10.1.0.0/16 from SUBNET"),
				all(botprofile_blacklist_binding.get_filtered(service, "bp1", "bot_blacklist_type:SUBNET"),
						b -> b.get_bot_blacklist() + " " + b.get_bot_blacklist_type() + " " + b.get_bot_blacklist_value() + " "
								+ Arrays.toString(b.get_bot_blacklist_action()) + " " + b.get_bot_blacklist_enabled() + " "
								+ b.get_logmessage() + " " + b.get_bot_bind_comment()));
		assertEquals(List.of("10.0.0.2"), all(botprofile_blacklist_binding.get_filtered(service, "bp2", where("bot_blacklist_type", "IPv4")),
				b -> b.get_bot_blacklist_value()));
		// Counts are per profile, and bp1 holds two entries.
		assertEquals(2, botprofile_blacklist_binding.count(service, "bp1"));
		assertEquals(1, botprofile_blacklist_binding.count_filtered(service, "bp1", "bot_blacklist_type:IPv4"));
		// bp2 has no SUBNET entry, so the count is zero rather than an error.
		assertEquals(0, botprofile_blacklist_binding.count_filtered(service, "bp2", where("bot_blacklist_type", "SUBNET")));

		// Sent with a null type, so removal is expected from profile name and value.
		botprofile_blacklist_binding.delete(service, black("bp1", null, "10.0.0.1"));
		assertEquals(List.of("10.1.0.0/16"), all(botprofile_blacklist_binding.get(service, "bp1"), b -> b.get_bot_blacklist_value()));
		botprofile_blacklist_binding.delete(service, new botprofile_blacklist_binding[] {
				black("bp1", null, "10.1.0.0/16"), black("bp2", null, "10.0.0.2") });
		// No blacklist entries may remain in any profile.
		assertEquals(0, botprofile_blacklist_binding.get(service, new options()).length);
	}

	@Test
	void refusedCalls() throws Exception {
		// Deleting a name that does not exist raises nitro_exception rather than being ignored.
		assertEquals(258, assertThrows(nitro_exception.class, () -> feopolicy.delete(service, "no-such")).getErrorCode());
		// A second add under the same name must be refused, and finally removes the first one
		// whatever happens.
		feopolicy.add(service, feo("dup", "true", "BASIC"));
		try {
			assertEquals(273, assertThrows(nitro_exception.class, () -> feopolicy.add(service, feo("dup", "false", "JS"))).getErrorCode());
		} finally {
			feopolicy.delete(service, "dup");
		}
		// A separate session is logged in and out so the shared service stays usable. A call made
		// on the ended session must be refused.
		nitro_service ended = new nitro_service(ADDRESS, "http");
		ended.login("nsroot", "nsroot");
		ended.logout();
		assertEquals(444, assertThrows(nitro_exception.class, () -> feopolicy.get(ended)).getErrorCode());
		// A wrong password makes login itself throw.
		assertThrows(nitro_exception.class, () -> new nitro_service(ADDRESS, "http").login("nsroot", "wrong"));
	}
}
