package com.garterel.citrix.netscaler;

import static com.garterel.citrix.netscaler.Fixtures.eventIds;
import static com.garterel.citrix.netscaler.Fixtures.info;
import static com.garterel.citrix.netscaler.Fixtures.resource;
import static com.garterel.citrix.netscaler.Fixtures.resources;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.garterel.citrix.netscaler.definitions.LoadBalancingServiceDefinition;
import com.garterel.citrix.netscaler.definitions.TargetServerDefinition;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.ICollectionResult;
import com.garterel.exuno.result.IResource;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.ApplianceStandIn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** The rules collect rests on: version gate, HA peers, HA mismatch, relationships, service events, logout. */
class CollectTest {
    /**
     * Relationship strings are "type name", so this is the HA system's type followed by its name,
     * which names the connection host 127.0.0.11.
     */
    private static final String HA_SYSTEM = "high_availability_system Citrix NetScaler High Availability System for Connection to 127.0.0.11";
    private static final Map<String, ApplianceStandIn> standIns = new HashMap<>();

    @BeforeAll
    static void start() throws Exception {
        for (String[] served : new String[][] { { "127.0.0.11", "ha-primary.json" }, { "127.0.0.12", "ha-secondary.json" },
                { "127.0.0.13", "standalone.json" }, { "127.0.0.14", "mismatch-first.json" }, { "127.0.0.15", "mismatch-second.json" },
                { "127.0.0.16", "old-version.json" }, { "127.0.0.17", "standalone.json" }, { "127.0.0.18", "ha-query-fails.json" } })
            standIns.put(served[0], Fixtures.standIn(served[0], served[1]));
    }

    @AfterAll
    static void stop() {
        standIns.values().forEach(ApplianceStandIn::close);
    }

    /**
     * A new DataCollector is built for each call, so no collector instance is shared between
     * collections.
     */
    private static ICollectionResult collect(String host) throws ExUnoException {
        return new DataCollector().collect(info(host));
    }

    /**
     * Collecting into a set ignores order and merges duplicate names.
     */
    private static Set<String> names(ICollectionResult result, String type) {
        return resources(result, type).stream().map(IResource::getName).collect(Collectors.toSet());
    }

    @Test
    void belowMinimumVersionFailsAndLogsOut() {
        assertThrows(ExUnoException.class, () -> collect("127.0.0.16"));
        // The session count is zero after the exception, so the failed collection still leaves no
        // session open on the old-version host.
        assertEquals(0, standIns.get("127.0.0.16").openSessions());
    }

    @Test
    void hostThatNoHaNodeNamesIsLoggedOut() throws Exception {
        // 127.0.0.17 serves the appliance whose only node is 127.0.0.13.
        assertEquals(Set.of("ns-c"), names(collect("127.0.0.17"), "appliance"));
        // Both the host asked for and the node the fixture names must end with no open session.
        assertEquals(0, standIns.get("127.0.0.17").openSessions());
        assertEquals(0, standIns.get("127.0.0.13").openSessions());
    }

    @Test
    void failedHaQueryStillCollectsTheHost() throws Exception {
        ICollectionResult result = collect("127.0.0.18");
        // The appliance name is built from the host because the HA query fails, yet the host's
        // service is still collected.
        assertEquals(Set.of("Citrix NetScaler Appliance on 127.0.0.18"), names(result, "appliance"));
        assertEquals(Set.of("svc-solo"), names(result, "service"));
    }

    @Test
    void secondaryPeerIsAnApplianceWithoutObjectsAndHaSystemNeedsTwoAppliances() throws Exception {
        ICollectionResult pair = collect("127.0.0.11");
        assertEquals(Set.of("ns-a", "ns-b"), names(pair, "appliance"));
        // ns-b appears as an appliance but reports Secondary.
        assertEquals("Secondary", resource(pair, "appliance", "ns-b").getMetricStringValue("master_state"));
        // The secondary's own service (svc-only-on-secondary) is not collected.
        assertEquals(Set.of("svc-web", "svc-down"), names(pair, "service"));
        // Exactly one HA system comes from the pair.
        assertEquals(1, resources(pair, "high_availability_system").size());

        ICollectionResult single = collect("127.0.0.13");
        assertEquals(Set.of("ns-c"), names(single, "appliance"));
        // A standalone host yields one appliance and no HA system.
        assertEquals(List.of(), resources(single, "high_availability_system"));
    }

