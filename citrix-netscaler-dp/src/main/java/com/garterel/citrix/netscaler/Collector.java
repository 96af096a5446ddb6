/*
 * Runs one collection pass against a NetScaler host and describes the resource and relationship
 * types that pass can produce. collect logs in to the configured host, asks it for its high
 * availability nodes and opens a session to each peer, then builds three maps keyed by IP: every
 * session, only sessions to nodes in the Primary state, and the node record per IP. Appliances are
 * collected first because their version metric sets the version handed to most later collectors,
 * and the configuration collectors read only the primary sessions. Relationships are built from
 * all collected maps, and the sessions in the session map are logged out before the result is
 * returned.
 */
package com.garterel.citrix.netscaler;

import com.garterel.citrix.netscaler.collection.Appliance;
import com.garterel.citrix.netscaler.collection.GlobalServerLoadBalancingService;
import com.garterel.citrix.netscaler.collection.GlobalServerLoadBalancingSite;
import com.garterel.citrix.netscaler.collection.GlobalServerLoadBalancingVirtualServer;
import com.garterel.citrix.netscaler.collection.LoadBalancingService;
import com.garterel.citrix.netscaler.collection.LoadBalancingVirtualServer;
import com.garterel.citrix.netscaler.collection.ServiceGroupKt;
import com.garterel.citrix.netscaler.collection.TargetServer;
import com.garterel.citrix.netscaler.definitions.ApplianceDefinition;
import com.garterel.citrix.netscaler.definitions.GSLBServiceDefinition;
import com.garterel.citrix.netscaler.definitions.GSLBSiteDefinition;
import com.garterel.citrix.netscaler.definitions.GSLBVirtualServerDefinition;
import com.garterel.citrix.netscaler.definitions.HighAvailabilitySystemDefinition;
import com.garterel.citrix.netscaler.definitions.LoadBalancingServiceDefinition;
import com.garterel.citrix.netscaler.definitions.LoadBalancingVirtualServerDefinition;
import com.garterel.citrix.netscaler.definitions.ServiceGroupDefinition;
import com.garterel.citrix.netscaler.definitions.TargetServerDefinition;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.CollectionResultDefinition;
import com.garterel.exuno.definition.ICollectionResultDefinition;
import com.garterel.exuno.definition.RelationshipDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ExUnoCollectionResult;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.ICollectionResult;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.IRelationship;
import com.garterel.exuno.result.IResource;
import com.pelvaro.netscaler.nitro.exception.nitro_exception;
import com.pelvaro.netscaler.nitro.resource.config.ha.hanode;
import com.pelvaro.netscaler.nitro.service.nitro_service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class Collector {
    /**
     * Throws ExUnoException when the configured host cannot be logged in to or when the detected
     * version is below the minimum; a failure reaching a peer only costs that peer its session.
     */
    static ICollectionResult collect( final ConnectionInfo connectionInfo ) throws ExUnoException {
        {
            final TypedConnectionInfo typedConnectionInfo = TypedConnectionInfo.parse$citrix_netscaler_dp( connectionInfo );
            final String ipAddress = typedConnectionInfo.getHost();
            final nitro_service nitroService = getNitroService( typedConnectionInfo );
            final ArrayList<IResource> resources = new ArrayList<>();
            // Stays null when the node query fails, which sends collection down the
            // single-appliance path below.
            hanode[] haNodeResult = null;
            try {
                haNodeResult = hanode.get(nitroService);
            } catch( Exception e ){
                ExUnoLogger.debug( "Encountered an exception when attempting to retrieve high availability metrics from <" + ipAddress + ">.", e );
            }
            final HashMap<String, nitro_service> ipToNitroService = new HashMap<>();
            final HashMap<String, nitro_service> ipToPrimaryNitroService = new HashMap<>();
            final HashMap<String, hanode> ipToHaNodeResult = new HashMap<>();
            // Without node data the configured host is treated as the only appliance and as
            // primary, and ipToHaNodeResult stays empty.
            if (haNodeResult == null) {
                ExUnoLogger.debug("The result from our request of High Availability Node information from <" + ipAddress + "> was null.");
                ipToNitroService.put(ipAddress, nitroService);
                ipToPrimaryNitroService.put(ipAddress, nitroService);
            } else {
                for (hanode node : haNodeResult) {
                    final String ip;

                    try {
                        ip = node.get_ipaddress();
                    } catch( Exception e  ){
                        ExUnoLogger.debug( "Encountered an exception when attempting to get the IP address from a known High Availability Node.", e );

                        continue;
                    }

                    // Nodes whose IP cannot be read or is empty are left out of all three maps.
                    if( ip == null || ip.isEmpty() ){ continue; }

                    nitro_service service = null;

                    // Reuses the already logged-in session for the configured host instead of
                    // opening a second one.
                    if( ip.equalsIgnoreCase( ipAddress ) ) {
                        service = nitroService;


                    } else {
                        try {
                            // Peers are reached with the configured host's credentials, protocol,
                            // certificate check and timeout; only the host IP changes.
                            service = getNitroService(new TypedConnectionInfo(ip, typedConnectionInfo.getUsername(), typedConnectionInfo.getPassword(), typedConnectionInfo.getProtocol(), typedConnectionInfo.getValidateCertificate(), typedConnectionInfo.getRequestTimeout()));
                        } catch (ExUnoException e) {
                            ExUnoLogger.warn("Could not connect to Nitro Service for " + ip);
                            ExUnoLogger.debug(e.getMessage(), e);
                        }
                    }

                    // A peer that could not be logged in to keeps its node record under its IP but
                    // is absent from both session maps.
                    if (service == null) {
                        ipToHaNodeResult.put(ip, node);
                    }
                    else {

                        hanode nodeToAdd = null;
                        // For a peer, the node record is fetched again through the peer's own
                        // session and replaces the record reported by the configured host only
                        // when it has a non-empty IP; any failure keeps the host's record.
                        if (!ip.equalsIgnoreCase(ipAddress)) {
                            try {
                                hanode nodeResult = hanode.get(service, 0L);

                                if (nodeResult != null) {
                                    String nodeIp = nodeResult.get_ipaddress();

                                    if (nodeIp != null && !nodeIp.isEmpty()) {
                                        nodeToAdd = nodeResult;
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }

                        if (nodeToAdd == null) {
                            nodeToAdd = node;
                        }

                        ipToHaNodeResult.put(ip, nodeToAdd);
                        ipToNitroService.put(ip, service);

                        try {
                            // Only an exact, case-sensitive "Primary" state puts the session into
                            // the primary map; a null state or a failed read throws inside the try
                            // and leaves the node out of that map.
                            if (nodeToAdd.get_state().equals("Primary")) {
                                ipToPrimaryNitroService.put(ip, service);
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }

            // Sessions are logged out in the finally block, so a collector or the version check
            // that throws leaves none open.
            final Collection<IRelationship> relationships;
            try {
                // Appliances come first: getVersion reads their version metric, and the same map
                // feeds the high availability system and the relationships.
                final HashMap<String, IResource> appliances = Appliance.getResources( ipToNitroService, ipToHaNodeResult );
                for ( Map.Entry<String,IResource> entry : appliances.entrySet() ) { resources.add( entry.getValue() ); }

                // Throws for an unsupported version, which stops collection before any
                // configuration collector runs.
                final Double versionAsDouble = getVersion( appliances );

                // Each collector returns its resources grouped in a map; the groups are flattened
                // into resources, while the maps are kept whole for RelationshipHelper.
                final HashMap<String, ArrayList<IResource>> loadBalancingServices = LoadBalancingService.getResources( ipToPrimaryNitroService, versionAsDouble );
                for ( Map.Entry<String,ArrayList<IResource>> entry : loadBalancingServices.entrySet() ){ resources.addAll( entry.getValue() ); }

                final HashMap<String, ArrayList<IResource>> loadBalancingVirtualServers = LoadBalancingVirtualServer.getResources( ipToPrimaryNitroService, versionAsDouble );
                for ( Map.Entry<String, ArrayList<IResource>> entry : loadBalancingVirtualServers.entrySet() ) { resources.addAll( entry.getValue() ); }

                final HashMap<String, ArrayList<IResource>> targetServers = TargetServer.getResources( ipToPrimaryNitroService, versionAsDouble );
                for ( Map.Entry<String, ArrayList<IResource>> entry : targetServers.entrySet() ) { resources.addAll( entry.getValue() ); }

                // The GSLB service collector and the service group collector below are the only
                // ones called without the version.
                final HashMap<String, ArrayList<IResource>> gslbServices = GlobalServerLoadBalancingService.getResources( ipToPrimaryNitroService );
                for( Map.Entry<String, ArrayList<IResource>> entry : gslbServices.entrySet() ){ resources.addAll( entry.getValue() ); }

                final HashMap<String, ArrayList<IResource>> gslbSites = GlobalServerLoadBalancingSite.getResources( ipToPrimaryNitroService, versionAsDouble );
                for( Map.Entry<String, ArrayList<IResource>> entry : gslbSites.entrySet() ) { resources.addAll( entry.getValue() ); }

                final HashMap<String, ArrayList<IResource>> gslbVirtualServers = GlobalServerLoadBalancingVirtualServer.getResources( ipToPrimaryNitroService, versionAsDouble );
                for( Map.Entry<String, ArrayList<IResource>> entry : gslbVirtualServers.entrySet() ) { resources.addAll( entry.getValue() ); }

                final Collection<IResource> serviceGroups = ServiceGroupKt.collectServiceGroups( ipToPrimaryNitroService );
                resources.addAll( serviceGroups );

                // Yields a resource only when at least two appliances were collected.
                final Collection<IResource> highAvailabilitySystem = getHighAvailabilitySystem(ipAddress, appliances.values());
                resources.addAll( highAvailabilitySystem );

                // Relationships receive every session, not only the primaries, along with each
                // collected map.
                relationships = RelationshipHelper.addRelationships( ipToNitroService, appliances, loadBalancingServices, loadBalancingVirtualServers, targetServers, highAvailabilitySystem, gslbServices, gslbSites, gslbVirtualServers, serviceGroups );
            } finally {
                // Every session, including the configured host's when no node matched it, is
                // logged out; a failed logout is only warned about and does not fail the
                // collection.
                if( !ipToNitroService.containsValue( nitroService ) ) ipToNitroService.put( ipAddress, nitroService );
                for( Map.Entry<String, nitro_service> service : ipToNitroService.entrySet() ) {
                    try {
                        service.getValue().logout();
                    } catch( Exception e ){
                        ExUnoLogger.warn( "Encountered an exception when attempting to logout of our Nitro Service session to IP <" + service.getKey() + ">.", e );
                    }
                }
            }

            // Reached only when the try block completed, so relationships is always assigned here.
            return new ExUnoCollectionResult(resources, relationships);
        }
    }

    /**
     * Declares nine resource types and twelve type pairs for relationships. A
     * DuplicateEntryException from any step discards the whole chain and, after logging, returns
     * an empty definition, so a caller sees no types rather than a partial set.
     */
    public static ICollectionResultDefinition getCollectionDefinition() {
        ICollectionResultDefinition collectionResultDefinition;

        try {
            collectionResultDefinition = new CollectionResultDefinition()
                    .withResourceDefinition(ApplianceDefinition.getResourceDefinition())
                    .withResourceDefinition(LoadBalancingServiceDefinition.getResourceDefinition())
                    .withResourceDefinition(LoadBalancingVirtualServerDefinition.getResourceDefinition())
                    .withResourceDefinition(TargetServerDefinition.getResourceDefinition())
                    .withResourceDefinition(GSLBServiceDefinition.getResourceDefinition())
                    .withResourceDefinition(GSLBSiteDefinition.getResourceDefinition())
                    .withResourceDefinition(GSLBVirtualServerDefinition.getResourceDefinition())
                    .withResourceDefinition(HighAvailabilitySystemDefinition.getResourceDefinition())
                    .withResourceDefinition(ServiceGroupDefinition.INSTANCE.getRESOURCE())
                    .withRelationshipDefinition(new RelationshipDefinition(
                            ApplianceDefinition.getResourceDefinition().getType(),
                            LoadBalancingVirtualServerDefinition.getResourceDefinition().getType()))
                    .withRelationshipDefinition(new RelationshipDefinition(
                            ApplianceDefinition.getResourceDefinition().getType(),
                            LoadBalancingServiceDefinition.getResourceDefinition().getType()))
                    .withRelationshipDefinition(new RelationshipDefinition(
                            ApplianceDefinition.getResourceDefinition().getType(),
                            TargetServerDefinition.getResourceDefinition().getType()))
                    .withRelationshipDefinition(new RelationshipDefinition(
                            LoadBalancingVirtualServerDefinition.getResourceDefinition().getType(),
                            LoadBalancingServiceDefinition.getResourceDefinition().getType()))
                    .withRelationshipDefinition(new RelationshipDefinition(
                            LoadBalancingServiceDefinition.getResourceDefinition().getType(),
                            TargetServerDefinition.getResourceDefinition().getType()))
                    .withRelationshipDefinition(new RelationshipDefinition(
                            HighAvailabilitySystemDefinition.getResourceDefinition().getType(),
                            ApplianceDefinition.getResourceDefinition().getType()))
                    .withRelationshipDefinition(new RelationshipDefinition(
                            GSLBSiteDefinition.getResourceDefinition().getType(),
                            GSLBServiceDefinition.getResourceDefinition().getType()))
                    .withRelationshipDefinition(new RelationshipDefinition(
                            GSLBSiteDefinition.getResourceDefinition().getType(),
                            GSLBVirtualServerDefinition.getResourceDefinition().getType()))
                    .withRelationshipDefinition(new RelationshipDefinition(
                            GSLBVirtualServerDefinition.getResourceDefinition().getType(),
                            GSLBServiceDefinition.getResourceDefinition().getType()))
                    .withRelationshipDefinition(new RelationshipDefinition(
                            GSLBServiceDefinition.getResourceDefinition().getType(),
                            TargetServerDefinition.getResourceDefinition().getType()))
                    .withRelationshipDefinition(new RelationshipDefinition(
                            GSLBServiceDefinition.getResourceDefinition().getType(),
                            LoadBalancingVirtualServerDefinition.getResourceDefinition().getType()))
                    .withRelationshipDefinition(new RelationshipDefinition(
                            ServiceGroupDefinition.INSTANCE.getRESOURCE().getType(),
                            LoadBalancingVirtualServerDefinition.getResourceDefinition().getType()));
        } catch( DuplicateEntryException e ){
            ExUnoLogger.error( "Duplicate entry found " + e.getMessage(), e );

            collectionResultDefinition = new CollectionResultDefinition();
        }

        return collectionResultDefinition;
    }

    /**
     * Builds the client for the host, then logs in; a nitro_exception from the build and any
     * exception from the login are rethrown as ExUnoException with the cause attached.
     */
    private static nitro_service getNitroService( final TypedConnectionInfo typedConnectionInfo ) throws ExUnoException {
        nitro_service output;

        try{
            output = BuildNitroServiceKt.buildNitroService( typedConnectionInfo.getHost(), typedConnectionInfo.getProtocol(), typedConnectionInfo.getValidateCertificate(), typedConnectionInfo.getRequestTimeout() );
        } catch( nitro_exception e ){
            throw new ExUnoException( "Encountered an exception when attempting to create an instance of nitro_service.", e );
        }

        try{
            BuildNitroServiceKt.loginToNitroService( output, typedConnectionInfo, true );
        } catch( Exception e ){
            throw new ExUnoException( "Encountered an exception when attempting to login to the Nitro Service.", e );
        }

        return output;
    }

    /**
     * Takes the version from the first appliance, in map iteration order, whose version metric
     * yields a non-empty split: "NetScaler NS10.0: rest" loses the prefix to give "10.0: rest" and
     * then "10.0". A value of "NetScaler NS:" becomes ":", which splits to an empty array and is
     * skipped. With no usable metric the default "10.0" is parsed, and text that does not parse
     * falls back to the minimum, so only a parsed number below the minimum throws.
     */
    private static Double getVersion( final HashMap<String, IResource> appliances ) throws ExUnoException {
        final String defaultValue = "10.0";
        String version = defaultValue;
        String ipAddress = null;

        for (Map.Entry<String, IResource> appliance : appliances.entrySet()) {
            final String versionMetricValue = appliance.getValue().getMetricStringValue( "version" );

            if( versionMetricValue == null || versionMetricValue.isEmpty() ){ continue; }

            // Strip the product prefix and keep the part before the first ':'
            final String[] versionMetricValueSplit =  versionMetricValue.replace("NetScaler NS", "").split(":");

            if( versionMetricValueSplit.length == 0 ){ continue; }

            version = versionMetricValueSplit[0];

            // Set only alongside a read version, for the error message below.
            ipAddress = appliance.getKey();

            break;
        }

        Double versionAsDouble;

        try {
            versionAsDouble = Double.parseDouble( version );
        } catch (Exception e) {
            ExUnoLogger.warn("Encountered an exception while converting the version string, <" + version + ">, into a double.  Processing data provider with our minimum supported version: <" + Constants.MINIMUM_SUPPORTED_VERSION + ">.");

            versionAsDouble = Constants.MINIMUM_SUPPORTED_VERSION;
        }

        if (versionAsDouble < Constants.MINIMUM_SUPPORTED_VERSION) {
            throw new ExUnoException("The version of Citrix NetScaler at IP <" + ipAddress + "> is below our minimum supported version, <" + Constants.MINIMUM_SUPPORTED_VERSION + ">.");
        }

        ExUnoLogger.info( "Version of NetScaler detected: <" + versionAsDouble + ">" );

        return versionAsDouble;
    }

    /**
     * Fewer than two appliances means no high availability pair, so the list is empty. Otherwise
     * one resource is built, named after the configured host and carrying that host as its
     * ip_address_from_connection_info metric, so every run against the same host gives the same
     * name.
     */
    private static Collection<IResource> getHighAvailabilitySystem(final String ipAddressFromConnectionInfo, final Collection<IResource> appliances) throws ExUnoException {
        if (appliances.size() < 2) {
            return new ArrayList<>();
        }

        final String name = "Citrix NetScaler High Availability System for Connection to " + ipAddressFromConnectionInfo;

        IMetric ipAddressFromConnectionInfoMetric = HighAvailabilitySystemDefinition.getResourceDefinition().toMetric( "ip_address_from_connection_info", ipAddressFromConnectionInfo );

        ExUnoResource resource = HighAvailabilitySystemDefinition.getResourceDefinition().toResource(name, ipAddressFromConnectionInfoMetric );

        ArrayList<IResource> output = new ArrayList<>(Collections.singletonList(resource));

        if (output.size() > 1) {
            throw new ExUnoException("Collector.getHighAvailabilitySystem() returned more than one high_availability_system resource.  This method should only return a single Resource!");
        }

        return output;
    }
}
