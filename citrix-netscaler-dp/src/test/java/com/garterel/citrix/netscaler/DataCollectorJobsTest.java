/*
 * Runs the describe, validate, test-connection and collect jobs through DataCollector against two
 * ApplianceStandIn servers, a primary and a secondary, served from separate data files for the
 * whole class. Only the primary's address is ever passed in connection info, yet collect is
 * expected to report the second appliance, ns-b, as well. RELATIONSHIPS is checked twice: against
 * the declared relationship definitions and against the relationships collect actually builds. The
 * data files must therefore keep binding one pair of each declared kind.
 */
package com.garterel.citrix.netscaler;

import static com.garterel.citrix.netscaler.Fixtures.info;
import static com.garterel.citrix.netscaler.Fixtures.resource;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garterel.exuno.definition.ParameterDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.definition.TestResultDefinition;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ExUnoTestResult;
import com.garterel.exuno.result.ICollectionResult;
import com.garterel.exuno.result.IResource;
import com.garterel.exuno.result.ITestConnectionResult;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.ApplianceStandIn;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** The four jobs, each through DataCollector as the framework calls it, against an HA pair. */
class DataCollectorJobsTest {
    /**
     * Each entry is written as parent type, arrow, child type. This text must equal both the
     * definitions' toString and the string that collect builds, so changing either format breaks
     * one of the two checks.
     */
    private static final Set<String> RELATIONSHIPS = Set.of("appliance -> virtual_server", "appliance -> service",
            "appliance -> target_server", "virtual_server -> service", "service -> target_server",
            "high_availability_system -> appliance", "gslb_site -> gslb_service", "gslb_site -> gslb_virtual_server",
            "gslb_virtual_server -> gslb_service", "gslb_service -> target_server", "gslb_service -> virtual_server",
            "service_group -> virtual_server");
    private static ApplianceStandIn primary;
    private static ApplianceStandIn secondary;

    @BeforeAll
    static void start() throws Exception {
        primary = Fixtures.standIn("127.0.0.11", "ha-primary.json");
        secondary = Fixtures.standIn("127.0.0.12", "ha-secondary.json");
    }

    @AfterAll
    static void stop() {
        primary.close();
        secondary.close();
    }

    @Test
    void describe() {
        DataCollector collector = new DataCollector();
        assertEquals("citrix_netscaler", collector.getCollectorType());
        assertEquals("3.1.2", collector.getCollectorVersion());

        // The map is keyed by parameter key, so a duplicate key would make Collectors.toMap throw
        // rather than pass silently.
        Map<String, ParameterDefinition> parameters = collector.describeConnectionInfo().getParameters().stream()
                .collect(Collectors.toMap(ParameterDefinition::getKey, p -> p));
        assertEquals(Set.of("netscaler_ip", "username", "password", "ssl_config", "request_timeout"), parameters.keySet());
        assertEquals("No Verify", parameters.get("ssl_config").getDefaultValue());
        // Defaults are strings. This one is far above the 5000 that Fixtures puts in every
        // connection info, so no test here runs with the default timeout.
        assertEquals("300000", parameters.get("request_timeout").getDefaultValue());
        assertTrue(parameters.get("netscaler_ip").isRequired() && parameters.get("password").isRequired());

        // These are compared as sets, so step order is checked only in testConnection. The ids are
        // matched exactly as declared.
        assertEquals(Set.of("nitro_service_creation", "login", "applicane_configuration", "logout"),
                collector.describeTestConnectionResult().getTestResults().stream().map(TestResultDefinition::getId).collect(Collectors.toSet()));
        assertEquals(Set.of("appliance", "service", "virtual_server", "target_server", "gslb_service", "gslb_site",
                        "gslb_virtual_server", "high_availability_system", "service_group"),
                collector.describeCollectionResult().getResourceDefinitions().stream().map(ResourceDefinition::getType).collect(Collectors.toSet()));
        assertEquals(RELATIONSHIPS, collector.describeCollectionResult().getRelationshipDefinitions().stream()
                .map(Object::toString).collect(Collectors.toSet()));
    }