    @Test
    void objectMissingOnAnotherPrimaryGetsMismatchEvent() throws Exception {
        ICollectionResult result = collect("127.0.0.14");
        // ns-e is listed as Secondary by ns-d but its own node 0 says Primary, which wins.
        assertEquals("Primary", resource(result, "appliance", "ns-e").getMetricStringValue("master_state"));
        // svc-first-only exists on one primary only and gets the mismatch event, while svc-shared
        // exists on both and gets none.
        assertEquals(Set.of("high_availability_configuration_mismatch"), eventIds(resource(result, "service", "svc-first-only")));
        assertEquals(Set.of(), eventIds(resource(result, "service", "svc-shared")));
    }

    @Test
    void mismatchEventSkipsAResourceOfAnotherTypeWithTheSameId() throws Exception {
        ExUnoResource server = new ExUnoResource(TargetServerDefinition.getResourceDefinition(), "web", "id-1");
        ExUnoResource service = new ExUnoResource(LoadBalancingServiceDefinition.getResourceDefinition(), "web", "id-1");
        // Map.of, List.of and Set.of are immutable, so the inputs are copied into mutable HashMap,
        // ArrayList and HashSet.
        HashMap<String, ArrayList<IResource>> output = new HashMap<>(Map.of("127.0.0.14", new ArrayList<>(List.of(server, service)),
                "127.0.0.15", new ArrayList<>()));
        CollectionHelper.detectHighAvailabilityConfigurationMismatch(new HashMap<>(Map.of("127.0.0.14", new HashSet<>(Set.of("id-1")),
                "127.0.0.15", new HashSet<>())), output, "service");
        assertEquals(Set.of(), eventIds(server));
        assertEquals(Set.of("high_availability_configuration_mismatch"), eventIds(service));
    }

    @Test
    void relationshipsFollowTheBindings() throws Exception {
        // Each relationship is rendered as "parentType parentName -> childType childName" so that
        // the whole set compares as strings, regardless of order.
        Set<String> relationships = collect("127.0.0.11").getRelationships().stream()
                .map(r -> r.getParent().getType() + " " + r.getParent().getName() + " -> " + r.getChild().getType() + " " + r.getChild().getName())
                .collect(Collectors.toSet());
        // ns-b's only link is as a child of the HA system, so the secondary owns no objects.
        // Target servers hang off services and GSLB services, and GSLB sites parent both GSLB
        // services and GSLB virtual servers.
        assertEquals(Set.of(
                HA_SYSTEM + " -> appliance ns-a", HA_SYSTEM + " -> appliance ns-b",
                "appliance ns-a -> service svc-web", "appliance ns-a -> service svc-down", "appliance ns-a -> virtual_server vs-web",
                "appliance ns-a -> target_server srv-web", "appliance ns-a -> target_server srv-down", "appliance ns-a -> target_server srv-gslb",
                "virtual_server vs-web -> service svc-web",
                "service svc-web -> target_server srv-web",
                "service_group sg-web -> virtual_server vs-web",
                "gslb_service gsvc-a -> virtual_server vs-web",
                "gslb_service gsvc-a -> target_server srv-gslb",
                "gslb_site site-a -> gslb_service gsvc-a",
                "gslb_virtual_server gvs-www -> gslb_service gsvc-a",
                "gslb_site site-a -> gslb_virtual_server gvs-www"), relationships);
    }

    @Test
    void downServiceGetsServiceDownEvent() throws Exception {
        ICollectionResult result = collect("127.0.0.11");
        // Only the down service carries service_down.
        assertEquals(Set.of("service_down"), eventIds(resource(result, "service", "svc-down")));
        // The up service carries no events at all.
        assertEquals(Set.of(), eventIds(resource(result, "service", "svc-web")));
    }
}
