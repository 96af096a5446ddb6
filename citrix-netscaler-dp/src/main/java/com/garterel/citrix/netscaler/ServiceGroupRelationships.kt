/*
 * Links service groups to the load balancing virtual servers they are bound to, using each HA
 * node's NITRO service to look up bindings. A first pass builds a map from each virtual server
 * name to the set of bound service group names. A second pass resolves those names to the given
 * resources and turns every matching pair into a relationship.
 */
package com.garterel.citrix.netscaler

import com.garterel.exuno.common.ExUnoException
import com.garterel.exuno.definition.ExUnoDefinition
import com.garterel.exuno.result.IRelationship
import com.garterel.exuno.result.IResource
import com.pelvaro.netscaler.nitro.resource.config.lb.lbvserver_servicegroup_binding
import com.pelvaro.netscaler.nitro.service.nitro_service
import com.vmware.kotluno.logSuppressedException
import com.vmware.kotluno.repr
import com.vmware.reprlib.Repr
import mu.KotlinLogging

private val logger = KotlinLogging.logger { }

/**
 * Creates all the service group to load balancing virtual server relationships.
 */
fun createServiceGroupRelationships(
        nitroServicesByIpAddress: Map<String, nitro_service>,
        serviceGroups: Iterable<IResource>,
        loadBalancingVirtualServersByHaNode: Map<String, Iterable<IResource>>
): Collection<IRelationship> {
    logger.debug { "Creating mapping from load balancing virtual server name to service group names" }
    val loadBalancingVirtualServerToServiceGroupNames = mutableMapOf<String, MutableSet<String>>()
    for ((ipAddress, loadBalancingVirtualServerResources) in loadBalancingVirtualServersByHaNode) {
        // getValue throws if an HA node's IP address has no entry in nitroServicesByIpAddress, so
        // every key of the node map must be present there.
        val nitroService = nitroServicesByIpAddress.getValue(ipAddress)
        logger.debug { "Fetching load balancing virtual server service group bindings from HA node with IP address $ipAddress" }
        for (loadBalancingVirtualServerResource in loadBalancingVirtualServerResources) {
            val loadBalancingVirtualServerName = loadBalancingVirtualServerResource.name!!
            val bindings = try {
                callNitro(
                        { "fetching service group bindings for load balancing virtual server with name ${Repr.repr(loadBalancingVirtualServerName)} at IP address $ipAddress" },
                        { lbvserver_servicegroup_binding.get(nitroService, loadBalancingVirtualServerName) })
            } catch (e: NitroCallException) {
                // A failed binding fetch skips only this virtual server; the remaining servers and
                // nodes are still processed.
                continue
            }
            for ((i, binding) in bindings.withIndex()) {
                if (binding == null) {
                    logger.warn { "Binding at index $i was null; skipping" }
                } else {
                    // This call sits outside any try, so a NitroCallException here ends the whole
                    // function rather than skipping the binding.
                    val serviceGroupName = callNitro(
                            { "fetching service group name from binding" },
                            { binding.get_servicegroupname() })
                    logger.debug { "Processing binding between load balancing virtual server with name ${Repr.repr(loadBalancingVirtualServerName)} and service group with name ${Repr.repr(serviceGroupName)} on IP address $ipAddress" }
                    // Keyed by name alone, so bindings for the same virtual server name on several
                    // HA nodes merge into one set, and the set drops repeated group names.
                    loadBalancingVirtualServerToServiceGroupNames
                            .getOrPut(loadBalancingVirtualServerName) { mutableSetOf() }
                            .add(serviceGroupName)
                }
            }
        }
    }

    logger.debug { "Creating service group \u2192 load balancing virtual server relationships" }
    val serviceGroupsByName = serviceGroups.groupByName()
    // Resources from all nodes are pooled by name, so a name present on two nodes yields two
    // resources here.
    val loadBalancingVirtualServersByName = loadBalancingVirtualServersByHaNode.values.flatten().groupByName()
    val relationships = mutableListOf<IRelationship>()
    // Every resource of a virtual server name is paired with every resource of each bound group
    // name. For example, one server name on two nodes bound to groups {a, b}, each with one
    // resource, gives 2 × 2 = 4 relationships.
    for ((loadBalancingVirtualServerName, serviceGroupNames) in loadBalancingVirtualServerToServiceGroupNames) {
        val loadBalancingVirtualServerResources = loadBalancingVirtualServersByName
                .getOrDefault(loadBalancingVirtualServerName, emptyList())
        // Group names with no matching resource add nothing.
        val serviceGroupResources = serviceGroupNames.flatMap { serviceGroupsByName.getOrDefault(it, emptyList()) }
        for (loadBalancingVirtualServerResource in loadBalancingVirtualServerResources) {
            for (serviceGroupResource in serviceGroupResources) {
                logger.debug { "Creating relationship between ${serviceGroupResource.repr()} and ${loadBalancingVirtualServerResource.repr()}" }
                val relationship = try {
                    ExUnoDefinition.toRelationship(serviceGroupResource, loadBalancingVirtualServerResource)
                } catch (e: ExUnoException) {
                    e.logSuppressedException { "Error creating relationship between ${serviceGroupResource.repr()} and ${loadBalancingVirtualServerResource.repr()}" }
                    // A pair that cannot be converted is skipped and the other pairs are still
                    // added.
                    continue
                }
                relationships.add(relationship)
            }
        }
    }
    return relationships
}

/**
 * Returns a map from each resource name to a collection containing all
 * of the resources with that name.
 */
private fun Iterable<IResource>.groupByName(): Map<String, Iterable<IResource>> {
    // Resources keep their input order within each name's list; a null name throws.
    return groupByTo(mutableMapOf()) { it.name!! }
}