    @Test
    void validate() {
        DataCollector collector = new DataCollector();
        assertFalse(collector.validateConnectionInfo(info("127.0.0.11")).failed());

        // Built by hand rather than through Fixtures so that username is absent altogether. The
        // host contains an exclamation mark and the timeout is zero.
        ITestConnectionResult bad = collector.validateConnectionInfo(new ConnectionInfo(Map.of(
                "netscaler_ip", "bad_host!", "password", "nsroot", "ssl_config", "No SSL", "request_timeout", "0")));
        assertTrue(bad.failed());
        // Only failing ids are collected, so each bad value must yield one failed result named
        // after its key, while password and ssl_config pass.
        assertEquals(Set.of("username", "netscaler_ip", "request_timeout"), bad.getResults().stream()
                .filter(r -> !r.isSuccess()).map(ExUnoTestResult::getId).collect(Collectors.toSet()));
    }

    @Test
    void testConnection() {
        ITestConnectionResult result = new DataCollector().testConnection(info("127.0.0.11"));
        assertFalse(result.failed());
        List<ExUnoTestResult> steps = result.getResults();
        // This list fixes the order of the steps, unlike describe, which compares sets.
        assertEquals(List.of("nitro_service_creation", "login", "applicane_configuration", "logout"),
                steps.stream().map(ExUnoTestResult::getId).collect(Collectors.toList()));
        assertTrue(steps.stream().allMatch(ExUnoTestResult::isSuccess));
    }

    @Test
    void collect() throws Exception {
        ICollectionResult result = new DataCollector().collect(info("127.0.0.11"));

        // Fixtures.resource asserts exactly one match by type and name, so a duplicated resource
        // fails here and the message lists all resources.
        IResource appliance = resource(result, "appliance", "ns-a");
        assertEquals("Primary", appliance.getMetricStringValue("master_state"));
        assertEquals("10.0.0.1", appliance.getMetricStringValue("system_mapped_ip"));
        assertEquals("true", appliance.getMetricStringValue("suppress_device_specific_differences_enabled"));
        assertEquals("NetScaler NS12.1: Build 50.28", resource(result, "appliance", "ns-b").getMetricStringValue("version"));
        // The HA system's name embeds the connection address, and its metric reports that address
        // back.
        assertEquals("127.0.0.11", resource(result, "high_availability_system",
                "Citrix NetScaler High Availability System for Connection to 127.0.0.11").getMetricStringValue("ip_address_from_connection_info"));
        IResource service = resource(result, "service", "svc-web");
        assertEquals("80", service.getMetricStringValue("port"));
        assertEquals("UP", service.getMetricStringValue("service_state"));
        // Metrics are compared as text, so numbers and flags are checked in string form, for
        // example the rate as 57 and each flag as true.
        assertEquals("57", service.getMetricStringValue("requests_rate"));
        // The flag name is the assertion message, so a failure says which flag differed.
        for (String flag : List.of("path_monitor_enabled", "graceful_enabled", "process_local_enabled"))
            assertEquals("true", service.getMetricStringValue(flag), flag);
        assertEquals("10.0.0.100", resource(result, "virtual_server", "vs-web").getMetricStringValue("ip_address"));
        assertEquals("10.0.1.11", resource(result, "target_server", "srv-web").getMetricStringValue("ip_address"));
        assertEquals("80", resource(result, "gslb_service", "gsvc-a").getMetricStringValue("port"));
        assertEquals("127.0.0.11", resource(result, "gslb_site", "site-a").getMetricStringValue("ip_address"));
        assertEquals("UP", resource(result, "gslb_virtual_server", "gvs-www").getMetricStringValue("current_state"));
        IResource serviceGroup = resource(result, "service_group", "sg-web");
        assertEquals("HTTP", serviceGroup.getMetricStringValue("service_type"));
        assertEquals("ENABLED", serviceGroup.getMetricStringValue("state"));

        // The data binds one pair of every declared kind.
        assertEquals(RELATIONSHIPS, result.getRelationships().stream()
                .map(r -> r.getParent().getType() + " -> " + r.getChild().getType()).collect(Collectors.toSet()));
    }
}
