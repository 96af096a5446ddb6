/*
 * Turns the NITRO service group statistics of each authenticated NetScaler into resources. Each
 * resource holds a name metric, plus service type and state metrics when those can be read.
 * Failures stay local: a failed list call skips that IP address, and a failed name read skips that
 * group. A failed or invalid type or state read only drops that metric.
 */
package com.garterel.citrix.netscaler.collection

import com.garterel.citrix.netscaler.NitroCallException
import com.garterel.citrix.netscaler.callNitro
import com.garterel.citrix.netscaler.definitions.ServiceGroupDefinition
import com.garterel.exuno.common.ExUnoException
import com.garterel.exuno.common.InvalidValueException
import com.garterel.exuno.definition.IMetricDefinition
import com.garterel.exuno.result.IMetric
import com.garterel.exuno.result.IResource
import com.pelvaro.netscaler.nitro.resource.stat.basic.servicegroup_stats
import com.pelvaro.netscaler.nitro.service.nitro_service
import com.vmware.kotluno.logSuppressedException
import com.vmware.reprlib.Repr
import mu.KLogger
import mu.KotlinLogging

private val logger: KLogger = KotlinLogging.logger {}

/**
 * Collects data about service groups from the NITRO API, returning resources modeling those
 * service groups.
 *
 * @param nitroServicesByIpAddress The authenticated NITRO services, indexed by the IP address
 * @return A collection of the service group resources
 */
@Throws(ExUnoException::class)
internal fun collectServiceGroups(nitroServicesByIpAddress: Map<String, nitro_service>): Collection<IResource> {
    val resources = mutableListOf<IResource>()

    for ((ipAddress, nitroService) in nitroServicesByIpAddress) {
        // A NitroCallException here skips only this IP address, and the remaining addresses are
        // still collected.
        val serviceGroupStats = try {
            callNitro({ "fetching list of service groups at IP address ${Repr.repr(ipAddress)}" }) {
                servicegroup_stats.get(nitroService)
            }
        } catch (e: NitroCallException) {
            continue
        }

        // The index i is used only in log and error messages, so a failure can be traced to its
        // position in the returned array.
        for ((i, serviceGroup) in serviceGroupStats.withIndex()) {
            if (serviceGroup == null) {
                logger.warn { "Service group at index $i was null; skipping" }
                continue
            }

            //Nested helper functions.
            //Allows us to reference i and ipAddress without passing args
            fun <T> fetchMetricValue(type: String, block: () -> T): T? {
                logger.debug { "Fetching value of metric ${Repr.repr(type)} from NITRO" }

                // A failed call yields null, which callers handle the same as a missing value.
                return try {
                    callNitro({ "getting value of metric ${Repr.repr(type)} of service group at index $i from IP address ${Repr.repr(ipAddress)}" }, block)
                } catch (e: NitroCallException) {
                    null
                }
            }

            fun fetchStringMetric(metricDefinition: IMetricDefinition, block: () -> String): IMetric? {
                // A null from the fetch returns null at once, before any conversion is tried.
                val value = fetchMetricValue(metricDefinition.type, block) ?: return null

                // An InvalidValueException from the conversion is logged, and the metric is left
                // out instead of failing the whole service group.
                return try {
                    metricDefinition.toMetric(value)
                } catch (e: InvalidValueException) {
                    logSuppressedException(e) { "Could not create service group metric ${Repr.repr(metricDefinition.type)}" }
                    null
                }
            }

            // A missing name skips this service group only
            val name = fetchMetricValue(ServiceGroupDefinition.NAME.type, serviceGroup::get_servicegroupname) ?: continue
            val serviceType = fetchStringMetric(ServiceGroupDefinition.SERVICE_TYPE, serviceGroup::get_servicetype)
            val state = fetchStringMetric(ServiceGroupDefinition.STATE, serviceGroup::get_state)

            // Unlike the type and state conversions, this call is not wrapped in a try, so an
            // InvalidValueException from it leaves the function.
            val nameMetric = ServiceGroupDefinition.NAME.toMetric(name)
            // listOfNotNull drops a null service type or state, so a resource holds one to three
            // metrics.
            val metrics = listOfNotNull(nameMetric, serviceType, state)
            val serviceGroupResource = ServiceGroupDefinition.RESOURCE.toResource(metrics)!!
            serviceGroupResource.name = name

            resources += serviceGroupResource
        }
    }

    // Resources follow the map's iteration order, then array order within each IP address.
    return resources
}
